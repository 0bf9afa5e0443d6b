/*
 * The Builder collects a duration, 300 unless one is given, and a crossFadeEnabled flag, then
 * passes both to the constructor. build returns the transition from
 * EmptyRequestListener.getEmptyListener for memory-cache hits. For any other source it returns a
 * single DrawableCrossFadeTransition, created on first use and reused after that.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

/**
 * Produces cross-fade transitions for drawables; results from the memory cache
 * get an empty transition instead.
 */
public class DrawableCrossFadeFactory implements TransitionFactory<Drawable> {
    public final int duration;
    public final boolean crossFadeEnabled;
    /**
     * Stays null until the first request from a source other than the memory cache, then serves
     * all later ones.
     */
    public DrawableCrossFadeTransition cachedTransition;


    /**
     * A builder class for creating new {@link DrawableCrossFadeFactory}s.
     */
    public static class Builder {
        public final int duration;
        /**
         * Public and non-final; if nothing sets it, it stays false and build passes false.
         */
        public boolean crossFadeEnabled;

        /**
         * Uses the default duration of 300.
         */
        public Builder() {
            this(300);
        }

        public Builder(int durationMillis) {
            this.duration = durationMillis;
        }

        public DrawableCrossFadeFactory build() {
            return new DrawableCrossFadeFactory(duration, crossFadeEnabled);
        }
    }

    public DrawableCrossFadeFactory(int duration, boolean isCrossFadeEnabled) {
        this.duration = duration;
        this.crossFadeEnabled = isCrossFadeEnabled;
    }

    @Override
    public Transition<Drawable> build(DataSource
            dataSource, boolean isFirstResource) {
        // isFirstResource is ignored, so only the data source decides: MEMORY_CACHE gets the empty
        // listener, and REMOTE, for example, gets the cached cross-fade.
        return dataSource == DataSource.MEMORY_CACHE
                ? EmptyRequestListener.getEmptyListener() : getCrossFadeTransition();
    }

    public final Transition<Drawable> getCrossFadeTransition() {
        if (cachedTransition == null) {
            cachedTransition = new DrawableCrossFadeTransition(duration, crossFadeEnabled);
        }
        return cachedTransition;
    }
}
