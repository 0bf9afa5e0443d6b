package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Picture;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Helpers for drawing a view into a snapshot and for combining animators.
 */
public class ViewBitmapUtils {

    public static final boolean isApi19 = Build.VERSION.SDK_INT >= 19;

    public static final boolean isApi18 = Build.VERSION.SDK_INT >= 18;

    public static final boolean isApi28 = Build.VERSION.SDK_INT >= 28;

    /**
     * Creates a snapshot View from the given view and it's child views. The snapshot View is an
     * {@link ImageView}, which may be put into a {@link ViewGroup} overlay. The scroll of the given
     * startView is used to apply transforms.
     */
    public static View createViewSnapshot(
            ViewGroup sceneRoot, View view, View startView) {
        Matrix matrix = new Matrix();
        // The negative scroll of startView goes in first; the two calls below act on the same
        // matrix.
        matrix.setTranslate(-startView.getScrollX(), -startView.getScrollY());
        view.transformMatrixToGlobal(matrix);
        sceneRoot.transformMatrixToLocal(matrix);

        // Compute the bounds of the view in the final location
        RectF bounds = new RectF(0, 0, view.getWidth(), view.getHeight());
        matrix.mapRect(bounds);

        // Bounds are rounded to whole pixels; the snapshot is measured and laid out at exactly
        // this size even when the bitmap is null or scaled down.
        int left = Math.round(bounds.left);
        int top = Math.round(bounds.top);
        int right = Math.round(bounds.right);
        int bottom = Math.round(bounds.bottom);

        // Create a ImageView for scaled drawing of the view with unscaled children.
        ImageView snapshot = new ImageView(view.getContext());
        // CENTER_CROP stretches a scaled-down bitmap back over the full snapshot size.
        snapshot.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Bitmap bitmap = captureBitmap(view, matrix, bounds, sceneRoot);
        if (bitmap != null) {
            snapshot.setImageBitmap(bitmap);
        }
        snapshot.measure(
                View.MeasureSpec.makeMeasureSpec(right - left, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(bottom - top, View.MeasureSpec.EXACTLY));
        snapshot.layout(left, top, right, bottom);

        return snapshot;
    }

    /**
     * Draws the view into a bitmap. A view that is not attached to a window is moved into the
     * overlay of sceneRoot while it is drawn and then put back into its parent.
     *
     * @param view The {@link View} to draw into a bitmap
     * @param matrix The matrix to use for drawing the view
     * @param bounds The bounds of the view based on the matrix
     * @param sceneRoot The {@link ViewGroup} whose overlay holds the view if it is not
     *                  attached to a window
     * @return The bitmap, or null if the view is detached and sceneRoot is not attached
     */
    public static Bitmap captureBitmap(
            View view, Matrix matrix, RectF bounds, ViewGroup sceneRoot) {

        boolean copyViewToViewGroup = false;
        boolean useOverlay = false;
        // Before API 19 copyViewToViewGroup stays false, so the view is drawn in place whether
        // attached or not.
        if (isApi19) {
            copyViewToViewGroup = !view.isAttachedToWindow();
            useOverlay = sceneRoot != null ? sceneRoot.isAttachedToWindow() : false;
        }
        ViewGroup parent = null;
        int indexOfChild = 0;
        if (isApi18 && copyViewToViewGroup) {
            if (!useOverlay) {
                return null;
            }
            parent = (ViewGroup) view.getParent();
            indexOfChild = parent.indexOfChild(view);
            // The view leaves its parent while it is drawn; its index is kept so it returns to the
            // same place among its siblings.
            sceneRoot.getOverlay().add(view);
        }

        int width = Math.round(bounds.width());
        int height = Math.round(bounds.height());

        Bitmap bitmap = null;
        // A zero or negative size leaves the bitmap null, but the view is still put back below.
        if (width > 0 && height > 0) {
            // Scale down so that the bitmap holds at most 1048576 pixels
            float scale = Math.min(1f, 1048576f / (width * height));
            width = Math.round(width * scale);
            height = Math.round(height * scale);

            // This changes the caller's matrix. Translating before scaling moves the bounds'
            // top-left to the origin, then shrinks to the bitmap size.
            matrix.postTranslate(-bounds.left, -bounds.top);
            matrix.postScale(scale, scale);
            if (isApi28) {
                Picture picture = new Picture();
                Canvas canvas = picture.beginRecording(width, height);
                canvas.concat(matrix);
                view.draw(canvas);
                picture.endRecording();
                bitmap = Bitmap.createBitmap(picture);
            } else {
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.concat(matrix);
                view.draw(canvas);
            }
        }

        if (isApi18 && copyViewToViewGroup) {
            sceneRoot.getOverlay().remove(view);
            parent.addView(view, indexOfChild);
        }

        return bitmap;
    }

    /**
     * Combine two animators together so they run synchronously. If both animators are null, returns
     * null. If only one animator is not null, that animator is returned.
     */
    public static Animator mergeAnimators(Animator animator1, Animator animator2) {
        if (animator1 == null) {
            return animator2;
        } else if (animator2 == null) {
            return animator1;
        } else {
            AnimatorSet set = new AnimatorSet();
            set.playTogether(animator1, animator2);
            return set;
        }
    }
}
