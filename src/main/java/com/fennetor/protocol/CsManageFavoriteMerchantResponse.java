package com.fennetor.protocol;

public class CsManageFavoriteMerchantResponse extends AbstractActionResponse {
}
