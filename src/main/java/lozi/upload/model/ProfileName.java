/*
 * Holds the parts of a person's name as separate strings, plus full and short forms that are
 * stored as given rather than built from first, middle and last.
 */
package lozi.upload.model;

import com.google.gson.annotations.SerializedName;

import unnamed.FetchableModel;

public class ProfileName extends FetchableModel {

  private String first;

  private String full;

  private String last;

  private String middle;

  /**
   * The JSON key "short" is a Java keyword, so the field is named _short and Gson maps it through
   * this annotation; the accessors keep the underscore.
   */
  @SerializedName("short")
  private String _short;

  public String getFirst() {
    return first;
  }

  public String getFull() {
    return full;
  }

  public String getLast() {
    return last;
  }

  public String getMiddle() {
    return middle;
  }

  public String get_short() {
    return _short;
  }

  public void setFirst(String first) {
    this.first = first;
  }

  public void setFull(String full) {
    this.full = full;
  }

  public void setLast(String last) {
    this.last = last;
  }

  public void setMiddle(String middle) {
    this.middle = middle;
  }

  public void set_short(String _short) {
    this._short = _short;
  }
}
