/*
 * Captures square photos from the device camera and collects them into a list that is handed on
 * for upload. The camera is opened in surfaceCreated, reopened in onResume when it is null, and
 * released in onStop. The shutter button calls takePicture, onPictureTaken turns the JPEG into a
 * rotated and cropped Bitmap through an Observable, and addThumbnail shows it and adds it to
 * bitmaps and to thumbnailContainer at the same index. The flags isCapturing, isPreviewing and
 * isCameraReady are shared between the click, touch and camera callbacks, and each action checks
 * them before touching the camera. Tapping a thumbnail asks before removing it, and Next or Done
 * passes bitmaps to PhotoNavigator.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import lozi.loship_driver.R;
import lozi.loship_driver.widget.ActionbarUser;
import lozi.upload.model.ImageParameters;
import lozi.upload.widgets.CameraPreview;
import lozi.upload.widgets.ThumbnailView;

public class TakePhotoFragment extends BaseFragment
        implements SurfaceHolder.Callback, View.OnClickListener, View.OnTouchListener, Camera.PictureCallback,
        ActionbarUser.DoneListener, ThumbnailView.ThumbnailClickListener, ActionbarUser.BackListener {
    public static final String TAG = TakePhotoFragment.class.getSimpleName();

    /**
     * Filled in by the layout listener in onViewCreated and by setCameraDisplayOrientation;
     * onTouch reads mPreviewWidth to bound the tap area for the focus ring.
     */
    public ImageParameters mImageParameters;
    /**
     * Captured photos in capture order. Index i here always matches child i of thumbnailContainer,
     * which the removal dialog relies on.
     */
    public List<Bitmap> bitmaps;

    public RelativeLayout rootLayout;
    public LinearLayout thumbnailContainer;
    public View previewContainer, cameraControls;
    public ImageView previewImage, changeCameraButton, takePhotoButton;
    public ImageView flashButton, focusArea;
    public View loadingView;
    public View libraryButton;
    public View takeMoreButton;
    public View nextButton;
    public ActionbarUser actionBar;

    /**
     * Read from the arguments in onCreate, defaulting to 100; the notice text and the Next/Take
     * more switch compare photo counts against it.
     */
    public int maxPhotoCount;
    /**
     * Photos already chosen before this screen opened, defaulting to 0; the remaining quota is
     * maxPhotoCount minus this value.
     */
    public int totalImageCount;

    /**
     * Currently selected camera index in the list of all available cameras.
     */
    public int cameraId;

    /**
     * Currently selected flash mode.
     */
    public String flashMode = Camera.Parameters.FLASH_MODE_AUTO;

    public Camera camera;
    // SurfaceView
    public CameraPreview cameraPreview;
    public SurfaceHolder mSurfaceHolder;
    // Orientation Listener
    public OrientationListener mOrientationListener;
    public TextView noticeText;

    // True if in process of capturing JPEG
    public boolean isCapturing = false;
    // True if between startPreview() and stopPreview()
    public boolean isPreviewing = false;
    // True while the live preview is running and no new capture has started
    public boolean isCameraReady = false;

    /**
     * Holds the JPEG decode subscriptions made in onPictureTaken so that onDestroyView can dispose
     * of them with the view.
     */
    public CompositeDisposable disposables4 = new CompositeDisposable();

    public TakePhotoFragment() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Fills the notice text once the views from onViewCreated exist. It also disables the library
     * button when the arguments ask for it.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        String title = AppResources2.getString2(R.string.fragment_takePhoto_notice_remain);
        SpannableStringBuilder ssTxt = new SpannableStringBuilder(title);

        // Example: max 5 and total 2 give a remaining count of 3, which replaces "%s" in the
        // notice string; when the quota is already full, the other string is shown with the total
        // count instead.
        int remainImageCount = maxPhotoCount - totalImageCount;
        if (totalImageCount == maxPhotoCount) {
            SpannableFormatter ssb = SpannableFormatter.from(ssTxt);
            ssb.replace("%s", Integer.toString(totalImageCount));
            ssb.apply();
            noticeText.setText(ssTxt);
        } else {
            title = AppResources2.getString2(R.string.fragment_takePhoto_notice);
            ssTxt = new SpannableStringBuilder(title);
            SpannableFormatter ssb = SpannableFormatter.from(ssTxt);
            ssb.replace("%s", Integer.toString(remainImageCount));
            ssb.apply();
            noticeText.setText(ssTxt);
        }
        libraryButton.setSelected(true);
        // getArguments() is assumed non-null here, as in onCreate.
        if (getArguments().getBoolean("DISABLE_OPEN_GALLERY")) {
            setLibraryEnabled(false);
        }
    }

    /**
     * Observable.create runs the decode on each subscription, on the subscribing thread, because
     * no subscribeOn is applied.
     */
    public final Observable<Bitmap> decodeJpegAsync(final byte[] jBytes) {
        return Observable.create(
                e -> processPhotoBytes(jBytes, e)
        );
    }

    /**
     * Decodes, rotates, mirrors for the front camera, scales and crops the JPEG to a square, then
     * emits it once. Any Throwable becomes onError unless the subscriber is already gone.
     */
    private void processPhotoBytes(byte[] jBytes, ObservableEmitter<Bitmap> observer) throws Exception {
        try {
            BitmapFactory.Options bitMapOptions = new BitmapFactory.Options();
            bitMapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap originalImage = BitmapFactory.decodeByteArray(jBytes, 0, jBytes.length, bitMapOptions);

            // The rotation uses only the sensor mounting angle from CameraInfo, not the current
            // device rotation. For example, a back sensor mounted at 90 turns a 1280x960 frame
            // into 960x1280.
            int theta = getCameraOrientation();
            Matrix mat = new Matrix();
            mat.postRotate(theta);

            int x = originalImage.getWidth();
            int y = originalImage.getHeight();

            // cameraId holds the value returned by getFrontCameraId or getBackCameraId, so
            // comparing it with the facing constant selects the front camera here.
            if (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                // Negates x, giving a horizontal flip applied after the rotation, so front-camera
                // shots are mirrored.
                float[] mirrorY = {-1, 0, 0, 0, 1, 0, 0, 0, 1};
                Matrix matrixMirrorY = new Matrix();
                matrixMirrorY.setValues(mirrorY);
                mat.postConcat(matrixMirrorY);
            }
            // The source rectangle is the whole original image in its own unrotated coordinates.
            // createBitmap moves the transformed bounds to the origin, so the negative x from the
            // flip still lands on the canvas.
            Bitmap rotatedAndMirroredBit = Bitmap.createBitmap(originalImage, 0, 0, x, y, mat, true);
            // createBitmap can return the same instance when nothing changes, so the source is
            // recycled only when a new bitmap was made.
            if (!originalImage.equals(rotatedAndMirroredBit)) {
                originalImage.recycle();
            }
            // Resize the image
            int maxSizeInDp = AppConstants.MAX_PHOTO_SIZE;
            // Uses the smaller side of the original frame, capped by MAX_PHOTO_SIZE. For 1280x960
            // with a cap of at least 960, maxSize is 960.
            int maxSize = Math.min(Math.min(x, y), maxSizeInDp);
            // Scales to a 3:4 portrait box. With maxSize 960 this gives 960x1280, and the integer
            // math gives floor(maxSize*4/3).
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(rotatedAndMirroredBit, maxSize, maxSize * 4 / 3, true);
            if (!rotatedAndMirroredBit.equals(scaledBitmap)) {
                rotatedAndMirroredBit.recycle();
            }

            // Keeps the top width-by-width square, for example the top 960x960 of a 960x1280
            // image. This matches the square preview area whose side the layout listener sets to
            // the preview width.
            Bitmap croppedBitmap =
                    Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getWidth());
            scaledBitmap.recycle();
            scaledBitmap = croppedBitmap;

            observer.onNext(scaledBitmap);
            observer.onComplete();
        } catch (Throwable e) {
            e.printStackTrace();
            // Emitting onError after disposal would go to RxJava's global error handler, so the
            // error is only sent to a live subscriber.
            if (!observer.isDisposed()) {
                observer.onError(e);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created on attach so that onViewCreated can enable it and onStop can disable it.
        mOrientationListener = new OrientationListener(context);
    }

    /**
     * Opens the camera, then sets the display orientation, applies the parameters, attaches the
     * surface and starts the preview. Orientation and parameters are set before startPreview
     * because the preview is live after it. If openCamera fails, camera stays null and nothing
     * else runs.
     */
    public final void startCameraPreview(int cameraId) {
        openCamera(cameraId);

        if (camera != null) {
            try {
                setCameraDisplayOrientation();
                applyCameraParameters();

                camera.setPreviewDisplay(mSurfaceHolder);
                camera.startPreview();

                setFocusReady(true);

                isPreviewing = true;
                isCameraReady = true;

            } catch (Exception e) {
                // Any failure releases the camera and clears both flags, so onResume or
                // showPreviewState can later try again through restartCamera.
                releaseCamera();
                isPreviewing = false;
                isCameraReady = false;
                String str = "Can't start camera preview due to IOException " + e;
                e.printStackTrace();
            }
        }
    }

    /**
     * Requires a non-null camera; each caller checks this first. Setting camera to null afterwards
     * is what makes onResume reopen it.
     */
    public final void releaseCamera() {
        stopCameraPreview();
        camera.release();
        camera = null;
    }

    /**
     * Used after a camera switch and to resume the preview after a capture. It also works when the
     * camera is already null.
     */
    public final void restartCamera() {
        if (camera != null) {
            releaseCamera();
        }
        startCameraPreview(cameraId);
    }

    /**
     * Tells CameraPreview whether touch focus may be used. It is true only between a successful
     * startPreview and stopCameraPreview.
     */
    public final void setFocusReady(boolean isFocusReady) {
        if (cameraPreview != null) {
            cameraPreview.setIsFocusReady(isFocusReady);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read once here, before the views exist, so onActivityCreated and
        // addThumbnail can use the counts.
        maxPhotoCount = getArguments().getInt("BUNDLE_UPLOAD_MAX_PHOTO", 100);
        totalImageCount = getArguments().getInt("TOTAL_IMAGE", 0);
        mImageParameters = new ImageParameters();
        cameraId = getBackCameraId();
        bitmaps = new ArrayList<>();
    }

    /**
     * Returns the facing constant, which the code then passes to Camera.open as a camera index.
     */
    public final int getBackCameraId() {
        return CameraInfo.CAMERA_FACING_BACK;
    }

    /**
     * Returns the index of the front camera in the camerasList. Looks for a camera which is labeled
     * as front-facing. If there is no such camera, returns the index of the back camera.
     */
    public final int getFrontCameraId() {
        // Without a front camera the id stays the back one, so pressing the switch button then
        // restarts the same camera.
        if (getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) {
            return CameraInfo.CAMERA_FACING_FRONT;
        } else {
            return getBackCameraId();
        }
    }

    /**
     * Picks preview and picture sizes, continuous focus when supported, and the current flashMode.
     * The flash button is shown only when the camera supports that mode.
     */
    public final void applyCameraParameters() {
        Camera.Parameters parameters = camera.getParameters();

        // Both sizes come from findBestSize, so each is the widest 4:3 size the camera lists for
        // that use.
        Camera.Size previewSize = choosePreviewSize(parameters);
        Camera.Size photoSize = choosePictureSize(parameters);

        parameters.setPreviewSize(previewSize.width, previewSize.height);
        parameters.setPictureSize(photoSize.width, photoSize.height);

        if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }

        List<String> supportedFlashModes = parameters.getSupportedFlashModes();
        // getSupportedFlashModes can return null on cameras without flash, such as many front
        // cameras. Such cameras hide the flash button instead of setting a mode.
        if (supportedFlashModes != null && supportedFlashModes.contains(flashMode)) {
            parameters.setFlashMode(flashMode);
            flashButton.setVisibility(View.VISIBLE);
        } else {
            flashButton.setVisibility(View.INVISIBLE);
        }

        // Applies everything in one call; the flash button's click handler calls this again after
        // changing flashMode.
        camera.setParameters(parameters);
    }

    /**
     * Any mode other than on, off or auto leaves the current icon as it is.
     */
    public final void updateFlashIcon() {
        switch (flashMode) {
            case Camera.Parameters.FLASH_MODE_ON:
                flashButton.setImageDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.ic_flash_on));
                break;
            case Camera.Parameters.FLASH_MODE_OFF:
                flashButton.setImageDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.ic_flash_off));
                break;
            case Camera.Parameters.FLASH_MODE_AUTO:
                flashButton.setImageDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.ic_flash_auto));
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScreenUtil.getNavigationBarHeight(this.getContext());
        return inflater.inflate(R.layout.fragment_take_photo_layout, container, false);
    }

    /**
     * Hands every captured bitmap to PhotoNavigator; both the Next button and the action bar's
     * Done lead here.
     */
    public final void finishSelection() {
        if (bitmaps != null) {
            PhotoNavigator.submitPhotos(bitmaps);
        }
    }

    /**
     * The selected state and the enabled state are set together, so the button looks and acts
     * disabled.
     */
    public final void setLibraryEnabled(boolean enabled) {
        libraryButton.setSelected(enabled);
        libraryButton.setEnabled(enabled);
    }

    /**
     * Releases the camera without clearing the field, then disposes any pending decode so that
     * addThumbnail is not called on a destroyed view.
     */
    @Override
    public void onDestroyView() {
        if (camera != null) {
            camera.release();
        }
        super.onDestroyView();
        disposables4.dispose();
    }

    /**
     * Runs on the main thread with the decoded photo. It swaps the controls for a fading preview
     * of the new photo, appends a thumbnail, and stores the bitmap at the same index as its
     * thumbnail.
     */
    private void addThumbnail(final Bitmap bitmap) throws Exception {
        // A result arriving after the fragment has left its activity is dropped without being
        // stored.
        if (getActivity() == null) {
            return;
        }

        loadingView.setVisibility(View.GONE);

        // Starts transparent and fades in over 300 ms through the alpha animator below.
        previewImage.setAlpha(0f);
        previewImage.setImageBitmap(bitmap);
        previewImage.setVisibility(View.VISIBLE);
        previewContainer.setVisibility(View.VISIBLE);
        cameraControls.setVisibility(View.GONE);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(previewImage, "alpha", 0f, 1f);
        alpha.setDuration(300);
        alpha.start();

        if (thumbnailContainer.getVisibility() != View.VISIBLE) {
            thumbnailContainer.setVisibility(View.VISIBLE);
        }

        // Create a thumbnail object.
        ThumbnailView thumbnailView = new ThumbnailView(this.getActivity());
        thumbnailView.setThumbnail(bitmap);
        thumbnailView.setThumbnailViewListener(this);
        thumbnailContainer.addView(thumbnailView);

        // Appended after the thumbnail view so both lists grow together and share indices.
        bitmaps.add(bitmap);
        isCapturing = false;
        // takePicture ends the camera preview, and isCameraReady was cleared on the shutter click,
        // so showPreviewState will restart the camera.
        isPreviewing = false;

        // Example: with max 5 and total 0 the fifth photo swaps Take more for Next. With total 2
        // the third photo does it, because only 3 remain.
        if (totalImageCount == 0) {
            if (bitmaps.size() == maxPhotoCount) {
                takeMoreButton.setVisibility(View.GONE);
                nextButton.setVisibility(View.VISIBLE);
            }
        } else {
            int remainImageCount = maxPhotoCount - totalImageCount;
            if (bitmaps.size() == remainImageCount) {
                takeMoreButton.setVisibility(View.GONE);
                nextButton.setVisibility(View.VISIBLE);
            }
        }
        // Once a photo is taken, the gallery is disabled until every captured photo is removed
        // again.
        setLibraryEnabled(false);
    }

    /**
     * Returns from the still-photo view to the live camera view, and restarts the camera if a
     * capture or a failure left it not ready.
     */
    public final void showPreviewState() {
        previewImage.setImageBitmap(null);
        previewImage.setVisibility(View.GONE);
        previewContainer.setVisibility(View.GONE);
        cameraControls.setVisibility(View.VISIBLE);
        cameraPreview.setVisibility(View.VISIBLE);

        // The thumbnail strip is hidden only when it has no photos.
        if (bitmaps.size() == 0) {
            thumbnailContainer.setVisibility(View.GONE);
        }

        if (!isCameraReady) {
            restartCamera();
        }
    }

    /**
     * Clears the unsaved-photos flag each time the fragment pauses, whether or not photos were
     * captured.
     */
    @Override
    public void onPause() {
        PhotoNavigator.setHasUnsavedPhotos(false);
        super.onPause();
    }

    /**
     * Asks whether to remove the tapped photo. On confirmation it removes the photo from both
     * bitmaps and the strip, and updates the buttons.
     */
    @Override
    public void onThumbnailClick(Object object) {
        final Bitmap bm = (Bitmap) object;

        // The dialog preview is a square 110 dp on each side, converted to pixels.
        int sizeInDp = 110;
        int sizeInPx = DisplayUtils.dpToPx(sizeInDp);
        ConfirmDialog confirmDialog = ConfirmDialog.newInstance();
        confirmDialog.setImage(bm);
        confirmDialog.setImageVisible(true);
        confirmDialog.setImageSize(sizeInPx, sizeInPx);
        confirmDialog.setMessage(AppResources2.getString2(R.string.dialog_confirmRemovePhoto_description));
        confirmDialog.setConfirmText(AppResources2.getString2(R.string.dialog_confirmRemovePhoto_remove));
        confirmDialog.setCancelText(AppResources2.getString2(R.string.dialog_confirmRemovePhoto_cancel));
        confirmDialog.setConfirmListener(new ConfirmListener() {
            @Override
            public void onConfirm() {
                // The bitmap's position in the list is also the position of its view in
                // thumbnailContainer, because addThumbnail appends to both in the same order.
                int i = bitmaps.indexOf(bm);
                // isLastOne is computed before removal, while size still counts the removed photo.
                boolean isLastOne = i == bitmaps.size() - 1;

                bitmaps.remove(i);
                thumbnailContainer.removeViewAt(i);

                // The large preview shows the most recent photo, so removing that one, or the only
                // one, returns to the live camera.
                if (bitmaps.size() == 0 || isLastOne) {
                    showPreviewState();
                }

                // Removing any photo brings back Take more while the count stays below
                // maxPhotoCount.
                if (bitmaps.size() < maxPhotoCount) {
                    takeMoreButton.setVisibility(View.VISIBLE);
                    nextButton.setVisibility(View.GONE);
                }

                // The flag stays set while any photo is left, and the gallery becomes usable again
                // only when none are.
                PhotoNavigator.setHasUnsavedPhotos(bitmaps.size() > 0);
                if (bitmaps.size() == 0) {
                    setLibraryEnabled(true);
                }
            }
        });
        PhotoNavigator.showDialog(confirmDialog);
    }

    /**
     * Reopens the camera after onStop released it. On the first start camera is null here too, and
     * surfaceCreated also starts a preview.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (camera == null) {
            restartCamera();
        }
    }

    /**
     * Stops orientation updates and frees the camera so other apps can use it while this screen is
     * not visible.
     */
    @Override
    public void onStop() {
        mOrientationListener.disable();
        if (camera != null) {
            releaseCamera();
        }
        super.onStop();
    }

    /**
     * Finds the views and wires every click listener to this fragment. It also adds the focus ring
     * view in memory and, on a fresh start, waits for the first layout to size the square area.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        noticeText = (TextView) view.findViewById(R.id.tv_notice);
        libraryButton = view.findViewById(R.id.btn_library);
        libraryButton.setOnClickListener(this);
        rootLayout = (RelativeLayout) view;
        // Enabled here and disabled in onStop.
        mOrientationListener.enable();
        actionBar = view.findViewById(R.id.actionBar);
        actionBar.setBackListener(this);
        previewContainer = view.findViewById(R.id.preview_container);
        loadingView = view.findViewById(R.id.vwLoading);
        // [Start get SurfaceView] --------------------------------
        cameraPreview = (CameraPreview) view.findViewById(R.id.surfaceView);
        cameraPreview.getHolder().addCallback(this);
        cameraPreview.setOnTouchListener(this);
        // [End get SurfaceView] ----------------------------------

        previewImage = (ImageView) rootLayout.findViewById(R.id.img_preview);
        cameraControls = rootLayout.findViewById(R.id.camera_control);
        changeCameraButton = (ImageView) rootLayout.findViewById(R.id.btn_change_camera);
        flashButton = (ImageView) rootLayout.findViewById(R.id.btn_flash);
        takePhotoButton = (ImageView) rootLayout.findViewById(R.id.btn_take_photo);
        nextButton = rootLayout.findViewById(R.id.btn_next);
        takeMoreButton = rootLayout.findViewById(R.id.btn_take_more);
        actionBar.setDoneListener(this);

        // The focus ring is built once; onTouch moves it by re-adding it with new margins, and
        // capture or a camera switch removes it.
        focusArea = new ImageView(this.getContext());
        RelativeLayout.LayoutParams layoutFocuseArea =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        focusArea.setLayoutParams(layoutFocuseArea);
        focusArea.setImageDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.ic_focus_area));

        flashButton.setOnClickListener(this);
        takeMoreButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        takePhotoButton.setOnClickListener(this);
        changeCameraButton.setOnClickListener(this);
        previewImage.setOnClickListener(this);
        cameraControls.setOnClickListener(this);

        // The switch button is shown only when the device reports more than one camera.
        if (Camera.getNumberOfCameras() > 1) {
            changeCameraButton.setVisibility(View.VISIBLE);
        }

        updateFlashIcon();

        rootLayout.findViewById(R.id.lnl_notice);
        thumbnailContainer = (LinearLayout) rootLayout.findViewById(R.id.lnl_thumbnail);

        // The layout pass is set up only when no saved state is given.
        if (savedInstanceState == null) {

            // Runs after the first layout, when the preview's real size is known, and then removes
            // itself so it runs only once.
            cameraPreview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mImageParameters.mPreviewWidth = cameraPreview.getWidth();
                    mImageParameters.mPreviewHeight = cameraPreview.getHeight();
                    // Both cover dimensions are set to the single value from
                    // calculateCoverWidthHeight.
                    mImageParameters.mCoverWidth = mImageParameters.mCoverHeight = mImageParameters.calculateCoverWidthHeight();

                    // account for cover
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cameraControls.getLayoutParams();
                    // A top margin equal to the preview width puts the controls and the photo
                    // preview just below a square whose side is the preview width; the loading
                    // view is sized to that square too.
                    layoutParams.topMargin = cameraPreview.getWidth();
                    cameraControls.setLayoutParams(layoutParams);

                    layoutParams = (RelativeLayout.LayoutParams) previewContainer.getLayoutParams();
                    layoutParams.topMargin = cameraPreview.getWidth();
                    previewContainer.setLayoutParams(layoutParams);

                    // account for cover
                    RelativeLayout.LayoutParams loadingParams = (RelativeLayout.LayoutParams) loadingView.getLayoutParams();
                    loadingParams.height = cameraPreview.getWidth();
                    loadingView.setLayoutParams(loadingParams);

                    int topMargin = DisplayUtils.dpToPx(22);
                    layoutParams = (RelativeLayout.LayoutParams) changeCameraButton.getLayoutParams();
                    // Places each button 22 dp above the bottom edge of the square. For example, a
                    // 1080 px width and a 120 px button with 66 px of margin give a top margin of
                    // 894.
                    layoutParams.topMargin = cameraPreview.getWidth() - changeCameraButton.getHeight() - topMargin;
                    changeCameraButton.setLayoutParams(layoutParams);

                    layoutParams = (RelativeLayout.LayoutParams) flashButton.getLayoutParams();
                    layoutParams.topMargin = cameraPreview.getWidth() - flashButton.getHeight() - topMargin;
                    flashButton.setLayoutParams(layoutParams);

                    // removeOnGlobalLayoutListener exists from API 16; older versions only have
                    // the misspelled removeGlobalOnLayoutListener.
                    if (Build.VERSION.SDK_INT >= 16) {
                        cameraPreview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        cameraPreview.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            });
        }
    }

    @Override
    public void onBack() {
        PhotoNavigator.goBack();
    }

    /**
     * Each camera action runs only while the preview is live and no capture is in progress, so the
     * camera is never reconfigured mid-capture.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_take_photo: {
                // The flags are set before takePicture so that a second tap, a camera switch or a
                // flash change is ignored until addThumbnail or the error path clears isCapturing.
                if (!isCapturing && isPreviewing) {
                    loadingView.setVisibility(View.VISIBLE);
                    PhotoNavigator.setHasUnsavedPhotos(true);
                    isCapturing = true;
                    isCameraReady = false;
                    rootLayout.removeView(focusArea);
                    mOrientationListener.lockOrientation();
                    // Only the JPEG callback is passed; it arrives in onPictureTaken.
                    camera.takePicture(null, null, null, this);
                }
                break;
            }

            case R.id.btn_change_camera: {
                if (isPreviewing && !isCapturing) {
                    rootLayout.removeView(focusArea);
                    // Toggles between the two facing values and reopens the camera with the new
                    // id.
                    if (cameraId == CameraInfo.CAMERA_FACING_BACK) {
                        cameraId = getFrontCameraId();
                    } else {
                        cameraId = getBackCameraId();
                    }
                    restartCamera();
                }
                break;
            }

            case R.id.btn_flash: {
                if (isPreviewing && !isCapturing) {
                    // Cycles auto, on, off, then back to auto. An exception from applying the new
                    // mode leaves the icon updated but the camera unchanged.
                    if (flashMode.equalsIgnoreCase(Camera.Parameters.FLASH_MODE_AUTO)) {
                        flashMode = Camera.Parameters.FLASH_MODE_ON;
                    } else if (flashMode.equalsIgnoreCase(Camera.Parameters.FLASH_MODE_ON)) {
                        flashMode = Camera.Parameters.FLASH_MODE_OFF;
                    } else if (flashMode.equalsIgnoreCase(Camera.Parameters.FLASH_MODE_OFF)) {
                        flashMode = Camera.Parameters.FLASH_MODE_AUTO;
                    }
                    updateFlashIcon();
                    try {
                        applyCameraParameters();
                    } catch (Exception e) {
                    }
                }
                break;
            }

            // Passes the already chosen count so the gallery can limit its own selection.
            case R.id.btn_library: {
                PhotoNavigator.openGallery(totalImageCount);
                break;
            }

            case R.id.btn_next:
                finishSelection();
                break;

            case R.id.btn_take_more:
                showPreviewState();
                break;

            default:
                break;
        }
    }

    /**
     * Called by the camera with the JPEG bytes. It decodes them through decodeJpegAsync and hands
     * the result to addThumbnail on the main thread.
     */
    @Override
    public void onPictureTaken(final byte[] jpegBytes, Camera camera) {
        // The subscription is kept in disposables4, on which onDestroyView also calls dispose().
        disposables4.add(decodeJpegAsync(jpegBytes)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> addThumbnail(b),
                        t -> {
                            // On a failed decode it hides the spinner, allows a new capture, and
                            // goes back to the live preview.
                            t.printStackTrace();
                            loadingView.setVisibility(View.GONE);
                            isCapturing = false;
                            showPreviewState();
                        }
                ));
    }

    /**
     * Passes touches to CameraPreview while previewing and draws the focus ring where the user
     * tapped. It always returns true, so the preview consumes every touch.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (isPreviewing) {
            cameraPreview.onTouchEvent(event);
        }

        // The view's touch y is shifted down by this offset to place the ring in rootLayout
        // coordinates.
        int top_margin = DisplayUtils.dpToPx(105);

        //size of dp to pixel
        int sizeInDp = 67;
        int focusHalfSize = DisplayUtils.dpToPx(sizeInDp) / 2;

        // The ring is drawn only on touch down, when not capturing, inside the top square (y below
        // the preview width) and on camera 0, which is the value getBackCameraId returns.
        if (event.getAction() == MotionEvent.ACTION_DOWN && !isCapturing && isPreviewing
                && event.getY() < mImageParameters.mPreviewWidth && cameraId == 0) {
            rootLayout.removeView(focusArea);
            RelativeLayout.LayoutParams layFocusArear = (RelativeLayout.LayoutParams) focusArea.getLayoutParams();
            int x = (int) event.getX() - focusHalfSize;
            // Centres the 67 dp ring on the tap. For example, at 3 px per dp the offset is 315,
            // the half size is 100, and a tap at (50, 900) gives x = -50 and y = 1115.
            int y = (int) event.getY() + top_margin - focusHalfSize;

            // Keeps the ring inside the square's vertical span. With a 1080 px preview width and
            // the numbers above, the bottom limit is 315 + 1080 - 201 = 1194, so 1115 stays.
            if (y > top_margin + mImageParameters.mPreviewWidth - DisplayUtils.dpToPx(67)) {
                y = top_margin + mImageParameters.mPreviewWidth - DisplayUtils.dpToPx(67);
            } else if (y < top_margin) {
                y = top_margin;
            }

            // Keeps the ring within the screen width; the x of -50 from the example is raised to 0
            // by the check below.
            if (x > ScreenUtil.getScreenWidth() - DisplayUtils.dpToPx(67)) {
                x = ScreenUtil.getScreenWidth() - DisplayUtils.dpToPx(67);
            }

            if (x < 0) {
                x = 0;
            }
            if (y < 0) {
                y = 0;
            }
            layFocusArear.leftMargin = x;
            layFocusArear.topMargin = y;
            focusArea.setLayoutParams(layFocusArear);
            rootLayout.addView(focusArea);
        }
        return true;
    }

    /**
     * The wanted width is passed along, but the pick is made by findBestSize from the ratio and
     * width alone.
     */
    public final Camera.Size choosePreviewSize(Camera.Parameters parameters) {
        int previewWidthWanted = 640;
        return findBestSize(parameters.getSupportedPreviewSizes(), previewWidthWanted);
    }

    /**
     * As with the preview, the result is the widest 4:3 picture size the camera lists.
     */
    public final Camera.Size choosePictureSize(Camera.Parameters parameters) {
        int pictureWidthWanted = 1280;
        return findBestSize(parameters.getSupportedPictureSizes(), pictureWidthWanted);
    }

    /**
     * Expects a non-empty list. A size counts as 4:3 when width/4 equals height/3 in integer
     * division, so 1280x960 (320 = 320) qualifies and 1920x1080 (480 vs 360) does not.
     */
    public final Camera.Size findBestSize(List<Camera.Size> sizes, int widthThreshold) {
        // Picks the widest size with a 4:3 ratio
        Camera.Size bestSize = null;
        for (Camera.Size currentSize : sizes) {
            // Integer division lets near-4:3 sizes pass too, for example 1283x961, because both
            // sides give 320.
            boolean isDesiredRatio = (currentSize.width / 4) == (currentSize.height / 3);
            boolean isBetterSize = (bestSize == null) || currentSize.width > bestSize.width;

            if (isDesiredRatio && isBetterSize) {
                bestSize = currentSize;
            }
        }

        // Fall back to the last supported size if none has the desired ratio
        if (bestSize == null) {
            // When no size passes the ratio test, the last element of the camera's list is used
            // unchanged.
            return sizes.get(sizes.size() - 1);
        }

        return bestSize;
    }

    @Override
    public void onDone() {
        finishSelection();
    }

    /**
     * Keeps the holder for setPreviewDisplay and starts the preview as soon as the surface exists.
     */
    @Override
    public void surfaceCreated(SurfaceHolder arg0) {
        mSurfaceHolder = arg0;
        startCameraPreview(cameraId);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    /**
     * Computes the preview rotation from the sensor angle and the current screen rotation, records
     * it in mImageParameters, and applies it to the camera.
     */
    public final void setCameraDisplayOrientation() {
        CameraInfo info = new CameraInfo();

        // Get rotation degree
        Camera.getCameraInfo(cameraId, info);
        // Screen rotation is converted to degrees below; a value outside the four cases leaves
        // degrees at 0.
        int rotation = getActivity().getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;

            case Surface.ROTATION_90:
                degrees = 90;
                break;

            case Surface.ROTATION_180:
                degrees = 180;
                break;

            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        int result;

        // The front camera's result is negated afterwards to undo the mirrored preview. For
        // example, sensor 270 with screen 90 gives (270+90)%360 = 0, then (360-0)%360 = 0.
        if (info.facing == CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;
        } else {
            // Adding 360 keeps the value non-negative. For example, sensor 90 with screen 0 gives
            // 90, and sensor 90 with screen 180 gives (90-180+360)%360 = 270.
            result = (info.orientation - degrees + 360) % 360;
        }

        // The snapped value is what the camera receives; mLayoutOrientation keeps the raw screen
        // rotation.
        mImageParameters.mDisplayOrientation = snapOrientation(result);
        mImageParameters.mLayoutOrientation = degrees;

        // The preview is stopped first when it is running, because the camera's display
        // orientation is set here with the preview stopped.
        if (isPreviewing)
            camera.stopPreview();
        camera.setDisplayOrientation(mImageParameters.mDisplayOrientation);
    }

    /**
     * Open failures are only printed, and camera keeps its previous value. After a release that
     * value is null, so startCameraPreview does nothing.
     */
    public final void openCamera(int id) {
        try {
            // Camera.open throws when the id is out of range or the camera is in use, and in that
            // case setCamera is skipped.
            camera = Camera.open(id);
            cameraPreview.setCamera(camera);
        } catch (Exception e) {
            String str = "Can't open camera with id " + id;
            e.printStackTrace();
        }
    }

    /**
     * Gives the sensor mounting angle of the current camera; processPhotoBytes rotates each
     * captured JPEG by it.
     */
    public final int getCameraOrientation() {
        CameraInfo info = new CameraInfo();
        Camera.getCameraInfo(cameraId, info);

        return info.orientation;
    }

    /**
     * Needs a non-null camera. Focus is disabled and the preview is detached from the camera so
     * touches stop reaching it.
     */
    public final void stopCameraPreview() {
        setFocusReady(false);
        camera.stopPreview();
        cameraPreview.setCamera(null);
    }

    /**
     * @param orientation range is [0,360)
     * @return for each segment of [0,360) it returns either 0, 90, 180, 270
     */
    public final int snapOrientation(int orientation) {
        // Rounds to the nearest quarter turn, with ties going down. For example, 45 gives 0, 46
        // gives 90, and 316 gives 0.
        if (orientation > 315 || orientation <= 45) {
            return 0;
        }
        if (orientation > 45 && orientation <= 135) {
            return 90;
        }
        if (orientation > 135 && orientation <= 225) {
            return 180;
        }
        if (orientation > 225 && orientation <= 315) {
            return 270;
        }
        return 90;
    }

    /**
     * Tracks the device's physical orientation from the sensors, rounded to a quarter turn; the
     * fragment enables and disables it with the view and onStop.
     */
    public static class OrientationListener extends OrientationEventListener {
        /**
         * The last known angle, as 0, 90, 180 or 270.
         */
        public int lastOrientation;

        public OrientationListener(Context context) {
            super(context, SensorManager.SENSOR_DELAY_NORMAL);
        }

        /**
         * @param angle range is [0,360)
         * @return for each segment of [0,360) it returns either 0, 90, 180, 270
         */
        public final int quantizeAngle(int angle) {
            // Uses the same bands as snapOrientation; for example, 200 gives 180.
            if (angle > 315 || angle <= 45) {
                return 0;
            }
            if (angle > 45 && angle <= 135) {
                return 90;
            }
            if (angle > 135 && angle <= 225) {
                return 180;
            }
            if (angle > 225 && angle <= 315) {
                return 270;
            }
            throw new RuntimeException("The physics as we know them are no more. Watch out for anomalies.");
        }

        @Override
        public void onOrientationChanged(int i) {
            // The sensor reports ORIENTATION_UNKNOWN when the device lies flat, and such readings
            // leave the last angle as it was.
            if (i == ORIENTATION_UNKNOWN) {
                return;
            }
            lastOrientation = quantizeAngle(i);
        }

        public void lockOrientation() {

        }
    }
}
