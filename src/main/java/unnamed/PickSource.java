/*
 * Where a picked file comes from: a folder or the gallery.
 */
package unnamed;

public enum PickSource {
    FOLDER,
    GALLERY
}
