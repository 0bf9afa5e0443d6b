package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Tracks requests so they can be paused, resumed, restarted or cleared together.
 */
public class RequestTracker {
    // Tracked requests are held weakly.
    public final Set<Request2> requests = Collections.newSetFromMap(new WeakHashMap<Request2, Boolean>());
    // Requests waiting to be started once the tracker is no longer paused.
    public final List<Request2> pendingRequests = new ArrayList<>();

    public boolean isPaused;

    /**
     * Starts tracking the given request.
     */
    public void runRequest(Request2 request) {
        // Added even while paused, so clearRequests and restartRequests still reach it.
        requests.add(request);
        if (!isPaused) {
            request.begin();
        } else {
            pendingRequests.add(request);
        }
    }

    /**
     * Clears only requests this tracker holds and recycles them only when isGlideOwner is set.
     * Returns whether it was found.
     */
    public final boolean removeRequest(Request2 request, boolean isGlideOwner) {
        if (request == null) {
            // A null request counts as already cleared.
            return true;
        }
        boolean isOwnedByUs = requests.remove(request);
        // Avoid short circuiting.
        isOwnedByUs = pendingRequests.remove(request) || isOwnedByUs;
        if (isOwnedByUs) {
            request.clear();
            if (isGlideOwner) {
                request.recycle();
            }
        }
        return isOwnedByUs;
    }

    /**
     * Clears and recycles the given request and stops tracking it.
     *
     * @param request The request to clear
     * @return {@code true} if the request was found and cleared.
     */
    public boolean clearRequest(Request2 request) {
        return removeRequest(request, true /*isGlideOwner*/);
    }

    /**
     * Clears all tracked requests without recycling them and drops the pending ones.
     */
    public void clearRequests() {
        // Iterates a copy, because removeRequest changes the set and would break direct iteration.
        for (Request2 request : CollectionUtils.copyOf(requests)) {
            removeRequest(request, false /*isGlideOwner*/);
        }
        pendingRequests.clear();
    }

    /**
     * Pauses all running requests and queues them to be started again.
     */
    public void pauseRequests() {
        isPaused = true;
        for (Request2 request : CollectionUtils.copyOf(requests)) {
            // Only running requests are paused and queued, and finished ones are left alone.
            if (request.isRunning()) {
                request.pause();
                pendingRequests.add(request);
            }
        }
    }

    /**
     * Unpauses the tracker, then pauses every incomplete, non-cancelled request and starts it again.
     */
    public void resumeRequests() {
        isPaused = false;
        for (Request2 request : CollectionUtils.copyOf(requests)) {
            if (!request.isComplete() && !request.isCancelled()) {
                request.pause();
                request.begin();
            }
        }
        // Every queued request was begun above.
        pendingRequests.clear();
    }

    /**
     * Unpauses the tracker and starts every incomplete request that is not running.
     */
    public void restartRequests() {
        // The flag is cleared first, so runRequest calls after this start immediately.
        isPaused = false;
        for (Request2 request : CollectionUtils.copyOf(requests)) {
            if (!request.isComplete() && !request.isCancelled() && !request.isRunning()) {
                request.begin();
            }
        }
        // Every restartable request was begun from the set above, so the queue is no longer
        // needed.
        pendingRequests.clear();
    }

    @Override
    public String toString() {
        // For example "...{numRequests=3, isPaused=false}".
        return super.toString() + "{numRequests=" + requests.size() + ", isPaused=" + isPaused + "}";
    }
}
