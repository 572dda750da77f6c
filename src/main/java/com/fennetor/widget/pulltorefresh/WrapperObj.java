package com.fennetor.widget.pulltorefresh;

/**
 * An Entry carrying one payload of type T. Callers read and write that payload under several names
 * (data, object, obj, value, payload, list); extra is a separate display string (a colour, a count
 * text or a height), layoutId the row layout and iconRes an icon drawable id.
 */
public class WrapperObj<T> extends Entry {

    public T data;
    public String extra;
    public int layoutId;
    public int iconRes;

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
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public int getIconRes() {
        return iconRes;
    }
}
