/*
 * Links a block, given by its int id and slug, to an image string, using plain fields with getters
 * and setters and no other logic.
 */
package lozi.ship.model.eatery;

import lozi.core.model.BaseModel;

public class BlockImageModel extends BaseModel {
    private int blockId;
    private String slug;
    private String image;

    public int getBlockId() {
        return blockId;
    }

    public String getImage() {
        return image;
    }

    public String getSlug() {
        return slug;
    }

    public void setBlockId(int blockId) {
        this.blockId = blockId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }
}
