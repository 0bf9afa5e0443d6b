/*
 * Card data in request form: adds a photo document and an issue date held as a Long, where the
 * response model uses a String.
 */
package lozi.loship_driver.model.account_bank.register;

import lozi.loship_driver.model.loan.PhotosDocument;

public class CitizenCardRequestModel extends CitizenCardModel {
    private PhotosDocument photos;
    /**
     * Boxed, so the date stays null until it is set.
     */
    public Long issueDate;

    public Long getIssueDate() {
        return issueDate;
    }

    public PhotosDocument getPhotos() {
        return photos;
    }

    public void setIssueDate(Long issueDate) {
        this.issueDate = issueDate;
    }

    public void setPhotos(PhotosDocument photos) {
        this.photos = photos;
    }
}
