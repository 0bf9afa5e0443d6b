/*
 * Represents a delivery order with customer contact, eatery, lines, fees, discounts, shipper,
 * status and timing strings. Money fields are mostly floats, and two derived totals build on each
 * other: getTotalWithFee adds parking and shipping fees to total, and getTotalWithDiscount starts
 * from that, subtracts both discounts, adds the payment fee and clamps at zero. The service is
 * stored as a ShipServiceName and looked up as a ShipServiceModel on each getShipService call. The
 * two Lozat checks combine that lookup with the status and the standby fields.
 */
package lozi.ship.model.order;

import java.util.List;

import lozi.core.model.BaseModel;
import lozi.loship_driver.model.ShipperModel;
import lozi.ship.model.ExtraFeesModel;
import lozi.ship.model.PaymentMethod;
import lozi.ship.model.PaymentStatus;
import lozi.ship.model.PromotionModel;
import lozi.ship.model.RatingModel;
import lozi.ship.model.ShipServiceModel;
import lozi.ship.model.defination.OrderStatus;
import lozi.ship.model.defination.ShipServiceName;
import lozi.ship.model.eatery.EateryModel;

public class OrderModel extends BaseModel {
    private String address;
    private float billValue;
    private String cancelNote;
    private String code;
    private String createdAt;
    private int createdById;
    /**
     * Subtracted in getTotalWithDiscount after fees are added.
     */
    private float discount;
    private String districtId;
    /**
     * eatery and eateryId are set separately, and nothing here keeps them in step.
     */
    private EateryModel eatery;
    private int eateryId;
    private float distance;
    private List<ExtraFeesModel> extraFees;
    private int id;
    private boolean isStandbying;
    private List<OrderLineModel> lines;
    private String managerNote;
    private String name;
    private String note;
    private String phone;
    private PromotionModel promotion;
    private String promotionCode;
    private RatingModel rating;
    private float rawShippingFee;
    /**
     * Only the name is stored; getShipService resolves the matching model from it on every call.
     */
    private ShipServiceName serviceName;
    /**
     * The shipper object and shipperId are independent fields with no link enforced between them.
     */
    private ShipperModel shipper;
    private int shipperId;
    private String shipperNote;
    private float shippingFee;
    /**
     * The Lozat checks only test whether this is null; its text is never parsed here.
     */
    private String standbyUntil;
    private OrderStatus status;
    /**
     * Base amount that both derived totals start from; rawShippingFee, totalUserFee and
     * totalExtraDistanceFee are not used in either total.
     */
    private float total;
    private float totalExtraDistanceFee;
    private float totalUserFee;
    private String willBeDeliveredAt;

    /**
     * Added into getTotalWithFee, and is 0 unless set.
     */
    private float parkingFee;
    private String willBeTakenAt;
    /**
     * Whole-number amounts, unlike the float money fields; getTotalWithDiscount widens them to
     * double before subtracting lpDiscount and adding paymentFee.
     */
    private int lpDiscount;
    private int paymentFee;
    private PaymentMethod paymentMethod;
    private PaymentStatus paymentStatus;

    public String getAddress() {
        return this.address;
    }

    public float getBillValue() {
        return this.billValue;
    }

    public String getCancelNote() {
        return this.cancelNote;
    }

    public String getCode() {
        return this.code;
    }

    public String getCreatedAt() {
        return this.createdAt;
    }

    public int getCreatedById() {
        return this.createdById;
    }

    public float getDiscount() {
        return this.discount;
    }

    public float getDistance() {
        return this.distance;
    }

    public String getDistrictId() {
        return this.districtId;
    }

    public EateryModel getEatery() {
        return this.eatery;
    }

    public int getEateryId() {
        return this.eateryId;
    }

    public List<ExtraFeesModel> getExtraFees() {
        return this.extraFees;
    }

    public int getId() {
        return this.id;
    }

    public List<OrderLineModel> getLines() {
        return this.lines;
    }

    public int getLpDiscount() {
        return this.lpDiscount;
    }

    public String getManagerNote() {
        return this.managerNote;
    }

    public String getName() {
        return this.name;
    }

    public String getNote() {
        return this.note;
    }

    public float getParkingFee() {
        return this.parkingFee;
    }

    public int getPaymentFee() {
        return this.paymentFee;
    }

    public PaymentMethod getPaymentMethod() {
        return this.paymentMethod;
    }

    public PaymentStatus getPaymentStatus() {
        return this.paymentStatus;
    }

    public String getPhone() {
        return this.phone;
    }

    public PromotionModel getPromotion() {
        return this.promotion;
    }

    public String getPromotionCode() {
        return this.promotionCode;
    }

    public RatingModel getRating() {
        return this.rating;
    }

    public float getRawShippingFee() {
        return this.rawShippingFee;
    }

