package com.fennetor.protocol;

public class CsAddPreferMerchantResponse extends AbstractActionResponse {
}
