package com.fennetor.protocol;

public class CsDeleteOrderResponse extends AbstractActionResponse {
}
