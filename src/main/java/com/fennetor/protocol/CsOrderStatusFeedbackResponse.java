package com.fennetor.protocol;

public class CsOrderStatusFeedbackResponse extends AbstractActionResponse {
}
