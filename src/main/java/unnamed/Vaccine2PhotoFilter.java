/*
 * Predicate singleton that passes only second-dose photo events into the presenter's second-dose
 * upload pipeline; a null event throws before the type is compared.
 */
package unnamed;

import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

public final class Vaccine2PhotoFilter<T> implements Predicate<CovidPhotoEvent> {
    public static final Vaccine2PhotoFilter INSTANCE = new Vaccine2PhotoFilter();

    @Override
    public final boolean test(CovidPhotoEvent photoEvent) {
        Intrinsics.checkParameterIsNotNull(photoEvent, "it");
        return photoEvent.getType() == CovidPhotoType.COVID_PHOTO_VACCINE_2;
    }
}
