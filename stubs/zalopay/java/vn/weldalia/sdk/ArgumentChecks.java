// Stand-in for part of the ZaloPay SDK (renamed vn.weldalia.sdk in this tree); the real SDK is not
// served by any registry.
package vn.weldalia.sdk;

/**
 * Argument checks used by the SDK.
 */
public final class ArgumentChecks {

    private ArgumentChecks() {
    }

    /**
     * Throws a NullPointerException naming the argument when it is null.
     */
    public static void notNull(Object argument, String name) {
        if (argument == null) {
            throw new NullPointerException("Argument '" + name + "' cannot be null");
        }
    }
}
