package unnamed;

/**
 * Shows an order in one of its statuses. Each status does nothing unless the implementation
 * overrides it.
 */
public interface BaseViewContract {
    default void showAssigning() {
    }

    default void showPurchasing() {
    }

    default void showDelivering() {
    }

    default void showDone() {
    }

    default void showOrdered() {
    }

    default void showCancel() {
    }

    default void showReturn() {
    }

    default void clear() {
    }
}
