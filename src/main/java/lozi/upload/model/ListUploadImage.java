/*
 * Gson wrapper for a response whose "data" field holds a list of UploadImage entries; the list is
 * null until set or deserialized.
 */
package lozi.upload.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListUploadImage {
    @SerializedName("data")
    @Expose
    private List<UploadImage> data = null;

    public List<UploadImage> getData() {
        return data;
    }

    public void setData(List<UploadImage> data) {
        this.data = data;
    }

}
