/*
 * Persists a Facebook SDK AccessToken as a JSON string in SharedPreferences and, when legacy token
 * upgrade is supported, moves a token from the LegacyTokenHelper cache into that store.
 * getCurrentToken reads the preference first; only when the key is absent does it load the legacy
 * bundle, save it as JSON and clear the legacy cache, so the move happens once. The legacy cache
 * object is created lazily through TokenCacheFactory on first use.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.facebook.AccessToken;

import org.json.JSONException;
import org.json.JSONObject;
import com.facebook.FacebookSdk;
import com.facebook.LegacyTokenHelper;
import com.facebook.internal.Validate;

public class CachedTokenManager {

    public final SharedPreferences prefs;
    public final TokenCacheFactory tokenCacheFactory;
    public LegacyTokenHelper tokenCache;

    public CachedTokenManager(SharedPreferences prefs, TokenCacheFactory tokenCacheFactory) {
        this.prefs = prefs;
        this.tokenCacheFactory = tokenCacheFactory;
    }

    /**
     * Uses a private preferences file from the SDK application context and the default factory.
     */
    public CachedTokenManager() {
        this(
                FacebookSdk.getApplicationContext().getSharedPreferences(
                        "com.facebook.AccessTokenManager.SharedPreferences",
                        Context.MODE_PRIVATE),
                new TokenCacheFactory());
    }

    /**
     * The legacy cache is cleared only when upgrade is supported, so clear does not create it
     * otherwise.
     */
    public void clear() {
        prefs.edit().remove("com.facebook.AccessTokenManager.CachedAccessToken").apply();

        if (isInitialized()) {
            getTokenCache().clear();
        }
    }


    public final AccessToken loadCachedToken() {
        // A present but malformed string yields null, and getCurrentToken does not then fall back
        // to the legacy cache.
        String tokenJSONString = prefs.getString("com.facebook.AccessTokenManager.CachedAccessToken", null);
        if (tokenJSONString != null) {
            try {
                JSONObject cachedTokenJSON = new JSONObject(tokenJSONString);
                return AccessToken.createFromJSONObject$facebook_core_release(cachedTokenJSON);
            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }

    public final AccessToken loadTokenFromBundle() {
        AccessToken accessToken = null;
        Bundle cachedTokenBundle = getTokenCache().load();
        // Stays null unless the bundle exists and holds token information.
        if (cachedTokenBundle != null && LegacyTokenHelper.hasTokenInformation(cachedTokenBundle)) {
            accessToken = AccessToken.createFromLegacyCache$facebook_core_release(cachedTokenBundle);
        }
        return accessToken;
    }

    public final LegacyTokenHelper getTokenCache() {
        // Created once under a lock on this; the outer check skips locking once the cache exists.
        if (tokenCache == null) {
            synchronized (this) {
                if (tokenCache == null) {
                    tokenCache = tokenCacheFactory.createTokenCache();
                }
            }
        }
        return tokenCache;
    }

    public final boolean hasCachedToken() {
        return prefs.contains("com.facebook.AccessTokenManager.CachedAccessToken");
    }

    public AccessToken getCurrentToken() {
        AccessToken accessToken = null;
        if (hasCachedToken()) {
            accessToken = loadCachedToken();
        } else if (isInitialized()) {
            accessToken = loadTokenFromBundle();
            // The token is written to preferences before its legacy copy is cleared.
            if (accessToken != null) {
                saveToken(accessToken);
                getTokenCache().clear();
            }
        }
        return accessToken;
    }

    public void saveToken(AccessToken accessToken) {
        Validate.notNull(accessToken, "accessToken");

        // On a JSONException the previous stored value stays as it was and the caller is not told.
        try {
            JSONObject jsonObject = accessToken.toJSONObject$facebook_core_release();
            prefs.edit().putString("com.facebook.AccessTokenManager.CachedAccessToken",
                    jsonObject.toString()).apply();
        } catch (JSONException e) {
        }
    }

    public final boolean isInitialized() {
        return FacebookSdk.isLegacyTokenUpgradeSupported();
    }

    /**
     * The two-argument constructor can take another factory to change how the LegacyTokenHelper is
     * created.
     */
    public static class TokenCacheFactory {

        public LegacyTokenHelper createTokenCache() {
            return new LegacyTokenHelper(FacebookSdk.getApplicationContext());
        }
    }
}
