/*
 * Collects a name, an email and a message, checks them in that order, and sends them with the
 * stored access token to the help-center API. The request runs on an IO thread and its result
 * comes back on the main thread. On success the server's message is shown as a toast and the
 * screen closes. On failure the progress dialog is hidden and the error goes to ErrorUtil, which
 * shows it against the parent layout.
 */
package com.app.blessapp.activity

import android.os.Bundle
import android.util.Log
import android.view.View

import com.app.blessapp.R
import com.app.blessapp.customview.CustomProgress
import com.app.blessapp.model.response.HelpCenterResponse
import com.app.blessapp.utils.ErrorUtil
import com.app.blessapp.utils.KeyboardUtils
import com.app.blessapp.utils.NetworkUtils
import com.app.blessapp.utils.SharedPreferenceUtil
import com.app.blessapp.utils.getString
import com.app.blessapp.utils.isValidEmail
import com.app.blessapp.utils.setAsBackButton
import com.app.blessapp.utils.showShortToast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_help_center.*

class HelpCenterActivity : BaseActivity() {

    /***********************************start*******************************/
    //Variables here
    companion object {
        val TAG = HelpCenterActivity::class.java.simpleName
    }
    var helpCenterDisposable: Disposable? = null
    // Created on first use, so no dialog object exists until a submit actually starts a request.
    private val progressDialog: CustomProgress by lazy { CustomProgress(this) }

    /*****************************start******************************/
    //Interface function here
    override fun initControl() {
        // Each tap re-validates the whole form, so every attempt gets the same checks.
        helBtnSubmit.setOnClickListener(View.OnClickListener {
            helpCenter()
        })
        imgBack.setAsBackButton()
    }

    /*****************************start******************************/
    //Override Function here
    override fun init(savedInstanceState: Bundle?) {
    }

    /*************************Create function start***********************************/
    //Create your functions here
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help_center)
        initControl()
    }

    //submits the help request
    private fun helpCenter() {
        KeyboardUtils.hideKeyboard(this@HelpCenterActivity)
        // The && short-circuits, so the network check runs only once all three fields pass; if
        // either check fails, nothing is sent and no progress dialog appears.
        if (isValidInput() && NetworkUtils.isInternetAvailable(this@HelpCenterActivity)) {
            progressDialog.showProgress()
            // The token is read on each submit rather than cached, so the latest stored value is
            // sent.
            var authToken: String = SharedPreferenceUtil.getInstance(this@HelpCenterActivity).access_token
            val name = etName.getString()
            val email = etEmail.getString()
            val post = etPost.getString()
            // The subscription is kept in helpCenterDisposable so it can be reached after the call
            // starts.
            helpCenterDisposable = apiInterface.helpCenter(authToken, name, email,post)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            this::onHelpSaveSuccess,
                            this::onHelpSaveError
                    )
        }

    }

    /*************************Api calling here***********************************/

    private fun onHelpSaveSuccess(helpCenterResponse: HelpCenterResponse) {
        // Shows the text the server returned, whatever the error flag says, and then closes the
        // screen.
        showShortToast(this@HelpCenterActivity, helpCenterResponse.message)
        finish()
        Log.e(TAG, "response verifyOtpResponse= " + helpCenterResponse.error + ": :, " + helpCenterResponse.message)

    }

    private fun onHelpSaveError(throwable: Throwable) {
        progressDialog.hideProgress()
        ErrorUtil.handlerGeneralError(this@HelpCenterActivity, ll_parent, throwable)
        Log.e(TAG, "Error:" + throwable.message)
        throwable.printStackTrace()
    }

    /*************************Create all validation here***********************************/
    fun isValidInput(): Boolean {
        // isBlank treats whitespace as empty, so a name of "   " fails here just like "".
        if (etName.text!!.isBlank()) {
            etName.requestFocus()
            showShortToast(this, getString(R.string.error_empty_name))
            return false
        }
        // The email is checked by the isValidEmail extension on its plain String form, so an empty
        // field fails here too.
        if (!etEmail.text.toString().isValidEmail()) {
            etEmail.requestFocus()
            showShortToast(this, getString(R.string.error_email))
            return false
        }
        // The message field gets the same blank check as the name; for example, "\n" is rejected.
        if (etPost.text.isBlank()) {
            etPost.requestFocus()
            showShortToast(this, getString(R.string.error_message_name))
            return false
        }
        return true
    }

}
