package unnamed;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Utility class to help with signal error management (addition and termination via
 * {@link AtomicReference}).
 */
public final class ErrorUtils {

    /** The terminal Throwable sentinel. */
    public static final Throwable TERMINATED = new TerminatedException();
    /**
     * Atomically adds the Throwable to the field; returns false once the field is terminated.
     */
    public static <T> boolean addThrowable(AtomicReference<Throwable> field, Throwable t) {
        // Retries until the compare-and-set succeeds, because a concurrent add or terminate
        // changes current, so next is rebuilt from the fresh value.
        for (;;) {
            Throwable current = field.get();
            if (current == TERMINATED) {
                return false;
            }
            
            final Throwable next;
            if (current == null) {
                next = t;
            } else {
                // A later error is combined with the stored one, so none is lost; A then B stores
                // CompositeException(A, B).
                next = new CompositeException(current, t);
            }

            if (field.compareAndSet(current, next)) {
                return true;
            }
        }
    }
    /**
     * Atomically sets the terminal sentinel and returns the previous value of the field.
     */
    public static <T> Throwable terminate(AtomicReference<Throwable> field) {
        Throwable current = field.get();
        // Skips the write once terminated. getAndSet returns the replaced value, which is
        // TERMINATED only if another thread terminated first.
        if (current != TERMINATED) {
            current = field.getAndSet(TERMINATED);
        }
        return current;
    }
    /**
     * Throws the exception if it is an {@link Error}, returns it if it is a
     * {@link RuntimeException}, or else wraps it in a {@link RuntimeException}.
     * @param ex the exception that can be Error, RuntimeException or a checked exception.
     * @return the RuntimeException itself or a RuntimeException wrapping it
     */
    public static RuntimeException wrapOrThrow(Throwable ex) {
        if (ex instanceof Error) {
            throw (Error)ex;
        }
        if (ex instanceof RuntimeException) {
            return (RuntimeException)ex;
        }
        return new RuntimeException(ex);
    }
    /**
     * Indicates that {@link ErrorUtils#terminate(AtomicReference)}
     * was called on the Throwable container.
     */
    public static final class TerminatedException extends Throwable {
        private static final long serialVersionUID = -4649703670690200604L;
        
        public TerminatedException() {
            super("No further exceptions");
        }
        
        /**
         * No stack trace is captured, since this shared sentinel is only compared by identity
         * here.
         */
        @Override
        public Throwable fillInStackTrace() {
            return this;
        }
    }
}
