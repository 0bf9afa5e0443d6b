package unnamed;

import android.content.Context;

/**
 * Rate-the-app prompt: each choice records the rating state (whether to prompt again, whether
 * the app was rated, when) and then closes the prompt; rate now also opens the store page.
 */
public final class RatingAppPresenter extends BasePresenter<RatingAppView> {
    public RatingAppPresenter(RatingAppView view) {
        super(view);
    }

    public void confirm() {
        LoshipPreferences.requireInstance().saveRatingState(false, true, System.currentTimeMillis());
        view.closeDialog();
    }

    public void later() {
        LoshipPreferences.requireInstance().saveRatingState(true, false, System.currentTimeMillis());
        view.closeDialog();
    }

    public void rateNow(Context context) {
        LoshipPreferences.requireInstance().saveRatingState(false, true, System.currentTimeMillis());
        view.rateApp();
    }
}
