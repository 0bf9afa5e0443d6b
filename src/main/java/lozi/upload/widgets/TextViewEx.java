/*
 * A text view that, when inflated, takes its typeface from the XML attributes through TextStyles.
 */
package lozi.upload.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.TextStyles;

public class TextViewEx extends AppCompatTextView {

  public TextViewEx(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyFont(context, attrs);
  }

  /**
   * Also turns off the extra font padding so the text box is not padded above and below the
   * glyphs.
   */
  public final void applyFont(Context context, AttributeSet attributeSet) {
    setTypeface(TextStyles.getTypeface(context, attributeSet));
    setIncludeFontPadding(false);
  }
}
