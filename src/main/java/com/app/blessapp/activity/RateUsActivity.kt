/*
 * Lets the user pick a star rating and submit it, with the text from etPost, to the rating
 * endpoint. The submit button calls ratingApi, which checks the rating and the network, shows a
 * progress dialog and sends the request on the IO scheduler. The success or error callback runs on
 * the main thread and hides the dialog; success also closes the screen.
 */
package com.app.blessapp.activity

import android.os.Bundle
import android.util.Log
import com.app.blessapp.R
import com.app.blessapp.customview.CustomProgress
import com.app.blessapp.model.response.HelpCenterResponse
import com.app.blessapp.utils.ErrorUtil
import com.app.blessapp.utils.KeyboardUtils
import com.app.blessapp.utils.NetworkUtils
import com.app.blessapp.utils.SharedPreferenceUtil
import com.app.blessapp.utils.getString
import com.app.blessapp.utils.setAsBackButton
import com.app.blessapp.utils.showShortToast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_rate_us.*

class RateUsActivity : BaseActivity() {
    var rateUsDisposale: Disposable? = null

    companion object {
        val TAG = RateUsActivity::class.simpleName
    }

    private val progressDialog: CustomProgress by lazy { CustomProgress(this) }
    override fun init(savedInstanceState: Bundle?) {

    }

    override fun initControl() {

        imgBack.setAsBackButton()
        btnSubmit.setOnClickListener {
            ratingApi()

        }
    }

    private fun ratingApi() {
        KeyboardUtils.hideKeyboard(this)
        // The float rating is truncated toward zero, so 3.5 stars becomes 3 and 0.5 becomes 0,
        // which fails the check below.
        val rating = idRatingBar.rating.toInt()
        // The else branch covers both a rating under 1 and no network, and both show the same
        // toast.
        if (rating >= 1 && NetworkUtils.isInternetAvailable(this@RateUsActivity)) {
            // The dialog is shown here and hidden in both callbacks, so each finished request ends
            // with it dismissed.
            progressDialog.showProgress()
            rateUsDisposale = apiInterface.rating(
                SharedPreferenceUtil.getInstance(this@RateUsActivity).access_token,
                idRatingBar.rating.toInt(),
                etPost.getString()
            )

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> onRatingSuccess(response) },
                    { throwable -> onRatingError(throwable) }
                )

        } else {
            showShortToast(this, "Rating is required")

        }
    }

    private fun onRatingError(throwable: Throwable) {
        progressDialog.hideProgress()
        ErrorUtil.handlerGeneralError(this, ll_parent, throwable)
        throwable.printStackTrace()
    }

    // Shows the server message, then calls finish; the log line still runs because finish only
    // schedules the close.
    private fun onRatingSuccess(helpCenterResponse: HelpCenterResponse) {
        progressDialog.hideProgress()
        showShortToast(this, helpCenterResponse.message)
        finish()
        Log.e(TAG, "response helpCenterResponse= " + helpCenterResponse.error + ": :, " + helpCenterResponse.message)

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rate_us)
        initControl()
    }
}
