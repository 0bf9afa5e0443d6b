/*
 * Attaches itself to an EditText when constructed and regroups the digits of each edit with the
 * default-locale DecimalFormat. After every change it hands the field's resulting text to a
 * callback.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.text.DecimalFormat;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class DecimalTextWatcher implements TextWatcher {
    public final Function1<String, Unit> afterTextChange;
    public final EditText edt;

    /**
     * Registration happens in the constructor, so creating the watcher is enough to activate it.
     */
    public DecimalTextWatcher(EditText edt, Function1<? super String, Unit> afterTextChange) {
        Intrinsics.checkNotNullParameter(edt, "edt");
        Intrinsics.checkNotNullParameter(afterTextChange, "afterTextChange");
        this.edt = edt;
        this.afterTextChange = (Function1<String, Unit>) afterTextChange;
        edt.addTextChangedListener(this);
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
        Function1<String, Unit> mapper = this.afterTextChange;
        // Reads the field's current text rather than the editable argument; null text becomes an
        // empty string.
        Editable text = this.edt.getText();
        String string;
        if (text == null || (string = text.toString()) == null) {
            string = "";
        }
        mapper.invoke(string);
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    /** Reformats the typed number with grouping separators, keeping the cursor in place. */
    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
        // Empty text is left alone, so clearing the field does not trigger reformatting.
        if (charSequence.length() == 0) {
            return;
        }
        // The watcher is detached before setText so that the reformatting does not call back into
        // this method. Every path after this point reattaches it.
        this.edt.removeTextChangedListener(this);
        int selectionStart = this.edt.getSelectionStart();
        String string = charSequence.toString();
        // Both "." and ",", and the locale's grouping separator, are removed before parsing, so any
        // such character counts as a separator. A string that still does not parse is left as typed.
        String strReplace = StringsKt.replace(StringsKt.replace(string, ".", "", false), ",", "", false);
        DecimalFormat decimalFormat = new DecimalFormat();
        strReplace = StringsKt.replace(strReplace, String.valueOf(decimalFormat.getDecimalFormatSymbols().getGroupingSeparator()), "", false);
        double dParseDouble;
        try {
            dParseDouble = Double.parseDouble(strReplace);
        } catch (NumberFormatException e) {
            this.edt.addTextChangedListener(this);
            return;
        }
        String format = decimalFormat.format(dParseDouble);
        this.edt.setText(format);
        // Shifts the cursor by the change in length. Typing "12345" with the cursor at 5 becomes
        // "12,345" under comma grouping, so the cursor moves to 6. Deleting the "1" of "1,234"
        // gives 0 + (3 - 4) = -1, which the check below moves to the end.
        int length = selectionStart + (format.length() - string.length());
        if (length > format.length() || length <= 0) {
            length = format.length();
        }
        this.edt.setSelection(length);
        this.edt.addTextChangedListener(this);
    }
}
