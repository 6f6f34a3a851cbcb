/*
 * Drives a four-box OTP entry screen in which each box is an EditText child of ll_otpview whose
 * tag holds its index. Typing moves focus forward, and taps or focus changes pull focus back to
 * the first empty box, so digits fill in order. Submit joins the boxes and, with four characters
 * and network available, sends them with the user_id extra for verification. Resend calls
 * forgetPassword for the same user. Both requests run on the io scheduler and report on the main
 * thread, which hides the progress dialog. The "type" extra picks the route after success: "1"
 * opens password reset with the access token, and "2" saves the user and opens the verified
 * screen.
 */
package com.app.blessapp.activity

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import com.app.blessapp.R
import com.app.blessapp.customview.CustomProgress
import com.app.blessapp.databinding.ActivityEnterOtpScreenBinding
import com.app.blessapp.model.response.ForgotPasswordResponse
import com.app.blessapp.model.response.VerifyOtpResponse
import com.app.blessapp.utils.ErrorUtil
import com.app.blessapp.utils.KeyboardUtils
import com.app.blessapp.utils.NetworkUtils
import com.app.blessapp.utils.SharedPreferenceUtil
import com.app.blessapp.utils.showShortToast
import com.app.blessapp.utils.underLine

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_enter_otp_screen.*

class EnterOtpActivity : BaseActivity(), View.OnClickListener {
    // Each click stores its new subscription here, replacing the previous reference.
    private var resendOtpdDisposable: Disposable? = null
    private var enterOtpdDisposable: Disposable? = null
    private lateinit var binding: ActivityEnterOtpScreenBinding

    // Time in milliseconds of the last back press that showed the exit toast; starting at 0 makes
    // the first press only warn.
    private var backPressedTime: Long = 0
    // Built lazily on first use, so no dialog object exists until a request or hide call touches
    // it.
    private val progressDialog by lazy { CustomProgress(this) }



