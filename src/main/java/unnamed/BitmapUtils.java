/*
 * Decodes, crops and saves photos for a report upload, one step per method. Each asynchronous step
 * runs on the same single-thread executor and posts its result, possibly null, back to the main
 * thread through one shared handler. Steps queued in order therefore also finish in that order.
 * decodeSampled is the blocking core of the decode step and can be called directly off the main
 * thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Photo steps of a report upload, each run off the main thread with its result posted back to it:
 * decode a file, render an edit (crop and rotation), and save a resized JPEG.
 */
public final class BitmapUtils {
    /**
     * One worker runs the submitted tasks one after another in submission order, so a later save
     * never overtakes an earlier decode.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Every callback below is posted here, so listeners always run on the main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface FileCallback {
        /**
         * file is null when the bitmap could not be written.
         */
        void onFile(File file);
    }

    private BitmapUtils() {
    }

    public static void decodeAsync(final String path, final int maxWidth, final int maxHeight, final DecodeListener listener) {
        executor.execute(() -> {
            Bitmap bitmap = decodeSampled(path, maxWidth, maxHeight);
            // The listener is called even when decoding failed and bitmap is null.
            mainHandler.post(() -> listener.onDecodeSuccess(bitmap, path));
        });
    }

    public static void decode(String path, int maxWidth, int maxHeight, DecodeListener listener) {
        decodeAsync(path, maxWidth, maxHeight, listener);
    }

    public static void scale(Bitmap bitmap, RectF screenRect, RectF displayRect, float rotation, ScaleBitmapListener listener) {
        scaleBitmapAsync(bitmap, screenRect, displayRect, rotation, listener);
    }

    /**
     * Picks the largest power-of-two sample that keeps either side at or above the limit. Example:
     * a 4000x3000 file with limits 1000x1000 goes 1 to 2 (2000 ≥ 1000), then 2 to 4 (1000 ≥ 1000),
     * and stops at 4 (500 and 375 are both below). The result is 1000x750.
     */
    public static Bitmap decodeSampled(String path, int maxWidth, int maxHeight) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // The first pass reads only the image size and allocates no pixels.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        while (bounds.outWidth / (sample * 2) >= maxWidth || bounds.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Draws the bitmap as it was shown in displayRect, turned by rotation degrees, and keeps what
     * lies inside screenRect.
     */
    public static void scaleBitmapAsync(final Bitmap bitmap, final RectF screenRect, final RectF displayRect, final float rotation,
                                        final ScaleBitmapListener listener) {
        executor.execute(() -> {
            Bitmap scaled = null;
            try {
                // The crop area must be at least one pixel each way after the int cast, or
                // createBitmap would throw.
                if (bitmap != null && screenRect != null && displayRect != null
                        && screenRect.width() >= 1 && screenRect.height() >= 1) {
                    Matrix matrix = new Matrix();
                    // Maps the whole bitmap onto the rectangle it filled on screen, then turns it
                    // about that rectangle's center, matching what the user saw.
                    matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), displayRect, Matrix.ScaleToFit.FILL);
                    matrix.postRotate(rotation, displayRect.centerX(), displayRect.centerY());
                    scaled = Bitmap.createBitmap((int) screenRect.width(), (int) screenRect.height(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(scaled);
                    // Shifting the canvas puts screenRect's top-left corner at the origin, so only
                    // the part inside screenRect lands in the output.
                    canvas.translate(-screenRect.left, -screenRect.top);
                    canvas.drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
                scaled = null;
            }
            final Bitmap result = scaled;
            // The listener gets the source bitmap back with the crop, which is null when any input
            // was missing or drawing failed.
            mainHandler.post(() -> listener.onScaleBitmapSuccess(bitmap, result));
        });
    }

    /**
     * Scales the longer side down to ImageConstants.size and writes a JPEG to the cache; a null
     * name picks one from the time.
     */
    public static void resizeToFile(final Bitmap bitmap, final String name, final FileCallback callback) {
        executor.execute(() -> {
            File file = null;
            try {
                if (bitmap != null) {
                    // The scale is ImageConstants.size divided by the longer side, capped at 1. A
                    // bitmap already within the limit is written at its own size, not enlarged.
                    float scale = Math.min(1f, (float) ImageConstants.size / Math.max(bitmap.getWidth(), bitmap.getHeight()));
                    Bitmap resized = scale < 1f
                            ? Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true)
                            : bitmap;
                    // Without an app context the JVM temp directory is used instead.
                    File dir = AppResources2.getContext() != null ? AppResources2.getContext().getCacheDir() : new File(System.getProperty("java.io.tmpdir"));
                    file = new File(dir, name != null ? name : "report_" + System.nanoTime() + ".jpg");
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        // JPEG at quality 85; the stream closes even when compress throws.
                        resized.compress(Bitmap.CompressFormat.JPEG, 85, out);
                    }
                }
            } catch (Exception e) {
                // Any failure, including an I/O error, reports a null file, which FileCallback
                // documents as "not written".
                e.printStackTrace();
                file = null;
            }
            final File result = file;
            mainHandler.post(() -> callback.onFile(result));
        });
    }
}
