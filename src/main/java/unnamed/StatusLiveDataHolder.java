package unnamed;

public final class StatusLiveDataHolder {
    public static final ii0[] delegates;
    public static final StatusLiveDataHolder INSTANCE;
    public static final jd0 liveDataLazy;

    /**
     * Every call returns the value held by liveDataLazy, which comes from LiveDataFactory. The
     * delegates entry is read but not used.
     */
    public final la<LoanConfirmViewModel> getLiveData() {
        jd0 lazy = liveDataLazy;
        ii0 property = delegates[0];
        return (la) lazy.getValue();
    }

    static {
        gh0 propertyReference = new gh0(kh0.b(StatusLiveDataHolder.class), "liveData", "getLiveData()Landroidx/lifecycle/MutableLiveData;");
        delegates = new ii0[]{kh0.f(propertyReference)};
        INSTANCE = new StatusLiveDataHolder();
        liveDataLazy = ld0.b(LiveDataFactory.INSTANCE);
    }
}
