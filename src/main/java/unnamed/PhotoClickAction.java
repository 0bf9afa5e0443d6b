/*
 * A zero-argument Kotlin function that opens the fragment's camera picker for the photo type held
 * by the given PhotoClickListener, then returns Unit. That listener builds it and passes it
 * through the fragment's permission check.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PhotoClickAction extends Lambda<Unit> implements Function0<Unit> {
    public final PhotoClickListener clickListener;

    public PhotoClickAction(PhotoClickListener photoClickListener) {
        // Arity 0 matches Function0.
        super(0);
        this.clickListener = photoClickListener;
    }

    @Override
    public Unit invoke() {
        run();
        return Unit.INSTANCE;
    }

    public final void run() {
        UpdateVaccineCovidFragment.openImagePickerFor(this.clickListener.fragment, this.clickListener.type);
    }
}
