package unnamed;

import com.facebook.AccessToken;

/**
 * An access token request subclass that adds nothing and passes the app id, ip and token straight
 * to its parent.
 */
public class TokenRequest extends AccessTokenRequest {


    public TokenRequest(String appId, String ip, AccessToken accessToken) {
        super(appId, ip, accessToken);
    }

}
