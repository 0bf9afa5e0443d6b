package unnamed;

/**
 * Count of notifications received while the shipper is on an order's detail; cleared when that
 * screen goes away.
 */
public final class NotificationCounter {
    public static final Companion Companion = new Companion();

    public static NotificationCounter instance;

    public int count;

    public void increment() {
        count++;
    }

    public int getCount() {
        return count;
    }

    public void clear() {
        count = 0;
    }

    public static final class Companion {
        public final NotificationCounter getInstance() {
            if (instance == null) {
                instance = new NotificationCounter();
            }
            return instance;
        }
    }
}