    companion object {
        var TAG:String? = EnterOtpActivity::class.java.simpleName
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_enter_otp_screen)
        init(savedInstanceState)
        initControl()
    }

    override fun init(savedInstanceState: Bundle?) {
        tvResend.underLine()
        first_edt.addTextChangedListener(TextChange(first_edt))
        second_edt.addTextChangedListener(TextChange(second_edt))
        third_edt.addTextChangedListener(TextChange(third_edt))
        fourth_edt.addTextChangedListener(TextChange(fourth_edt))
        // Tapping any box redirects focus to the first empty box rather than the tapped one.
        first_edt.setOnClickListener { setFocus() }
        second_edt.setOnClickListener { setFocus() }
        third_edt.setOnClickListener { setFocus() }
        fourth_edt.setOnClickListener { setFocus() }
        // Only gaining focus is handled; losing focus does nothing.
        first_edt.setOnFocusChangeListener { v, hasFocus -> if (hasFocus) focusChange(v) }
        second_edt.setOnFocusChangeListener { v, hasFocus -> if (hasFocus) focusChange(v) }
        third_edt.setOnFocusChangeListener { v, hasFocus -> if (hasFocus) focusChange(v) }
        fourth_edt.setOnFocusChangeListener { v, hasFocus -> if (hasFocus) focusChange(v) }
    }

   // afterTextChanged runs on every edit, including deletions, but only a non-empty result
   // advances focus, so clearing a box keeps focus in place.
   inner class TextChange(var view:View): TextWatcher {
        val sb = StringBuilder()
        override fun afterTextChanged(s: Editable) {
             // Advance to the next OTP box once a digit has been typed
             if (s.toString().isNotEmpty()){
                 onKeyPressed(view as EditText)
             }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

    }


    fun onKeyPressed(view: EditText) {
        // The tag must parse as an integer matching the box's child index. For example, tag "1"
        // targets child 2. The last box, tag "3", gets null, so the keyboard is hidden and focus
        // stays on that box.
        val nextChild = ll_otpview.getChildAt(view.tag.toString().toInt() + 1)

        if (nextChild != null) (nextChild as EditText).requestFocus()
        else {
            val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
            view.requestFocus()
        }
    }


    override fun initControl() {

        // Type "2" hides the back arrow. Any other value, or a missing extra, leaves it visible.
        val type = intent.getStringExtra("type")
        if (type != null) {
            Log.e(TAG,"from= "+type)
            when (type) {
                "2" -> {
                    imgBack.visibility = View.GONE
                }
            }
        }
        btnSubmit.setOnClickListener(this)
        tvResend.setOnClickListener(this)
        imgBack.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.imgBack -> finish()
            R.id.tvResend -> {
                KeyboardUtils.hideKeyboard(this)
                val user_id=intent.getStringExtra("user_id")
                progressDialog.showProgress()
                resendOtpdDisposable = apiInterface.forgetPassword(user_id).subscribeOn(Schedulers.io())
                    .observeOn(
                        AndroidSchedulers.mainThread()
                    )
                    .subscribe({ onForgotPasswordSuccess(it) }, { onForgotPasswordError(it) })
            }
            R.id.btnSubmit -> {
                KeyboardUtils.hideKeyboard(this)
                val otp=getOtp()
                val user_id=intent.getStringExtra("user_id")

                // Example: three filled boxes give length 3, so no request is sent and the toast
                // is shown instead.
                if (otp.length<4 || !NetworkUtils.isInternetAvailable(this)){
                    showShortToast(this,"Please enter OTP")
                }else{
                    progressDialog.showProgress()
                        enterOtpdDisposable = apiInterface.verifyOtp(user_id, otp).subscribeOn(Schedulers.io())
                            .observeOn(
                                AndroidSchedulers.mainThread()
                            )
                            .subscribe({ onVerifyOtpSuccess(it) }, { onVerifyOtpError(it) })
                }
            }
        }
    }

    private fun onVerifyOtpError(throwable: Throwable) {
        progressDialog.hideProgress()
        ErrorUtil.handlerGeneralError(this, ll_parent, throwable)
        Log.e(TAG, "Error:" + throwable.message)
        throwable.printStackTrace()
    }

    // If type is missing or is neither "1" nor "2", the dialog is hidden and the screen stays
    // open.
    private fun onVerifyOtpSuccess(verifyOtpResponse: VerifyOtpResponse) {
        val type=intent.getStringExtra("type")
        Log.e(VarificationActivity.TAG, "response verifyOtpResponse= " +verifyOtpResponse.error+ ": :, " + verifyOtpResponse.message)
        progressDialog.hideProgress()
        if (type!=null){
            when (type) {
                "1" -> {
                    // This reassigns the activity's intent. The user_id argument is still read
                    // from the old intent, because it is evaluated before the assignment.
                    intent = Intent(this, ResetPasswordActivity::class.java).putExtra("user_id", intent.getStringExtra("user_id"))
                    intent.putExtra("accessToken", verifyOtpResponse.data.access_token)
                    startActivity(intent)
                    finish()
                }
                "2" -> {
                    SharedPreferenceUtil.getInstance(this).saveUserBeanResponse(verifyOtpResponse.data)
                    intent = Intent(this, VerifiedActivity::class.java)
                    intent.putExtra("user", verifyOtpResponse.data)
                    startActivity(intent)
                    finish()
                }
            }
        }
    }

    private fun onForgotPasswordError(throwable: Throwable) {
        progressDialog.hideProgress()
        ErrorUtil.handlerGeneralError(this, ll_parent, throwable)
        Log.e(VarificationActivity.TAG, "Error:" + throwable.message)
        throwable.printStackTrace()
    }

    private fun onForgotPasswordSuccess(forgotPasswordResponse: ForgotPasswordResponse) {
        Log.e(VarificationActivity.TAG, "response forgotPasswordResponse= " +forgotPasswordResponse.error+ ": :, " + forgotPasswordResponse.message)
        progressDialog.hideProgress()
        showShortToast(this, forgotPasswordResponse.message)
    }


    fun focusChange(view: View) {
        // Example: with three digits entered, getOtp().length - 1 is 2. Boxes tagged 0 or 1 send
        // focus to box 3 and force the keyboard open. Boxes tagged 2 or 3 keep focus.
        if ((view as EditText).tag.toString().toInt() < getOtp().length - 1) {
            setFocus()
            val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInputFromWindow(view.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
        }
    }

    fun setFocus() {
        // The child index equals the number of characters entered. For example, two digits select
        // child 2, the third box. With all four filled, getChildAt returns null, so the last box
        // takes focus.
        val child = ll_otpview.getChildAt(getOtp().length)
        if (child == null) ll_otpview.getChildAt(ll_otpview.childCount - 1)!!.requestFocus() else child.requestFocus()
    }

    fun getOtp(): String {
        val otp = StringBuilder()
        // Every child must be an EditText or the cast throws. Empty boxes add nothing, so gaps
        // collapse: "1", "", "3", "4" gives "134".
        for (i in 0 until ll_otpview.childCount) {
            val child = ll_otpview.getChildAt(i) as EditText
            otp.append(child.text.toString())

        }
        return otp.toString()
    }

    // Requires a second back press within two seconds to leave the screen
    override fun onBackPressed() {
        // Example: a warning press at 10000 ms sets backPressedTime. A second press at 11500 ms
        // passes because 12000 > 11500, so the screen closes. A press at 12500 ms only warns again
        // and resets the time.
        if (backPressedTime + 2000 > System.currentTimeMillis()) {
            super.onBackPressed()
        } else {
            showShortToast(this,"Tap back button in order to exit");
            backPressedTime = System.currentTimeMillis();
        }
    }
}
