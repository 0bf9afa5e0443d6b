/*
 * Resource wrapper for a GifDrawable. It reports the drawable's size, prepares the first frame for
 * drawing on initialize, and on recycle stops and then recycles the drawable.
 */
package unnamed;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.resource.gif.GifDrawable;

public class VideoPlayerPresenter extends DrawableResource<GifDrawable> implements Initializable {
    public VideoPlayerPresenter(GifDrawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize() {
        return drawable.getSize();
    }

    @Override
    public void initialize() {
        drawable.getFirstFrame().prepareToDraw();
    }

    @Override
    public void recycle() {
        // The drawable is stopped before its data is recycled.
        drawable.stop();
        drawable.recycle();
    }

    @Override
    public Class<GifDrawable> getResourceClass() {
        return GifDrawable.class;
    }
}
