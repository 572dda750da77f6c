package com.taltalor.pickerview;

/**
 * Wheel items taken from an array; length is the longest text the wheel is meant to show.
 */
public class ArrayWheelAdapter<T> {

    public T[] items;
    public int length;

    public ArrayWheelAdapter(T[] items, int length) {
        this.items = items;
        this.length = length;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }

    public String getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return String.valueOf(items[index]);
        }
        return null;
    }

    public int getMaximumLength() {
        return length;
    }
}
