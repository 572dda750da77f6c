package com.fennetor.protocol;

public class CsPointVO {
}
