// Part of the stand-in for the app's server (see FakeServer.kt): its in-memory state.
package server

import java.math.BigDecimal
import java.security.MessageDigest
import java.time.LocalDateTime
import java.util.UUID
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.random.Random

/** Who a token belongs to: a user, or one of its sub-accounts. */
data class Session(val userId: Long, val subId: Long?)

class UserRec(
    val id: Long, var mobile: String, var password: String, var username: String,
    var sex: Int = 0, var avatar: String? = null, var status: Int = 1,
    var balance: BigDecimal = money("0"), var awardIncome: BigDecimal = money("0"), var points: Int = 0,
    var pushId: String? = null,
) : Json {
    /** Balances that only pay for orders of one region (regionId to amount). */
    val regionBalance = HashMap<Long, BigDecimal>()
    override fun json() = mapOf("id" to id, "username" to username, "mobile" to mobile, "sex" to sex,
        "avatar" to avatar, "status" to status)
}

class SubRec(val id: Long, val parentId: Long, var username: String, var password: String, var status: Int = 1) : Json {
    override fun json() = mapOf("id" to id, "username" to username, "parentId" to parentId, "status" to status)
}

class RegionRec(val id: Long, val cityCode: String, val adCode: String, val name: String, val lon: Double, val lat: Double) : Json {
    override fun json() = mapOf("id" to id, "cityCode" to cityCode, "adCode" to adCode, "name" to name)
}

class Worker(val id: Long, val name: String, val mobile: String, val regionId: Long, var lon: Double, var lat: Double,
             var orderCount: Int, var goodCount: Int)

/** A coupon type that recharge activities give and new users get. */
class CouponType(val id: Long, val name: String, val businessType: Int, val type: Int, val money: BigDecimal,
                 val percent: Double, val days: Long)

class CouponRec(val id: Long, val userId: Long, val regionId: Long, val businessType: Int, val type: Int,
                val money: BigDecimal, val percent: Double, val expireTime: LocalDateTime, var count: Int, val region: String?) : Json {
    override fun json() = mapOf("id" to id, "userId" to userId, "regionId" to regionId, "businessType" to businessType,
        "type" to type, "money" to money, "percent" to percent, "expireTime" to expireTime, "count" to count, "region" to region)

    fun usable(regionId: Long, businessType: Int, now: LocalDateTime) = count > 0 && expireTime.isAfter(now) &&
        (this.regionId == 0L || this.regionId == regionId) && (this.businessType == 0 || this.businessType == businessType)

    /** The discount on [total]: type 1 takes [money] off, type 2 charges [percent] of it. */
    fun discount(total: BigDecimal): BigDecimal =
        if (type == 1) money.min(total) else money(total - total * BigDecimal.valueOf(percent))
}

class RechargeAct(val id: Long, val regionId: Long, val amount: BigDecimal, val awardType: Int, val awardAmount: Int,
                  val awardCouponType: Long, val money: BigDecimal, val awardCouponTypeStr: String) : Json {
    override fun json() = mapOf("id" to id, "regionId" to regionId, "amount" to amount, "awardType" to awardType,
        "awardAmount" to awardAmount, "awardCouponType" to awardCouponType, "money" to money,
        "awardCouponTypeStr" to awardCouponTypeStr)
}

class MessageRec(val id: Long, val userId: Long, val timestamp: LocalDateTime, val title: String, val message: String,
                 var read: Boolean = false) : Json {
    override fun json() = mapOf("id" to id, "userId" to userId, "timestamp" to timestamp, "title" to title,
        "message" to message, "read" to read)
}

class BalanceRec(val id: Long, val userId: Long, val timestamp: LocalDateTime, val type: Int, val change: BigDecimal,
                 val result: BigDecimal, val message: String) : Json {
    override fun json() = mapOf("id" to id, "userId" to userId, "timestamp" to timestamp, "type" to type,
        "change" to change, "result" to result, "message" to message)
}

class InvitationRec(val id: Long, val inviterId: Long, val inviteeId: Long, val inviteeMobile: String)

/**
 * Something to pay: type 0 an order, 1 a recharge, 2 a tip on an order, 3 a reward for a worker.
 * [orderId] is the order a tip belongs to; [workerId] the worker a reward goes to.
 */
