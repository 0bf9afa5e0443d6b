package unnamed;

/**
 * The wallet tab's loan row: a tap opens the loan guide.
 */
public interface LoanItemListener {
    void openGuide();
}
