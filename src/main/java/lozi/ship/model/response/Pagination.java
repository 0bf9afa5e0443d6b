/*
 * Paging data of a reply, holding only the next page's URL.
 */
package lozi.ship.model.response;

import java.io.Serializable;

public class Pagination implements Serializable {
    private String nextUrl;

    public String getNextUrl() {
        return nextUrl;
    }
}
