package unnamed;

import android.graphics.Bitmap;

import java.util.List;

import lozi.loship_driver.model.defination.ShipperOrderReportType;

/**
 * Presenter of QuickReportFragment (ReportPhotoPresenter): collects the photos and sends the
 * report with the uploaded photo names.
 */
public interface ReportPhotoContract {

    void bindOrderCode(String orderCode);

    void addBitmaps(List<Bitmap> bitmaps, String orderID, ShipperOrderReportType reportType);

    void removePhoto(int position);

    void addPhotoPaths(List<String> photoPaths, String orderID, ShipperOrderReportType reportType);

    void cancelUpload();

    void submit(String message);
}
