package unnamed;

import com.facebook.imagepipeline.image.EncodedImage;

/**
 * Utils functions for image size
 */
public final class ImageSizeChecker {

    /**
     * Truncates toward zero. For example, 1536 gives 2048 and 100 gives 133.
     */
    public static int scaleByFourThirds(int size) {
        return (int) (size * (4f / 3));
    }

    public static boolean isBigEnough(int width, int height, final ImageSize maximumBounds) {
        // Without bounds, both scaled sides must reach 2048. For example, 1536 by 1536 passes.
        if (maximumBounds == null) {
            return (scaleByFourThirds(width) >= 2048f) && (scaleByFourThirds(height) >= 2048f);
        } else {
            return (scaleByFourThirds(width) >= maximumBounds.width)
                    && (scaleByFourThirds(height) >= maximumBounds.height);
        }
    }

    /**
     * Checks if an encoded image is big enough taking account of the rotation angle.
     *
     * @param encodedImage the encoded image
     * @param maximumBounds the maximum bounds that we'll attempt to downsize to
     * @return whether there are large enough to downsize
     */
    public static boolean isRotatedBigEnough(EncodedImage encodedImage,
         ImageSize maximumBounds) {
        if (encodedImage == null) {
            return false;
        }
        int rotationAngle = encodedImage.getRotationAngle();
        // Quarter turns swap width and height before comparing. Any other angle, including 180,
        // keeps them.
        if (rotationAngle == 90
                || rotationAngle == 270) {
            return isBigEnough(encodedImage.getHeight(), encodedImage.getWidth(), maximumBounds);
        }
        return isBigEnough(encodedImage.getWidth(), encodedImage.getHeight(), maximumBounds);
    }
}
