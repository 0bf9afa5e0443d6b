/*
 * Checks that each order response mapper trims the eatery's direction photos to the first 100 and
 * leaves smaller lists as they are. Responses are built from JSON with Gson, holding a chosen
 * number of photos named photo0.jpg upward. Each mapper is reached through its INSTANCE and cast
 * to a typed RxJava Function, then applied. The status mappers return the same response object, so
 * the trimming is done in place. A response with no eatery must pass through untouched.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import lozi.loship_driver.model.OrderModel;
import lozi.loship_driver.model.response.BaseResponse;

import org.junit.Test;

/**
 * The order responses of job 6 (status change, standby, detail, report) cap the merchant's
 * direction photos at 100 before the screens get them.
 */
public class OrderStatusMappersTest {

    /**
     * Builds the photo array by hand: the first entry gets no leading comma, so a count of 2 gives
     * {"url":"photo0.jpg"},{"url":"photo1.jpg"}, and 0 gives an empty array.
     */
    private static BaseResponse<OrderModel> responseWithPhotos(int count) {
        StringBuilder photos = new StringBuilder();
        for (int i = 0; i < count; i++) {
            photos.append(i == 0 ? "" : ",").append("{\"url\":\"photo").append(i).append(".jpg\"}");
        }
        String json = "{\"data\":{\"code\":\"ABC\",\"eatery\":{\"shippingDirection\":{\"photos\":[" + photos + "]}}}}";
        // The anonymous TypeToken subclass keeps the generic type, so Gson fills data as an
        // OrderModel.
        return new Gson().fromJson(json, new TypeToken<BaseResponse<OrderModel>>() {
        }.getType());
    }

    /** The status mappers hand back the whole response. */
    private static int photoCountAfter(io.reactivex.functions.Function<BaseResponse<OrderModel>, BaseResponse<OrderModel>> mapper, int photos)
            throws Exception {
        return photoCount(mapper.apply(responseWithPhotos(photos)).getData());
    }

    @SuppressWarnings("unchecked")
    private static io.reactivex.functions.Function<BaseResponse<OrderModel>, BaseResponse<OrderModel>> typed(Object mapper) {
        // Unchecked: erasure means the cast checks nothing, so a mapper of other types would fail
        // only when apply is called.
        return (io.reactivex.functions.Function<BaseResponse<OrderModel>, BaseResponse<OrderModel>>) mapper;
    }

    private static int photoCount(OrderModel order) {
        // Assumes the eatery and its shipping direction are present, which holds for every
        // response from responseWithPhotos.
        return order.getEatery().getShippingDirection().getPhotos().size();
    }

    @Test
    public void everyOrderMapperKeepsTheFirstHundredPhotos() throws Exception {
        BaseResponse<OrderModel> response = responseWithPhotos(150);
        BaseResponse<OrderModel> mapped = typed(UpdateOrderStatusMapper.INSTANCE).apply(response);
        // Same instance: the mapper trims the response it was given rather than building a new
        // one.
        assertSame(response, mapped);
        assertEquals(100, photoCount(mapped.getData()));
        // The first and the hundredth photo remain, so the cap keeps the head of the list in
        // order.
        assertEquals("photo0.jpg", mapped.getData().getEatery().getShippingDirection().getPhotos().get(0).getUrl());
        assertEquals("photo99.jpg", mapped.getData().getEatery().getShippingDirection().getPhotos().get(99).getUrl());

        // 101 is one over the cap; 120 and 200 check the other mappers well above it.
        assertEquals(100, photoCountAfter(typed(UpdateStandByStatusMapper.INSTANCE), 101));
        assertEquals(100, photoCountAfter(typed(RequestShipMapper.INSTANCE), 120));
        assertEquals(100, photoCount(OrderDetailMapper.INSTANCE.apply(responseWithPhotos(200))));
        // a hundred or fewer are kept as they are
        assertEquals(100, photoCountAfter(typed(UpdateOrderStatusMapper.INSTANCE), 100));
        assertEquals(3, photoCount(OrderDetailMapper.INSTANCE.apply(responseWithPhotos(3))));
    }

    @Test
    public void anOrderWithoutDirectionPhotosPassesThrough() throws Exception {
        // No eatery at all, so each mapper must skip the trimming when the direction photos are
        // absent.
        BaseResponse<OrderModel> response = new Gson().fromJson("{\"data\":{\"code\":\"ABC\"}}",
                new TypeToken<BaseResponse<OrderModel>>() {
                }.getType());
        assertSame(response, typed(UpdateOrderStatusMapper.INSTANCE).apply(response));
        assertEquals("ABC", OrderDetailMapper.INSTANCE.apply(response).getCode());
    }
}
