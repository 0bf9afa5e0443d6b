/*
 * A Glide transition that never animates. transition() returns false, so the target sets the
 * resource itself. One shared listener and one shared factory are handed out for every result type
 * through unchecked casts.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

public class EmptyRequestListener<R> implements Transition<R> {
    public static final TransitionFactory<?> EMPTY_FACTORY = new EmptyFactory<>();
    public static final EmptyRequestListener<?> EMPTY_LISTENER = new EmptyRequestListener<>();

    public static class EmptyFactory<R> implements TransitionFactory<R> {
        @Override
        public Transition<R> build(DataSource dataSource, boolean isFirstResource) {
            // Ignores the data source and the first-resource flag and returns the same shared
            // no-op listener every time.
            return (Transition<R>) EmptyRequestListener.EMPTY_LISTENER;
        }
    }

    public static <R> TransitionFactory<R> getEmptyFactory() {
        return (TransitionFactory<R>) EMPTY_FACTORY;
    }

    public static <R> Transition<R> getEmptyListener() {
        return (Transition<R>) EMPTY_LISTENER;
    }

    @Override
    public boolean transition(Object resource, Transition.ViewAdapter target) {
        return false;
    }
}
