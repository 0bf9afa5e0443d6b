package unnamed;

/**
 * Told when a two-state control (such as a swipe button) changes state.
 */
public interface StateChangeListener {
    void onStateChanged(boolean active);
}
