/*
 * Holds the editable fields of a bank account form: setters fill them, isValid checks them, and
 * toBankBodyRequest turns them into a request body. All four fields are nullable and mutable.
 * equals and hashCode compare every field, so an instance used as a hash key changes its hash
 * whenever a setter runs.
 */
package unnamed;

import lozi.loship_driver.model.account_bank.add_bank_account.BankBodyRequest;
import kotlin.jvm.internal.Intrinsics;

public final class BankCardForm {

    public Integer bankId;
    /**
     * Unlike bankId, the branch is not required by isValid; a null branch reaches the request as
     * 0.
     */
    public Integer branchId;

    public String cardNumber;

    public String name;

    public BankCardForm(Integer num, Integer num2, String str, String str2) {
        this.bankId = num;
        this.branchId = num2;
        this.cardNumber = str;
        this.name = str2;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BankCardForm) {
                BankCardForm bankCardForm = (BankCardForm) obj;
                // Two forms are equal only when all four fields match, with null equal to null
                // through Intrinsics.areEqual.
                if (Intrinsics.areEqual(this.bankId, bankCardForm.bankId) && Intrinsics.areEqual(this.branchId, bankCardForm.branchId) && Intrinsics.areEqual(this.cardNumber, bankCardForm.cardNumber) && Intrinsics.areEqual(this.name, bankCardForm.name)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        Integer num = this.bankId;
        // Combines the fields with the 31 multiplier and counts null as 0, so a form with every
        // field null hashes to 0.
        int iHashCode = (num != null ? num.hashCode() : 0) * 31;
        Integer num2 = this.branchId;
        int iHashCode2 = (iHashCode + (num2 != null ? num2.hashCode() : 0)) * 31;
        String str = this.cardNumber;
        int iHashCode3 = (iHashCode2 + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.name;
        return iHashCode3 + (str2 != null ? str2.hashCode() : 0);
    }

    public final void setBankId(Integer num) {
        this.bankId = num;
    }

    public final void setBranchId(Integer num) {
        this.branchId = num;
    }

    public final void setName(String str) {
        this.name = str;
    }

    public final void setNumber(String str) {
        this.cardNumber = str;
    }

    public final BankBodyRequest toBankBodyRequest() {
        BankBodyRequest bankBodyRequest = new BankBodyRequest();
        Integer num = this.bankId;
        // Null ids become 0 in the request, while name and card number are copied as they are,
        // null included.
        bankBodyRequest.setBankId(num != null ? num.intValue() : 0);
        Integer num2 = this.branchId;
        bankBodyRequest.setBankBranch(num2 != null ? num2.intValue() : 0);
        bankBodyRequest.setName(this.name);
        bankBodyRequest.setNumber(this.cardNumber);
        return bankBodyRequest;
    }

    public String toString() {
        return "OpenBankCardViewModel(idBank=" + this.bankId + ", idBranch=" + this.branchId + ", numberCard=" + this.cardNumber + ", name=" + this.name + ")";
    }

    /**
     * Returns true only when bankId is set, the card number is non-empty and passes
     * ValidatorUtils.isValidCardNumber, and the name passes isValidName, with a null name checked
     * as an empty string.
     */
    public final boolean isValid() {
        if (this.bankId != null) {
            if (!(this.cardNumber == null || this.cardNumber.length() == 0)) {
                String str = this.cardNumber;
                if (str == null) {
                    str = "";
                }
                if (ValidatorUtils.isValidCardNumber(str)) {
                    ValidatorUtils validatorUtils = ValidatorUtils.INSTANCE;
                    String str2 = this.name;
                    if (validatorUtils.isValidName(str2 != null ? str2 : "")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
