/*
 * Composite LifecycleCallback that keeps child callbacks in a list and forwards each of
 * onViewCreated, onResume and onDestroy to every child in insertion order.
 */
package com.fennetor.customer.model.base;

import android.os.Bundle;

import app.net.request.LifecycleCallback;
import app.net.request.RequestCallback;

import java.io.Serializable;
import java.util.ArrayList;

public class JsonModel<E extends LifecycleCallback> implements Serializable, LifecycleCallback {
    /**
     * Public and mutable; an empty list turns every lifecycle call into a no-op.
     */
    public ArrayList<E> items = new ArrayList<>();

    public void addItem(E item) {
        items.add(item);
    }

    @Override
    public void onViewCreated(RequestCallback view, Bundle savedInstanceState) {
        for (E item : items) {
            item.onViewCreated(view, savedInstanceState);
        }
    }

    @Override
    public void onResume(RequestCallback view) {
        for (E item : items) {
            item.onResume(view);
        }
    }

    @Override
    public void onDestroy() {
        for (E item : items) {
            item.onDestroy();
        }
    }
}
