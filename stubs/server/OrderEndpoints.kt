// Part of the stand-in for the app's server (see FakeServer.kt): region, pricing, address and order endpoints.
package server

import java.math.BigDecimal
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlin.random.Random

/** Pricing rules: the same tiers in every region. */
class Pricing {
    class Tier(val id: Long, val name: String, val from: Int, val to: Int, val money: BigDecimal)

    val startMoney = mapOf(1 to money("8"), 2 to money("10"), 3 to money("10"), 4 to money("15"))
    val insurance = listOf(Tier(1, "基础保价", 0, 0, money("1")), Tier(2, "高额保价", 0, 0, money("3")))
    val categories = listOf(Tier(1, "文件", 0, 0, money("0")), Tier(2, "餐饮", 0, 0, money("1")),
        Tier(3, "鲜花", 0, 0, money("3")), Tier(4, "其他", 0, 0, money("2")))
    val weights = listOf(Tier(1, "", 0, 5, money("0")), Tier(2, "", 5, 10, money("5")),
        Tier(3, "", 10, 20, money("12")), Tier(4, "", 20, 50, money("25")))
    val distances = listOf(Tier(1, "", 0, 3, money("0")), Tier(2, "", 3, 5, money("4")),
        Tier(3, "", 5, 10, money("10")), Tier(4, "", 10, 1000, money("22")))
    val hours = listOf(Tier(1, "夜间", 22, 24, money("5")), Tier(2, "凌晨", 0, 6, money("8")))
    val weathers = mapOf("雨" to money("3"), "雪" to money("5"))
    val specialTimes = listOf(Triple("春节", LocalDateTime.of(2027, 2, 5, 0, 0), LocalDateTime.of(2027, 2, 12, 0, 0)))
    val specialMoney = money("10")
    val minWeight = 1
    val maxWeight = 50

    fun tier(tiers: List<Tier>, value: Double) = tiers.firstOrNull { value >= it.from && value < it.to } ?: tiers.last()

    fun rules(regionId: Long) = mapOf(
        "businessList" to startMoney.map { (type, m) -> mapOf("type" to type, "startMoney" to m) },
        "insuranceList" to insurance.map { mapOf("id" to it.id, "money" to it.money) },
        "categoryList" to categories.map { mapOf("id" to it.id, "name" to it.name, "money" to it.money) },
        "weightList" to weights.map { mapOf("id" to it.id, "startKg" to it.from, "endKg" to it.to, "money" to it.money) },
        "distanceList" to distances.map { mapOf("id" to it.id, "startKm" to it.from, "endKm" to it.to, "money" to it.money) },
        "hourList" to hours.map { mapOf("id" to it.id, "startHour" to it.from, "endHour" to it.to, "money" to it.money) },
        "specialTimeList" to specialTimes.mapIndexed { i, (name, from, to) ->
            mapOf("id" to i + 1, "name" to name, "startTime" to from, "endTime" to to, "money" to specialMoney) },
        "weatherList" to weathers.entries.mapIndexed { i, (name, m) -> mapOf("id" to i + 1, "condition" to name, "money" to m) },
        "regionId" to regionId,
    )
}

class AddressRec(
    val pickupName: String?, val pickupPhone: String?, val pickupAddress: String, val pickupAddressDetail: String?,
    val pickupLon: Double, val pickupLat: Double,
    val deliveryName: String?, val deliveryPhone: String?, val deliveryAddress: String?, val deliveryAddressDetail: String?,
    val deliveryLon: Double?, val deliveryLat: Double?,
) {
    fun json(id: Long, regionId: Long, userId: Long, orderId: Long, businessType: Int) = mapOf(
        "id" to id, "regionId" to regionId, "userId" to userId, "orderId" to orderId, "businessType" to businessType,
        "pickupName" to pickupName, "pickupPhone" to pickupPhone, "pickupAddress" to pickupAddress,
        "pickupAddressDetail" to pickupAddressDetail, "pickupLongitude" to pickupLon, "pickupLatitude" to pickupLat,
        "deliveryName" to deliveryName, "deliveryPhone" to deliveryPhone, "deliveryAddress" to deliveryAddress,
        "deliveryAddressDetail" to deliveryAddressDetail, "deliveryLongitude" to deliveryLon, "deliveryLatitude" to deliveryLat)
}

