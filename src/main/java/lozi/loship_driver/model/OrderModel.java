/*
 * Holds one delivery order with its status, timestamps kept as strings, money amounts, route
 * addresses, eateries, owner and line items, and derives answers from them. Money flows from
 * getCommission, a percentage of total set by the eatery partnership, into getPaidMoney, which
 * also subtracts the merchant discount when the promotion is eatery-funded. Navigation and
 * contribution checks branch on the service name, treating "lozat" and "loads" apart, and on the
 * standby pair isStandbying and standbyUntil. Countdown getters search the timeActions list by
 * type, and the line checks scan each LineModel's deleted, new and quantity flags.
 */
package lozi.loship_driver.model;

import android.text.TextUtils;

import java.util.List;

import lozi.loship_driver.model.defination.OrderStatus;
import lozi.loship_driver.model.defination.PaymentMethod;
import lozi.loship_driver.model.defination.PaymentStatus;
import lozi.loship_driver.model.defination.TimeActionType;
import lozi.loship_driver.model.insurances.RequestReportOrder;
import lozi.loship_driver.model.order_citizen_card.OrderCitizenCard;

/**
 * The accessors with logic return an empty string, false or 0 on missing data, while plain getters
 * may return null.
 */
public class OrderModel extends BaseModel {
    private int id;
    private String code;
    private String serviceName;
    private OrderStatus status;
    private float distance;
    private String createdAt;
    private String willBeTakenAt;
    private double total;
    private double billValue;
    private double advanceValue;
    private String processedAt;
    private String doneAt;
    private String cancelAt;
    private double merchantDiscount;
    private String phone;
    private EateryModel eatery;
    private EateryModel destinationEatery;
    private String note;
    private double income;
    private OrderRouteModel routes;
    private double totalMerchantFee;
    private double totalUserFee;
    private OrderUserModel ownedBy;
    private PaymentMethod paymentMethod;
    private PaymentStatus paymentStatus;
    private EateryContribution eateryContributionRequest;
    private EateryPartnerShipModel eateryPartnership;
    private boolean isPaidByReceiver;
    /**
     * Only the first entry of each TimeActionType is ever read, by getRemainingTime.
     */
    private List<TimeActionModel> timeActions;
    private int totalReport;
    private PromotionModel promotion;
    private String promotionCode;
    private ShippingTransaction shipTransaction;
    private OrderCitizenCard advanceCitizenCard;
    private String returnedAt;
    private double earnedShippingFee;
    private float earnHandDelivery;
    private double totalAdditionalFee;
    /**
     * Read together with isStandbying: standbying with an end time means purchasing standby, an
     * end time without standbying means isPurchasingNotStandbyButStandUtil, and neither set keeps
     * lozat navigation on the destination.
     */
    private String standbyUntil;
    private boolean isStandbying;
    private String willBeDeliveredAt;
    private boolean isConfirmed;
    private boolean isAutoAcceptedByShipper;
    private boolean isConfirmWithUserByShipper;
    private RequestReportOrder report;
    private boolean isReportSent;
    private String latestReportAt;
    private boolean requestBuyback;
    private boolean isHandDelivery;
    private boolean readyToPickup;
    private boolean isAdvanceOrder;
    private boolean isMerchantPaylaterOrder;
    private long receivedTime;
    private List<LineModel> lines;
    private String notePhoto;
    private String willBeReceiveSMSAt;
    private int bonusPoint;
    private HangingOrder hangingOrder;
    private boolean isMerchantCommissionPaylaterOrder;

    /**
     * Starts false, and no setter in this class changes it.
     */
    private boolean isRequireBillPhoto = false;

    public EateryModel getDestinationEatery() {
        return destinationEatery;
    }

    /**
     * Walks routes, destination and name in turn, returning an empty string at the first null, so
     * the result is never null.
     */
    public String getNameReceiverOrder() {
        if (routes == null) return "";
        if (routes.getDestination() == null) return "";
        if (routes.getDestination().getName() == null)
            return "";
        else {
            return routes.getDestination().getName();
        }
    }

