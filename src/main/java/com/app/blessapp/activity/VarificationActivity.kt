/*
 * Asks the server to start a password reset for an email address and, when it answers without an
 * error, opens OTP entry for that address. The intent extra "type" only changes the title and, for
 * "2", hides the back arrow; the request is the same either way. A tap on submit hides the
 * keyboard, then checks the email and the network. It then shows progress and sends the request on
 * an IO thread, and the answer is handled on the main thread.
 */
package com.app.blessapp.activity

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.util.Log
import android.view.View
import com.app.blessapp.R
import com.app.blessapp.customview.CustomProgress
import com.app.blessapp.databinding.ActivityVarificationBinding
import com.app.blessapp.model.response.ForgotPasswordResponse
import com.app.blessapp.utils.ErrorUtil
import com.app.blessapp.utils.KeyboardUtils
import com.app.blessapp.utils.NetworkUtils
import com.app.blessapp.utils.SnackbarUtils
import com.app.blessapp.utils.getString
import com.app.blessapp.utils.isValidEmail
import com.app.blessapp.utils.showShortToast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_varification.*

class VarificationActivity : BaseActivity(), View.OnClickListener {

    companion object {
        var TAG = VarificationActivity::class.simpleName
    }

    private lateinit var binding: ActivityVarificationBinding
    private var forgetPasswordDisposable: Disposable? = null
    private val progressDialog: CustomProgress by lazy { CustomProgress(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_varification)
        init(savedInstanceState)
        initControl()
    }

    override fun init(savedInstanceState: Bundle?) {

    }

    override fun initControl() {
        // Setup lives here, since init is empty; a missing type, or one other than "1" or "2",
        // leaves the layout title and back arrow as they are.
        val from = intent.getStringExtra("type")
        from?.let {
            Log.e(TAG, "from= " + from)
            when (from) {
                "1" -> {
                    tvTitle.text = "Forgot Password"
                }
                "2"->{
                    tvTitle.text = "Verification"
                    // With the arrow hidden, only the system back button leaves this screen.
                    imgBack.visibility = View.GONE
                }
            }
        }

        btnSubmit.setOnClickListener(this)
        imgBack.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnSubmit -> {
                KeyboardUtils.hideKeyboard(this)
                // isValidInput runs first, so an invalid email shows its toast and the network is
                // never checked; when offline, nothing is sent and no message is shown.
                if (isValidInput() && NetworkUtils.isInternetAvailable(this)) {
                    progressDialog.showProgress()
                    forgetPasswordDisposable =
                        apiInterface.forgetPassword(etEmail.getString())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                { response -> onForgotPasswordSuccess(response) },
                                { error -> onForgotPasswordError(error) }
                            )
                }
            }
            R.id.imgBack -> {
                finish()
            }
        }
    }

    private fun onForgotPasswordError(throwable: Throwable) {
        // The dialog is hidden first so it does not stay over the error that follows.
        progressDialog.hideProgress()
        ErrorUtil.handlerGeneralError(this, ll_parent, throwable)
        Log.e(TAG, "Error:" + throwable.message)
        throwable.printStackTrace()
    }

    private fun onForgotPasswordSuccess(forgotPasswordResponse: ForgotPasswordResponse) {
        Log.e(
            TAG,
            "response forgotPasswordResponse= " + forgotPasswordResponse.error + ": :, "
                    + forgotPasswordResponse.message
        )
        progressDialog.hideProgress()
        // An answer that carries an error sent no code: its error is shown and this screen stays.
        if (!forgotPasswordResponse.error.isNullOrEmpty()) {
            SnackbarUtils.displaySnackbar(ll_parent, forgotPasswordResponse.error)
            return
        }
        // This replaces the activity's own intent, so getIntent afterwards returns the OTP intent
        // rather than the one that launched this screen.
        intent = Intent(this, EnterOtpActivity::class.java)
        // The email is read again from the field at this moment rather than kept from when it was
        // submitted.
        intent.putExtra("user_id", etEmail.getString())
        // "1" is passed whatever type this screen itself was opened with.
        intent.putExtra("type", "1")
        // Any other answer opens OTP entry, and this screen stays on the back stack.
        startActivity(intent)
    }

    fun isValidInput(): Boolean {
        // Blank covers both empty and whitespace-only input; the format check runs only if this
        // passes, so each failure focuses the field and shows exactly one toast.
        if (etEmail.text!!.isBlank()) {
            etEmail.requestFocus()
            showShortToast(this, getString(R.string.error_empty_email))
            return false
        } else if (!etEmail.text.toString().isValidEmail()) {
            etEmail.requestFocus()
            showShortToast(this, getString(R.string.error_invalid_email))
            return false
        }
        return true
    }
}
