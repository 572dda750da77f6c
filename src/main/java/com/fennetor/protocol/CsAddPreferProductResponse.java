package com.fennetor.protocol;

public class CsAddPreferProductResponse extends AbstractActionResponse {
}
