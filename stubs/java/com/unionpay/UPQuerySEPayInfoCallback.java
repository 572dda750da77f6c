// Stand-in for the UnionPay SDK's UPQuerySEPayInfoCallback (not served by Maven Central): the answer to a phone-pay capability query.
package com.unionpay;

import android.os.Bundle;

public interface UPQuerySEPayInfoCallback {

    void onResult(String seName, String seType, int cardNumbers, Bundle reserved);

    void onError(String seName, String seType, String errorCode, String errorDesc);
}
