/*
 * Loads list pages one at a time. loadNextPage starts a request only when none is in flight and
 * pagination holds a non-empty next URL; it then marks loading and shows the load-more indicator.
 * resetLoading hides the indicator and clears the flag, which lets the next page load.
 */
package unnamed;

import android.text.TextUtils;

import lozi.ship.model.response.Pagination;

public abstract class PaginatedPresenter<V extends BaseMvpView> extends BasePresenter3<V> implements LifecycleCallbacks{

    public Pagination pagination;

    public boolean isLoading = false;

    public PaginatedPresenter(V view) {
        super(view);
    }

    public void resetLoading() {
        if (isLoading && view != null) {
            ((BaseMvpView) view).hideLoadMore();
        }
        isLoading = false;
    }

    public void loadNextPage() {
        if (!this.isLoading && pagination != null && !TextUtils.isEmpty(pagination.getNextUrl())) {
            isLoading = true;
            ((BaseMvpView) view).showLoadMore();

            String nextPage = pagination.getNextUrl();
            // Removes a leading slash, so /orders?page=2 is requested as orders?page=2.
            if(nextPage.substring(0,1).equals("/")){
                nextPage = nextPage.substring(1);
            }
            requestPage(nextPage);
        }
    }
    public void requestPage(String nextPage) {

    }
}
