/*
 * Holds a request path and a mutable parameter map and renders them as a URL with a query string;
 * hashString returns exactly what populate builds. The add and replace methods return this for
 * chaining.
 */
package lozi.upload.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ApiRequest implements Serializable {

    public String mNavigation;
    public Map<String, Object> mParams;

    public ApiRequest(String mNavigation) {
        this.mParams = new HashMap<>();
        this.mNavigation = mNavigation;
    }

    public static ApiRequest from(String mNavigation) {
        return new ApiRequest(mNavigation);
    }

    public ApiRequest addParams(String key, Object value) {
        mParams.put(key, value);
        return this;
    }

    public Map<String, Object> getParams() {
        return mParams;
    }

    public String hashString() {
        return populate();
    }

    public String populate() {
        // If the path already contains '?', every parameter is joined with '&'. For example,
        // "a?x=1" with {y=2} gives "a?x=1&y=2", while "a" with {y=2} gives "a?y=2". Parameter
        // order follows HashMap iteration.
        boolean first = mNavigation.indexOf("?") == -1;
        String params = "";
        for (String key : mParams.keySet()) {
            if (first) {
                params += "?" + key + "=" + mParams.get(key);
                first = false;
            } else {
                params += "&" + key + "=" + mParams.get(key);
            }
        }
        return mNavigation + params;
    }

    public ApiRequest replaceParams(Map<String, Object> params) {
        this.mParams = params;
        return this;
    }

    public ApiRequest addParams(Map<String, Object> params) {
        this.mParams.putAll(params);
        return this;
    }
}
