package unnamed;

/**
 * The advance confirmation's presenter.
 */
public interface AdvancePresenter extends BaseView {
    /** Asks the server for an advance of this amount. */
    void confirmAdvance(Double price);
}
