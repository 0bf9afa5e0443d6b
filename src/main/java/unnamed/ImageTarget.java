/*
 * Contract for a Glide-style image load target. It receives lifecycle events, reports its size
 * through callbacks, holds its request and is told when a load starts, succeeds, fails or is
 * cleared.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.Request;

public interface ImageTarget<R> extends LifecycleListener {

    /**
     * The size reaches the listener instead of being returned.
     */
    void getSize(SizeListener cb);

    void onResourceReady(R resource, ResultTarget<? super R> transitionFactory);

    void setRequest(Request request);

    void onLoadStarted(Drawable placeholder);

    void onLoadFailed(Drawable errorDrawable);

    Request getRequest();

    void onLoadCleared(Drawable placeholder);

    void removeCallback(SizeListener cb);
}
