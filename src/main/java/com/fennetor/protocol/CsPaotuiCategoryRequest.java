package com.fennetor.protocol;

public class CsPaotuiCategoryRequest {
}
