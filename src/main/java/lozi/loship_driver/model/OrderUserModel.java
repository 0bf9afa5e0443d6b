/*
 * An order's user: a ProfileName and a phone number string, both read-only here.
 */
package lozi.loship_driver.model;

public class OrderUserModel extends BaseModel {
    private ProfileName name;
    private String phoneNumber;

    public ProfileName getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
