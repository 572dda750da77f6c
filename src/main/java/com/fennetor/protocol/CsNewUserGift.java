package com.fennetor.protocol;

public class CsNewUserGift {
}
