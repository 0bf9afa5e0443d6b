/*
 * Holds the profile form as plain fields that the edit screen reads and writes. from builds a form
 * from the server's shipper record through applyResponse, then initDefaults turns missing texts
 * into empty ones. getState checks the fields in form order, and toRequest turns them back into a
 * save request. Each date is kept twice, as d/M/yyyy display text and as epoch milliseconds. A
 * setter changes only one of the pair, so both must be set for them to agree.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import lozi.loship_driver.model.DistrictModel;
import lozi.loship_driver.model.ShipperModel;
import lozi.loship_driver.model.ShipperModelRequest;
import lozi.loship_driver.model.ShipperModelResponse;
import lozi.loship_driver.model.account_bank.register.CitizenCardRequestModel;
import lozi.loship_driver.model.account_bank.register.CitizenCardResponseModel;
import lozi.loship_driver.model.loan.PhotosDocument;
import lozi.loship_driver.model.quick_report.PhotoModel;
import lozi.upload.model.PhotoInfoModel;

/**
 * The driver's profile as the edit screen edits it: name, phones, date of birth, contact address,
 * district, and the citizen card (number, where and when it was issued, both sides' photos).
 * getState says whether it can be sent. It is read from the server's shipper record and sent back
 * as a ShipperModelRequest.
 */
public final class ProfileForm {
    /**
     * Day and month are not zero-padded: 5 March 1990 shows as 5/3/1990.
     */
    public static final String DAY_FORMAT = "d/M/yyyy";

    public String name;
    public String phone;
    public String phoneAlt;
    public String dateOfBirth;
    public Long dateOfBirthTime;
    public String addressContact;
    public String citizenNumber;
    public String citizenDateProvide;
    public Long citizenDateProvideTime;
    public Integer cityId;
    public PhotoInfoModel citizenCardFrontSide;
    public PhotoInfoModel citizenCardBackSide;
    public DistrictModel district;
    /**
     * This flag is copied onto each card photo read from the server, through photo.
     */
    public boolean lockCitizenPhoto;

    /**
     * Empty texts in place of missing ones.
     */
    public ProfileForm initDefaults() {
        // Only these five texts get defaults; the dates, city, district and photos may stay null.
        name = name != null ? name : "";
        phone = phone != null ? phone : "";
        phoneAlt = phoneAlt != null ? phoneAlt : "";
        addressContact = addressContact != null ? addressContact : "";
        citizenNumber = citizenNumber != null ? citizenNumber : "";
        return this;
    }

