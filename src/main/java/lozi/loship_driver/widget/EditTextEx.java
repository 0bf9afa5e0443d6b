/*
 * EditText that, right after construction, applies the typeface TextStyles.getTypeface picks from
 * the XML attributes and turns off extra font padding, so the text has no added top and bottom
 * space.
 */
package lozi.loship_driver.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

import unnamed.TextStyles;

public class EditTextEx extends EditText {

    public EditTextEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context, attrs);
    }

    public final void applyFont(Context context, AttributeSet attrs) {
        Typeface typeface = TextStyles.getTypeface(context, attrs);
        setTypeface(typeface);
        setIncludeFontPadding(false);
    }
}
