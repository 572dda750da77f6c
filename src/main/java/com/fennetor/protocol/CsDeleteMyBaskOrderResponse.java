package com.fennetor.protocol;

public class CsDeleteMyBaskOrderResponse extends AbstractActionResponse {
}
