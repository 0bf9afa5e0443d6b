/*
 * Request body for a withdrawal that names the bank account by id and the withdraw method.
 */
package lozi.loship_driver.model.withdraw;

import lozi.loship_driver.model.BaseModel;
import lozi.loship_driver.model.defination.WithdrawMethodType;

public class WithDrawBodyRequest extends BaseModel {
    /**
     * Defaults to 0 when setBankAccountId is never called.
     */
    private int bankAccountId;
    /**
     * The field is named paymentMethod while its accessors say MethodWithDrawType, so a
     * field-based serializer would see paymentMethod.
     */
    private WithdrawMethodType paymentMethod;

    public int getBankAccountId() {
        return bankAccountId;
    }

    public WithdrawMethodType getMethodWithDrawType() {
        return paymentMethod;
    }

    public void setBankAccountId(int bankAccountId) {
        this.bankAccountId = bankAccountId;
    }

    public void setMethodWithDrawType(WithdrawMethodType paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
}
