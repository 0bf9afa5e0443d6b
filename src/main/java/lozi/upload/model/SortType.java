/*
 * Sort orders, each with the string it is sent or received as; parse maps a string back to its
 * constant.
 */
package lozi.upload.model;

public enum SortType {

  UNKNOWN(""),
  POPULAR("popular"),
  LATEST("latest"),
  LOW_TO_HIGH("lowestpricefirst"),
  HIGH_TO_LOW("highestpricefirst"),
  OPENING("opening"),
  NEAREST("nearest"),
  MOST_REVIEW("most_review");

  public String value;

  SortType(String value) {
    this.value = value;
  }

  /**
   * Compares against each constant's value, ignoring case. Unmatched input yields UNKNOWN, and so
   * does null, because equalsIgnoreCase returns false for null.
   */
  public static SortType parse(String value) {
    SortType[] sortTypes = values();
    for (SortType sortType : sortTypes) {
      if (sortType.value.equalsIgnoreCase(value)) {
        return sortType;
      }
    }
    return UNKNOWN;
  }

  public String getValue() {
    return value;
  }
}
