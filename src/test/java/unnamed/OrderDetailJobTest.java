package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.esafirm.imagepicker.features.ImagePickerActivity;
import com.esafirm.imagepicker.model.Image;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import lozi.loship_driver.DeviceImages;
import lozi.loship_driver.R;
import lozi.loship_driver.Screens;
import lozi.loship_driver.screens.main.activity.MainActivity;
import lozi.loship_driver.screens.orderdetail.activity.OrderDetailActivity;
import lozi.loship_driver.widget.swipe_view.SwipeButton;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import standin.Backend;
import standin.StandInServer;

/**
 * Job 6 (work an order through its statuses) on the order detail, opened from the Manage tab: the
 * driver receives the order, calls the merchant, confirms it bought with the bill's value and photo,
 * swipes it delivered and it is done on the server, the screen keeping one card with the order's
 * status; a parcel is picked up with an uploaded photo of it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OrderDetailJobTest {

    /**
     * A fresh folder is made for each test and deleted after it; it holds the bill image.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The detail of the given order, opened from its row on the Manage tab. */
    static OrderDetailActivity openDetail(String code) throws Exception {
        MainActivity main = Screens.logIn(DriverSession.DRIVER);
        DriverSession.locatedAt(10.7769, 106.7009);
        Screens.showTab(main, 1);
        Screens.tap(main, code);
        return Screens.open(main, OrderDetailActivity.class);
    }

    /**
     * Counts visible views that match the text themselves. An invisible view counts 0 along with
     * its whole subtree. One card with "LS9001" gives 1, and a duplicated card would give 2.
     */
    private static int count(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return 0;
        }
        // A view counts only when `find` returns this very view, so a parent whose match lies
        // below it is not counted twice.
        int found = Screens.find(view, text) == view ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found += count(((ViewGroup) view).getChildAt(i), text);
            }
        }
        return found;
    }

    /**
     * Searches depth first, parent before children, and returns the first view of the type or
     * null. Unlike `count`, it does not check visibility.
     */
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger drags the swipe button's thumb to the end of its track and lifts. */
    private static void swipe(SwipeButton button) throws InterruptedException {
        // All three events share the down time `at`, and their event times are 0, 10 and 20 ms
        // after it.
        long at = SystemClock.uptimeMillis();
        // The finger stays at the vertical middle and moves from x = 1 to the track's last pixel,
        // `track.getWidth() - 1`.
        float y = button.getHeight() / 2f;
        button.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 1, y, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(at, at + 10, MotionEvent.ACTION_MOVE, button.track.getWidth() - 1, y, 0));
        // Settling between the move and the lift lets the thumb's move be handled before the
        // finger lifts.
        Screens.settle();
        button.dispatchTouchEvent(MotionEvent.obtain(at, at + 20, MotionEvent.ACTION_UP, button.track.getWidth() - 1, y, 0));
        Screens.settle();
    }

    @Test
    public void theDriverReceivesBuysDeliversAndFinishesAnOrder() throws Exception {
        Backend server = StandInServer.backend();
        OrderDetailActivity detail = openDetail("LS9001");
        View screen = detail.getWindow().getDecorView();

        Screens.tap(detail, "Receive");
        assertEquals("purchasing", server.order("LS9001").get("status").getAsString());
        // A count of 1 means the status change redrew the existing card instead of adding a second
        // one.
        assertEquals(1, count(screen, "LS9001"));
        Screens.drawn(detail, "Purchasing");

        // the merchant's call dials the merchant and changes no order
        int calls = server.calls().size();
        Screens.tap(detail, "Call merchant");
        // Under Robolectric the dial intent is only recorded, not run, so its action and number
        // can be read here.
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:028380031", dial.getDataString());
        assertFalse(server.calls().subList(calls, server.calls().size()).stream().anyMatch(call -> call.startsWith("PUT")));

        Screens.tap(detail, "Bought");
        ((EditText) detail.findViewById(R.id.edt_price)).setText("82000");
        Screens.tap(detail, "Take or choose a photo");
        // The bill image is a 64×48 JPEG written before the picker's result is delivered.
        File bill = folder.newFile("bill.jpg");
        try (FileOutputStream out = new FileOutputStream(bill)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The photo tap started the picker for a result. `receiveResult` answers that same intent
        // with `RESULT_OK` and a `selectedImages` list holding the bill.
        ShadowActivity.IntentForResult picker = shadowOf(detail).getNextStartedActivityForResult();
        ArrayList<Image> picked = new ArrayList<>();
        picked.add(new Image(1, "bill.jpg", bill.getAbsolutePath()));
        shadowOf(detail).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("selectedImages", picked));
        Screens.settle();
        // Send follows a `settle`, so the picked bill is attached before the form is sent.
        Screens.tap(detail, "Send");

        JsonObject order = server.order("LS9001");
        // The status is compared in the spelling the server holds, "deliverying".
        assertEquals("deliverying", order.get("status").getAsString());
        assertEquals(82000, order.get("billValue").getAsInt());
        // The bill is the test's first upload, so the order holds the first upload address.
        assertEquals("https://upload.example/images/1.jpg", order.get("photo").getAsString());
        assertEquals(1, count(screen, "LS9001"));
        Screens.drawn(detail, "Delivering");
        Screens.drawn(detail, "Swipe when delivered");

        swipe(first(screen, SwipeButton.class));
        assertEquals("done", server.order("LS9001").get("status").getAsString());
        assertEquals(1, count(screen, "LS9001"));
        Screens.drawn(detail, "Done");
    }

    @Test
    public void aParcelIsPickedUpWithAnUploadedPhotoOfIt() throws Exception {
        // The device image store is installed first, so the yellow parcel photo is listed in the
        // image picker later.
        DeviceImages.install();
        File parcel = DeviceImages.takePhoto("parcel.jpg", Color.YELLOW);
        Backend server = StandInServer.backend();
        OrderDetailActivity detail = openDetail("LD9005");

        Screens.tap(detail, "Picked up");
        PhotoDialog dialog = (PhotoDialog) detail.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof PhotoDialog).findFirst().get();
        // a path on the phone is no uploaded photo: the server refuses it
        dialog.callback.onPhotoSelected(parcel.getAbsolutePath());
        Screens.settle();
        // After the refused path, the order is still in "purchasing".
        assertEquals("purchasing", server.order("LD9005").get("status").getAsString());

        // The dialog has its own window, so the button is searched in the dialog's decor view, not
        // the activity's.
        Screens.find(dialog.getDialog().getWindow().getDecorView(), "Take or choose a photo").performClick();
        ImagePickerActivity picker = Screens.open(detail, ImagePickerActivity.class);
        Screens.tap(picker, "parcel.jpg");
        // The picker's result goes back to the detail, which uploads the photo and sends its
        // address with the pickup.
        Screens.returnResult(picker, detail);

        JsonObject order = server.order("LD9005");
        assertEquals("deliverying", order.get("status").getAsString());
        assertEquals("https://upload.example/images/1.jpg", order.get("deliveryingPhoto").getAsString());
        Screens.drawn(detail, "Delivering");
    }

    @Test
    public void rejectingAnOfferedOrderCancelsItAndClosesTheDetail() throws Exception {
        Backend server = StandInServer.backend();
        OrderDetailActivity detail = openDetail("LS9003");

        Screens.tap(detail, "Reject");

        JsonObject order = server.order("LS9003");
        assertEquals("cancel", order.get("status").getAsString());
        // The note sent with the cancel is the app's own string resource for a driver's rejection.
        assertEquals(Resources.getString(R.string.message_shipper_reject_order), order.get("shipperNote").getAsString());
        assertTrue(detail.isFinishing());
        // With the detail finishing, no swipe button is left in its window.
        assertNull(first(detail.getWindow().getDecorView(), SwipeButton.class));
    }
}
