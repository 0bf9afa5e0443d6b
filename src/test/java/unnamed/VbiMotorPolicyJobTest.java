package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.DriverSession.settle;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_driver.R;
import lozi.loship_driver.model.insurances.InsuranceModel;
import lozi.loship_driver.screens.insurances.InsuranceActivity;
import lozi.loship_driver.screens.insurances.vbi.list.detail.InsuranceDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 19 (VBI motor insurance): the Wallet's insurance row opens the VBI list, which shows the
 * driver's motor policies from the server; tapping one opens its contract as a web page.
 */
@RunWith(RobolectricTestRunner.class)
public class VbiMotorPolicyJobTest {

    @After
    public void forgetTheSession() throws Exception {
        DriverSession.forgetUseCases();
    }

    private static List<InsuranceModel> policiesShown(InsuranceVbiListFragment list) {
        List<InsuranceModel> policies = new ArrayList<>();
        for (Object item : list.adapter.getChanges().items) {
            if (item instanceof InsuranceItem2) {
                policies.add(((InsuranceItem2) item).insurance);
            }
        }
        return policies;
    }

    @Test
    public void theDriverOpensAMotorPolicyFromTheVbiListAndReadsItsContract() throws Exception {
        DriverSession.open(DriverSession.DRIVER);
        Intent open = InsuranceActivity.createOpenVibIntent(Robolectric.buildActivity(Activity.class).get());
        InsuranceActivity insurance = Robolectric.buildActivity(InsuranceActivity.class, open).setup().get();
        InsuranceVbiListFragment list = (InsuranceVbiListFragment) insurance.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        settle(() -> !policiesShown(list).isEmpty());

        List<InsuranceModel> policies = policiesShown(list);
        assertEquals(1, policies.size());
        assertEquals(71, policies.get(0).getId());

        list.openPolicy(policies.get(0).getId());
        Intent detail = shadowOf(insurance).getNextStartedActivity();
        assertEquals(InsuranceDetailActivity.class.getName(), detail.getComponent().getClassName());
        final List<String> contract = new ArrayList<>();
        new InsurancePresenter(new WebPageView() {
            @Override public void openUrl(String url) { contract.add(url); }
            @Override public void close() { contract.add("closed"); }
        }).loadInsuranceDetail(detail.getExtras().getInt("PACKAGE_INSURANCE_ID"));
        settle(() -> !contract.isEmpty());

        assertEquals(List.of("https://policy.example/vbi-motor/contracts/71.pdf"), contract);
    }
}
