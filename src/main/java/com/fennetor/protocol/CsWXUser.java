/*
 * Holds a WeChat login profile: id, nickname, sex, region, head image URL, phone number, openId,
 * unionId and privilege text. Every String setter trims surrounding whitespace and keeps null as
 * null, while the Integer and Byte setters store the value as given. Because the fields are
 * public, writing them directly skips the trimming, so only values passed through setters come out
 * trimmed.
 */
package com.fennetor.protocol;

/**
 * Desc:封装微信登录信息
 */
public class CsWXUser 
{
	public Integer id;

	public String nickName;

	/**
	 * The setter accepts any Byte, so values other than 1 or 2, and null, are stored unchecked.
	 */
	public Byte sex; // 1为男，2为女

	public String province;

	public String city;

	public String headimageURL;

	public String phoneNumber;

	public String openId;

	public String unionId;

	public String priviledge;
	
	public Integer getId() {
		return id;
	}

	public java.lang.String getCity() {
		return city;
	}

	public java.lang.String getHeadimageURL() {
		return headimageURL;
	}

	public String getNickName() {
		return nickName;
	}
	
	public String getOpenId() {
		return openId;
	}

	public java.lang.String getPhoneNumber() {
		return phoneNumber;
	}

	public String getPriviledge() {
		return priviledge;
	}

	public java.lang.String getProvince() {
		return province;
	}

	public Byte getSex() {
		return sex;
	}

	public java.lang.String getUnionId() {
		return unionId;
	}

	public void setCity(java.lang.String city) {
		// The null test runs before trim, so a null city stays null instead of throwing; " abc "
		// is stored as "abc".
		this.city = city == null ? null : city.trim();
	}

	public void setHeadimageURL(java.lang.String headimageURL) {
		this.headimageURL = headimageURL == null ? null : headimageURL.trim();
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName == null ? null : nickName.trim();
	}

	public void setOpenId(String openId) {
		this.openId = openId == null ? null : openId.trim();
	}

	public void setPhoneNumber(java.lang.String phoneNumber) {
		this.phoneNumber = phoneNumber == null ? null : phoneNumber.trim();
	}

	public void setPriviledge(String priviledge) {
		this.priviledge = priviledge == null ? null : priviledge.trim();
	}

	public void setProvince(java.lang.String province) {
		this.province = province == null ? null : province.trim();
	}

	public void setSex(Byte sex) {
		this.sex = sex;
	}

	public void setUnionId(java.lang.String unionId) {
		this.unionId = unionId == null ? null : unionId.trim();
	}

	

	

	
	

}
