/*
 * Response on AbstractActionResponse that returns one CsUser, null until setUser is called.
 */
package com.fennetor.protocol;

public class CsFollowResponse extends AbstractActionResponse{
    public CsUser user;

    public CsUser getUser() {
        return user;
    }

    public void setUser(CsUser user) {
        this.user = user;
    }
}
