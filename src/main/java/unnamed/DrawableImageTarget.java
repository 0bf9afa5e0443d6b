/*
 * Glide view target that puts a loaded resource into an ImageView. When the resource is Animatable
 * it starts the animation and keeps a reference, so onStart and onStop can restart and stop it.
 * For load started, failed and cleared, it first resets the resource to null through
 * setResourceInternal and then shows the drawable Glide passes in. Subclasses supply setResource
 * for the concrete resource type.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class DrawableImageTarget<Z> extends ViewTarget<ImageView, Z> implements Transition.ViewAdapter {
    public Animatable animatable;

    public DrawableImageTarget(ImageView imageView) {
        super(imageView);
    }

    /**
     * Keeps the reference only for Animatable values; any other value, null included, clears it,
     * so onStart and onStop then do nothing.
     */
    public final void maybeStartAnimation(Z z) {
        if (z instanceof Animatable) {
            Animatable animatable2 = (Animatable) z;
            this.animatable = animatable2;
            animatable2.start();
            return;
        }
        this.animatable = null;
    }

    public final void setResourceInternal(Z z) {
        setResource(z);
        maybeStartAnimation(z);
    }

    public abstract void setResource(Z z);

    @Override
    public void setDrawable(Drawable drawable) {
        ((ImageView) this.view).setImageDrawable(drawable);
    }

    @Override
    public void onResourceReady(Z z, Transition<? super Z> resultTarget) {
        // If a transition reports that it applied the resource, the resource is not set here but
        // its animation still starts. With no transition, or when the transition declines, the
        // resource is set directly.
        if (resultTarget == null || !resultTarget.transition(z, this)) {
            setResourceInternal(z);
        } else {
            maybeStartAnimation(z);
        }
    }

    @Override
    public void onStart() {
        Animatable animatable2 = this.animatable;
        if (animatable2 != null) {
            animatable2.start();
        }
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
        super.onLoadFailed(drawable);
        setResourceInternal(null);
        setDrawable(drawable);
    }

    @Override
    public Drawable getCurrentDrawable() {
        return ((ImageView) this.view).getDrawable();
    }

    @Override
    public void onLoadStarted(Drawable drawable) {
        super.onLoadStarted(drawable);
        setResourceInternal(null);
        setDrawable(drawable);
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
        super.onLoadCleared(drawable);
        // The animation is stopped before setResourceInternal(null) drops the reference to it.
        Animatable animatable2 = this.animatable;
        if (animatable2 != null) {
            animatable2.stop();
        }
        setResourceInternal(null);
        setDrawable(drawable);
    }

    @Override
    public void onStop() {
        Animatable animatable2 = this.animatable;
        if (animatable2 != null) {
            animatable2.stop();
        }
    }
}
