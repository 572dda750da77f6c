package com.fennetor.protocol;

/**
 * Returns a single CsUserAddress, which is null until the producer sets it.
 */
public class CsManageUserAddressResponse extends AbstractActionResponse {
	public CsUserAddress userAddress;

	/**
	 * 获取 userAddress 的值
	 * 
	 * @return userAddress
	 */
	public CsUserAddress getUserAddress() {
		return userAddress;
	}

	/**
	 * 设置 userAddress 的值
	 * 
	 * @param userAddress
	 */
	public void setUserAddress(CsUserAddress userAddress) {
		this.userAddress = userAddress;
	}

}
