/*
 * A Single source that writes a bitmap as a JPEG into the storage directory and emits the written
 * File. A null bitmap or any failure to open or write the file ends the Single with that error
 * instead.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class BitmapFileSaver<T> implements SingleOnSubscribe<File> {
    public final Bitmap bitmap;
    public final String name;

    @Override
    public final void subscribe(SingleEmitter<File> it) {
        if (bitmap == null) {
            it.onError(new NullPointerException());
            return;
        }

        File storeDir = new File(DisplayUtils.getStoragePath());
        // Creates any missing parent folders; if the directory already exists this does nothing.
        storeDir.mkdirs();
        String imageName = name;
        if (imageName == null) {
            // Without a name the file is named by the current time in milliseconds, e.g.
            // 1700000000000.jpg.
            imageName = "" + System.currentTimeMillis();
        }

        imageName = imageName + ".jpg";
        File file = new File(storeDir, imageName);
        // An existing file of the same name is removed first, so saving under one name again
        // replaces the earlier image.
        if (file.exists()) {
            file.delete();
        }

        try (FileOutputStream fos = new FileOutputStream(file)) {
            Bitmap source = bitmap;
            if (source != null) {
                // Quality 100 keeps the most detail; the JPEG format drops any transparency.
                source.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            }

            fos.flush();
            fos.close();
            it.onSuccess(file);
        } catch (Exception e) {
            // Errors from opening, writing or flushing the stream end up here rather than being
            // thrown to the subscriber.
            it.onError(e);
        }

    }

    public BitmapFileSaver(Bitmap bitmap, String name) {
        this.bitmap = bitmap;
        this.name = name;
    }
}
