package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.DriverSession.settle;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.observers.TestObserver;
import lozi.loship_driver.model.events.Event;
import lozi.loship_driver.model.events.ValueEvent;
import lozi.loship_driver.model.notification.NotificationModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Backend;

/**
 * Job 27 (notifications inbox): opening the inbox lists the driver's notifications, marks them
 * seen on the server, and the unseen badge drops to what the server then counts.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationInboxJobTest {

    @After
    public void forgetTheSession() throws Exception {
        DriverSession.forgetUseCases();
    }

    /** Records what NotificationPresenter asks of the inbox. */
    static class RecordingInbox implements NotificationView {
        final List<String> calls = new ArrayList<>();
        List<NotificationModel> rows;

        @Override public void showNotifications(List<NotificationModel> notifications) { rows.addAll(notifications); }
        @Override public void updateNotifications(List<NotificationModel> notifications) { rows = new ArrayList<>(notifications); calls.add("rows"); }
        @Override public void scrollToPosition(int position) { calls.add("top"); }
        @Override public void showLoading() { calls.add("loading"); }
        @Override public void hideLoading() { calls.add("hideLoading"); }
    }

    private static Integer lastCount(TestObserver<Event> events) {
        Integer count = null;
        for (Event event : events.values()) {
            if ("NOTIFICATIONCOUNT".equals(event.getKey())) {
                count = (Integer) ((ValueEvent<?>) event).getValue();
            }
        }
        return count;
    }

    @Test
    public void openingTheInboxListsTheNotificationsAndClearsTheBadge() throws Exception {
        Backend server = DriverSession.open(DriverSession.DRIVER);
        TestObserver<Event> events = EventSubjectHolder.getEventSubject().test();
        RecordingInbox inbox = new RecordingInbox();
        NotificationPresenter presenter = new NotificationPresenter(inbox);

        presenter.loadData();
        settle(() -> inbox.rows != null && lastCount(events) != null);

        assertEquals(2, inbox.rows.size());
        assertEquals("Your account is active.", inbox.rows.get(0).getContent());
        for (JsonElement held : server.notifications(DriverSession.DRIVER)) {
            assertTrue(held.toString(), held.getAsJsonObject().get("seen").getAsBoolean());
        }
        assertEquals(Integer.valueOf(0), lastCount(events));
    }
}
