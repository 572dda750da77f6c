package com.fennetor.protocol;

public class CsUnionPayResultQueryResponse extends AbstractActionResponse {
}
