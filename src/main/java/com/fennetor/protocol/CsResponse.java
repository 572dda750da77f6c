/*
 * Envelope for a reply that pairs a raw response string with a CsMandatoryResponse, matching the
 * request and mandatoryRequest pair in CsRequest. Both fields are public and start null.
 */
package com.fennetor.protocol;

public class CsResponse {
	public String response;
	public CsMandatoryResponse mandatoryResponse;

	public CsMandatoryResponse getMandatoryResponse() {
		return mandatoryResponse;
	}

	public String getResponse() {
		return response;
	}

	public void setMandatoryResponse(CsMandatoryResponse mandatoryResponse) {
		this.mandatoryResponse = mandatoryResponse;
	}

	public void setResponse(String response) {
		this.response = response;
	}
}
