/*
 * A Drawee image view with only the XML inflation constructor and no added behavior;
 * SquareImageView builds on it.
 */
package lozi.upload.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

public class PeaFreshImageView extends SimpleDraweeView {

  public PeaFreshImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
