/*
 * Glide resource base holding one drawable. initialize prepares the bitmap for drawing ahead of
 * time, and get hands out a fresh copy built from the constant state when one exists.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Preconditions;

public abstract class DrawableResource<T extends Drawable> implements Resource<T>, Initializable {
  public final T drawable;

  public DrawableResource(T drawable) {
    Preconditions.checkNotNull(drawable);
    this.drawable = drawable;
  }

  @Override
  public void initialize() {
    // A BitmapDrawable prepares its bitmap and a GifDrawable prepares its first frame. Other
    // drawable types do nothing.
    if (drawable instanceof BitmapDrawable) {
      ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
    } else if (drawable instanceof GifDrawable) {
      ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
    }
  }

  @Override
  public final T get() {
    Drawable.ConstantState constantState = drawable.getConstantState();
    // Without a constant state, the same instance is returned, so every caller shares its bounds
    // and alpha.
    if (constantState == null) {
      return drawable;
    } else {
      // newDrawable gives a separate drawable over the same underlying state, so each caller can
      // change bounds independently.
      return (T) constantState.newDrawable();
    }
  }
}
