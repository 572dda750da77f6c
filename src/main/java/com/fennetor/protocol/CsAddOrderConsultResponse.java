package com.fennetor.protocol;

public class CsAddOrderConsultResponse extends AbstractActionResponse {
}
