package com.fennetor.protocol;

public class CsSYGMerchant {
}
