/*
 * Loads image files as bitmaps that are scaled down near a target size and rotated upright from
 * their EXIF orientation. It also saves bitmaps to files. Decoding takes two passes: first only
 * the bounds are read, then calculateInSampleSize picks a subsampling factor from them, and the
 * second pass decodes with that factor. The async and Observable forms wrap BitmapEmitter and
 * BitmapFileSaver, so nothing runs until they are subscribed. Every failure comes back as null
 * from decodeSampledBitmap, not as an exception.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.Single;

public final class BitmapLoader {
    /**
     * Shared instance used by the static helpers and by BitmapEmitter.
     */
    public static final BitmapLoader instance = new BitmapLoader();

    /**
     * Static entry used by BitmapEmitter; delegates straight to the given loader's
     * decodeSampledBitmap.
     */
    public static final Bitmap loadBitmap(BitmapLoader loader, String path, int targetWidth, int targetHeight) {
        return loader.decodeSampledBitmap(path, targetWidth, targetHeight);
    }

    public final Single<Bitmap> loadBitmapAsync(String path, int targetWidth, int targetHeight) {
        Single<Bitmap> single = Single.create(new BitmapEmitter<>(path, targetWidth, targetHeight));
        return single;
    }

    /**
     * Returns null for a null or empty path, a missing file, running out of memory, or an
     * IllegalArgumentException while rotating. EXIF problems fall back to the unrotated bitmap.
     */
    public final Bitmap decodeSampledBitmap(String path, int targetWidth, int targetHeight) {
        if(path != null && path.length() > 0) {
            File imgFile = new File(path);
            if(imgFile.exists()) {

                BitmapFactory.Options options = new BitmapFactory.Options();
                // The bounds pass fills outWidth and outHeight without allocating pixels, which
                // calculateInSampleSize needs.
                options.inJustDecodeBounds = true;

                BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options);

                options.inSampleSize = calculateInSampleSize(options, targetWidth, targetHeight);
                // Must be switched off again, or the second decode would also return only bounds.
                options.inJustDecodeBounds = false;
                options.inPurgeable = true;

                try {
                    Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options);
                    try {
                        // Rotate the decoded image according to its EXIF orientation
                        Matrix matrix = new Matrix();
                        // The orientation is read from the original file, because the decoded
                        // bitmap carries no EXIF data.
                        ExifInterface exifInterface = new ExifInterface(path);

                        int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                ExifInterface.ORIENTATION_NORMAL);
                        // Other orientation values, such as mirrored ones, leave the matrix
                        // unrotated.
                        switch (orientation) {
                            case ExifInterface.ORIENTATION_ROTATE_90:
                                matrix.postRotate(90.0f);
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_180:
                                matrix.postRotate(180.0f);
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_270:
                                matrix.postRotate(270.0f);
                                break;
                            default:
                                break;
                        }

                        // A rotation of 90 or 270 swaps the output's width and height; filter set
                        // to true smooths the resampled pixels.
                        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        return bitmap;
                    } catch (IOException e) {
                        e.printStackTrace();
                        return bitmap;
                    } catch (IllegalArgumentException e) {
                        return null;
                    }


                } catch (OutOfMemoryError error) {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Takes the larger of the two size ratios, using integer division, so the subsampled image
     * stays at or above the target in at least one dimension. Example: 4000x3000 with no target
     * gives 4000/1200=3 and 3000/1200=2, so 3. A result of 0 or 1, as for an image smaller than
     * the target, means no subsampling.
     */
    public final int calculateInSampleSize(BitmapFactory.Options options, int targetWidth, int targetHeight) {
        // Size used when no target size is given
        final int REQUIRED_WIDTH = 1200;
        final int REQUIRED_HEIGHT = 1200;

        final int height = options.outHeight;
        final int width = options.outWidth;
        // A target of 0 in either dimension falls back to 1200 for that dimension alone.
        final int reqHeight = targetHeight == 0 ? REQUIRED_HEIGHT : targetHeight;
        final int reqWidth =  targetWidth == 0 ? REQUIRED_WIDTH : targetWidth;

        int sample = width / reqWidth;
        final int sampleY = height / reqHeight;

        if (sample < sampleY) {
            sample = sampleY;
        }

        return sample;
    }

    /**
     * Lazy like loadBitmapAsync; the file is written each time the Single is subscribed.
     */
    public final Single<File> saveBitmapAsync(Bitmap bitmap, String name) {
        Single<File> single = Single.create(new BitmapFileSaver<>(bitmap, name));
        return single;
    }

    /**
     * The bitmap of the image at path, decoded within targetWidth by targetHeight and turned
     * upright, as a one-item stream for the upload chains; nothing is decoded until it is
     * subscribed.
     */
    public static Observable<Bitmap> decodeBitmap(String path, int targetWidth, int targetHeight) {
        return instance.loadBitmapAsync(path, targetWidth, targetHeight).toObservable();
    }

    /**
     * The bitmap saved as a JPEG file in the storage path (named by the time when name is null),
     * as a one-item stream for the upload chains.
     */
    public static Observable<File> saveToFile(Bitmap bitmap, String name) {
        return instance.saveBitmapAsync(bitmap, name).toObservable();
    }
}
