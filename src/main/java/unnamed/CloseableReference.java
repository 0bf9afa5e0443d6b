/*
 * Reference-counted handle to a value held in a SharedReference. Each open handle, whether built
 * from a value or cloned, holds one count on that shared reference, and close gives it back
 * exactly once. Handles from of use closer to close the value quietly, while ofWithCloser takes a
 * custom releaser. get and clone require an open handle; cloneIfOpen and cloneOrNull return null
 * instead. finalize logs a warning and closes any handle dropped while still open.
 */
package unnamed;

import com.facebook.common.internal.Closeables;
import com.facebook.common.internal.Preconditions;
import com.facebook.common.logging.FLog;
import com.facebook.common.references.ResourceReleaser;
import com.facebook.common.references.SharedReference;
import com.facebook.infer.annotation.PropagatesNullable;

import java.io.Closeable;
import java.io.IOException;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class CloseableReference<T> implements Cloneable, Closeable {
    public static Class<CloseableReference> clazz = CloseableReference.class;

    /**
     * Starts false and only ever becomes true in close; nothing sets it back.
     */
    @GuardedBy("this")
    public boolean closed;
    public static final ResourceReleaser<Closeable> closer = new ResourceReleaser<Closeable>() {
        @Override
        public void release(Closeable closeable) {
            try {
                // The true argument asks Closeables to swallow the IOException, so the catch
                // exists only to satisfy the checked signature.
                Closeables.close(closeable, true);
            } catch (IOException e) {
            }
        }
    };
    public final SharedReference<T> sharedReference;

    public int valueIdentityHash() {
        // A closed handle reports 0 instead of reading the shared value.
        return isOpen() ? System.identityHashCode(this.sharedReference.get()) : 0;
    }

    @Nullable
    public static <T> CloseableReference<T> cloneOrNull(@Nullable CloseableReference<T> to) {
        if (to != null) {
            return to.cloneIfOpen();
        }
        return null;
    }

    public static void closeQuietly(@Nullable CloseableReference<?> closeableReference) {
        if (closeableReference != null) {
            closeableReference.close();
        }
    }

    /**
     * A null value gives a null handle rather than an exception; the shared closer is used as the
     * releaser.
     */
    public static <T extends Closeable> CloseableReference<T> of(@PropagatesNullable T t) {
        if (t == null) {
            return null;
        }
        return new CloseableReference<>((T) t, (ResourceReleaser<T>) closer);
    }

    public static <T> CloseableReference<T> ofWithCloser(@PropagatesNullable T t, ResourceReleaser<T> resourceReleaser) {
        if (t == null) {
            return null;
        }
        return new CloseableReference<>(t, resourceReleaser);
    }

    public static boolean isValidReference(@Nullable CloseableReference<?> closeableReference) {
        return closeableReference != null && closeableReference.isOpen();
    }

    public CloseableReference(SharedReference<T> sharedReference) {
        this.closed = false;
        this.sharedReference = (SharedReference) Preconditions.checkNotNull(sharedReference);
        // Every handle made from an existing SharedReference adds its own count. This keeps the
        // value alive until all handles are closed.
        sharedReference.addReference();
    }

    public CloseableReference(T t, ResourceReleaser<T> resourceReleaser) {
        this.closed = false;
        // The new SharedReference starts with the count that this first handle owns, so no
        // addReference call is made here.
        this.sharedReference = new SharedReference<>(t, resourceReleaser);
    }

    @Override
    public synchronized CloseableReference<T> clone() {
        // Cloning a closed handle throws IllegalStateException, because the shared count may
        // already have reached zero.
        Preconditions.checkState(isOpen());
        return new CloseableReference<>(this.sharedReference);
    }

    @Nullable
    public synchronized CloseableReference<T> cloneIfOpen() {
        if (isOpen()) {
            return clone();
        }
        return null;
    }

    public synchronized T get() {
        Preconditions.checkState(!this.closed);
        return this.sharedReference.get();
    }

    public synchronized boolean isOpen() {
        return !this.closed;
    }

    @Override
    public void close() {
        synchronized (this) {
            if (this.closed) {
                return;
            }
            // The flag is set under the lock, but deleteReference runs outside it. Of two racing
            // close calls, only the one that sets the flag releases the count.
            this.closed = true;
        }
        this.sharedReference.deleteReference();
    }

    @Override
    public void finalize() throws Throwable {
        try {
            synchronized (this) {
                if (this.closed) {
                    return;
                }
            }
            // Reaching this line means the handle was never closed; it is logged with both
            // identity hashes and the value's class, then closed.
            FLog.w(clazz, "Finalized without closing: %x %x (type = %s)", System.identityHashCode(this), System.identityHashCode(this.sharedReference), this.sharedReference.get().getClass().getName());
            close();
            return;
        } finally {
            super.finalize();
        }

    }
}
