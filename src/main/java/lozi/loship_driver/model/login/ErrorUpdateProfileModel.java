/*
 * Describes one profile-update error entry with a numeric code, a string form of that code, a key
 * and a message; ProfileUpdateErrorModel groups these in a list.
 */
package lozi.loship_driver.model.login;

public class ErrorUpdateProfileModel {
    /**
     * Primitive int, so an entry with no code reads as 0.
     */
    private int code;
    private String codeEnum;
    private String key;
    private String message;

    public int getCode() {
        return this.code;
    }

    public String getCodeEnum() {
        return this.codeEnum;
    }

    public String getKey() {
        return this.key;
    }

    public String getMessage() {
        return this.message;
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
