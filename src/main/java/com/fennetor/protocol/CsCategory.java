package com.fennetor.protocol;

public class CsCategory {
}
