/*
 * Serializable holder for a list of UserAddress objects. The list starts empty, and the getter
 * returns that same mutable list.
 */
package com.fennetor.entity;

import com.welrotra.datatype.UserAddress;

import java.io.Serializable;
import java.util.ArrayList;

public class HistoryAddress implements Serializable {
    public static final long serialVersionUID = -4549783884418537787L;
    public ArrayList<UserAddress> addresses = new ArrayList<UserAddress>();

    public ArrayList<UserAddress> getAddresses() {
        return addresses;
    }
}
