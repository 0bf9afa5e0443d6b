package unnamed;

import java.io.File;

/**
 * Locator that stores nothing and never finds a file.
 */
public class NullFileLocator implements FileLocator {
    public NullFileLocator() {
    }

    @Override
    public File get(Key key) {
        // Always null, so every key reads as not stored.
        return null;
    }

    /**
     * Stores nothing, and the callback is never invoked.
     */
    @Override
    public void put(Key key, Callback callback) {
    }
}
