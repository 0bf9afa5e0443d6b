package lozi.upload.model;

/**
 * Sizes and angles of the in-app camera screen: the preview's size in pixels, the covers that
 * crop the preview to a square, the rotation applied to the preview (a multiple of 90) and the
 * screen's own rotation.
 */
public class ImageParameters {
    public int mPreviewWidth;
    public int mPreviewHeight;
    public int mCoverWidth;
    public int mCoverHeight;
    public int mDisplayOrientation;
    public int mLayoutOrientation;

    /**
     * Each of the two covers takes half of what the longer side of the preview has beyond the
     * shorter one: a 1080x1440 preview gives 180.
     */
    public int calculateCoverWidthHeight() {
        return Math.abs(mPreviewHeight - mPreviewWidth) / 2;
    }
}