/** A price worked out from an order's options: what getOrderSummary answers and an order keeps. */
class Quote(
    val businessType: Int, val regionId: Long, val distance: Double, val serviceFee: BigDecimal,
    val moneyDistance: BigDecimal, val category: String?, val moneyCategory: BigDecimal, val moneyInsurance: BigDecimal,
    val hour: String?, val moneyHour: BigDecimal, val weather: String?, val moneyWeather: BigDecimal,
    val specialTime: String?, val moneySpecialTime: BigDecimal, val weight: Int, val moneyWeight: BigDecimal,
    val tip: BigDecimal, val coupon: CouponRec?, val couponMoney: BigDecimal, val awardMoney: BigDecimal,
) : Json {
    /** The fees but tip and service fee: NewOrderActivity's breakdown adds those two to it for 总价. */
    val totalMoney: BigDecimal = money(moneyDistance + moneyCategory + moneyInsurance + moneyHour +
        moneyWeather + moneySpecialTime + moneyWeight)
    /** 总价 less the coupon; the breakdown takes the reward money off it itself when 使用奖励金 is ticked. */
    val actualMoney: BigDecimal = money((totalMoney + tip + serviceFee - couponMoney).max(BigDecimal.ZERO))
    /** What the order costs: the breakdown's 实付. */
    val payMoney: BigDecimal = money((actualMoney - awardMoney).max(BigDecimal.ZERO))

    override fun json() = mapOf("businessType" to businessType, "regionId" to regionId, "moneyDistance" to moneyDistance,
        "moneyVehicle" to money("0"), "category" to category, "moneyCategory" to moneyCategory,
        "moneyInsurance" to moneyInsurance, "hour" to hour, "moneyHour" to moneyHour, "weather" to weather,
        "moneyWeather" to moneyWeather, "specialTime" to specialTime, "moneySpecialTime" to moneySpecialTime,
        "coupon" to coupon?.let { "-$couponMoney" }, "distance" to distance, "totalMoney" to totalMoney,
        "actualMoney" to actualMoney, "tip" to tip, "weight" to weight, "moneyWeight" to moneyWeight,
        "overPrice" to money("0"), "serviceFee" to serviceFee)
}

class OrderRec(
    val id: Long, val orderSn: String, val userId: Long, val subId: Long?, val regionId: Long, val businessType: Int,
    val orderTime: LocalDateTime, val reservationTime: LocalDateTime?, val quote: Quote, val goodsDescription: String?,
    val remarks: String?, val needPickupCode: Boolean, val address: AddressRec, val addressId: Long,
) {
    var status = State.UNPAID
    var tip: BigDecimal = quote.tip
    var actualMoney: BigDecimal = quote.payMoney
    var refundMoney: BigDecimal = money("0")
    var workerId: Long? = null
    var rating: Int? = null
    var payMethod: String? = null
    var payTime: LocalDateTime? = null
    var acceptTime: LocalDateTime? = null
    var pickupTime: LocalDateTime? = null
    var finishTime: LocalDateTime? = null
    var cancelTime: LocalDateTime? = null
    val pickupCode: String? = if (needPickupCode) (1..4).map { Random.nextInt(10) }.joinToString("") else null
    val deliveryCode: String = (1..4).map { Random.nextInt(10) }.joinToString("")

    /** A worker has it and has not finished (entity.run.Order.isOngoing). */
    val ongoing get() = status in State.ACCEPTED..State.IN_SERVICE

    /** Paid and not yet finished or cancelled. */
    val active get() = status in State.WAITING..State.IN_SERVICE

    /** Keys of entity.run.Order. */
    fun json(state: State): Map<String, Any?> {
        val worker = state.workers.firstOrNull { it.id == workerId }
        return mapOf(
            "id" to id, "orderNumber" to orderSn, "orderSn" to orderSn, "userId" to userId, "regionId" to regionId,
            "regionName" to state.regions.firstOrNull { it.id == regionId }?.name,
            "orderTime" to orderTime, "reservationTime" to reservationTime, "businessType" to businessType,
            "goodsDescription" to (goodsDescription ?: ""), "distance" to quote.distance, "remarks" to (remarks ?: ""),
            "goodsWeight" to if (quote.weight == 0) "" else "${quote.weight}kg", "status" to status,
            "actualMoney" to actualMoney, "totalMoney" to money(quote.totalMoney + quote.serviceFee + tip),
            "basicMoney" to quote.serviceFee, "distanceMoney" to quote.moneyDistance, "weightMoney" to quote.moneyWeight,
            "timeMoney" to quote.moneyHour, "weatherMoney" to quote.moneyWeather, "specialTimeMoney" to quote.moneySpecialTime,
            "categoryName" to (quote.category ?: ""), "insuranceMoney" to quote.moneyInsurance, "tip" to tip,
            "couponId" to quote.coupon?.id, "couponMoney" to quote.couponMoney, "awardMoney" to quote.awardMoney,
            "pointsMoney" to money("0"), "refundMoney" to refundMoney, "payable" to (status == State.UNPAID),
            "payMethod" to when (payMethod) { "balance" -> 1; "wxpay" -> 2; "alipay" -> 3; else -> 0 },
            "payTime" to payTime, "acceptTime" to acceptTime, "pickupTime" to pickupTime, "finishTime" to finishTime,
            "cancelTime" to cancelTime, "needPickupCode" to needPickupCode, "pickupCode" to pickupCode,
            "deliveryCode" to deliveryCode, "evaluated" to (rating != null), "evaluation" to rating?.toString(),
            "workerId" to (workerId ?: 0L), "workerName" to (worker?.name ?: ""), "workerMobile" to (worker?.mobile ?: ""),
            "workerAvatar" to (worker?.let { "worker/${it.id}.png" } ?: ""),
            "orderAddress" to address.json(addressId, regionId, userId, id, businessType))
    }
}

