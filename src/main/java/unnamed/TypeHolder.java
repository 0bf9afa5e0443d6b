package unnamed;

/**
 * Keeps the last index passed to {@link #update}.
 */
public class TypeHolder implements EventCallback {
    /**
     * Starts at 1 until the first update call.
     */
    public int type = 1;

    @Override
    public void update(String eventName, int index, boolean reset) {
        // The event name and the reset flag are ignored.
        this.type = index;
    }

    public String getTypeName() {
        return TypeFormatter.format(type);
    }
}
