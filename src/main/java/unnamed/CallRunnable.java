/*
 * Wraps an ImagePickerAdapter as a Runnable that, when run, passes it to
 * ImagePickerAdapter.clearSelected; create just builds one.
 */
package unnamed;

public final class CallRunnable implements Runnable {
    public final ImagePickerAdapter target;

    public CallRunnable(ImagePickerAdapter target) {
        this.target = target;
    }

    public static Runnable create(ImagePickerAdapter adapter) {
        return new CallRunnable(adapter);
    }

    @Override
    public void run() {
        ImagePickerAdapter.clearSelected(target);
    }
}
