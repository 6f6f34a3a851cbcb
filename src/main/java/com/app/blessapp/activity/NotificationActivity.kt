/*
 * Fetches the notification list for the stored access token when the screen opens and again on
 * every restart. A progress dialog shows while the request runs. The result comes back on the main
 * thread, where it either fills rvNotification with a NotificationAdapter or shows the empty-state
 * text. The request is disposed and the adapter released when the screen is destroyed. Back sends
 * the user to DashBoardActivity.
 */
package com.app.blessapp.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import com.app.blessapp.R
import com.app.blessapp.adapter.NotificationAdapter
import com.app.blessapp.customview.CustomProgress
import com.app.blessapp.model.bean.UserBean
import com.app.blessapp.model.response.NotificationResponse
import com.app.blessapp.utils.ErrorUtil
import com.app.blessapp.utils.KeyboardUtils
import com.app.blessapp.utils.NetworkUtils
import com.app.blessapp.utils.SharedPreferenceUtil
import com.app.blessapp.utils.setAsBackButton

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_notification.*

class NotificationActivity : BaseActivity(){
    /*****************************start******************************/
    //Variables here
    private var notificationDisposable: Disposable? = null
    private val progressDialog: CustomProgress by lazy { CustomProgress(this) }
    private var notificationList = ArrayList<UserBean>()


    /*****************************start******************************/
    //Override Function here
    override fun init(savedInstanceState: Bundle?) {
    }

    /*****************************start******************************/
    //Interface function here
    override fun initControl() {

    }
    /*************************Create function start***********************************/
    //Create your functions here
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification)
        imgBack.setAsBackButton()
        showNotificationApi()
    }

    //apicall for notifications
    fun showNotificationApi() {
        // Clears any open keyboard before the progress dialog covers the screen.
        KeyboardUtils.hideKeyboard(this)
        // When offline, nothing is requested and the views keep whatever the last load showed.
        if (NetworkUtils.isInternetAvailable(this)) {
            progressDialog.showProgress()
            var authToken: String = SharedPreferenceUtil.getInstance(this@NotificationActivity).access_token
            // The subscription is held in notificationDisposable so onDestroy can cancel it.
            notificationDisposable = apiInterface.showNotification(authToken)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            this::onNotificationSuccess,
                            this::onNotificationError
                    )
        }
    }

    /*************************Api calling start***********************************/
    private fun onNotificationError(throwable: Throwable) {
        progressDialog.hideProgress()
        ErrorUtil.handlerGeneralError(this@NotificationActivity, ll_parent, throwable)
        throwable.printStackTrace()
    }

    private fun onNotificationSuccess(notificationResponse: NotificationResponse) {
        progressDialog.hideProgress()
        Log.e("tester", notificationResponse.data.toString() + "")

        // Any non-empty list shows the recycler; with 0 items the recycler is hidden and
        // tv_empty_text is shown instead.
        if (notificationResponse.data.size >= 1) {
            rvNotification.visibility = View.VISIBLE
            tv_empty_text.visibility = View.GONE
            // Each successful load builds a new adapter over the returned data, replacing the one
            // set before.
            rvNotification.adapter = NotificationAdapter(this@NotificationActivity, notificationResponse.data)
        } else {
            rvNotification.visibility = View.GONE
            tv_empty_text.visibility = View.VISIBLE

        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        showNotificationApi()
        // Opens DashBoardActivity with its NOTIFICATION_REQUEST_CODE, then finishes this screen.
        val intent = Intent(this@NotificationActivity, DashBoardActivity::class.java)
        startActivityForResult(intent, DashBoardActivity.NOTIFICATION_REQUEST_CODE)
        finish()
    }
    // Requests still running when the screen goes have nowhere to show their answers.
    override fun onDestroy() {
        notificationDisposable?.dispose()
        progressDialog.hideProgress()
        (rvNotification.adapter as? NotificationAdapter)?.release()
        super.onDestroy()
    }

    override fun onRestart() {
        super.onRestart()
        // Runs when the activity comes back from being stopped, so returning to this screen
        // reloads the list.
        showNotificationApi()
    }
}
