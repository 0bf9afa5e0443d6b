/*
 * Caps the eatery's shipping-direction photos on the order inside a response at 100 entries, then
 * returns the whole response rather than just the order. The trim changes the order held by that
 * response in place.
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

public final class RequestShipMapper<T, R> implements Function<BaseResponse<OrderModel>, BaseResponse<OrderModel>> {

    public static final RequestShipMapper INSTANCE = new RequestShipMapper();

    public final BaseResponse<OrderModel> apply(BaseResponse<OrderModel> it) {
        ArrayList<LoziPhotoModel> photos;
        Intrinsics.checkParameterIsNotNull(it, "it");
        // A null data, eatery, shipping direction or photo list gives zero here, so such responses
        // are returned untouched.
        int size = (it.getData() == null || it.getData().getEatery() == null
                || it.getData().getEatery().getShippingDirection() == null
                || (photos = it.getData().getEatery().getShippingDirection().getPhotos()) == null) ? 0 : photos.size();
        // Trimming happens only above 100: 101 photos become 100, and 100 stay as they are.
        if (size > 100) {
            EateryModel eatery = it.getData().getEatery();
            Intrinsics.checkExpressionValueIsNotNull(eatery, "it.data.eatery");
            DirectionModel shippingDirection = eatery.getShippingDirection();
            Intrinsics.checkExpressionValueIsNotNull(shippingDirection, "it.data.eatery.shippingDirection");
            EateryModel eatery2 = it.getData().getEatery();
            Intrinsics.checkExpressionValueIsNotNull(eatery2, "it.data.eatery");
            DirectionModel shippingDirection2 = eatery2.getShippingDirection();
            Intrinsics.checkExpressionValueIsNotNull(shippingDirection2, "it.data.eatery.shippingDirection");
            // Copying the sub-list into a new ArrayList makes the stored 100 photos independent of
            // the longer list.
            shippingDirection.setPhotos(new ArrayList<>(shippingDirection2.getPhotos().subList(0, 100)));
        }
        // The envelope is returned, so downstream code still sees the full response.
        return it;
    }

}
