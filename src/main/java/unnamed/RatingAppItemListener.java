package unnamed;

/**
 * The rate-the-app row: a tap asks how the user likes the app; the rate button rates it as the
 * dialog's "Rate now" does, and the screen takes the row away in onRateNow.
 */
public interface RatingAppItemListener extends RatingAppListener {
    default void showConfirmDialog() {
    }

    default void hideEmptyState() {
    }
}
