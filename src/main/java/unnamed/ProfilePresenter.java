package unnamed;

/**
 * Presenter of the profile screens. Each step does nothing here: ProfileActivity, which only
 * hosts the edit screen, uses it as is, and the Profile tab's ProfilePresenterImpl fills them in.
 *
 * @param <V> the view it drives
 */
public class ProfilePresenter<V> extends BasePresenter<V> {

    public ProfilePresenter(Object view) {
        super(view);
    }

    /**
     * Follows what changes the tab while it is shown: the notification count and profile updates.
     */
    public void callBackShipper() {
    }

    public void getCovid() {
    }

    public void getPassport() {
    }

    public void getMyLocation() {
    }

    public void getLopoint() {
    }

    public void getProfile() {
    }

    public void logout() {
    }
}
