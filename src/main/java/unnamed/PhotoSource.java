package unnamed;

/**
 * Which side of the citizen card a profile photo is.
 */
public enum PhotoSource {
    EDIT_PROFILE_CITIZEN_CARD_FRONT_SIDE,
    EDIT_PROFILE_CITIZEN_CARD_BACKSIDE
}
