/*
 * Extends AbstractActionResponse with a tipMessage string and a showLqAccountNotic flag; both stay
 * null until set, so readers should treat a null flag as its own state.
 */
package com.fennetor.protocol;

public class CsDeliverWithdrawMoneyResponse extends AbstractActionResponse {
    public String tipMessage;
    public Boolean showLqAccountNotic;
    
    public Boolean getShowLqAccountNotic() {
	return showLqAccountNotic;
    }

    public void setShowLqAccountNotic(Boolean showLqAccountNotic) {
	this.showLqAccountNotic = showLqAccountNotic;
    }

    public String getTipMessage() {
        return tipMessage;
    }

    public void setTipMessage(String tipMessage) {
        this.tipMessage = tipMessage;
    }

}
