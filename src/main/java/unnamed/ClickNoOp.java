/*
 * Click listener that does nothing, shared through one static instance.
 */
package unnamed;

import android.view.View;

public final class ClickNoOp implements View.OnClickListener {
  public static final ClickNoOp INSTANCE = new ClickNoOp();

  @Override
  public final void onClick(View it) {
  }
}
