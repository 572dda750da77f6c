package com.fennetor.protocol;

public class CsMerchantMineDeliver {
}
