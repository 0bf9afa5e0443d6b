package unnamed;

/**
 * Receives the events posted on EventBus whose key and context match its subscription.
 */
public interface EventSubscriber {

    void onEvent(ContextBinder contextBinder);
}
