/*
 * Builds the settings screen, where each of nine rows opens another screen except the
 * remove-account row, which asks for confirmation in a dialog. Confirming sends a remove-account
 * request on an I/O thread under a progress dialog, and the result comes back on the main thread.
 * On success it shows the server's message, deletes the stored preferences and restarts at the
 * login screen in a fresh task. On failure it hides the progress and hands the error to ErrorUtil.
 */
package com.app.blessapp.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.app.blessapp.R
import com.app.blessapp.customview.CustomProgress
import com.app.blessapp.model.response.TermAndConditionResponse
import com.app.blessapp.utils.ErrorUtil
import com.app.blessapp.utils.NetworkUtils
import com.app.blessapp.utils.SharedPreferenceUtil
import com.app.blessapp.utils.setAsBackButton
import com.app.blessapp.utils.showShortToast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_app_setting.*

class AppSettingActivity : BaseActivity(), View.OnClickListener {
    override fun init(savedInstanceState: Bundle?) {

    }

    // Holds the remove-account request's subscription and is assigned only when a request is
    // actually sent.
    var removeAccountDisposable: Disposable? = null
    private val progressDialog: CustomProgress by lazy {
        CustomProgress(this)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_setting)
        // Listeners are attached only after setContentView, since the synthetic view references
        // need the inflated layout.
        initControl()
    }

    override fun initControl() {
        imgBack.setAsBackButton()
        rl_NotificationSetting.setOnClickListener(this)
        rl_PostActivty.setOnClickListener(this)
        rl_HelpCenter.setOnClickListener(this)
        rl_RateUs.setOnClickListener(this)
        rl_Tc.setOnClickListener(this)
        rl_PrivacyPolicy.setOnClickListener(this)
        rl_AboutUs.setOnClickListener(this)
        rl_InviteFriend.setOnClickListener(this)
        rl_RemoveMyAccount.setOnClickListener(this)
    }

    // Every row registered in initControl has its own branch here, so a new row needs both a
    // listener and a case; any other id is ignored.
    override fun onClick(view: View) {
        when (view.id) {
            R.id.rl_AboutUs -> startActivity(Intent(this, AboutUsActivity::class.java))
            R.id.rl_InviteFriend -> startActivity(Intent(this, InviteAfriendActivity::class.java))
            R.id.rl_NotificationSetting -> startActivity(
                Intent(
                    this,
                    PushNotificationActivity::class.java
                )
            )
            R.id.rl_PrivacyPolicy -> startActivity(Intent(this, PrivacyPolicy::class.java))
            R.id.rl_Tc -> startActivity(Intent(this, TermsPolicyActivity::class.java))
            R.id.rl_PostActivty -> startActivity(
                Intent(
                    this,
                    PostAndActivityActivity::class.java
                )
            )
            R.id.rl_RateUs -> startActivity(Intent(this, RateUsActivity::class.java))
            // This is the only row that does not navigate at once: it waits for the user's answer
            // in the dialog.
            R.id.rl_RemoveMyAccount -> openRemoveDialog()
            R.id.rl_HelpCenter -> startActivity(Intent(this, HelpCenterActivity::class.java))
        }

    }

    fun openLinkToBrowser(socialURL: String) {
        var socialURL = socialURL
        if (!socialURL.startsWith("https://") && !socialURL.startsWith("http://")) {
            socialURL = "http://$socialURL"
        }
        val openURL = Intent(Intent.ACTION_VIEW)
        openURL.data = Uri.parse(socialURL)
        startActivity(openURL)
    }

    private fun openRemoveDialog() {
        val builder = android.app.AlertDialog.Builder(this)
        val inflater = LayoutInflater.from(this)
        // No parent is passed, so the view gets its place only from setView on the builder.
        val dialogView = inflater.inflate(R.layout.dialiog_remove_account, null)
        builder.setView(dialogView)
        val dialog = builder.create()
        val tvNo = dialogView.findViewById<TextView>(R.id.tvNo)
        val tvYes = dialogView.findViewById<TextView>(R.id.tvYes)
        // Yes starts the request and then closes the dialog, and the progress dialog shows that
        // the request is running.
        tvYes.setOnClickListener {
            removeAccountApi()
            dialog.cancel()
        }
        // No only closes the dialog and leaves the account as it is.
        tvNo.setOnClickListener {
            dialog.cancel()
        }
        dialog.show()
    }

    private fun removeAccountApi() {
        // When offline, nothing is sent and nothing is shown, even though the confirmation dialog
        // has already closed.
        if (NetworkUtils.isInternetAvailable(this)) {
            progressDialog.showProgress()
            removeAccountDisposable = apiInterface
                .removeAccount(
                    SharedPreferenceUtil.getInstance(this).access_token
                ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> onRemoveAccountSuccess(response) },
                    { throwable -> onRemoveAccountError(throwable) }
                )
        }
    }

    private fun onRemoveAccountError(throwable: Throwable) {
        progressDialog.hideProgress()
        // The error and the root view ll_parent go to ErrorUtil, and the stored preferences stay
        // as they are.
        ErrorUtil.handlerGeneralError(
            this,
            ll_parent,
            throwable
        )
        throwable.printStackTrace()
    }

    private fun onRemoveAccountSuccess(term: TermAndConditionResponse) {
        progressDialog.hideProgress()
        // Reuses the TermAndConditionResponse type, and only its message is read here.
        this.showShortToast(term.message)
        // Stored preferences are deleted before the login screen starts, so it opens with them
        // already gone.
        SharedPreferenceUtil.getInstance(this).deletePreferences()
        // CLEAR_TASK with NEW_TASK removes every screen of the task, so back cannot return to it.
        startActivity(
            Intent(
                this@AppSettingActivity,
                LoginActivity::class.java
            ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        finish()
    }
}
