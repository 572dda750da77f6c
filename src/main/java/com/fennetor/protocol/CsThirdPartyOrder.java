package com.fennetor.protocol;

public class CsThirdPartyOrder {
}