    public ShipServiceModel getShipService() {
        // Nothing is cached, so each call repeats the lookup by the stored service name.
        return ShipServiceModel.getByServiceName(this.serviceName);
    }

    public ShipperModel getShipper() {
        return this.shipper;
    }

    public int getShipperId() {
        return this.shipperId;
    }

    public String getShipperNote() {
        return this.shipperNote;
    }

    public float getShippingFee() {
        return this.shippingFee;
    }

    public String getStandbyUntil() {
        return this.standbyUntil;
    }

    public OrderStatus getStatus() {
        return this.status;
    }

    public float getTotal() {
        return this.total;
    }

    public float getTotalExtraDistanceFee() {
        return this.totalExtraDistanceFee;
    }

    public float getTotalUserFee() {
        return this.totalUserFee;
    }

    public double getTotalWithDiscount() {
        // Example: total 100000, parkingFee 5000 and shippingFee 15000 give 120000; subtracting
        // discount 20000 and lpDiscount 10000, then adding paymentFee 2000, leaves 92000.
        double total = getTotalWithFee();
        total -= (double) this.discount;
        total -= (double) this.lpDiscount;
        total += (double) this.paymentFee;
        // Clamps so that discounts larger than the bill give 0 instead of a negative amount.
        return total <= 0 ? 0 : total;
    }

    public double getTotalWithFee() {
        // All three operands are float, so the sum is computed in float precision and only then
        // widened to double; for example 100000 + 5000 + 15000 gives 120000.0.
        return this.total + this.parkingFee + this.shippingFee;
    }

    public String getWillBeDeliveredAt() {
        return this.willBeDeliveredAt;
    }

    public String getWillBeTakenAt() {
        return this.willBeTakenAt;
    }

    public boolean isShipperIncomingToLozatCustomer() {
        // True only for a Lozat order in PURCHASING with isStandbying false and standbyUntil null.
        // Both Lozat checks compare service ids, not instances.
        return this.getShipService().getId() == ShipServiceModel.Lozat.getId()
                && this.status == OrderStatus.PURCHASING
                && !this.isStandbying
                && this.standbyUntil == null;
    }

    public boolean isShipperOutgoingFromLozatMerchant() {
        // Mirror case: a Lozat order in PURCHASING with isStandbying true and standbyUntil set.
        // The two checks can never both hold, and a mixed state, such as isStandbying true with a
        // null standbyUntil, makes both false.
        return this.getShipService().getId() == ShipServiceModel.Lozat.getId()
                && this.status == OrderStatus.PURCHASING
                && this.isStandbying
                && this.standbyUntil != null;
    }

    public boolean isStandbying() {
        return this.isStandbying;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBillValue(float billValue) {
        this.billValue = billValue;
    }

    public void setCancelNote(String cancelNote) {
        this.cancelNote = cancelNote;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setEatery(EateryModel eatery) {
        this.eatery = eatery;
    }

    public void setEateryId(int eateryId) {
        this.eateryId = eateryId;
    }

    public void setExtraFees(List<ExtraFeesModel> extraFees) {
        this.extraFees = extraFees;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLines(List<OrderLineModel> lines) {
        this.lines = lines;
    }

    public void setManagerNote(String managerNote) {
        this.managerNote = managerNote;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setParkingFee(float parkingFee) {
        this.parkingFee = parkingFee;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPromotion(PromotionModel promotion) {
        this.promotion = promotion;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public void setRating(RatingModel rating) {
        this.rating = rating;
    }

    public void setRawShippingFee(float rawShippingFee) {
        this.rawShippingFee = rawShippingFee;
    }

    public void setShipper(ShipperModel shipper) {
        this.shipper = shipper;
    }

    public void setShipperId(int shipperId) {
        this.shipperId = shipperId;
    }

    public void setShipperNote(String shipperNote) {
        this.shipperNote = shipperNote;
    }

    public void setShippingFee(float shippingFee) {
        this.shippingFee = shippingFee;
    }

    public void setStatus(OrderStatus status) {
        this.status = status;
    }

    public void setTotal(float total) {
        this.total = total;
    }

    public void setTotalExtraDistanceFee(float totalExtraDistanceFee) {
        this.totalExtraDistanceFee = totalExtraDistanceFee;
    }

    public void setTotalUserFee(float totalUserFee) {
        this.totalUserFee = totalUserFee;
    }

    public void setWillBeDeliveredAt(String willBeDeliveredAt) {
        this.willBeDeliveredAt = willBeDeliveredAt;
    }

    public boolean shouldShowShipperInfoByStatus() {
        // Shipper details apply only in PURCHASING, DELIVERYING or DONE; any other status,
        // including null, returns false.
        OrderStatus orderStatus = this.status;
        return orderStatus == OrderStatus.PURCHASING
                || orderStatus == OrderStatus.DELIVERYING
                || orderStatus == OrderStatus.DONE;
    }
}
