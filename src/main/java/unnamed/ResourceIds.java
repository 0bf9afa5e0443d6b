package unnamed;

/**
 * Constant ids assigned once at class load and never changed.
 */
public final class ResourceIds {
    public static final int iconId;
    public static final int subtitleId;
    public static final int titleId;

    static {
        iconId = 2131099915;
        subtitleId = 2131099928;
        titleId = 2131099943;
    }
}
