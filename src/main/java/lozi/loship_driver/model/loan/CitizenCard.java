/*
 * Editable citizen-card section of a loan profile: number, issue date as a Long, issue city id and
 * document photos, all reference types that stay null until set.
 */
package lozi.loship_driver.model.loan;

import lozi.loship_driver.model.BaseModel;

public class CitizenCard extends BaseModel {
    private String number;
    private Long issueDate;
    private Integer issueCityId;
    private PhotosDocument photos;

    public Long getIssueDate() {
        return issueDate;
    }

    /**
     * Reads issueCityId, which setIssuePlace writes, so the two round-trip a city id.
     */
    public Integer getIssuePlace() {
        return issueCityId;
    }

    public String getNumber() {
        return number;
    }

    public PhotosDocument getPhotos() {
        return photos;
    }

    public void setIssueDate(Long issueDate) {
        this.issueDate = issueDate;
    }

    public void setIssuePlace(Integer issuePlace) {
        this.issueCityId = issuePlace;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPhotos(PhotosDocument photos) {
        this.photos = photos;
    }
}
