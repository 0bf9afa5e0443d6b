/*
 * Predicate singleton that passes only COVID-test photo events into the presenter's test-photo
 * upload pipeline; a null event throws before the type is compared.
 */
package unnamed;

import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

public final class CovidTestPhotoFilter<T> implements Predicate<CovidPhotoEvent> {
    public static final CovidTestPhotoFilter INSTANCE = new CovidTestPhotoFilter();

    @Override
    public final boolean test(CovidPhotoEvent photoEvent) {
        Intrinsics.checkParameterIsNotNull(photoEvent, "it");
        return photoEvent.getType() == CovidPhotoType.COVID_PHOTO_COVID_TEST;
    }
}
