/*
 * Checks editing the driver's profile two ways. First, through the real screens with Robolectric's
 * paused looper: the driver logs in, opens the editor from the Profile tab, opens and closes the
 * district list, edits fields, picks a device image and saves. The saved server record, the tab
 * and a reopened editor are then checked. Second, ProfilePresenter2 is driven directly with a
 * recording view, showing that a blank name stops the form before any request. Screens.settle and
 * DriverSession.settle advance the queued work between steps.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.DriverSession.settle;

import android.graphics.Color;
import android.graphics.PixelFormat;
import android.view.View;
import android.widget.EditText;

import com.esafirm.imagepicker.features.ImagePickerActivity;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import lozi.loship_driver.DeviceImages;
import lozi.loship_driver.R;
import lozi.loship_driver.Screens;
import lozi.loship_driver.model.DistrictModel;
import lozi.loship_driver.screens.main.activity.MainActivity;
import lozi.loship_driver.screens.profile.ProfileActivity;
import lozi.ship.model.CityModel;
import lozi.upload.model.PhotoInfoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.Backend;
import standin.StandInServer;

/**
 * Job 22 (view and edit profile) through the screens: the edit screen opened from the Profile tab
 * is filled from the server's shipper record; the driver changes name and second phone, picks the
 * citizen card's front from the device's images and saves; the server keeps the new values (the
 * account stays active) and the Profile tab and the edit screen opened again show them. A form
 * with an invalid name is not sent.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ProfileEditJobTest {

    /** Records what ProfilePresenter2 asks of the edit screen. */
    static class RecordingEditor implements EditProfileView {
        /**
         * Each view callback appends a short label here, so tests can check which callbacks
         * happened and in what order.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * Holds the last form passed to showProfile; null until the profile has loaded, which the
         * second test waits on.
         */
        ProfileForm form;

        @Override public void showProfile(ProfileForm profile) { form = profile; calls.add("profile"); }
        @Override public void showLoadProfileError() { calls.add("loadError"); }
        /**
         * The state is recorded by its enum name, e.g. "state ERROR_NAME" for a rejected name.
         */
        @Override public void showState(ProfileState state) { calls.add("state " + state); }
        @Override public void showCities(List<CityModel> cities) { }
        @Override public void showDistrict(DistrictModel district) { }
        @Override public void showFrontSidePhoto(PhotoInfoModel photo) { }
        @Override public void showBackSidePhoto(PhotoInfoModel photo) { }
        @Override public void onFrontSidePhotoSelected() { }
        @Override public void onBackSidePhotoSelected() { }
        @Override public void showLoading() { calls.add("saving"); }
        @Override public void onProfileUpdated() { calls.add("updated"); }
        @Override public void showUpdateError() { calls.add("updateError"); }
    }

    @Test
    public void aProfileSavedWithACitizenCardPhotoShowsOnTheTabAndOnReopening() throws Exception {
        DeviceImages.install();
        // A green picture named card-front.jpg is placed among the device's images for the picker
        // to list.
        DeviceImages.takePhoto("card-front.jpg", Color.GREEN);
        MainActivity main = Screens.logIn(DriverSession.DRIVER);
        // Switches to the tab at index 3, the one holding the "Update my information" entry tapped
        // next.
        Screens.showTab(main, 3);
        Screens.tap(main, "Update my information");
        ProfileActivity edit = Screens.open(main, ProfileActivity.class);
        // The name field already shows the server's record before any edit.
        assertEquals("Nguyen Van An", ((EditText) edit.findViewById(R.id.edtNameShipper)).getText().toString());

        // the district list laid over the editor hides it and takes the taps
        edit.findViewById(R.id.tvDistrict).performClick();
        Screens.settle();
        Screens.drawn(edit, "District 3");
        // The overlay is the parent of the district list's swipe_refresh view.
        View districts = (View) edit.findViewById(R.id.swipe_refresh).getParent();
        assertEquals(PixelFormat.OPAQUE, districts.getBackground().getOpacity());
        assertTrue(districts.isClickable());
        // Going back without picking leaves the district as loaded.
        districts.findViewById(R.id.lnl_back).performClick();
        Screens.settle();

        ((EditText) edit.findViewById(R.id.edtNameShipper)).setText("Nguyen Van Binh");
        ((EditText) edit.findViewById(R.id.edtPhoneAlt)).setText("0987654321");
        edit.findViewById(R.id.citizenCardFront).performClick();
        // Tapping the card front opens the image picker; returnResult then hands the chosen image
        // back to the editor.
        ImagePickerActivity picker = Screens.open(edit, ImagePickerActivity.class);
        Screens.tap(picker, "card-front.jpg");
        Screens.returnResult(picker, edit);
        // Submitting closes the editor on success, which isFinishing confirms below.
        edit.findViewById(R.id.btnSubmit).performClick();
        Screens.settle();

        assertTrue(edit.isFinishing());
        JsonObject held = StandInServer.backend().shipper(DriverSession.DRIVER);
        assertEquals("Nguyen Van Binh", held.get("name").getAsString());
        // The card's front now holds the uploaded image's address, not the device path.
        assertEquals("https://upload.example/images/1.jpg",
                held.getAsJsonObject("citizenCard").getAsJsonObject("photos").getAsJsonObject("front").get("url").getAsString());
        // Saving the profile leaves the account active.
        assertTrue(held.get("active").getAsBoolean());
        // The Profile tab shows the new name and second phone without reopening.
        Screens.drawn(main, "Nguyen Van Binh");
        Screens.drawn(main, "0987654321");

        Screens.tap(main, "Update my information");
        ProfileActivity reopened = Screens.open(main, ProfileActivity.class);
        assertEquals("Nguyen Van Binh", ((EditText) reopened.findViewById(R.id.edtNameShipper)).getText().toString());
        assertEquals("0987654321", ((EditText) reopened.findViewById(R.id.edtPhoneAlt)).getText().toString());
        // The front card preview is visible, so the saved photo is shown again on reopening.
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.citizenCardFontIV).getVisibility());
    }

    @Test
    public void aFormWithoutAValidNameIsNotSent() throws Exception {
        Backend server = DriverSession.open(DriverSession.DRIVER);
        RecordingEditor screen = new RecordingEditor();
        ProfilePresenter2 presenter = new ProfilePresenter2(screen);
        // start loads the profile, and the wait ends once showProfile has delivered the form.
        presenter.start();
        settle(() -> screen.form != null);

        // A name of spaces only counts as no name.
        presenter.onNameChanged("   ");
        presenter.submit();
        settle(() -> screen.calls.contains("state ERROR_NAME"));

        // The error state is the last call: no "saving" or "updated" came after it.
        assertEquals("state ERROR_NAME", screen.calls.get(screen.calls.size() - 1));
        // No save request reached the server, and the stored name is still the one it started
        // with.
        assertTrue(!server.calls().contains("PUT /v5.1/shippers/me"));
        assertEquals("Nguyen Van An", server.shipper(DriverSession.DRIVER).get("name").getAsString());
    }
}
