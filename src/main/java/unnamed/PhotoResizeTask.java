package unnamed;

import android.graphics.Bitmap;

import java.io.File;

import lozi.upload.model.PhotoInfoModel;

/**
 * Produces the photo with a resize file set. With no bitmap, it loads localPath at 1200 by 1200,
 * keeps the bitmap, then saves it. With a bitmap and no local path, it saves that bitmap
 * unchanged.
 */
public final class PhotoResizeTask implements c90<PhotoInfoModel> {
    public final PhotoInfoModel photo;

    @Override
    public final void a(final b90<PhotoInfoModel> result) {
        xg0.c(result, "result");
        if (this.photo.getBitmap() == null) {
            // A missing path reports an error here; the null check below then stops before any
            // loading.
            if (this.photo.getLocalPath() == null) {
                result.a(new NullPointerException());
            }

            String localPath = this.photo.getLocalPath();
            if (localPath == null) {
                return;
            }

            BitmapLoader.instance.loadBitmapAsync(localPath, 1200, 1200).d(new z90() {
                public final h90 apply(Bitmap bitmap) {
                    xg0.c(bitmap, "bitmap");
                    // Stored on the photo before saving, so the model keeps the loaded bitmap even
                    // if the save fails.
                    PhotoResizeTask.this.photo.setBitmap(bitmap);
                    return BitmapLoader.instance.saveBitmapAsync(bitmap, null).e(new z90() {
                        public final PhotoInfoModel apply(File file) {
                            xg0.c(file, "file");
                            // Set only after the save succeeds, so a returned photo always has its
                            // file.
                            PhotoResizeTask.this.photo.setResizeFile(file);
                            return PhotoResizeTask.this.photo;
                        }

                        @Override
                        public Object apply(Object o) {
                            return apply((File) o);
                        }
                    });
                }

                @Override
                public Object apply(Object o) {
                    return apply((Bitmap) o);
                }
            }).f(new ResizeSuccessConsumer(result), new ResizeErrorConsumer(result));
        } else if (this.photo.getLocalPath() == null) {
            if (this.photo.getBitmap() == null) {
                result.a(new Exception());
            }

            Bitmap bitmap = this.photo.getBitmap();
            BitmapLoader.instance.saveBitmapAsync(bitmap, null).e(new z90() {
                public final PhotoInfoModel apply(File file) {
                    xg0.c(file, "file");
                    PhotoResizeTask.this.photo.setResizeFile(file);
                    return PhotoResizeTask.this.photo;
                }

                @Override
                public Object apply(Object o) {
                    return apply((File) o);
                }
            }).f(new FileSuccessConsumer(result), new FileErrorConsumer(result));

        }
    }

    public PhotoResizeTask(PhotoInfoModel photo) {
        this.photo = photo;
    }
}
