package unnamed;

import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Hierarchy builder that knows about Android resources.
 */
public class HierarchyBuilder {

    /**
     * Scale type used for the placeholder, retry, failure and progress bar images until a setter
     * overrides it.
     */
    public static final dy.b DEFAULT_SCALE_TYPE = dy.b.f_2;
    /**
     * Scale type used for the actual image until setActualImageScaleType overrides it.
     */
    public static final dy.b DEFAULT_ACTUAL_SCALE_TYPE = dy.b.g_2;

    private static final int DEFAULT_FADE_DURATION = 300;
    private static final float DEFAULT_DESIRED_ASPECT_RATIO = 0f;
    /**
     * A null overlay list means no overlays.
     */
    private static final List<Drawable> DEFAULT_OVERLAYS = null;

    public Resources mResources;

    public int fadeDuration;
    public float desiredAspectRatio;

    public Drawable placeholderImage;
    @Nullable
    public dy.b placeholderScaleType;
    public Drawable retryImage;
    public dy.b retryScaleType;
    public Drawable failureImage;
    public dy.b failureScaleType;
    public Drawable progressBarImage;
    public dy.b progressBarScaleType;
    public dy.b actualImageScaleType;
    public PointF focusPoint;
    public ColorFilter colorFilter;
    public Drawable backgroundImage;
    public List<Drawable> overlays;
    public Drawable pressedStateOverlay;

    public my roundingParams;

    /**
     * Creates a new builder.
     */
    public HierarchyBuilder(Resources resources) {
        // Every field except mResources starts from initDefaults, so a builder with no setter
        // calls is still complete.
        initDefaults();
        mResources = resources;
    }

    /**
     * Overlay is just this drawable (or null for none).
     */
    public HierarchyBuilder setOverlays(@Nullable Drawable drawable) {
        if (drawable == null) {
            overlays = null;
        } else {
            // Replaces any earlier overlays instead of adding to them. Arrays.asList gives a
            // fixed-size list, so it cannot grow later.
            overlays = Arrays.asList(drawable);
        }
        return this;
    }

    public HierarchyBuilder setPlaceholderImage(@Nullable Drawable placeholderImage) {
        this.placeholderImage = placeholderImage;
        return this;
    }

    public HierarchyBuilder setPlaceholderScaleType(@Nullable dy.b placeholderScaleType) {
        this.placeholderScaleType = placeholderScaleType;
        return this;
    }

