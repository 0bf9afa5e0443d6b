/*
 * Serializable eatery record with id, name, avatar, phone, slug, rating, partner flag, address and
 * shipping direction. All fields are read-only except shippingDirection, which
 * setShippingDirection can replace after the record is filled.
 */
package lozi.loship_driver.model;

public class EateryModel extends BaseModel {
    private int id;
    private String name;
    private String avatar;
    private String phone;
    private String slug;
    /**
     * rating is a primitive float, so an unset rating reads as 0, indistinguishable from a real
     * zero.
     */
    private float rating;
    private boolean isLoshipPartner;
    private AddressModel address;
    /**
     * Because BaseModel makes this class Serializable, the nested AddressModel and DirectionModel
     * must be serializable too, or serializing an eatery fails.
     */
    private DirectionModel shippingDirection;

    public AddressModel getAddress() {
        return address;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public float getRating() {
        return rating;
    }

    public DirectionModel getShippingDirection() {
        return shippingDirection;
    }

    public String getSlug() {
        return slug;
    }

    public boolean isLoshipPartner() {
        return isLoshipPartner;
    }

    public void setShippingDirection(DirectionModel shippingDirection) {
        this.shippingDirection = shippingDirection;
    }
}
