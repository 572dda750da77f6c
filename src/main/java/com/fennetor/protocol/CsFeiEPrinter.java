package com.fennetor.protocol;

public class CsFeiEPrinter {
}
