/*
 * Lets the user change their password from three fields: old, new and confirm. initControl sets up
 * the save button, masking, space blocking and a touch listener on each field. Tapping save runs
 * isValidInput, then changePasswordApi sends the old and confirmed passwords with the stored
 * access token on an IO thread and handles the result on the main thread. Success hides the
 * progress dialog, shows a toast and opens SettingsActivity. Failure hides the dialog and passes
 * the error to ErrorUtil.
 */
package com.app.blessapp.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

import com.app.blessapp.R
import com.app.blessapp.customview.CustomProgress
import com.app.blessapp.model.response.VerifyOtpResponse
import com.app.blessapp.utils.AsteriskPasswordTransformationMethod
import com.app.blessapp.utils.ErrorUtil
import com.app.blessapp.utils.KeyboardUtils
import com.app.blessapp.utils.SharedPreferenceUtil
import com.app.blessapp.utils.disableSpace
import com.app.blessapp.utils.isValidPassword
import com.app.blessapp.utils.setAsBackButton
import com.app.blessapp.utils.setRightDrawable
import com.app.blessapp.utils.showShortToast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_change_password.*

class ChangePasswordActivity : BaseActivity(), View.OnClickListener, View.OnTouchListener {

    companion object {
        var TAG: String? = ChangePasswordActivity::class.simpleName
    }

    // Reassigned on each save request that passes the match check.
    private var changePasswordDisposable: Disposable? = null
    // Lazy, so the dialog is built on first use, after the activity exists.
    private val progressDialog by lazy { CustomProgress(this) }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnSave -> {
                if (isValidInput()) {
                    changePasswordApi()
                }
            }
        }
    }

    private fun changePasswordApi() {
        KeyboardUtils.hideKeyboard(this)
        // This is the same match that isValidInput checks last; when it is false nothing is sent
        // and no progress dialog appears.
        if (etNewPassword.text.toString() == etConfirmPasswordReset.text.toString()) {
            progressDialog.showProgress()
            // The confirm field's text is sent as the new password, and the check above makes it
            // equal to the new field.
            changePasswordDisposable = apiInterface.changePassword(SharedPreferenceUtil.getInstance(this).access_token, etOldPassword.text.toString(), etConfirmPasswordReset.text.toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { response ->
                                onChangePasswordSuccess(response)
                            },
                            { error ->
                                onChangePasswordError(error)
                            }
                    )
        }
    }

    // Checks run in order and stop at the first failure, which focuses that field and shows its
    // message. For example, a blank old password with an invalid new one reports only the old
    // password.
    fun isValidInput(): Boolean {
        return when {
            // isBlank also rejects whitespace-only input. The old password is otherwise not
            // checked against isValidPassword.
            etOldPassword.text!!.isBlank() -> {
                etOldPassword.requestFocus()
                showShortToast(this, getString(R.string.error_empty_password_old))
                return false
            }

            !etNewPassword.text.toString().isValidPassword() -> {
                etNewPassword.requestFocus()
                showShortToast(this, getString(R.string.error_min_password))
                return false
            }

            !etConfirmPasswordReset.text.toString().contentEquals(etNewPassword.text.toString()) -> {
                etConfirmPasswordReset.requestFocus()
                showShortToast(this, getString(R.string.error_invalid_confirm_password))
                return false
            }

            else -> true
        }
    }


    // The dialog is hidden first so it never stays on screen after a failed request.
    private fun onChangePasswordError(throwable: Throwable) {
        progressDialog.hideProgress()
        Log.e(TAG, "Error:${throwable.message}")
        throwable.printStackTrace()
        ErrorUtil.handlerGeneralError(this, ll_parent, throwable)
    }


    private fun onChangePasswordSuccess(verifyOtpResponse: VerifyOtpResponse) {
        progressDialog.hideProgress()
        Log.e(TAG, "response login= ${verifyOtpResponse.error}: ${verifyOtpResponse.data.toString()}:, ${verifyOtpResponse.message}")
        showShortToast(this, "Password Successfully Changed")
        // This activity is not finished here, so it stays on the back stack behind Settings.
        startActivity(Intent(this, SettingsActivity::class.java))
    }


    override fun init(savedInstanceState: Bundle?) {

    }

    // Every field starts masked, and onTouch treats a non-null transformation method as the hidden
    // state.
    override fun initControl() {
        imgBack.setAsBackButton()
        btnSave.setOnClickListener(this)
        etOldPassword.transformationMethod = AsteriskPasswordTransformationMethod()
        etNewPassword.transformationMethod = AsteriskPasswordTransformationMethod()
        etConfirmPasswordReset.transformationMethod = AsteriskPasswordTransformationMethod()
        etNewPassword.disableSpace()
        etOldPassword.disableSpace()
        etConfirmPasswordReset.disableSpace()
        etOldPassword.setOnTouchListener(this)
        etNewPassword.setOnTouchListener(this)
        etConfirmPasswordReset.setOnTouchListener(this)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_password)

        // init is not called from here; only initControl runs.
        initControl()
    }

    // Toggles password visibility when the right-hand drawable of a password field is tapped
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if ((v?.id == R.id.etOldPassword || v?.id == R.id.etNewPassword || v?.id == R.id.etConfirmPasswordReset) && event.action == MotionEvent.ACTION_UP) {
            // compoundDrawables is ordered left, top, right, bottom, so index 2 is the right
            // drawable.
            val drawableRight = 2
            // A tap counts as on the icon when rawX is within the icon's width of the view's right
            // edge. For example, with right = 1000 and a 60px icon, rawX must be at least 940.
            if (event.rawX >= v.right - (v as EditText).compoundDrawables[drawableRight].bounds.width()) {
                // A null method means the text is shown plainly, so it is masked again; otherwise
                // it is unmasked. The icon is swapped to match in both cases.
                if (v.transformationMethod == null) {
                    v.transformationMethod = AsteriskPasswordTransformationMethod()
                    v.setRightDrawable(R.mipmap.selection_password)
                } else {
                    v.transformationMethod = null
                    v.setRightDrawable(R.mipmap.eye_hidden_password)
                }
                // Consuming the up event stops the icon tap from being handled as a normal tap on
                // the field.
                return true
            }
        }
        // Other touches return false, so the field still handles focus and cursor placement
        // itself.
        return false
    }
}
