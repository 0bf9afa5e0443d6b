/*
 * Drives the account flows end to end under Robolectric: the lock gate reached after logging in,
 * paying a fine from the wallet or by other methods, registering a trial shipper, registering a
 * new number, and switching duty on and off. Each test acts through Screens helpers and then
 * checks the records and the call log the backend kept. The paused looper mode queues posted
 * main-thread work until the looper is run, so every click that starts a request is followed by
 * Screens.settle before anything is checked.
 */
package lozi.loship_driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.esafirm.imagepicker.features.ImagePickerActivity;
import com.google.gson.JsonObject;


import lozi.loship_driver.screens.city.activity.CityActivity;
import lozi.loship_driver.screens.driverauth.DriverAuthActivity;
import lozi.loship_driver.screens.driverauth.lock.lock_fine.LockFineActivity;
import lozi.loship_driver.screens.intro.activity.IntroductionActivity;
import lozi.loship_driver.screens.main.activity.MainActivity;
import lozi.ship.screen.auth.phone.LoginPhoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;
import standin.StandInServer;
import unnamed.ConfirmDialog2;
import unnamed.PaymentUrls;

/**
 * The account jobs from the launcher: the gate a locked driver or an account that is no shipper is
 * sent to by the first order call's 403 (jobs 3, 20, 21), a new number's registration (job 2), and
 * the duty state the app keeps on opening (job 4).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AccountJobTest {

    /**
     * The backend whose JSON records the tests change before an action and read after it.
     */
    private static Backend server() {
        return StandInServer.backend();
    }

    /**
     * Logging in as a locked driver finishes the main screen and opens the lock gate. From there
     * the fine is paid from the wallet.
     */
    @Test
    public void aDriverLockedForAFineIsSentToTheLockScreenAndPaysItFromTheWallet() throws Exception {
        MainActivity main = Screens.logIn("0912000222");
        DriverAuthActivity gate = Screens.open(main, DriverAuthActivity.class);
        assertTrue(main.isFinishing());
        Screens.drawn(gate, "Vo Thi Em");
        Screens.drawn(gate, "Order LS8001 cancelled after pick-up");

        // with 40,000 đ the wallet can't pay; topped up to 80,000 đ, the same method shows it and can
        server().wallet("0912000222").addProperty("overbalance", -40000);
        Screens.tap(gate, "Pay the fine");
        LockFineActivity fine = Screens.open(gate, LockFineActivity.class);
        Screens.drawn(fine, "40,000 đ");
        assertFalse(fine.findViewById(R.id.btnConfirm).isEnabled());
        fine.finish();
        Screens.returnResult(fine, gate);
        // Setting overbalance back to 0 lets the wallet cover the 50,000 fine, so the confirm
        // button becomes enabled.
        server().wallet("0912000222").addProperty("overbalance", 0);
        Screens.tap(gate, "Pay the fine");
        fine = Screens.open(gate, LockFineActivity.class);
        Screens.drawn(fine, "50,000 đ");
        Screens.drawn(fine, "80,000 đ");
        assertTrue(fine.findViewById(R.id.btnConfirm).isEnabled());
        fine.findViewById(R.id.btnConfirm).performClick();
        Screens.settle();

        assertEquals(fine.getString(R.string.fine_success), ShadowToast.getTextOfLatestToast());
        JsonObject shipper = server().shipper("0912000222");
        assertFalse(shipper.get("lockPayFine").getAsBoolean());
        // Paying takes the fine out of the wallet: 0 − 50,000 = −50,000. The lock flag on the
        // shipper is cleared at the same time.
        assertEquals(-50000, server().wallet("0912000222").get("overbalance").getAsDouble(), 0.001);
        // back on the gate, which lets him through now
        Screens.returnResult(fine, gate);
        // With the lock gone, the gate now passes the driver on to the main screen.
        Screens.open(gate, MainActivity.class);
    }

    @Test
    public void aFineByTheZaloPayAppEPayOrCashIsLeftUnpaidAndKeepsTheLock() throws Exception {
        // The payment app's package is installed through the package manager shadow, so the fine
        // screen can offer to open it.
        PackageInfo zaloPay = new PackageInfo();
        zaloPay.packageName = "vn.com.vng.zalopay";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(zaloPay);
        DriverAuthActivity gate = Screens.open(Screens.logIn("0912000222"), DriverAuthActivity.class);
        Screens.tap(gate, "Pay the fine");
        LockFineActivity fine = Screens.open(gate, LockFineActivity.class);

        // the ZaloPay app is opened with the server's order and answers cancelled
        payBy(fine, "Shipper wallet", "ZaloPay app");
        // The intent must carry the token of the first fine order the backend recorded. A
        // cancelled result is then fed back, and the dialog that follows is closed with Back.
        Intent toZaloPay = shadowOf(fine).getNextStartedActivityForResult().intent;
        String order = server().records("0912000222", "fineOrders").get(0).getAsJsonObject().get("zpTransToken").getAsString();
        assertTrue(toZaloPay.getDataString(), toZaloPay.getDataString().contains("zptranstoken=" + order));
        shadowOf(fine).receiveResult(toZaloPay, Activity.RESULT_CANCELED, null);
        Screens.settle();
        Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Back").performClick();
        Screens.settle();

        // ePay: the gateway's page for the server's next order, left unpaid
        payBy(fine, "ZaloPay app", "ATM card (ePay)");
        // The gateway page must be the page prefix plus the id of the second recorded order.
        // Returning with status=0 leaves the fine unpaid.
        WebView page = fine.findViewById(R.id.webView);
        order = server().records("0912000222", "fineOrders").get(1).getAsJsonObject().get("apptransid").getAsString();
        assertEquals(PaymentUrls.EPAY_PAGE + order, shadowOf(page).getLastLoadedUrl());
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, PaymentUrls.RETURN_PAGE + "?status=0");
        Screens.settle();

        // cash: the office's pass code for the request the server recorded
        payBy(fine, "ATM card (ePay)", "Cash");
        // Paying in cash shows the pass code of the first recorded fine request. Since none of the
        // three payments went through, the lock flag stays set.
        Screens.drawn(fine, server().records("0912000222", "fineRequests").get(0).getAsJsonObject().get("passCode").getAsString());
        assertTrue(server().shipper("0912000222").get("lockPayFine").getAsBoolean());
    }

    /** On the fine's review: from the shown method to another in the list, then pay. */
    private static void payBy(LockFineActivity fine, String shown, String method) throws InterruptedException {
        // Tapping the method currently shown opens the list, and tapping another method selects
        // it. Submit and Confirm each start requests, so the test settles after each of them.
        Screens.tap(fine, shown);
        Screens.tap(fine, method);
        fine.findViewById(R.id.btnSubmit).performClick();
        Screens.settle();
        fine.findViewById(R.id.btnConfirm).performClick();
        Screens.settle();
    }

    @Test
    public void anAccountThatIsNoShipperRegistersAsATrialShipper() throws Exception {
        // A photo is placed on the device first, so the image picker has an entry to tap.
        DeviceImages.install();
        DeviceImages.takePhoto("portrait.jpg", Color.BLUE);
        MainActivity main = Screens.logIn("0912000333");
        DriverAuthActivity gate = Screens.open(main, DriverAuthActivity.class);
        Screens.drawn(gate, "Register as a trial driver");
        Screens.drawn(gate, "Dang Van Giang");

        // nothing typed: refused before anything is sent
        register(gate);
        assertEquals(gate.getString(R.string.activity_driverauth_registerTrial_validateErrorCitizen), ShadowToast.getTextOfLatestToast());
        // The call log shows the validation error stopped the request before it was sent.
        assertFalse(server().calls().contains("POST /v5.1/shippers/trial"));

        // The city picked here is the one the final check expects as cityId 50.
        gate.findViewById(R.id.tv_request_shipper_city).performClick();
        CityActivity cities = Screens.open(gate, CityActivity.class);
        Screens.tap(cities, "Ho Chi Minh");
        Screens.returnResult(cities, gate);
        Screens.drawn(gate, "Ho Chi Minh");

        gate.findViewById(R.id.rl_request_shipper_avatar_container).performClick();
        ImagePickerActivity picker = Screens.open(gate, ImagePickerActivity.class);
        Screens.tap(picker, "portrait.jpg");
        Screens.returnResult(picker, gate);

        EditText citizenNumber = gate.findViewById(R.id.edt_request_shipper_id);
        citizenNumber.setText("079090001234");  // the seeded driver's
        register(gate);
        // The duplicate number is refused with the error code 40004 inserted into the message.
        assertTrue(ShadowToast.showedToast(String.format(gate.getString(R.string.activity_driverauth_registerTrial_error_citizen_card_exist), 40004)));

        citizenNumber.setText("079090005678");
        register(gate);
        // The backend record now holds a trial shipper with the new number and the chosen city,
        // and the call log shows the portrait was uploaded.
        JsonObject shipper = server().shipper("0912000333");
        assertEquals("trial", shipper.get("type").getAsString());
        assertEquals("079090005678", shipper.get("citizenNumber").getAsString());
        assertEquals(50, shipper.get("cityId").getAsInt());
        assertTrue(server().calls().contains("POST /v1.2/upload/images"));
    }

    /**
     * Clicks register and lets the request and its answer finish before the test checks anything.
     */
    private static void register(DriverAuthActivity gate) throws InterruptedException {
        gate.findViewById(R.id.btn_request_shipper).performClick();
        Screens.settle();
    }

    /**
     * A new number is verified by a texted code, then given a password and a full name, which
     * activates the account.
     */
    @Test
    public void aNewNumberRegistersWithCodePasswordAndNameAndReachesTheMainScreen() throws Exception {
        IntroductionActivity intro = Screens.launch();
        LoginPhoneActivity code = Screens.askCode(intro, "0912999888");
        Screens.receiveTextedCode(code);

        // matching but shorter than six characters: Submit stays off
        ((EditText) code.findViewById(R.id.passwordInput)).setText("sec12");
        ((EditText) code.findViewById(R.id.confirmPasswordInput)).setText("sec12");
        assertFalse(code.findViewById(R.id.submitButton).isEnabled());
        ((EditText) code.findViewById(R.id.passwordInput)).setText("secret12");
        ((EditText) code.findViewById(R.id.confirmPasswordInput)).setText("secret12");
        code.findViewById(R.id.submitButton).performClick();
        Screens.settle();
        // The confirm dialog is a child fragment of a shown fragment, so each shown fragment's
        // child manager is searched for it before Confirm is pressed.
        for (Fragment shown : code.getSupportFragmentManager().getFragments()) {
            for (Fragment dialog : shown.getChildFragmentManager().getFragments()) {
                if (dialog instanceof ConfirmDialog2) {
                    dialog.getView().findViewById(R.id.btnConfirm).performClick();
                }
            }
        }
        Screens.settle();

        EditText name = code.findViewById(R.id.edt_name);
        name.setText("Hoa");  // a full name has more than one word
        code.findViewById(R.id.btn_submit).performClick();
        Screens.settle();
        // The name is refused before the activation call is sent. The assertion prints the call
        // log when it fails.
        assertFalse(server().calls().toString(), server().calls().contains("POST /v1.2/auth/register/account/activate"));
        name.setText("Le Thi Hoa");
        code.findViewById(R.id.btn_submit).performClick();
        Screens.settle();

        // The backend stores the full name and marks the account active.
        JsonObject profile = server().profile("0912999888");
        assertEquals("Le Thi Hoa", profile.getAsJsonObject("name").get("full").getAsString());
        assertEquals("active", profile.get("status").getAsString());
        Screens.returnResult(code, intro);
        Screens.open(intro, MainActivity.class);
    }

    @Test
    public void aDriverOnDutyOpensTheAppAndStaysOnDutyThenSwitchesOffAndOnAgain() throws Exception {
        // Both location permissions are granted before launch.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        IntroductionActivity intro = Screens.launch();
        // The duty flag is set on the backend before logging in, so the main screen's "On duty"
        // comes from the server's state.
        server().shipper("0912345678").addProperty("isOnline", true);
        LoginPhoneActivity code = Screens.askCode(intro, "0912345678");
        Screens.receiveTextedCode(code);
        Screens.returnResult(code, intro);
        MainActivity main = Screens.open(intro, MainActivity.class);

        Screens.drawn(main, "On duty");
        assertTrue(server().shipper("0912345678").get("isOnline").getAsBoolean());

        // Each click on the switch flips the backend flag and the label.
        main.findViewById(R.id.sw_status).performClick();
        Screens.settle();
        assertFalse(server().shipper("0912345678").get("isOnline").getAsBoolean());
        Screens.drawn(main, "Off duty");
        // the other tabs draw their bars in the duty state the switch set
        Screens.showTab(main, 2);
        // The status bar color follows the duty state on other tabs: gray when off duty and red
        // when on. The last check confirms the red color still holds back on the first tab.
        assertEquals(main.getColor(R.color.gray_9b), main.getWindow().getStatusBarColor());
        Screens.showTab(main, 0);

        main.findViewById(R.id.sw_status).performClick();
        Screens.settle();
        assertTrue(server().shipper("0912345678").get("isOnline").getAsBoolean());
        Screens.drawn(main, "On duty");
        Screens.showTab(main, 2);
        assertEquals(main.getColor(R.color.red_eo), main.getWindow().getStatusBarColor());
        Screens.showTab(main, 0);
        assertEquals(main.getColor(R.color.red_eo), main.getWindow().getStatusBarColor());
    }
}
