package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.drawable.WrappedDrawable;

/**
 * Replaces bitmaps in a ProgressBar's drawables with horizontally repeating tiles and keeps the
 * first bitmap it meets.
 */
public class ProgressBarTiler {

    public final ProgressBar progressBar;
    public Bitmap tileBitmap;

    /**
     * The order matters: initFromAttributes reads index 0 as the indeterminate drawable and index
     * 1 as the progress drawable.
     */
    public static final int[] PROGRESS_ATTRS = new int[] {
            android.R.attr.indeterminateDrawable,
            android.R.attr.progressDrawable
    };

    /**
     * @param progressBar the view to be tiled
     */
    public ProgressBarTiler(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * @return the first bitmap used for the tiles, if any
     */
    public Bitmap getTileBitmap() {
        return tileBitmap;
    }

    /**
     * Reads the indeterminate and progress drawables from the attributes and
     * replaces them on the view with tiled versions.
     *
     * @param attrs the attributes of the XML tag that is inflating the view.
     * @param defStyle an attribute in the current theme that contains a
     *                 reference to a style resource that supplies default
     *                 values for the view. Can be 0 to not look for defaults.
     */
    public void initFromAttributes(AttributeSet attrs, int defStyle) {
        TintTypedArray array =
                TintTypedArray.obtainStyledAttributes(
                        progressBar.getContext(), attrs, PROGRESS_ATTRS, defStyle, 0);

        final Drawable indeterminateDrawable = array.getDrawable(0);
        if (indeterminateDrawable != null) {
            progressBar.setIndeterminateDrawable(tileAnimationDrawable(indeterminateDrawable));
        }

        final Drawable progressDrawable = array.getDrawable(1);
        if (progressDrawable != null) {
            progressBar.setProgressDrawable(tileDrawable(progressDrawable, false));
        }

        // The attribute array is recycled only after both drawables have been read from it.
        array.recycle();
    }

    /**
     * Replaces bitmap drawables with repeating tiled shape drawables. Wrapped
     * drawables are converted in place and layer drawables are rebuilt with
     * their converted layers.
     *
     * @param drawable to which tiling should be applied.
     * @param fromProgress true if the drawable is a progress or secondary progress
     *                     layer and should be clipped to the progress level.
     * @return the tiled drawable, or the given drawable where it was converted in place
     * or could not be converted.
     */
    public final Drawable tileDrawable(Drawable drawable, boolean fromProgress) {
        Drawable newDrawable = drawable;

        // Wrapped drawables are changed in place, so the method returns the same object.
        if (drawable instanceof WrappedDrawable) {
            Drawable wrapped = ((WrappedDrawable) drawable).getWrappedDrawable();
            if (wrapped != null) {
                ((WrappedDrawable) drawable)
                        .setWrappedDrawable(tileDrawable(wrapped, fromProgress));
            }
        } else if (drawable instanceof LayerDrawable) {
            LayerDrawable background = (LayerDrawable) drawable;
            final int count = background.getNumberOfLayers();
            Drawable[] layers = new Drawable[count];
            for (int i = 0; i < count; ++i) {
                final int id = background.getId(i);
                // Only layers with the progress or secondary progress id are clipped. Other
                // layers, such as the background, are tiled but drawn at full width, whatever
                // fromProgress was passed in.
                boolean fromSecondaryKey = (id == android.R.id.progress) ||
                        (id == android.R.id.secondaryProgress);

                final Drawable layer = background.getDrawable(i);
                layers[i] = tileDrawable(layer, fromSecondaryKey);
            }

            // The layers go into a new LayerDrawable. Their ids are copied so the ProgressBar can
            // still find its progress layers by id.
            LayerDrawable bg = new LayerDrawable(layers);
            for (int i = 0; i < count; ++i) {
                bg.setId(i, background.getId(i));
            }
            newDrawable = bg;
        } else if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bd = (BitmapDrawable) drawable;
            Bitmap tileBitmap = bd.getBitmap();
            // Only the first bitmap is kept for getTileBitmap; later ones are tiled but not
            // stored.
            if (this.tileBitmap == null) {
                this.tileBitmap = tileBitmap;
            }

            final ShapeDrawable shapeDrawable = new ShapeDrawable(createTileShape());
            newDrawable = shapeDrawable;
            final BitmapShader bitmapShader =
                    new BitmapShader(tileBitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
            shapeDrawable.getPaint().setShader(bitmapShader);
            // Keeps any color filter from the original bitmap's paint.
            shapeDrawable.getPaint().setColorFilter(bd.getPaint().getColorFilter());
            if (fromProgress) {
                // Clipping from the left makes the visible width follow the drawable level, which
                // the ProgressBar derives from its progress.
                newDrawable = new ClipDrawable(shapeDrawable, Gravity.LEFT,
                        ClipDrawable.HORIZONTAL);
            }
        }

        return newDrawable;
    }

    /**
     * Applies tiling to every frame of an animation drawable.
     *
     * @param drawable to which tiling should be applied.
     * @return a copy of the animation drawable with tiled frames, or the given
     * drawable if it is not an animation drawable.
     */
    public final Drawable tileAnimationDrawable(final Drawable drawable) {
        Drawable newDrawable = drawable;
        if (drawable instanceof AnimationDrawable) {
            final AnimationDrawable ad = (AnimationDrawable) drawable;
            final int numberOfFrames = ad.getNumberOfFrames();
            AnimationDrawable clone = new AnimationDrawable();
            // The copy keeps the one-shot flag and each frame's duration.
            clone.setOneShot(ad.isOneShot());
            for (int i = 0; i < numberOfFrames; ++i) {
                Drawable frame = ad.getFrame(i);
                frame = tileDrawable(frame, true);
                // 10000 is the highest ClipDrawable level, so every clipped frame is shown at full
                // width.
                frame.setLevel(10000);
                clone.addFrame(frame, ad.getDuration(i));
            }
            clone.setLevel(10000);
            newDrawable = clone;
        }

        return newDrawable;
    }

    /**
     * Creates the rounded rectangle shape used for the tiles.
     *
     * @return a round rect shape.
     */
    public final Shape createTileShape() {
        // Eight radii, one x and y pair per corner, each 5 pixels.
        final float dim = 5.0f;
        final float[] values = new float[] {
                dim, dim, dim, dim, dim, dim, dim, dim
        };
        return new RoundRectShape(values, null, null);
    }
}
