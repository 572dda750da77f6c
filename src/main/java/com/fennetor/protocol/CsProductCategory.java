package com.fennetor.protocol;

public class CsProductCategory {
}
