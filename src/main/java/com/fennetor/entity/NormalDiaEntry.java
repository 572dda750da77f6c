/*
 * List entry holding content, a second title and hint text. Only title2 has a setter, and it
 * returns this so calls can be chained.
 */
package com.fennetor.entity;

import com.fennetor.widget.pulltorefresh.Entry;

public class NormalDiaEntry extends Entry {

    public String content;
    public String title2;
    public String hint;


    public String getContent() {
        return content;
    }

    public String getHint() {
        return hint;
    }

    public String getTitle2() {
        return title2;
    }


    public NormalDiaEntry setTitle2(String title2) {
        this.title2 = title2;
        return this;
    }

}
