/*
 * Fans each image event out to a list of callbacks, in the order they were added. Dispatch,
 * addListener and removeListener synchronize on the instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ForwardingImageOriginListener implements EventCallback {

    public final List<EventCallback> listeners;

    public ForwardingImageOriginListener(final EventCallback... listeners) {
        // Copies the given callbacks; null entries are kept and skipped at dispatch.
        this.listeners = new ArrayList<>(listeners.length);
        Collections.addAll(this.listeners, listeners);
    }

    @Override
    public synchronized void onEvent(String url, int time, boolean isCache) {
        int total = this.listeners.size();

        for (int i = 0; i < total; i++) {

            final EventCallback listener = this.listeners.get(i);
            if (listener != null) {

                // send blindly to all listeners
                try {
                    // An exception from one callback is logged, and the loop goes on to the rest.
                    listener.onEvent(url, time, isCache);
                } catch (Exception e) {
                    Logger.errorMessageThrowable("ForwardingImageOriginListener",
                            "InternalListener exception in onImageLoaded", e);
                }
            }
        }
    }

    public synchronized void addListener(EventCallback listener) {
        this.listeners.add(listener);
    }

    public synchronized void removeListener(EventCallback listener) {
        // Removes only the first equal entry, so a callback added twice needs two calls.
        this.listeners.remove(listener);
    }
}
