package com.app.blessapp.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.content.LocalBroadcastManager
import android.view.View
import android.widget.TextView

import com.app.blessapp.R
import com.app.blessapp.chat.ConversationFragment
import com.app.blessapp.constant.Constant
import com.app.blessapp.fragment.HomeFragment
import com.app.blessapp.fragment.MoreFragment
import com.app.blessapp.fragment.PendingRequestFragment
import com.app.blessapp.model.response.NotificationCountResponse
import com.app.blessapp.utils.ErrorUtil
import com.app.blessapp.utils.NetworkUtils
import com.app.blessapp.utils.SharedPreferenceUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_dash_board.*

/**
 * The main screen. HomeFragment (the feed, with its own All/Interest/Popular/Connection bar, search
 * and profile) is the root of frag_container; the other tabs are pushed over it, so Back returns to
 * the feed. The adapters of the hosted fragments cast their context to this class.
 */
class DashBoardActivity : BaseActivity(), View.OnClickListener {

    private var notificationCountDisposable: Disposable? = null

    companion object {
        var TAG: String? = DashBoardActivity::class.simpleName
        // NotificationActivity finishes with RESULT_OK when a connection-request notification is tapped.
        const val NOTIFICATION_REQUEST_CODE = 55
        // PendingRequestAdapter opens a requester's profile from this activity with this code.
        const val PENDING_REQUEST_PROFILE_CODE = 33
        // HomeAdapter opens the comments from this activity with this code.
        const val COMMENTS_REQUEST_CODE = 22
    }

    /**
     * MyFirebaseMessagingService sends "your_action" on every push while this screen is in front.
     */
    private val notificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            showNotificationApi()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dash_board)
        init(savedInstanceState)
        initControl()
    }

    override fun init(savedInstanceState: Bundle?) {
        // A user who reached this screen has a finished profile: SplashActivity opens it next time.
        prefs!!.putData("setProfileCreation", true)
        // After a re-creation the fragment manager restores the fragments itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.frag_container, HomeFragment())
                    .commitAllowingStateLoss()
            // Push type 1 (a connection request) opens this screen with "pendingRequest" = "request".
            if (intent.hasExtra("pendingRequest")) {
                showTab(PendingRequestFragment())
            }
        }
    }

    override fun initControl() {
        tvHome.setOnClickListener(this)
        tvChat.setOnClickListener(this)
        imgCompose.setOnClickListener(this)
        rlNotification.setOnClickListener(this)
        tvMore.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tvHome -> showTab(null)
            R.id.tvChat -> showTab(ConversationFragment.newInstance())
            R.id.imgCompose -> openComposeDialog()
            R.id.rlNotification -> startActivityForResult(Intent(this, NotificationActivity::class.java), NOTIFICATION_REQUEST_CODE)
            R.id.tvMore -> showTab(MoreFragment())
        }
    }

    /**
     * Pops back to the feed, then pushes the given fragment over it (null leaves the feed shown).
     */
    private fun showTab(fragment: Fragment?) {
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        if (fragment != null) {
            supportFragmentManager.beginTransaction().replace(R.id.frag_container, fragment).addToBackStack(null)
                    .commitAllowingStateLoss()
        }
    }

    /**
     * Asks whether the new post is public or anonymous; ComposePostActivity reads "isAnonymous".
     */
    private fun openComposeDialog() {
        val dialogView = layoutInflater.inflate(R.layout.dialog_compose, null)
        val alertDialog = AlertDialog.Builder(this).setView(dialogView).create()
        dialogView.findViewById<TextView>(R.id.tvPublicPost).setOnClickListener {
            alertDialog.dismiss()
            startActivity(Intent(this, ComposePostActivity::class.java).putExtra("isAnonymous", false))
        }
        dialogView.findViewById<TextView>(R.id.tvAnonymousPost).setOnClickListener {
            alertDialog.dismiss()
            startActivity(Intent(this, ComposePostActivity::class.java).putExtra("isAnonymous", true))
        }
        dialogView.findViewById<TextView>(R.id.tvCancel).setOnClickListener { alertDialog.cancel() }
        alertDialog.show()
    }

    /**
     * Fetches the unread notification count and shows it on the notifications tab (hidden at 0).
     * Offline nothing is requested.
     */
    fun showNotificationApi() {
        if (NetworkUtils.isInternetAvailable(this)) {
            notificationCountDisposable = apiInterface.showNotificationCount(SharedPreferenceUtil.getInstance(this).access_token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onNotificationCountSuccess, this::onNotificationCountError)
        }
    }

    private fun onNotificationCountSuccess(response: NotificationCountResponse) {
        val count = response.data.notificationCount.toIntOrNull() ?: 0
        tvNotificationCount.text = "" + count
        tvNotificationCount.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    private fun onNotificationCountError(throwable: Throwable) {
        ErrorUtil.handlerGeneralError(this, ll_parent, throwable)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            NOTIFICATION_REQUEST_CODE -> if (resultCode == Activity.RESULT_OK) showTab(PendingRequestFragment())
            // These screens are started from this activity by the adapters, so the shown fragment
            // only hears of them here; it reloads if its prefs flag asks for it.
            PENDING_REQUEST_PROFILE_CODE, COMMENTS_REQUEST_CODE -> {
                supportFragmentManager.findFragmentById(R.id.frag_container)?.onActivityResult(requestCode, resultCode, data)
                showNotificationApi()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Constant.NOTIFICATION_COUNT = "DashBoardActivity"
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver, IntentFilter("your_action"))
        showNotificationApi()
    }

    override fun onPause() {
        super.onPause()
        Constant.NOTIFICATION_COUNT = ""
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver)
    }

    override fun onDestroy() {
        notificationCountDisposable?.dispose()
        super.onDestroy()
    }
}
