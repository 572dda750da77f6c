/*
 * One selectable option: a display name paired with a Byte value, both null until set. A Byte
 * holds only -128 to 127, so option values must fit in that range.
 */
package com.fennetor.protocol;

public class CsSelectOption {
	public String optionName;
	public Byte optionValue;

	public String getOptionName() {
		return optionName;
	}

	public Byte getOptionValue() {
		return optionValue;
	}

	public void setOptionName(String optionName) {
		this.optionName = optionName;
	}

	public void setOptionValue(Byte optionValue) {
		this.optionValue = optionValue;
	}

}
