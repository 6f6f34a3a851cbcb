package com.app.blessapp.activity

import android.os.Bundle
import android.util.Log
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout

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

/**
 * Shows HTML content, fetched from applicationData with type "3", in a WebView.
 */
class PrivacyPolicy : BaseActivity() {

    companion object {
        var TAG: String? = PrivacyPolicy::class.simpleName


    }

    private var termConditionDisposable: Disposable? = null
    private val progressDialog by  lazy {CustomProgress(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_policy)
        // The back button is wired before the request starts, so it works while the content loads.
        initControl()
        termCondition()
    }

    override fun init(savedInstanceState: Bundle?) {
    }

    /**
     * Method is used for getting the intent of the activity, bindView object
     * and for widget initialization
     */
    override fun initControl() {
        findViewById<ImageView>(R.id.imgBack).setAsBackButton()


    }

    fun termCondition() {

        // Without a connection no request is made and the web view stays empty.
        if (NetworkUtils.isInternetAvailable(this)) {
            // Progress dialog show  here
            progressDialog.showProgress()
            termConditionDisposable = apiInterface
                    .applicationData(accessToken = SharedPreferenceUtil.getInstance(this@PrivacyPolicy).access_token, _id = "3")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        onTermConditionSuccess(it)
                    }, {
                        onTermConditionError(it)
                    })
        }
    }

    /**
     * On failure nothing is loaded into the web view, and the error is shown inside llll.
     */
    private fun onTermConditionError(throwable: Throwable) {
        // dismiss the progress dialog here
        progressDialog.hideProgress()
        // now Handle errors here
        ErrorUtil.handlerGeneralError(
                this@PrivacyPolicy,
                findViewById<LinearLayout>(R.id.llll),
                throwable
        )
        throwable.printStackTrace()
    }

    fun onTermConditionSuccess(termAndConditionResponse: TermAndConditionResponse) {
        // dismiss the progress dialog here
        progressDialog.hideProgress()
        Log.e(
                TermsPolicyActivity.TAG,
                "response termAndConditionResponse= " + termAndConditionResponse.error + ": :, " + termAndConditionResponse.message
        )
        // The content must be non-null, because the !! throws otherwise.
        showHtmlInWebview(
                termAndConditionResponse.data.content!!
        )
    }

    // An answer that comes after the screen is gone has nowhere to show.
    override fun onDestroy() {
        termConditionDisposable?.dispose()
        progressDialog.hideProgress()
        super.onDestroy()
    }

    /**
     * observeOn already delivers on the main thread, so runOnUiThread runs the block at once.
     */
    private fun showHtmlInWebview(
            htmlData: String
    ) {

        // Show html data here
        runOnUiThread {
            Log.e(TermsPolicyActivity.TAG, "data= " + htmlData)
            // The HTML string is loaded directly as text, not as a URL whose % and # would be read
            // as escapes and a fragment.
            findViewById<WebView>(R.id.web_view).loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null)

        }
    }
}
