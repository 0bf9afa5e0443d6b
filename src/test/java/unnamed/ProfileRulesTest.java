/*
 * Plain JVM tests, with no Robolectric runner, for the rules the profile screens depend on. They
 * cover which ProfileState a ProfileForm reports, one state per failing field, and how
 * ShipperRankPresenterImpl.markMe sets each row's isMe flag. They also cover which districts
 * DistrictPresenterImpl.districtsOf offers for a shipper, and when PhotoState.url gives a photo an
 * address to send. Each rule is called through a static or model method with hand-built input.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Arrays;
import java.util.List;

import lozi.loship_driver.model.AdministrationModel;
import lozi.loship_driver.model.DistrictModel;
import lozi.loship_driver.model.ShipperModel;
import lozi.loship_driver.model.ranks.ShipperRankModel;
import lozi.loship_driver.model.ranks.ShipperShortModel;
import lozi.upload.model.PhotoInfoModel;

import org.junit.Test;

/**
 * Rules the profile screens rest on: when the profile form may be sent, which ranking row is the
 * driver's, which districts the district picker offers, and which photos go to the server.
 */
public class ProfileRulesTest {

    /**
     * A form in which every required field holds, so each test below breaks exactly one field and
     * expects that field's error state.
     */
    private static ProfileForm completeForm() {
        ProfileForm form = new ProfileForm().initDefaults();
        form.setName("Nguyen Van A");
        form.setDateOfBirth("1/2/1990");
        form.setIdentification("123456789");
        form.setAddress("1 Example street");
        return form;
    }

    @Test
    public void profileFormIsSentOnlyWhenEveryRequiredFieldHolds() {
        assertEquals(ProfileState.SUCCESS, completeForm().getState());

        ProfileForm noName = completeForm();
        noName.setName(" ");
        assertEquals(ProfileState.ERROR_NAME, noName.getState());

        ProfileForm badPhone = completeForm();
        // "12" is rejected as a second phone, but an empty one passes, so the second phone is
        // optional.
        badPhone.setPhoneAlt("12");
        assertEquals(ProfileState.ERROR_PHONE, badPhone.getState());
        badPhone.setPhoneAlt("");
        assertEquals(ProfileState.SUCCESS, badPhone.getState());

        ProfileForm noBirthday = completeForm();
        // A missing birth date is caught as null, not only as empty text.
        noBirthday.setDateOfBirth(null);
        assertEquals(ProfileState.ERROR_DATE_OF_BIRTH, noBirthday.getState());

        ProfileForm badCitizen = completeForm();
        // An identification of four digits is rejected, while the nine digits of completeForm
        // pass.
        badCitizen.setIdentification("1234");
        assertEquals(ProfileState.ERROR_CITIZEN_NUMBER, badCitizen.getState());

        ProfileForm noAddress = completeForm();
        noAddress.setAddress("");
        assertEquals(ProfileState.ERROR_ADDRESS_CONTACT, noAddress.getState());
    }

    @Test
    public void onlyTheDriversOwnRankingRowIsMarked() {
        // markMe compares 42 with the second argument of each ShipperShortModel; the other row
        // starts with isMe true and must end false, so markMe clears flags as well as setting
        // them.
        ShipperRankModel mine = new ShipperRankModel(10.0, 1, 5, new ShipperShortModel(1, 42, "me"), false);
        ShipperRankModel other = new ShipperRankModel(5.0, 2, 3, new ShipperShortModel(2, 7, "other"), true);
        List<ShipperRankModel> ranks = Arrays.asList(mine, other);
        ShipperRankPresenterImpl.markMe(ranks, 42);
        assertTrue(mine.isMe());
        assertFalse(other.isMe());
    }

    @Test
    public void districtPickerOffersTheShippersCityWithItsDistrictChecked() {
        // Three districts, two in city 1 and one in city 2, plus a city entry; a shipper in city 1
        // with district 12 is offered the two districts of city 1.
        String json = "[{\"type\":\"district\",\"district\":{\"id\":11,\"name\":\"D1\",\"displayName\":\"District 1\",\"city\":{\"id\":1}}},"
                + "{\"type\":\"district\",\"district\":{\"id\":12,\"name\":\"D2\",\"city\":{\"id\":1}}},"
                + "{\"type\":\"district\",\"district\":{\"id\":21,\"name\":\"X\",\"city\":{\"id\":2}}},"
                + "{\"type\":\"city\",\"city\":{\"id\":1}}]";
        List<AdministrationModel> areas = new Gson().fromJson(json, new TypeToken<List<AdministrationModel>>() {}.getType());
        ShipperModel shipper = new ShipperModel();
        shipper.setCityId(1);
        shipper.setDistrictId(12);
        List<DistrictModel> districts = DistrictPresenterImpl.districtsOf(areas, shipper);
        assertEquals(2, districts.size());
        // The first district shows its displayName; only the second, with id 12, is checked.
        assertEquals("District 1", districts.get(0).getName());
        assertFalse(districts.get(0).isSelected());
        assertTrue(districts.get(1).isSelected());
    }

    @Test
    public void onlyUploadedPhotosAreSentToTheServer() {
        // A photo with only a local path has no address to send; setting its upload path gives
        // one, and an empty photo or null gives null.
        PhotoInfoModel local = new PhotoInfoModel("/sdcard/photo.jpg");
        assertNull(PhotoState.url(local));
        local.setLoziPath("https://upload.example/photos/1.jpg");
        assertEquals("https://upload.example/photos/1.jpg", PhotoState.url(local));
        assertNull(PhotoState.url(new PhotoInfoModel(null, null)));
        assertNull(PhotoState.url(null));
    }
}
