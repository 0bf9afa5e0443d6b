package unnamed;

/**
 * Presenter of the change-phone screen's first step (VerifyPasswordFragment): the new number and
 * the account password.
 */
public interface ProfileUpdateContract extends BaseView {
    /**
     * Lets the form submit only while both values are valid.
     */
    void validateCredentials(String phone, String password);

    /**
     * Asks the server to authorize moving the login to the new number.
     */
    void updatePhoneNumber(String phone, String password);
}
