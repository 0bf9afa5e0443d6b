/*
 * Collects photos for a shipper's order report, uploads each one, then posts the report with the
 * uploaded names. Photos arrive as bitmaps or file paths and go into the shared photos list. On
 * submit, the report is either sent at once or each photo runs a chain of async steps: decode,
 * optional edit render, resize to file, checksum and upload. Each photo resumes at the first step
 * whose result is missing. Every upload success adds the returned name to photoNames, and the
 * upload that completes the set calls submit again, which then sends the report.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lozi.loship_driver.model.defination.ShipperOrderReportType;
import lozi.loship_driver.model.quick_report.PhotoModel;
import lozi.loship_driver.model.report.ShipperOrderReport;
import lozi.loship_driver.model.response.BaseResponse;
import lozi.upload.model.EditedInfoModel;
import lozi.upload.model.PhotoInfoModel;
import lozi.upload.model.UploadPhotoItemView;

public class ReportPhotoPresenter extends BasePresenter<ReportPhotoView> implements ReportPhotoContract {

    public ShipperOrderReportType reportType;
    /**
     * Names returned by the upload service, in the order the uploads succeeded rather than display
     * order; sendReport turns them into the report's photos.
     */
    public List<String> photoNames = new ArrayList<>();
    public List<Bitmap> bitmaps = new ArrayList<>();
    public String orderCode = "";
    /**
     * Last message passed to submit, kept so the upload chain can resend it when the final photo
     * finishes.
     */
    public String content= "";
    /**
     * Photos in display order; a photo counts as uploaded once its loziPath is non-empty.
     */
    public List<PhotoInfoModel> photos = new ArrayList<>();

    public ReportPhotoPresenter(ReportPhotoView view, String orderCode, ShipperOrderReportType shipperOrderReportType) {
        super(view);
        this.orderCode=orderCode;
        this.reportType =shipperOrderReportType;
    }

    @Override
    public void bindOrderCode(String orderCode) {
        Log.e("WTF","bindOrderCode "+orderCode);
        this.orderCode = orderCode;
    }

    /**
     * Appends rather than replaces, so photos from earlier calls stay; the view is refreshed even
     * when the given list is null or empty.
     */
    @Override
    public void addBitmaps(List<Bitmap> bitmaps, String orderID, ShipperOrderReportType reportType) {
        this.orderCode = orderID;
        this.reportType =reportType;
        if (bitmaps != null && bitmaps.size() > 0) {
            for (int i = 0; i < bitmaps.size(); i++) {
                photos.add(new PhotoInfoModel(bitmaps.get(i)));
            }
            this.bitmaps.addAll(bitmaps);
        }
        view.showPhotos(photos);
    }

    @Override
    public void removePhoto(int position) {
        // remove(int) throws for an out-of-range position. The name is dropped from photoNames
        // only if this photo had already uploaded, so sendReport no longer includes it.
        PhotoInfoModel removed = photos.remove(position);
        if (!TextUtils.isEmpty(removed.getLoziPath())) {
            photoNames.remove(removed.getLoziPath());
        }
    }

    @Override
    public void addPhotoPaths(List<String> photoPaths, String orderID, ShipperOrderReportType reportType) {
        this.orderCode = orderID;
        this.reportType =reportType;
        for (String path : photoPaths) {
            photos.add(new PhotoInfoModel(path));
        }
        view.showPhotos(photos);
    }

    @Override
    public void cancelUpload() {
        if (LoshipPreferences.requireInstance().getMessageTable() != null) {
            LoshipPreferences.requireInstance().clearMessageTable();
        }
    }

    /**
     * Builds and posts the report for orderCode; with no uploaded names the photos field is left
     * unset. The response goes to onSubmitSuccess or onSubmitError.
     */
    public final void sendReport(String message) {
        view.showLoading();
        OrderService2 api = ApiClient.createService(OrderService2.class);
        ShipperOrderReport reportInfo = new ShipperOrderReport();
        reportInfo.setReportType(mapReportType(reportType));
        if (photoNames.size() > 0) {
            List<PhotoModel> photoModels = new ArrayList<>();
            for (int i = 0; i < photoNames.size(); i++) {
                PhotoModel photoModel = new PhotoModel();
                photoModel.setName(photoNames.get(i));
                photoModels.add(photoModel);
            }
            reportInfo.setPhotos(photoModels);
        }
        reportInfo.setContent(message);
        subscribeApi(api.reportOrderQuick(orderCode, reportInfo), this::onSubmitSuccess, this::onSubmitError);
    }

    /**
     * Example: three photos with two uploaded give a count of 2, not 3, so the pending one is
     * uploaded and the report waits; with no photos the report is sent straight away.
     */
    @Override
    public void submit(String message) {
        this.content = message;
        if (photos.size() > 0) {
            if (countUploadedPhotos() == photos.size()) {
                sendReport(message);
            } else {
                uploadPendingPhotos(true);
            }
        } else {
            sendReport(message);
        }
    }

    /**
     * Decodes the local file at ImageConstants.size in both dimensions. A null bitmap stops the
     * chain here and leaves the photo without a bitmap, so the next uploadPendingPhotos call tries
     * decoding again.
     */
    public final void loadBitmap(PhotoInfoModel photoInfoModel, boolean shouldSendReport) {
        BitmapUtils.decodeAsync(photoInfoModel.getLocalPath() , ImageConstants.size, ImageConstants.size, new DecodeListener() {
            @Override
            public void onDecodeSuccess(Bitmap bitmap, String bitmapID) {
                photoInfoModel.setBitmap(bitmap);
                if (bitmap != null) {
                    if (photoInfoModel.getEditedInfo() == null) {
                        createResizeFile(photoInfoModel, shouldSendReport);
                    } else {
                        renderEditedBitmap(photoInfoModel, shouldSendReport);
                    }
                }
            }
        });
    }

    /**
     * Applies the stored screen rect, display rect and rotation; if scaling yields null, the
     * original bitmap is resized instead.
     */
    public final void renderEditedBitmap(PhotoInfoModel photoInfoModel, boolean shouldSendReport) {
        EditedInfoModel editedInfoModel = photoInfoModel.getEditedInfo();
        BitmapUtils.scaleBitmapAsync(photoInfoModel.getBitmap(),
                editedInfoModel.getScreenRect(),
                editedInfoModel.getDisplayRect(),
                editedInfoModel.getRotation(),
                new ScaleBitmapListener() {
                    @Override
                    public void onScaleBitmapSuccess(Bitmap originBitmap, Bitmap scaleBitmap) {
                        if (scaleBitmap != null) {
                            photoInfoModel.setScaleBitmap(scaleBitmap);
                        }
                        createResizeFile(photoInfoModel, shouldSendReport);
                    }
                });
    }

    public final void createResizeFile(PhotoInfoModel photoInfoModel, boolean shouldSendReport) {
        Bitmap originBitmap = photoInfoModel.getBitmap();
        // Prefers the edited scale bitmap so edits reach the uploaded file, falling back to the
        // decoded original.
        Bitmap bitmap = photoInfoModel.getScaleBitmap() != null ? photoInfoModel.getScaleBitmap() : originBitmap;
        BitmapUtils.resizeToFile(bitmap, null, file -> onResizeFileReady(photoInfoModel, shouldSendReport, file));
    }

    private void onResizeFileReady(PhotoInfoModel photoInfoModel,
                                   boolean shouldSendReport,
                                   File file) {
        photoInfoModel.setResizeFile(file);
        // A null file ends the chain without uploading; since the photo has no resize file, a
        // later submit retries resizing.
        if (file != null) {
            computeChecksum(photoInfoModel, shouldSendReport);
        }
    }

    /**
     * Needs a resize file to be present; each call shows the loading view, which the upload
     * callbacks hide.
     */
    public final void computeChecksum(PhotoInfoModel photoInfoModel, boolean shouldSendReport) {
        view.showLoading();
        ChecksumUtils.computeChecksumAsync(photoInfoModel.getResizeFile().getAbsolutePath(),
                checksum -> {
                    uploadPhoto(photoInfoModel, shouldSendReport, checksum);
                });
    }

    private void uploadPhoto(PhotoInfoModel photoInfoModel,
                             boolean shouldSendReport, String checksum) {
        // Metadata stays null when no checksum was produced; otherwise it carries the checksum
        // under the checksum key.
        HashMap<String, String> metadata = null;
        if (!TextUtils.isEmpty(checksum)) {
            metadata = new HashMap<>();
            metadata.put("checksum", checksum);
        }
        ApiManager.getInstance().getUploadApi().upload(photoInfoModel.getResizeFile(), metadata, new UploadListener<String>(UploadPhotoItemView.class) {

            @Override
            public void onError(Error error) {
                Log.e(ReportPhotoPresenter.class.getName(), "onError " + error.getMessage());
                view.hideLoading();
                view.showErrorToast();
            }

            @Override
            public void onSuccess(String s) {
                photoInfoModel.setLoziPath(s);
                photoNames.add(s);
                // Only the upload that completes the set triggers the send; submit then finds
                // every photo uploaded and calls sendReport with the saved content.
                if (countUploadedPhotos() == photos.size() && shouldSendReport) {
                    submit(content);
                }
                view.hideLoading();
            }
        }, LoshipPreferences.requireInstance().getAccessToken());

    }

    /**
     * Each photo resumes at its first missing result (no bitmap, no resize file, or no uploaded
     * name). The calls are asynchronous, so several uploads can be in flight at once.
     */
    public final void uploadPendingPhotos(boolean shouldSendReport) {
        for (PhotoInfoModel photoInfoModel : photos) {
            if (photoInfoModel.getBitmap() == null) {
                loadBitmap(photoInfoModel, shouldSendReport);
            } else if (photoInfoModel.getResizeFile() == null) {
                createResizeFile(photoInfoModel, shouldSendReport);
            } else if (TextUtils.isEmpty(photoInfoModel.getLoziPath())) {
                computeChecksum(photoInfoModel, shouldSendReport);
            }
        }
    }

    public final int countUploadedPhotos() {
        int count = 0;
        for (PhotoInfoModel photoInfoModel : photos) {
            if (!TextUtils.isEmpty(photoInfoModel.getLoziPath())) {
                count += 1;
            }
        }
        return count;
    }

    /**
     * On success the screen closes and cancelUpload clears the stored message table.
     */
    private void onSubmitSuccess(BaseResponse res) throws Exception {
        view.showSubmitSuccess();
        view.finishScreen();
        view.hideLoading();
        cancelUpload();
    }

    /**
     * Uploaded photos keep their names, so retrying submit sends the report again without
     * uploading them again.
     */
    private void onSubmitError(Throwable throwable) throws Exception {
        view.showError();
        view.showErrorToast();
        view.hideLoading();
    }
    /**
     * Null and every type other than SHIPPER_REPORT_FRAUD_ORDER map to SHIPPER_REQUEST_SUPPORT.
     */
    public final ShipperOrderReportType mapReportType(ShipperOrderReportType shipperOrderReportType){
        if(shipperOrderReportType==null)
            return ShipperOrderReportType.SHIPPER_REQUEST_SUPPORT;

        switch (shipperOrderReportType){
            case SHIPPER_REPORT_FRAUD_ORDER:
                return ShipperOrderReportType.SHIPPER_REPORT_FRAUD_ORDER;
        }

        return ShipperOrderReportType.SHIPPER_REQUEST_SUPPORT;
    }
}
