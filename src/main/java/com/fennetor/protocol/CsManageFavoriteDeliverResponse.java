package com.fennetor.protocol;

public class CsManageFavoriteDeliverResponse extends AbstractActionResponse {
}
