package com.fennetor.protocol;

public class CsBaskOrderMerchant {
}
