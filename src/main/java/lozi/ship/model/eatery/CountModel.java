/*
 * Bag of int counters for one item: visits, likes, dislikes, comments, reviews, ratings,
 * followers, followings, pins, albums, blocks, buyable and non-buyable items, and several image
 * categories. Each field is read and written only through its getter and setter, and no value is
 * derived from another.
 */
package lozi.ship.model.eatery;

import lozi.core.model.BaseModel;

public class CountModel extends BaseModel {
    /**
     * Each counter is a Java int that starts at 0, so an unset counter reads the same as a real
     * count of zero.
     */
    private int album;
    private int visit;
    /**
     * buyable and nonBuyable are separate counts, and nothing here checks that they add up to any
     * total.
     */
    private int buyable;
    private int comment;
    /**
     * dislike and like are stored separately, and neither is derived from the other.
     */
    private int dislike ;
    private int follower;
    private int followingAlbum;
    private int followingUser;
    /**
     * foodImage, menuImage and spaceImage sit beside image and photo; no code here sums or
     * compares them.
     */
    private int foodImage;
    private int image;
    private int like;
    /**
     * managerBlock and block are separate counters, each with its own getter and setter.
     */
    private int managerBlock;
    private int menuImage;
    private int nonBuyable;
    private int photo;
    private int pin;
    private int rating;
    private int review;
    private int spaceImage;
    private int block;

    public int getAlbum() {
        return album;
    }

    public int getBlock() {
        return block;
    }

    public int getBuyable() {
        return buyable;
    }

    public int getComment() {
        return comment;
    }

    public int getDislike() {
        return dislike;
    }

    public int getFollower() {
        return follower;
    }

    public int getFollowingAlbum() {
        return followingAlbum;
    }

    public int getFollowingUser() {
        return followingUser;
    }

    public int getFoodImage() {
        return foodImage;
    }

    public int getImage() {
        return image;
    }

    public int getLike() {
        return like;
    }

    public int getManagerBlock() {
        return managerBlock;
    }

    public int getMenuImage() {
        return menuImage;
    }

    public int getNonBuyable() {
        return nonBuyable;
    }

    public int getPhoto() {
        return photo;
    }

    public int getPin() {
        return pin;
    }

    public int getRating() {
        return rating;
    }

    public int getReview() {
        return review;
    }

    /**
     * Reads spaceImage. Callers must use this exact name, which differs from the setter's name
     * setSpaceImage.
     */
    public int getSpaceImagev() {
        return spaceImage;
    }

    public int getVisit() {
        return visit;
    }

    public void setAlbum(int album) {
        this.album = album;
    }

    public void setBlock(int block) {
        this.block = block;
    }

    public void setBuyable(int buyable) {
        this.buyable = buyable;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public void setDislike(int dislike) {
        this.dislike = dislike;
    }

    public void setFollower(int follower) {
        this.follower = follower;
    }

    public void setFollowingAlbum(int followingAlbum) {
        this.followingAlbum = followingAlbum;
    }

    public void setFollowingUser(int followingUser) {
        this.followingUser = followingUser;
    }

    public void setFoodImage(int foodImage) {
        this.foodImage = foodImage;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public void setManagerBlock(int managerBlock) {
        this.managerBlock = managerBlock;
    }

    public void setMenuImage(int menuImage) {
        this.menuImage = menuImage;
    }

    public void setNonBuyable(int nonBuyable) {
        this.nonBuyable = nonBuyable;
    }

    public void setPhoto(int photo) {
        this.photo = photo;
    }

    public void setPin(int pin) {
        this.pin = pin;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setReview(int review) {
        this.review = review;
    }

    /**
     * Writes the field that getSpaceImagev reads.
     */
    public void setSpaceImage(int spaceImage) {
        this.spaceImage = spaceImage;
    }

    public void setVisit(int visit) {
        this.visit = visit;
    }
}
