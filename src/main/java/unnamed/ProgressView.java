/*
 * Contract for a view that can show and hide a loading indicator.
 */
package unnamed;

public interface ProgressView extends Presenter {
   void showLoading();

    void hideLoading();
}
