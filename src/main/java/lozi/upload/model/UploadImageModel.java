/*
 * The response to an image upload, holding the uploaded images as an array.
 */
package lozi.upload.model;

import lozi.loship_driver.model.response.BaseResponse;

public class UploadImageModel extends BaseResponse {

  public ImageUploadModel[] data;

  /**
   * Returns the first entry's url, or null when data is null or empty; later entries are ignored.
   */
  public String getUrl() {
    if (data != null && data.length > 0) {
      return data[0].getUrl();
    }
    return null;
  }

  public static class ImageUploadModel {

    public String url;

    public String name;

    public String getUrl() {
      return url;
    }
  }
}
