package com.fennetor.protocol;

public class CsActivityProduct {
}
