package unnamed;

/**
 * View of a paged list: shows and hides the loading row at the end of the list.
 */
public interface BaseMvpView {
    void showLoadMore();

    void hideLoadMore();
}
