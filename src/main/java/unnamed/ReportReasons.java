/*
 * Builds the lists of cancellation reasons shown for different order situations. Each reason pairs
 * a localized string resource with a ReportAction. The builders live in a companion object, and
 * the static methods of the outer class forward to it. Every call makes a new list and looks up
 * its strings again, so the text follows the current resources. Several getters are aliases.
 * Primary, secondary and fallback return the sold-out-and-close list, while all and merchant
 * return the merchant-close list, so a change to those two builders changes each alias too. Every
 * list ends with ANOTHER.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import java.util.List;

import lozi.loship_driver.R;
import lozi.loship_driver.model.defination.ReportAction;
import lozi.loship_driver.model.report.Reason;

public final class ReportReasons {
    /**
     * The single companion instance, created through the marker constructor with a null marker.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {}

        public final List<Reason> getCustomerCancelReasons() {
            // Five reasons with no merchant reasons: customer cancel, avoided phone, device issue,
            // user cheating, and another.
            return ListUtils.asList(new Reason[]{new Reason(Resources.getString(R.string.reason_cancel_by_customer), ReportAction.CANCEL_BY_CUSTOMER), new Reason(Resources.getString(R.string.reason_cancel_by_avoid_phone), ReportAction.AVOID_PHONE), new Reason(Resources.getString(R.string.reason_cancel_by_device_issue), ReportAction.DEVICE_ISSUE), new Reason(Resources.getString(R.string.reason_cancel_by_user_cheating), ReportAction.USER_CHEATING), new Reason(Resources.getString(R.string.reason_another), ReportAction.ANOTHER)});
        }

        public final List<Reason> getPrimaryReasons() {
            // Alias of getSoldOutAndCloseReasons.
            return getSoldOutAndCloseReasons();
        }

        public final List<Reason> getSecondaryReasons() {
            // Alias of getSoldOutAndCloseReasons.
            return getSoldOutAndCloseReasons();
        }

        public final List<Reason> getAllReasons() {
            // Alias of getMerchantCloseReasons.
            return getMerchantCloseReasons();
        }

        public final List<Reason> getMerchantCloseReasons() {
            // The largest list, with seven reasons. It holds every reason of the
            // sold-out-and-close list plus USER_CHEATING, placed before ANOTHER.
            return ListUtils.asList(new Reason[]{new Reason(Resources.getString(R.string.reason_cancel_by_customer), ReportAction.CANCEL_BY_CUSTOMER), new Reason(Resources.getString(R.string.reason_cancel_by_avoid_phone), ReportAction.AVOID_PHONE), new Reason(Resources.getString(R.string.reason_cancel_by_merchant_sold_out), ReportAction.CANCEL_BY_MERCHANT_SOLD_OUT), new Reason(Resources.getString(R.string.reason_cancel_by_merchant_close), ReportAction.CANCEL_BY_MERCHANT_CLOSE), new Reason(Resources.getString(R.string.reason_cancel_by_device_issue), ReportAction.DEVICE_ISSUE), new Reason(Resources.getString(R.string.reason_cancel_by_user_cheating), ReportAction.USER_CHEATING), new Reason(Resources.getString(R.string.reason_another), ReportAction.ANOTHER)});
        }

        public final List<Reason> getMerchantInactiveReasons() {
            // Five reasons, with MERCHANT_NOT_ACTIVE in place of the sold-out and closed reasons,
            // and no cheating reason.
            return ListUtils.asList(new Reason[]{new Reason(Resources.getString(R.string.reason_cancel_by_customer), ReportAction.CANCEL_BY_CUSTOMER), new Reason(Resources.getString(R.string.reason_cancel_by_avoid_phone), ReportAction.AVOID_PHONE), new Reason(Resources.getString(R.string.reason_cancel_by_merchant_not_active), ReportAction.MERCHANT_NOT_ACTIVE), new Reason(Resources.getString(R.string.reason_cancel_by_device_issue), ReportAction.DEVICE_ISSUE), new Reason(Resources.getString(R.string.reason_another), ReportAction.ANOTHER)});
        }

        public final List<Reason> getRegulationReasons() {
            // Puts the failed-regulations reason first and maps it to INVALID_PRODUCT, followed by
            // the four reasons common to the other lists.
            return ListUtils.asList(new Reason[]{new Reason(Resources.getString(R.string.reason_cancel_by_regulations_failed), ReportAction.INVALID_PRODUCT), new Reason(Resources.getString(R.string.reason_cancel_by_customer), ReportAction.CANCEL_BY_CUSTOMER), new Reason(Resources.getString(R.string.reason_cancel_by_avoid_phone), ReportAction.AVOID_PHONE), new Reason(Resources.getString(R.string.reason_cancel_by_device_issue), ReportAction.DEVICE_ISSUE), new Reason(Resources.getString(R.string.reason_another), ReportAction.ANOTHER)});
        }

        public final List<Reason> getSoldOutAndCloseReasons() {
            // Six reasons. This is the merchant-close list without USER_CHEATING.
            return ListUtils.asList(new Reason[]{new Reason(Resources.getString(R.string.reason_cancel_by_customer), ReportAction.CANCEL_BY_CUSTOMER), new Reason(Resources.getString(R.string.reason_cancel_by_avoid_phone), ReportAction.AVOID_PHONE), new Reason(Resources.getString(R.string.reason_cancel_by_merchant_sold_out), ReportAction.CANCEL_BY_MERCHANT_SOLD_OUT), new Reason(Resources.getString(R.string.reason_cancel_by_merchant_close), ReportAction.CANCEL_BY_MERCHANT_CLOSE), new Reason(Resources.getString(R.string.reason_cancel_by_device_issue), ReportAction.DEVICE_ISSUE), new Reason(Resources.getString(R.string.reason_another), ReportAction.ANOTHER)});
        }

        public final List<Reason> getReasonsWithoutCheating() {
            // Four reasons: the customer-cancel list without USER_CHEATING.
            return ListUtils.asList(new Reason[]{new Reason(Resources.getString(R.string.reason_cancel_by_customer), ReportAction.CANCEL_BY_CUSTOMER), new Reason(Resources.getString(R.string.reason_cancel_by_avoid_phone), ReportAction.AVOID_PHONE), new Reason(Resources.getString(R.string.reason_cancel_by_device_issue), ReportAction.DEVICE_ISSUE), new Reason(Resources.getString(R.string.reason_another), ReportAction.ANOTHER)});
        }

        public final List<Reason> getFallbackReasons() {
            // Alias of getSoldOutAndCloseReasons.
            return getSoldOutAndCloseReasons();
        }

        public final List<Reason> getMerchantReasons() {
            // Alias of getMerchantCloseReasons.
            return getMerchantCloseReasons();
        }

        /**
         * Ignores the marker and runs the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    // The lists as static calls, the form the reason dialog calls them in.

    public static List<Reason> getCustomerCancelReasons() {
        // Each static method forwards to the companion and returns the new list built there.
        return Companion.getCustomerCancelReasons();
    }

    public static List<Reason> getPrimaryReasons() {
        return Companion.getPrimaryReasons();
    }

    public static List<Reason> getSecondaryReasons() {
        return Companion.getSecondaryReasons();
    }

    public static List<Reason> getAllReasons() {
        return Companion.getAllReasons();
    }

    public static List<Reason> getMerchantCloseReasons() {
        return Companion.getMerchantCloseReasons();
    }

    public static List<Reason> getMerchantInactiveReasons() {
        return Companion.getMerchantInactiveReasons();
    }

    public static List<Reason> getRegulationReasons() {
        return Companion.getRegulationReasons();
    }

    public static List<Reason> getSoldOutAndCloseReasons() {
        return Companion.getSoldOutAndCloseReasons();
    }

    public static List<Reason> getReasonsWithoutCheating() {
        return Companion.getReasonsWithoutCheating();
    }

    public static List<Reason> getFallbackReasons() {
        return Companion.getFallbackReasons();
    }

    public static List<Reason> getMerchantReasons() {
        return Companion.getMerchantReasons();
    }
}
