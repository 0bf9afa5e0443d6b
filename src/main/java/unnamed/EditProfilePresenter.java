package unnamed;

/**
 * Presenter of the profile edit screen (ProfileEditFragment). Each edit goes into the form and
 * the form's state is published again.
 */
public interface EditProfilePresenter extends BaseView {
    /**
     * Loads the profile, then the cities, and follows the district chosen on the district screen.
     */
    void start();

    void stop();

    void onNameChanged(String name);

    void onPhoneAltChanged(String phoneAlt);

    void onAddressChanged(String address);

    void onIdentificationChanged(String identification);

    /**
     * The date of birth as shown, d/M/yyyy.
     */
    void onTimeChanged(String time);

    /**
     * The date of birth in epoch milliseconds; the form's state is published with the text.
     */
    void onVehicleTypeChanged(long time);

    /**
     * A photo taken for one side of the citizen card; it is uploaded.
     */
    void onPhotoSelected(String path, PhotoSource source);

    void onPhotoRemoved(PhotoSource source);

    /**
     * Sends the form if its state is SUCCESS, or publishes the state again.
     */
    void submit();

    /**
     * Sends the form.
     */
    void updateProfile();

    // The screen's names for the calls above.

    default void loadData() {
        start();
    }

    default void setName(String name) {
        onNameChanged(name);
    }

    default void setPhoneAlt(String phoneAlt) {
        onPhoneAltChanged(phoneAlt);
    }

    default void setAddressContact(String address) {
        onAddressChanged(address);
    }

    default void setCitizenNumber(String citizenNumber) {
        onIdentificationChanged(citizenNumber);
    }

    default void setDateOfBirth(String dateOfBirth) {
        onTimeChanged(dateOfBirth);
    }

    default void setDateOfBirthTime(long time) {
        onVehicleTypeChanged(time);
    }

    default void uploadPhoto(String path, PhotoSource source) {
        onPhotoSelected(path, source);
    }

    default void deletePhoto(PhotoSource source) {
        onPhotoRemoved(source);
    }
}
