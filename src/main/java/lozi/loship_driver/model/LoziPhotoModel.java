/*
 * Holds one photo URL string, read-only once filled.
 */
package lozi.loship_driver.model;

public class LoziPhotoModel extends BaseModel {
    private String url;

    public String getUrl() {
        return url;
    }
}
