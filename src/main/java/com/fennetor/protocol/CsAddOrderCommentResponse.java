/*
 * Response saying whether a thanks reward is enabled, with a list of reward amounts and a tip. All
 * three fields are null until set, so thanksRewardEnable has three states: true, false and null.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsAddOrderCommentResponse extends AbstractActionResponse {

	public Boolean thanksRewardEnable;
	public List<Double> thanksRewardMoneys;
	public String thanksRewardTip;

	public Boolean getThanksRewardEnable() {
		return thanksRewardEnable;
	}

	public List<Double> getThanksRewardMoneys() {
		return thanksRewardMoneys;
	}

	public String getThanksRewardTip() {
		return thanksRewardTip;
	}

	public void setThanksRewardEnable(Boolean thanksRewardEnable) {
		this.thanksRewardEnable = thanksRewardEnable;
	}

	public void setThanksRewardMoneys(List<Double> thanksRewardMoneys) {
		this.thanksRewardMoneys = thanksRewardMoneys;
	}

	public void setThanksRewardTip(String thanksRewardTip) {
		this.thanksRewardTip = thanksRewardTip;
	}
	
	
}
