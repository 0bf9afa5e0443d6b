/*
 * Plain data holder for a shipper's profile: contact details, location ids, vehicle plate, pay
 * rates, lock and bank-account flags, and a nested daily-wallet record. Apart from
 * isLockedAutoAcceptOrder, every method only reads or writes one field, so calls can come in any
 * order. That one method is the only place the clock is read: it turns the unlockAutoAcceptOrderAt
 * string into a time and compares it with now.
 */
package lozi.loship_driver.model;

import java.util.Date;

import lozi.loship_driver.model.defination.ShipperType;

import unnamed.DateUtils;

public class ShipperModel extends BaseModel {

    private String phone;
    /**
     * Kept apart from phone; nothing in this class copies one into the other.
     */
    private String nextUpdatePhoneNumber;
    private String birthday;
    private String name;
    private String secondaryPhone;

    private int cityId;
    /**
     * cityId and districtId are ints, so an unset id reads as 0. districtId and the district
     * object are set separately, and nothing here keeps them in step.
     */
    private int districtId;
    private DistrictModel district;
    private String numberPlate;
    private double commission;
    private String avatar;
    /**
     * avatar and avatarUrl are two independent strings, each with its own setter.
     */
    private String avatarUrl;
    private String fullAddress;
    private String citizenNumber;

    private boolean active;
    private boolean isOnline;
    private boolean lockCitizenPhoto;
    /**
     * unlockAt is a raw string that this class never parses or checks against the clock, unlike
     * unlockAutoAcceptOrderAt.
     */
    private String unlockAt;

    private ShipperType type;
    private int userId;

    private boolean lock;
    private boolean lockPayFine;
    private FineRequest fine;

    private double paidPerKm;

    private boolean isAlreadyRegisteredBankAccount;
    private boolean hasProcessingBankAccount;

    private WalletDailyModel walletDailyModel;

    private boolean isCovid19Tested;

    private boolean isAutoAcceptOrderEnabled;
    /**
     * Timestamp string read by DateUtils.parseIsoMillis in isLockedAutoAcceptOrder; null or empty
     * means no auto-accept lock.
     */
    private String unlockAutoAcceptOrderAt;

    public String getAvatar() {
        return avatar;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCitizenNumber() {
        return citizenNumber;
    }

    public int getCityId() {
        return cityId;
    }

    public double getCommission() {
        return commission;
    }

    public DistrictModel getDistrict() {
        return district;
    }

    public int getDistrictId() {
        return districtId;
    }

    public FineRequest getFine() {
        return fine;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public String getName() {
        return name;
    }

    public String getNextUpdatePhoneNumber() {
        return nextUpdatePhoneNumber;
    }

    public String getNumberPlate() {
        return numberPlate;
    }

    public double getPaidPerKm() {
        return paidPerKm;
    }

    public String getPhone() {
        return phone;
    }

    public String getSecondaryPhone() {
        return secondaryPhone;
    }

    public ShipperType getType() {
        return type;
    }

    public String getUnlockAt() {
        return unlockAt;
    }

    public String getUnlockAutoAcceptOrderAt() {
        return unlockAutoAcceptOrderAt;
    }

    public int getUserId() {
        return userId;
    }

    public WalletDailyModel getWalletDailyModel() {
        return walletDailyModel;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isAlreadyRegisteredBankAccount() {
        return isAlreadyRegisteredBankAccount;
    }

    public boolean isAutoAcceptOrderEnabled() {
        return isAutoAcceptOrderEnabled;
    }

    public boolean isCovid19Tested() {
        return isCovid19Tested;
    }

    public boolean isHasProcessingBankAccount() {
        return hasProcessingBankAccount;
    }

    public boolean isLock() {
        return lock;
    }

    public boolean isLockCitizenPhoto() {
        return lockCitizenPhoto;
    }

    public boolean isLockPayFine() {
        return lockPayFine;
    }

    /**
     * Reports whether auto-accept is still locked: true only when unlockAutoAcceptOrderAt holds a
     * time strictly later than now. With an unlock time of 10:05, the result is true at 10:00 and
     * false from 10:05 on, because equal times fail the > test.
     */
    public boolean isLockedAutoAcceptOrder() {
        // Null and empty strings are caught first, so they never reach the parser and count as not
        // locked.
        if (unlockAutoAcceptOrderAt == null)
            return false;
        if (unlockAutoAcceptOrderAt.equals(""))
            return false;

        Date now = new Date();
        // This local unlockAt is the parsed auto-accept unlock time; it shadows the unlockAt
        // field, which plays no part here.
        Date unlockAt = new Date(DateUtils.parseIsoMillis(unlockAutoAcceptOrderAt));
        return unlockAt.getTime() > now.getTime();
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setAlreadyRegisteredBankAccount(boolean alreadyRegisteredBankAccount) {
        isAlreadyRegisteredBankAccount = alreadyRegisteredBankAccount;
    }

    /**
     * setAutoAcceptOrder and setAutoReceivedOrder both write isAutoAcceptOrderEnabled, so either
     * call has the same effect.
     */
    public void setAutoAcceptOrder(boolean autoReceivedOrder) {
        isAutoAcceptOrderEnabled = autoReceivedOrder;
    }

    public void setAutoReceivedOrder(boolean autoReceivedOrder) {
        isAutoAcceptOrderEnabled = autoReceivedOrder;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCitizenNumber(String citizenNumber) {
        this.citizenNumber = citizenNumber;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public void setCovid19Tested(boolean covid19Tested) {
        isCovid19Tested = covid19Tested;
    }

    public void setDistrict(DistrictModel district) {
        this.district = district;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public void setFine(FineRequest fine) {
        this.fine = fine;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public void setHasProcessingBankAccount(boolean hasProcessingBankAccount) {
        this.hasProcessingBankAccount = hasProcessingBankAccount;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    public void setLockCitizenPhoto(boolean lockCitizenPhoto) {
        this.lockCitizenPhoto = lockCitizenPhoto;
    }

    public void setLockPayFine(boolean lockPayFine) {
        this.lockPayFine = lockPayFine;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNextUpdatePhoneNumber(String nextUpdatePhoneNumber) {
        this.nextUpdatePhoneNumber = nextUpdatePhoneNumber;
    }

    public void setNumberPlate(String numberPlate) {
        this.numberPlate = numberPlate;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public void setPaidPerKm(double paidPerKm) {
        this.paidPerKm = paidPerKm;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSecondaryPhone(String secondaryPhone) {
        this.secondaryPhone = secondaryPhone;
    }

    public void setType(ShipperType type) {
        this.type = type;
    }

    public void setUnlockAt(String unlockAt) {
        this.unlockAt = unlockAt;
    }

    public void setUnlockAutoAcceptOrderAt(String unlockAutoAcceptOrderAt) {
        this.unlockAutoAcceptOrderAt = unlockAutoAcceptOrderAt;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setWalletDailyModel(WalletDailyModel walletDailyModel) {
        this.walletDailyModel = walletDailyModel;
    }

}
