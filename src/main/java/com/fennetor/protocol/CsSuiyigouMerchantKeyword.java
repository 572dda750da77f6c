package com.fennetor.protocol;

public class CsSuiyigouMerchantKeyword {
}
