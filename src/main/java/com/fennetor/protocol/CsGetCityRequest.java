package com.fennetor.protocol;

public class CsGetCityRequest {
}
