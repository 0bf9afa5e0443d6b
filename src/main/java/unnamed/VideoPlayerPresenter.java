package unnamed;

/**
 * Wraps an animated GIF drawable as a sized, recyclable resource.
 */
public class VideoPlayerPresenter extends DrawableResource<AnimatedGifDrawable> implements Resource {
    public VideoPlayerPresenter(AnimatedGifDrawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize() {
        return drawable.getSize();
    }

    @Override
    public void prepare() {
        drawable.getFrameLoader().prepareToDraw();
    }

    @Override
    public void recycle() {
        // Stops the animation first, so no frame is drawn from a recycled drawable.
        drawable.stop();
        drawable.recycle();
    }

    @Override
    public Class<AnimatedGifDrawable> getResourceClass() {
        return AnimatedGifDrawable.class;
    }
}
