/*
 * Carries an address request: an Operation of Add, Update, Remove or Migrate, a Byte type, a
 * single address and a list of addresses, all assigned plainly by the setters.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsManageUserAddressRequest {

	/**
	 * These are primitive byte constants while type is a Byte, so a comparison such as type ==
	 * TYPE_MERCHANT unboxes type and throws NullPointerException when type is null.
	 */
	static final public byte TYPE_CUSTOMER = (byte) 0;
	static final public byte TYPE_MERCHANT = (byte) 1;

	public Operation operation;
	public Byte type;
	public CsUserAddress address;
	public List<CsUserAddress> addresses;

	public CsUserAddress getAddress() {
		return address;
	}

	public List<CsUserAddress> getAddresses() {
		return addresses;
	}

	public Operation getOperation() {
		return operation;
	}

	public Byte getType() {
		return type;
	}

	public void setAddress(CsUserAddress address) {
		this.address = address;
	}

	public void setAddresses(List<CsUserAddress> addresses) {
		this.addresses = addresses;
	}

	public void setOperation(Operation operation) {
		this.operation = operation;
	}

	public void setType(Byte type) {
		this.type = type;
	}

	public enum Operation {
		Add, Update, Remove, Migrate;
	}
}
