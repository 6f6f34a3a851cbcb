/*
 * Robolectric tests of the account screens, run against the stub server: sign-up, e-mail
 * verification by OTP, profile creation, choice of interests, social sign-in, the legal links and
 * password reset. Each test walks through the screens as a user would, launching each next screen
 * from the Intent that the previous one started, as found by nextStarted. It then checks the stub
 * server's store for what the app sent. The private helpers fill in the place search, the date
 * dialog and the four OTP boxes.
 */
package com.app.blessapp

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.URLSpan
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.app.blessapp.activity.*
import com.google.firebase.iid.FirebaseInstanceId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar

class AccountTest : AppTest() {
    // Robolectric otherwise tells a spinner's listener of setSelection(int) at once with no view, which Android never does
    init { System.setProperty("robolectric.useRealSpinnerSelection", "true") }

    /** A tap on the location field away from its icon opens the place search, where [place] is typed. */
    private fun pickPlace(a: Activity, place: String) {
        // A lone ACTION_UP at (1, 1), near the field's top-left corner, is the whole tap; no
        // ACTION_DOWN is sent.
        a.v<View>(R.id.etLocation).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        // The place search is answered by running it: the text goes into its edit field and
        // button1 confirms. "Name;lat;lng" text such as "Austin;30.25;-97.75" later shows up as
        // latitude 30.25 and longitude -97.75.
        answer(a) { it.type(android.R.id.edit, place); it.click(android.R.id.button1) }
    }

    private fun pickDefaultDate(a: Activity) {
        a.click(R.id.tvDob)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // waitUntil keeps running the main looper until the chosen date appears in tvDob.
        waitUntil("date") { a.v<android.widget.TextView>(R.id.tvDob).text.isNotEmpty() }
    }

    private fun typeOtp(a: Activity, otp: String) =
            listOf(R.id.first_edt, R.id.second_edt, R.id.third_edt, R.id.fourth_edt).forEachIndexed { i, id -> a.type(id, otp[i].toString()) }

    @Test
    fun signUpWithEmailChecksEachFieldThenOpensOtp() {
        val login = launch(LoginActivity::class.java)
        login.click(R.id.tvSingup)
        // Launching sign-up with the Intent that login started keeps any extras the login screen
        // put on it.
        val signup = launch(SignupActivity::class.java, nextStarted(login))
        // Each pair is the error the button must show next and the change that clears it, so the
        // order follows the screen's checks. For example, "dee@" passes the empty check but fails
        // the format check, "password" is refused with error_min_password until "Passw0rd"
        // replaces it, and "Passw0rd1" fills the confirm field only to be refused as a mismatch.
        signup.errorsThenMends(R.id.btnSignup,
                R.string.error_empty_fisrt_name to { signup.type(R.id.etFirstName, "Dee") },
                R.string.error_empty_last_name to { signup.type(R.id.etLastName, "Fox") },
                R.string.error_empty_email to { signup.type(R.id.etEmail, "dee@") },
                R.string.error_invalid_email to { signup.type(R.id.etEmail, "dee@example.com") },
                R.string.error_empty_location to { pickPlace(signup, "Austin;30.25;-97.75") },
                R.string.error_empty_dob to { pickDefaultDate(signup) },
                R.string.error_empty_gender to { signup.v<Spinner>(R.id.spinnerGender).setSelection(2) },
                R.string.error_empty_password to { signup.type(R.id.etPassword, "password") },
                R.string.error_min_password to { signup.type(R.id.etPassword, "Passw0rd") },
                R.string.error_empty_confirm_password to { signup.type(R.id.etConfirmPassword, "Passw0rd1") },
                R.string.error_invalid_confirm_password to { signup.type(R.id.etConfirmPassword, "Passw0rd") },
                R.string.error_empty_check_terms to { signup.click(R.id.cbTerms) },
                R.string.error_empty_check_terms_age to { signup.click(R.id.cbAge) })
        // With every error cleared, this tap must send the sign-up.
        signup.click(R.id.btnSignup)

        val otp = nextStarted(signup)
        assertEquals(EnterOtpActivity::class.java.name, otp.component!!.className)
        assertEquals("2", otp.getStringExtra("type"))
        assertEquals("dee@example.com", otp.getStringExtra("user_id"))
        val u = server.store().byEmail("dee@example.com")
        // The picker's default date, 17 years back, is stored as MM-dd-yyyy, and spinner position
        // 2 is stored as Female.
        val dob = Calendar.getInstance().apply { add(Calendar.YEAR, -17) }.time
        assertEquals(listOf("Dee", "Fox", "Passw0rd", "30.25", "-97.75", "Female", SimpleDateFormat("MM-dd-yyyy").format(dob)),
                listOf(u.first_name, u.last_name, u.password, u.latitude, u.longitude, u.gender, u.dob))
        assertNotNull(server.lastOtp("dee@example.com"))
    }

