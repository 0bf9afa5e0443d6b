/*
 * Holds one process-wide MutableLiveData for LoanConfirmViewModel. It is created lazily by
 * LiveDataFactory the first time getLiveData2 is called.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
public final class StatusLiveDataHolder {
    public static final KProperty[] delegates;
    public static final StatusLiveDataHolder INSTANCE;
    public static final Lazy liveDataLazy;

    public final MutableLiveData<LoanConfirmViewModel> getLiveData2() {
        Lazy lazy = liveDataLazy;
        KProperty property = delegates[0];
        // LazyKt.lazy defaults to synchronized mode, so concurrent first calls still share one
        // LiveData instance.
        return (MutableLiveData) lazy.getValue();
    }

    static {
        PropertyReference1Impl propertyReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(StatusLiveDataHolder.class), "liveData", "getLiveData()Landroidx/lifecycle/MutableLiveData;");
        delegates = new KProperty[]{Reflection.property1(propertyReference)};
        INSTANCE = new StatusLiveDataHolder();
        // Creation of the LiveData is deferred; only the Lazy wrapper is built during class
        // initialization.
        liveDataLazy = LazyKt.lazy(LiveDataFactory.INSTANCE);
    }
}
