package com.fennetor.protocol;

public class CsDeliverWithdraw {
}
