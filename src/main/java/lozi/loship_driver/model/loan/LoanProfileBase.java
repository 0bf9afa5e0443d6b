/*
 * Mutable full address, full name and phone number strings with plain getters and setters. No
 * validation or trimming happens, so empty or null values pass through unchanged to whoever reads
 * or serializes the object.
 */
package lozi.loship_driver.model.loan;

import lozi.loship_driver.model.BaseModel;

public class LoanProfileBase extends BaseModel {
    private String fullAddress;
    private String fullName;
    private String phoneNumber;

    public String getFullAddress() {
        return fullAddress;
    }

    public String getFullName() {
        return fullName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
