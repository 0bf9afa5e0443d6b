/*
 * Citizen card as it comes back in a loan profile response; unlike CitizenCard it keeps the issue
 * date as a String and the city id as an int that reads 0 when unset.
 */
package lozi.loship_driver.model.loan;

public class CitizenCardResponse {
    private String number;
    private String issueDate;
    private int issueCityId;
    private PhotosResponse photos;

    public int getCityID() {
        return issueCityId;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public String getNumber() {
        return number;
    }

    /**
     * getPhoto and getPhotos both return the same photos field.
     */
    public PhotosResponse getPhoto() {
        return photos;
    }

    public PhotosResponse getPhotos() {
        return photos;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    /**
     * Writes issueCityId, the value that getCityID reads.
     */
    public void setIssuePlace(int issuePlace) {
        this.issueCityId = issuePlace;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPhotos(PhotosResponse photos) {
        this.photos = photos;
    }
}
