package com.fennetor.protocol;

public class CsWXPayResultQueryResponse extends AbstractActionResponse {
}
