/*
 * Pairs an access token with a ProfileModel; the profile can be read and replaced, while the token
 * can only be read.
 */
package lozi.core.model;

public class LoginResponse {
    private String accessToken;
    private ProfileModel data;

    public String getAccessToken() {
        return accessToken;
    }

    public ProfileModel getData() {
        return data;
    }

    public void setData(ProfileModel data) {
        this.data = data;
    }
}
