package com.fennetor.protocol;

public class CsAddProductCommentResponse extends AbstractActionResponse {
}
