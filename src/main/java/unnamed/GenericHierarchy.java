/*
 * Builds and drives a fixed stack of drawable layers for one image view: background at 0,
 * placeholder at 1, final image at 2, progress bar at 3, retry at 4 and failure at 5, followed by
 * any overlays and a pressed-state overlay. The constructor wraps each supplied drawable with the
 * rounding params and its scale type, then gives the array to a LayerStack held inside the
 * RootDrawable that getTopLevelDrawable returns. Slot 2 wraps placeholderHolder: setFinalImage
 * swaps the drawable inside it, and resetPlaceholder puts back a transparent ColorDrawable.
 * showFailure, showRetry, setFinalImage and resetHierarchy hide layers 1 to 5 and show the wanted
 * ones between beginBatchMode and endBatchMode calls.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.PointF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import javax.annotation.Nullable;

public class GenericHierarchy implements HierarchyContract {
    public final RootDrawable topLevel;
    public final LayerStack layers;
    public final PlaceholderWrapper placeholderHolder;

    /**
     * Transparent drawable that fills the final-image slot whenever no final image is set.
     */
    public final Drawable placeholderDrawable = new ColorDrawable(0);
    @Nullable
    public RoundingParams roundingParams;
    public final Resources resources;

    public GenericHierarchy(HierarchyBuilder builder) {
        if (LogFacade.isEnabled()) {
            LogFacade.write("GenericDraweeHierarchy()");
        }

        int numOverlays = 0;
        resources = builder.getResources();
        roundingParams = builder.getRoundingParams();
        placeholderHolder = new PlaceholderWrapper(placeholderDrawable);

        // Six fixed slots, indices 0 to 5, in the order assigned below.
        int numBaseLayers = 6;              /* 1 + 1 + 1 + 1 + 1 + 1 */

        // Example: two overlays plus a pressed-state overlay give 3 extra slots and an array of 9.
        // With no overlay list and no pressed overlay there is still 1 extra slot, which stays
        // null.
        int numLayers = (builder.getOverlays() != null ? builder.getOverlays().size() : 1) +
                (builder.getPressedStateOverlay() != null ? 1 : 0);

        Drawable[] layers = new Drawable[numBaseLayers + numLayers];
        layers[0] = wrapWithScaleType(builder.getBackgroundImage(), null);
        layers[1] = wrapWithScaleType(builder.getPlaceholderImage(), builder.getPlaceholderScaleType());
        layers[2] = wrapWithFocusPoint(placeholderHolder, builder.getActualImageScaleType(), builder.getFocusPoint(), builder.getColorFilter());
        layers[3] = wrapWithScaleType(builder.getProgressBarImage(), builder.getProgressBarScaleType());
        layers[4] = wrapWithScaleType(builder.getRetryImage(), builder.getRetryScaleType());
        layers[5] = wrapWithScaleType(builder.getFailureImage(), builder.getFailureImageScaleType());

        if (numLayers > 0) {
            if (builder.getOverlays() != null) {
                for (Drawable overlay : builder.getOverlays()) {
                    // numOverlays counts the overlays written, so the pressed-state overlay lands
                    // right after them.
                    layers[numBaseLayers + numOverlays++] = wrapWithScaleType(overlay, null);
                }
            } else {
                // Without overlays one slot stays reserved before the pressed state overlay
                numOverlays = 1;
            }

            if (builder.getPressedStateOverlay() != null) {
                layers[numBaseLayers + numOverlays] = wrapWithScaleType(builder.getPressedStateOverlay(), null);
            }
        }

        this.layers = new LayerStack(layers);
        this.layers.setFadeDuration(builder.getFadeDuration());

        // Rounding for the whole stack is applied around it, and the result becomes the content of
        // the RootDrawable.
        Drawable drawable = DrawableUtils.applyRootRounding(this.layers, roundingParams);
        topLevel = new RootDrawable(drawable);
        topLevel.mutate();

        // After the stack is reset, layers 1 to 5 are hidden and only the placeholder among them
        // is shown.
        resetHierarchy();

        if (LogFacade.isEnabled()) {
            LogFacade.flush();
        }
    }

    @Override
    public void setImage(@Nullable Drawable drawable) {
        // Goes to the RootDrawable, not to any layer of the stack.
        topLevel.setDrawable(drawable);
    }

    @Override
    public void showFailure(Throwable throwable) {
        layers.beginBatchMode();
        hideOverlayLayers();
        // Falls back to the placeholder layer when no failure image was configured; the throwable
        // is not used.
        if (layers.getDrawable(5) != null) {
            showLayer(5);
        } else {
            showLayer(1);
        }
        layers.endBatchMode();
    }

    @Override
    public void showRetry(Throwable throwable) {
        layers.beginBatchMode();
        hideOverlayLayers();
        // Same fallback to the placeholder when no retry image exists.
        if (layers.getDrawable(4) != null) {
            showLayer(4);
        } else {
            showLayer(1);
        }
        layers.endBatchMode();
    }

    @Override
    public void setProgress(float progress, boolean immediate) {
        // Without a progress-bar drawable there is nothing to update, so no batch is opened.
        if (layers.getDrawable(3) == null) {
            return;
        }

        layers.beginBatchMode();
        updateProgressLayer(progress);
        if (immediate) {
            layers.invalidate();
        }

        layers.endBatchMode();
    }

    @Override
    public Drawable getTopLevelDrawable() {
        return topLevel;
    }

    @Override
    public void setFinalImage(Drawable drawable, float progress, boolean immediate) {
        // Rounded with the same params as the other layers. It then goes inside slot 2, which is
        // shown while the progress layer is updated; at a progress of 1.0 that hides the bar.
        drawable = DrawableUtils.applyRoundingParams(drawable, roundingParams, resources);

        drawable.mutate();

        placeholderHolder.setDrawable(drawable);

        layers.beginBatchMode();

        hideOverlayLayers();

        showLayer(2);

        updateProgressLayer(progress);

        if (immediate) {
            layers.invalidate();
        }

        layers.endBatchMode();
    }

    @Nullable
    public final Drawable wrapWithFocusPoint(Drawable drawable, @Nullable ScalingUtils.ScaleType scaleType, @Nullable PointF focusPoint, @Nullable ColorFilter colorFilter) {
        // The filter is set on the holder, so it applies to any final image placed in it later.
        drawable.setColorFilter(colorFilter);
        return DrawableUtils.wrapWithFocusPoint(drawable, scaleType, focusPoint);
    }

    @Nullable
    public final Drawable wrapWithScaleType(@Nullable Drawable drawable, @Nullable ScalingUtils.ScaleType scaleType) {
        return DrawableUtils.wrapWithScaleType(DrawableUtils.applyRoundingParams(drawable, roundingParams, resources), scaleType);
    }

    public final void showLayer(int index) {
        if (index >= 0) {
            layers.showLayer(index);
        }
    }

    // Hides every layer between the background (0) and the overlays
    public final void hideOverlayLayers() {
        hideLayer(1);
        hideLayer(2);
        hideLayer(3);
        hideLayer(4);
        hideLayer(5);
    }

    public final void hideLayer(int index) {
        if (index >= 0) {
            layers.hideLayer(index);
        }
    }

    public final void resetPlaceholder() {
        placeholderHolder.setDrawable(placeholderDrawable);
    }

    public final void resetHierarchy() {
        if (layers != null) {
            layers.beginBatchMode();
            layers.reset();
            hideOverlayLayers();
            showLayer(1);
            layers.invalidate();
            layers.endBatchMode();
        }
    }

    public final void updateProgressLayer(float progress) {
        Drawable drawable = layers.getDrawable(3);

        if (drawable == null) {
            return;
        }

        // Progress of 0.999 or more counts as finished: an animated bar stops and its layer is
        // hidden; below that, it runs and is shown.
        if (progress >= 0.999f) {
            if (drawable instanceof Animatable) {
                ((Animatable) drawable).stop();
            }
            hideLayer(3);
        } else {
            if (drawable instanceof Animatable) {
                ((Animatable) drawable).start();
            }
            showLayer(3);
        }

        // Scales progress to the Drawable level range of 0 to 10000; 0.42 gives level 4200.
        drawable.setLevel(Math.round(10000 * progress));
    }

    @Override
    public void reset() {
        // Restores the transparent final-image content before returning the layers to the
        // placeholder state.
        resetPlaceholder();
        resetHierarchy();
    }
}
