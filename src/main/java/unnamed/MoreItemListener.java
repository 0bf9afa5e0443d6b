package unnamed;

/**
 * The wallet tab's "more" row under the latest transactions: a tap opens the whole list.
 */
public interface MoreItemListener {
    void openTransactions();
}
