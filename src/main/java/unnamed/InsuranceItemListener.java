package unnamed;

/**
 * The wallet tab's insurance row: a tap on a package opens the driver's insurances, the buy button
 * opens the purchase.
 */
public interface InsuranceItemListener {
    void openInsurance();

    void openInsuranceBuy();
}