private val MINUTES = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm")

/** Prices the order described by [c]'s parameters (entity.run.OrderSubmit.toQueryMap) for [user]. */
private fun State.quote(c: Call, user: UserRec, doOnly: Boolean): Quote {
    val type = c.int("businessType")
    if (type !in 1..4 || (type == 4) != doOnly) throw Fail("业务类型不正确")
    val region = region(c.long("regionId"))
    val time = c.strOrNull("reservationTime")?.let {
        runCatching { LocalDateTime.parse(it, MINUTES) }.getOrElse { throw Fail("预约时间格式不正确") }
    }
    if (time != null && time.isBefore(LocalDateTime.now().minusMinutes(1))) throw Fail("预约时间已过")
    val at = time ?: LocalDateTime.now()
    val (pLon, pLat) = lonLat(c.double("pickupLongitude"), c.double("pickupLatitude"))
    // 帮我买 with 就近购买 sends no pickup address and 0/0 (NewOrderAddressClickListener): no distance to price.
    val nearby = type == 1 && c.strOrNull("pickupAddress") == null
    val distance = if (type == 4 || nearby) 0.0 else {
        val (dLon, dLat) = lonLat(c.doubleOrNull("deliveryLongitude") ?: throw Fail("请选择收货地址"),
            c.doubleOrNull("deliveryLatitude") ?: throw Fail("请选择收货地址"))
        Math.round(km(pLon, pLat, dLon, dLat) * 100) / 100.0
    }
    val weight = c.intOrNull("weight") ?: 0
    if (weight != 0 && weight !in pricing.minWeight..pricing.maxWeight) throw Fail("重量超出范围")
    val category = c.longOrNull("moneyCategoryId")?.takeIf { it != 0L }
        ?.let { id -> pricing.categories.firstOrNull { it.id == id } ?: throw Fail("物品类型不存在") }
    val insurance = c.longOrNull("moneyInsuranceId")?.takeIf { it != 0L }
        ?.let { id -> pricing.insurance.firstOrNull { it.id == id } ?: throw Fail("保价不存在") }
    val hour = pricing.hours.firstOrNull { at.hour >= it.from && at.hour < it.to }
    val special = pricing.specialTimes.firstOrNull { (_, from, to) -> !at.isBefore(from) && at.isBefore(to) }
    val tip = c.strOrNull("tip")?.toBigDecimalOrNull()?.let(::money) ?: money("0")
    if (tip.signum() < 0) throw Fail("小费不能为负")
    val base = Quote(type, region.id, distance, pricing.startMoney.getValue(type),
        if (type == 4) money("0") else pricing.tier(pricing.distances, distance).money,
        category?.name, category?.money ?: money("0"), insurance?.money ?: money("0"),
        hour?.name, hour?.money ?: money("0"), weather, weather?.let { pricing.weathers[it] } ?: money("0"),
        special?.first, if (special != null) pricing.specialMoney else money("0"),
        weight, if (weight == 0) money("0") else pricing.tier(pricing.weights, weight.toDouble()).money,
        tip, null, money("0"), money("0"))
    val coupon = c.longOrNull("couponId")?.takeIf { it != 0L }?.let { id ->
        coupons.firstOrNull { it.id == id && it.userId == user.id && it.usable(region.id, type, LocalDateTime.now()) }
            ?: throw Fail("优惠券不可用")
    }
    val couponMoney = coupon?.discount(base.actualMoney) ?: money("0")
    val award = if (c.bool("useAwardIncome")) user.awardIncome.min(base.actualMoney - couponMoney).max(BigDecimal.ZERO) else money("0")
    return Quote(type, region.id, distance, base.serviceFee, base.moneyDistance, base.category, base.moneyCategory,
        base.moneyInsurance, base.hour, base.moneyHour, base.weather, base.moneyWeather, base.specialTime,
        base.moneySpecialTime, weight, base.moneyWeight, tip, coupon, couponMoney, money(award))
}

