package com.app.blessapp

import com.app.blessapp.activity.DashBoardActivity
import com.app.blessapp.utils.SharedPreferenceUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class LoginTest : AppTest() {

    @Test
    fun loginWithEmailOpensDashboard() {
        val user = server.store().createUser("ann@example.com", "secret12", "Ann", "Lee")
        val next = signIn("ann@example.com", "secret12")
        assertEquals(DashBoardActivity::class.java.name, next.component!!.className)
        assertEquals(user.id, SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).id)
    }
}
