package com.fennetor.protocol;

public class CsOrderCorrect {
}
