package unnamed;

/**
 * A ConfirmListener under the name the gallery screen uses.
 */
public interface ConfirmAction extends ConfirmListener {
}
