package com.melvonex.runuser.entity

/** Alipay's answer to a payment, as PayTask.payV2 returns it. */
class PayResult(result: Map<String, String?>) {
    /**
     * Null when the map has no resultStatus key.
     */
    val resultStatus = result["resultStatus"]
}
