/*
 * Presenter for an AddMoneyView that hands results straight to the base presenter, adding nothing.
 */
package unnamed;

public class AddMoneyPresenter2 extends BasePresenter<AddMoneyView> {

    public AddMoneyPresenter2(AddMoneyView createView) {
        super(createView);
    }

    @Override
    public void handleResult(String responseBody, String errorMessage) {
        super.handleResult(responseBody, errorMessage);
    }
}
