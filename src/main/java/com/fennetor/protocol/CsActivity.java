package com.fennetor.protocol;

public class CsActivity {
}
