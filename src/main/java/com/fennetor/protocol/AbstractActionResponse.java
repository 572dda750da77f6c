package com.fennetor.protocol;

/**
 * Base of the Cs*Response classes: the error code and message the server returns with every reply.
 */
public abstract class AbstractActionResponse {
	public Integer errorCode;
	public String errorMessage;

	public Integer getErrorCode() {
		return errorCode;
	}
	public void setErrorCode(Integer errorCode) {
		this.errorCode = errorCode;
	}
	public String getErrorMessage() {
		return errorMessage;
	}
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
}
