package unnamed;

/**
 * A node that loads its own data: by default only while it has no items. refresh loads again.
 */
public abstract class RefreshableNode extends QueuedDataLoader {
    public abstract void invokeLoadData();

    public boolean shouldLoadData() {
        return getRenderItemLength() == 0;
    }

    public void refresh() {
        invokeLoadData();
    }

    /**
     * Drops every event subscription this node holds.
     */
    public void removeSubscriber() {
        EventBus.getInstance().unsubscribe(this);
    }
}
