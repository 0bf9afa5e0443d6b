/*
 * Shows an order's status on a view holder as a text label on a coloured background. Each status
 * method picks a status string and a background drawable, stores them in status and backgroundRes,
 * then calls showStatus to put them on the holder's status view. Cancel, assigning and return
 * share the gray background, purchasing and delivering share the yellow one, and done uses green.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

import lozi.loship_driver.R;

public class OrderStatusPresenter2 implements BaseViewContract {

    public final OrderViewHolder viewHolder;
    /**
     * Label from the last status method that ran; null until one runs.
     */
    public String status;
    public int backgroundRes;

    public final int getBackgroundRes() {
        return backgroundRes;
    }

    /**
     * Only stores the value; nothing on screen changes until showStatus is called.
     */
    public final void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }

    public final String getStatus() {
        return status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public OrderStatusPresenter2(@NotNull OrderViewHolder viewHolder) {
        super();
        this.viewHolder = viewHolder;
    }


    /**
     * Applies its arguments directly and neither reads nor updates the stored fields.
     */
    public final void showStatus(String statusName, int backgroundRes) {
        viewHolder.getStatusView().setText(statusName);
        viewHolder.getStatusView().setBackgroundResource(backgroundRes);
    }

    @Override
    public void showCancel() {
        status = AppResources2.getString2(R.string.order_status_cancel);
        backgroundRes = R.drawable.bg_gray_9b_radius_10;
        showStatus(status, backgroundRes);
    }

    @Override
    public void showOrdered() {

    }

    @Override
    public void showDone() {
        status = AppResources2.getString2(R.string.order_status_done);
        backgroundRes = R.drawable.bg_green7e_radius_10;
        showStatus(status, backgroundRes);
    }

    @Override
    public void showAssigning() {
        status = AppResources2.getString2(R.string.order_status_assigning);
        backgroundRes = R.drawable.bg_gray_9b_radius_10;
        showStatus(status, backgroundRes);
    }

    @Override
    public void showPurchasing() {
        status = AppResources2.getString2(R.string.order_status_purchasing);
        backgroundRes = R.drawable.bg_yellow_f5_radius_10;
        showStatus(status, backgroundRes);
    }

    @Override
    public void showDelivering() {
        status = AppResources2.getString2(R.string.order_status_deliverying);
        backgroundRes = R.drawable.bg_yellow_f5_radius_10;
        showStatus(status, backgroundRes);
    }

    @Override
    public void showReturn() {
        status = AppResources2.getString2(R.string.order_status_return);
        backgroundRes = R.drawable.bg_gray_9b_radius_10;
        showStatus(status, backgroundRes);
    }
}
