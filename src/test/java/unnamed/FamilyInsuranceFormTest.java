/*
 * Tests InsuranceInputPresenter with a recording view and a virtual clock. The presenter hands its
 * input fields to the view; the test types into each field by calling its text watcher and then
 * advancing the clock one second. Calling presenter.showLoading after the fields are filled sends
 * a valid form to submitFamilyRequest, while an invalid form adds an error message and submits
 * nothing. Rx's computation scheduler is swapped for the TestScheduler and the main thread for
 * trampoline, so delayed input work runs only when the clock moves, and its results arrive at
 * once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.text.SpannableStringBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import lozi.loship_driver.R;
import lozi.loship_driver.model.InputViewModel;
import lozi.loship_driver.model.insurances.OwnerFamilyRequest;

/**
 * Buying a VBI policy for a family member: the form is sent on only with a name, a 10- or 11-digit
 * phone, a number plate and an address; the email may be left out but must be valid when given.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyInsuranceFormTest {

    /**
     * Virtual time: work on the computation scheduler waits until advanceTimeBy moves this clock.
     */
    private final TestScheduler clock = new TestScheduler();
    private RecordingForm form;
    private InsuranceInputPresenter presenter;

    @Before
    public void setUp() {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // Main-thread work runs at once on the calling thread, so the view's records are in place
        // right after each call.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        form = new RecordingForm();
        presenter = new InsuranceInputPresenter(form);
        presenter.hideLoading();
    }

    @After
    public void tearDown() {
        // Restores the default schedulers so later tests do not run on the virtual clock.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private void type(int field, String text) {
        // Calls the field's own watcher instead of an EditText; inputs is set only once the
        // presenter has called showInputs, which the constructor must have done.
        form.inputs.get(field).getWatcher().afterTextChanged(new SpannableStringBuilder(text));
        // One second of virtual time lets any delay on the input run before the next field is
        // typed.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
    }

    /**
     * Fields 0 to 4 are name, phone, plate, address and email, the same order as the expected
     * errors.
     */
    private void fill(String name, String phone, String plate, String address, String email) {
        type(0, name);
        type(1, phone);
        type(2, plate);
        type(3, address);
        type(4, email);
    }

    private String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void aCompleteFormIsSentWithoutAnEmail() {
        fill("Tran Thi B", "0901234567", "59FA-123.05", "12 Nguyen Trai", "");
        // Triggers the check of the filled form.
        presenter.showLoading();

        assertEquals(new ArrayList<String>(), form.errors);
        OwnerFamilyRequest owner = form.submitted;
        assertEquals("Tran Thi B", owner.getName());
        assertEquals("0901234567", owner.getPhone());
        assertEquals("59FA-123.05", owner.getNumberPlate());
        assertEquals("12 Nguyen Trai", owner.getAddress());
    }

    @Test
    public void eachMissingOrBadFieldIsNamedAndNothingIsSent() {
        // Five fills, each with one fault: a blank name, a nine-digit phone, no plate, no address,
        // and a malformed email. Each is checked before the next, and every fill retypes all five
        // fields, so only one fault is present at a time.
        fill("   ", "0901234567", "59FA-123.05", "12 Nguyen Trai", "");
        presenter.showLoading();
        fill("Tran Thi B", "090123456", "59FA-123.05", "12 Nguyen Trai", "");
        presenter.showLoading();
        fill("Tran Thi B", "0901234567", "", "12 Nguyen Trai", "");
        presenter.showLoading();
        fill("Tran Thi B", "0901234567", "59FA-123.05", "", "");
        presenter.showLoading();
        fill("Tran Thi B", "0901234567", "59FA-123.05", "12 Nguyen Trai", "not-an-email");
        presenter.showLoading();

        assertNull(form.submitted);
        // One error per bad fill, in the same order, shows each fault is named by itself and none
        // stops the next check.
        assertEquals(java.util.Arrays.asList(text(R.string.insurance_name_error), text(R.string.insurance_phone_error_pattern),
                text(R.string.insurance_moto_error), text(R.string.insurance_address_error), text(R.string.insurance_email_error)), form.errors);
    }

    static final class RecordingForm implements InsuranceView2 {
        List<InputViewModel> inputs;
        final List<String> errors = new ArrayList<>();
        /**
         * Stays null unless the presenter submits.
         */
        OwnerFamilyRequest submitted;

        @Override
        public void showInputs(List<InputViewModel> inputList) {
            inputs = inputList;
        }

        @Override
        public void showError(String error) {
            errors.add(error);
        }

        @Override
        public void submitFamilyRequest(OwnerFamilyRequest ownerFamily) {
            submitted = ownerFamily;
        }
    }
}
