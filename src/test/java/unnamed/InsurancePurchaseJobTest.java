package unnamed;

import static lozi.loship_driver.Screens.drawn;
import static lozi.loship_driver.Screens.find;
import static lozi.loship_driver.Screens.logIn;
import static lozi.loship_driver.Screens.open;
import static lozi.loship_driver.Screens.settle;
import static lozi.loship_driver.Screens.showTab;
import static lozi.loship_driver.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.gson.JsonArray;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import lozi.loship_driver.R;
import lozi.loship_driver.screens.insurances.InsuranceActivity;
import lozi.loship_driver.screens.insurances.list.detail.InsuranceDetailActivity;
import lozi.loship_driver.screens.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import standin.Backend;
import standin.StandInServer;

/**
 * Insurance (job 19) through the screens, from the launcher: the wallet tab's insurance row shows the
 * packages the server offers; the Igloo package bought from the wallet shows active and opens its
 * contract; the VBI motor policy is bought as itself, joins the VBI list and shows its contract page; a
 * wallet app's cancelled answer or an unpaid ePay page buys nothing.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class InsurancePurchaseJobTest {

    private static final String DRIVER = "0912345678";

    private MainActivity main;

    /** Logged in from the launcher, the wallet tab, a tap on its insurance row's text: the insurance screen. */
    private InsuranceActivity fromTheWallet(String text) throws InterruptedException {
        main = logIn(DRIVER);
        showTab(main, 2);
        drawn(main, "120,000 đ\n66,000 đ");
        tap(main, text);
        return open(main, InsuranceActivity.class);
    }

    /** The step on top: each step of the insurance screen is a fragment laid over the last. */
    private static View onTop(Activity insurance) {
        ViewGroup container = insurance.findViewById(R.id.fragment_container);
        return container.getChildAt(container.getChildCount() - 1);
    }

    private static void click(Activity insurance, int id) throws InterruptedException {
        onTop(insurance).findViewById(id).performClick();
        settle();
    }

    /** The package on offer, its terms agreed to, Join: the purchase review. */
    private static void review(Activity insurance) throws InterruptedException {
        click(insurance, R.id.btnBuy);
        ((CheckBox) onTop(insurance).findViewById(R.id.checkBox)).setChecked(true);
        click(insurance, R.id.btnJoin);
    }

    private static String total(Activity insurance) {
        return ((TextView) onTop(insurance).findViewById(R.id.tvTotal)).getText().toString();
    }

    @Test
    public void theIglooPackageBoughtFromTheWalletShowsActiveAndOpensItsContract() throws Exception {
        InsuranceActivity insurance = fromTheWallet("Insurance");
        review(insurance);
        assertEquals("120,000 đ", total(insurance));
        click(insurance, R.id.btnJoin);

        Backend server = StandInServer.backend();
        assertEquals(0, server.wallet(DRIVER).get("overbalance").getAsDouble(), 0.001);
        tap(insurance, "Active");
        InsuranceDetailActivity contract = open(insurance, InsuranceDetailActivity.class);
        PDFView pdf = contract.findViewById(R.id.pdfView);
        String file = new String(Files.readAllBytes(pdf.file.toPath()), StandardCharsets.US_ASCII);
        assertTrue(file.startsWith("%PDF-"));
        assertTrue(file, file.contains("Contract " + server.policies(DRIVER, "policies").get(0).getAsJsonObject().get("id") + ": Delivery failure cover"));
    }

    @Test
    public void theVbiPolicyIsBoughtAsItselfAndJoinsTheVbiList() throws Exception {
        InsuranceActivity insurance = fromTheWallet("Buy insurance");
        drawn(insurance, "Policy #71");
        review(insurance);
        assertEquals("66,000 đ", total(insurance));
        click(insurance, R.id.btnJoin);

        drawn(main, "424,000 đ");
        assertEquals(0, StandInServer.backend().policies(DRIVER, "policies").size());
        tap(insurance, "Policy #72");
        Activity contract = open(insurance, lozi.loship_driver.screens.insurances.vbi.list.detail.InsuranceDetailActivity.class);
        String page = shadowOf((WebView) contract.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals("https://policy.example/vbi-motor/contracts/72.html", page);
        assertTrue(new String(new URL(page).openStream().readAllBytes(), StandardCharsets.UTF_8).contains("<p>Contract 72: "));
    }

    @Test
    public void aPolicyPaymentTheWalletAppCancelsBuysNothing() throws Exception {
        InsuranceActivity insurance = fromTheWallet("Insurance");
        review(insurance);

        // MoMo answers cancelled: the review stays, with the MoMo fee in the total
        tap(insurance, "Shipper wallet");
        assertNotNull(find(onTop(insurance), "Shipper wallet"));
        tap(insurance, "MoMo wallet");
        click(insurance, R.id.btnSubmit);
        click(insurance, R.id.btnJoin);
        assertEquals("123,000 đ", total(insurance));

        // ZaloPay: the server's order waits for the wallet app, which answers cancelled
        PackageInfo zaloPay = new PackageInfo();
        zaloPay.packageName = "vn.com.vng.zalopay";
        shadowOf(insurance.getPackageManager()).installPackage(zaloPay);
        tap(insurance, "MoMo wallet");
        tap(insurance, "ZaloPay app");
        click(insurance, R.id.btnSubmit);
        click(insurance, R.id.btnJoin);
        ShadowActivity.IntentForResult pay = shadowOf(insurance).getNextStartedActivityForResult();
        assertEquals("vn.com.vng.zalopay", pay.intent.getPackage());
        shadowOf(insurance).receiveResult(pay.intent, Activity.RESULT_CANCELED, null);
        settle();
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "The payment did not go through"));

        // ePay: the gateway's page for the server's order, left unpaid
        tap(insurance, "ZaloPay app");
        tap(insurance, "ATM card (ePay)");
        click(insurance, R.id.btnSubmit);
        click(insurance, R.id.btnJoin);
        Backend server = StandInServer.backend();
        JsonArray orders = server.records(DRIVER, "policyOrders");
        assertEquals(PaymentUrls.EPAY_PAGE + orders.get(orders.size() - 1).getAsJsonObject().get("apptransid").getAsString(),
                shadowOf((WebView) onTop(insurance).findViewById(R.id.webView)).getLastLoadedUrl());
        assertTrue(server.calls().contains("POST /v5.1/shippers/me/policy/paid-by-zalo-app"));
        assertFalse(server.calls().contains("POST /v5.1/shippers/me/policy/paid-by-momo-app"));
        assertEquals(0, server.policies(DRIVER, "policies").size());
        assertEquals(120_000, server.wallet(DRIVER).get("overbalance").getAsDouble(), 0.001);

        // the ePay chosen for Igloo is the VBI review's method too: its page for the VBI policy's order
        insurance.finish();
        tap(main, "Buy insurance");
        InsuranceActivity vbi = open(main, InsuranceActivity.class);
        review(vbi);
        assertEquals("67,500 đ", total(vbi));
        click(vbi, R.id.btnJoin);
        assertEquals(21, orders.get(orders.size() - 1).getAsJsonObject().get("registerPackageId").getAsInt());
        assertEquals(PaymentUrls.EPAY_PAGE + orders.get(orders.size() - 1).getAsJsonObject().get("apptransid").getAsString(),
                shadowOf((WebView) onTop(vbi).findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals(1, server.policies(DRIVER, "vbiPolicies").size());
    }
}
