/*
 * Gives every order card renderer one set of drawing calls that fetch views from the card's
 * OrderViewHolder through getViewHolder and write into them. Each default method forwards to a
 * static helper in DefaultImpls, so many names end in three helpers: the badge calls in showBadge,
 * the pay-later-named flags in setPaylater and the auto-accept-named flags in setAutoAccepted. The
 * status-step defaults are empty, except showPurchasing, showDelivering and showReturned, which
 * forward to other steps. A renderer therefore overrides only the steps it draws and implements
 * only getViewHolder.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * Draws an order card (OrderViewHolder) for one delivery service: the service name, the coloured
 * order code, the pay-later and auto-accepted icons, and the status label in the colour of the
 * status. Each service's renderer picks its own status texts; the drawing is shared in
 * DefaultImpls. The renderers name some of these calls differently; those names lead to the same
 * drawing.
 */
public interface OrderServiceRenderer extends BaseViewContract {

    /**
     * Every helper calls this again on each drawing call, so whichever holder it returns at that
     * moment is the one written to.
     */
    OrderViewHolder getViewHolder();

    default void showServiceName(String serviceName) {
        DefaultImpls.showServiceName(this, serviceName);
    }

    default void showBadge(String code, int textColorRes, int backgroundColorRes) {
        DefaultImpls.showBadge(this, code, textColorRes, backgroundColorRes);
    }

    default void setPaylater(boolean isPaylater) {
        DefaultImpls.setPaylater(this, isPaylater);
    }

    default void setAutoAccepted(boolean isAutoAccepted) {
        DefaultImpls.setAutoAccepted(this, isAutoAccepted);
    }

    /**
     * Empty by default, so a cancelled order leaves the card as it is unless the renderer
     * overrides this.
     */
    default void showCancelled() {
    }

    /**
     * A returned order is drawn like one being returned, so overriding showReturning also changes
     * this step.
     */
    default void showReturned() {
        showReturning();
    }

    /** A bike ride is purchasing while the shipper is at the pick-up point. */
    @Override
    default void showPurchasing() {
        showArrivedAtPickup();
    }

    /** A bike ride is delivering while the guest is on the bike. */
    @Override
    default void showDelivering() {
        showGuestOnBike();
    }

    /**
     * Empty, so showReturned draws nothing either until a renderer overrides this.
     */
    default void showReturning() {
    }

    /**
     * Empty; overriding it also changes what showPurchasing draws.
     */
    default void showArrivedAtPickup() {
    }

    /**
     * Empty; overriding it also changes what showDelivering draws.
     */
    default void showGuestOnBike() {
    }

    default void showPickupPending() {
    }

    default void showGoingToCustomer() {
    }

    default void onRecycle() {
    }

    default void reset() {
    }

    default void setServiceName(String serviceName) {
        DefaultImpls.showServiceName(this, serviceName);
    }

    default void showCode(String code, int textColorRes, int backgroundColorRes) {
        DefaultImpls.showBadge(this, code, textColorRes, backgroundColorRes);
    }

    default void showOrderCode(String code, int textColorRes, int backgroundColorRes) {
        DefaultImpls.showBadge(this, code, textColorRes, backgroundColorRes);
    }

    /**
     * Toggles the pay-later icon, exactly as setPaylater does; setLoading and updateState below do
     * the same.
     */
    default void setHighlighted(boolean isPaylater) {
        DefaultImpls.setPaylater(this, isPaylater);
    }

    default void setLoading(boolean isPaylater) {
        DefaultImpls.setPaylater(this, isPaylater);
    }

    default void updateState(boolean isPaylater) {
        DefaultImpls.setPaylater(this, isPaylater);
    }

    /**
     * Toggles the auto-accept icon, exactly as setAutoAccepted does; setVisible and updateFlag
     * below do the same.
     */
    default void setSelectedState(boolean isAutoAccepted) {
        DefaultImpls.setAutoAccepted(this, isAutoAccepted);
    }

    default void setVisible(boolean isAutoAccepted) {
        DefaultImpls.setAutoAccepted(this, isAutoAccepted);
    }

