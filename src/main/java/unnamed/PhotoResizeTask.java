/*
 * On subscription, makes sure the photo model has a bitmap and a saved resize file, then emits
 * that same model through the emitter. Both branches mutate the shared model in place before
 * emitting it. The emitter only ever gets onNext or onError, so the Observable emits at most one
 * model and never signals completion. Errors from the load path keep the original Throwable, while
 * errors from the save-only path become a bare Exception.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;

import lozi.upload.model.PhotoInfoModel;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

/**
 * Produces the photo with a resize file set. With no bitmap, it loads localPath at 1200 by 1200,
 * keeps the bitmap, then saves it. With a bitmap, it saves that bitmap
 * unchanged.
 */
public final class PhotoResizeTask implements ObservableOnSubscribe<PhotoInfoModel> {
    /**
     * The caller's model; setBitmap and setResizeFile write to it directly, so the caller sees the
     * bitmap and file afterwards.
     */
    public final PhotoInfoModel photo;

    @Override
    public final void subscribe(final ObservableEmitter<PhotoInfoModel> result) {
        Intrinsics.checkParameterIsNotNull(result, "result");
        if (this.photo.getBitmap() == null) {
            // Reports a NullPointerException but does not stop here; the null check just below is
            // what ends the method.
            if (this.photo.getLocalPath() == null) {
                result.onError(new NullPointerException());
            }

            String localPath = this.photo.getLocalPath();
            if (localPath == null) {
                return;
            }

            // flatMap chains the save onto the load, so the file is written only after decoding
            // succeeds, and the decoded bitmap is cached on the model first.
            BitmapLoader.instance.loadBitmapAsync(localPath, 1200, 1200).flatMap(new Function() {
                public final Single apply(Bitmap bitmap) {
                    Intrinsics.checkParameterIsNotNull(bitmap, "bitmap");
                    PhotoResizeTask.this.photo.setBitmap(bitmap);
                    return BitmapLoader.instance.saveBitmapAsync(bitmap, null).map(new Function() {
                        public final PhotoInfoModel apply(File file) {
                            Intrinsics.checkParameterIsNotNull(file, "file");
                            PhotoResizeTask.this.photo.setResizeFile(file);
                            return PhotoResizeTask.this.photo;
                        }

                        // Raw Function bridge: casts and delegates to the typed apply above.
                        @Override
                        public Object apply(Object o) {
                            return apply((File) o);
                        }
                    });
                }

                // Raw Function bridge: casts and delegates to the typed apply above.
                @Override
                public Object apply(Object o) {
                    return apply((Bitmap) o);
                }
            }).subscribe(new ResizeSuccessConsumer(result), new ResizeErrorConsumer(result));
        } else {
            if (this.photo.getBitmap() == null) {
                result.onError(new Exception());
            }

            Bitmap bitmap = this.photo.getBitmap();
            // Only the save runs in this branch; no decoding happens and the model's bitmap is not
            // replaced.
            BitmapLoader.instance.saveBitmapAsync(bitmap, null).map(new Function() {
                public final PhotoInfoModel apply(File file) {
                    Intrinsics.checkParameterIsNotNull(file, "file");
                    PhotoResizeTask.this.photo.setResizeFile(file);
                    return PhotoResizeTask.this.photo;
                }

                @Override
                public Object apply(Object o) {
                    return apply((File) o);
                }
            }).subscribe(new FileSuccessConsumer(result), new FileErrorConsumer(result));

        }
    }

    public PhotoResizeTask(PhotoInfoModel photo) {
        this.photo = photo;
    }
}
