/*
 * Wraps one CsOrderCorrect with an Operation saying whether it is to be added or updated. The
 * object is held by reference, so edits made to it after setOrderCorrect show here.
 */
package com.fennetor.protocol;

public class CsManageOrderCorrectRequest {
	public enum Operation {
		Add, Update
	}

	public CsManageOrderCorrectRequest.Operation operation;
	public CsOrderCorrect orderCorrect;

	public Operation getOperation() {
		return this.operation;
	}

	public CsOrderCorrect getOrderCorrect() {
		return this.orderCorrect;
	}

	public void setOperation(Operation operation) {
		this.operation = operation;
	}

	public void setOrderCorrect(CsOrderCorrect orderCorrect) {
		this.orderCorrect = orderCorrect;
	}
}
