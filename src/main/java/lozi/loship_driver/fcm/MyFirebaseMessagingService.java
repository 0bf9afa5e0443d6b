/*
 * Handles incoming Firebase Cloud Messaging pushes by reading the "message" entry of the data
 * payload, parsing it with Gson into an FCMModel, and showing a notification whose tap opens
 * SplashScreenActivity. resolveActionUri picks the deep-link URI for that tap from the message's
 * action through DeepLinkUtils. GO_TO_SCREEN and SEND_VIRAL_MESSAGE go through
 * resolveScreenInfoUri, and getOrderCode and getRatingId pull ids out of the nested JSON string in
 * Data. For ORDER_ASSIGNED the notification is shown with the flag set to true, and afterwards an
 * OrderReceivedEvent is pushed onto the shared event subject.
 */
package lozi.loship_driver.fcm;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;
import java.util.Map;

import lozi.loship_driver.model.defination.FCMAction;
import lozi.loship_driver.model.defination.Screen;
import lozi.loship_driver.model.events.OrderReceivedEvent;
import lozi.loship_driver.model.fcm.Data;
import lozi.loship_driver.model.fcm.FCMModel;
import lozi.loship_driver.model.fcm.ScreenInfo;
import lozi.loship_driver.screens.splash.activity.SplashScreenActivity;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DeepLinkUtils;
import unnamed.EventSubjectHolder;
import unnamed.NotificationHelper;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        // A push with no data map shows nothing.
        if (data == null || data.size() == 0) {
            return;
        }
        // The payload's "message" entry holds the FCMModel as a JSON string; if it is missing or
        // empty, the push is dropped.
        String dataMessage = data.get("message");
        if (TextUtils.isEmpty(dataMessage)) {
            return;
        }
        try {
            FCMModel fcmModel = new Gson().fromJson(dataMessage, FCMModel.class);
            // A message without a notification block shows nothing, even when its action has a
            // deep link.
            if (fcmModel == null || fcmModel.getNotification() == null) {
                return;
            }
            // The tap always targets the splash activity; the resolved deep link, if any, rides
            // along as the intent's data.
            Intent intentClick = new Intent(getApplicationContext(), SplashScreenActivity.class);
            Uri uri = resolveActionUri(fcmModel.getData());
            if (uri != null) {
                intentClick.setData(uri);
            }
            showNotification(fcmModel, intentClick);
            // The event is sent only after the notification is displayed, and only for
            // ORDER_ASSIGNED; other actions just notify.
            if (fcmModel.getData() != null && fcmModel.getData().getAction() == FCMAction.ORDER_ASSIGNED) {
                EventSubjectHolder.getEventSubject().onNext(new OrderReceivedEvent());
            }
        } catch (JsonSyntaxException jsonSyntaxException) {
            // Malformed JSON is logged and the push is dropped without a notification.
            jsonSyntaxException.printStackTrace();
        }

    }

    @Override
    public void onNewToken(String token) {
        // The new token is only passed to the superclass; nothing here stores or sends it.
        super.onNewToken(token);
    }

    /**
     * get deeplink from screen info fcm
     */
    public Uri resolveScreenInfoUri(ScreenInfo info) {
        // Only the DEFAULT screen name maps to a URI, the orders list; null info, a null name or
        // any other name gives null, so the tap opens the splash with no data.
        if (info == null) {
            return null;
        }
        if (info.getName() == null) {
            return null;
        }
        switch (info.getName()) {
            case DEFAULT:
                return DeepLinkUtils.buildUriWithPath(Screen.ORDERS, "");
            default:
                return null;
        }
    }

    public final Uri buildReferralHomeUri() {
        // Referral-home URI with an empty path id, used for OPEN_REFERRAL_HOME.
        return DeepLinkUtils.buildUriWithPath(Screen.REFERRAL_HOME, "");
    }

    /**
     * get deeplink from fcm action
     */
    public Uri resolveActionUri(Data data) {
        // Null data or a null action gives null, leaving the tap intent without a deep link.
        if (data == null) {
            return null;
        }
        if (data.getAction() == null) {
            return null;
        }
        switch (data.getAction()) {
            case ORDER_ASSIGNED: {
                // With {"code":"A1"} in the nested data, this opens the orders screen with A1 as
                // its path id; without a code, the plain orders list.
                String orderCode = getOrderCode(data);
                if (TextUtils.isEmpty(orderCode)) {
                    return DeepLinkUtils.buildUriWithPath(Screen.ORDERS, "");
                }
                return DeepLinkUtils.buildUriWithPath(Screen.ORDERS, orderCode);
            }
            case ORDER_ASSIGNED_AUTO_ACCEPT_TURN_OFF: {
                return DeepLinkUtils.buildUriWithPath(Screen.ORDERS, "");
            }

            // These three actions open the order detail when a code exists and fall back to the
            // history screen when it doesn't.
            case ORDER_CANCEL_BY_ADMIN:
            case ORDER_CANCEL_BY_USER:
            case OPEN_ORDER_READY_TO_PICKUP: {
                String orderCode = getOrderCode(data);
                if (TextUtils.isEmpty(orderCode)) {
                    return DeepLinkUtils.buildUriWithPath(Screen.HISTORY, "");
                }
                return DeepLinkUtils.buildUriWithPath(Screen.ORDER_DETAIL, orderCode);
            }
            // Same routing rule as the cancel and pickup cases.
            case ORDER_UPDATE_DISTANCE: {
                String orderCode = getOrderCode(data);
                if (TextUtils.isEmpty(orderCode)) {
                    return DeepLinkUtils.buildUriWithPath(Screen.HISTORY, "");
                }
                return DeepLinkUtils.buildUriWithPath(Screen.ORDER_DETAIL, orderCode);
            }
            // Every wallet, advance, loan and deposit outcome opens the wallet screen.
            case WITHDRAW_REQUEST_CANCEL:
            case WITHDRAW_REQUEST_DONE:
            case ADVANCE_REQUEST_ACCEPTED:
            case LOAN_REQUEST_ACCEPTED:
            case LOAN_REQUEST_CANCEL:
            case ADVANCE_REQUEST_CANCEL:
            case SHIPPER_DEPOSIT_DONE:
            case SHIPPER_DEPOSIT_REQUEST_DONE:
            case SHIPPER_DEPOSIT_CANCEL: {
                return DeepLinkUtils.buildUriWithPath(Screen.WALLET, "");
            }
            case NOTI_SHIPPER_NEED_REPORTED_ORDER: {
                return DeepLinkUtils.buildUriWithPath(Screen.ORDER_NEED_REPORTED, "");
            }
            // The target comes from the screen info, so only its DEFAULT name produces a link.
            case GO_TO_SCREEN:
            case SEND_VIRAL_MESSAGE: {
                return resolveScreenInfoUri(data.getScreenInfo());
            }
            case OPEN_NOTIFICATION_LIST: {
                return DeepLinkUtils.buildUriWithPath(Screen.NOTI_LIST, "");
            }
            case OPEN_PROFILE_MANAGEMENT: {
                return DeepLinkUtils.buildUriWithPath(Screen.PROFILE_MANAGEMENT, "");
            }
            case SHIPPER_RANKING_INCOME: {
                return DeepLinkUtils.buildUriWithPath(Screen.SHIPPER_RANKING_INCOME, "");
            }
            case OPEN_PLAY_STORE: {
                return DeepLinkUtils.buildUriWithPath(Screen.OPEN_PLAY_STORE, "");
            }
            case OPEN_REFERRAL_HOME: {
                return buildReferralHomeUri();
            }
            case ACTION_LIKE_RATING: {
                // The rating id serves both as the path id and as the "id" query parameter;
                // {"ratingId":42} gives "42" for both.
                String ratingId = getRatingId(data);
                HashMap<String, String> queries = new HashMap<>();
                queries.put("id", ratingId);
                return DeepLinkUtils.buildUriWithQuery(
                        Screen.RATING_DETAILS,
                        ratingId,
                        queries
                );
            }
            // Any other action gives no deep link.
            default:
                return null;
        }
    }

    public final void showNotification(FCMModel fcmModel, Intent intent) {
        // The last argument to display is true only for ORDER_ASSIGNED; every other action, and a
        // message with no data or action, passes false.
        if (fcmModel != null && fcmModel.getData() != null && fcmModel.getData().getAction() != null) {
            switch (fcmModel.getData().getAction()) {
                case ORDER_ASSIGNED: {
                    NotificationHelper.display(this, fcmModel, intent, fcmModel.getNotification(), true);
                    break;
                }
                default: {
                    NotificationHelper.display(this, fcmModel, intent, fcmModel.getNotification(), false);
                    break;
                }
            }
        } else {
            NotificationHelper.display(this, fcmModel, intent, fcmModel.getNotification(), false);
        }
    }

    /**
     * Parses the nested data string as a JSON object and returns its "code"; an empty string, a
     * missing key or invalid JSON gives null.
     */
    public String getOrderCode(Data data) {
        if (TextUtils.isEmpty(data.getData())) {
            return null;
        }
        try {
            return new JSONObject(data.getData()).getString("code");
        } catch (JSONException exception) {
            return null;
        }
    }

    /**
     * Reads "ratingId" as an int and turns it into a string, e.g. {"ratingId":7} gives "7"; empty
     * data, a missing key or a non-numeric value gives null.
     */
    public String getRatingId(Data data) {
        if (TextUtils.isEmpty(data.getData())) {
            return null;
        }
        try {
            return String.valueOf(new JSONObject(data.getData()).getInt("ratingId"));
        } catch (JSONException exception) {
            return null;
        }
    }
}
