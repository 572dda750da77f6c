package com.fennetor.protocol;

public class CsScalperMessage {
}
