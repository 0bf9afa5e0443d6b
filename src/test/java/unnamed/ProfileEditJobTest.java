package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.DriverSession.settle;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.observers.TestObserver;
import lozi.loship_driver.model.DistrictModel;
import lozi.loship_driver.model.events.Event;
import lozi.ship.model.CityModel;
import lozi.upload.model.PhotoInfoModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Backend;

/**
 * Job 22 (view and edit profile): the edit screen is filled from the server's shipper record; the
 * driver changes name and address and saves; the server keeps the new values (and only those: the
 * account stays active and unlocked) and the Profile tab hears of the update. A form with an
 * invalid name is not sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditJobTest {

    @After
    public void forgetTheSession() throws Exception {
        DriverSession.forgetUseCases();
    }

    /** Records what ProfilePresenter2 asks of the edit screen. */
    static class RecordingEditor implements EditProfileView {
        final List<String> calls = new ArrayList<>();
        ProfileForm form;

        @Override public void showProfile(ProfileForm profile) { form = profile; calls.add("profile"); }
        @Override public void showLoadProfileError() { calls.add("loadError"); }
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

    private static boolean profileUpdated(TestObserver<Event> events) {
        for (Event event : events.values()) {
            if ("PROFILE_UPDATED".equals(event.getKey())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theDriverChangesNameAndAddressAndTheServerKeepsThem() throws Exception {
        Backend server = DriverSession.open(DriverSession.DRIVER);
        TestObserver<Event> events = EventSubjectHolder.getEventSubject().test();
        RecordingEditor screen = new RecordingEditor();
        ProfilePresenter2 presenter = new ProfilePresenter2(screen);

        presenter.start();
        settle(() -> screen.form != null);
        assertEquals("Nguyen Van An", screen.form.getName());
        assertEquals("45 Tran Hung Dao, District 1", screen.form.getAddressContact());

        presenter.onNameChanged("Nguyen Van Binh");
        presenter.onAddressChanged("7 Nguyen Hue, District 1");
        presenter.submit();
        settle(() -> screen.calls.contains("updated") || screen.calls.contains("updateError"));

        assertTrue(screen.calls.toString(), screen.calls.contains("updated"));
        JsonObject held = server.shipper(DriverSession.DRIVER);
        assertEquals("Nguyen Van Binh", held.get("name").getAsString());
        assertEquals("7 Nguyen Hue, District 1", held.get("fullAddress").getAsString());
        assertTrue(held.get("active").getAsBoolean());
        assertEquals(1001, held.get("userId").getAsInt());
        assertTrue(profileUpdated(events));
    }

    @Test
    public void aFormWithoutAValidNameIsNotSent() throws Exception {
        Backend server = DriverSession.open(DriverSession.DRIVER);
        RecordingEditor screen = new RecordingEditor();
        ProfilePresenter2 presenter = new ProfilePresenter2(screen);
        presenter.start();
        settle(() -> screen.form != null);

        presenter.onNameChanged("   ");
        presenter.submit();
        settle(() -> screen.calls.contains("state ERROR_NAME"));

        assertEquals("state ERROR_NAME", screen.calls.get(screen.calls.size() - 1));
        assertTrue(!server.calls().contains("PUT /v5.1/shippers/me"));
        assertEquals("Nguyen Van An", server.shipper(DriverSession.DRIVER).get("name").getAsString());
    }
}
