/*
 * Holds the parts of a person's name, first, middle, last, full and short, as plain strings with
 * getters and setters; Serializable so it can travel inside Java-serialized objects.
 */
package lozi.loship_driver.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProfileName implements Serializable {
    private String first;
    private String last;
    private String full;
    private String middle;
    /**
     * short is a Java keyword, so the field is _short and this annotation maps it to the JSON key
     * "short".
     */
    @SerializedName("short")
    private String _short;

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public String getLast() {
        return last;
    }

    public void setLast(String last) {
        this.last = last;
    }

    public String getFull() {
        return full;
    }

    public void setFull(String full) {
        this.full = full;
    }

    public String getMiddle() {
        return middle;
    }

    public void setMiddle(String middle) {
        this.middle = middle;
    }

    public String get_short() {
        return _short;
    }

    public void set_short(String _short) {
        this._short = _short;
    }
}
