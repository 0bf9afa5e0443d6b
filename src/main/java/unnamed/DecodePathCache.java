/*
 * Caches LoadPath results keyed by a data, resource and transcode class triple, guarding the map
 * with its own lock. Lookups reuse one MultiClassKey parked in an AtomicReference: get takes it
 * out, fills it, reads the map and parks it again, so back-to-back lookups allocate no key. put
 * replaces a null path with NO_PATHS_SIGNAL, which isEmptyPath recognizes, so a cached "no path"
 * answer is told apart from a missing entry, where get returns null.
 */
package unnamed;

import androidx.collection.ArrayMap;
import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public class DecodePathCache {
    /**
     * Sentinel stored instead of null, built from Object classes and a single decode path that
     * holds no decoders.
     */
    public static final LoadPath<?, ?, ?> NO_PATHS_SIGNAL =
            new LoadPath<>(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.singletonList(
                            new DecodePath<>(
                                    Object.class,
                                    Object.class,
                                    Object.class,
                                    Collections.emptyList(),
                                    new UnitTranscoder<>(),
                                    null)),
                    null);
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> cache = new ArrayMap<>();
    public final AtomicReference<MultiClassKey> keyRef = new AtomicReference<>();

    @SuppressWarnings("unchecked")
    public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> get(
            Class<Data> dataClass,
            Class<TResource> resourceClass,
            Class<Transcode> transcodeClass) {
        LoadPath<Data, TResource, Transcode> result;
        MultiClassKey key = acquireKey(dataClass, resourceClass, transcodeClass);
        synchronized (cache) {
            result = (LoadPath<Data, TResource, Transcode>) cache.get(key);
        }
        keyRef.set(key);
        return result;
    }

    public final MultiClassKey acquireKey(
            Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
        // getAndSet(null) hands the spare key to one caller at a time; a concurrent caller finds
        // null and allocates its own key.
        MultiClassKey key = keyRef.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey();
        }
        key.set(dataClass, resourceClass, transcodeClass);
        return key;
    }

    public boolean isEmptyPath(LoadPath<?, ?, ?> path) {
        return NO_PATHS_SIGNAL.equals(path);
    }

    public void put(
            Class<?> dataClass,
            Class<?> resourceClass,
            Class<?> transcodeClass,
            LoadPath<?, ?, ?> path) {
        synchronized (cache) {
            // A fresh key is stored because the pooled key is overwritten by the next acquireKey
            // call.
            cache.put(
                    new MultiClassKey(dataClass, resourceClass, transcodeClass), path == null ? NO_PATHS_SIGNAL : path);
        }
    }
}
