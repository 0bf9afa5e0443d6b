package unnamed;

/**
 * Where the profile form stands: ready to send, or the first field that keeps it from being
 * sent. (The edit screen, in Kotlin, names it ProfileEditState.)
 */
public enum ProfileState {
    SUCCESS,
    ERROR_NAME,
    ERROR_PHONE,
    ERROR_DATE_OF_BIRTH,
    ERROR_CITIZEN_NUMBER,
    ERROR_CITIZEN_PLACE_PROVIDE,
    ERROR_CITIZEN_DATE_PROVIDE,
    ERROR_ADDRESS_CONTACT
}
