package lozi.loship_driver.model;

public class ShippingAddressModel extends BaseModel {
    private String name;
    private String address;
    private String phoneNumber;
    private boolean isRecipientChanged;

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public boolean isRecipientChanged() {
        return isRecipientChanged;
    }
}
