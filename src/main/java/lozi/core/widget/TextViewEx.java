/*
 * TextView that applies a typeface resolved from its attributes by the shared fonts helper and
 * removes font padding; the one-argument constructor passes null attributes for views built in
 * code.
 */
package lozi.core.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.FragmentUtils2;

public class TextViewEx extends AppCompatTextView {

    public TextViewEx(Context context) {
        super(context);
        applyFont(context, null);
    }

    public TextViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context, attrs);
    }

    public final void applyFont(Context context, AttributeSet attributes) {
        setTypeface(FragmentUtils2.fonts.resolveTypeface(context, attributes));
        setIncludeFontPadding(false);
    }
}
