/*
 * Predicate singleton that passes only first-dose photo events into the presenter's first-dose
 * upload pipeline; a null event throws before the type is compared.
 */
package unnamed;

import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

public final class Vaccine1PhotoFilter<T> implements Predicate<CovidPhotoEvent> {
    public static final Vaccine1PhotoFilter INSTANCE = new Vaccine1PhotoFilter();

    @Override
    public final boolean test(CovidPhotoEvent photoEvent) {
        Intrinsics.checkParameterIsNotNull(photoEvent, "it");
        return photoEvent.getType() == CovidPhotoType.COVID_PHOTO_VACCINE_1;
    }
}
