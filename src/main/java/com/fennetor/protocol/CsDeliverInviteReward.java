package com.fennetor.protocol;

public class CsDeliverInviteReward {
}
