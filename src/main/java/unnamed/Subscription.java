package unnamed;

/**
 * One EventBus registration: the key it listens to (null for every key), the receiver, and the
 * context (screen) it belongs to, which unsubscribe matches by identity.
 */
public class Subscription {
    public final String key;
    public final EventSubscriber receiver;
    public final Object context;

    public Subscription(String key, EventSubscriber receiver, Object context) {
        this.key = key;
        this.receiver = receiver;
        this.context = context;
    }

    public Subscription(EventSubscriber receiver, Object context) {
        this(null, receiver, context);
    }

    public String getKey() {
        return key;
    }

    public EventSubscriber getReceiver() {
        return receiver;
    }

    public Object getContext() {
        return context;
    }
}
