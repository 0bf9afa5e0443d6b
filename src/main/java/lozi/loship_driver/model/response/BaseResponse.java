/*
 * Generic response envelope holding a data payload of type T, an ErrorResponse array and a
 * Pagination, all read-only.
 */
package lozi.loship_driver.model.response;

import java.io.Serializable;

import lozi.ship.model.response.Pagination;

/**
 * Implements Serializable directly instead of extending BaseModel. Serializing it needs T,
 * ErrorResponse and Pagination to be serializable as well.
 */
public class BaseResponse<T> implements Serializable {
    private T data;
    private ErrorResponse[] errors;
    private Pagination pagination;

    public T getData() {
        return data;
    }

    public ErrorResponse[] getErrors() {
        return errors;
    }

    public Pagination getPagination() {
        return pagination;
    }
}
