package unnamed;

import java.util.List;
import java.util.Objects;

import lozi.upload.model.PhotoInfoModel;

/**
 * Third loan step: the family book's photos and the registered address typed next to them, with
 * the applicant's name and phone from a saved profile.
 */
public final class OtherPhotoGroup {
    public List<PhotoInfoModel> photos;
    public String keyword;
    public String fullName;
    public String fullAddress;
    public String phoneNumber;

    public final List<PhotoInfoModel> getPhotos() {
        return photos;
    }

    public final void setPhotos(List<PhotoInfoModel> photos) {
        this.photos = photos;
    }

    public final List<PhotoInfoModel> getFamilyRegisterPhotos() {
        return photos;
    }

    public final void setFamilyRegisterPhotos(List<PhotoInfoModel> photos) {
        this.photos = photos;
    }

    public final String getKeyword() {
        return keyword;
    }

    /**
     * The address typed on the family book step; it is the address the loan request sends.
     */
    public final void setKeyword(String keyword) {
        this.keyword = keyword;
        this.fullAddress = keyword;
    }

    public final String getFullName() {
        return fullName;
    }

    public final void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public final String getFullAddress() {
        return fullAddress;
    }

    /**
     * A saved address also fills the field.
     */
    public final void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
        this.keyword = fullAddress;
    }

    public final String getPhoneNumber() {
        return phoneNumber;
    }

    public final void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * The step may go on once it has at least one photo and an address.
     */
    public final boolean isFlashEnabled() {
        return photos != null && !photos.isEmpty() && fullAddress != null && !fullAddress.trim().isEmpty();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OtherPhotoGroup)) {
            return false;
        }
        OtherPhotoGroup group = (OtherPhotoGroup) other;
        return Objects.equals(photos, group.photos) && Objects.equals(keyword, group.keyword) && Objects.equals(fullName, group.fullName)
                && Objects.equals(fullAddress, group.fullAddress) && Objects.equals(phoneNumber, group.phoneNumber);
    }

    @Override
    public int hashCode() {
        return Objects.hash(photos, keyword, fullName, fullAddress, phoneNumber);
    }
}
