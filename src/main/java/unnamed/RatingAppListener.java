package unnamed;

/**
 * Told which choice the user made in the rate-the-app dialog.
 */
public interface RatingAppListener {
    void onConfirm(RatingAppDetailDialog dialog);

    void onLater(RatingAppDetailDialog dialog);

    void onRateNow(RatingAppDetailDialog dialog);
}
