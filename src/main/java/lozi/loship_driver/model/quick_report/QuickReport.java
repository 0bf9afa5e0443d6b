/*
 * Holds a quick report's text, photos and order id. The getter and setter named for an id read and
 * write the orderId field.
 */
package lozi.loship_driver.model.quick_report;

import java.util.List;

import lozi.loship_driver.model.BaseModel;

public class QuickReport extends BaseModel {

    private String content;

    private List<PhotoModel> photos;

    private int orderId;

    public String getContent() {
        return content;
    }

    /**
     * Returns orderId; QuickReportRequest keeps the same value in a field named id behind
     * getOrderId.
     */
    public int getId() {
        return orderId;
    }

    public List<PhotoModel> getPhotos() {
        return photos;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.orderId = id;
    }

    public void setPhotos(List<PhotoModel> photos) {
        this.photos = photos;
    }
}
