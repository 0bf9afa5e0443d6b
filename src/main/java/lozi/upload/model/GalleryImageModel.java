/*
 * One list item for an image, with an id, a file path, an optional thumbnail and a selection flag
 * that starts as false.
 */
package lozi.upload.model;

import unnamed.ListItem;

public class GalleryImageModel extends ListItem {
    public long id;
    public String path;
    public String thumbnail;
    public boolean isSelected = false;

    public GalleryImageModel(long id, String path, String thumbnail) {
        this.id = id;
        this.path = path;
        this.thumbnail = thumbnail;
        this.isSelected = false;
    }

    public long getID() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getThumbnailOrPath() {
        // Falls back to path when thumbnail is null; an empty thumbnail string is still returned.
        return thumbnail == null ? path : thumbnail;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }


}
