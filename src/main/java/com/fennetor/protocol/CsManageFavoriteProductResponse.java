package com.fennetor.protocol;

public class CsManageFavoriteProductResponse extends AbstractActionResponse {
}
