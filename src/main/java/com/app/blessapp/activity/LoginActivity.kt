/*
 * Runs the sign-in screen for a typed email and password, Facebook or Google. The social callbacks
 * fill in the social ids, user_email, user_name and loginType, and then call doLogin, which builds
 * one LoginRequest from that shared state. The request runs on an IO thread, and its result comes
 * back on the main thread to onLoginSuccess or onLoginError. A success saves the user and opens
 * the next screen based on the account's flags. A "registered" error on a social sign-in sends the
 * collected social details to SignupActivity. onActivityResult must pass results on, or neither
 * social flow finishes.
 */
package com.app.blessapp.activity

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.Toast

import com.app.blessapp.R
import com.app.blessapp.customview.CustomProgress
import com.app.blessapp.databinding.ActivityLoginBinding
import com.app.blessapp.facebook.FacebookManagerTemp
import com.app.blessapp.facebook.OnFacebookLoginListener
import com.app.blessapp.googleplus.GooglePlusLogin
import com.app.blessapp.model.bean.ErrorBean
import com.app.blessapp.model.request.LoginRequest
import com.app.blessapp.model.response.LoginResponse
import com.app.blessapp.utils.AppPrefs
import com.app.blessapp.utils.AsteriskPasswordTransformationMethod
import com.app.blessapp.utils.EnumUtils
import com.app.blessapp.utils.ErrorUtil
import com.app.blessapp.utils.GsonUtil
import com.app.blessapp.utils.KeyboardUtils
import com.app.blessapp.utils.NetworkUtils
import com.app.blessapp.utils.SharedPreferenceUtil
import com.app.blessapp.utils.SnackbarUtils
import com.app.blessapp.utils.string
import com.app.blessapp.utils.isValidEmail
import com.app.blessapp.utils.setRightDrawable
import com.app.blessapp.utils.showShortToast
import com.app.blessapp.utils.underLine
import com.facebook.login.LoginManager
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_login.*

import retrofit2.HttpException