class Payable(val type: Int, val id: Long, val userId: Long, val regionId: Long, val amount: BigDecimal,
              val orderId: Long? = null, val workerId: Long? = null, val rechargeActivityId: Long? = null) {
    var paid = false
    var method: String? = null
}

class SmsCode(val action: String, val code: String, val sentAt: LocalDateTime)

class AppRelease(val versionCode: Int, val versionName: String, val changelog: String)

class State {
    companion object {
        const val DEMO_MOBILE = "13800000000"
        const val DEMO_PASSWORD = "123456"

        // Order statuses (entity.run.Order)
        const val UNPAID = 0
        const val WAITING = 1
        const val ACCEPTED = 2
        const val DELIVERING = 3
        const val IN_SERVICE = 4
        const val FINISHED = 5
        const val CANCELLED = 6

        // Balance detail types (entity.run.BalanceDetailUser)
        const val TOP_UP = 1
        const val CONSUME = 2
        const val REFUND = 5
        const val POINTS_INCOME = 11
    }

    private var nextId = 1000L
    fun id() = ++nextId

    val users = LinkedHashMap<Long, UserRec>()
    val subs = LinkedHashMap<Long, SubRec>()
    val sessions = HashMap<String, Session>()
    val smsCodes = HashMap<String, SmsCode>()
    val captchas = HashMap<String, String>()
    val regions = ArrayList<RegionRec>()
    val workers = ArrayList<Worker>()
    val couponTypes = ArrayList<CouponType>()
    val coupons = ArrayList<CouponRec>()
    val rechargeActs = ArrayList<RechargeAct>()
    val messages = ArrayList<MessageRec>()
    val balanceLog = ArrayList<BalanceRec>()
    val invitations = ArrayList<InvitationRec>()
    val orders = LinkedHashMap<Long, OrderRec>()
    val payables = HashMap<Pair<Int, Long>, Payable>()
    /** Uploaded files by their path under uploads/. */
    val uploads = HashMap<String, ByteArray>()
    /** The push service: each message is also pushed to the alias "user_<id>" of its user. */
    var push: ((alias: String, title: String, message: String) -> Unit)? = null
    val feedback = ArrayList<Pair<Long, String>>()
    val pricing = Pricing()

    /** Current weather of every region for the weather surcharge ("雨", "雪"), or null. */
    var weather: String? = null

    /** WeChat/Alipay payments count as paid as soon as they are prepared, as a sandbox would. */
    var autoConfirmPayments = false

    var update = AppRelease(74, "3.6.10", "当前版本")

    fun seed() {
        regions += RegionRec(1, "010", "110100", "北京市", 116.397428, 39.90923)
        regions += RegionRec(2, "021", "310100", "上海市", 121.473701, 31.230416)
        regions += RegionRec(3, "020", "440100", "广州市", 113.264385, 23.129112)
        val names = listOf("王师傅", "李师傅", "张师傅", "刘师傅", "陈师傅")
        for (region in regions) for ((i, name) in names.withIndex()) {
            // Within about 2 km of the city centre.
            workers += Worker(id(), name, "1390000${region.id}${i}00".take(11), region.id,
                region.lon + (i - 2) * 0.006, region.lat + ((i % 3) - 1) * 0.005, 20 + i * 7, 18 + i * 6)
        }
        couponTypes += CouponType(1, "新人满减券5元", 0, 1, money("5"), 1.0, 30)
        couponTypes += CouponType(2, "帮我买9折券", 1, 2, money("0"), 0.9, 30)
        couponTypes += CouponType(3, "帮我送满减券10元", 2, 1, money("10"), 1.0, 60)
        for (region in regions) {
            rechargeActs += RechargeAct(id(), region.id, money("50"), 1, 0, 0, money("5"), "")
            rechargeActs += RechargeAct(id(), region.id, money("100"), 2, 1, 3, money("0"), "帮我送满减券10元")
            rechargeActs += RechargeAct(id(), region.id, money("200"), 3, 300, 0, money("0"), "")
        }
        val demo = addUser(DEMO_MOBILE, DEMO_PASSWORD, "演示用户", money("100"))
        demo.awardIncome = money("3")
        demo.points = 120
        val sub = SubRec(id(), demo.id, "demo_sub", DEMO_PASSWORD)
        subs[sub.id] = sub
        for (mobile in listOf("13800000001", "13800000002")) {
            val invitee = addUser(mobile, DEMO_PASSWORD, "用户" + mobile.takeLast(4), money("0"))
            invitations += InvitationRec(id(), demo.id, invitee.id, mobile)
        }
    }

