/*
 * Holds the mutable fields of a citizen identity card form: card number, date as text and as a
 * Long, a place index, front and back photos, and a city list. Callers fill it through the setters
 * or the seven-argument constructor, then ask isComplete whether the form can be submitted;
 * isComplete uses isValidCardNumber for the number's length. equals, hashCode and toString all
 * cover the same seven fields, so two states with equal contents act as one key in hash-based
 * collections. Changing a field changes the hash of an instance already stored in such a
 * collection.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import java.util.List;

import lozi.ship.model.CityModel;
import lozi.upload.model.PhotoInfoModel;

public final class CitizenCardState {

    /**
     * Kept as typed text; isComplete checks both its trimmed length and that it is non-empty.
     */
    public String cardId;
    public String cardDate;
    /**
     * Not read by isComplete; only equality, hashing and toString use it.
     */
    public Long cardDateFormat;
    /**
     * Counts as unset when it is null or 0; any other value passes isComplete.
     */
    public Integer cardPlace;
    public PhotoInfoModel cardPhotoFront;
    public PhotoInfoModel cardPhotoBack;
    /**
     * Stored as passed, with no copy; equals compares it through the list's own equals.
     */
    public List<? extends CityModel> cityModels;

    public CitizenCardState() {
        // Every field starts null, so a fresh instance is never complete.
        this(null, null, null, null, null, null, null);
    }

    public final String getCardDate() {
        return this.cardDate;
    }

    public final Long getCardDateFormat() {
        return this.cardDateFormat;
    }

    public final String getCardId() {
        return this.cardId;
    }

    public final PhotoInfoModel getCardPhotoBack() {
        return this.cardPhotoBack;
    }

    public final PhotoInfoModel getCardPhotoFront() {
        return this.cardPhotoFront;
    }

    public final Integer getCardPlace() {
        return this.cardPlace;
    }

    /**
     * Unchecked cast of the wildcard list; the same list object is returned, not a copy.
     */
    public final List<CityModel> getCityModels() {
        return (List<CityModel>) this.cityModels;
    }

    /**
     * Trims leading and trailing whitespace before measuring, so " 123 " counts as length 3. The
     * result is true when the trimmed length equals either CARD_ID_LENGTH or CARD_ID_LENGTH_ALT.
     */
    public final boolean isValidCardNumber(String receiver) {
        return StringsKt.trim((CharSequence) receiver).toString().length() == CardLengths.CARD_ID_LENGTH
                || StringsKt.trim((CharSequence) receiver).toString().length() == CardLengths.CARD_ID_LENGTH_ALT;
    }

    /**
     * Returns true only when every check passes, in this order: number length, non-empty date,
     * non-empty number, a place that is neither null nor zero, back photo, front photo. The first
     * failing check returns false.
     */
    public final boolean isComplete() {
        // A null number is replaced by the empty string so the length check always receives a
        // non-null value.
        boolean isValidCardNumberVerifyCardID = CitizenCardState.this.isValidCardNumber(cardId != null ? cardId : "");
        if (!isValidCardNumberVerifyCardID) {
            return false;
        }
        CharSequence inputText = CitizenCardState.this.cardDate;
        boolean valid3 = false;
        // Despite its name, valid ends up true exactly when the date is null or empty, and that
        // makes the method return false.
        boolean valid = true;
        if (inputText != null && inputText.length() != 0) {
            valid = false;
        }
        if (valid) {
            return false;
        }
        // This test runs on the raw text, so a value of only spaces passes here; it is rejected
        // only by the trimmed length check above.
        inputText = CitizenCardState.this.cardId;
        boolean valid2 = true;
        if (inputText != null && inputText.length() != 0) {
            valid2 = false;
        }
        if (valid2) {
            return false;
        }
        // The null check must come first, because cardPlace != 0 unboxes the Integer and would
        // throw on null.
        if (CitizenCardState.this.cardPlace != null
                && (CitizenCardState.this.cardPlace == null || cardPlace != 0)) {
            // Both photos must be set; for example, place 3 with a back photo and a null front
            // photo gives false.
            if (CitizenCardState.this.cardPhotoBack != null) {
                if (CitizenCardState.this.cardPhotoFront != null) {
                    valid3 = true;
                } else {
                    valid3 = false;
                }
                return valid3;
            }
            return false;
        }
        return false;
    }

    public final void setCardDate(String inputText) {
        cardDate = inputText;
    }

    public final void setCardDateFormat(Long inputText) {
        cardDateFormat = inputText;
    }

    public final void setCardId(String inputText) {
        cardId = inputText;
    }

    public final void setCardPhotoBack(PhotoInfoModel inputText) {
        cardPhotoBack = inputText;
    }

    public final void setCardPhotoFront(PhotoInfoModel inputText) {
        cardPhotoFront = inputText;
    }

    public final void setCardPlace(Integer inputText) {
        cardPlace = inputText;
    }

    public final void setCityModels(List<? extends CityModel> inputText) {
        cityModels = inputText;
    }

    public CitizenCardState(
            final String cardId,
            final String cardDate,
            final Long cardDateFormat,
            final Integer cardPlace,
            final PhotoInfoModel cardPhotoFront,
            final PhotoInfoModel cardPhotoBack,
            final List<? extends CityModel> cityModels) {
        this.cardId = cardId;
        this.cardDate = cardDate;
        this.cardDateFormat = cardDateFormat;
        this.cardPlace = cardPlace;
        this.cardPhotoFront = cardPhotoFront;
        this.cardPhotoBack = cardPhotoBack;
        this.cityModels = cityModels;
    }

    /**
     * Identity returns true at once. Otherwise the other object must be a CitizenCardState, and
     * each field is compared null-safely in declaration order, stopping at the first difference.
     */
    @Override
    public boolean equals(Object other) {
        boolean equal;
        label109:
        {
            if (CitizenCardState.this != other) {
                if (other instanceof CitizenCardState) {
                    CitizenCardState other2 = (CitizenCardState) other;
                    equal = Intrinsics.areEqual(cardId, other2.cardId);
                    if (equal) {
                        equal = Intrinsics.areEqual(cardDate, other2.cardDate);
                        if (equal) {
                            equal = Intrinsics.areEqual(cardDateFormat, other2.cardDateFormat);
                            if (equal) {
                                equal = Intrinsics.areEqual(cardPlace, other2.cardPlace);
                                if (equal) {
                                    equal = Intrinsics.areEqual(cardPhotoFront, other2.cardPhotoFront);
                                    if (equal) {
                                        equal = Intrinsics.areEqual(cardPhotoBack, other2.cardPhotoBack);
                                        if (equal) {
                                            equal = Intrinsics.areEqual(cityModels, other2.cityModels);
                                            if (equal) {
                                                break label109;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when other is not a CitizenCardState or any field differs.
                equal = false;
                return equal;
            }
        }
        equal = true;
        return equal;
    }

    @Override
    public int hashCode() {
        // Folds the seven field hashes with multiplier 31, a null field adding 0, in the same
        // order as equals, so equal states hash alike; int overflow simply wraps.
        int result = cardId != null ? cardId.hashCode() : 0;
        result = result * 31 + (cardDate != null ? cardDate.hashCode() : 0);
        result = result * 31 + (cardDateFormat != null ? cardDateFormat.hashCode() : 0);
        result = result * 31 + (cardPlace != null ? cardPlace.hashCode() : 0);
        result = result * 31 + (cardPhotoFront != null ? cardPhotoFront.hashCode() : 0);
        result = result * 31 + (cardPhotoBack != null ? cardPhotoBack.hashCode() : 0);
        result = result * 31 + (cityModels != null ? cityModels.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The printed labels differ from the field names, for example cardId appears as
        // citizenCardID and cityModels as lsCityModel.
        return "LoanStepTwoViewModel(citizenCardID=" + cardId + ", citizenCardDate=" + cardDate
                + ", citizenCardDateFormat=" + cardDateFormat + ", citizenCardPlace=" + cardPlace
                + ", citizenCardPhotoFront="
                + cardPhotoFront
                + ", citizenCardPhotoBack="
                + cardPhotoBack
                + ", lsCityModel="
                + cityModels
                + ")";
    }
}
