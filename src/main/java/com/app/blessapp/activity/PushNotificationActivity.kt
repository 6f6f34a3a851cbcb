/*
 * Shows six notification toggles set from stored preference flags and sends their states to the
 * server when the user leaves the screen. initControl sets each switch from its
 * SharedPreferenceUtil value, and toggling a switch sends nothing right away. Leaving the screen,
 * by the back key or the back image, calls notificationApi. It posts all six states on the IO
 * scheduler and, on success, stores the returned user data through saveUserBeanResponse.
 */
package com.app.blessapp.activity

import android.os.Bundle
import com.app.blessapp.R
import com.app.blessapp.customview.CustomProgress
import com.app.blessapp.model.response.LoginResponse
import com.app.blessapp.utils.ErrorUtil
import com.app.blessapp.utils.NetworkUtils
import com.app.blessapp.utils.SharedPreferenceUtil
import com.app.blessapp.utils.toInt
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_push_notification.*

class PushNotificationActivity : BaseActivity() {
    private var notificationDisposable: Disposable? = null
    private val progressDialog: CustomProgress by lazy { CustomProgress(this) }
    // Starts the settings request before the default back handling runs, without waiting for it,
    // so its callbacks arrive after the activity has begun to finish.
    override fun onBackPressed() {
        notificationApi()
        super.onBackPressed()
    }

    companion object {
        var TAG = PushNotificationActivity::class.simpleName
    }

    override fun init(savedInstanceState: Bundle?) {

    }

    // Only a stored value of exactly 1 checks a switch; any other value leaves it unchecked, so
    // the screen mirrors the last saved flags.
    override fun initControl() {

        if (SharedPreferenceUtil.getInstance(this@PushNotificationActivity).new_conn_req_sound == 1) {
            switchConnection.isChecked = true
        } else {
            switchConnection.isChecked = false
        }
        if (SharedPreferenceUtil.getInstance(this@PushNotificationActivity).new_message_req_sound == 1) {
            switchNewMessageRequest.isChecked = true
        } else {
            switchNewMessageRequest.isChecked = false
        }
        if (SharedPreferenceUtil.getInstance(this@PushNotificationActivity).new_message_sound == 1) {
            switchNewMessage.isChecked = true
        } else {
            switchNewMessage.isChecked = false
        }
        if (SharedPreferenceUtil.getInstance(this@PushNotificationActivity).share_sound == 1) {
            switchShare.isChecked = true
        } else {
            switchShare.isChecked = false
        }
        if (SharedPreferenceUtil.getInstance(this@PushNotificationActivity).notification_status == 1) {
            switchStatus.isChecked = true
        } else {
            switchStatus.isChecked = false
        }
        if (SharedPreferenceUtil.getInstance(this@PushNotificationActivity).comment_sound == 1) {
            switchComment.isChecked = true
        } else {
            switchComment.isChecked = false
        }
        // The back image goes through onBackPressed, so it also sends the settings.
        imgBack.setOnClickListener {
            onBackPressed()
        }
        // These listeners have empty bodies; switch states are only read when notificationApi
        // builds the request.
        switchComment.setOnCheckedChangeListener { buttonView, isChecked ->
        }
        switchStatus.setOnCheckedChangeListener { buttonView, isChecked ->
        }
        switchShare.setOnCheckedChangeListener { buttonView, isChecked ->
        }
        switchNewMessage.setOnCheckedChangeListener { buttonView, isChecked ->
        }
        switchNewMessageRequest.setOnCheckedChangeListener { buttonView, isChecked ->
        }
        switchConnection.setOnCheckedChangeListener { buttonView, isChecked ->
        }
    }


    // init is empty here, so initControl is called directly after setContentView, because the
    // synthetic view references need the layout set first.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_push_notification)
        initControl()
    }

    // Without network nothing is sent and no message is shown, so changes made on this screen are
    // not sent. The arguments are positional: the token, then status, share, comment, new message,
    // new message request and connection. Each checked switch passes isChecked.toInt and each
    // unchecked one passes 0.
    private fun notificationApi() {
        if (NetworkUtils.isInternetAvailable(this@PushNotificationActivity)) {

            notificationDisposable = apiInterface.notificationApi(
                SharedPreferenceUtil.getInstance(this@PushNotificationActivity).access_token,
                if (switchStatus.isChecked)
                    switchStatus.isChecked.toInt
                else
                    0,
                if (switchShare.isChecked)
                    switchShare.isChecked.toInt
                else
                    0,
                if (switchComment.isChecked)
                    switchComment.isChecked.toInt
                else
                    0,
                if (switchNewMessage.isChecked)
                    switchNewMessage.isChecked.toInt
                else
                    0,
                if (switchNewMessageRequest.isChecked)
                    switchNewMessageRequest.isChecked.toInt
                else
                    0,
                if (switchConnection.isChecked)
                    switchConnection.isChecked.toInt
                else
                    0,


                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> onNotificationSettingSuccess(response) },
                    { throwable -> onNotificationSettingError(throwable) }
                )

        }


    }

    // Reports the failure through ErrorUtil against the ll_parent root view and prints the stack
    // trace; the switches keep their current states.
    private fun onNotificationSettingError(throwable: Throwable) {
        ErrorUtil.handlerGeneralError(this, ll_parent, throwable)
        throwable.printStackTrace()
    }

    // Saves the response data as the stored user bean through saveUserBeanResponse.
    private fun onNotificationSettingSuccess(loginResponse: LoginResponse) {
        SharedPreferenceUtil.getInstance(this@PushNotificationActivity)
            .saveUserBeanResponse(loginResponse.data)

    }
}
