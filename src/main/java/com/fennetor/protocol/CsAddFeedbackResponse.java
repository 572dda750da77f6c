package com.fennetor.protocol;

public class CsAddFeedbackResponse extends AbstractActionResponse {
}
