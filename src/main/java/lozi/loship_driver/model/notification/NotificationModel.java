/*
 * Models one notification: its text, image, action, screen name, creator and owner ids, creation
 * time as a string and seen flag. Order details sit two levels down, reached as
 * getModels().getOrder(), which gives an OrderNotiModel with code, id and eatery id. No field is
 * validated or converted here.
 */
package lozi.loship_driver.model.notification;

import lozi.loship_driver.model.BaseModel;

public class NotificationModel extends BaseModel {
    private String action;
    private String content;
    private String createdAt;
    private int createdBy;
    /**
     * Boxed Long, so an unset id is null, unlike createdBy and ownedBy, which default to 0.
     */
    private Long id;
    private String image;
    /**
     * Null when the notification carries no nested objects, so check it before calling getOrder().
     */
    private NotificationObjectModel models;
    private int ownedBy;
    private String screenName;
    /**
     * Primitive boolean, so a notification with no value here counts as unseen.
     */
    private boolean seen;

    public String getAction() {
        return this.action;
    }

    public String getContent() {
        return this.content;
    }

    public String getCreatedAt() {
        return this.createdAt;
    }

    public int getCreatedBy() {
        return this.createdBy;
    }

    public Long getId() {
        return this.id;
    }

    public String getImage() {
        return this.image;
    }

    public NotificationObjectModel getModels() {
        return this.models;
    }

    public int getOwnedBy() {
        return this.ownedBy;
    }

    public String getScreenName() {
        return this.screenName;
    }

    public boolean isSeen() {
        return this.seen;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedBy(int createdBy) {
        this.createdBy = createdBy;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setModels(NotificationObjectModel models) {
        this.models = models;
    }

    public void setOwnedBy(int ownedBy) {
        this.ownedBy = ownedBy;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void setSeen(boolean seen) {
        this.seen = seen;
    }
}
