/*
 * Wraps one page of list items with its pagination and stats; join appends a later page in place.
 */
package lozi.upload.model;

import java.util.Arrays;

import unnamed.ListItem;

public class CollectionModel<M extends ListItem> {
    public M[] data;
    public PaginationModel pagination;
    public StatsModel stats;

    public M[] getData() {
        return data;
    }

    public PaginationModel getPagination() {
        return pagination;
    }

    public StatsModel getStats() {
        return stats;
    }

    public void join(CollectionModel<M> model) {
        // Copies this.data into an array of the combined length and appends the other page after
        // it, so 20 items joined with 10 give 30 in order.
        M[] newData = (M[]) Arrays.copyOf(this.data, this.data.length + model.data.length);
        System.arraycopy(model.data, 0, newData, this.data.length, model.data.length);

        // Join data
        this.data = newData;

        // Update pagination
        this.pagination = model.pagination;
    }
}
