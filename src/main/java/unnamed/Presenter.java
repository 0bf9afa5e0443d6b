package unnamed;

/**
 * Presenter of a list screen. loadMore asks for the next page and does nothing by default.
 */
public interface Presenter extends BaseView {
    default void loadMore() {
    }
}