    @Test
    fun verifyEmailWithOtpOpensProfileCreation() {
        val u = server.store().createUser("eve@example.com", "Passw0rd", "Eve", "Ng")
        // The user exists but is unverified and has no profile, so signing in leads to the OTP
        // screen.
        u.is_email_verify = 0
        u.is_profile_create = 0
        val enterOtp = launch(EnterOtpActivity::class.java, signIn("eve@example.com", "Passw0rd"))
        // The code is read from the stub server, which here is where the user would find it.
        typeOtp(enterOtp, server.lastOtp("eve@example.com")!!)
        enterOtp.click(R.id.btnSubmit)

        val verified = launch(VerifiedActivity::class.java, nextStarted(enterOtp))
        verified.click(R.id.imgNext)
        val next = nextStarted(verified)
        assertEquals(ProfileCreationActivity::class.java.name, next.component!!.className)
        assertEquals("eve@example.com", next.getParcelableExtra<com.app.blessapp.model.bean.UserBean>("user")!!.email)
        // u is the store's own object, so the server's change shows in it without reloading.
        assertEquals(1, u.is_email_verify)
    }

    @Test
    fun createProfileSendsPhotoLinksAndPickedPlace() {
        val u = server.store().createUser("fay@example.com", "Passw0rd", "Fay", "Orr")
        // With no profile created, sign-in opens the profile creation screen.
        u.is_profile_create = 0
        val profile = launch(ProfileCreationActivity::class.java, signIn("fay@example.com", "Passw0rd"))
        profile.click(R.id.imgProfile)
        // Item 1 of the photo chooser starts a screen for a result, which is answered with a file
        // Uri.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        // Three bytes are enough here, because the test only checks that a profile image was
        // recorded.
        val photo = File(profile.cacheDir, "me.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        answer(profile, data = Intent().setData(Uri.fromFile(photo)))
        pickPlace(profile, "Boise;43.6;-116.2")
        profile.type(R.id.etTagLine, "Grateful")
        profile.type(R.id.etFbLink, "facebook.com/fay")
        profile.click(R.id.btnProceed)
        toast(R.string.error_invalid_facebook_link)
        profile.type(R.id.etFbLink, "www.facebook.com/fay")
        profile.click(R.id.btnProceed)

        assertEquals(SelectInterestActivity::class.java.name, nextStarted(profile).component!!.className)
        assertEquals(listOf("43.6", "-116.2", "Grateful", "www.facebook.com/fay", 1),
                listOf(u.latitude, u.longitude, u.tag_lines, u.fb_profile_link, u.is_profile_create))
        assertNotNull(u.profile_image)
    }

    @Test
    fun pickAtLeastThreeInterestsOpensDashboard() {
        val u = server.store().createUser("gil@example.com", "Passw0rd", "Gil", "Ray")
        // An empty interest list makes sign-in open the interest screen.
        u.interests.clear()
        val select = launch(SelectInterestActivity::class.java, signIn("gil@example.com", "Passw0rd"))
        val list = select.v<RecyclerView>(R.id.rvSelectInterest)
        // The adapter is set only once the interests arrive from the server.
        waitUntil("interests") { list.adapter != null }
        for (i in 0..2) {
            // Measuring and laying out at 1000 by 4000 px makes the first three rows exist as
            // children; this is redone on each pass, after the previous tap.
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1000, 4000)
            list.getChildAt(i).findViewById<View>(R.id.rlParent).performClick()
            // After two picks, Save must refuse with error_min_interest; the third pick then lets
            // it through.
            if (i == 1) {
                select.click(R.id.btnSave)
                toast(R.string.error_min_interest)
            }
        }
        select.click(R.id.btnSave)

        assertEquals(DashBoardActivity::class.java.name, nextStarted(select).component!!.className)
        // The user's list holds the meaning values of the store's first three interests, in the
        // order they were tapped.
        assertEquals(server.store().interests.take(3).map { it["meaning"] }, u.interests.toList())
    }

