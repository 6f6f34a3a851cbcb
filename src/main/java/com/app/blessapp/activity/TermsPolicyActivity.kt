/*
 * Shows either the terms and conditions or the privacy policy as server-sent HTML in a web view,
 * chosen by the scheme of the launching intent. onCreate runs init, which sets the content id and
 * title and configures the web view, then initControl, then the request. The request goes out on
 * an IO thread, and its answer comes back on the main thread. There the progress dialog is hidden
 * and either the HTML is loaded or the error is shown. The pending request is disposed in
 * onDestroy.
 */
package com.app.blessapp.activity

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import com.app.blessapp.R
import com.app.blessapp.customview.CustomProgress
import com.app.blessapp.databinding.ActivityTermsPolicyBinding
import com.app.blessapp.model.response.TermAndConditionResponse
import com.app.blessapp.utils.ErrorUtil
import com.app.blessapp.utils.NetworkUtils
import com.app.blessapp.utils.SharedPreferenceUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_terms_policy.*

class TermsPolicyActivity : BaseActivity(), View.OnClickListener {

    companion object {
        var TAG = TermsPolicyActivity::class.simpleName
    }

    private lateinit var binding: ActivityTermsPolicyBinding
    private var termConditionDisposable: Disposable?=null
    private val progressDialog: CustomProgress by lazy { CustomProgress(this) }
    // Content id sent to the server: "1" for terms, "3" for privacy policy
    private var termType: String = "1"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_terms_policy)
        init(savedInstanceState)
        initControl()
        // Runs after init, so termType already holds the id chosen from the intent scheme.
        termCondition()
    }

    override fun init(savedInstanceState: Bundle?) {
        // With no scheme, or one other than "terms" or "privacy", termType stays "1" and the title
        // keeps its layout text.
        intent.scheme?.let {
            when (it) {
              "terms"->{
                  termType="1"
                  tvTitle.text = "Terms and Conditions"
                  termCondition()
              }
              "privacy"->{
                  termType="3"
                  tvTitle.text = "Privacy Policy"
                  termCondition()
              }

          }
        }

        // Settings are applied here, before any answer can arrive to be loaded.
        setWebviewSettings()
    }

    override fun initControl() {
        imgBack.setOnClickListener(this)
    }

    fun termCondition() {
        // When offline, nothing is sent and no message is shown, so the web view stays empty.
        if (NetworkUtils.isInternetAvailable(this)) {
            progressDialog.showProgress()
            // The saved access token and termType go to the server; the disposable is kept so
            // onDestroy can cancel it.
            termConditionDisposable = apiInterface.applicationData(SharedPreferenceUtil.getInstance(this).access_token,termType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(

                    {response -> onTermConditionSuccess(response)},
                    {error -> onTermConditionError(error) })
        }
    }
    // An answer that comes after the screen is gone has nowhere to show.
    override fun onDestroy() {
        // The disposable is still null if no request was ever sent because the device was offline.
        termConditionDisposable?.dispose()
        // Also clears the dialog if the request was still pending when the screen closed.
        progressDialog.hideProgress()
        super.onDestroy()
    }

    private fun onTermConditionError(throwable: Throwable)
    {
        progressDialog.hideProgress()
        ErrorUtil.handlerGeneralError(this,ll_parent,throwable)
        throwable.printStackTrace()
    }

    fun onTermConditionSuccess(termAndConditionResponse: TermAndConditionResponse){
        progressDialog.hideProgress()
        Log.e(TAG,"response termAndConditionResponse= "+termAndConditionResponse.error+": :, "+termAndConditionResponse.message)
       showHtmlInWebview(termAndConditionResponse.data.content!!)
    }

    override fun onClick(view:View) {
        when(view.id)
        {
            R.id.imgBack->{
                finish()
            }
        }
    }

    private fun setWebviewSettings()
    {
        web_view.settings.javaScriptEnabled = true
        web_view.settings.loadWithOverviewMode = true
        web_view.settings.builtInZoomControls = true
        web_view.settings.allowFileAccess = true
        web_view.webChromeClient = WebChromeClient()
        web_view.settings.domStorageEnabled = true
        web_view.settings.javaScriptEnabled  = true
        web_view.settings.loadsImagesAutomatically  = true
    }

    private fun showHtmlInWebview(htmlData:String)
    {
        // Both callbacks already arrive on the main thread, so this block runs at once there.
        runOnUiThread {
            Log.e(TAG,"data= "+htmlData)
            val mime = "text/html"
            val encoding = "UTF-8"
            // as text, not as a URL whose % and # would be read as escapes and a fragment
            web_view.loadDataWithBaseURL(null, htmlData, mime, encoding, null)
        }
    }

}