    public boolean isPaymentOnline() {
        // Anything other than COD counts as online, including a null paymentMethod.
        if (paymentMethod == PaymentMethod.COD) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Same null-safe walk as the receiver name, but through ownedBy and its full name.
     */
    public String getNameOwnerOrder() {
        if (ownedBy == null) return "";
        if (ownedBy.getName() == null) return "";
        else if (ownedBy.getName().getFull() == null) return "";
        else {
            return ownedBy.getName().getFull();
        }
    }

    public List<LineModel> getLines() {
        return lines;
    }

    public boolean isHandDelivery() {
        return isHandDelivery;
    }

    public void setHandDelivery(boolean handDelivery) {
        isHandDelivery = handDelivery;
    }

    public boolean isAutoAcceptedByShipper() {
        return isAutoAcceptedByShipper;
    }

    public void setAutoAcceptedByShipper(boolean autoAcceptedByShipper) {
        isAutoAcceptedByShipper = autoAcceptedByShipper;
    }

    public ShippingAddressModel getMerchantShippingAddress() {
        return routes.getSource();
    }

    /**
     * Requires non-null serviceName and routes. For "lozat" orders in ASSIGNING, PURCHASING or
     * ORDERED with no standby begun (flag false and no standbyUntil), the route destination is
     * returned. Every other case uses the source, for example a lozat PURCHASING order whose
     * standbyUntil is set, or any order of another service.
     */
    public ShippingAddressModel getMerchantShippingAddressForNavigation(){
        if (getServiceName().equals("lozat")){
            if ((getStatus() == OrderStatus.ASSIGNING || getStatus() == OrderStatus.PURCHASING || getStatus() == OrderStatus.ORDERED)
                    && !isStandbying() && getStandbyUntil() == null){
                return routes.getDestination();
            }else{
                return routes.getSource();
            }
        }
        return routes.getSource();
    }

    public ShippingAddressModel getCustomerShippingAddress() {
        return routes.getDestination();
    }

    public boolean isRecipientChanged() {
        // Returns false when there is no destination address, but routes itself must be non-null.
        if (getCustomerShippingAddress() == null) return false;
        return getCustomerShippingAddress().isRecipientChanged();
    }

    public boolean isHavingNotePhoto() {
        // A note photo counts only when the string is non-null and non-empty.
        return notePhoto != null && !notePhoto.isEmpty();
    }

    public long getRemainingTimeCanReceive() {
        // Uses the REMOVE_ORDER countdown; 0 when the order has no such action.
        return getRemainingTime(TimeActionType.REMOVE_ORDER);
    }

    public long getRemainingTimeCanDone() {
        // Uses the ACCEPT_DONE_ORDER countdown; 0 when the order has no such action.
        return getRemainingTime(TimeActionType.ACCEPT_DONE_ORDER);
    }

    /**
     * Returns the remaining value of the first action whose type matches, or 0 for a null list or
     * no match, so "no action" and a real zero look the same to callers.
     */
    private long getRemainingTime(TimeActionType timeActionType) {
        if (timeActions != null) {
            for (TimeActionModel item :
                    timeActions) {
                if (item.getType() == timeActionType) {
                    return item.getRemaining();
                }
            }
        }
        return 0;
    }

    public boolean isConfirmed() {
        return isConfirmed;
    }

    public boolean isPaidByReceiver() {
        return isPaidByReceiver;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Example: total 125,500, partnership commission 10 gives 12,550, eatery-funded discount
     * 5,000; 125,500 - 12,550 - 5,000 = 107,950, which rounds down to 107,000.
     */
    public double getPaidMoney() {
        double discount = 0;
        // The merchant discount is subtracted only when a promotion exists and the eatery funds
        // it; otherwise it is ignored.
        if (promotion != null && promotion.isPromotedByEatery()) {
            discount = merchantDiscount;
        }
        double result = total - getCommission() - discount;
        // Rounds down to a whole thousand.
        result = Math.floor(result / 1000) * 1000;
        // A negative result is clamped to 0.
        return !(result < 0) ? result : 0;
    }

    public boolean isStandbying() {
        return isStandbying;
    }

    public boolean isMerchantPaylater() {
        return isMerchantPaylaterOrder;
    }

    public boolean isPurchasing() {
        return status == OrderStatus.PURCHASING;
    }

    public boolean isPurchasingStandby() {
        // Both isPurchasing-style standby checks read only the two standby fields and ignore
        // status.
        return isStandbying() && getStandbyUntil() != null;
    }

    public boolean isPurchasingNotStandbyButStandUtil() {
        return !isStandbying() && getStandbyUntil() != null;
    }

    public double getTotal() {
        return total;
    }

    public double getCommission() {
        // Treats the partnership's commission value as a percent of total, e.g. total 200,000 at
        // 15 gives 30,000; no partnership means no commission.
        if (eateryPartnership != null) {
            return (total * eateryPartnership.getCommissionValue()) / 100;
        } else {
            return 0;
        }
    }

    public EateryModel getEatery() {
        return eatery;
    }

    public EateryContribution getEateryContributionRequest() {
        return eateryContributionRequest;
    }

    public double getMerchantDiscount() {
        return merchantDiscount;
    }

    public String getNotePhoto() {
        return notePhoto;
    }

    public int getId() {
        return id;
    }

    public float getDistance() {
        return distance;
    }

    public String getProcessedAt() {
        return processedAt;
    }

    public String getCode() {
        return code;
    }

    public OrderStatus getStatus() {
        return status;
    }

    public String getServiceName() {
        return serviceName;
    }

    public double getIncome() {
        return income;
    }

    public String getNote() {
        return note;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getReturnedAt() {
        return returnedAt;
    }

    public String getLatestReportAt() {
        return latestReportAt;
    }

    public boolean isRequestBuyback() {
        return requestBuyback;
    }

    public long getReceivedTime() {
        return receivedTime;
    }

    public RequestReportOrder getReport() {
        return report;
    }

    public double getEarnedShippingFee() {
        return earnedShippingFee;
    }

    public float getDistanceFromShipperToSource() {
        return shipTransaction == null ? 0f : shipTransaction.getDistanceFromShipperToSource();
    }

    public double getBillValue() {
        return billValue;
    }

    public double getTotalUserFee() {
        return totalUserFee;
    }

    public String getWillBeDeliveredAt() {
        return willBeDeliveredAt;
    }

    public String getDoneAt() {
        return doneAt;
    }

    public double getTotalMerchantFee() {
        return totalMerchantFee;
    }

    public String getCancelAt() {
        return cancelAt;
    }

    public int getTotalReport() {
        return totalReport;
    }

    public PromotionModel getPromotion() {
        return promotion;
    }

    public int getBonusPoint() {
        return bonusPoint;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setReceivedTime(long receivedTime) {
        this.receivedTime = receivedTime;
    }

    public void setStatus(OrderStatus status) {
        this.status = status;
    }


    public PaymentStatus getPaymentStatus() {
        return paymentStatus;
    }

    public OrderCitizenCard getAdvanceCitizenCard() {
        return advanceCitizenCard;
    }

    public boolean isFinish() {
        // DONE, RETURN and CANCEL are the terminal statuses; any other status, including null, is
        // unfinished.
        return status == OrderStatus.DONE || status == OrderStatus.RETURN || status == OrderStatus.CANCEL;
    }

    public double getAdvanceValue() {
        return advanceValue;
    }

    public String getWillBeTakenAt() {
        return willBeTakenAt;
    }

    public String getStandbyUntil() {
        return standbyUntil;
    }

    public boolean isReportSent() {
        return isReportSent;
    }

    public OrderUserModel getOwnedBy() {
        return ownedBy;
    }

    public float getEarnHandDelivery() {
        return earnHandDelivery;
    }

    public void setReport(RequestReportOrder report) {
        this.report = report;
    }

    public void setReportSent(boolean reportSent) {
        isReportSent = reportSent;
    }

    public boolean isRequireBillPhoto() {
        return isRequireBillPhoto;
    }

    public void setTotalReport(int totalReport) {
        this.totalReport = totalReport;
    }

    public void setTimeActions(List<TimeActionModel> timeActions) {
        this.timeActions = timeActions;
    }

    public void setLatestReportAt(String latestReportAt) {
        this.latestReportAt = latestReportAt;
    }

    public void setEarnHandDelivery(float earnHandDelivery) {
        this.earnHandDelivery = earnHandDelivery;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isReadyToPickup() {
        return readyToPickup;
    }

    public void setStandbying(boolean standbying) {
        isStandbying = standbying;
    }

    public void setStandbyUntil(String standbyUntil) {
        this.standbyUntil = standbyUntil;
    }

    public void setWillBeDeliveredAt(String willBeDeliveredAt) {
        this.willBeDeliveredAt = willBeDeliveredAt;
    }

    public void setConfirmWithUserByShipper(boolean confirmWithUserByShipper) {
        isConfirmWithUserByShipper = confirmWithUserByShipper;
    }

    public void setDestinationEatery(EateryModel destinationEatery) {
        this.destinationEatery = destinationEatery;
    }

    public void setHangingOrder(HangingOrder hangingOrder) {
        this.hangingOrder = hangingOrder;
    }

    public HangingOrder getHangingOrder() {
        return hangingOrder;
    }

    public EateryPartnerShipModel getEateryPartnership() {
        return eateryPartnership;
    }

    /**
     * With no contribution request the answer is false. For "lozat" it can be true only while
     * isPurchasingNotStandbyButStandUtil holds. Comparing from the literal lets a null serviceName
     * fall through to the type check.
     */
    public boolean isNeedDirectionPhoto() {
        if (eateryContributionRequest == null)
            return false;
        if ("lozat".equals(serviceName) && !isPurchasingNotStandbyButStandUtil()){
            return false;
        }
        return eateryContributionRequest.getType() == TypeContribute.DIRECTION_PHOTO;
    }

    /**
     * Same gating as isNeedDirectionPhoto, but matches DIRECTION_PHONE.
     */
    public boolean isNeedPhoneNumber() {
        if (eateryContributionRequest == null)
            return false;
        if ("lozat".equals(serviceName) && !isPurchasingNotStandbyButStandUtil()){
            return false;
        }
        return eateryContributionRequest.getType() == TypeContribute.DIRECTION_PHONE;
    }

    public boolean isConfirmWithUserByShipper() {
        return isConfirmWithUserByShipper;
    }

    /**
     * True only when a hanging order exists and its note is non-null and non-empty.
     */
    public boolean existHangingOrder() {
        if (hangingOrder == null) {
            return false;
        } else {
            if (hangingOrder.getNote() == null) {
                return false;
            }
            if (!TextUtils.isEmpty(hangingOrder.getNote())) {
                return true;
            }
            return false;
        }
    }

    // "loads" orders need both a note and photos on the destination eatery; others need either on the eatery
    public boolean isExistNavigation() {
        // serviceName must be non-null here. For "loads", a missing destination eatery, direction,
        // note or photo list at any level gives false.
        if (serviceName.equals("loads")) {
            if (destinationEatery == null) {
                return false;
            } else if (destinationEatery.getShippingDirection() == null) {
                return false;
            } else if (destinationEatery.getShippingDirection().getNote() == null) {
                return false;
            } else if (destinationEatery.getShippingDirection().getNote().isEmpty()) {
                return false;
            } else if (destinationEatery.getShippingDirection().getPhotos() == null) {
                return false;
            } else return !destinationEatery.getShippingDirection().getPhotos().isEmpty();
        } else {
            if (eatery == null) {
                return false;
            }
            if (eatery.getShippingDirection() == null) {
                return false;
            }
            if (eatery.getShippingDirection().getNote() == null || eatery.getShippingDirection().getNote().isEmpty()) {
                // For other services, an empty note with at least one photo still gives true.
                if (eatery.getShippingDirection().getPhotos() == null || eatery.getShippingDirection().getPhotos().isEmpty()) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        }
    }

    /**
     * Counts lines not marked deleted, scanning from the end and stopping once a second active
     * line is found. For example, [deleted, active, active] returns false. A list with zero active
     * lines, or an empty list, returns true, and lines must be non-null.
     */
    public boolean isHavingOneLineActiveOnly() {
        List<LineModel> lineModelList = getLines();
        int sizeActive = 0;
        for (int i = lineModelList.size() - 1; i >= 0; i--) {
            if (!lineModelList.get(i).isDeleted()) {
                sizeActive++;
            }
            if (sizeActive > 1) {
                return false;
            }
        }
        return true;
    }


    /**
     * False as soon as any line is deleted, new or has an updated quantity. An empty list returns
     * true, and lines must be non-null.
     */
    public boolean isActivatingAllLines() {
        List<LineModel> lineModelList = getLines();
        for (int i = lineModelList.size() - 1; i >= 0; i--) {
            if (lineModelList.get(i).isDeleted() || lineModelList.get(i).isNew() || lineModelList.get(i).isUpdatedQuantity()) {
                return false;
            }
        }
        return true;
    }

    public boolean isAdvanceOrder() {
        return isAdvanceOrder;
    }

    public boolean isMerchantCommissionPaylaterOrder(){
        return isMerchantCommissionPaylaterOrder;
    }

}
