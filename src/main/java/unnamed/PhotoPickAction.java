/*
 * A zero-argument Kotlin function that opens the camera picker for the fragment and photo type
 * held by a PhotoPickCallback, returning Unit. It runs only after the permission check passes.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PhotoPickAction extends Lambda<Unit> implements Function0<Unit> {
    public final PhotoPickCallback callback;

    public PhotoPickAction(PhotoPickCallback photoPickCallback) {
        super(0);
        this.callback = photoPickCallback;
    }

    @Override
    public Unit invoke() {
        run();
        return Unit.INSTANCE;
    }

    public final void run() {
        UpdateVaccineCovidFragment.openImagePickerFor(this.callback.fragment, this.callback.type);
    }
}
