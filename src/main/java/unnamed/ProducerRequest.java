package unnamed;

import com.facebook.imagepipeline.common.Priority;
import com.facebook.imagepipeline.producers.ProducerContext;
import com.facebook.imagepipeline.producers.ProducerContextCallbacks;
import com.facebook.imagepipeline.producers.ProducerListener;
import com.facebook.imagepipeline.request.ImageRequest.RequestLevel;
import com.facebook.imagepipeline.request.ImageRequest;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

/**
 * Keeps the settable state of a request and notifies registered callbacks when it changes.
 */
public class ProducerRequest implements ProducerContext {

    /**
     * Only the fields guarded by this object change after construction. The other fields are
     * final, so their getters need no lock.
     */
    public final Object callerContext;
    public final ImageRequest producerContext;
    public final ProducerListener listener;
    public final String requestId;
    public final Priority priority;
    @GuardedBy("this")
    public boolean prefetch;
    @GuardedBy("this")
    public RequestLevel requestLevel;
    @GuardedBy("this")
    public boolean intermediateResultExpected;
    @GuardedBy("this")
    public boolean cancelled;
    /**
     * Each state change returns a copy of this list taken under the lock. Callbacks then run
     * outside the lock and may add further callbacks without disturbing the iteration.
     */
    @GuardedBy("this")
    public final List<ProducerContextCallbacks> callbacks;

    public ProducerRequest(
            ImageRequest imageRequest,
            String requestId,
            ProducerListener listener,
            Object callerContext,
            Priority priority,
            boolean prefetch,
            boolean isIntermediateResultExpected,
            RequestLevel requestLevel) {
        this.producerContext = imageRequest;
        this.requestId = requestId;
        this.listener = listener;
        this.callerContext = callerContext;
        this.priority = priority;
        this.prefetch = prefetch;
        this.requestLevel = requestLevel;
        intermediateResultExpected = isIntermediateResultExpected;
        cancelled = false;
        callbacks = new ArrayList<>();
    }

    /**
     * A null list means the state did not change, so nothing is notified. The other notify methods
     * follow the same rule.
     */
    public static void notifyCancelled(@Nullable List<ProducerContextCallbacks> callbacks) {
        if (callbacks == null) {
            return;
        }
        for (ProducerContextCallbacks isCancelledCallback : callbacks) {
            isCancelledCallback.onCancellationRequested();
        }
    }

    public static void notifyIntermediateResultChanged(
            @Nullable List<ProducerContextCallbacks> callbacks) {
        if (callbacks == null) {
            return;
        }
        for (ProducerContextCallbacks callback : callbacks) {
            callback.onIsIntermediateResultExpectedChanged();
        }
    }

    public static void notifyPrefetchChanged (
            @Nullable List<ProducerContextCallbacks> callbacks) {
        if (callbacks == null) {
            return;
        }
        for (ProducerContextCallbacks callback : callbacks) {
            callback.onIsPrefetchChanged();
        }
    }

    public static void notifyPriorityChanged(@Nullable List<ProducerContextCallbacks> callbacks) {
        if (callbacks == null) {
            return;
        }
        for (ProducerContextCallbacks callback : callbacks) {
            callback.onPriorityChanged();
        }
    }

    /** Cancels the request and notifies the callbacks of the cancellation. */
    public void cancel() {
        // Marking happens under the lock and notification after it. Only the first cancel
        // notifies; later calls get null and do nothing.
        notifyCancelled(markCancelledAndCollect());
    }

    /**
     * Marks the producer request as cancelled and returns list of callbacks to notify that the state
     * of the request has changed to cancelled.
     */
    @Nullable
    public synchronized List<ProducerContextCallbacks> markCancelledAndCollect() {
        if (cancelled) {
            return null;
        }
        cancelled = true;
        return new ArrayList<>(callbacks);
    }

    /**
     * Sets whether intermediate results are expected and returns list of callbacks to notify of
     * changed state, or null if it did not change.
     */
    @Nullable
    public synchronized List<ProducerContextCallbacks> setIntermediateResultExpected(boolean expected) {
        // Returning null when the value is unchanged lets callers skip notification.
        if (expected == intermediateResultExpected) {
            return null;
        }
        intermediateResultExpected = expected;
        return new ArrayList<>(callbacks);
    }

    /**
     * Marks the producer request as part of a prefetch or not and returns list of callbacks to notify
     * of this change in state.
     */
    @Nullable
    public synchronized List<ProducerContextCallbacks> setPrefetch(boolean prefetch) {
        if (prefetch == this.prefetch) {
            return null;
        }
        this.prefetch = prefetch;
        return new ArrayList<>(callbacks);
    }

    /**
     * Sets the request level and returns list of callbacks to notify of this change in level.
     */
    @Nullable
    public synchronized List<ProducerContextCallbacks> setRequestLevel(RequestLevel level) {
        if (level == requestLevel) {
            return null;
        }

        requestLevel = level;
        return new ArrayList<>(callbacks);
    }

    /** Returns the caller context given when the request was created. */
    @Override
    public Object getCallerContext() {
        return callerContext;
    }

    /** Returns the id of the request. */
    @Override
    public String getId() {
        return requestId;
    }

    @Override
    public ImageRequest getImageRequest() {
        return producerContext;
    }

    /**
     * Returns a listener to be notified of the ongoing progress of the producer fulfilling this
     * request.
     */
    @Override
    public ProducerListener getListener() {
        return listener;
    }

    /** Returns whether intermediate results are expected. */
    @Override
    public synchronized boolean isIntermediateResultExpected() {
        return intermediateResultExpected;
    }

    /** Gets current priority for the producers fulfilling this request context. */
    @Override
    public Priority getPriority() {
        return priority;
    }

    /** Returns whether these producers are working for prefetch/background data only. */
    @Override
    public synchronized boolean isPrefetch() {
        return prefetch;
    }

    /** Returns the current request level. */
    @Override
    public synchronized RequestLevel getLowestPermittedRequestLevel() {
        return requestLevel;
    }

    @Override
    public void addCallbacks(ProducerContextCallbacks callback) {
        boolean isCancelled;
        // Adding and reading the flag under one lock means each callback learns of cancellation
        // exactly once. One added before cancel is in the copied list; one added after is called
        // here.
        synchronized (this) {
            callbacks.add(callback);
            isCancelled = cancelled;
        }

        if (isCancelled) {
            // Called outside the lock, like the other notifications.
            callback.onCancellationRequested();
        }
    }
}
