package com.fennetor.protocol;

public class CsOrderTrack {
}
