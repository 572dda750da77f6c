/*
 * An exception for HTTP failures that carries an integer code beside the usual message and cause.
 * Constructors that take no code leave it at 0.
 */
package com.framework.core.exception;

public class HttpException extends BaseException {

	public static final long serialVersionUID = 1L;

	public int exceptionCode;

	public int getExceptionCode() {
		return exceptionCode;
	}

	public HttpException() {
		super();
	}

	public HttpException(String message) {
		super(message);
	}

	public HttpException(String message, Throwable cause) {
		super(message, cause);
	}

	public HttpException(Throwable cause) {
		super(cause);
	}

	/**
	 * BaseException's no-argument constructor runs implicitly here, so the message and cause stay
	 * unset.
	 */
	public HttpException(int exceptionCode) {
		this.exceptionCode = exceptionCode;
	}

	public HttpException(int exceptionCode, String message) {
		super(message);
		this.exceptionCode = exceptionCode;
	}

	public HttpException(int exceptionCode, String message, Throwable cause) {
		super(message, cause);
		this.exceptionCode = exceptionCode;

	}

	public HttpException(int exceptionCode, Throwable cause) {
		super(cause);
		this.exceptionCode = exceptionCode;
	}

}
