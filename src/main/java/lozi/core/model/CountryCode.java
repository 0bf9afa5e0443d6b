/*
 * Serializable holder of one country code string, set in the constructor and only read afterwards.
 */
package lozi.core.model;

public class CountryCode extends BaseModel {
    private String countryCode;

    public CountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
