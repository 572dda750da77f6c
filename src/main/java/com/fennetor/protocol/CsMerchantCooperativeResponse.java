package com.fennetor.protocol;

public class CsMerchantCooperativeResponse extends AbstractActionResponse {
}
