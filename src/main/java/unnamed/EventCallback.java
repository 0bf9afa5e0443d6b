package unnamed;

/**
 * Receives one event carrying a string, an int and a login flag.
 */
public interface EventCallback {

    void onEvent(String mAutoLoginMail, int mPassword, boolean mLoginStatus);
}
