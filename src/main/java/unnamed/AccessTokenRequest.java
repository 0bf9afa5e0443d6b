package unnamed;

import com.facebook.AccessToken;

/**
 * A request to the app's server made with a Facebook access token, from one app id and device ip.
 */
public class AccessTokenRequest {
    public final String appId;
    public final String ip;
    public final AccessToken accessToken;

    public AccessTokenRequest(String appId, String ip, AccessToken accessToken) {
        this.appId = appId;
        this.ip = ip;
        this.accessToken = accessToken;
    }
}
