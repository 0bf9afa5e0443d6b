/*
 * Runnable that captures an adapter, an image and a position so that the call
 * ImagePickerAdapter.addSelected(picker, image, position) can be deferred. create returns it typed
 * as a plain Runnable, and nothing happens until run is called.
 */
package unnamed;

import com.esafirm.imagepicker.model.Image;

public final class DeleteImageTask implements Runnable {
    public final ImagePickerAdapter picker;
    public final Image image;
    public final int position;

    public DeleteImageTask(ImagePickerAdapter picker, Image image, int position) {
        this.picker = picker;
        this.image = image;
        this.position = position;
    }

    public static Runnable create(
            ImagePickerAdapter picker,
            Image image,
            int position) {
        return new DeleteImageTask(picker, image, position);
    }

    @Override
    public void run() {
        ImagePickerAdapter.addSelected(picker, image, position);
    }
}
