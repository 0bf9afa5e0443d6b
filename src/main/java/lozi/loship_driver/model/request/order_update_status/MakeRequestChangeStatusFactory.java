package lozi.loship_driver.model.request.order_update_status;

import android.location.Location;

import lozi.loship_driver.model.LocationEntity;
import lozi.loship_driver.model.defination.OrderStatus;
import lozi.loship_driver.model.request.contribute.ContributeData;
import lozi.loship_driver.model.trackings.TrackingData;
import unnamed.LocationTracker;
import unnamed.LoshipPreferences;

/**
 * Builds the body of an order status change. Each one carries a signed tracking payload: the
 * shipper's last known location is stored as the order's newest tracking entry, then the order's
 * whole tracking history is encoded by LoshipPreferences.buildTrackingPayload. Without a location
 * nothing is built and the listener hears notFoundLocation.
 * <p>
 * The request is handed to the listener as soon as both are there, so the listener may be set
 * before or after the request is made.
 */
public final class MakeRequestChangeStatusFactory {

    public interface CallBack {
        void notFoundLocation();

        void submitRequest(RequestUpdateOrderStatus request);
    }

    public final LoshipPreferences preferences;
    public CallBack callBack;
    public RequestUpdateOrderStatus pendingRequest;
    public boolean pendingNotFound;

    public MakeRequestChangeStatusFactory(LoshipPreferences preferences) {
        this.preferences = preferences;
    }

    public static MakeRequestChangeStatusFactory getInstance(LoshipPreferences preferences) {
        return new MakeRequestChangeStatusFactory(preferences);
    }

    public MakeRequestChangeStatusFactory onMakeRequestListener(CallBack callBack) {
        this.callBack = callBack;
        deliver();
        return this;
    }

    /** A plain status change (accept = PURCHASING, DONE, ...). */
    public MakeRequestChangeStatusFactory makeRequestWithStatusNormal(OrderStatus status, int orderId) {
        String trackingData = trackingData(orderId, status, null);
        return submit(trackingData == null ? null : new UpdateOrderStatus(status, trackingData));
    }

    /** Reject or cancel with the chosen reason as the shipper's note. */
    public MakeRequestChangeStatusFactory whenCancel(String reason, int orderId) {
        String trackingData = trackingData(orderId, OrderStatus.CANCEL, null);
        return submit(trackingData == null ? null : new CancelOrder(OrderStatus.CANCEL, trackingData, reason));
    }

    /** Cancel because the merchant is closed, with the photo that shows it. */
    public MakeRequestChangeStatusFactory whenCancelEateryClose(String reason, int orderId, String eateryPhoto) {
        String trackingData = trackingData(orderId, OrderStatus.CANCEL, null);
        return submit(trackingData == null ? null : new CancelOrder(OrderStatus.CANCEL, trackingData, reason, eateryPhoto));
    }

    /** Bought: start delivering with the bill value, the bill photo and any contribution. */
    public MakeRequestChangeStatusFactory whenDelivering(double billValue, String bill, int orderId, ContributeData contributeData) {
        String trackingData = trackingData(orderId, OrderStatus.DELIVERYING, null);
        return submit(trackingData == null ? null
                : new UpdateOrderDelivering(OrderStatus.DELIVERYING, trackingData, billValue, bill, contributeData));
    }

    /** Parcel picked up: start delivering with the pick-up photo. */
    public MakeRequestChangeStatusFactory whenDeliveringLosend(String photo, int orderId) {
        String trackingData = trackingData(orderId, OrderStatus.DELIVERYING, null);
        return submit(trackingData == null ? null : new UpdateOrderLosendDelivering(OrderStatus.DELIVERYING, trackingData, photo));
    }

    /** Passenger on the bike: start the ride. */
    public MakeRequestChangeStatusFactory whenLoxeDelivering(int orderId) {
        String trackingData = trackingData(orderId, OrderStatus.DELIVERYING, null);
        return submit(trackingData == null ? null : new UpdateOrderLoxeDelivering(OrderStatus.DELIVERYING, trackingData));
    }

    /** Waiting at the merchant (stand-by) starts or ends while purchasing. */
    public MakeRequestChangeStatusFactory whenStandby(boolean isStandbying, int orderId) {
        String trackingData = trackingData(orderId, null, isStandbying);
        return submit(trackingData == null ? null : new UpdateOrderStandby(OrderStatus.PURCHASING, trackingData, isStandbying));
    }

    /**
     * Records the current location for the order and returns the signed payload, or null when no
     * location is known.
     */
    public String trackingData(int orderId, OrderStatus status, Boolean isStandbying) {
        Location location = lastLocation();
        if (location == null) {
            return null;
        }
        long now = System.currentTimeMillis();
        LocationEntity entity = new LocationEntity(location.getLatitude(), location.getLongitude(), now, null);
        preferences.saveTrackingData(new TrackingData(orderId, status, now, entity, isStandbying, null));
        return preferences.buildTrackingPayload(orderId);
    }

    public Location lastLocation() {
        LocationTracker tracker = LocationTracker.instance;
        return tracker != null ? tracker.getLastLocation() : null;
    }

    public MakeRequestChangeStatusFactory submit(RequestUpdateOrderStatus request) {
        if (request == null) {
            pendingNotFound = true;
        } else {
            pendingRequest = request;
        }
        deliver();
        return this;
    }

    public void deliver() {
        CallBack target = callBack;
        if (target == null) {
            return;
        }
        if (pendingNotFound) {
            pendingNotFound = false;
            target.notFoundLocation();
        }
        RequestUpdateOrderStatus request = pendingRequest;
        if (request != null) {
            pendingRequest = null;
            target.submitRequest(request);
        }
    }
}
