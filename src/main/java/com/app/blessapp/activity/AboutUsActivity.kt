/*
 * Shows the about-us text. On creation the screen asks the server for application data through
 * apiInterface on an I/O thread and shows a progress dialog while it waits. Back on the main
 * thread, it either renders the returned HTML content in a WebView or passes the error to
 * ErrorUtil. The subscription is kept in a field so onDestroy can dispose it, and the progress
 * dialog is hidden on every outcome.
 */
package com.app.blessapp.activity

import android.os.Bundle
import android.util.Log
import com.app.blessapp.R
import com.app.blessapp.customview.CustomProgress
import com.app.blessapp.model.response.TermAndConditionResponse
import com.app.blessapp.utils.ErrorUtil
import com.app.blessapp.utils.NetworkUtils
import com.app.blessapp.utils.SharedPreferenceUtil
import com.app.blessapp.utils.setAsBackButton
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_about_us.*

class AboutUsActivity : BaseActivity() {
    override fun initControl() {

    }

    // Set only when a request starts; it stays null if the device was offline, which the safe call
    // in onDestroy allows.
    private var termConditionDisposable: Disposable? = null
    // Built lazily on first use, so it is made with the activity as its context only when needed.
    private val progressDialog: CustomProgress by lazy {
        CustomProgress(this)
    }

    companion object {
        var TAG: String? = AboutUsActivity::class.simpleName
    }

    override fun init(savedInstanceState: Bundle?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us)
        // Views from the synthetic layout import exist only after setContentView, so this must
        // follow it.
        imgBack.setAsBackButton()
        termCondition()
    }

    fun termCondition() {
        // When offline, no request is made, no progress shows and the WebView stays empty.
        if (NetworkUtils.isInternetAvailable(this)) {
            progressDialog.showProgress()
            termConditionDisposable = apiInterface
                .applicationData(
                    SharedPreferenceUtil.getInstance(this).access_token, "2"
                ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> onTermConditionSuccess(response) },
                    { throwable -> onTermConditionError(throwable) }
                )
        }
    }

    // An answer that comes after the screen is gone has nowhere to show.
    override fun onDestroy() {
        termConditionDisposable?.dispose()
        progressDialog.hideProgress()
        super.onDestroy()
    }

    private fun onTermConditionError(throwable: Throwable) {
        progressDialog.hideProgress()
        ErrorUtil.handlerGeneralError(
            this,
            llll,
            throwable
        )
        throwable.printStackTrace()

    }

    fun onTermConditionSuccess(termAndConditionResponse: TermAndConditionResponse) {
        progressDialog.hideProgress()

        Log.e(
            TermsPolicyActivity.TAG,
            "response termAndConditionResponse= " + termAndConditionResponse.error + ": :, " + termAndConditionResponse.message
        )

        // The response must carry content: the !! throws if it is null.
        showHtmlInWebview(termAndConditionResponse.data.content!!)

    }

    private fun showHtmlInWebview(htmlData: String) {
        runOnUiThread {
            Log.e(TermsPolicyActivity.TAG, "data= " + htmlData)

            // The string is loaded as raw HTML with the UTF-8 encoding, not as a URL whose % and #
            // would be read as escapes and a fragment.
            web_view.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null)
        }

    }

}
