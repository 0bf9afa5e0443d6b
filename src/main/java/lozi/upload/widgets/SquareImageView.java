package lozi.upload.widgets;

import android.content.Context;
import android.util.AttributeSet;

public class SquareImageView extends PeaFreshImageView {

  public SquareImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  // Height follows the width spec to keep the view square
  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // An exact 360 px width gives a 360 px height, and the height spec is ignored.
    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
  }
}
