/*
 * Keeps the signed-in user's session data in one process-wide instance that other code reads
 * through getInstance. init builds that instance only when none exists, so any later init call is
 * ignored and changed values must go through the setters. getInstance returns null until init has
 * run. The device token is not among init's inputs and ends up null, and the cityCode argument is
 * stored in the actionType field.
 */
package app.common;

public class AppSession {

    public static AppSession instance = null;

    public static AppSession getInstance() {
        return instance;
    }

    public static void init(String clientId, String phone, String channel, String cityCode, Long userId, String sessionToken, String address, Double lat, Double lng) {
        if (instance == null) {
            // The device token argument is fixed to null here, so getDeviceToken returns null for
            // an instance made by init.
            instance = new AppSession(clientId, phone, channel, cityCode, userId, sessionToken,address, null, lat, lng);
        }
    }

    public String clientId = "";
    public String phone = "";
    public Long userId = null;
    public String channel = "";
    public String actionType="";
    public String address = "";
    /**
     * No setter changes this, so every instance reports "1".
     */
    public String apiVersion = "1";
    public String sessionToken = null;
    public String deviceToken = null;
    public Double latitude ;
    public Double longitude ;

    /**
     * Fields start from their declared defaults and are then replaced by the arguments, so passing
     * null for phone or channel stores null rather than "".
     */
    public AppSession(String clientId, String phone, String channel, String cityCode, Long userId, String sessionToken,String address, String deviceToken, Double lat, Double lng) {

        this.clientId = clientId;
        this.phone = phone;
        this.channel = channel;
        // The cityCode argument lands in actionType, so getActionType returns the city code passed
        // to init.
        this.actionType = cityCode;
        this.address = address;
        this.userId = userId;
        this.deviceToken = deviceToken;
        // Goes through the setter, so anything added to setSessionToken also runs at construction.
        setSessionToken(sessionToken);
        this.latitude = lat;
        this.longitude = lng;
    }

    public String getAddress() {
        return address;

    }
    public String getClientId() {
        return clientId;
    }

    public String getChannel() {
        return channel;
    }

    public String getActionType() {
        return actionType;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getPhone() {
        return phone;
    }
}
