package com.fennetor.protocol;

public class CsPaiduiPhoto {
}
