/*
 * Response returning a merchant name and a list of code strings; the setter stores the caller's
 * list reference as given, so later changes to that list show here.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsAddDeliverySiteCodeResponse extends AbstractActionResponse {

	public String merchantName;
	public List<String> codes;
	public List<String> getCodes() {
		return codes;
	}
	public String getMerchantName() {
		return merchantName;
	}
	public void setCodes(List<String> codes) {
		this.codes = codes;
	}
	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}
	
	
}
