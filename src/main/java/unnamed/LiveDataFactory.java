/*
 * Kotlin no-argument function object that builds a new, empty MutableLiveData for
 * LoanConfirmViewModel on each call; StatusLiveDataHolder uses INSTANCE as its lazy initializer.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
public final class LiveDataFactory extends Lambda<MutableLiveData<LoanConfirmViewModel>> implements Function0<MutableLiveData<LoanConfirmViewModel>> {
    public static final LiveDataFactory INSTANCE;

    @Override
    public final MutableLiveData<LoanConfirmViewModel> invoke() {
        return new MutableLiveData<>();
    }

    public LiveDataFactory() {
        // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments.
        super(0);
    }

    static {
        INSTANCE = new LiveDataFactory();
    }
}
