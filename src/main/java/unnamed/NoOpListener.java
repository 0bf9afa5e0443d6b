/*
 * An EventListener that ignores every event, exposed as a lazily created singleton whose
 * synchronized getter makes concurrent first calls share one instance.
 */
package unnamed;

import javax.annotation.Nullable;

public class NoOpListener implements EventListener {
    @Nullable public static NoOpListener instance;

    public static synchronized NoOpListener getInstance() {
        if (instance == null) {
            instance = new NoOpListener();
        }
        return instance;
    }

    @Override public void onEvent(Event event) {
    }

}
