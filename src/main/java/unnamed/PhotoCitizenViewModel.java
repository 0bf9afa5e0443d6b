/*
 * Immutable value pairing a photo model with its PhotoSource, compared and hashed by both fields
 * together.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import lozi.upload.model.PhotoInfoModel;

public final class PhotoCitizenViewModel {
    public final PhotoInfoModel photoModel;
    public final PhotoSource from;

    public PhotoCitizenViewModel(PhotoInfoModel photoModel, PhotoSource from) {
        // Only from is checked; photoModel may be null, and equals, hashCode and toString all
        // accept that.
        Intrinsics.checkParameterIsNotNull(from, "from");
        this.photoModel = photoModel;
        this.from = from;
    }

    public final PhotoSource getFrom() {
        return this.from;
    }

    public final PhotoInfoModel getPhotoModel() {
        return this.photoModel;
    }

    public boolean equals(Object obj) {
        // The same reference is equal at once; otherwise both fields must match under null-aware
        // comparison.
        if (this != obj) {
            if (obj instanceof PhotoCitizenViewModel) {
                PhotoCitizenViewModel photoCitizenViewModel = (PhotoCitizenViewModel) obj;
                if (Intrinsics.areEqual(this.photoModel, photoCitizenViewModel.photoModel) && Intrinsics.areEqual(this.from, photoCitizenViewModel.from)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        PhotoInfoModel photoInfoModel = this.photoModel;
        // A null field counts as 0; hashes 7 and 2 combine to 7 * 31 + 2 = 219.
        int hashCode = (photoInfoModel != null ? photoInfoModel.hashCode() : 0) * 31;
        PhotoSource photoSource = this.from;
        return hashCode + (photoSource != null ? photoSource.hashCode() : 0);
    }

    public String toString() {
        return "PhotoCitizenViewModel(photoModel=" + this.photoModel + ", from=" + this.from + ")";
    }
}
