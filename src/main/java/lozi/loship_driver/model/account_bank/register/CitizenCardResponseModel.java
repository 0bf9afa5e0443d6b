/*
 * Card data in response form: the shared card fields plus front and back photos and an issue date
 * kept as plain text.
 */
package lozi.loship_driver.model.account_bank.register;

public class CitizenCardResponseModel extends CitizenCardModel {

    private PhotosInCitizenCard photos;
    public String issueDate;

    public String getIssueDate() {
        return issueDate;
    }

    public PhotosInCitizenCard getPhotos() {
        return photos;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public void setPhotos(PhotosInCitizenCard photos) {
        this.photos = photos;
    }
}
