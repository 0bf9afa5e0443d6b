package unnamed;

/**
 * Checks of the bank card form: a card or account number is 6 to 19 digits, a name is any text
 * that is not blank.
 */
public final class ValidatorUtils {
    public static final ValidatorUtils INSTANCE = new ValidatorUtils();

    private ValidatorUtils() {
    }

    public static boolean isValidCardNumber(String number) {
        return number != null && number.matches("[0-9]{6,19}");
    }

    public boolean isValidName(String name) {
        return name != null && !name.trim().isEmpty();
    }
}
