/*
 * Action response that carries one CsUser, reachable through the public field or its getter.
 */
package com.fennetor.protocol;

public class CsRegisterHXRespons extends AbstractActionResponse {

    public CsUser user;

    public CsUser getUser() {
        return user;
    }

    public void setUser(CsUser user) {
        this.user = user;
    }

}
