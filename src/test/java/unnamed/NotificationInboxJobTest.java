/*
 * Checks the notification badge on each of the main screen's tabs through the whole inbox cycle.
 * After login, every badge shows the server's unseen count. Opening the inbox from the fourth
 * tab's bell marks every held notification seen, and after the inbox closes every badge is hidden.
 * A new notification is then added on the server and pushed through the messaging service. Its
 * content intent is replayed through the splash screen, and the main screen it opens shows a count
 * of one on every tab.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_driver.R;
import lozi.loship_driver.Screens;
import lozi.loship_driver.fcm.MyFirebaseMessagingService;
import lozi.loship_driver.screens.main.activity.MainActivity;
import lozi.loship_driver.screens.notification.NotificationActivity;
import lozi.loship_driver.screens.splash.activity.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import standin.Backend;
import standin.StandInServer;

/**
 * Job 27 (notifications inbox) through the screens: every tab's bell shows the unseen count; the
 * inbox lists the notifications and marks them seen, and then no tab shows a badge; a new
 * notification, pushed and tapped, shows its count on every tab.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NotificationInboxJobTest {

    /** The badge on each tab's bar, Orders to Profile: its count, or "" while it is hidden. */
    private static List<String> badges(MainActivity main) {
        // Counts are collected in the adapter's fragment order, so index 0 is the first tab.
        List<String> counts = new ArrayList<>();
        for (Fragment tab : ((FragmentListAdapter) main.viewPager.getAdapter()).fragments) {
            // `requireView` throws if a tab's view has not been created yet, so this helper is
            // only used after the main screen is drawn.
            TextView badge = tab.requireView().findViewById(R.id.tv_number_noti);
            // A hidden badge is recorded as an empty string, so the four-tab lists compare as
            // plain string lists.
            counts.add(badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "");
        }
        return counts;
    }

    @Test
    public void readingTheInboxClearsEveryBadgeAndANewNotificationShowsOnEveryTab() throws Exception {
        MainActivity main = Screens.logIn(DriverSession.DRIVER);
        Backend server = StandInServer.backend();
        // The server holds two unseen notifications at login, so each of the four tabs shows "2".
        assertEquals(List.of("2", "2", "2", "2"), badges(main));

        Screens.showTab(main, 3);
        ((FragmentListAdapter) main.viewPager.getAdapter()).fragments.get(3).requireView().findViewById(R.id.rl_notification).performClick();
        NotificationActivity inbox = Screens.open(main, NotificationActivity.class);
        Screens.drawn(inbox, "Your account is active.");
        Screens.drawn(inbox, "Order LS9002 was rated 5 stars.");
        // `held.toString()` is the assertion message, so a failure shows which notification stayed
        // unseen.
        for (JsonElement held : server.notifications(DriverSession.DRIVER)) {
            assertTrue(held.toString(), held.getAsJsonObject().get("seen").getAsBoolean());
        }
        // Settling after `finish` lets the main screen resume and redraw its badges before they
        // are read.
        inbox.finish();
        Screens.settle();
        assertEquals(List.of("", "", "", ""), badges(main));

        // The server has a new notification and pushes it; the driver taps it.
        JsonObject news = new JsonObject();
        news.addProperty("id", 3);
        news.addProperty("title", "Withdraw");
        news.addProperty("content", "Your withdraw is done.");
        news.addProperty("seen", false);
        news.addProperty("createdAt", "2026-12-16T08:00:00.000Z");
        // The notification is added to the server's list before the push, so the count fetched
        // after the tap includes it.
        server.notifications(DriverSession.DRIVER).add(news);
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage.Builder("driver@push")
                .addData("message", "{\"notification\":{\"title\":\"Withdraw\",\"body\":\"Your withdraw is done.\"},\"data\":{\"action\":\"withdraw_request_done\"}}").build());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The saved intent of the first posted notification's content intent is what a tap would
        // launch, and here it is fed to the splash screen.
        Intent tap = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, tap).setup().get();
        Screens.settle();
        MainActivity opened = Screens.open(splash, MainActivity.class);
        // The tapped notification lands on the tab at index 2.
        assertEquals(2, opened.viewPager.getCurrentItem());
        // Only the new notification is unseen, so every tab shows "1".
        assertEquals(List.of("1", "1", "1", "1"), badges(opened));
    }
}
