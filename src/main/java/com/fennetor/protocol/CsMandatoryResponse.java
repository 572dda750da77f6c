/*
 * Shared reply envelope: a Status, a message string and an Integer credit, held as public fields
 * with getters and setters.
 */
package com.fennetor.protocol;

public class CsMandatoryResponse {
	/**
	 * Three outcomes. status starts out null, so a reply whose status was never set matches none
	 * of them.
	 */
	public static enum Status {
		SUCCESSFUL, FAILED, EXCEPTION
	}

	public Integer credit;
	public String message;
	public Status status;

	public Integer getCredit() {
		return this.credit;
	}

	public String getMessage() {
		return this.message;
	}

	public Status getStatus() {
		return this.status;
	}

	public void setCredit(Integer credit) {
		this.credit = credit;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setStatus(Status status) {
		this.status = status;
	}
}
