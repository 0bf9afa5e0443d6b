/*
 * Turns a drawable resource or an inflated view into a bitmap, then wraps that bitmap as a Google
 * Maps marker icon. The drawable path draws the drawable at its intrinsic size. The view path runs
 * its own measure, layout and draw, because a marker view is never attached to a window.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

/**
 * Map marker icons drawn from a drawable resource (vector ones included) or from a view.
 */
public final class BitmapDescriptorUtils {

    private BitmapDescriptorUtils() {
    }

    public static Bitmap drawableToBitmap(Context context, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        // A negative intrinsic size, as a plain color drawable reports, is raised to 1, since
        // createBitmap rejects a zero or negative size.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Without bounds the drawable draws into an empty rectangle and the bitmap stays blank.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public static BitmapDescriptor fromResource(Context context, int resId) {
        return BitmapDescriptorFactory.fromBitmap(drawableToBitmap(context, resId));
    }

    /**
     * The view is measured at its layout size (or its content size without one), laid out and
     * drawn into the icon.
     */
    public static Bitmap viewToBitmap(View view) {
        // Only a positive layout width counts; MATCH_PARENT and WRAP_CONTENT are negative, so they
        // fall back to measuring by content.
        int width = view.getLayoutParams() != null && view.getLayoutParams().width > 0 ? view.getLayoutParams().width : 0;
        int height = view.getLayoutParams() != null && view.getLayoutParams().height > 0 ? view.getLayoutParams().height : 0;
        view.measure(width > 0 ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY) : View.MeasureSpec.UNSPECIFIED,
                height > 0 ? View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY) : View.MeasureSpec.UNSPECIFIED);
        // A view that was never laid out has zero size and draws nothing, so layout must follow
        // measure and come before draw.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()), Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static BitmapDescriptor fromView(View view) {
        return BitmapDescriptorFactory.fromBitmap(viewToBitmap(view));
    }
}
