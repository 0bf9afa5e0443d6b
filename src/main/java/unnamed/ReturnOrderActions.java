package unnamed;

import android.graphics.Bitmap;

import lozi.loship_driver.model.OrderModel;
import lozi.upload.model.PhotoInfoModel;

/**
 * Presenter of ReturnOrderFragment (ReturnOrderPresenter). Product photos are the order's photos,
 * screenshots the call-log photos. The screen calls the names of the defaults below, which forward
 * to the presenter's own names.
 */
public interface ReturnOrderActions extends Presenter {

    void loadOrder(OrderModel order);

    void setReason(String reason);

    void setAgreed(boolean agreed);

    void addPhoto(Bitmap bitmap);

    void removePhoto(PhotoInfoModel photoInfoModel);

    void addExtraPhoto(Bitmap bitmap);

    void removeExtraPhoto(PhotoInfoModel photoInfoModel);

    void submit();

    void validateOrderTime();

    default void setOrder(OrderModel order) {
        loadOrder(order);
    }

    default void setInsuranceAgreed(boolean agreed) {
        setAgreed(agreed);
    }

    default void addProductPhoto(Bitmap bitmap) {
        addPhoto(bitmap);
    }

    default void removeProductPhoto(PhotoInfoModel photoInfoModel) {
        removePhoto(photoInfoModel);
    }

    default void addScreenshot(Bitmap bitmap) {
        addExtraPhoto(bitmap);
    }

    default void removeScreenshot(PhotoInfoModel photoInfoModel) {
        removeExtraPhoto(photoInfoModel);
    }

    default void validate() {
        validateOrderTime();
    }
}
