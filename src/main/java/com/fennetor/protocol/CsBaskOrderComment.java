package com.fennetor.protocol;

public class CsBaskOrderComment {
}
