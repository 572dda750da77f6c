/*
 * Wraps a list of CsWaybillStatusEnum values on top of AbstractActionResponse. The list is null
 * until it is set.
 */
package com.fennetor.protocol.hema;

import com.fennetor.protocol.AbstractActionResponse;

import java.util.List;

/**
 * 获取配送小程序运配单状态枚举值
 */
public class CsGetHemaWaybillStatusEnumResponse extends AbstractActionResponse {
    public List<CsWaybillStatusEnum> enums;

    public List<CsWaybillStatusEnum> getEnums() {
        return enums;
    }

    public void setEnums(List<CsWaybillStatusEnum> enums) {
        this.enums = enums;
    }
}
