/*
 * Holds a count of fraud transactions, starting at zero until something sets it.
 */
package lozi.loship_driver.model;

public class CountFraudTransactionModel extends BaseModel {
    private int fraudTransaction = 0;

    public int getFraudTransaction() {
        return fraudTransaction;
    }

    public void setFraudTransaction(int fraudTransaction) {
        this.fraudTransaction = fraudTransaction;
    }
}
