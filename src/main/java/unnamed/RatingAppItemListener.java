package unnamed;

/**
 * The rate-the-app row: a tap asks how the user likes the app, the rate button opens the store.
 * Screens that do not offer one of them keep the default, which does nothing.
 */
public interface RatingAppItemListener {
    default void showConfirmDialog() {
    }

    default void hideEmptyState() {
    }
}
