/*
 * Drives one pushed message through the messaging service and checks three effects: a posted
 * notification, where tapping it leads, and an event on the shared event subject. The test
 * subscribes to EventSubjectHolder's subject before it builds and feeds the service. It then reads
 * the notification state back through Robolectric's shadow of the NotificationManager.
 */
package lozi.loship_driver.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_driver.model.events.OrderReceivedEvent;
import lozi.loship_driver.screens.splash.activity.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.EventSubjectHolder;

/**
 * Job 28 (push notifications): a pushed "order assigned" message becomes a system notification on
 * the orders channel whose tap opens the app at that order, and the order list hears of it.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationJobTest {

    @Test
    public void anAssignedOrderPushShowsANotificationThatOpensTheOrder() {
        List<Object> events = new ArrayList<>();
        // The subscription is made before the message arrives, so the event that handling the
        // message emits is recorded in the list.
        EventSubjectHolder.getEventSubject().subscribe(events::add);
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

        // The message field holds JSON whose inner data field is itself a JSON string, hence the
        // double escaping; the code LS9001 inside it must reappear in the tap's deep link.
        service.onMessageReceived(new RemoteMessage.Builder("driver@push").addData("message",
                "{\"notification\":{},\"data\":{\"action\":\"order_assigned\",\"data\":\"{\\\"code\\\":\\\"LS9001\\\"}\"}}").build());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        // Importance is read from the channel that the notification names, so that channel must
        // exist on the manager by the time the service posts.
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel(shown.get(0).getChannelId()).getImportance());
        // The saved intent is the one wrapped in the notification's PendingIntent; it must target
        // the splash activity and carry the order link as its data.
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(SplashScreenActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("lozi.loship_driver://order/LS9001", tap.getDataString());
        assertEquals(1, events.size());
        assertTrue(events.get(0) instanceof OrderReceivedEvent);
    }
}
