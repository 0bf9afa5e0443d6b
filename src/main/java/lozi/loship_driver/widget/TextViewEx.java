/*
 * Reads a typeface from the view's XML attributes through TextStyles and turns off extra font
 * padding.
 */
package lozi.loship_driver.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.TextStyles;

public class TextViewEx extends TextView {

    public TextViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface(context, attrs);
    }

    public final void applyTypeface(Context context, AttributeSet attrs) {
        Typeface tf = TextStyles.getTypeface(context, attrs);
        setTypeface(tf);
        // Without the extra font padding, the text sits closer to its bounds, so the view's height
        // follows the glyphs more tightly.
        setIncludeFontPadding(false);
    }
}
