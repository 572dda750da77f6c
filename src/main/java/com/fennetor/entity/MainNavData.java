/*
 * List entry carrying a navigation URL and title, set and read through plain accessors. Both stay
 * null until set.
 */
package com.fennetor.entity;

import com.fennetor.widget.pulltorefresh.Entry;

public class MainNavData extends Entry {

    public String navUrl;

    public String navTitle;

    public String getNavUrl() {
        return navUrl;
    }

    public String getNavTitle() {
        return navTitle;
    }

    public void setNavUrl(String navUrl) {
        this.navUrl = navUrl;
    }

    public void setNavTitle(String navTitle) {
        this.navTitle = navTitle;
    }
}
