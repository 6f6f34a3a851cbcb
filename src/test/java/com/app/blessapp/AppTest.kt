package com.app.blessapp

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.EditText
import com.app.blessapp.activity.LoginActivity
import com.app.blessapp.utils.AppPrefs
import com.app.blessapp.utils.SharedPreferenceUtil
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * Base of the job tests: the stub server in-process on a free port, the app pointed at it, and
 * helpers to wait for the app's background requests and to sign in through the Login screen.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0)
        System.setProperty("blessapp.baseUrl", server.baseUrl())
        // the app keeps these singletons for the life of the process; each test is a new install
        for (type in listOf(SharedPreferenceUtil::class.java, AppPrefs::class.java)) {
            type.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
    }

    @After
    fun stopServer() = server.stop()

    /** Runs the main looper until [done] holds (RxJava answers arrive on it), or fails. */
    fun waitUntil(what: String = "condition", done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /**
     * The next activity [from] started, once it has started one. Robolectric hands back the latest
     * start of the whole test, so the permission requests that screens make in onCreate are skipped.
     */
    fun nextStarted(from: Activity): Intent {
        var next: Intent? = null
        waitUntil("next screen") {
            next = shadowOf(from).nextStartedActivity?.takeIf { it.action != PackageManager.ACTION_REQUEST_PERMISSIONS }
            next != null
        }
        return next!!
    }

    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /** Signs in through the Login screen as a user would; returns the screen it opened. */
    fun signIn(email: String, password: String): Intent {
        val login = launch(LoginActivity::class.java)
        login.findViewById<EditText>(R.id.etEmail).setText(email)
        login.findViewById<EditText>(R.id.etPassword).setText(password)
        login.findViewById<android.view.View>(R.id.btnLogin).performClick()
        return nextStarted(login)
    }
}
