/*
 * Collects caller and device context as public fields with getters and setters: user id and access
 * token, app code and versions, device id and name, firmware, platform, IP string, position and
 * protocol version. Every field is nullable and nothing is checked here, so any consumer has to
 * deal with missing values itself.
 */
package com.fennetor.protocol;

public class CsMandatoryRequest {
	
	
	/**
	 * Codes for the app field. app is a String, so compare it with equals against these constants,
	 * not with ==, because a string built at runtime need not be the same instance.
	 */
	public static final String APP_DELIVER = "D";
	public static final String APP_CUSTOMER = "C";
	public static final String APP_MERCHANT = "M";

	public String accessToken;

	/**
	 * App code include D - Deliver (配送端) M - Merchant (商家端) C - Customer (用户端)
	 */
	public String app;

	public String appVersion;
	public String buildVersion;
	public String deviceId;
	public String deviceName;
	public String firmwareVersion;
	/**
	 * Kept as free text; no address format is enforced.
	 */
	public String ip;
	/**
	 * Latitude and longitude are separate boxed values, so one may be null while the other is set.
	 * Check both before using a position.
	 */
	public Double latitude;
	public Double longitude;
	public String platform;
	/**
	 * A boxed Integer, so a request that never set it gives null, not 0, and unboxing it throws.
	 */
	public Integer protocolVersion;
	public Long userId;

	public String getAccessToken() {
		return this.accessToken;
	}

	public String getApp() {
		return this.app;
	}

	public String getAppVersion() {
		return this.appVersion;
	}

	public String getBuildVersion() {
		return this.buildVersion;
	}

	public String getDeviceId() {
		return this.deviceId;
	}

	public String getDeviceName() {
		return this.deviceName;
	}

	public String getFirmwareVersion() {
		return this.firmwareVersion;
	}

	public String getIp() {
		return this.ip;
	}

	public Double getLatitude() {
		return this.latitude;
	}

	public Double getLongitude() {
		return this.longitude;
	}

	public String getPlatform() {
		return this.platform;
	}

	public Integer getProtocolVersion() {
		return this.protocolVersion;
	}

	public Long getUserId() {
		return this.userId;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public void setApp(String app) {
		this.app = app;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public void setBuildVersion(String buildVersion) {
		this.buildVersion = buildVersion;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public void setFirmwareVersion(String firmwareVersion) {
		this.firmwareVersion = firmwareVersion;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public void setProtocolVersion(Integer protocolVersion) {
		this.protocolVersion = protocolVersion;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

}