    @Test
    fun socialSignInOfUnknownUserLeadsToSignupWithItsId() {
        val fbLogin = launch(LoginActivity::class.java)
        // The login screen's Facebook callback is called directly with a profile that the server
        // does not know. This opens sign-up with the name split into first and last, the e-mail
        // filled in, the password field hidden, and the id passed as fb_social_id.
        fbLogin.onFacebookLogin("Hal Ito", "hal@example.com", "fb-1", "", "")
        val fbSignup = launch(SignupActivity::class.java, nextStarted(fbLogin))
        assertEquals(listOf("Hal", "Ito", "hal@example.com", View.GONE), listOf(fbSignup.v<EditText>(R.id.etFirstName).text.toString(),
                fbSignup.v<EditText>(R.id.etLastName).text.toString(), fbSignup.v<EditText>(R.id.etEmail).text.toString(),
                fbSignup.v<View>(R.id.etPassword).visibility))
        assertEquals("fb-1", fbSignup.intent.getStringExtra("fb_social_id"))

        val glLogin = launch(LoginActivity::class.java)
        glLogin.onGoogleProfileFetchComplete("gl-2", "Ida Joy", "ida@example.com", null, null)
        val glSignup = launch(SignupActivity::class.java, nextStarted(glLogin))
        // "Reno" carries no coordinates, and sign-up still goes through with it.
        pickPlace(glSignup, "Reno")
        pickDefaultDate(glSignup)
        // The Google callback supplies no gender, so position 1 is picked here, and both boxes are
        // ticked directly rather than by tapping.
        glSignup.v<Spinner>(R.id.spinnerGender).setSelection(1)
        glSignup.v<CheckBox>(R.id.cbTerms).isChecked = true
        glSignup.v<CheckBox>(R.id.cbAge).isChecked = true
        glSignup.click(R.id.btnSignup)
        assertEquals(EnterOtpActivity::class.java.name, nextStarted(glSignup).component!!.className)
        // The Google id sent with sign-up is stored as gl_social_id.
        assertEquals("gl-2", server.store().byEmail("ida@example.com").gl_social_id)

        // signed up, the same Google account now signs in (and is sent to verify its e-mail)
        val again = launch(LoginActivity::class.java)
        again.onGoogleProfileFetchComplete("gl-2", "Ida Joy", "ida@example.com", null, null)
        assertEquals(EnterOtpActivity::class.java.name, nextStarted(again).component!!.className)
        // from the sign-up screen too, the sign-in sends this device's push token
        glSignup.onGoogleProfileFetchComplete("gl-2", "Ida Joy", "ida@example.com", null, null)
        // Waiting for the screen that this sign-in opens lets the device-token update reach the
        // server before it is read.
        nextStarted(glSignup)
        assertEquals(FirebaseInstanceId.getInstance().token, server.store().byEmail("ida@example.com").device_token)
    }

    @Test
    fun signUpLinksOpenTermsAndPrivacyWithServerTexts() {
        val signup = launch(SignupActivity::class.java)
        val legal = signup.v<TextView>(R.id.tvLegalDescription)
        // The legal text carries URLSpans; zipping them with app-data ids "1" and "3" means the
        // first link must load text 1 and the second text 3.
        val links = (legal.text as Spanned).getSpans(0, legal.text.length, URLSpan::class.java)
        for ((link, id) in links.zip(listOf("1", "3"))) {
            link.onClick(legal)
            val intent = nextStarted(signup)
            // The Intent is resolved through the package manager, so the check holds whether it
            // names the class or only an action.
            assertEquals(TermsPolicyActivity::class.java.name, signup.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
            val web = launch(TermsPolicyActivity::class.java, intent).v<WebView>(R.id.web_view)
            // The WebView gets the server's text through loadDataWithBaseURL once the answer
            // arrives.
            waitUntil("text $id") { shadowOf(web).lastLoadDataWithBaseURL != null }
            assertEquals(server.store().appData[id]!!["content"], shadowOf(web).lastLoadDataWithBaseURL.data)
        }
    }

    @Test
    fun forgottenPasswordIsResetThroughEmailOtp() {
        val u = server.store().createUser("gus@example.com", "Passw0rd", "Gus", "Pi")
        val login = launch(LoginActivity::class.java)
        login.click(R.id.tvForgotPassword)
        // tvForgotPassword opens VarificationActivity, where the e-mail that receives the code is
        // entered.
        val forgot = launch(VarificationActivity::class.java, nextStarted(login))
        forgot.type(R.id.etEmail, "gus@example.com")
        forgot.click(R.id.btnSubmit)
        val enterOtp = launch(EnterOtpActivity::class.java, nextStarted(forgot))
        typeOtp(enterOtp, server.lastOtp("gus@example.com")!!)
        enterOtp.click(R.id.btnSubmit)
        val reset = launch(ResetPasswordActivity::class.java, nextStarted(enterOtp))
        reset.type(R.id.etNewPassword, "N3wPassword")
        reset.type(R.id.etConfirmPasswordReset, "N3wPassword")
        reset.click(R.id.btnSave)

        assertEquals(LoginActivity::class.java.name, nextStarted(reset).component!!.className)
        // The store's user object now holds the new password.
        assertEquals("N3wPassword", u.password)
        // Signing in with the new password now opens the dashboard.
        assertEquals(DashBoardActivity::class.java.name, signIn("gus@example.com", "N3wPassword").component!!.className)
    }
}
