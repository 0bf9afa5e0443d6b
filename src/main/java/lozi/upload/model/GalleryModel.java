package lozi.upload.model;

public class GalleryModel {
    private int id;
    private String name;

    public int getID() {
        return id;
    }

    public String getName() {
        return name;
    }
}
