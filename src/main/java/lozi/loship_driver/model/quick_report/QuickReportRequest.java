/*
 * Carries a quick report's text, photos and order id for a request. The accessors named for an
 * order id read and write a field named id.
 */
package lozi.loship_driver.model.quick_report;

import java.util.List;

public class QuickReportRequest {
    private String content;
    private int id;
    private List<PhotoModel> photos;

    public String getContent() {
        return this.content;
    }

    /**
     * Returns the id field, which holds the order id; QuickReport keeps it as orderId behind
     * getId.
     */
    public int getOrderId() {
        return this.id;
    }

    public List<PhotoModel> getPhotos() {
        return this.photos;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOrderId(int orderId) {
        this.id = orderId;
    }

    public void setPhotos(List<PhotoModel> photos) {
        this.photos = photos;
    }
}
