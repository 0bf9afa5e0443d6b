/*
 * Kotlin Function0 whose single INSTANCE, given to LazyKt.lazy, fetches the shared FineUseCase
 * from its companion when the lazy value is first read.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FineUseCaseProvider extends Lambda<FineUseCase> implements Function0<FineUseCase> {

    public static final FineUseCaseProvider INSTANCE = new FineUseCaseProvider();

    public FineUseCaseProvider() {
        super(0);
    }

    @Override
    public final FineUseCase invoke() {
        return FineUseCase.Companion.getInstance();
    }
}
