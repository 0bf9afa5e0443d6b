/*
 * Tap handler for an empty photo slot. A tap goes through the fragment's permission check. When
 * permission is held, a PhotoClickAction then opens the camera picker for this slot's photo type.
 */
package unnamed;

import android.view.View;

public final class PhotoClickListener implements View.OnClickListener {
    public final UpdateVaccineCovidFragment fragment;
    public final CovidPhotoType type;

    public PhotoClickListener(UpdateVaccineCovidFragment updateVaccineCovidFragment, CovidPhotoType covidPhotoType) {
        this.fragment = updateVaccineCovidFragment;
        this.type = covidPhotoType;
    }

    @Override
    public final void onClick(View view) {
        UpdateVaccineCovidFragment.withPermissionFor(this.fragment, new PhotoClickAction(this));
    }
}
