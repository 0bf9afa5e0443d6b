package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

public final class BitmapFileSaver<T> implements k90<File> {
    public final Bitmap bitmap;
    public final String name;

    @Override
    public final void a(i90<File> it) {
        if (bitmap == null) {
            it.a(new NullPointerException());
        }

        // Saves as name plus .jpg in the storage path, using the current time in milliseconds when
        // name is null. An existing file with that name is replaced.
        File storeDir = new File(DisplayUtils.getStoragePath());
        storeDir.mkdirs();
        String imageName = name;
        if (imageName == null) {
            imageName = "" + System.currentTimeMillis();
        }

        imageName = imageName + ".jpg";
        File file = new File(storeDir, imageName);
        if (file.exists()) {
            file.delete();
        }

        try {
            // Writes JPEG at quality 100. Any exception while opening, writing or closing goes to
            // it.a, and it.j is not called.
            FileOutputStream fos = new FileOutputStream(file);
            Bitmap source = bitmap;
            if (source != null) {
                source.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            }

            fos.flush();
            fos.close();
            it.j(file);
        } catch (Exception e) {
            it.a(e);
        }

    }

    public BitmapFileSaver(Bitmap bitmap, String name) {
        this.bitmap = bitmap;
        this.name = name;
    }
}
