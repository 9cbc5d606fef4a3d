// Stand-in for the Alipay SDK's PayTask (not served by any registry here). No Alipay app or
// service can be reached, so a payment is answered as cancelled by the user ("6001") unless a
// test sets resultStatus to another of Alipay's codes.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Collections;
import java.util.Map;

public class PayTask {
    public static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // Ignores orderInfo; Alipay's payV2 also returns result and memo.
        return Collections.singletonMap("resultStatus", resultStatus);
    }
}
