/*
 * Reacts to the change-image confirmation dialog. Accepting sends a PhotoPickAction through the
 * fragment's permission check, which reopens the camera for the same photo type, and then hides
 * the keyboard. Dismissing does nothing.
 */
package unnamed;

public final class PhotoPickCallback implements ConfirmChangeCallback {
    public final UpdateVaccineCovidFragment fragment;
    public final CovidPhotoType type;

    @Override
    public void onDismissed() {
    }

    public PhotoPickCallback(UpdateVaccineCovidFragment updateVaccineCovidFragment, CovidPhotoType covidPhotoType) {
        this.fragment = updateVaccineCovidFragment;
        this.type = covidPhotoType;
    }

    @Override
    public void onAccepted() {
        UpdateVaccineCovidFragment.withPermissionFor(this.fragment, new PhotoPickAction(this));
        FragmentUtils2.hideKeyboard(this.fragment.getContext(), this.fragment.getView());
    }
}
