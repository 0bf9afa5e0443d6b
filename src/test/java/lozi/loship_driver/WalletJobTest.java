/*
 * Runs the wallet jobs end to end against StandInServer's backend, starting from a logged-in
 * driver's main screen. Each test drives the screens through Screens and taps views by their text.
 * It then checks both what is drawn and what the backend recorded: wallet fields, payment and
 * order records, bank accounts and the calls made. The payment apps are simulated in Robolectric
 * as follows. ZaloPay's result is fed back through receiveResult. The ePay gateway's redirects go
 * straight to the WebView's client. MoMo's answer comes from PaymentSdk, which cancels unless a
 * result is set for the next call.
 */
package lozi.loship_driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import lozi.loship_driver.screens.add_money.AddMoneyActivity;
import lozi.loship_driver.screens.advance.activity.AdvanceActivity;
import lozi.loship_driver.screens.driverauth.DriverAuthActivity;
import lozi.loship_driver.screens.driverauth.lock.lock_fine.LockFineActivity;
import lozi.loship_driver.screens.earnings.EarningActivity;
import lozi.loship_driver.screens.main.activity.MainActivity;
import lozi.loship_driver.screens.withdraw.activity.WithdrawingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;
import standin.StandInServer;
import unnamed.PaymentUrls;
import vn.momo.momo_partner.PaymentSdk;

