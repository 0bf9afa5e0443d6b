/*
 * Tracks ImageTarget observers in a set with weak keys and forwards the Glide lifecycle events
 * start, stop and destroy to each of them. Targets that are not strongly referenced elsewhere can
 * drop out of the set during garbage collection.
 */
package unnamed;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.util.Util;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleObservers implements LifecycleListener {
    /**
     * Backed by a WeakHashMap, so being in the set does not keep a target alive.
     */
    public final Set<ImageTarget<?>> observers = Collections.newSetFromMap(new WeakHashMap<>());

    public void addObserver(ImageTarget<?> imageTarget) {
        this.observers.add(imageTarget);
    }

    public void clearObservers() {
        this.observers.clear();
    }

    public List<ImageTarget<?>> getObservers() {
        return Util.getSnapshot(this.observers);
    }

    @Override
    public void onDestroy() {
        // Iterating over a snapshot lets a callback add or remove observers without a
        // ConcurrentModificationException on the live set.
        Iterator it = Util.getSnapshot(this.observers).iterator();
        while (it.hasNext()) {
            ((ImageTarget) it.next()).onDestroy();
        }
    }

    @Override
    public void onStart() {
        Iterator it = Util.getSnapshot(this.observers).iterator();
        while (it.hasNext()) {
            ((ImageTarget) it.next()).onStart();
        }
    }

    @Override
    public void onStop() {
        Iterator it = Util.getSnapshot(this.observers).iterator();
        while (it.hasNext()) {
            ((ImageTarget) it.next()).onStop();
        }
    }

    public void removeObserver(ImageTarget<?> imageTarget) {
        this.observers.remove(imageTarget);
    }
}
