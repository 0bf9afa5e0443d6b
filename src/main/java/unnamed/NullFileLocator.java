/*
 * Implements Glide's DiskCache with no storage. put never invokes the writer, so nothing is
 * written, and delete and clear have nothing to remove.
 */
package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;

/**
 * Locator that stores nothing and never finds a file.
 */
public class NullFileLocator implements DiskCache {
    public NullFileLocator() {
    }

    @Override
    public File get(Key key) {
        return null;
    }

    @Override
    public void put(Key key, Writer callback) {
    }

    @Override
    public void delete(Key key) {
    }

    @Override
    public void clear() {
    }
}
