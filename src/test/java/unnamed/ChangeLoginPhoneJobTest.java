/*
 * Runs the phone change through ChangePhoneNumberActivity. The VerifyPasswordFragment in
 * R.id.container is submitted first with a wrong password, then a correct one, after which the
 * container holds a RegisterFragment for the texted code. The code is read from the server's text
 * outbox and typed in. Success is checked on the server: the shipper is found by the new number
 * and no longer by the old one, and the profile carries the new number. The profile is saved to
 * preferences before the activity is built so the screen starts with the driver's data.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static unnamed.DriverSession.settle;

import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

import lozi.loship_driver.R;
import lozi.loship_driver.model.ProfileModel;
import lozi.loship_driver.screens.profile.change_phone_number.ChangePhoneNumberActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.Backend;

/**
 * Job 23 (change the login phone): the driver gives the new number and the password (a wrong
 * password is refused with its warning), then types the code texted to the new number; the
 * account's login moves to the new number.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeLoginPhoneJobTest {

    /**
     * Differs from DriverSession.DRIVER, so the lookup by the old number can be shown to fail
     * afterwards.
     */
    private static final String NEW_PHONE = "0912999888";

    @After
    public void forgetTheSession() throws Exception {
        DriverSession.forgetUseCases();
    }

    /**
     * Fills both fields, waits past the form's typing check, then clicks submit; used for both the
     * wrong and the correct password.
     */
    private static void submit(VerifyPasswordFragment form, String phone, String password) throws InterruptedException {
        ((EditText) form.getView().findViewById(R.id.edtPhoneNumber)).setText(phone);
        ((EditText) form.getView().findViewById(R.id.edtPassword)).setText(password);
        // the form checks what was typed once typing stops (300 ms), then enables the button
        long typed = System.currentTimeMillis();
        // 600 ms is twice the 300 ms pause, and settle idles the main looper every 10 ms meanwhile
        // so the delayed check runs.
        settle(() -> System.currentTimeMillis() - typed > 600);
        form.getView().findViewById(R.id.btnSubmit).performClick();
    }

    @Test
    public void theDriverMovesTheLoginToANewNumberWithThePasswordAndATextedCode() throws Exception {
        Backend server = DriverSession.open(DriverSession.DRIVER);
        LoshipPreferences.requireInstance().saveUserProfile(new Gson().fromJson(server.profile(DriverSession.DRIVER), ProfileModel.class));
        ChangePhoneNumberActivity screen = Robolectric.buildActivity(ChangePhoneNumberActivity.class).setup().get();
        VerifyPasswordFragment form = (VerifyPasswordFragment) screen.getSupportFragmentManager().findFragmentById(R.id.container);

        submit(form, NEW_PHONE, "wrong-pass1");
        // warningText starts empty, so any text means the refusal has arrived.
        settle(() -> !form.warningText.isEmpty());
        assertEquals(screen.getString(R.string.error_pass_is_wrong), form.warningText.trim());

        submit(form, NEW_PHONE, "secret123");
        settle(() -> screen.getSupportFragmentManager().findFragmentById(R.id.container) instanceof RegisterFragment);
        RegisterFragment code = (RegisterFragment) screen.getSupportFragmentManager().findFragmentById(R.id.container);
        // Matches " " + NEW_PHONE, so the wait ends only once a text for the new number is in the
        // outbox, not an earlier login text.
        settle(() -> server.outbox().stream().anyMatch(text -> text.contains(" " + NEW_PHONE)));
        List<String> texts = server.outbox();
        // The latest text is taken as the one sent to the new number.
        String sent = texts.get(texts.size() - 1);
        assertTrue(sent, sent.contains("+84 " + NEW_PHONE));

        ((TextView) code.getView().findViewById(R.id.edt_code)).setText(sent.substring(4, 10));
        // The code typed just above is characters 4 to 9 of that text, the same six-character
        // slice DriverSession takes for login codes.
        code.getView().findViewById(R.id.btn_verify_code).performClick();
        // Waits until the server knows the new number, since the verify call answers off the main
        // thread.
        settle(() -> server.shipper(NEW_PHONE) != null);

        assertEquals(NEW_PHONE, server.shipper(NEW_PHONE).get("phone").getAsString());
        assertNull("the old number no longer logs in to the account", server.shipper(DriverSession.DRIVER));
        assertEquals(NEW_PHONE, server.profile(NEW_PHONE).getAsJsonObject("profile").get("phoneNumber").getAsString());
    }
}
