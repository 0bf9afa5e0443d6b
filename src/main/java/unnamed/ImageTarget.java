package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Receives an image load's lifecycle: load start, ready resource, failure and clear.
 */
public interface ImageTarget<R> extends LifecycleListener {

    void getSize(SizeListener cb);

    void onResourceReady(R resource, ResultTarget<? super R> transitionFactory);

    void setRequest(ImageRequest request);

    void onLoadStarted(Drawable placeholder);

    void onLoadFailed(Drawable errorDrawable);

    ImageRequest getRequest();

    void onLoadCleared(Drawable placeholder);

    void removeCallback(SizeListener cb);
}
