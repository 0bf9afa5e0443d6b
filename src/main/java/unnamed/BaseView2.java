package unnamed;

/**
 * View side of a screen that a presenter drives: loading states of its content and of the next
 * page. Each does nothing unless the view overrides it.
 */
public interface BaseView2 {
    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void showLoadMore() {
    }

    default void hideLoadMore() {
    }

    default void onLoadComplete() {
    }
}
