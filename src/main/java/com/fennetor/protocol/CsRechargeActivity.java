package com.fennetor.protocol;

public class CsRechargeActivity {
}
