/*
 * Describes one sort option read from config JSON: a paramName, a paramValue and a needLocation
 * flag. make builds one entry from a JSON object, or an array of entries from an item accessor.
 * populate turns the value into a request parameter map.
 */
package lozi.upload.model;

import java.util.HashMap;

import unnamed.ItemAccessor;
import unnamed.JsonObjectReader;

public class AppConfigSortModel extends Model {
    public String paramValue;
    public String paramName;
    public boolean needLocation;

    public AppConfigSortModel() {
        super();
    }

    public AppConfigSortModel(String paramValue, String paramName, boolean needLocation) {
        this.paramValue = paramValue;
        this.paramName = paramName;
        this.needLocation = needLocation;
    }

    public static AppConfigSortModel make(JsonObjectReader json) {
        AppConfigSortModel model = new AppConfigSortModel();
        // Missing keys fall back to empty strings for the two names and false for needLocation.
        model.paramName = json.optString("paramName", "");
        model.paramValue = json.optString("paramValue", "");
        model.needLocation = json.optBoolean("needLocation", false);
        return model;
    }

    public static AppConfigSortModel[] make(ItemAccessor json) {
        // The array has one slot per accessor item, filled in index order by the single-object
        // make.
        AppConfigSortModel[] models = new AppConfigSortModel[json.getCount()];

        for (int i = 0; i < json.getCount(); i++) {
            models[i] = make(json.getItem(i));
        }

        return models;
    }

    public String getParamName() {
        return paramName;
    }

    public String getParamValue() {
        return paramValue;
    }

    public SortType getSortType() {
        return SortType.parse(paramValue);
    }

    public boolean isNeedLocation() {
        return needLocation;
    }

    public HashMap<String, Object> populate() {
        HashMap<String, Object> params = new HashMap<>();

        // Put value
        params.put("t", this.paramValue);

        return params;
    }
}
