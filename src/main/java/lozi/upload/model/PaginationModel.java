/*
 * Paging links and a total, parsed from JSON by make, with "" and 0 as the defaults for missing
 * keys.
 */
package lozi.upload.model;

import unnamed.JsonObjectReader;

public class PaginationModel {
    public String nextUrl;
    public String previousUrl;
    /**
     * Held as a float, so whole-number counts are exact only up to 2^24 (16,777,216).
     */
    public float total;

    public PaginationModel() {
    }

    public static PaginationModel make(JsonObjectReader json) {
        PaginationModel model = new PaginationModel();

        model.nextUrl = json.optString("nextUrl", "");
        model.previousUrl = json.optString("previousUrl", "");
        model.total = json.optFloat("total", 0);

        return model;
    }

    public String getNextUrl() {
        return nextUrl;
    }

    public String getPreviousUrl() {
        return previousUrl;
    }

    public float getTotal() {
        return total;
    }
}
