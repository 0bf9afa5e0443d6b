/*
 * Declares accessors for a source, an enabled flag and a config; each body executes throw null,
 * raising NullPointerException for every caller.
 */
package unnamed;

import javax.annotation.Nullable;

// Stub whose accessors always throw.
public class ResponseSource {
    @Nullable
    public ju<h10> getSource() {
        throw null;
    }

    public pu<Boolean> getEnabledFlag() {
        throw null;
    }

    @Nullable
    public pw getConfig() {
        throw null;
    }
}
