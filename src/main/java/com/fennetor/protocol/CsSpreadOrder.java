package com.fennetor.protocol;

public class CsSpreadOrder {
}
