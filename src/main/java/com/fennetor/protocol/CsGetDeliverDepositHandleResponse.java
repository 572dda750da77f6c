/*
 * Response on AbstractActionResponse that returns a list of CsDeliverDepositHandle entries; the
 * list reference is stored and handed back unchanged, and null means it was never set.
 */
package com.fennetor.protocol;

import java.util.List;

public class CsGetDeliverDepositHandleResponse extends AbstractActionResponse {
    public List<CsDeliverDepositHandle> csDeliverDepositHandleList;

    public List<CsDeliverDepositHandle> getCsDeliverDepositHandleList() {
        return csDeliverDepositHandleList;
    }

    public void setCsDeliverDepositHandleList(List<CsDeliverDepositHandle> csDeliverDepositHandleList) {
        this.csDeliverDepositHandleList = csDeliverDepositHandleList;
    }
}
