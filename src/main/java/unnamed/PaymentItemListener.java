package unnamed;

/**
 * A payment review whose fee rows offer help: a tap on the help icon shows what the fee is.
 */
public interface PaymentItemListener extends FeeHelpHandler {
    void showFeeHelpDialog();

    @Override
    default void onHelpClicked() {
        showFeeHelpDialog();
    }
}
