package unnamed;

import android.os.Bundle;

import lozi.loship_driver.model.order_citizen_card.OrderCitizenCard;

/**
 * Presenter of CitizenCardPhotoFragment: restoreState keeps the card from the arguments and
 * dismiss hands it to the view once the views exist.
 */
public class CitizenCardPhotoPresenter extends BasePresenter<OrderCitizenCardView> implements StatefulView {
    public OrderCitizenCard orderCitizenCard;

    public CitizenCardPhotoPresenter(OrderCitizenCardView view) {
        super(view);
    }

    @Override
    public void restoreState(Bundle bundle) {
        orderCitizenCard = bundle != null ? (OrderCitizenCard) bundle.getSerializable("BUNDLE_ORDER_CITIZEN_CARD") : null;
    }

    @Override
    public void dismiss() {
        view.showOrderCitizenCard(orderCitizenCard);
    }
}
