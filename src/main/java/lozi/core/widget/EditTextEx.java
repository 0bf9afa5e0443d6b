/*
 * EditText that, as soon as it is constructed, applies a typeface resolved from its XML attributes
 * by the shared fonts helper and removes the extra font padding.
 */
package lozi.core.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import unnamed.FragmentUtils2;

public class EditTextEx extends AppCompatEditText {
    public EditTextEx(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        applyFont(context, attributeSet);
    }

    public final void applyFont(Context context, AttributeSet attributes) {
        setTypeface(FragmentUtils2.fonts.resolveTypeface(context, attributes));
        setIncludeFontPadding(false);
    }
}
