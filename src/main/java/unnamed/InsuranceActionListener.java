package unnamed;

/**
 * Receives the buy action of the insurance list header.
 */
public interface InsuranceActionListener {
    /**
     * Opens the package detail, whose OK result reloads the list.
     */
    void startDetailForResult();
}
