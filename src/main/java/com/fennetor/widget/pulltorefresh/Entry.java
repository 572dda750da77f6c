/*
 * Holds one selectable entry: a title, a position index that stays -1 until set, an integer code,
 * a checked flag and an Intent. The title, code and checked setters return the entry for chaining,
 * while the index and intent setters return nothing.
 */
package com.fennetor.widget.pulltorefresh;

import android.content.Intent;

import java.io.Serializable;

public class Entry implements Serializable, Cloneable {

    public static final long serialVersionUID = -594713265002520688L;

    public String title;
    public int index = -1;
    public int code;
    public boolean checked;

    /**
     * Transient, so the Intent is dropped when the entry is serialized and reads back as null.
     */
    public transient Intent intent;

    public String getTitle() {
        return title;
    }

    public int getIndex() {
        return index;
    }

    public Intent getIntent() {
        return intent;
    }

    public int getCode() {
        return code;
    }

    public boolean isChecked() {
        return checked;
    }

    public Entry setTitle(String title) {
        this.title = title;
        return this;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setIntent(Intent data) {
        this.intent = data;
    }

    public Entry setCode(int code) {
        this.code = code;
        return this;
    }

    public Entry setChecked(boolean checked) {
        this.checked = checked;
        return this;
    }

}
