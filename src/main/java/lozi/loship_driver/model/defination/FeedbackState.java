/*
 * Feedback ratings, each with a text value; parse turns text back into a constant.
 */
package lozi.loship_driver.model.defination;

public enum FeedbackState {

    GOOD("good"),
    NEUTRAL("neutral"),
    BAD("bad"),
    UNKNOWN("");

    public String value;

    FeedbackState(String value) {
        this.value = value;
    }


    /**
     * Loops over values() using equalsIgnoreCase, so "Good" gives GOOD, while null or unmatched
     * text falls through to UNKNOWN.
     */
    public static FeedbackState parse(String value) {
        for (FeedbackState state : FeedbackState.values()) {
            if (state.value.equalsIgnoreCase(value)) {
                return state;
            }
        }
        return UNKNOWN;
    }

    public String getValue() {
        return value;
    }
}
