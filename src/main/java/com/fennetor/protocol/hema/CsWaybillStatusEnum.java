package com.fennetor.protocol.hema;

public class CsWaybillStatusEnum {
}
