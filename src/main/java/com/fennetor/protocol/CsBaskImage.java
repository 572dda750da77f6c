package com.fennetor.protocol;

public class CsBaskImage {
}
