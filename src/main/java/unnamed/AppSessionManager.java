package unnamed;

import lozi.core.model.CountryCode;
import lozi.core.model.ProfileModel;

/**
 * In-memory session of the auth flow, one per process. It holds what the login steps learn (access
 * token, profile, phone-verify session token, country) until the flow hands the token and profile
 * back to the caller, and the SMS wait and the last code an SMS brought.
 */
public class AppSessionManager {
    private static AppSessionManager instance;

    private String accessToken;
    private ProfileModel profile;
    private String sessionToken;
    private CountryCode countryCode;
    private int smsResendWaitingSeconds;
    private String smsCode;
    private long smsReceivedTime;

    public static synchronized AppSessionManager getInstance() {
        if (instance == null) {
            instance = new AppSessionManager();
        }
        return instance;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void saveAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAccessToken(String accessToken) {
        saveAccessToken(accessToken);
    }

    public ProfileModel getProfile() {
        return profile;
    }

    public void saveProfile(ProfileModel profile) {
        this.profile = profile;
    }

    public void setUserData(ProfileModel profile) {
        saveProfile(profile);
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public String getToken() {
        return getSessionToken();
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public CountryCode getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(CountryCode countryCode) {
        this.countryCode = countryCode;
    }

    public int getSmsResendWaitingSeconds() {
        return smsResendWaitingSeconds;
    }

    public void setSmsResendWaitingSeconds(int smsResendWaitingSeconds) {
        this.smsResendWaitingSeconds = smsResendWaitingSeconds;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public long getSmsReceivedTime() {
        return smsReceivedTime;
    }

    public void setSmsReceivedTime(long smsReceivedTime) {
        this.smsReceivedTime = smsReceivedTime;
    }

    /**
     * Drops what identifies the user: tokens, profile and the last SMS code. The config values
     * (country, SMS wait) stay.
     */
    public void clearSession() {
        accessToken = null;
        profile = null;
        sessionToken = null;
        smsCode = null;
        smsReceivedTime = 0;
    }
}
