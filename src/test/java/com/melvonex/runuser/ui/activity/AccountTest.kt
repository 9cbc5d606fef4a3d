/*
 * Runs the account screens end to end under Robolectric against a FakeServer, reading codes,
 * sessions and stored passwords straight from the server's state. Helpers walk the window's view
 * tree in layout order, type into EditTexts by position, press views while idling the main looper,
 * and poll with waitFor until asynchronous work lands. Captcha and SMS codes come from the server,
 * so flows pass real checks, and signIn builds a session without the login screen. Each test
 * checks client-side validation in order through toasts, then the server-side effect.
 */
package com.melvonex.runuser.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import api.Api
import app.activity.tasks.DialogClickListener
import com.melvonex.runuser.App
import com.melvonex.runuser.R
import core.ContextHolder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.FakeServer
import server.State
import kotlin.jvm.internal.Ref

/** Login, register, forgot password, logout, profile and account security against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * One server per test instance, started in start() and shut down in stop().
     */
    private val server = FakeServer()
    private val store get() = ContextHolder.getStorage()

    @Before
    fun start() {
        System.setProperty(Api.BASE_URL_KEY, server.start())
        App.instance.setAgreedAgreement()
    }

    @After
    fun stop() {
        server.shutdown()
        System.clearProperty(Api.BASE_URL_KEY)
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            // Idles first and then checks the deadline, so a condition met by pending main-thread
            // work is seen before a timeout. The failure message carries the latest toast to show
            // what the screen last reported.
            shadowOf(Looper.getMainLooper()).idle()
            check(System.currentTimeMillis() < end) { "timed out; toast: ${toast()}" }
            Thread.sleep(10)
        }
    }

    /**
     * setup() runs create, start, resume and visible. A null intent gives the default launch
     * intent.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null) = Robolectric.buildActivity(type, intent).setup().get()

    /**
     * Depth-first, with the parent before its children, so the results follow layout order. All
     * matches collect into one shared list.
     */
    private fun <T : View> collect(view: View, type: Class<T>, out: MutableList<T> = mutableListOf()): List<T> {
        if (type.isInstance(view)) out += type.cast(view)!!
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), type, out)
        return out
    }

    /** Types [texts] into the screen's text fields, in layout order (null skips one). */
    private fun Activity.fill(vararg texts: String?) {
        // zip stops at the shorter list: extra texts are ignored and trailing fields keep their
        // text, and a null also leaves its field unchanged. Positions count every EditText on
        // screen, so fill(null, code) sets the second field.
        collect(window.decorView, EditText::class.java).zip(texts).forEach { (field, text) -> text?.let(field::setText) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Clicks the first CheckBox found; tests call it where an agreement tick is needed before
     * submitting.
     */
    private fun Activity.agree() = collect(window.decorView, CheckBox::class.java)[0].performClick()

    private fun toast() = ShadowToast.getTextOfLatestToast()

    /** Answers the picture-code dialog, with the right code unless [code] is given. */
    private fun answerCaptcha(code: String? = null) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        // The positive button's listener is a DialogClickListener whose third value is a Kotlin
        // Ref.ObjectRef. Its element is the captcha request ID, which the server maps to the
        // correct code.
        val rid = ((shadowOf(ok).onClickListener as DialogClickListener).third as Ref.ObjectRef<*>).element as String
        dialog.findViewById<EditText>(R.id.captcha_input)!!.setText(code ?: server.captcha(rid))
        ok.performClick()
    }

    /** Sends the SMS code of the screen to [mobile] and returns it. */
    private fun Activity.sendCode(mobile: String): String {
        click(R.id.send_code_button)
        answerCaptcha()
        // Waits until the server has recorded a code for this number, then returns that code.
        waitFor { server.smsCode(mobile) != null }
        return server.smsCode(mobile)!!
    }

    private fun signIn(mobile: String) {
        store.saveToken(server.tokenFor(mobile))
        store.preferences.edit().putString("account_type", "user").apply()
        // runBlocking calls the profile API on the test thread, authenticated by the token saved
        // above.
        store.saveUser(runBlocking { Api.instance.runUserApi.getMyInfo() }.data)
    }

    /**
     * True if any TextView shows exactly this text, whether or not it is visible.
     */
    private fun Activity.shows(text: String) = collect(window.decorView, TextView::class.java).any { it.text.toString() == text }

    @Test
    fun myTabAsksForLoginThenShowsTheUser() {
        val main = open(Main2Activity::class.java)
        main.binding.tabTwo.performClick()
        assertEquals(main.getString(R.string.please_login), toast())
        // Without a session, the My tab shows a toast and starts LoginActivity. That intent builds
        // the login screen.
        val login = open(LoginActivity::class.java, shadowOf(main).nextStartedActivity)
        login.fill(State.DEMO_MOBILE, State.DEMO_PASSWORD)
        login.agree()
        login.click(R.id.login_button)
        // A successful login finishes the screen after storing the account type and the user.
        waitFor { login.isFinishing }
        assertEquals("user", store.userType())
        assertEquals("演示用户", store.getUser()!!.username)
        main.binding.tabTwo.performClick()
        // isShown matters here because the name must appear on the tab that is now visible.
        waitFor { collect(main.window.decorView, TextView::class.java).any { it.isShown && it.text == "演示用户" } }
    }

    @Test
    fun loginChecksItsFieldsAndShowsTheServerMessage() {
        val login = open(LoginActivity::class.java)
        // Validation runs in this order: agreement first, then an empty username, then the
        // server's reply.
        login.click(R.id.login_button)
        assertEquals(login.getString(R.string.settings_notice_agreement), toast())
        login.agree()
        login.click(R.id.login_button)
        assertEquals(login.getString(R.string.toast_username_empty), toast())
        login.fill(State.DEMO_MOBILE, "wrong1")
        login.click(R.id.login_button)
        waitFor { toast() == "手机号或密码错误" }
        assertNull(store.getToken())
        // Reads the recorded requests without waiting until none remain; last() is the most recent
        // one, the login. It throws if no request was recorded.
        val sent = generateSequence { server.web!!.takeRequest(0, java.util.concurrent.TimeUnit.SECONDS) }.last()
        // The password travels in the body, not in the URL query.
        assertEquals("password=wrong1", sent.body.readUtf8())
        assertNull(sent.requestUrl!!.queryParameter("password"))
    }

    @Test
    fun subAccountLogsInAndClosesLogin() {
        val login = open(LoginActivity::class.java)
        login.click(R.id.sub_login_button)
        // Sub-account login is started for a result, so its finish is fed back to the login
        // screen.
        val request = shadowOf(login).nextStartedActivityForResult
        val sub = open(UserSubLoginActivity::class.java, request.intent)
        sub.fill("demo_sub", State.DEMO_PASSWORD)
        sub.click(R.id.loginButton)
        waitFor { sub.isFinishing }
        assertEquals("userSub", store.userType())
        assertEquals(Activity.RESULT_OK, shadowOf(sub).resultCode)
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, null)
        // An OK result closes the main login screen as well.
        assertTrue(login.isFinishing)
    }

    @Test
    fun registerWithTheSentCodeThenResetThePassword() {
        val mobile = "13912345678"
        val register = open(RegisterActivity::class.java)
        // A six-digit number is rejected before any request is sent.
        register.fill("139123")
        register.click(R.id.send_code_button)
        assertEquals(register.getString(R.string.error_invalid_phone), toast())
        register.fill(mobile)
        register.click(R.id.send_code_button)
        // A wrong picture code gives the invalid-captcha toast and sends no SMS.
        answerCaptcha("0000x")
        waitFor { toast() == register.getString(R.string.image_captcha_invalid) }
        val code = register.sendCode(mobile)
        // The send button becomes disabled once a code has been sent.
        waitFor { !register.findViewById<View>(R.id.send_code_button).isEnabled }
        // The fields are mobile, code, password and confirmation; five characters fail the length
        // check.
        register.fill(null, code, "12345", "12345")
        register.agree()
        register.click(R.id.register_button)
        assertEquals(register.getString(R.string.error_password_shorter), toast())
        register.fill(null, null, "abc123", "abc124")
        register.click(R.id.register_button)
        assertEquals(register.getString(R.string.item_password_confirm), toast())
        register.fill(null, null, null, "abc123")
        register.click(R.id.register_button)
        waitFor { register.isFinishing }
        // The server stores the password as given.
        assertEquals("abc123", server.state.userByMobile(mobile)!!.password)

        val forget = open(ForgetPasswordActivity::class.java)
        forget.fill(mobile)
        val reset = forget.sendCode(mobile)
        // The client does not catch the wrong SMS code; the server's message reports it.
        forget.fill(null, "000000", "newpass", "newpass")
        forget.click(R.id.reset_button)
        waitFor { toast() == "短信验证码错误或已过期" }
        // Only the code field changes; the passwords stay as typed.
        forget.fill(null, reset)
        forget.click(R.id.reset_button)
        waitFor { forget.isFinishing }
        assertEquals("newpass", server.state.userByMobile(mobile)!!.password)
    }

    @Test
    fun logoutFromTheMyTabClearsTheSession() {
        // This session has no account_type, unlike the one signIn builds.
        store.saveToken(server.tokenFor(State.DEMO_MOBILE))
        store.saveUser(runBlocking { Api.instance.runUserApi.getMyInfo() }.data)
        val main = open(Main2Activity::class.java)
        main.binding.tabTwo.performClick()
        waitFor { main.findViewById<View>(R.id.logout_button)?.isShown == true }
        main.click(R.id.logout_button)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { store.getToken() == null }
        assertNull(store.getUser())
        // Logout returns the main pager to tab 0 and removes the session on the server.
        assertEquals(0, main.viewModel.index.value)
        assertTrue(server.state.sessions.isEmpty())
    }

    @Test
    fun profileShowsTheUserAndSavesNameAndSex() {
        signIn(State.DEMO_MOBILE)
        val main = open(Main2Activity::class.java)
        main.binding.tabTwo.performClick()
        waitFor { main.findViewById<View>(R.id.my_header)?.isShown == true }
        main.click(R.id.my_header)
        val profile = open(ProfileActivity::class.java, shadowOf(main).nextStartedActivity)
        waitFor { profile.shows(State.DEMO_MOBILE) && profile.shows("演示用户") }
        profile.click(R.id.username_item)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        collect(dialog.window!!.decorView, EditText::class.java)[0].setText("小明")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { profile.shows("小明") && store.getUser()!!.username == "小明" }
        profile.click(R.id.sex_item)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        waitFor { profile.shows(profile.getString(R.string.sex_female)) }
        assertEquals(2, server.state.userByMobile(State.DEMO_MOBILE)!!.sex)
        profile.click(R.id.avatar_item)
        val pick = shadowOf(profile).nextStartedActivityForResult
        // A three-byte file in the cache is returned as the picked picture. The test then waits
        // until the stored user has an avatar.
        val picture = java.io.File(profile.cacheDir, "a.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(picture)))
        waitFor { store.getUser()!!.avatar != null }
    }

    @Test
    fun bindANewPhoneThatThenLogsIn() {
        signIn(State.DEMO_MOBILE)
        val bind = open(BindPhoneActivity::class.java)
        bind.click(R.id.goal_button)
        // Checks run in order: a blank phone first, then a missing code.
        assertEquals(bind.getString(R.string.error_blank_phone), toast())
        bind.fill("13700000000")
        bind.click(R.id.goal_button)
        assertEquals(bind.getString(R.string.hint_code_invalid), toast())
        bind.fill(null, bind.sendCode("13700000000"))
        bind.click(R.id.goal_button)
        waitFor { bind.isFinishing }
        // The account is found by username because its mobile has changed.
        assertEquals("13700000000", server.state.users.values.first { it.username == "演示用户" }.mobile)
    }

    @Test
    fun changePasswordChecksTheFieldsAndTheOldPassword() {
        signIn(State.DEMO_MOBILE)
        val change = open(ChangePasswordActivity::class.java)
        change.fill("wrong1", "abc123", "abc124")
        // Mismatched new and confirm fields show an inline error on exactly one TextInputLayout
        // before any submit.
        assertEquals(change.getString(R.string.item_password_confirm), collect(change.window.decorView, com.google.android.material.textfield.TextInputLayout::class.java).mapNotNull { it.error }.single())
        change.fill(null, "wrong1")
        change.click(R.id.submit_button)
        // The fields are old, new and confirm. A new password equal to the old one is refused.
        assertEquals(change.getString(R.string.error_password_same), toast())
        change.fill(null, "abc123")
        change.click(R.id.submit_button)
        // The confirmation still holds abc124, so the mismatch is reported as a toast this time.
        assertEquals(change.getString(R.string.item_password_confirm), toast())
        change.fill(null, "abc123", "abc123")
        change.click(R.id.submit_button)
        // The client checks pass, and the server rejects the wrong old password.
        waitFor { toast() == "原密码错误" }
        change.fill(State.DEMO_PASSWORD)
        change.click(R.id.submit_button)
        waitFor { change.isFinishing }
        assertEquals("abc123", server.state.userByMobile(State.DEMO_MOBILE)!!.password)
    }

    @Test
    fun cancelAccountShowsTheConditionsThenClearsTheSession() {
        signIn(State.DEMO_MOBILE)
        val blocked = open(CancelAccountActivity::class.java)
        // The demo account has a balance of 100.00, which blocks cancellation and hides the code
        // button.
        waitFor { blocked.shows(blocked.getString(R.string.need_to_subtract_account_balance, "100.00")) }
        assertTrue(!blocked.findViewById<View>(R.id.send_code_button).isShown)
        server.seedUser("13600000000", "123456")
        // A newly seeded account has no balance condition, so the code button shows.
        signIn("13600000000")
        val cancel = open(CancelAccountActivity::class.java)
        waitFor { cancel.findViewById<View>(R.id.send_code_button).isShown }
        cancel.click(R.id.send_code_button)
        answerCaptcha()
        waitFor { server.smsCode("13600000000") != null }
        cancel.fill(server.smsCode("13600000000"))
        cancel.agree()
        cancel.click(R.id.confirm_button)
        waitFor { cancel.isFinishing }
        assertNull(store.getToken())
        // After cancellation the token is gone, Main2Activity is started and the server no longer
        // has the user.
        assertEquals(Main2Activity::class.java.name, shadowOf(cancel).nextStartedActivity.component!!.className)
        assertNull(server.state.userByMobile("13600000000"))
    }
}
