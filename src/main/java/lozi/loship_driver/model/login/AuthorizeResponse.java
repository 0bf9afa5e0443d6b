/*
 * Carries a single secretPassword string; VerifyPhoneParam has a field of the same name.
 */
package lozi.loship_driver.model.login;

public class AuthorizeResponse {

    private String secretPassword;

    public String getSecretPassword() {
        return secretPassword;
    }

    public void setSecretPassword(String secretPassword) {
        this.secretPassword = secretPassword;
    }
}