    default void updateFlag(boolean isAutoAccepted) {
        DefaultImpls.setAutoAccepted(this, isAutoAccepted);
    }

    /**
     * The shared drawing. A view missing from the card's layout is skipped.
     */
    class DefaultImpls {

        public static void showServiceName(OrderServiceRenderer renderer, String serviceName) {
            // The service name goes into codeTitle, not orderCode; a card without that view keeps
            // whatever text it had.
            TextView title = renderer.getViewHolder().codeTitle;
            if (title != null) {
                title.setText(serviceName);
            }
        }

        /**
         * Static alias; the default setServiceName calls showServiceName directly and never comes
         * through here.
         */
        public static void setServiceName(OrderServiceRenderer renderer, String serviceName) {
            showServiceName(renderer, serviceName);
        }

        /**
         * The order code in the service's text colour on the service's badge colour.
         */
        public static void showBadge(OrderServiceRenderer renderer, String code, int textColorRes, int backgroundColorRes) {
            TextView codeView = renderer.getViewHolder().orderCode;
            if (codeView == null) {
                // Returning before any write means the text and both colours are set together or
                // not at all.
                return;
            }
            codeView.setText(code);
            // Both ints are colour resource ids resolved through AppResources2.getColor, unlike
            // showStatus, which takes a colour value as is.
            codeView.setTextColor(AppResources2.getColor(textColorRes));
            codeView.setBackgroundColor(AppResources2.getColor(backgroundColorRes));
        }

        public static void showCode(OrderServiceRenderer renderer, String code, int textColorRes, int backgroundColorRes) {
            showBadge(renderer, code, textColorRes, backgroundColorRes);
        }

        public static void showOrderCode(OrderServiceRenderer renderer, String code, int textColorRes, int backgroundColorRes) {
            showBadge(renderer, code, textColorRes, backgroundColorRes);
        }

        public static void setPaylater(OrderServiceRenderer renderer, boolean isPaylater) {
            // Both flag helpers go through setVisible(View, boolean) below, so true shows the icon
            // and false removes it from the layout.
            setVisible(renderer.getViewHolder().payLaterIcon, isPaylater);
        }

        public static void setAutoAccepted(OrderServiceRenderer renderer, boolean isAutoAccepted) {
            setVisible(renderer.getViewHolder().autoAcceptIcon, isAutoAccepted);
        }

        public static void setHighlighted(OrderServiceRenderer renderer, boolean isPaylater) {
            setPaylater(renderer, isPaylater);
        }

        public static void setLoading(OrderServiceRenderer renderer, boolean isPaylater) {
            setPaylater(renderer, isPaylater);
        }

        public static void updateState(OrderServiceRenderer renderer, boolean isPaylater) {
            setPaylater(renderer, isPaylater);
        }

        public static void setSelectedState(OrderServiceRenderer renderer, boolean isAutoAccepted) {
            setAutoAccepted(renderer, isAutoAccepted);
        }

        /**
         * This overload takes the renderer and toggles the auto-accept icon; the setVisible(View,
         * boolean) overload below takes the view itself.
         */
        public static void setVisible(OrderServiceRenderer renderer, boolean isAutoAccepted) {
            setAutoAccepted(renderer, isAutoAccepted);
        }

        public static void updateFlag(OrderServiceRenderer renderer, boolean isAutoAccepted) {
            setAutoAccepted(renderer, isAutoAccepted);
        }

        public static void showStatus(OrderServiceRenderer renderer, String statusName, int color) {
            TextView statusView = renderer.getViewHolder().orderStatus;
            if (statusView == null) {
                return;
            }
            statusView.setText(statusName);
            // color is applied directly, so callers pass a resolved colour value, not a resource
            // id as showBadge expects.
            statusView.setTextColor(color);
        }

        public static void applyStatus(OrderServiceRenderer renderer, String statusName, int color) {
            showStatus(renderer, statusName, color);
        }

        public static void setVisible(View view, boolean visible) {
            if (view != null) {
                // GONE rather than INVISIBLE, so the row closes up around a hidden icon instead of
                // leaving a gap.
                view.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }

    /** DefaultImpls under the name the bike-ride renderer uses. */
    class Defaults extends DefaultImpls {
    }
}
