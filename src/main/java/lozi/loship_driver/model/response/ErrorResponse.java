/*
 * Holds one error's message and code, and parse turns a JSON error body into an array of these by
 * reading it as a BaseResponse and returning its errors.
 */
package lozi.loship_driver.model.response;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.Serializable;

public class ErrorResponse implements Serializable {
    public String message;
    public int code;

    /**
     * Returns null for a null or empty string, and also when Gson yields no object.
     */
    public static ErrorResponse[] parse(String jsonError) {
        if (TextUtils.isEmpty(jsonError)) return null;
        final BaseResponse baseResponse = new Gson().fromJson(jsonError, BaseResponse.class);
        if (baseResponse != null) {
            return baseResponse.getErrors();
        }
        return null;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
