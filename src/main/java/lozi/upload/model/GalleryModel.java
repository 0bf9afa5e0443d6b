/*
 * An immutable gallery entry whose id and name are fixed at construction and read through getID
 * and getName.
 */
package lozi.upload.model;

public class GalleryModel {
    private int id;
    private String name;

    public GalleryModel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getID() {
        return id;
    }

    public String getName() {
        return name;
    }
}
