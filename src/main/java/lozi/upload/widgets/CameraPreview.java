package lozi.upload.widgets;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceView;

/**
 * The surface the in-app camera draws its preview on. Once focus is ready, a tap asks the camera
 * to focus again.
 */
public class CameraPreview extends SurfaceView {
    public Camera camera;
    public boolean isFocusReady;

    public CameraPreview(Context context) {
        super(context);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCamera(Camera camera) {
        this.camera = camera;
    }

    public void setIsFocusReady(boolean isFocusReady) {
        this.isFocusReady = isFocusReady;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && isFocusReady && camera != null) {
            try {
                camera.autoFocus(null);
            } catch (RuntimeException e) {
                // The camera refuses focus while it is not previewing.
                e.printStackTrace();
            }
        }
        return true;
    }
}
