/*
 * Declares five callbacks for the app-rating screen on top of BaseView2.
 */
package unnamed;

public interface RatingAppView extends BaseView2 {
    void showRatingApp();

    void showStoreLink(String str, String str2);

    void hideRatingApp();

    void closeDialog();

    void rateApp();
}
