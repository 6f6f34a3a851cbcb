/*
 * Checks the splash screen's timing under Robolectric, where the main looper only moves when the
 * test advances it. Each test idles it for 2000 ms by hand, so a start posted with a delay of up
 * to two seconds fires only then.
 */
package com.app.blessapp

import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import com.app.blessapp.activity.LoginActivity
import com.app.blessapp.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class AppStartTest : AppTest() {

    @Test
    fun newUserLaunchShowsSplashThenLogin() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Nothing has started right after setup, so the move to login waits on the delay.
        assertEquals(null, shadowOf(splash).nextStartedActivity)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))

        val next = shadowOf(splash).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        // isShown confirms the login form is really visible to a new user.
        assertTrue(login.findViewById<View>(R.id.etEmail).isShown)
        // Back from the next screen leaves the app rather than showing the splash again
        assertEquals(ActivityInfo.FLAG_NO_HISTORY, splash.packageManager.getActivityInfo(splash.componentName, 0).flags and ActivityInfo.FLAG_NO_HISTORY)
    }

    @Test
    fun splashLeftWithinTwoSecondsOpensNothing() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Destroying the splash before the delay ends must drop the pending start, so nothing
        // opens after the user has left.
        splash.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        assertEquals(null, shadowOf(splash.get()).nextStartedActivity)
    }
}
