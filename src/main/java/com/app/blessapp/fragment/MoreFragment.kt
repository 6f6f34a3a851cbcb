/*
 * Shows a menu screen whose three rows open the interests editor, open the settings, or start a
 * sign-out. The sign-out path goes from the row click to a confirm dialog, then to `logoutApi`,
 * and on success clears the stored preferences and restarts at `LoginActivity` in a fresh task.
 * `init` does nothing, and `onActivityCreated` only wires the click listeners.
 */
package com.app.blessapp.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.app.blessapp.R
import com.app.blessapp.activity.BaseActivity
import com.app.blessapp.activity.EditMyInterestsActivity
import com.app.blessapp.activity.LoginActivity
import com.app.blessapp.activity.SettingsActivity
import com.app.blessapp.customview.CustomProgress
import com.app.blessapp.model.response.FriendCountRequestResponse
import com.app.blessapp.utils.ErrorUtil
import com.app.blessapp.utils.KeyboardUtils
import com.app.blessapp.utils.NetworkUtils
import com.app.blessapp.utils.SharedPreferenceUtil
import com.app.blessapp.utils.setAsBackButton
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class MoreFragment : BaseFragment(), View.OnClickListener {
    companion object {
        var TAG: String? = MoreFragment::class.simpleName
    }

    /**
     * Set only when a logout request starts, so `onDestroyView` checks `isInitialized` before
     * disposing it.
     */
    private lateinit var logoutDisposable: Disposable
    private val progressDialog: CustomProgress by lazy { CustomProgress(context) }

    override fun init() {
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rl_MyInterests -> {
                startActivity(Intent(context, EditMyInterestsActivity::class.java))
            }
            R.id.rl_Settings -> {
                startActivity(Intent(context, SettingsActivity::class.java))
            }
            R.id.rl_Logout -> {
                openDialogForUserLogout()
            }
        }
    }

    /**
     * Offline, the dialog has already closed and nothing more happens; the user stays signed in.
     */
    private fun logoutApi() {
        KeyboardUtils.hideKeyboard(context)
        if (NetworkUtils
                        .isInternetAvailable(context)
        ) {
            progressDialog.showProgress()
            logoutDisposable = (activity as BaseActivity).apiInterface
                    .logout(SharedPreferenceUtil.getInstance(context).access_token!!)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        onLogoutSuccess(response)
                    }, { throwable ->
                        onLogoutError(throwable)
                    })
        }
    }

    /**
     * On failure the stored preferences are kept, so the session stays as it was and the user can
     * try again.
     */
    private fun onLogoutError(throwable: Throwable) {
        progressDialog.hideProgress()
        ErrorUtil.handlerGeneralError(
                context,
                view!!.findViewById<LinearLayout>(R.id.ll_parent),
                throwable
        )
        Log.e(TAG, "Error:" + throwable.message)
        throwable.printStackTrace()
    }

    /**
     * The contents of the response are not read; any successful answer counts as signed out.
     */
    private fun onLogoutSuccess(
            friendCountRequestResponse: FriendCountRequestResponse
    ) {
        progressDialog.hideProgress()
        // The preferences are wiped before the login screen starts, so it opens with no saved
        // token or name.
        SharedPreferenceUtil.getInstance(context).deletePreferences()
        val intent = Intent(context, LoginActivity::class.java)
        // With `NEW_TASK` and `CLEAR_TASK` together, the activities already in the task are
        // removed, so Back cannot return to signed-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        // `context` is used as the host activity here, because only an `Activity` has `finish()`.
        context.finish()
    }

    override fun initControl() {
        view!!.findViewById<ImageView>(R.id.imgback).setAsBackButton()

        view!!.findViewById<RelativeLayout>(R.id.rl_MyInterests).setOnClickListener(this)
        view!!.findViewById<RelativeLayout>(R.id.rl_Settings).setOnClickListener(this)
        view!!.findViewById<RelativeLayout>(R.id.rl_Logout).setOnClickListener(this)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_more, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initControl()
    }

    /**
     * Builds a custom confirm dialog each time the Logout row is tapped; nothing happens until the
     * user picks Yes or No.
     */
    private fun openDialogForUserLogout() {
        val builder = android.app.AlertDialog.Builder(context)
        val dialogView = layoutInflater.inflate(R.layout.dialog_logout, null)
        builder.setView(dialogView)
        val alertDialog = builder.create()
        val tvYes = dialogView.findViewById<View>(R.id.tvYes) as TextView
        val tvNo = dialogView.findViewById<View>(R.id.tvNo) as TextView
        val tvDialogTitle = dialogView.findViewById<View>(R.id.tvDialogTitle) as TextView

        // The title shows the stored full name of the user, so the prompt names the account being
        // signed out.
        tvDialogTitle.text = SharedPreferenceUtil.getInstance(context).fullName

        tvYes.setOnClickListener {
            // The request runs on its own, apart from the dialog, so the dialog can close at once
            // while the progress dialog takes over.
            logoutApi()
            alertDialog.cancel()

        }
        tvNo.setOnClickListener { alertDialog.cancel() }
        alertDialog.show()

    }

    // An answer that comes after the view is gone has nowhere to show.
    override fun onDestroyView() {
        // If the view is destroyed mid-request, disposing means `onLogoutSuccess` never runs, so
        // the preferences are not cleared and no navigation happens.
        if (::logoutDisposable.isInitialized) logoutDisposable.dispose()
        progressDialog.hideProgress()
        super.onDestroyView()
    }
}
