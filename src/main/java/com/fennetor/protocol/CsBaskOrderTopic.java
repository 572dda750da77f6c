package com.fennetor.protocol;

public class CsBaskOrderTopic {
}
