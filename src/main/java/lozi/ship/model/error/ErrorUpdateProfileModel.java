/*
 * Holds an error reply as four plain fields (a numeric code, a code enum string, a key and a
 * message), with a getter and setter each and no checks or defaults beyond Java's 0 and null.
 */
package lozi.ship.model.error;

public class ErrorUpdateProfileModel {
    private String codeEnum;
    private String key;
    private String message;
    private int code;

    public int getCode() {
        return code;
    }

    public String getCodeEnum() {
        return codeEnum;
    }

    public String getKey() {
        return key;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCodeEnum(String codeEnum) {
        this.codeEnum = codeEnum;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
