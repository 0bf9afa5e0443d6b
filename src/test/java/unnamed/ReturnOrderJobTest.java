package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import lozi.loship_driver.R;
import lozi.loship_driver.Screens;
import lozi.loship_driver.model.PaymentShipperModel;
import lozi.loship_driver.model.ShipperWalletBodyCreateTransaction;
import lozi.loship_driver.model.payment_fee_method.PaymentMethodName;
import lozi.loship_driver.screens.main.activity.MainActivity;
import lozi.loship_driver.screens.orderdetail.activity.OrderDetailActivity;
import lozi.loship_driver.screens.orderdetail.return_request.RequestReturnActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/**
 * Job 10 (return an order with insurance): from a finished order's detail the driver reports it
 * and asks for a return; with the delivery cover active since before the order, the request goes
 * out with photos of the goods and of the calls, claims on the policy, and counts against the
 * day's returns.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ReturnOrderJobTest {

    /** A photo taken with the camera for the section titled so. */
    private static void takePhoto(RequestReturnActivity screen, String section) throws InterruptedException {
        ((View) Screens.drawn(screen, section).getParent()).findViewById(R.id.btn_add_photo).performClick();
        // The add-photo tap starts the camera for a result. The shadow returns that request's
        // intent so the reply can be matched to it.
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        // A small blank bitmap is enough. It is returned in the "data" extra, where a camera
        // thumbnail is placed.
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        // Delivers RESULT_OK with the bitmap to the screen, as if the camera had returned.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        // Lets the paused main looper run whatever the result posted before the next photo or tap.
        Screens.settle();
    }

    @Test
    public void aReturnClaimedOnAnActivePolicyIsSentAndCounted() throws Exception {
        MainActivity main = Screens.logIn(DriverSession.DRIVER);
        InsuranceApi insurance = ApiClient.createService(InsuranceApi.class);
        // The delivery cover, bought before the order was made.
        insurance.paidByShipperWallet(new ShipperWalletBodyCreateTransaction(
                new PaymentShipperModel(PaymentMethodName.SHIPPER_WALLET, 11, null, null))).blockingFirst();
        // ISO-8601 in UTC with milliseconds and a literal Z, the same format as the dates built in
        // ReturnOrderPresenterTest.
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Dates order LS9002 to now, which is after the policy bought just above, so the policy's
        // start comes before the order.
        StandInServer.backend().order("LS9002").addProperty("createdAt", iso.format(new Date()));
        // The permissions are granted ahead of time so the photo steps do not stop at a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens.showTab(main, 1);
        Screens.tap(main, "LS9002");
        OrderDetailActivity detail = Screens.open(main, OrderDetailActivity.class);

        Screens.tap(detail, "Report");
        // The report choices open in a dialog, so they are searched through the dialog's decor
        // view and not the activity's.
        View choice = Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Request a return");
        ((View) choice.getParent()).performClick();
        Screens.settle();
        // The return form is expected to have been started from the detail screen.
        RequestReturnActivity screen = Screens.open(detail, RequestReturnActivity.class);
        ((EditText) screen.findViewById(R.id.edt_return_reason)).setText("The customer refused the goods");
        takePhoto(screen, "Photos of the product");
        takePhoto(screen, "Screenshots of the calls");
        Screens.tap(screen, "Send request");

        JsonObject request = StandInServer.backend().order("LS9002").getAsJsonArray("reports").get(0).getAsJsonObject();
        assertEquals("shipper_request_buyback_with_policy", request.get("type").getAsString());
        assertEquals("The customer refused the goods", request.get("content").getAsString());
        assertTrue(request.get("requireClaim").getAsBoolean());
        // The count of returns left after this request, which is 2 here.
        assertEquals(2, insurance.getRemainReturnOrders().blockingFirst().getData().getCount());
        // The form closes itself once the request has been sent.
        assertTrue(screen.isFinishing());
    }
}
