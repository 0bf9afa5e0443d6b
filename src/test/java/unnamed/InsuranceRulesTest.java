/*
 * Checks three insurance rules directly, with no server. The first is which view
 * InsuranceDetailPresenterImpl opens for a contract URL and status. The second is
 * ShipperInsurancePresenterImpl.canJoin on shipper JSON. The third is what an
 * InsuranceItemDelegate row shows and reports when tapped. Policies are written as JSON and parsed
 * with Gson, so their status goes through the same enum mapping a server answer would. Rows are
 * created and bound against the Robolectric application, and the tap callback is a Kotlin
 * Function1.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import lozi.loship_driver.model.ShipperModel;
import lozi.loship_driver.model.insurances.InsuranceDetail;
import lozi.loship_driver.model.insurances.InsuranceModel;
import lozi.loship_driver.model.insurances.InsuranceStatus;

import com.google.gson.Gson;

/**
 * Rules the insurance screens rest on: which contract a policy may show, when a shipper may buy a
 * VBI policy, and how each policy status reads in the list.
 */
@RunWith(RobolectricTestRunner.class)
public class InsuranceRulesTest {

    @Test
    public void aPendingPolicyHasNoContractToShow() {
        RecordingDetailView view = new RecordingDetailView();
        InsuranceDetailPresenterImpl presenter = new InsuranceDetailPresenterImpl(view);

        // PENDING gets the no-code error even with a PDF URL, and a URL of one space counts as no
        // URL.
        presenter.showContract(new InsuranceDetail("https://docs.example/contract/7.pdf", InsuranceStatus.PENDING));
        presenter.showContract(new InsuranceDetail(" ", InsuranceStatus.ACTIVE));
        // The match on the PDF extension ignores case and the query string, so this goes to the
        // PDF viewer.
        presenter.showContract(new InsuranceDetail("https://docs.example/contract/7.PDF?sig=1", InsuranceStatus.ACTIVE));
        // An expired policy still shows its contract, here through the web view because the URL
        // has no PDF extension.
        presenter.showContract(new InsuranceDetail("https://docs.example/contract/7", InsuranceStatus.EXPIRE));

        assertEquals(4, view.calls.size());
        assertEquals("noCode", view.calls.get(0));
        assertEquals("noCode", view.calls.get(1));
        assertEquals("pdf https://docs.example/contract/7.PDF?sig=1", view.calls.get(2));
        assertEquals("web https://docs.example/contract/7", view.calls.get(3));
    }

    @Test
    public void aShipperMayJoinOnlyWithAnAddressAndACitizenCard() {
        Gson gson = new Gson();
        // Both a non-blank fullAddress and a citizenNumber are required: a missing number fails,
        // and an address of one space counts as missing.
        assertTrue(ShipperInsurancePresenterImpl.canJoin(gson.fromJson("{\"fullAddress\":\"1 Le Loi\",\"citizenNumber\":\"123456789\"}", ShipperModel.class)));
        assertFalse(ShipperInsurancePresenterImpl.canJoin(gson.fromJson("{\"fullAddress\":\"1 Le Loi\"}", ShipperModel.class)));
        assertFalse(ShipperInsurancePresenterImpl.canJoin(gson.fromJson("{\"fullAddress\":\" \",\"citizenNumber\":\"123456789\"}", ShipperModel.class)));
        // A null shipper gives false rather than throwing.
        assertFalse(ShipperInsurancePresenterImpl.canJoin(null));
    }

    @Test
    public void eachPolicyStatusReadsAsItself() {
        assertEquals("Expired", statusText(InsuranceStatus.EXPIRE));
        assertEquals("Active", statusText(InsuranceStatus.ACTIVE));
        assertEquals("Expiring soon", statusText(InsuranceStatus.EXPIRE_SOON));
        assertEquals("Active soon", statusText(InsuranceStatus.ACTIVE_SOON));
        // A pending policy keeps a visible status view with empty text, as statusText asserts for
        // every status.
        assertEquals("", statusText(InsuranceStatus.PENDING));
    }

    @Test
    public void tappingAPolicyOpensItsOwnContract() {
        final List<Integer> opened = new ArrayList<>();
        InsuranceItemDelegate row = new InsuranceItemDelegate(policy(42, InsuranceStatus.ACTIVE), new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer id) {
                opened.add(id);
                return Unit.INSTANCE;
            }
        });
        InsuranceItemViewHolder holder = (InsuranceItemViewHolder) row.createViewHolder(RuntimeEnvironment.getApplication());
        row.bindViewHolder(holder);
        // The tap on the whole row must report the policy's own id, 42, exactly once.
        holder.itemView.performClick();
        assertEquals(1, opened.size());
        assertEquals(Integer.valueOf(42), opened.get(0));
    }

    private static InsuranceModel policy(int id, InsuranceStatus status) {
        // The status is written through Gson's own serialization of the enum, with its quotes
        // stripped, so any serialized name on the constants is honoured; a null status leaves the
        // field out.
        String json = "{\"id\":" + id + ",\"price\":120000,\"startAt\":\"2024-01-01T00:00:00.000Z\",\"endAt\":\"2025-01-01T00:00:00.000Z\""
                + (status != null ? ",\"status\":\"" + new Gson().toJson(status).replace("\"", "") + "\"" : "")
                + ",\"policyPackage\":{}}";
        return new Gson().fromJson(json, InsuranceModel.class);
    }

    private static String statusText(InsuranceStatus status) {
        InsuranceItemDelegate row = new InsuranceItemDelegate(policy(1, status), new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer id) {
                return Unit.INSTANCE;
            }
        });
        InsuranceItemViewHolder holder = (InsuranceItemViewHolder) row.createViewHolder(RuntimeEnvironment.getApplication());
        row.bindViewHolder(holder);
        // Every status, PENDING included, must leave the status view visible.
        assertEquals(View.VISIBLE, holder.getTvStatus().getVisibility());
        return holder.getTvStatus().getText().toString();
    }

    /**
     * Each callback is recorded as a tagged string: openInsuranceWeb as "pdf" and
     * openInsuranceDetail as "web", which are the tags the contract test expects.
     */
    static final class RecordingDetailView implements InsuranceDetailView {
        final List<String> calls = new ArrayList<>();

        @Override
        public void showNoCodeError() {
            calls.add("noCode");
        }

        @Override
        public void openInsuranceWeb(String url) {
            calls.add("pdf " + url);
        }

        @Override
        public void openInsuranceDetail(String url) {
            calls.add("web " + url);
        }
    }
}
