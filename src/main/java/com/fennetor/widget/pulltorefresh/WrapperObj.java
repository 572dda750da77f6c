package com.fennetor.widget.pulltorefresh;

/**
 * An Entry carrying one payload of type T. Callers read and write that payload under several names
 * (data, object, obj, value, payload, list); extra is the title read as a display string (a colour,
 * a count text or a height) and iconRes an icon drawable id. The row layout is the Entry code.
 */
public class WrapperObj<T> extends Entry {

    public T data;
    public int iconRes;
    public boolean selectMode;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getObject() {
        return data;
    }

    public void setObject(T object) {
        this.data = object;
    }

    public T getObj() {
        return data;
    }

    public void setObj(T obj) {
        this.data = obj;
    }

    public T getValue() {
        return data;
    }

    public void setValue(T value) {
        this.data = value;
    }

    public T getPayload() {
        return data;
    }

    public void setList(T list) {
        this.data = list;
    }

    public String getExtra() {
        return getTitle();
    }

    public void setExtra(String extra) {
        setTitle(extra);
    }

    public void setLayoutId(int layoutId) {
        setCode(layoutId);
    }

    public void setType(int layoutId) {
        setCode(layoutId);
    }

    public int getIconRes() {
        return iconRes;
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    /**
     * Rows of a group being edited are the checked ones.
     */
    public boolean isEditMode() {
        return isChecked();
    }

    /**
     * A colour string such as "#E8E8E8", carried as the title.
     */
    public String getBackgroundColor() {
        return getTitle();
    }
}