private fun State.submit(c: Call, doOnly: Boolean): Long {
    val session = c.session!!
    val user = user(session)
    val q = quote(c, user, doOnly)
    // A nearby purchase keeps "就近购买" as its pickup address, as RecentAddressLoader reads it.
    val address = AddressRec(c.strOrNull("pickupName"), c.strOrNull("pickupPhone"),
        c.strOrNull("pickupAddress") ?: if (q.businessType == 1) "就近购买" else throw Fail("请选择地址"),
        c.strOrNull("pickupAddressDetail"),
        lonLat(c.double("pickupLongitude"), c.double("pickupLatitude")).first,
        lonLat(c.double("pickupLongitude"), c.double("pickupLatitude")).second,
        c.strOrNull("deliveryName"), c.strOrNull("deliveryPhone"), c.strOrNull("deliveryAddress"),
        c.strOrNull("deliveryAddressDetail"), c.doubleOrNull("deliveryLongitude"), c.doubleOrNull("deliveryLatitude"))
    if (!doOnly && (address.deliveryName == null || address.deliveryPhone == null || address.deliveryAddress == null))
        throw Fail("请填写收货人信息")
    val id = id()
    val sn = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + id
    val order = OrderRec(id, sn, user.id, session.subId, q.regionId, q.businessType, LocalDateTime.now().withNano(0),
        c.strOrNull("reservationTime")?.let { LocalDateTime.parse(it, MINUTES) }, q, c.strOrNull("goodsDescription"),
        c.strOrNull("remarks"), c.strOrNull("needPickupCode")?.toBoolean() ?: true, address, id())
    q.coupon?.let { it.count-- }
    if (q.awardMoney.signum() > 0) user.awardIncome = money(user.awardIncome - q.awardMoney)
    orders[id] = order
    payables[0 to id] = Payable(0, id, user.id, order.regionId, order.actualMoney)
    if (order.actualMoney.signum() == 0) markPaid(payables.getValue(0 to id))
    return id
}

/** The order [id] if [session] may see it (a sub-account sees its own orders only). */
fun State.order(session: Session, id: Long): OrderRec {
    val order = orders[id]
    if (order == null || order.userId != session.userId || (session.subId != null && order.subId != session.subId))
        throw Fail("订单不存在")
    return order
}

/** The list filter "status" of the order tabs: 0 unpaid, 1 waiting, 2 under way (2-4), 3 finished; others exact. */
private val LIST_STATUSES = mapOf(0 to listOf(0), 1 to listOf(1), 2 to listOf(2, 3, 4), 3 to listOf(5))

fun Call.page(rows: List<Any?>): PageOf {
    val start = intOrNull("start") ?: 0
    val length = intOrNull("length") ?: 20
    return PageOf(rows.drop(start.coerceAtLeast(0)).take(length.coerceAtLeast(0)), rows.size)
}

