package unnamed;

/**
 * Action run by a dialog button or a similar one-shot trigger.
 */
public interface ActionCallback {
    void onAction();
}
