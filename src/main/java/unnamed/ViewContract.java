package unnamed;

/**
 * The interface View contract.
 */
public interface ViewContract extends Presenter {

  /**
   * Prepare view.
   */
  void prepareView();

  /**
   * Sets range.
   *
   * @param rangeStart the range start
   * @param rangeEnd   the range end
   */
  void setRange(int rangeStart, int rangeEnd);

  /**
   * Refresh view.
   */
  void refreshView();

  /**
   * Show empty state.
   */
  void showEmptyState();

  /**
   * Hide loading.
   */
  void hideLoading();

  /**
   * Show error.
   */
  void showError();
}
