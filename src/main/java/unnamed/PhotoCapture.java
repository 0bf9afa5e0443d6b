/*
 * Camera capture contract: flash control, a capture-start hook, and taking a photo with a rotation
 * value.
 */
package unnamed;

public interface PhotoCapture {
    void setFlashEnabled(boolean enabled);

    void onCaptureStart();

    void takePhoto(PhotoRequest request, int rotateValue);

    final class PhotoCaptureDefaults {
        /**
         * obj must be null, and mask i selects the arguments that take defaults; for example, mask
         * 2 turns takePhoto(request) into takePhoto(request, -1).
         */
        public static void takePhoto$default(PhotoCapture photoCapture, PhotoRequest photoRequest, int rotateValue, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: takePhoto");
            }
            // Bit 2 of the mask means the rotation was left out and defaults to -1
            if ((i & 2) != 0) {
                rotateValue = -1;
            }
            photoCapture.takePhoto(photoRequest, rotateValue);
        }
    }
}
