/*
 * Describes one shipper report on an order as a report type, free-text content and a list of
 * PhotoModel items. The accessors for the type field are named getReportType and setReportType,
 * not after the field itself.
 */
package lozi.loship_driver.model.report;

import java.util.List;

import lozi.loship_driver.model.BaseModel;
import lozi.loship_driver.model.defination.ShipperOrderReportType;
import lozi.loship_driver.model.quick_report.PhotoModel;

@SuppressWarnings("unused")
public class ShipperOrderReport extends BaseModel {

  private ShipperOrderReportType type;
  /**
   * setPhotos assigns the caller's list by reference, so the caller's later changes to that list
   * show up here, and the field is null until it is set.
   */
  private List<PhotoModel> photos;
  private String content;

  public String getContent() {
    return content;
  }

  public ShipperOrderReportType getReportType() {
    return type;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setReportType(ShipperOrderReportType reportType) {
    this.type = reportType;
  }

  public List<PhotoModel> getPhotos() {
    return photos;
  }

  public void setPhotos(List<PhotoModel> photos) {
    this.photos = photos;
  }
}
