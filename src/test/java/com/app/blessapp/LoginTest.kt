/*
 * Checks where signing in leads, given the account's state on the stub server. signIn returns the
 * intent the login flow started; each test asserts its target screen and extras, and for a full
 * account also the id and interests saved in SharedPreferenceUtil. Two tests go through
 * LoginActivity directly: one with the server first unreachable, and one where the server rejects
 * the password.
 */
package com.app.blessapp

import android.os.Looper
import android.widget.TextView
import com.app.blessapp.activity.DashBoardActivity
import com.app.blessapp.activity.EnterOtpActivity
import com.app.blessapp.activity.LoginActivity
import com.app.blessapp.activity.ProfileCreationActivity
import com.app.blessapp.activity.SelectInterestActivity
import com.app.blessapp.activity.SplashActivity
import com.app.blessapp.model.bean.UserBean
import com.app.blessapp.utils.SharedPreferenceUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

class LoginTest : AppTest() {

    @Test
    fun loginWithEmailOpensDashboard() {
        val user = server.store().createUser("ann@example.com", "secret12", "Ann", "Lee")
        val next = signIn("ann@example.com", "secret12")
        assertEquals(DashBoardActivity::class.java.name, next.component!!.className)
        // After login, the user's id and interests are saved locally. The interests are compared
        // as sets, so their order doesn't matter.
        assertEquals(user.id, SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).id)
        assertEquals(user.interests.toSet(), SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).interests.toSet())
        launch(DashBoardActivity::class.java, next)

        // started again later, the splash opens the dashboard
        val splash = launch(SplashActivity::class.java)
        // Idles the main looper for 2000 ms so the splash's delayed step runs. With the saved
        // sign-in, it goes to the dashboard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        assertEquals(DashBoardActivity::class.java.name, nextStarted(splash).component!!.className)
    }

    @Test
    fun loginRoutesAnUnfinishedAccountToItsNextStep() {
        // Each account is missing exactly one step: email verification, profile creation or
        // interests. Sign-in routes each to that step.
        server.store().createUser("unv@example.com", "secret12", "Una", "Vee").is_email_verify = 0
        server.store().createUser("nop@example.com", "secret12", "Noe", "Pro").is_profile_create = 0
        server.store().createUser("noi@example.com", "secret12", "Noa", "Int").interests.clear()

        val otp = signIn("unv@example.com", "secret12")
        assertEquals(EnterOtpActivity::class.java.name, otp.component!!.className)
        // For an unverified account, the OTP screen gets type "2" and the email address as
        // user_id.
        assertEquals(listOf("2", "unv@example.com"), listOf(otp.getStringExtra("type"), otp.getStringExtra("user_id")))
        val profile = signIn("nop@example.com", "secret12")
        assertEquals(ProfileCreationActivity::class.java.name, profile.component!!.className)
        // The profile step receives the signed-in user as a UserBean parcel.
        assertEquals("nop@example.com", profile.getParcelableExtra<UserBean>("user")!!.email)
        assertEquals(SelectInterestActivity::class.java.name, signIn("noi@example.com", "secret12").component!!.className)
    }

    @Test
    fun typedSignInAfterAFailedSocialOneSendsTheTypedAddress() {
        val login = launch(LoginActivity::class.java)
        // Facebook answers, but the app's server can't be reached: the user is told so
        val port = server.port()
        server.stop()
        // Calls the Facebook callback directly with the server down, so the app's own request
        // fails and a connection error snackbar appears.
        login.onFacebookLogin("Ann Lee", "ann.fb@example.com", "fb-1", "", "")
        waitUntil("error") { login.findViewById<TextView>(R.id.snackbar_text)?.text == login.getString(R.string.error_connection_please_check_internet) }

        // server is replaced, so later store calls reach the new instance.
        server = StubServer.start(port)
        server.store().createUser("ann@mail.example.com", "secret12", "Ann", "Lee")
        login.type(R.id.etEmail, "ann@mail.example.com")
        login.type(R.id.etPassword, "secret12")
        login.click(R.id.btnLogin)
        // Sign-in succeeds with the typed address, which exists only for this account; the
        // Facebook address from the failed attempt is not sent.
        assertEquals(DashBoardActivity::class.java.name, nextStarted(login).component!!.className)
    }

    @Test
    fun wrongPasswordShowsTheServersError() {
        server.store().createUser("ann@example.com", "secret12", "Ann", "Lee")
        val login = launch(LoginActivity::class.java)
        login.findViewById<TextView>(R.id.etEmail).text = "ann@example.com"
        // The password differs only in its last character. The server's own message is shown, and
        // no screen is started.
        login.findViewById<TextView>(R.id.etPassword).text = "secret13"
        login.findViewById<android.view.View>(R.id.btnLogin).performClick()
        waitUntil("error") { login.findViewById<TextView>(R.id.snackbar_text)?.text == "Invalid password" }
        assertNull(shadowOf(login).nextStartedActivity)
    }
}
