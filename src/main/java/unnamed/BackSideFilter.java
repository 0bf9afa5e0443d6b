/*
 * Shared, stateless predicate that passes only photo entries whose source is the back side of the
 * citizen card; a null entry throws.
 */
package unnamed;

import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;
public final class BackSideFilter<T> implements Predicate<PhotoCitizenViewModel> {
    public static final BackSideFilter INSTANCE = new BackSideFilter();

    @Override
    public final boolean test(final PhotoCitizenViewModel it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getFrom() == PhotoSource.EDIT_PROFILE_CITIZEN_CARD_BACKSIDE;
    }
}
