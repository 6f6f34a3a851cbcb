/*
 * Lets the user set a new password: the new and confirm fields are checked, then the new password
 * is sent together with the access token and user id that came in the launching intent. A
 * successful reply clears the task and opens the login screen, while a failure hides the progress
 * dialog and passes the error to the shared error handler. Every password field starts masked, and
 * onTouch switches masking on or off when its right-hand icon is tapped.
 */
package com.app.blessapp.activity

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.Toast

import com.app.blessapp.R
import com.app.blessapp.customview.CustomProgress
import com.app.blessapp.databinding.ActivityResetPasswordBinding
import com.app.blessapp.model.response.ResetPasswordResponse
import com.app.blessapp.utils.AsteriskPasswordTransformationMethod
import com.app.blessapp.utils.ErrorUtil
import com.app.blessapp.utils.KeyboardUtils
import com.app.blessapp.utils.NetworkUtils
import com.app.blessapp.utils.disableSpace
import com.app.blessapp.utils.getString
import com.app.blessapp.utils.isValidPassword
import com.app.blessapp.utils.setAsBackButton
import com.app.blessapp.utils.setRightDrawable
import com.app.blessapp.utils.showShortToast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_reset_password.*

class ResetPasswordActivity : BaseActivity(), View.OnClickListener, View.OnTouchListener {
    // Lazy, so the dialog is built only on first use, after the activity exists.
    private val progressDialog: CustomProgress by lazy { CustomProgress(this) }

    // Holds the latest request and is overwritten on each valid save tap.
    private var resetPasswordDisposable: Disposable? = null
    private var binding: ActivityResetPasswordBinding? = null
    companion object {
        var TAG: String? = ResetPasswordActivity::class.simpleName
    }

    override fun init(savedInstanceState: Bundle?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_password)
        init(savedInstanceState)
        initControl()
    }

    override fun initControl() {
            // The fields start masked, and onTouch reads a non-null transformation method as
            // "masked".
            etOldPassword.transformationMethod = AsteriskPasswordTransformationMethod()
            etNewPassword.transformationMethod = AsteriskPasswordTransformationMethod()
            etConfirmPasswordReset.transformationMethod = AsteriskPasswordTransformationMethod()

        etNewPassword.disableSpace()
        etOldPassword.disableSpace()
        etConfirmPasswordReset.disableSpace()

        btnSave.setOnClickListener(this)
        imgBack.setAsBackButton()
        etOldPassword.setOnTouchListener(this)
        etNewPassword.setOnTouchListener(this)
        etConfirmPasswordReset.setOnTouchListener(this)
    }

    override fun onClick(v: View) {
        if(v.id == R.id.btnSave){
            KeyboardUtils.hideKeyboard(this)
            // Because && short-circuits, the network check runs only once the input is valid.
            if (isValidInput() && NetworkUtils.isInternetAvailable(this)) {
                progressDialog.showProgress()
                var accessToken = intent.getStringExtra("accessToken")
                // The launching intent must supply the "accessToken" and "user_id" extras. Only
                // the new password text is sent.
                resetPasswordDisposable = apiInterface.resetPassword(accessToken, intent.getStringExtra("user_id"), etNewPassword.getString())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ response: ResetPasswordResponse? ->
                            onResetPasswordSuccess(response!!)
                        }, { throwable: Throwable? ->
                            onResetPasswordError(throwable!!)
                        })
            }
        }
    }

    private fun onResetPasswordError(throwable: Throwable) {
        progressDialog.hideProgress()
        ErrorUtil.handlerGeneralError(this, ll_parent, throwable)
        Log.e(VarificationActivity.TAG, "" + "Error:" + throwable.message)
        throwable.printStackTrace()
    }

    private fun onResetPasswordSuccess(response: ResetPasswordResponse) {
        Log.e(VarificationActivity.TAG, "" + "response forgotPasswordResponse=" + " " + response.error + ": :" + ", " + response.message)
        progressDialog.hideProgress()
        Toast.makeText(this, "Password changed", Toast.LENGTH_SHORT).show()
        // The flags clear the task, so pressing back from login cannot return to this screen.
        intent = Intent(this, LoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    fun isValidInput(): Boolean {
        // The checks run in a fixed order: blank, then the password rule, then a match with the
        // confirm field. The first failure focuses its field and shows one toast, so each tap
        // reports only one problem.
        if (etNewPassword.text?.isBlank()!!) {
            etNewPassword.requestFocus()
            showShortToast(this,  getString(R.string.error_empty_password))
            return false
        } else if (!etNewPassword.text.toString().isValidPassword()) {
            etNewPassword.requestFocus()
            showShortToast(this, getString(R.string.error_min_password))
            return false
        } else if (!etConfirmPasswordReset.text.toString().contentEquals(etNewPassword.text.toString())) {
            etConfirmPasswordReset.requestFocus()
            showShortToast(this, getString(R.string.error_invalid_confirm_password))
            return false
        }
        return true
    }

    //to show password on eye icon click
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (v?.id == R.id.etOldPassword || v?.id == R.id.etNewPassword || v?.id == R.id.etConfirmPasswordReset) {
            if (event.action == MotionEvent.ACTION_UP) {
                // compoundDrawables[2] is the right drawable. A release counts as an icon tap when
                // rawX is at least the view's right minus the icon width. For example, with right
                // 1000 and an icon 60 wide, rawX must be at least 940.
                if (event.rawX >= v.right - (v as EditText).compoundDrawables[2].bounds.width()) {

                    Log.e(LoginActivity.TAG, "Click")
                    // A null transformation means the text is shown in plain form, so this branch
                    // masks it again and swaps the icon.
                    if (v.transformationMethod == null) {
                        v.transformationMethod = AsteriskPasswordTransformationMethod()
                        v.setRightDrawable(R.mipmap.selection_password)
                    } else {
                        v.transformationMethod = null
                        v.setRightDrawable(R.mipmap.eye_hidden_password)
                    }
                    // Consuming the release keeps the icon tap from being handled as a normal
                    // touch on the text.
                    return true
                }
            }
        }
        // Every other event is left unhandled so that normal editing still works.
        return false
    }
}
