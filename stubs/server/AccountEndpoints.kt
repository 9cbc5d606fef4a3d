// Part of the stand-in for the app's server (see FakeServer.kt): account, login, code and sub-account endpoints.
package server

import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.math.BigDecimal
import javax.imageio.ImageIO
import kotlin.random.Random

private fun checkPassword(password: String) {
    if (password.length < 6) throw Fail("密码长度不能少于6位")
}

internal fun FakeServer.accountRoutes() {
    val s = state
    route("app/sendCode", Auth.NONE) { c ->
        val mobile = c.str("mobile")
        val action = c.str("action")
        s.checkCaptcha(c.str("rid"), c.str("captcha"))
        val known = s.userByMobile(mobile) != null
        when (action) {
            "forgetPassword", "forgotPassword", "login" -> if (!known) throw Fail("该手机号未注册")
            else -> if (known) throw Fail("该手机号已注册") // register, changeBindPhone
        }
        s.sendSms(mobile, action)
        null
    }
    route("app/sendCodeForAccount", Auth.USER) { c ->
        s.checkCaptcha(c.str("rid"), c.str("captcha"))
        s.sendSms(s.user(c.session!!).mobile, c.str("action"))
        null
    }
    route("user/register", Auth.NONE) { c ->
        val mobile = c.str("mobile")
        val password = c.str("password")
        checkPassword(password)
        if (s.userByMobile(mobile) != null) throw Fail("该手机号已注册")
        s.checkSms(mobile, c.str("code"))
        // A new account is named by its masked mobile until the user sets a nickname.
        s.addUser(mobile, password, mobile.replaceRange(2..5, "****"), BigDecimal.ZERO)
        null
    }
    route("user/login", Auth.NONE) { c ->
        val user = s.userByMobile(c.str("mobile"))
        if (user == null || user.password != c.str("password")) throw Fail("手机号或密码错误")
        if (user.status != 1) throw Fail("账号已被禁用")
        s.newToken(Session(user.id, null))
    }
    route("userSub/login", Auth.NONE) { c ->
        val sub = s.subs.values.firstOrNull { it.username == c.str("username") }
        if (sub == null || sub.password != c.str("password")) throw Fail("用户名或密码错误")
        s.newToken(Session(sub.parentId, sub.id))
    }
    route("user/forgotPassword", Auth.NONE) { c ->
        val user = s.userByMobile(c.str("mobile")) ?: throw Fail("该手机号未注册")
        val password = c.str("newPassword")
        checkPassword(password)
        s.checkSms(user.mobile, c.str("code"))
        user.password = password
        s.sessions.values.removeIf { it.userId == user.id && it.subId == null }
        null
    }
    route("user/getMyInfo") { c ->
        val session = c.session!!
        val user = s.user(session)
        session.subId?.let { s.subs[it] }?.let { mapOf("id" to it.id, "username" to it.username, "mobile" to user.mobile, "status" to it.status) }
            ?: user
    }
    route("user/modifyMyInfoUsername", Auth.USER) { c ->
        val name = c.str("username").trim()
        if (name.isEmpty() || name.length > 20) throw Fail("用户名长度需为1到20个字符")
        s.user(c.session!!).username = name
        null
    }
    route("user/modifyMyInfoSex", Auth.USER) { c ->
        val sex = c.int("sex")
        if (sex !in 0..2) throw Fail("性别无效")
        s.user(c.session!!).sex = sex
        null
    }
    route("user/modifyInfoAvatar", Auth.USER) { c ->
        if (c.body.size == 0L) throw Fail("请选择图片")
        val user = s.user(c.session!!)
        user.avatar = "avatar/${user.id}-${s.id()}.jpg"
        // The body is multipart; its first line is the boundary.
        val boundary = c.body.clone().readUtf8Line()!!.removePrefix("--")
        s.uploads[user.avatar!!] = okhttp3.MultipartReader(c.body.clone(), boundary).nextPart()!!.body.readByteArray()
        user.avatar
    }
    route("user/changePassword", Auth.USER) { c ->
        val user = s.user(c.session!!)
        if (user.password != c.str("oldPassword")) throw Fail("原密码错误")
        val password = c.str("newPassword")
        checkPassword(password)
        user.password = password
        null
    }
    route("user/changeBindPhone", Auth.USER) { c ->
        val mobile = c.str("mobile")
        if (s.userByMobile(mobile) != null) throw Fail("该手机号已注册")
        s.checkSms(mobile, c.str("code"))
        s.user(c.session!!).mobile = mobile
        null
    }
    route("user/logout") { c ->
        s.sessions.remove(c.token)
        null
    }
    route("user/updatePushId") { c ->
        s.user(c.session!!).pushId = c.str("pushId")
        null
    }
    route("account/getAccountCancelUser", Auth.USER) { c ->
        val user = s.user(c.session!!)
        val balance = money(user.balance + user.regionBalance.values.fold(BigDecimal.ZERO, BigDecimal::add))
        val ongoing = s.orders.values.count { it.userId == user.id && it.active }
        mapOf("balance" to balance, "ongoingOrderCount" to ongoing, "canCancel" to (balance.signum() == 0 && ongoing == 0))
    }
    route("account/confirmCancelAccountUser", Auth.USER) { c ->
        val user = s.user(c.session!!)
        if (user.balance.signum() != 0 || user.regionBalance.values.any { it.signum() != 0 }) throw Fail("账户仍有余额，无法注销")
        if (s.orders.values.any { it.userId == user.id && it.active }) throw Fail("存在进行中的订单，无法注销")
        s.checkSms(user.mobile, c.str("code"))
        s.users.remove(user.id)
        s.subs.values.removeIf { it.parentId == user.id }
        s.sessions.values.removeIf { it.userId == user.id }
        null
    }
    route("app/getAppHomeUser") { c ->
        mapOf("unreadMessageCount" to s.messages.count { it.userId == c.session!!.userId && !it.read })
    }
    route("message/getSystemMessageUser") { c -> c.page(s.messages.filter { it.userId == c.session!!.userId }.reversed()) }
    route("message/readSystemMessageUser") { c ->
        val id = c.long("messageId")
        val all = c.bool("readAll")
        s.messages.filter { it.userId == c.session!!.userId && (all || it.id == id) }.forEach { it.read = true }
        null
    }
    route("invitation/getInvitation", Auth.USER) { c ->
        c.page(s.invitations.filter { it.inviterId == c.session!!.userId }.reversed().map { inv ->
            mapOf("id" to inv.id, "inviterType" to 1, "inviterId" to inv.inviterId, "inviteeType" to 1,
                "inviteeId" to inv.inviteeId, "inviteeMobile" to inv.inviteeMobile.replaceRange(3, 7, "****"),
                "orderCount" to s.orders.values.count { it.userId == inv.inviteeId && it.status == State.FINISHED })
        })
    }
    route("invitation/getRegisterUrl", Auth.USER) { c -> "${url}register.html?inviterId=${c.session!!.userId}" }
    route("feedback/submitFeedback") { c ->
        val content = c.str("content").trim()
        if (content.isEmpty()) throw Fail("请输入反馈内容")
        s.feedback += c.session!!.userId to content
        null
    }
    route("userSub/getSubAccount", Auth.USER) { c ->
        val page = c.page(s.subs.values.filter { it.parentId == c.session!!.userId })
        mapOf("status" to 0, "data" to page.rows, "recordsTotal" to page.total)
    }
    route("userSub/createSubAccount", Auth.USER) { c ->
        val name = c.str("username").trim()
        val password = c.str("password")
        if (name.isEmpty()) throw Fail("请输入用户名")
        checkPassword(password)
        if (s.subs.values.any { it.username == name }) throw Fail("用户名已存在")
        val sub = SubRec(s.id(), c.session!!.userId, name, password)
        s.subs[sub.id] = sub
        null
    }
    fun ownSub(c: Call) = s.subs[c.long("subId")]?.takeIf { it.parentId == c.session!!.userId } ?: throw Fail("子账号不存在")
    route("userSub/deleteSubAccount", Auth.USER) { c ->
        val sub = ownSub(c)
        s.subs.remove(sub.id)
        s.sessions.values.removeIf { it.subId == sub.id }
        null
    }
    route("userSub/modifySubUsername", Auth.USER) { c ->
        val sub = ownSub(c)
        val name = c.str("username").trim()
        if (name.isEmpty()) throw Fail("请输入用户名")
        if (s.subs.values.any { it.username == name && it.id != sub.id }) throw Fail("用户名已存在")
        sub.username = name
        null
    }
    route("userSub/modifySubPassword", Auth.USER) { c ->
        val sub = ownSub(c)
        val password = c.str("password")
        checkPassword(password)
        sub.password = password
        s.sessions.values.removeIf { it.subId == sub.id }
        null
    }
}

/** 3x5 dot patterns of the digits 0-9, row by row. */
private val DIGITS = listOf("111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
    "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111")

/** A 120x44 PNG of [text] (digits) with some noise, drawn without fonts. */
fun captchaPng(text: String): ByteArray {
    val scale = 6
    val image = BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB)
    val random = Random(text.hashCode())
    for (x in 0 until 120) for (y in 0 until 44) image.setRGB(x, y, if (random.nextInt(12) == 0) 0xB0B0B0 else 0xF4F4F4)
    text.forEachIndexed { i, ch ->
        val pattern = DIGITS[ch.digitToInt()]
        val left = 10 + i * 27
        val top = 6 + random.nextInt(4)
        for (row in 0 until 5) for (col in 0 until 3) if (pattern[row * 3 + col] == '1')
            for (dx in 0 until scale) for (dy in 0 until scale) image.setRGB(left + col * scale + dx, top + row * scale + dy, 0x2050A0)
    }
    return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
}
