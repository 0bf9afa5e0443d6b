package unnamed;

import lozi.loship_driver.model.LineModel;

/**
 * View side of the order-line screens (ChangeOrderLineFragment, OrderLineQuantityDialog). The
 * presenters call showLine, onLineUpdated and onQuantityChanged; the screens implement bindLine,
 * dismissDialog and onRetry, which those defaults forward to.
 */
public interface OrderLineView {

    void bindLine(LineModel line);

    void showLoading();

    void hideLoading();

    void showError();

    /**
     * The changed line was saved; ChangeOrderLineFragment closes with an OK result.
     */
    default void dismissDialog() {
    }

    /**
     * The new quantity was saved; OrderLineQuantityDialog closes with an OK result.
     */
    default void onRetry() {
    }

    default void showLine(LineModel line) {
        bindLine(line);
    }

    default void onLineUpdated() {
        dismissDialog();
    }

    default void onQuantityChanged() {
        onRetry();
    }
}