    /**
     * SUCCESS, or the first field, in form order, that keeps the form from being sent. The
     * alternate phone may be empty.
     */
    public ProfileState getState() {
        // The name is matched after trimming, so surrounding spaces pass, although the stored
        // value keeps them.
        if (name == null || !RegexType.NAME.matches(name.trim())) {
            return ProfileState.ERROR_NAME;
        }
        // The alternate phone is optional: null or empty passes, and only a non-empty value is
        // matched. The main phone is not checked at all.
        if (phoneAlt != null && !phoneAlt.isEmpty() && !RegexType.PHONE.matches(phoneAlt)) {
            return ProfileState.ERROR_PHONE;
        }
        // Only presence is checked here, not the date's value.
        if (dateOfBirth == null || dateOfBirth.isEmpty()) {
            return ProfileState.ERROR_DATE_OF_BIRTH;
        }
        if (citizenNumber == null || !RegexType.CITIZEN_NUMBER.matches(citizenNumber)) {
            return ProfileState.ERROR_CITIZEN_NUMBER;
        }
        if (addressContact == null || !RegexType.STRING_NOT_EMPTY.matches(addressContact)) {
            return ProfileState.ERROR_ADDRESS_CONTACT;
        }
        return ProfileState.SUCCESS;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneAlt() {
        return phoneAlt;
    }

    public void setPhoneAlt(String phoneAlt) {
        this.phoneAlt = phoneAlt;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public Long getDateOfBirthTime() {
        return dateOfBirthTime;
    }

    public void setDateOfBirthTime(long dateOfBirthTime) {
        // This does not update dateOfBirth, the text shown for this time.
        this.dateOfBirthTime = dateOfBirthTime;
    }

    public String getAddressContact() {
        return addressContact;
    }

    public void setAddress(String addressContact) {
        this.addressContact = addressContact;
    }

    public String getCitizenNumber() {
        return citizenNumber;
    }

    public void setIdentification(String citizenNumber) {
        this.citizenNumber = citizenNumber;
    }

    public String getCitizenDateProvide() {
        return citizenDateProvide;
    }

    public Long getCitizenDateProvideTime() {
        return citizenDateProvideTime;
    }

    public Integer getCityId() {
        return cityId;
    }

    public PhotoInfoModel getCitizenCardFrontSide() {
        return citizenCardFrontSide;
    }

    public void setFrontSidePhoto(PhotoInfoModel photo) {
        this.citizenCardFrontSide = photo;
    }

    public PhotoInfoModel getCitizenCardBackSide() {
        return citizenCardBackSide;
    }

    public void setBackSidePhoto(PhotoInfoModel photo) {
        this.citizenCardBackSide = photo;
    }

    public DistrictModel getDistrict() {
        return district;
    }

    public void setDistrict(DistrictModel district) {
        this.district = district;
    }

    /**
     * The profile the server holds.
     */
    public static ProfileForm from(ShipperModelResponse shipper) {
        ProfileForm form = new ProfileForm();
        // A null shipper leaves every field unset, so initDefaults yields a form with empty texts
        // and nothing else.
        form.applyResponse(shipper);
        return form.initDefaults();
    }

    /**
     * Takes every value the server's record has.
     */
    public void applyResponse(ShipperModelResponse shipper) {
        // A null shipper changes nothing. Otherwise the top-level values are taken first, and the
        // card's fields may then replace them.
        if (shipper == null) {
            return;
        }
        name = shipper.getName();
        phone = shipper.getPhone();
        phoneAlt = shipper.getSecondaryPhone();
        dateOfBirthTime = parseMillis(shipper.getBirthday());
        dateOfBirth = dateOfBirthTime != null ? dayText(dateOfBirthTime) : null;
        addressContact = shipper.getFullAddress();
        citizenNumber = shipper.getCitizenNumber();
        cityId = shipper.getCityId();
        district = shipper.getDistrict();
        lockCitizenPhoto = shipper.isLockCitizenPhoto();
        CitizenCardResponseModel card = shipper.getCitizenCard();
        if (card != null) {
            // The card's number and issue city take precedence over the top-level ones. An issue
            // city of 0 counts as none and keeps shipper.getCityId().
            if (card.getNumber() != null) {
                citizenNumber = card.getNumber();
            }
            if (card.getIssueCityId() != 0) {
                cityId = card.getIssueCityId();
            }
            // An absent or unreadable issue date leaves both the time and its text null.
            citizenDateProvideTime = parseMillis(card.getIssueDate());
            citizenDateProvide = citizenDateProvideTime != null ? dayText(citizenDateProvideTime) : null;
            // Without a photos object, the two card photo fields keep whatever they held before.
            if (card.getPhotos() != null) {
                citizenCardFrontSide = photo(card.getPhotos().getFront(), lockCitizenPhoto);
                citizenCardBackSide = photo(card.getPhotos().getBack(), lockCitizenPhoto);
            }
        }
    }

    /**
     * What is sent to save the profile; a card photo goes by its uploaded address.
     */
    public ShipperModelRequest toRequest() {
        ShipperModelRequest request = new ShipperModelRequest();
        request.setName(name);
        request.setSecondaryPhone(phoneAlt);
        // The birthday goes as ISO text in UTC, while the card's issue date goes as raw
        // milliseconds.
        request.setBirthday(dateOfBirthTime != null ? isoText(dateOfBirthTime) : null);
        request.setFullAddress(addressContact);
        request.setCitizenNumber(citizenNumber);
        // cityId fills both the shipper's city and the card's issue city.
        if (cityId != null) {
            request.setCityId(cityId);
        }
        if (district != null) {
            request.setDistrict(district);
            request.setDistrictId(district.getId());
        }
        CitizenCardRequestModel card = new CitizenCardRequestModel();
        card.setNumber(citizenNumber);
        card.setFullAddress(addressContact);
        if (cityId != null) {
            card.setIssueCityId(cityId);
        }
        card.setIssueDate(citizenDateProvideTime);
        PhotosDocument photos = new PhotosDocument();
        // A photo whose path is not an http address, such as a local file not yet uploaded, is
        // sent as null.
        photos.setFront(PhotoState.url(citizenCardFrontSide));
        photos.setBack(PhotoState.url(citizenCardBackSide));
        card.setPhotos(photos);
        request.setCitizenCard(card);
        return request;
    }

    public static PhotoInfoModel photo(PhotoModel model, boolean locked) {
        PhotoInfoModel photo = PhotoState.photo(model);
        if (photo != null) {
            // Marks a server photo with the profile's lock flag; a missing photo stays null.
            photo.setLockCitizen(locked);
        }
        return photo;
    }

    public static String dayText(long millis) {
        // Formats in the device's default time zone, while parseMillis reads dates as UTC. For
        // example, in UTC+7, 1990-03-05 parsed at midnight UTC shows as 5/3/1990.
        SimpleDateFormat format = new SimpleDateFormat(DAY_FORMAT, Locale.US);
        return format.format(new Date(millis));
    }

    public static String isoText(long millis) {
        // Always UTC with a literal Z: 0 gives 1970-01-01T00:00:00.000Z.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /**
     * An ISO date-time (with or without milliseconds) or a plain date; null when it is none of
     * these.
     */
    public static Long parseMillis(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        // The patterns are tried in this order and the first that parses wins. Only a literal Z is
        // accepted, not an offset such as +07:00. The date-only pattern reads just a leading date,
        // so text with more after the date can still come back as that day's midnight UTC.
        String[] patterns = {"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Strict parsing, so an impossible date such as 2020-13-01 fails instead of rolling
            // over into the next year.
            format.setLenient(false);
            try {
                return format.parse(text).getTime();
            } catch (ParseException ignored) {
                // next pattern
            }
        }
        return null;
    }
}
