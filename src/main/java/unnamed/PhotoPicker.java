/*
 * Uploads photos one at a time to the upload url. Each photo is stored in uploadedPhotos, with the
 * returned address set as its lozi name and lozi path. start runs upload for every photo in list
 * order on the io scheduler, and reports progress, completion or failure to the listener on the
 * main thread. Before each upload, fileOf turns the photo into a file. The setters take effect
 * only if called before start, and the listener must be set.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import lozi.loship_driver.model.LoziPhotoModel;
import lozi.loship_driver.model.response.BaseResponse;
import lozi.upload.model.PhotoInfoModel;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads photos one after another to the image upload service. Each uploaded photo gets the
 * returned address as its lozi name and path, and is added to the uploaded list; the listener hears
 * of every step.
 */
public final class PhotoPicker {
    public static final String UPLOAD_URL = "https://upload.example/v1.2/upload/images";

    /**
     * setPhotos turns a null list into an empty one, and with an empty list start completes at
     * once.
     */
    public List<PhotoInfoModel> photos = new ArrayList<>();
    public List<PhotoInfoModel> uploadedPhotos = new ArrayList<>();
    public CompositeDisposable disposables = new CompositeDisposable();
    public PhotoPickerListener listener;
    public String url = UPLOAD_URL;
    public List<?> parameters = new ArrayList<>();

    public static PhotoPicker create() {
        return new PhotoPicker();
    }

    public final void setPhotos(List<PhotoInfoModel> photos) {
        this.photos = photos != null ? photos : new ArrayList<PhotoInfoModel>();
    }

    public final void setUploadedPhotos(List<PhotoInfoModel> uploadedPhotos) {
        this.uploadedPhotos = uploadedPhotos;
    }

    public final void setDisposables(CompositeDisposable disposables) {
        this.disposables = disposables;
    }

    /**
     * Where the photos go; the image upload service unless set.
     */
    public final void setUrl(String url) {
        this.url = url;
    }

    /**
     * Extra form fields for the upload. The image upload call sends the file alone, so only an
     * empty list is accepted.
     */
    public final void setParameters(List<?> parameters) {
        // A non-empty list throws IllegalArgumentException and leaves the current parameters as
        // they were. Null is stored as an empty list.
        if (parameters != null && !parameters.isEmpty()) {
            throw new IllegalArgumentException("the image upload takes no extra fields");
        }
        this.parameters = parameters != null ? parameters : new ArrayList<>();
    }

    public final void setListener(PhotoPickerListener listener) {
        this.listener = listener;
    }

    public final void start() {
        // total is fixed from the list at this point. The chain runs over a copy, so changing
        // photos afterwards does not affect this run.
        final int total = photos.size();
        if (total == 0) {
            listener.onCompleted();
            return;
        }
        // For three photos, the listener hears (0, 3), then (1, 3), (2, 3) and (3, 3), followed by
        // onCompleted. The counts use the size of uploadedPhotos, which start does not empty, so
        // photos already in it are counted too.
        listener.onProgress(0, total);
        disposables.add(Observable.fromIterable(new ArrayList<>(photos))
                .concatMap(new Function<PhotoInfoModel, ObservableSource<PhotoInfoModel>>() {
                    @Override
                    public ObservableSource<PhotoInfoModel> apply(PhotoInfoModel photo) {
                        return upload(photo);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PhotoInfoModel>() {
                    @Override
                    public void accept(PhotoInfoModel photo) {
                        uploadedPhotos.add(photo);
                        listener.onProgress(uploadedPhotos.size(), total);
                        if (uploadedPhotos.size() == total) {
                            listener.onCompleted();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        // An error ends the whole chain and the remaining photos are not uploaded.
                        // onFailed gets the number that did get uploaded, for example 1 when the
                        // second of three fails.
                        listener.onFailed(uploadedPhotos.size());
                    }
                }));
    }

    public final Observable<PhotoInfoModel> upload(final PhotoInfoModel photo) {
        // fromCallable waits until subscription to make the file, so with subscribeOn(io) in start
        // the bitmap is written off the main thread.
        return Observable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws Exception {
                return fileOf(photo);
            }
        }).flatMap(new Function<File, ObservableSource<BaseResponse<List<LoziPhotoModel>>>>() {
            @Override
            public ObservableSource<BaseResponse<List<LoziPhotoModel>>> apply(File file) {
                MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
                return ApiClient.createService(AccountApi.class).uploadPhotos(url, part);
            }
        }).map(new Function<BaseResponse<List<LoziPhotoModel>>, PhotoInfoModel>() {
            @Override
            public PhotoInfoModel apply(BaseResponse<List<LoziPhotoModel>> response) throws Exception {
                List<LoziPhotoModel> uploaded = response.getData();
                // No data, an empty list, or a first entry without a url is turned into an error,
                // which ends the run through onFailed.
                if (uploaded == null || uploaded.isEmpty() || uploaded.get(0).getUrl() == null) {
                    throw new IllegalStateException("upload returned no image");
                }
                // Only the first returned entry is used. Its url becomes both the lozi name and
                // the lozi path, and the same photo object comes back with those changes.
                photo.setLoziName(uploaded.get(0).getUrl());
                photo.setLoziPath(uploaded.get(0).getUrl());
                return photo;
            }
        });
    }

    /**
     * A photo taken with the camera is only a bitmap: it is saved as a JPEG in the cache first.
     */
    public static File fileOf(PhotoInfoModel photo) throws Exception {
        // An existing resize file is used first, then an existing local path, and only then the
        // bitmap. A path that is missing on disk is skipped.
        if (photo.getResizeFile() != null && photo.getResizeFile().exists()) {
            return photo.getResizeFile();
        }
        if (photo.getLocalPath() != null && new File(photo.getLocalPath()).exists()) {
            return new File(photo.getLocalPath());
        }
        Bitmap bitmap = photo.getBitmap();
        if (bitmap == null) {
            throw new IllegalStateException("photo has neither a file nor a bitmap");
        }
        File file = File.createTempFile("loan_photo_", ".jpg", AppResources2.getContext().getCacheDir());
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
        // Saved as the resize file, so a later upload of this photo reuses this JPEG instead of
        // writing another.
        photo.setResizeFile(file);
        return file;
    }
}
