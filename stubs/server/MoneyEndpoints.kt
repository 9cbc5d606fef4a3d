// Part of the stand-in for the app's server (see FakeServer.kt): wallet, recharge, coupon and payment endpoints.
package server

import java.math.BigDecimal
import java.security.MessageDigest
import java.time.LocalDateTime
import java.time.ZoneOffset

private fun md5(text: String) = MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02X".format(it) }

/** The payable [type]/[id] of [session]'s user that is still to be paid. */
private fun State.due(session: Session, type: Int, id: Long): Payable {
    val p = payable(type, id)
    if (p.userId != session.userId) throw Fail("订单不存在")
    if (type == 0) order(session, id).let { if (it.status == State.CANCELLED) throw Fail("订单已取消") }
    return p
}

private fun State.prepare(p: Payable, method: String): Payable {
    if (p.paid) throw Fail("订单已支付")
    p.method = method
    if (autoConfirmPayments) markPaid(p)
    return p
}

/** A signed WeChat Pay request (entity.WXPayAppResult) for [p]. */
private fun wxPay(p: Payable): Map<String, String> {
    // WeChat Pay's APP payment gets its prepayId from WeChat's own order API and signs the
    // lowercase parameters appid, partnerid, prepayid, package, noncestr and timestamp with the
    // merchant's key. Here prepayId is an MD5 of the payable's type and id, and the sign covers
    // these camelCase names with a fixed key.
    val fields = sortedMapOf("appId" to "wx0000standin", "partnerId" to "1900000109",
        "prepayId" to "wx" + md5("${p.type}:${p.id}").take(30).lowercase(), "packageValue" to "Sign=WXPay",
        "nonceStr" to md5("nonce:${p.type}:${p.id}").take(32), "timeStamp" to LocalDateTime.now().toEpochSecond(ZoneOffset.UTC).toString())
    return fields + ("sign" to md5(fields.entries.joinToString("&") { "${it.key}=${it.value}" } + "&key=stand-in"))
}

/** An Alipay order string for [p]. */
private fun aliPay(p: Payable): String {
    // Alipay's app payment order string carries more fields, such as sign_type, timestamp and
    // version, URL-encodes its values and is signed with the merchant's RSA key. This one is
    // signed with an MD5 of the unencoded text.
    val params = "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&biz_content=" +
        "{\"out_trade_no\":\"${p.type}-${p.id}\",\"total_amount\":\"${p.amount}\",\"subject\":\"runuser\"}"
    return "$params&sign=${md5(params)}"
}

internal fun FakeServer.moneyRoutes() {
    val s = state
    route("money/getAccountUser") { c ->
        val user = s.user(c.session!!)
        val regional = c.longOrNull("regionId")?.let { user.regionBalance[it] } ?: money("0")
        mapOf("balance" to money(user.balance + regional), "awardIncome" to user.awardIncome, "point" to user.points,
            "balanceRegion" to regional, "balanceGeneral" to user.balance)
    }
    route("money/getBalanceDetailUser") { c ->
        val type = c.intOrNull("type")
        c.page(s.balanceLog.filter { it.userId == c.session!!.userId && (type == null || it.type == type) }.reversed())
    }
    route("coupon/getMyCoupon") { c ->
        val regionId = c.longOrNull("regionId")
        val type = c.intOrNull("businessType")
        val now = LocalDateTime.now()
        c.page(s.coupons.filter {
            it.userId == c.session!!.userId && it.count > 0 && it.expireTime.isAfter(now) &&
                (regionId == null || it.regionId == 0L || it.regionId == regionId) &&
                (type == null || type == 0 || it.businessType == 0 || it.businessType == type)
        }.sortedBy { it.expireTime })
    }
    route("coupon/getRechargeActivityUser") { c -> s.rechargeActs.filter { it.regionId == s.region(c.long("regionId")).id } }
    route("order/addOrderRecharge", Auth.USER) { c ->
        val region = s.region(c.long("regionId"))
        val actId = c.long("rechargeActivityId")
        val amount = if (actId == 0L) c.money("money") else
            (s.rechargeActs.firstOrNull { it.id == actId && it.regionId == region.id } ?: throw Fail("充值活动不存在")).amount
        if (amount < money("0.01") || amount > money("5000")) throw Fail("充值金额需在0.01到5000元之间")
        val id = s.id()
        s.payables[1 to id] = Payable(1, id, c.session!!.userId, region.id, amount, rechargeActivityId = actId.takeIf { it != 0L })
        id
    }
    route("orderAddTip/addTip") { c ->
        val order = s.order(c.session!!, c.long("orderId"))
        if (!order.active) throw Fail("当前订单不能加小费")
        val amount = c.money("money")
        if (amount.signum() <= 0) throw Fail("金额无效")
        val id = s.id()
        s.payables[2 to id] = Payable(2, id, order.userId, order.regionId, amount, orderId = order.id)
        id
    }
    route("orderReward/addReward") { c ->
        val workerId = c.long("workerId")
        if (s.orders.values.none { it.userId == c.session!!.userId && it.workerId == workerId }) throw Fail("骑手不存在")
        val amount = c.money("money")
        if (amount.signum() <= 0) throw Fail("金额无效")
        val id = s.id()
        s.payables[3 to id] = Payable(3, id, c.session!!.userId, s.workers.first { it.id == workerId }.regionId, amount, workerId = workerId)
        id
    }
    for ((suffix, type) in listOf("" to 0, "Recharge" to 1, "Tip" to 2, "Reward" to 3)) {
        route("wxpay/payUserApp$suffix") { c -> wxPay(s.prepare(s.due(c.session!!, type, c.long("orderId")), "wxpay")) }
        route("alipay/payUserApp$suffix") { c -> aliPay(s.prepare(s.due(c.session!!, type, c.long("orderId")), "alipay")) }
    }
    route("pay/payWithBalanceUser") { c -> s.payWithBalance(s.due(c.session!!, 0, c.long("orderId"))) }
    route("orderAddTip/payWithBalanceUser") { c -> s.payWithBalance(s.due(c.session!!, 2, c.long("orderId"))); null }
    route("pay/queryPaymentStatus") { c -> s.due(c.session!!, c.int("type"), c.long("orderId")).paid }
    route("wxpay/forceRefreshPaymentStatus") { c -> s.due(c.session!!, c.int("type"), c.long("orderId")).paid }
    route("alipay/forceRefreshPaymentStatus") { c -> s.due(c.session!!, c.int("type"), c.long("orderId")).paid }
    route("pay/getPaymentAmount") { c ->
        val p = s.due(c.session!!, c.int("type"), c.long("orderId"))
        // data2: whether a withdrawal is under way (which rules out paying from the balance); never here.
        Answer(if (p.paid) money("0") else p.amount, false)
    }
}
