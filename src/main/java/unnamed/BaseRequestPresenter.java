/*
 * Abstract base for fragments that keep a current and a pending ApiRequest through plain getters
 * and setters.
 */
package unnamed;

import java.util.List;

import lozi.upload.model.ApiRequest;
import lozi.upload.model.CollectionModel;

public abstract class BaseRequestPresenter<T extends ListItem> extends BaseDataFragment {
    public ApiRequest pendingRequest;
    public ApiRequest request;

    public ApiRequest getPendingRequest() {
        return this.pendingRequest;
    }

    public ApiRequest getRequest() {
        return this.request;
    }

    /**
     * Subclasses turn one page of CollectionModel data into the RowItem rows the list shows.
     */
    public abstract List<RowItem> toItems(CollectionModel<T> collectionModel);

    public void setPendingRequest(ApiRequest apiRequest) {
        this.pendingRequest = apiRequest;
    }

    public void setRequest(ApiRequest apiRequest) {
        this.request = apiRequest;
    }
}