/**
 * The wallet jobs from the launcher: earnings (job 13), topping up through ZaloPay or ePay (job 14),
 * withdrawing in cash and to a bank account (job 15), a cash advance (job 16) and a fine paid
 * through MoMo (job 20). The payment apps answer as a driver who closes them: cancelled.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WalletJobTest {

    /**
     * The seeded driver used by most tests; its wallet shows 490,000 đ when the Wallet tab loads.
     */
    private static final String DRIVER = "0912345678";

    private static Backend server() {
        return StandInServer.backend();
    }

    /**
     * Logs in from the launcher, shows the third page (index 2, Wallet), and fails unless the
     * loaded balance is drawn.
     */
    private static MainActivity walletTab() throws Exception {
        MainActivity main = Screens.logIn(DRIVER);
        Screens.showTab(main, 2);
        Screens.drawn(main, "490,000 đ");
        return main;
    }

    /**
     * Combines the backend's wallet fields the way the app's balance adds up. For example, 490,000
     * with an advance of 500,000 gives 490,000 - 500,000 = -10,000.
     */
    private static double balance(String phone) {
        JsonObject wallet = server().wallet(phone);
        return wallet.get("income").getAsDouble() + wallet.get("loziDebt").getAsDouble() + wallet.get("bonus").getAsDouble()
                - wallet.get("advance").getAsDouble() + wallet.get("overbalance").getAsDouble();
    }

    @Test
    public void earningsOfADayAndOfAWeekAreTheSumsOfTheDriversTransactions() throws Exception {
        MainActivity main = walletTab();
        Screens.tap(main, "Income and statistics");
        EarningActivity earnings = Screens.open(main, EarningActivity.class);

        // the day of the seeded delivery, picked as a driver does (no later day than today can be)
        earnings.findViewById(R.id.btnDate).performClick();
        // The date button opens a DatePickerDialog, taken here as the latest dialog shown.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 11 is the twelfth month.
        picker.updateDate(2026, 11, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
        // One seeded delivery that day: 18,000 ₫ earned, no bonus, 1 point and 1 km.
        assertEquals("18,000 ₫", text(earnings, R.id.tvMoney));
        assertEquals("0 ₫", text(earnings, R.id.tvBonusMoney));
        assertEquals("1", text(earnings, R.id.tvPoint));
        assertEquals("1 km", text(earnings, R.id.tvTotalKm));

        // that week, Monday 14/12 to Sunday 20/12: two deliveries, one with a bonus
        ((TabLayout) earnings.findViewById(R.id.tabEarn)).getTabAt(1).select();
        TextView week = earnings.findViewById(R.id.tvWeek);
        // Previous is pressed until the label shows the wanted week. The 600-press cap stops the
        // loop if the week never appears, and the assertions below then fail.
        for (int back = 0; !week.getText().toString().contains("14/12 - 20/12") && back < 600; back++) {
            earnings.findViewById(R.id.btnBefore).performClick();
        }
        Screens.settle();
        // The week's total is shipping plus bonus: 43,000 + 5,000 = 48,000 ₫.
        assertEquals("48,000 ₫", text(earnings, R.id.tvMoney));
        assertEquals("43,000 ₫", text(earnings, R.id.tvShipMoney));
        assertEquals("5,000 ₫", text(earnings, R.id.tvBonusMoney));
        assertEquals("2", text(earnings, R.id.tvPoint));

        // the week and both arrows have room: Next after Previous comes back to that week's figure
        Screens.tap(earnings, "Previous");
        assertEquals("0 ₫", text(earnings, R.id.tvMoney));
        Screens.tap(earnings, "Next");
        Screens.drawn(earnings, "14/12 - 20/12");
        assertEquals("48,000 ₫", text(earnings, R.id.tvMoney));
    }

    /**
     * Fails with a ClassCastException if the id is not a TextView, and with a NullPointerException
     * if it is not in the activity.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aTopUpCancelledInZaloPayOrUnpaidOnTheEPayPageLeavesTheWalletAsItWasAPaidOneReloadsIt() throws Exception {
        PackageInfo zaloPay = new PackageInfo();
        zaloPay.packageName = "vn.com.vng.zalopay";
        // Registers a package by ZaloPay's name with Robolectric's package manager, so lookups for
        // that package find it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(zaloPay);
        MainActivity main = walletTab();
        main.findViewById(R.id.btnAddMoney).performClick();
        AddMoneyActivity addMoney = Screens.open(main, AddMoneyActivity.class);
        Screens.tap(addMoney, "1,000,000 đ");
        visible(addMoney, R.id.btnJoin).performClick();
        Screens.settle();
        Screens.tap(addMoney, "ZaloPay app");
        visible(addMoney, R.id.btnSubmit).performClick();
        Screens.settle();

        // the review: the chosen method by name, the amount, its fee and the total
        Screens.drawn(addMoney, "ZaloPay app");
        Screens.drawn(addMoney, "2,000 đ");
        // The total adds the method's fee to the amount: 1,000,000 + 2,000 = 1,002,000 đ.
        assertEquals("1,002,000 đ", text(addMoney, R.id.tvTotal));
        visible(addMoney, R.id.btnJoin).performClick();
        Screens.settle();

        // The backend's first ZaloPay record for the driver is the one just made; its amount must
        // equal the total charged, fee included.
        JsonObject payment = server().records(DRIVER, "zaloPayPayments").get(0).getAsJsonObject();
        assertEquals(1002000, payment.get("amount").getAsDouble(), 0.001);
        // The app starts ZaloPay for a result. The intent must name ZaloPay's package and carry
        // the transaction token the server issued in its data.
        Intent toZaloPay = shadowOf(addMoney).getNextStartedActivityForResult().intent;
        assertEquals("vn.com.vng.zalopay", toZaloPay.getPackage());
        assertTrue(toZaloPay.getDataString(), toZaloPay.getDataString().contains("zptranstoken=" + payment.get("zpTransToken").getAsString()));

        // Answers as ZaloPay closed by the driver; the app must show its payment error and stay
        // open with the wallet unchanged.
        shadowOf(addMoney).receiveResult(toZaloPay, Activity.RESULT_CANCELED, null);
        Screens.settle();
        assertEquals(addMoney.getString(R.string.dialog_error_payment), dialogMessage(addMoney));
        assertFalse(addMoney.isFinishing());
        assertEquals("unpaid", payment.get("status").getAsString());
        assertEquals(490000, balance(DRIVER), 0.001);

        // back to the methods, ePay: the gateway's ePay page for the transaction the server made, left unpaid
        Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Back").performClick();
        addMoney.onBackPressed();
        Screens.settle();
        Screens.tap(addMoney, "ATM card (ePay)");
        visible(addMoney, R.id.btnSubmit).performClick();
        Screens.settle();
        // ePay's fee here is 1,500 đ, giving 1,001,500 đ.
        assertEquals("1,001,500 đ", text(addMoney, R.id.tvTotal));
        visible(addMoney, R.id.btnJoin).performClick();
        Screens.settle();
        JsonObject order = server().records(DRIVER, "depositOrders").get(0).getAsJsonObject();
        // The WebView must load the ePay page for the apptransid of the deposit order the server
        // recorded.
        assertEquals(PaymentUrls.EPAY_PAGE + order.get("apptransid").getAsString(),
                shadowOf((WebView) visible(addMoney, R.id.webView)).getLastLoadedUrl());

        // the gateway's return page says not paid: back on the review, the overlay gone
        returnPage(addMoney, "0");
        assertFalse(addMoney.isFinishing());
        assertEquals("1,001,500 đ", text(addMoney, R.id.tvTotal));
        // last returns null when no visible loading overlay is left anywhere in the window.
        assertNull(last(addMoney.getWindow().getDecorView(), R.id.viewLoading));
        assertEquals(490000, balance(DRIVER), 0.001);

        // Pay again, and this time the page says paid: the top-up closes and the Wallet tab reloads the wallet
        visible(addMoney, R.id.btnJoin).performClick();
        Screens.settle();
        // Wallet loads are counted before the paid return, so exactly one more load proves the
        // Wallet tab reloaded after the result came back.
        int walletLoads = java.util.Collections.frequency(server().calls(), "GET /v5.1/shippers/me/wallet");
        returnPage(addMoney, "1");
        assertEquals(Activity.RESULT_OK, shadowOf(addMoney).getResultCode());
        Screens.returnResult(addMoney, main);
        assertEquals(walletLoads + 1, java.util.Collections.frequency(server().calls(), "GET /v5.1/shippers/me/wallet"));
    }

    /** The gateway ends its page on the return page with the given status. */
    private static void returnPage(Activity activity, String status) throws InterruptedException {
        WebView page = (WebView) visible(activity, R.id.webView);
        // Calls the page's WebViewClient directly with the return URL, as if the gateway had
        // redirected there; the status query value is what the app reads.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, PaymentUrls.RETURN_PAGE + "?status=" + status);
        Screens.settle();
    }

    /** The last shown view with this id (the screens stack their fragments in one container). */
    private static View visible(Activity activity, int id) {
        // The match is the last visible one in tree order, so a fragment stacked on top wins over
        // the one beneath it.
        View found = last(activity.getWindow().getDecorView(), id);
        assertNotNull(found);
        return found;
    }

    /**
     * Walks depth-first, and a later match replaces an earlier one. Only the view's own visibility
     * is checked, so children of a hidden parent are still searched.
     */
    private static View last(View view, int id) {
        View found = view.getId() == id && view.getVisibility() == View.VISIBLE ? view : null;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View inner = last(((android.view.ViewGroup) view).getChildAt(i), id);
                found = inner != null ? inner : found;
            }
        }
        return found;
    }

    /** The message of the dialog fragment the screen shows. */
    private static String dialogMessage(FragmentActivity activity) {
        // Takes the latest dialog Robolectric saw; its tvContent view holds the message, and a
        // missing view there throws a NullPointerException.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(R.id.tvContent);
        return message.getText().toString();
    }

    @Test
    public void aCashWithdrawalLowersTheBalanceAndTheWalletShowsItOpenASecondIsRefused() throws Exception {
        MainActivity main = walletTab();
        Screens.tap(main, "Withdraw money");
        WithdrawingActivity withdraw = Screens.open(main, WithdrawingActivity.class);
        // a second tap on the row before the screen showed opens a second one, which is used below
        Intent again = withdraw.getIntent();
        Screens.drawn(withdraw, "In cash at the office");
        // The whole 490,000 đ balance cannot be withdrawn; 390,000 đ is offered in cash, leaving
        // 100,000.
        Screens.drawn(withdraw, "390,000 đ");
        withdraw.findViewById(R.id.btn_confirm_advance).performClick();
        Screens.settle();

        assertEquals(100000, balance(DRIVER), 0.001);
        Screens.returnResult(withdraw, main);
        Screens.drawn(main, "Being checked");
        Screens.drawn(main, "You asked to withdraw 390,000 đ.");
        Screens.drawn(main, "In cash at the office");

        // Built after the withdrawal, this screen loads the lowered balance and must refuse it.
        WithdrawingActivity second = Robolectric.buildActivity(WithdrawingActivity.class, again).setup().get();
        Screens.settle();
        Screens.drawn(second, "The amount is too low to withdraw.");
        second.findViewById(R.id.btn_confirm_advance).performClick();
        Screens.settle();
        assertFalse(second.isFinishing());
        // Only the first screen's confirm reached the server; the refused one made no second
        // withdraw call.
        assertEquals(1, java.util.Collections.frequency(server().calls(), "POST /v5.1/shippers/me/withdraw"));
        assertEquals(100000, balance(DRIVER), 0.001);
    }

    @Test
    public void aBankAccountIsAddedOnTheWithdrawScreenAndTheWithdrawalGoesToIt() throws Exception {
        MainActivity main = walletTab();
        Screens.tap(main, "Withdraw money");
        WithdrawingActivity withdraw = Screens.open(main, WithdrawingActivity.class);

        visible(withdraw, R.id.tvAddAccount).performClick();
        Screens.settle();
        visible(withdraw, R.id.tvBank).performClick();
        Screens.settle();
        ListView banks = (ListView) visible(withdraw, R.id.listBanks);
        // The first bank in the list is picked; the backend must record it as Vietcombank with the
        // entered number and name.
        shadowOf(banks).performItemClick(0);
        Screens.settle();
        ((EditText) visible(withdraw, R.id.edtCardNumber)).setText("0071000123456");
        ((EditText) visible(withdraw, R.id.edtName)).setText("Nguyen Van An");
        Screens.settle();
        visible(withdraw, R.id.btnConfirm).performClick();
        Screens.settle();
        JsonArray accounts = server().records(DRIVER, "bankAccounts");
        assertEquals(1, accounts.size());
        assertEquals("Vietcombank", accounts.get(0).getAsJsonObject().getAsJsonObject("bank").get("name").getAsString());

        // back on the withdraw screen: refreshed, the account is there and the bank chosen as the way
        withdraw.findViewById(R.id.img_refresh).performClick();
        Screens.settle();
        Screens.drawn(withdraw, "0071000123456");
        Screens.tap(withdraw, "In cash at the office");
        Dialog methods = ShadowDialog.getLatestDialog();
        View toBank = Screens.find(methods.getWindow().getDecorView(), "To your bank account");
        // The dialog's text view may not listen for taps, so the walk climbs to the nearest parent
        // that does, as a finger would.
        while (!toBank.hasOnClickListeners()) {
            toBank = (View) toBank.getParent();
        }
        toBank.performClick();
        Screens.settle();
        // Withdrawing to a bank shows a 3,300 đ fee, while the same 390,000 đ is deducted from the
        // balance.
        Screens.drawn(withdraw, "3,300 đ");
        withdraw.findViewById(R.id.btn_confirm_advance).performClick();
        Screens.settle();

        Screens.returnResult(withdraw, main);
        Screens.drawn(main, "To your bank account");
        Screens.drawn(main, "You asked to withdraw 390,000 đ.");
        assertEquals(100000, balance(DRIVER), 0.001);
    }

    @Test
    public void anAdvanceTakenFromTheWalletCardIsRecordedAndOneOverTheLimitIsRefused() throws Exception {
        MainActivity main = walletTab();
        Screens.tap(main, "Cash advance");
        AdvanceActivity advance = Screens.open(main, AdvanceActivity.class);
        Screens.tap(advance, "1,000,000 đ");
        visible(advance, R.id.btn_confirm_advance).performClick();
        Screens.settle();
        assertFalse(advance.isFinishing());
        // A 1,000,000 đ advance is over the driver's limit: the screen stays open and the
        // backend's advance field stays 0.
        assertEquals(0, server().wallet(DRIVER).get("advance").getAsDouble(), 0.001);

        Screens.tap(advance, "Back");
        Screens.tap(advance, "500,000 đ");
        visible(advance, R.id.btn_confirm_advance).performClick();
        Screens.settle();
        assertEquals(500000, server().wallet(DRIVER).get("advance").getAsDouble(), 0.001);
        Screens.returnResult(advance, main);
        Screens.drawn(main, "500,000 đ");
        // The 500,000 đ advance is subtracted from the balance: 490,000 - 500,000 = -10,000.
        assertEquals(-10000, balance(DRIVER), 0.001);
    }

    @Test
    public void aLockedDriversFineByMomoCancelledKeepsTheLockAndPaidWithMomosTokenLiftsIt() throws Exception {
        // This seeded driver is locked with a fine to pay, so the main screen at once starts the
        // gate screen.
        MainActivity main = Screens.logIn("0912000222");
        DriverAuthActivity gate = Screens.open(main, DriverAuthActivity.class);
        Screens.tap(gate, "Pay the fine");
        LockFineActivity fine = Screens.open(gate, LockFineActivity.class);
        Screens.tap(fine, "Shipper wallet");
        Screens.tap(fine, "MoMo wallet");
        visible(fine, R.id.btnSubmit).performClick();
        Screens.settle();

        Screens.drawn(fine, "MoMo wallet");
        Screens.drawn(fine, "3,000 đ");
        // The MoMo total is the fine plus a 3,000 đ fee: 53,000 đ.
        assertEquals("53,000 đ", text(fine, R.id.tvTotal));
        fine.findViewById(R.id.btnConfirm).performClick();
        Screens.settle();

        // PaymentSdk keeps the last request it was handed; its amount must be the full total, fee
        // included.
        assertEquals(53000.0, (Double) PaymentSdk.getInstance().lastRequest.get("amount"), 0.001);
        assertFalse(fine.isFinishing());
        assertTrue(server().shipper("0912000222").get("lockPayFine").getAsBoolean());
        assertFalse(server().calls().contains("POST /v5.1/shippers/me/fine/paid-by-momo-app"));

        // again, and MoMo hands back a payment token this time: the fine is paid and the lock lifted
        PaymentSdk.setNextResultForTests(Activity.RESULT_OK, new Intent().putExtra("status", 0)
                .putExtra("data", "momo-token-1").putExtra("phonenumber", "0912000222"));
        fine.findViewById(R.id.btnConfirm).performClick();
        Screens.settle();
        assertEquals(fine.getString(R.string.fine_success), ShadowToast.getTextOfLatestToast());
        assertFalse(server().shipper("0912000222").get("lockPayFine").getAsBoolean());
        // After the fine is paid, this driver's combined wallet fields must add up to 80,000.
        assertEquals(80000, balance("0912000222"), 0.001);
    }
}
