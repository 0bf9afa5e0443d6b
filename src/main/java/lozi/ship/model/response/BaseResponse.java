/*
 * The common envelope of server replies: the payload typed as T, plus its pagination.
 */
package lozi.ship.model.response;

import java.io.Serializable;

public class BaseResponse<T> implements Serializable {
    private T data;
    private Pagination pagination;

    public T getData() {
        return data;
    }

    public Pagination getPagination() {
        return pagination;
    }
}