    fun addUser(mobile: String, password: String, username: String, balance: BigDecimal): UserRec {
        if (userByMobile(mobile) != null) throw Fail("该手机号已注册")
        val user = UserRec(id(), mobile, password, username)
        users[user.id] = user
        if (balance.signum() > 0) changeBalance(user, balance, TOP_UP, "初始余额")
        giveCoupon(user, couponTypes.first { it.id == 1L }, 0)
        message(user.id, "欢迎使用", "注册成功，新人优惠券已放入您的账户。")
        return user
    }

    fun userByMobile(mobile: String) = users.values.firstOrNull { it.mobile == mobile }

    fun newToken(session: Session): String = UUID.randomUUID().toString().replace("-", "").also { sessions[it] = session }

    fun user(session: Session) = users[session.userId] ?: throw Fail("登录已失效，请重新登录", -1)

    fun captchaFor(rid: String) = captchas.getOrPut(rid) { (1..4).map { Random.nextInt(10) }.joinToString("") }

    /** Checks and uses up the captcha of [rid]. */
    fun checkCaptcha(rid: String, captcha: String) {
        val expected = captchas.remove(rid)
        if (expected == null || expected != captcha.trim()) throw Fail("invalid captcha")
    }

    fun sendSms(mobile: String, action: String): String {
        if (!mobile.matches(Regex("1\\d{10}"))) throw Fail("手机号格式不正确")
        val last = smsCodes[mobile]
        if (last != null && last.sentAt.plusSeconds(60).isAfter(LocalDateTime.now()) && last.action == action)
            throw Fail("验证码发送过于频繁，请稍后再试")
        val code = (1..6).map { Random.nextInt(10) }.joinToString("")
        smsCodes[mobile] = SmsCode(action, code, LocalDateTime.now())
        // The code is only printed to standard output and returned by this stub, whereas a real
        // SMS service would deliver it as a text message to the phone.
        println("[stand-in] SMS to $mobile ($action): $code")
        return code
    }

    /** Checks and uses up the SMS code last sent to [mobile] (valid for 10 minutes). */
    fun checkSms(mobile: String, code: String) {
        val sent = smsCodes[mobile]
        if (sent == null || sent.code != code.trim() || sent.sentAt.plusMinutes(10).isBefore(LocalDateTime.now()))
            throw Fail("短信验证码错误或已过期")
        smsCodes.remove(mobile)
    }

    fun message(userId: Long, title: String, message: String) {
        messages += MessageRec(id(), userId, LocalDateTime.now(), title, message)
        push?.invoke("user_$userId", title, message)
    }

    fun changeBalance(user: UserRec, change: BigDecimal, type: Int, message: String) {
        user.balance = money(user.balance + change)
        balanceLog += BalanceRec(id(), user.id, LocalDateTime.now(), type, money(change.abs()), user.balance, message)
    }

    fun giveCoupon(user: UserRec, type: CouponType, regionId: Long) {
        coupons += CouponRec(id(), user.id, regionId, type.businessType, type.type, type.money, type.percent,
            LocalDateTime.now().plusDays(type.days).withNano(0), 1, regions.firstOrNull { it.id == regionId }?.name ?: "全国通用")
    }

    fun region(id: Long) = regions.firstOrNull { it.id == id } ?: throw Fail("该城市未开通服务")

    fun payable(type: Int, id: Long) = payables[type to id] ?: throw Fail("订单不存在")

    /** What paying a payable does: the order waits for a worker, a recharge tops up, a tip or reward is added. */
    fun markPaid(p: Payable) {
        if (p.paid) return
        p.paid = true
        val user = users[p.userId] ?: return
        when (p.type) {
            0 -> orders[p.id]?.let {
                it.status = WAITING
                it.payTime = LocalDateTime.now().withNano(0)
                it.payMethod = p.method
                message(user.id, "订单已支付", "订单 ${it.orderSn} 已支付 ${p.amount} 元，正在为您分配骑手。")
            }
            1 -> {
                changeBalance(user, p.amount, TOP_UP, "充值")
                val act = rechargeActs.firstOrNull { it.id == p.rechargeActivityId }
                when (act?.awardType) {
                    1 -> changeBalance(user, act.money, TOP_UP, "充值赠送")
                    2 -> couponTypes.firstOrNull { it.id == act.awardCouponType }?.let { giveCoupon(user, it, act.regionId) }
                    3 -> user.points += act.awardAmount
                }
                message(user.id, "充值成功", "您已成功充值 ${p.amount} 元。")
            }
            2 -> orders[p.orderId]?.let { it.tip = money(it.tip + p.amount); it.actualMoney = money(it.actualMoney + p.amount) }
            3 -> message(user.id, "打赏成功", "感谢您打赏骑手 ${p.amount} 元。")
        }
    }

