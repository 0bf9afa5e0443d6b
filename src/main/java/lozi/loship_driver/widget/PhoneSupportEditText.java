/*
 * Formats a phone number while it is typed and reports whether it is valid. A single TextWatcher
 * re-formats the whole text on every change, telling a listener first whether the number is valid.
 * It then puts the cursor back near where it was. The digit count captured in beforeTextChanged is
 * compared with the count after formatting to tell growth from shrinkage, and that comparison
 * decides where the cursor lands. The watcher detaches itself around its own setText so the
 * rewrite does not trigger it again.
 */
package lozi.loship_driver.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

import unnamed.DimenUtils;

public class PhoneSupportEditText extends lozi.core.widget.EditTextEx {

    public TextWatcher textWatcher;
    /**
     * Selection start read just before the rewrite, then adjusted; Integer.MAX_VALUE stands for
     * "end of text" and is clamped by setSelection.
     */
    public int cursorPosition = 0;
    /**
     * Count of the text before the edit, filled by beforeTextChanged and read in onTextChanged.
     */
    public int previousDigitCount = 0;
    public int digitCount = 0;
    /**
     * The only character that countDigits strips, and the one the cursor logic steps over.
     */
    public final Character separator = '.';
    public PhoneValidateListener phoneValidateListener;

    public PhoneSupportEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupTextWatcher();
    }

    /**
     * Counts every character except '.', so letters or spaces would also count; for example,
     * "090.123" gives 6, and null or empty gives 0.
     */
    public final int countDigits(String text) {
        return TextUtils.isEmpty(text) ? 0 : text.replaceAll("\\.", "").length();
    }

    public final void setupTextWatcher() {
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousDigitCount = countDigits(s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the view's current text rather than s; the result is trimmed, and an empty
                // result leaves the text and cursor untouched.
                String edittxt = getText().toString().trim();
                if (TextUtils.isEmpty(edittxt)) {
                    return;
                }

                // Validate phone
                if (phoneValidateListener != null) {
                    if (isValidPhoneNumber(edittxt)) {
                        phoneValidateListener.onPhoneValid();
                    } else {
                        phoneValidateListener.onPhoneInvalid();
                    }
                }

                // Removed so the setText below does not call this watcher again; it is re-added at
                // the end.
                removeTextChangedListener(textWatcher);

                // Separators are stripped before formatting so dots from the previous pass are not
                // formatted twice.
                edittxt = DimenUtils.formatPhone(edittxt.replaceAll("\\.", ""));
                // Captured before setText, so it is a position in the old text.
                cursorPosition = getSelectionStart();
                setText(edittxt);
                digitCount = countDigits(edittxt);

                // Equal counts fall under increasing, so replacing one character is handled as an
                // insertion.
                boolean increasing = digitCount >= previousDigitCount;
                boolean decreasing = digitCount < previousDigitCount;
                // Example: with 10 digits before a deletion and the cursor at 9, 9 + 1 >= 10, so
                // the cursor jumps to the end.
                boolean atLastPosition = cursorPosition + 1 >= previousDigitCount;             //last position
                boolean multipleDigitsChanged = Math.abs(digitCount - previousDigitCount) >= 2;    //paste/cut
                boolean isValidCursorPosition = cursorPosition > 0 && cursorPosition <= edittxt.length();

                // decreasing
                if (decreasing) {
                    if (atLastPosition) {
                        cursorPosition = Integer.MAX_VALUE;
                    } else if (multipleDigitsChanged && isValidCursorPosition &&
                            edittxt.charAt(cursorPosition - 1) == separator) {
                        // After a multi-character cut that leaves a separator just before the
                        // cursor, the cursor steps back over it.
                        cursorPosition = Math.max(0, cursorPosition - 1);
                    }
                }
                // increasing
                if (increasing) {
                    // Example: with 3 digits before and the cursor at 4 after typing a fourth
                    // digit, 4 - 1 >= 3 sends the cursor to the end.
                    if (cursorPosition - 1 >= previousDigitCount) {
                        cursorPosition = Integer.MAX_VALUE;
                    } else if (multipleDigitsChanged && isValidCursorPosition &&
                            edittxt.charAt(cursorPosition) == separator) {
                        // After a paste that leaves a separator at the cursor, the cursor steps
                        // forward past it.
                        cursorPosition = Math.min(edittxt.length(), cursorPosition + 1);
                    }
                }

                setSelection(Math.min(cursorPosition, edittxt.length()));
                addTextChangedListener(textWatcher);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        addTextChangedListener(textWatcher);
    }

    /**
     * Counts the leading zeros of the string DimenUtils.getPureNumber returns and requires more
     * than 8 characters after them; for example, "0901234567" has 1 leading zero and 10 - 1 = 9 >
     * 8, so it is valid, while "090123456" leaves 8 and is invalid.
     */
    public final boolean isValidPhoneNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return false;
        }
        String pureNumber = DimenUtils.getPureNumber(phoneNumber);
        int len = 0;
        for (int i = 0; i < pureNumber.length(); i++) {
            if (pureNumber.charAt(i) == '0') {
                len++;
            } else {
                break;
            }
        }
        return pureNumber.length() - len > 8;
    }

    public void setPhoneValidateListener(PhoneValidateListener phoneValidateListener) {
        this.phoneValidateListener = phoneValidateListener;
    }

    public interface PhoneValidateListener {
        void onPhoneValid();
        void onPhoneInvalid();
    }
}