class LoginActivity : BaseActivity(),
        View.OnClickListener,
        OnFacebookLoginListener,
        GooglePlusLogin.OnClientConnectedListener {

    companion object {
        var TAG: String? = LoginActivity::class.simpleName
    }

    private lateinit var binding: ActivityLoginBinding
    lateinit var fbManager: FacebookManagerTemp
    lateinit var plusLogin: GooglePlusLogin
    /**
     * Tells doLogin where to take the email from: MANUAL reads etEmail, and any other value reads
     * user_email. The Login button resets it to MANUAL.
     */
    var loginType: EnumUtils.LoginType = EnumUtils.LoginType.MANUAL
    private var signInDisposable: Disposable? = null
    /**
     * After a social callback, at most one of the two ids is non-null. Both are cleared for a
     * typed sign-in. They are sent with the request and passed on to SignupActivity.
     */
    var fb_social_id: String? = null
    var gl_social_id: String? = null
    /**
     * Filled only by the social callbacks. doLogin reads user_email only when loginType is not
     * MANUAL.
     */
    private var user_email: String? = null
    private var user_name: String? = null
    /**
     * Lazy, so the dialog is built on first use, after the activity exists.
     */
    private val progressDialog by lazy { CustomProgress(this) }
    var prefs: AppPrefs? = null
    var setProfileCreation: Boolean? = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        prefs = AppPrefs.getInstance(this)

        // Stores false under this key every time the screen is created. prefs must be assigned
        // before this line.
        prefs!!.putData("setProfileCreation", setProfileCreation)
        init(savedInstanceState)
        initControl()
    }

    override fun init(savedInstanceState: Bundle?) {
        fbManager = FacebookManagerTemp(this)
        // Lets onFacebookLogin and onFacebookError be called on this activity.
        fbManager.setOnLoginListener(this)
        // This activity is passed as the listener, so onGoogleProfileFetchComplete and
        // onClientFailed land here.
        plusLogin = GooglePlusLogin(this, this)
    }

    override fun initControl() {
        tvForgotPassword.underLine()
        tvSingup.underLine()
        // The field starts masked. The touch toggle treats a null transformation as "text shown".
        etPassword.transformationMethod = AsteriskPasswordTransformationMethod()
        tvForgotPassword.setOnClickListener(this)
        tvSingup.setOnClickListener(this)
        btnLogin.setOnClickListener(this)
        btnLoginFb.setOnClickListener(this)
        btnLoginGoogle.setOnClickListener(this)

        // Tapping the right drawable toggles password visibility
        etPassword.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {

                if (event.action == MotionEvent.ACTION_UP) {
                    // compoundDrawables[2] is the right-hand drawable. A tap counts when it falls
                    // within the drawable's width from the field's right edge. For example, with
                    // right = 1000 and a 60 px icon, rawX of 940 or more toggles.
                    if (event.rawX >= etPassword.right - etPassword.compoundDrawables[2].bounds.width()) {
                        Log.e(TAG, "Click")
                        if (etPassword.transformationMethod == null) {
                            etPassword.transformationMethod = AsteriskPasswordTransformationMethod()
                            etPassword.setRightDrawable(R.mipmap.selection_password)
                        } else {
                            etPassword.transformationMethod = null
                            etPassword.setRightDrawable(R.mipmap.eye_hidden_password)
                        }
                        // Returning true consumes this release. Returning false below lets the
                        // EditText handle the touch as usual.
                        return true
                    }
                }
                return false
            }
        })

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnLoginFb -> {
                Log.e("fb clicked", "" + true)
                // With no network, no Facebook login is started.
                if (NetworkUtils.isInternetAvailable(this)) {
                    fbManager.doLogin()
                }
            }
            R.id.btnLoginGoogle -> if (NetworkUtils.isInternetAvailable(this)) {
                plusLogin.signIn()
            }
            R.id.btnLogin -> {
                KeyboardUtils.hideKeyboard(this)
                // a typed sign-in, whatever social sign-in was tried before it
                loginType = EnumUtils.LoginType.MANUAL
                fb_social_id = null
                gl_social_id = null
                // && short-circuits, so the network is checked only after the fields pass
                // validation.
                if (this.isValidInput() && NetworkUtils.isInternetAvailable(this))
                    this.doLogin()
            }
            R.id.tvSingup -> {
                // Sign-up finishes this screen. Forgot password, below, leaves it on the back
                // stack.
                intent = Intent(this, SignupActivity::class.java)
                startActivity(intent)
                finish()
            }
            R.id.tvForgotPassword -> {
                intent = Intent(this, VarificationActivity::class.java)
                // "1" here and "2" on the OTP route tell the next screen which flow it serves.
                intent.putExtra("type", "1")
                startActivity(intent)
            }
        }
    }

    ///////////////////////////// LOGIN /////////////////////////////////////////////////////

    private fun doLogin() {
        progressDialog.showProgress()
        // For MANUAL, a blank field becomes null. For social logins, a null or empty user_email
        // becomes null. So a Facebook account with no email sends email = null alongside
        // fb_social_id.
        val email: String? = if (loginType == EnumUtils.LoginType.MANUAL) {
            if (!etEmail.text!!.isBlank()) {
                etEmail.string
            } else {
                null
            }
        } else {
            if (!user_email.isNullOrEmpty()) {
                user_email
            } else {
                null
            }
        }

        // The password is read for every login type, so a social sign-in sends whatever is still
        // typed in the field.
        val password = if (!etPassword.text!!.isBlank()) {
            etPassword.string
        } else {
            null
        }
        val deviceId = FirebaseInstanceId.getInstance().token!!

        // The request carries the Firebase token as device_token. Observing on the main thread
        // lets both callbacks touch views and start activities.
        signInDisposable = apiInterface.login(LoginRequest(email, password,
                device_token = deviceId, fb_social_id = fb_social_id, gl_social_id = gl_social_id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    this.onLoginSuccess(it)
                }, {
                    this.onLoginError(it)
                })
    }

    private fun onLoginSuccess(loginResponse: LoginResponse) {
        Log.e(SignupActivity.TAG, "response login= " + loginResponse.error + ": " + loginResponse.data.toString() + ":, " + loginResponse.message)
        progressDialog.hideProgress()
        showShortToast(loginResponse.message)
        SharedPreferenceUtil.getInstance(this).saveUserBeanResponse(loginResponse.data)

        // The checks run in order and the first match wins. With is_email_verify = 1 and
        // is_profile_create = 0, profile creation opens even if interests are empty. If interests
        // is null, ?.size == 0 is false, so the dashboard opens.
        if (loginResponse.data.is_email_verify == 0) {
            intent = Intent(this, EnterOtpActivity::class.java)
            intent.apply {
                putExtra("type", "2")
                // The OTP screen receives the email under the key user_id.
                putExtra("user_id", loginResponse.data.email)

            }
            startActivity(intent)
            finish()
        } else if (loginResponse.data.is_profile_create == 0) {
            intent = Intent(this, ProfileCreationActivity::class.java)
            intent.putExtra("user", loginResponse.data)
            startActivity(intent)
            finish()
        } else if (loginResponse.data.interests?.size == 0) {
            intent = Intent(this, SelectInterestActivity::class.java)
            intent.putExtra("user", loginResponse.data)
            startActivity(intent)
            finish()
        } else {
            intent = Intent(this, DashBoardActivity::class.java)
            // Clearing the task makes the dashboard the root, so Back does not return here.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()
        }
    }

    private fun onLoginError(throwable: Throwable) {
        progressDialog.hideProgress()
        try {
            GsonUtil.mGsonInstance = Gson()
            // A failure that is not an HttpException throws here and falls to the catch. Otherwise
            // the error body JSON is parsed into ErrorBean.
            val errorBean = GsonUtil.mGsonInstance!!.fromJson<ErrorBean>((throwable as HttpException).response().errorBody()?.string(), ErrorBean::class.java)
            // Only social logins are redirected. A typed login with the same error just shows the
            // snackbar.
            if (errorBean.error == getString(R.string.registerd) && loginType != EnumUtils.LoginType.MANUAL) {
                intent = Intent(this, SignupActivity::class.java)
                intent.putExtra("fb_social_id", fb_social_id)
                intent.putExtra("gl_social_id", gl_social_id)
                intent.putExtra("user_email", user_email)
                intent.putExtra("user_name", user_name)
                startActivity(intent)
                finish()
            }
            // Runs even after SignupActivity has been started above.
            SnackbarUtils.displaySnackbar(ll_parent, errorBean.error, -1)
        } catch (e: Exception) {
            // no answer from the server to read, such as a timeout or no connection
            ErrorUtil.handlerGeneralError(this, ll_parent, throwable)
            e.printStackTrace()
        }
        // Logged in both the parsed and the fallback case.
        Log.e(TAG, "Error:" + throwable.message)
        throwable.printStackTrace()
    }

    fun isValidInput(): Boolean {

        if (etEmail.text!!.isBlank()) {
            etEmail.requestFocus()
            val errorMsg = getString(R.string.error_empty_email)
            showShortToast(errorMsg)
            return false
        }

        if (etPassword.text!!.isBlank()) {
            etPassword.requestFocus()
            val errorMsg = getString(R.string.error_empty_password)
            showShortToast(errorMsg)
            return false
        }

        if (!etEmail.text.toString().isValidEmail()) {
            etEmail.requestFocus()
            val errorMsg = getString(R.string.error_invalid_email)
            showShortToast(errorMsg)
            return false
        }

        // Length counts the raw text. A password of only spaces has already failed the blank check
        // above.
        if (etPassword.text!!.length < 8) {
            etPassword.requestFocus()
            val errorMsg = getString(R.string.error_invalid_password)
            showShortToast(errorMsg)
            return false
        }

        return true
    }

    ////////////////////////////////////// SOCIAL LOGIN  //////////////////////////////////////////////////
    override fun onGoogleProfileFetchComplete(id: String, name: String?, email: String?, picURL: String?, gender: String?) {
        Log.e(TAG, "GP: name=$name" + "\nemail=" + email + "\nid=" + id)
        gl_social_id = id
        // Clearing the Facebook id means the request carries only the Google id.
        fb_social_id = null
        user_email = email
        user_name = name
        loginType = EnumUtils.LoginType.GOOGLE
        doLogin()
    }

    override fun onClientFailed(msg: String?) {
        Log.e(TAG, "GP:error" + msg)
        showShortToast("Google login error")
    }

    override fun onFacebookLogin(name: String, email: String, id: String, imageUrl: String, gender: String) {
        loginType = EnumUtils.LoginType.FACEBOOK
        this.fb_social_id = id
        // Mirrors the Google callback, so only the Facebook id is sent.
        gl_social_id = null
        user_email = email
        user_name = name
        doLogin()
    }

    override fun onFacebookError(message: String) {
        Log.e("error msg=", message)
        // Any message containing "190" also logs out of Facebook and shows a long toast. The
        // general error toast still follows.
        if (message.contains("190")) {
            LoginManager.getInstance().logOut()
            Toast.makeText(this, "Please login again.", Toast.LENGTH_LONG).show()
        }
        showShortToast("Facebook login error")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Google sign-in result
        if (requestCode == GooglePlusLogin.RC_SIGN_IN)
            plusLogin.onActivityResult(requestCode, resultCode, data)
        fbManager.onActivityResult(requestCode, resultCode, data)
    }
}
