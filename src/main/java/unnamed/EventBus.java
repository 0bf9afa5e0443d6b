package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.subjects.PublishSubject;
import lozi.loship_driver.model.events.Event;

/**
 * Subscriptions are kept in a copy-on-write list, so post loops over a snapshot and receivers may
 * subscribe or unsubscribe while an event is delivered.
 */
public class EventBus {
    public CopyOnWriteArrayList<Subscription> subscriptions;

    public EventBus() {
        subscriptions =  new CopyOnWriteArrayList<>();
    }

    public void post(ContextBinder ctxBinder) {
        String key = ctxBinder.getKey();
        Object context = ctxBinder.getContext();
        for (Subscription subscription : subscriptions) {
            // A null context on either side matches anything. Otherwise both must be the same
            // object, not merely equal.
            boolean isEqualCtx = context == null || subscription.getContext() == null || context == subscription.getContext();
            // A subscription with a null key gets every key. An event with a null key reaches only
            // those null-key subscriptions.
            boolean isEqualKey = subscription.getKey() == null || subscription.getKey().equals(key);
            if (isEqualCtx && isEqualKey) {
                subscription.getReceiver().onEvent(ctxBinder);
            }
        }
    }
    /**
     * @param key Key còn được sử dụng để phân biệt các sự kiện.
     * @param context include key và receiver thì mới hoàn chỉnh contextBinder(ctxBinder), context đơn thuần chỉ để phân biệt giữa các màn
     * */
    public void subscribeWithKey(String key, Object context, EventSubscriber receiver) {
        String sub = "subscribe " + context + "|" + key + " | " + receiver;
        // Duplicates are allowed: subscribing the same receiver twice delivers each event twice.
        subscriptions.add(new Subscription(key, receiver, context));
    }
    /**
     * @param context include key và receiver thì mới hoàn chỉnh contextBinder(ctxBinder), context đơn thuần chỉ để phân biệt giữa các màn
     * */
    public void subscribe(Object context, EventSubscriber receiver) {
        String sub = "subscribe " + context + "|" + receiver;
        subscriptions.add(new Subscription(receiver, context));
    }

    /**
     * @param context include key và receiver thì mới hoàn chỉnh contextBinder(ctxBinder), context đơn thuần chỉ để phân biệt giữa các màn
     * */
    public void unsubscribe(Object context) {
        synchronized (subscriptions) {
            // Walks backwards so removing index i does not shift entries still to be checked.
            // Contexts match by identity only.
            for (int i = subscriptions.size() - 1; i >= 0; i--) {
                if (subscriptions.get(i).getContext() == context) {
                    String sub = "unSubscribe " + context + "|" + subscriptions.get(i).getKey();
                    subscriptions.remove(i);
                }
            }
        }
    }

    /**
     * Same as subscribeWithKey.
     */
    public void subscribe(String key, Object context, EventSubscriber receiver) {
        subscribeWithKey(key, context, receiver);
    }

    public static EventBus instance;

    /**
     * The one bus of the process, made on first use.
     */
    public static synchronized EventBus getInstance() {
        if (instance == null) {
            instance = new EventBus();
        }
        return instance;
    }

    /**
     * The app-wide Rx event stream, the same subject EventSubjectHolder hands out.
     */
    public static PublishSubject<Event> eventSubject = EventSubjectHolder.getEventSubject();

    public static PublishSubject<Event> getEventSubject() {
        return eventSubject;
    }
}
