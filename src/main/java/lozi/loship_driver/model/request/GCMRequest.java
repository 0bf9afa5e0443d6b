/*
 * Bundles a token and a device id, with optional tracking data, for one registration request.
 */
package lozi.loship_driver.model.request;

public class GCMRequest {
    private String token;
    private String deviceId;
    /**
     * Has no getter or setter, so only the three-argument constructor can give it a value.
     */
    private String trackingData;

    public GCMRequest(String token, String deviceId, String trackingData) {
        this.token = token;
        this.deviceId = deviceId;
        this.trackingData = trackingData;
    }

    /**
     * Leaves trackingData null.
     */
    public GCMRequest(String token, String deviceId) {
        this.token = token;
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getToken() {
        return token;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
