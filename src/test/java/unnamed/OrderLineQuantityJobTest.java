package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.observers.TestObserver;
import lozi.loship_driver.model.LineModel;
import lozi.loship_driver.model.OrderModel;
import lozi.loship_driver.model.events.Event;
import lozi.loship_driver.model.events.OrderLineChangedEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Backend;

/**
 * Job 8 (edit order lines): the driver changes a line's quantity on the quantity screen; the
 * presenter sends it to the server, the server's order comes back, the other screens hear of it
 * and the quantity screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderLineQuantityJobTest {

    private static final String PHONE = "0912345678";
    private static final String ORDER = "LS9001";

    private Backend server;

    /** Records what the presenter asks of the quantity screen. */
    static class RecordingLineView implements OrderLineView {
        final List<String> calls = new ArrayList<>();

        public void bindLine(LineModel line) { calls.add("bindLine"); }
        public void showLoading() { calls.add("showLoading"); }
        public void hideLoading() { calls.add("hideLoading"); }
        public void showError() { calls.add("showError"); }
        @Override public void onRetry() { calls.add("onRetry"); }
    }

    @Before
    public void setUp() throws Exception {
        server = DriverSession.open(PHONE);
    }

    /** Runs the main looper until the screen has heard how the call ended. */
    private static void settle(RecordingLineView view) throws InterruptedException {
        for (int i = 0; i < 500 && !view.calls.contains("hideLoading"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theNewQuantityIsSavedAndTheScreenCloses() throws Exception {
        OrderModel order = OrderUseCase.getInstance().getOrderDetail(ORDER).blockingFirst();
        LineModel line = order.getLines().get(0);
        int quantity = line.getQuantity() + 2;

        RecordingLineView view = new RecordingLineView();
        ChangeQuantityPresenter presenter = new ChangeQuantityPresenter(view);
        presenter.bind(line, order);
        TestObserver<Event> events = EventSubjectHolder.getEventSubject().test();
        presenter.changeQuantity(quantity);
        settle(view);

        assertEquals(Arrays.asList("bindLine", "showLoading", "onRetry", "hideLoading"), view.calls);
        assertTrue(server.calls().toString(),
                server.calls().contains("PUT /v5.1/orders/" + order.getId() + "/lines/" + line.getId() + "/quantity"));
        JsonObject saved = server.order(ORDER).getAsJsonArray("lines").get(0).getAsJsonObject();
        assertEquals(quantity, saved.get("quantity").getAsInt());

        // the order the server answered with goes to the other screens, its lines numbered from 1
        OrderLineChangedEvent changed = (OrderLineChangedEvent) events.values().get(events.values().size() - 1);
        assertEquals(quantity, changed.getOrder().getLines().get(0).getQuantity());
        assertEquals(1, changed.getOrder().getLines().get(0).getPosition());
    }
}
