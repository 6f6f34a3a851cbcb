/*
 * Tests of the More page and the settings screens, each reached by tapping through from a
 * signed-in dashboard. The open helper starts whichever activity a row's click asked for, with
 * that intent, so each step follows the real route. Saved values are checked in the store's user
 * settings and in SharedPreferenceUtil. Logout and account removal must land on a login that
 * clears the task and leaves no stored id.
 */
package com.app.blessapp

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.RatingBar
import android.widget.Spinner
import android.widget.Switch
import com.app.blessapp.activity.*
import com.app.blessapp.utils.SharedPreferenceUtil
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.Store

class SettingsTest : AppTest() {
    /**
     * Set by more(), so tests that reach their screen through more() can check this member
     * afterwards.
     */
    private lateinit var user: Store.User

    private fun prefs() = SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication())

    /** Signs in as a new member, opens the dashboard Login opened and taps More. */
    private fun more(): DashBoardActivity {
        user = server.store().createUser("ann@example.com", "secret12", "Ann", "Lee")
        val dash = launch(DashBoardActivity::class.java, signIn("ann@example.com", "secret12"))
        dash.findViewById<View>(R.id.tvMore).performClick()
        // Runs the main looper's pending work so that the More page is ready before its rows are
        // tapped.
        shadowOf(Looper.getMainLooper()).idle()
        return dash
    }

    /** Taps [row] on [from] and starts the screen it asks for, with the intent it built. */
    private fun <T : Activity> open(from: Activity, row: Int): T {
        from.findViewById<View>(row).performClick()
        val next = nextStarted(from)
        @Suppress("UNCHECKED_CAST")
        return launch(Class.forName(next.component!!.className) as Class<T>, next)
    }

    /** More, Settings, App settings. */
    private fun appSettings(): AppSettingActivity = open(open<SettingsActivity>(more(), R.id.rl_Settings), R.id.rl_AppSettings)

    private fun assertOnFreshLogin(next: Intent) {
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        // Both flags must be set; other flags are masked off and may differ.
        val flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        assertEquals(flags, next.flags and flags)
        // An empty stored id means the session was cleared.
        assertEquals("", prefs().id)
    }

    @Test
    fun moreOpensInterestsAndSettingsAndLogsOut() {
        val dash = more()
        dash.findViewById<View>(R.id.rl_MyInterests).performClick()
        assertEquals(EditMyInterestsActivity::class.java.name, nextStarted(dash).component!!.className)
        dash.findViewById<View>(R.id.rl_Settings).performClick()
        assertEquals(SettingsActivity::class.java.name, nextStarted(dash).component!!.className)
        dash.findViewById<View>(R.id.rl_Logout).performClick()
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.tvYes).performClick()
        assertOnFreshLogin(nextStarted(dash))
        // Logging out must clear the member's token in the store.
        assertNull(user.token)
        assertTrue(dash.isFinishing)
    }

    @Test
    fun aboutPrivacyAndTermsShowServerTexts() {
        val settings = appSettings()
        // Each row is paired with the appData key whose content it shows.
        for ((row, id) in listOf(R.id.rl_AboutUs to "2", R.id.rl_PrivacyPolicy to "3", R.id.rl_Tc to "1")) {
            // shown as it is, though a URL would read % and # otherwise
            server.store().appData[id]!!["content"] = "<p>100% sure, #$id</p>"
            val web = open<Activity>(settings, row).findViewById<WebView>(R.id.web_view)
            waitUntil("text $id") { shadowOf(web).lastLoadDataWithBaseURL != null }
            // The HTML must reach loadDataWithBaseURL exactly as stored.
            assertEquals("<p>100% sure, #$id</p>", shadowOf(web).lastLoadDataWithBaseURL.data)
        }
    }

    @Test
    fun helpCenterChecksEachFieldAndSends() {
        val help = open<HelpCenterActivity>(appSettings(), R.id.rl_HelpCenter)
        // A lone space must count as an empty name.
        help.type(R.id.etName, " ")
        help.errorsThenMends(R.id.helBtnSubmit,
                R.string.error_empty_name to { help.type(R.id.etName, "Ann") },
                R.string.error_email to { help.type(R.id.etEmail, "ann@example.com") },
                R.string.error_message_name to { help.type(R.id.etPost, "The feed does not load") })
        help.click(R.id.helBtnSubmit)
        waitUntil("sent") { help.isFinishing }
        // single() also requires that exactly one message was stored.
        val sent = server.store().helpMessages.single()
        assertEquals(listOf("Ann", "ann@example.com", "The feed does not load", user.id),
                listOf(sent.name, sent.email, sent.message, sent.user_id))
    }

    @Test
    fun rateUsNeedsARatingAndSendsIt() {
        val rate = open<RateUsActivity>(appSettings(), R.id.rl_RateUs)
        rate.findViewById<View>(R.id.btnSubmit).performClick()
        assertEquals("Rating is required", ShadowToast.getTextOfLatestToast())
        // A rating of 4f must be stored as the number 4.
        rate.findViewById<RatingBar>(R.id.idRatingBar).rating = 4f
        rate.findViewById<EditText>(R.id.etPost).setText("Lovely app")
        rate.findViewById<View>(R.id.btnSubmit).performClick()
        waitUntil("rated") { rate.isFinishing }
        val rating = server.store().ratings.single()
        assertEquals(listOf(4, "Lovely app"), listOf(rating.number, rating.message))
    }

    @Test
    fun pushSettingsReachServerAndComeBack() {
        val settings = appSettings()
        val push = open<PushNotificationActivity>(settings, R.id.rl_NotificationSetting)
        // Notifications start switched on for a new member.
        assertTrue(push.findViewById<Switch>(R.id.switchStatus).isChecked)
        // Turns the main switch and comment sounds off and leaves share sounds on; pressing back
        // is what saves the choices.
        push.findViewById<Switch>(R.id.switchStatus).performClick()
        push.findViewById<Switch>(R.id.switchComment).performClick()
        push.findViewById<View>(R.id.imgBack).performClick()
        waitUntil("saved") { prefs().notification_status == 0 }
        // Stored values: 0 for off, 1 for on.
        assertEquals(listOf(0, 0, 1), listOf("notification_status", "comment_sound", "share_sound").map { user.settings[it] })
        val again = open<PushNotificationActivity>(settings, R.id.rl_NotificationSetting)
        assertEquals(listOf(false, false, true), listOf(R.id.switchStatus, R.id.switchComment, R.id.switchShare)
                .map { again.findViewById<Switch>(it).isChecked })
    }

    @Test
    fun privacyChoicesReachServerAndComeBack() {
        val settings = appSettings()
        val privacy = open<PostAndActivityActivity>(settings, R.id.rl_PostActivty)
        // Spinner positions 1 and 3 are stored as 2 and 4, that is, position plus one.
        privacy.findViewById<Spinner>(R.id.spnSeeConnect).setSelection(1)
        privacy.findViewById<Spinner>(R.id.spnActivityFeed).setSelection(3)
        privacy.findViewById<View>(R.id.btnSave).performClick()
        waitUntil("saved") { privacy.isFinishing }
        assertEquals(listOf(2, 4), listOf(user.settings["can__see_connects"], user.settings["can_see_activitylog"]))
        // another member is refused Ann's activity now
        val bob = server.store().createUser("bob@example.com", "secret12", "Bob", "Ray")
        // With can_see_activitylog at 4, Bob's request for Ann's posts gets status 403.
        assertEquals(403, api(bob, "post/my_post", "user_id" to user.id))
        val again = open<PostAndActivityActivity>(settings, R.id.rl_PostActivty)
        assertEquals(listOf(1, 3), listOf(R.id.spnSeeConnect, R.id.spnActivityFeed)
                .map { again.findViewById<Spinner>(it).selectedItemPosition })
        // back saves too, with no progress dialog over the closing screen
        again.findViewById<Spinner>(R.id.spnSearch).setSelection(2)
        again.onBackPressed()
        // No dialog may be showing after back is pressed.
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
        waitUntil("saved on leaving") { user.settings["can_search_me"] == 3 }
    }

    @Test
    fun changePasswordChecksFieldsAndNewOneSignsIn() {
        val settings = open<SettingsActivity>(more(), R.id.rl_Settings)
        settings.findViewById<View>(R.id.rl_ProfileSettings).performClick()
        assertEquals(EditProfileActivity::class.java.name, nextStarted(settings).component!!.className)
        // started as EditProfileActivity's tvChangePswrd starts it (no extras)
        val change = launch(ChangePasswordActivity::class.java)
        // Starts with an empty old password so that the first error is error_empty_password_old.
        change.type(R.id.etOldPassword, "")
        change.errorsThenMends(R.id.btnSave,
                R.string.error_empty_password_old to { change.type(R.id.etOldPassword, "secret12") },
                R.string.error_min_password to { change.type(R.id.etNewPassword, "Newpass12") },
                R.string.error_invalid_confirm_password to { change.type(R.id.etConfirmPasswordReset, "Newpass12") })
        change.click(R.id.btnSave)
        // A successful change opens the settings screen.
        assertEquals(SettingsActivity::class.java.name, nextStarted(change).component!!.className)
        // Signing in with the new password must reach the dashboard.
        assertEquals(DashBoardActivity::class.java.name, signIn("ann@example.com", "Newpass12").component!!.className)
    }

    @Test
    fun inviteAFriendSharesThroughShareSheet() {
        val invite = open<InviteAfriendActivity>(appSettings(), R.id.rl_InviteFriend)
        val chooser = nextStarted(invite)
        // The share goes through a chooser wrapping an ACTION_SEND intent whose text holds the
        // app's store link.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("details?id=" + invite.packageName))
        // The invite screen finishes as soon as it has started the chooser.
        assertTrue(invite.isFinishing)
    }

    @Test
    fun removeAccountClearsUserAndOpensFreshLogin() {
        val settings = appSettings()
        settings.findViewById<View>(R.id.rl_RemoveMyAccount).performClick()
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.tvYes).performClick()
        assertOnFreshLogin(nextStarted(settings))
        // Removing the account deletes the member from the store, so a lookup by email finds
        // nothing.
        assertNull(server.store().byEmail("ann@example.com"))
    }
}
