/*
 * Caps the shipping-direction photos of every order in a list response at 100 entries, changing
 * the orders in place. The same response object is returned, so callers keep the envelope and see
 * the trimmed orders through it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;
import java.util.ArrayList;
import java.util.List;

import lozi.loship_driver.model.DirectionModel;
import lozi.loship_driver.model.EateryModel;
import lozi.loship_driver.model.LoziPhotoModel;
import lozi.loship_driver.model.OrderModel;
import lozi.loship_driver.model.response.BaseResponse;

public final class OrdersListMapper<T, R> implements Function<BaseResponse<List<OrderModel>>, BaseResponse<List<OrderModel>>> {

    public static final OrdersListMapper INSTANCE = new OrdersListMapper();

    public final BaseResponse<List<OrderModel>> apply(BaseResponse<List<OrderModel>> listBaseResponse) {
        Intrinsics.checkParameterIsNotNull(listBaseResponse, "listBaseResponse");
        // The data list is read without a null check, so a response whose data is null throws a
        // NullPointerException here; an empty list is returned unchanged.
        for (OrderModel it : listBaseResponse.getData()) {
            ArrayList<LoziPhotoModel> photos;
            // A null element in the list fails this check and stops the whole mapping.
            Intrinsics.checkExpressionValueIsNotNull(it, "it");
            // A missing eatery, shipping direction or photo list counts as zero photos, and that
            // order is left alone.
            int size = (it.getEatery() == null || it.getEatery().getShippingDirection() == null
                    || (photos = it.getEatery().getShippingDirection().getPhotos()) == null) ? 0 : photos.size();
            // Orders with 100 photos or fewer are skipped; 250 photos would be cut to the first
            // 100.
            if (size > 100) {
                EateryModel eatery = it.getEatery();
                Intrinsics.checkExpressionValueIsNotNull(eatery, "it.eatery");
                DirectionModel shippingDirection = eatery.getShippingDirection();
                Intrinsics.checkExpressionValueIsNotNull(shippingDirection, "it.eatery.shippingDirection");
                EateryModel eatery2 = it.getEatery();
                Intrinsics.checkExpressionValueIsNotNull(eatery2, "it.eatery");
                DirectionModel shippingDirection2 = eatery2.getShippingDirection();
                Intrinsics.checkExpressionValueIsNotNull(shippingDirection2, "it.eatery.shippingDirection");
                // The kept 100 photos are copied into a new ArrayList rather than kept as a view
                // over the longer list.
                shippingDirection.setPhotos(new ArrayList<>(shippingDirection2.getPhotos().subList(0, 100)));
            }
        }
        return listBaseResponse;
    }

}
