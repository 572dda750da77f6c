package com.fennetor.protocol;

public class CsPhoto {
}
