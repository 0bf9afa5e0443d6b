/*
 * Abstract base for models with a string _id; isFetched defaults to true and isFromWebUrl to
 * false, and both are public flags.
 */
package lozi.upload.model;

import unnamed.FetchableModel;

abstract public class Model extends FetchableModel {
    public String _id;

    public boolean isFetched = true;

    public boolean isFromWebUrl = false;

    @Override
    public boolean isFetched() {
        return this.isFetched;
    }

    public boolean isFromWebUrl() {
        return this.isFromWebUrl;
    }

    public String getId() {
        return _id;
    }
}
