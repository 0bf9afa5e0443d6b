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

    private static BaseResponse<OrderModel> responseWithPhotos(int count) {
        StringBuilder photos = new StringBuilder();
        for (int i = 0; i < count; i++) {
            photos.append(i == 0 ? "" : ",").append("{\"url\":\"photo").append(i).append(".jpg\"}");
        }
        String json = "{\"data\":{\"code\":\"ABC\",\"eatery\":{\"shippingDirection\":{\"photos\":[" + photos + "]}}}}";
        return new Gson().fromJson(json, new TypeToken<BaseResponse<OrderModel>>() {
        }.getType());
    }

    private static int photoCount(OrderModel order) {
        return order.getEatery().getShippingDirection().getPhotos().size();
    }

    @Test
    public void statusChangeResponseKeepsTheFirstHundredPhotos() throws Exception {
        BaseResponse<OrderModel> response = responseWithPhotos(150);
        BaseResponse<OrderModel> mapped = UpdateOrderStatusMapper.INSTANCE.apply(response);
        assertSame(response, mapped);
        assertEquals(100, photoCount(mapped.getData()));
        assertEquals("photo0.jpg", mapped.getData().getEatery().getShippingDirection().getPhotos().get(0).getUrl());
        assertEquals("photo99.jpg", mapped.getData().getEatery().getShippingDirection().getPhotos().get(99).getUrl());
    }

    @Test
    public void everyOrderMapperCapsAtAHundred() throws Exception {
        assertEquals(100, photoCount(UpdateStandByStatusMapper.INSTANCE.apply(responseWithPhotos(101)).getData()));
        assertEquals(100, photoCount(RequestShipMapper.INSTANCE.apply(responseWithPhotos(120)).getData()));
        assertEquals(100, photoCount(OrderDetailMapper.INSTANCE.apply(responseWithPhotos(200))));
    }

    @Test
    public void aHundredOrFewerPhotosAreKept() throws Exception {
        assertEquals(100, photoCount(UpdateOrderStatusMapper.INSTANCE.apply(responseWithPhotos(100)).getData()));
        assertEquals(3, photoCount(OrderDetailMapper.INSTANCE.apply(responseWithPhotos(3))));
    }

    @Test
    public void anOrderWithoutDirectionPhotosPassesThrough() throws Exception {
        BaseResponse<OrderModel> response = new Gson().fromJson("{\"data\":{\"code\":\"ABC\"}}",
                new TypeToken<BaseResponse<OrderModel>>() {
                }.getType());
        assertSame(response, UpdateOrderStatusMapper.INSTANCE.apply(response));
        assertEquals("ABC", OrderDetailMapper.INSTANCE.apply(response).getCode());
    }
}
