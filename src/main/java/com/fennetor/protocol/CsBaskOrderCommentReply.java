package com.fennetor.protocol;

public class CsBaskOrderCommentReply {
}
