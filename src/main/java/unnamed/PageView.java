/*
 * Adds showing and hiding progress and selection by index to Presenter.
 */
package unnamed;

public interface PageView extends Presenter {
    void hideProgress();

    void setItemSelected(int i, boolean z);

    void showProgress();
}
