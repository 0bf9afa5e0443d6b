/*
 * Two languages, each mapped to a lowercase code string that is exposed both as a public field and
 * through a getter.
 */
package lozi.ship.model.defination;

public enum LanguageType {
    EN("en"),
    VI("vi");
    public String value;

    LanguageType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
