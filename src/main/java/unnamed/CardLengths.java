package unnamed;

/**
 * The accepted lengths of a citizen card number: the old 9-digit card and the 12-digit citizen
 * identity card.
 */
public final class CardLengths {
    public static final int CARD_ID_LENGTH = 9;
    public static final int CARD_ID_LENGTH_ALT = 12;

    /**
     * The same two lengths under the names the trial registration uses.
     */
    public static final int EMPTY_LENGTH = CARD_ID_LENGTH;
    public static final int CITIZEN_NUMBER_LENGTH = CARD_ID_LENGTH_ALT;

    private CardLengths() {
    }
}
