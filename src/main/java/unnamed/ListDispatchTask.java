/*
 * Runnable that captures a dispatcher, an item list and a listener list. On run it hands all three
 * to ListDispatcher.dispatch, so the dispatch can be deferred to whatever executes the runnable.
 */
package unnamed;

import java.util.List;

public final class ListDispatchTask implements Runnable {
    public final ListDispatcher owner;
    public final List items;
    public final List listeners;

    public ListDispatchTask(ListDispatcher owner, List items, List listeners) {
        this.owner = owner;
        this.items = items;
        this.listeners = listeners;
    }

    public static Runnable create(ListDispatcher owner, List items, List listeners) {
        return new ListDispatchTask(owner, items, listeners);
    }

    @Override
    public void run() {
        ListDispatcher.dispatch(owner, items, listeners);
    }
}
