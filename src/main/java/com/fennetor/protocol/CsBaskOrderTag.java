package com.fennetor.protocol;

public class CsBaskOrderTag {
}
