package com.fennetor.protocol;

public class CsConvertCouponResponse extends AbstractActionResponse {
}