    /** Pays [p] from the user's balances: the order region's first, then the general balance. */
    fun payWithBalance(p: Payable): BigDecimal {
        if (p.paid) throw Fail("订单已支付")
        val user = users[p.userId]!!
        val regional = user.regionBalance[p.regionId] ?: money("0")
        if (regional + user.balance < p.amount) throw Fail("余额不足")
        val fromRegion = regional.min(p.amount)
        user.regionBalance[p.regionId] = money(regional - fromRegion)
        changeBalance(user, -(p.amount - fromRegion), CONSUME, "余额支付")
        p.method = "balance"
        markPaid(p)
        return money(user.balance + (user.regionBalance[p.regionId] ?: money("0")))
    }

    fun acceptOrder(orderId: Long, workerId: Long?): Long {
        val order = orders[orderId] ?: throw Fail("订单不存在")
        if (order.status != WAITING) throw Fail("订单不在待接单状态")
        val worker = workerId?.let { id -> workers.first { it.id == id } }
            ?: workers.filter { it.regionId == order.regionId }
                .minByOrNull { km(it.lon, it.lat, order.address.pickupLon, order.address.pickupLat) }
            ?: throw Fail("附近没有骑手")
        order.workerId = worker.id
        order.status = ACCEPTED
        order.acceptTime = LocalDateTime.now().withNano(0)
        message(order.userId, "骑手已接单", "${worker.name} 已接单，订单 ${order.orderSn} 正在处理中。")
        return worker.id
    }

    /** The worker has picked the goods up (status 3), or started the errand of business type 4 (status 4). */
    fun pickUpOrder(orderId: Long) {
        val order = orders[orderId] ?: throw Fail("订单不存在")
        if (order.status != ACCEPTED) throw Fail("订单不在已接单状态")
        order.status = if (order.businessType == 4) IN_SERVICE else DELIVERING
        order.pickupTime = LocalDateTime.now().withNano(0)
    }

    fun completeOrder(orderId: Long) {
        val order = orders[orderId] ?: throw Fail("订单不存在")
        if (!order.ongoing) throw Fail("订单不在进行中")
        order.status = FINISHED
        order.finishTime = LocalDateTime.now().withNano(0)
        workers.firstOrNull { it.id == order.workerId }?.let { it.orderCount++ }
        val user = users[order.userId] ?: return
        user.points += order.actualMoney.toInt()
        message(user.id, "订单已完成", "订单 ${order.orderSn} 已完成，获得 ${order.actualMoney.toInt()} 积分。")
    }

    fun updateJson(base: String) = mapOf("channel" to "stand-in", "versionCode" to update.versionCode,
        "versionName" to update.versionName, "changelog" to update.changelog,
        "hash" to MessageDigest.getInstance("SHA-256").digest(apkBytes()).joinToString("") { "%02x".format(it) },
        "url" to "${base}run/runuser-${update.versionName}.apk")

    /** The bytes served as the update's apk (not a real package). */
    fun apkBytes() = "runuser ${update.versionName} (${update.versionCode})".toByteArray()
}

/** Great-circle distance in kilometres. */
fun km(lon1: Double, lat1: Double, lon2: Double, lat2: Double): Double {
    val r = Math.PI / 180
    val a = sin((lat2 - lat1) * r / 2).pow(2) + cos(lat1 * r) * cos(lat2 * r) * sin((lon2 - lon1) * r / 2).pow(2)
    return 2 * 6371.0 * asin(sqrt(a))
}

/** (longitude, latitude), swapping a pair whose "longitude" is within ±90 while its "latitude" is not. */
fun lonLat(lon: Double, lat: Double) = if (kotlin.math.abs(lat) > 90 && kotlin.math.abs(lon) <= 90) lat to lon else lon to lat
