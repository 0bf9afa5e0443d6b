/*
 * Serializable data holder for one shipping administration entry, pairing an id and a CityType
 * with a city and district. AppConfigModel receives a list of these under the JSON key
 * shippingAdministrations.
 */
package lozi.loship_driver.model;

import lozi.ship.model.CityModel;
import lozi.ship.model.DistrictModel;
import lozi.ship.model.defination.CityType;

/**
 * Extends the core library's BaseModel, not the one in this package.
 */
public class AdministrationModel extends lozi.core.model.BaseModel {
    private CityModel city;
    private DistrictModel district;
    private int id;
    private CityType type;

    public CityModel getCity() {
        return city;
    }

    public DistrictModel getDistrict() {
        return district;
    }

    public int getId() {
        return id;
    }

    public CityType getType() {
        return type;
    }

    public void setCity(CityModel city) {
        this.city = city;
    }

    public void setDistrict(DistrictModel district) {
        this.district = district;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(CityType type) {
        this.type = type;
    }
}
