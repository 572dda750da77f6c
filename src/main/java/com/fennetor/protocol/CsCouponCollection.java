package com.fennetor.protocol;

public class CsCouponCollection {
}
