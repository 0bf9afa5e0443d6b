/*
 * Unwraps an order response and caps the photo list of the eatery's shipping direction at 100
 * entries before handing the order on. The cap changes the order inside the response, so the
 * returned order is the same object the response still holds.
 */
package unnamed;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

import lozi.loship_driver.model.DirectionModel;
import lozi.loship_driver.model.EateryModel;
import lozi.loship_driver.model.LoziPhotoModel;
import lozi.loship_driver.model.OrderModel;
import lozi.loship_driver.model.response.BaseResponse;

public final class OrderDetailMapper<T, R> implements Function<BaseResponse<OrderModel>, OrderModel> {

    public static final OrderDetailMapper INSTANCE = new OrderDetailMapper();

    public final OrderModel apply(BaseResponse<OrderModel> it) {
        ArrayList<LoziPhotoModel> photos;
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Any null step in the chain data, eatery, shipping direction, photos counts as zero
        // photos, so those responses skip the cap and pass through untouched.
        int size = (it.getData() == null || it.getData().getEatery() == null
                || it.getData().getEatery().getShippingDirection() == null
                || (photos = it.getData().getEatery().getShippingDirection().getPhotos()) == null) ? 0 : photos.size();
        // Only lists longer than 100 are cut: 130 photos become the first 100, while exactly 100
        // stay as they are.
        if (size > 100) {
            EateryModel eatery = it.getData().getEatery();
            Intrinsics.checkExpressionValueIsNotNull(eatery, "it.data.eatery");
            DirectionModel shippingDirection = eatery.getShippingDirection();
            Intrinsics.checkExpressionValueIsNotNull(shippingDirection, "it.data.eatery.shippingDirection");
            EateryModel eatery2 = it.getData().getEatery();
            Intrinsics.checkExpressionValueIsNotNull(eatery2, "it.data.eatery");
            DirectionModel shippingDirection2 = eatery2.getShippingDirection();
            Intrinsics.checkExpressionValueIsNotNull(shippingDirection2, "it.data.eatery.shippingDirection");
            // The first 100 photos are copied into a new ArrayList, so the stored list no longer
            // depends on the original list behind the sub-list view.
            shippingDirection.setPhotos(new ArrayList<>(shippingDirection2.getPhotos().subList(0, 100)));
        }
        // The order is returned rather than the response, dropping the envelope.
        return it.getData();
    }

}