    /**
     * Pressed state overlay is this drawable (or null for none).
     */
    public HierarchyBuilder setPressedStateOverlay(@Nullable Drawable drawable) {
        if (drawable == null) {
            pressedStateOverlay = null;
        } else {
            StateListDrawable stateListDrawable = new StateListDrawable();
            // The drawable is drawn only in the pressed state, and other states show nothing.
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, drawable);
            pressedStateOverlay = stateListDrawable;
        }
        return this;
    }

    /**
     * Sets the progress bar image.
     */
    public HierarchyBuilder setProgressBarImage(@Nullable Drawable progressBarImage) {
        this.progressBarImage = progressBarImage;
        return this;
    }

    /**
     * Sets the progress bar scale type.
     */
    public HierarchyBuilder setProgressBarScaleType(@Nullable dy.b progressBarScaleType) {
        this.progressBarScaleType = progressBarScaleType;
        return this;
    }

    /**
     * Sets the retry image.
     */
    public HierarchyBuilder setRetryImage(@Nullable Drawable retryImage) {
        this.retryImage = retryImage;
        return this;
    }

    /**
     * Sets the retry scale type.
     */
    public HierarchyBuilder setRetryScaleType(@Nullable dy.b retryScaleType) {
        this.retryScaleType = retryScaleType;
        return this;
    }

    public HierarchyBuilder setRoundingParams(@Nullable my roundingParams) {
        this.roundingParams = roundingParams;
        return this;
    }

    /**
     * Runs nu.g on each overlay. A null list is skipped.
     */
    public final void prepareOverlays() {
        if (overlays != null) {
            for (Drawable drawable : overlays) {
                nu.g(drawable);
            }
        }
    }

    /**
     * Creates the hierarchy from this builder.
     */
    public iy build() {
        // Overlays must be prepared before iy reads them from this builder.
        prepareOverlays();
        // iy is handed the builder itself rather than a set of values.
        return new iy(this);
    }

    public Resources getResources() {
        return mResources;
    }

    /**
     * Gets the fade duration.
     * Default: 300
     *
     * @return the fade duration
     */
    public int getFadeDuration() {
        return fadeDuration;
    }

    /**
     * Gets the desired aspect ratio.
     * Default: 0.0f
     *
     * @return the aspect ratio
     */
    public float getDesiredAspectRatio() {
        return desiredAspectRatio;
    }

    /**
     * Gets the placeholder image.
     */
    @Nullable
    public Drawable getPlaceholderImage() {
        return placeholderImage;
    }

    /**
     * Gets the placeholder scale type.
     */
    @Nullable
    public dy.b getPlaceholderScaleType() {
        return placeholderScaleType;
    }

    /**
     * Gets the retry image.
     */
    @Nullable
    public Drawable getRetryImage() {
        return retryImage;
    }

    /**
     * Gets the retry image scale type.
     */
    @Nullable
    public dy.b getRetryScaleType() {
        return retryScaleType;
    }

    /**
     * Gets the failure image.
     */
    @Nullable
    public Drawable getFailureImage() {
        return failureImage;
    }

    /**
     * Gets the failure image scale type.
     */
    @Nullable
    public dy.b getFailureImageScaleType() {
        return failureScaleType;
    }

    /**
     * Gets the progress bar image.
     */
    @Nullable
    public Drawable getProgressBarImage() {
        return progressBarImage;
    }

    /**
     * Gets the progress bar image scale type.
     */
    @Nullable
    public dy.b getProgressBarScaleType() {
        return progressBarScaleType;
    }

    /**
     * Gets the actual image scale type.
     */
    @Nullable
    public dy.b getActualImageScaleType() {
        return actualImageScaleType;
    }

    /**
     * Gets the background image.
     */
    @Nullable
    public Drawable getBackgroundImage() {
        return backgroundImage;
    }

    /**
     * Get the pressed state overlay.
     */
    @Nullable
    public Drawable getPressedStateOverlay() {
        return pressedStateOverlay;
    }

    /**
     * Gets the overlays.
     */
    @Nullable
    public List<Drawable> getOverlays() {
        return overlays;
    }

    /**
     * Gets the rounding parameters.
     */
    @Nullable
    public my getRoundingParams() {
        return roundingParams;
    }

    /**
     * Get the actual image focus point.
     */
    @Nullable
    public PointF getFocusPoint() {
        return focusPoint;
    }

    /**
     * Get the actual image color filter.
     */
    @Nullable
    public ColorFilter getColorFilter() {
        return colorFilter;
    }

    /**
     * Resets every field except mResources, so it can also be used to restore the builder's
     * defaults. Images, overlays, focus point, color filter and rounding all go back to null.
     */
    public final void initDefaults() {
        fadeDuration = DEFAULT_FADE_DURATION;
        desiredAspectRatio = DEFAULT_DESIRED_ASPECT_RATIO;
        placeholderImage = null;
        placeholderScaleType = DEFAULT_SCALE_TYPE;
        retryImage = null;
        retryScaleType = DEFAULT_SCALE_TYPE;
        failureImage = null;
        failureScaleType = DEFAULT_SCALE_TYPE;
        progressBarImage = null;
        progressBarScaleType = DEFAULT_SCALE_TYPE;
        actualImageScaleType = DEFAULT_ACTUAL_SCALE_TYPE;
        focusPoint = null;
        colorFilter = null;
        backgroundImage = null;
        // DEFAULT_OVERLAYS is null, meaning no overlays.
        overlays = DEFAULT_OVERLAYS;
        pressedStateOverlay = null;
        roundingParams = null;
    }

    public HierarchyBuilder setActualImageScaleType(@Nullable dy.b actualImageScaleType) {
        this.actualImageScaleType = actualImageScaleType;
        return this;
    }

    public HierarchyBuilder setBackgroundImage(@Nullable Drawable backgroundImage) {
        this.backgroundImage = backgroundImage;
        return this;
    }

    public HierarchyBuilder setDesiredAspectRatio(float desiredAspectRatio) {
        this.desiredAspectRatio = desiredAspectRatio;
        return this;
    }

    /**
     * The value is stored as given. The default of 300 comes only from initDefaults.
     */
    public HierarchyBuilder setFadeDuration(int fadeDuration) {
        this.fadeDuration = fadeDuration;
        return this;
    }

    public HierarchyBuilder setFailureImage(@Nullable Drawable failureImage) {
        this.failureImage = failureImage;
        return this;
    }

    public HierarchyBuilder setFailureImageScaleType(@Nullable dy.b failureScaleType) {
        this.failureScaleType = failureScaleType;
        return this;
    }
}
