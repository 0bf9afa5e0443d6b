package unnamed;

/**
 * Progress of a {@link PhotoPicker} upload.
 */
public interface PhotoPickerListener {
    /**
     * An upload failed after count photos were sent; the rest are not sent.
     */
    void onFailed(int count);

    void onProgress(int count, int total);

    /**
     * Every photo is uploaded.
     */
    void onCompleted();
}
