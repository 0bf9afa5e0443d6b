/*
 * Builds the field with no attributes and registers a listener that keeps only its latest verdict,
 * so each assertion reads the state left by the most recent setText.
 */
package lozi.loship_driver.widget;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The phone field of the login screen: it groups the number and offers Done only for more than 8 significant digits. */
@RunWith(RobolectricTestRunner.class)
public class PhoneSupportEditTextTest {
    private PhoneSupportEditText field;
    private String lastState;

    @Before
    public void setUp() {
        field = new PhoneSupportEditText(RuntimeEnvironment.getApplication(), null);
        field.setPhoneValidateListener(new PhoneSupportEditText.PhoneValidateListener() {
            @Override
            public void onPhoneValid() {
                lastState = "valid";
            }

            @Override
            public void onPhoneInvalid() {
                lastState = "invalid";
            }
        });
    }

    @Test
    public void aFullNumberIsValidAndGrouped() {
        field.setText("0912345678");

        assertEquals("valid", lastState);
        // Ten digits come back grouped four, three and three, separated by dots.
        assertEquals("0912.345.678", field.getText().toString());
    }

    @Test
    public void leadingZerosDoNotCountTowardsTheNineDigits() {
        // This number has only eight digits after its leading zero, so it fails. The next one has
        // nine with no zero and passes, which shows that the zero is not counted.
        field.setText("091234567");
        assertEquals("invalid", lastState);

        field.setText("912345678");
        assertEquals("valid", lastState);
    }
}