internal fun FakeServer.orderRoutes() {
    val s = state
    route("region/getAllRegions", Auth.NONE) { s.regions }
    route("app/getCurrentRegion", Auth.NONE) { c ->
        val (lon, lat) = c.double("longitude") to c.double("latitude")
        val region = s.regions.minBy { km(lon, lat, it.lon, it.lat) }
        if (km(lon, lat, region.lon, region.lat) > 100) throw Fail("当前位置未开通服务")
        region
    }
    route("app/getNearbyWorker", Auth.NONE) { c ->
        val (lon, lat) = c.double("longitude") to c.double("latitude")
        s.workers.filter { km(lon, lat, it.lon, it.lat) <= 5.0 }.map { mapOf("longitude" to it.lon, "latitude" to it.lat) }
    }
    route("business/getPricing", Auth.NONE) { c -> s.pricing.rules(s.region(c.long("regionId")).id) }
    route("business/getOrderOptions") { c ->
        val region = s.region(c.long("regionId"))
        val type = c.int("businessType")
        val user = s.user(c.session!!)
        val best = s.coupons.filter { it.userId == user.id && it.usable(region.id, type, LocalDateTime.now()) }
            .maxByOrNull { it.discount(s.pricing.startMoney[type] ?: money("0")) }
        mapOf("insuranceList" to s.pricing.insurance.map { mapOf("id" to it.id, "money" to it.money) },
            "categoryList" to s.pricing.categories.map { mapOf("id" to it.id, "name" to it.name, "money" to it.money) },
            "useCoupon" to best, "awardIncome" to user.awardIncome,
            "maxWeight" to s.pricing.maxWeight, "minWeight" to s.pricing.minWeight)
    }
    route("business/getRecentAddress") { c ->
        val regionId = c.long("regionId")
        val type = c.int("businessType")
        s.orders.values.reversed().filter { it.userId == c.session!!.userId && it.regionId == regionId && it.businessType == type }
            .distinctBy { listOf(it.address.pickupAddress, it.address.pickupAddressDetail, it.address.deliveryAddress, it.address.deliveryAddressDetail) }
            .take(10).map { it.address.json(it.addressId, it.regionId, it.userId, it.id, it.businessType) }
    }
    route("app/parseAddress", Auth.NONE) { c ->
        // "张三 13800001234 北京市朝阳区建国路1号": the mobile, a short name, and the rest as the address.
        val text = c.str("address").trim()
        val mobile = Regex("1\\d{10}").find(text)?.value
        val parts = text.replace(mobile ?: "\u0000", " ").split(Regex("[\\s,，;；:：]+")).filter { it.isNotEmpty() }
        val name = parts.firstOrNull { it.length in 2..4 && !Regex("[省市区县路街号]").containsMatchIn(it) }
        mapOf("name" to name, "mobile" to mobile, "detail" to parts.filter { it != name }.joinToString(""),
            "type" to if (name != null || mobile != null) "1" else null)
    }
    route("order/getOrderSummary") { c -> s.quote(c, s.user(c.session!!), false) }
    route("order/getOrderSummaryDo") { c -> s.quote(c, s.user(c.session!!), true) }
    route("order/submitOrder") { c -> s.submit(c, false) }
    route("order/submitOrderDo") { c -> s.submit(c, true) }
    route("order/getOrderAccount") { c ->
        val session = c.session!!
        val status = c.intOrNull("status")
        c.page(s.orders.values.reversed().filter {
            it.userId == session.userId && (session.subId == null || it.subId == session.subId) &&
                (status == null || it.status in (LIST_STATUSES[status] ?: listOf(status)))
        }.map { it.json(s) })
    }
    route("order/getSingleOrderAccount") { c -> s.order(c.session!!, c.long("id")).json(s) }
    route("order/cancelOrder") { c ->
        val order = s.order(c.session!!, c.long("orderId"))
        if (order.status != State.UNPAID && order.status != State.WAITING) throw Fail("订单已被接单，无法取消")
        val paid = s.payables[0 to order.id]
        order.status = State.CANCELLED
        order.cancelTime = LocalDateTime.now().withNano(0)
        if (paid?.paid == true) order.refundMoney = paid.amount
        order.quote.coupon?.let { it.count++ }
        val user = s.users.getValue(order.userId)
        if (order.quote.awardMoney.signum() > 0) user.awardIncome = money(user.awardIncome + order.quote.awardMoney)
        if (paid?.paid == true) s.changeBalance(user, paid.amount, State.REFUND, "订单取消退款")
        s.message(user.id, "订单已取消", "订单 ${order.orderSn} 已取消" + if (paid?.paid == true) "，${paid.amount} 元已退回余额。" else "。")
        null
    }
    route("order/getAltPayToken") { c ->
        val order = s.order(c.session!!, c.long("orderId"))
        if (order.status != State.UNPAID) throw Fail("订单无需支付")
        java.util.UUID.nameUUIDFromBytes("${order.id}:${order.orderSn}".toByteArray()).toString().replace("-", "")
    }
    route("order/submitRating") { c ->
        val order = s.order(c.session!!, c.long("id"))
        val rating = c.int("rating")
        if (order.status != State.FINISHED) throw Fail("订单未完成")
        if (order.rating != null) throw Fail("订单已评价")
        if (rating !in 1..5) throw Fail("评分无效")
        order.rating = rating
        if (rating >= 4) s.workers.firstOrNull { it.id == order.workerId }?.let { it.goodCount++ }
        null
    }
    route("order/getWorkerContactInfo") { c ->
        val order = s.order(c.session!!, c.long("orderId"))
        val w = s.workers.firstOrNull { it.id == order.workerId } ?: throw Fail("暂无骑手接单")
        mapOf("name" to w.name, "avatar" to "worker/${w.id}.png", "mobile" to w.mobile, "longitude" to w.lon,
            "latitude" to w.lat, "orderCount" to w.orderCount, "goodCount" to w.goodCount)
    }
}
