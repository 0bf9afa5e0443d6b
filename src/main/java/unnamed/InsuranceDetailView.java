package unnamed;

/**
 * Screen that shows the contract of one Igloo policy, as a PDF or as a web page.
 */
public interface InsuranceDetailView extends BaseListener {
    /**
     * The policy has no contract yet (its code is not issued).
     */
    void showNoCodeError();

    /**
     * Shows the contract PDF at url.
     */
    void openInsuranceWeb(String url);

    /**
     * Shows the contract web page at url.
     */
    void openInsuranceDetail(String url);
}
