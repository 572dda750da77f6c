package com.fennetor.protocol;

public class CsSkuGroup {
}
