/*
 * Lets the user add a message and reshare another user's post. The launching intent carries the
 * extras name, textType, post_id and owner_id. onCreate wires the back and Post buttons, then
 * fills the header from the stored user name and profile image plus the name and textType extras.
 * Tapping Post rejects blank text. Otherwise it sends post_id, the typed text and owner_id with
 * the stored access token, shows a fixed toast on success and closes the screen.
 */
package com.app.blessapp.activity

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View

import com.app.blessapp.R
import com.app.blessapp.constant.ApiConstant
import com.app.blessapp.customview.CustomProgress
import com.app.blessapp.model.request.ShareToBlessRequest
import com.app.blessapp.model.response.ShareToBlessResponse
import com.app.blessapp.utils.ErrorUtil
import com.app.blessapp.utils.KeyboardUtils
import com.app.blessapp.utils.NetworkUtils
import com.app.blessapp.utils.SharedPreferenceUtil
import com.app.blessapp.utils.getString
import com.app.blessapp.utils.loadImage
import com.app.blessapp.utils.setAsBackButton
import com.app.blessapp.utils.showShortToast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_share_to_bless.*

class ShareToBlessActivity : BaseActivity(), View.OnClickListener {

    private val progressDialog: CustomProgress by lazy {
        CustomProgress(this)
    }
    private var shareToBlessDisposable: Disposable? = null

    // Each of these getters returns null when the launching intent lacks that extra.
    fun getUserName(): String? {
        return intent.getStringExtra("name")
    }

    fun getProfileImage(): String? {
        return intent.getStringExtra("profile")
    }

    fun getTextType(): String? {
        return intent.getStringExtra("textType")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share_to_bless)
        initControl()
        sharePostData()
    }

    private fun sharePostData() {
        // The header shows the signed-in user from stored preferences, not from the intent.
        tvUserName.text = SharedPreferenceUtil.getInstance(this).fullName
        // The stored profile image path is appended to the media address. The placeholder shows
        // while loading and on failure.
        imgProfilePic.loadImage(
            ApiConstant.BASE_IMAGE_URL + SharedPreferenceUtil.getInstance(
                this
            ).profile_image,
            placeholderResId = R.drawable.placeholder,
            errorResId = R.drawable.placeholder
        )

        // These come from the intent, so a missing extra leaves the view empty.
        tvSenderName.text = getUserName()
        tvRequirement.text = getTextType()
    }

    override fun init(savedInstanceState: Bundle?) {
    }

    override fun initControl() {
        imgBack.setAsBackButton()
        tvPost.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvPost -> {
                val sharedMessage = etSharedText.text
                // Whitespace-only input such as three spaces counts as blank and only shows the
                // toast.
                if (sharedMessage.isBlank()) {
                    showShortToast("Please write something")

                } else {
                    shareToBlessAppApi()
                }
            }
        }
    }

    private fun shareToBlessAppApi() {
        val mContext: Context = this

        KeyboardUtils.hideKeyboard(mContext)
        // With no connection reported, nothing is sent and no dialog or message appears.
        if (NetworkUtils.isInternetAvailable(mContext)) {
            progressDialog.showProgress()
            // post_id and owner_id are read from the intent at send time; if either extra is
            // absent, null is passed into the request.
            shareToBlessDisposable = apiInterface
                .shareToBless(
                    SharedPreferenceUtil.getInstance(this).access_token,
                    ShareToBlessRequest(intent.getStringExtra("post_id"),etSharedText.getString(),intent.getStringExtra("owner_id"))
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onShareToBlessSuccess(it)
                }, {
                    onShareToBlessError(it)
                })
        }
    }

    private fun onShareToBlessError(throwable: Throwable) {
        progressDialog.hideProgress()
        ErrorUtil.handlerGeneralError(this, rl_parent, throwable)
        Log.e(TAG, "Error:" + throwable.message)
        throwable.printStackTrace()
    }

    // The toast and finish happen on any successful emission, whatever the response's error field
    // holds. error and message are only logged, and finish returns to the launching screen.
    private fun onShareToBlessSuccess(shareToBlessResponse: ShareToBlessResponse) {
        progressDialog.hideProgress()
        Log.e(TAG, "response logout= " + shareToBlessResponse.error + ": :, " + shareToBlessResponse.message)
        showShortToast("Post shared successfully")
        finish()
    }

    companion object {
        var TAG = ShareToBlessActivity::class.simpleName
    }
}
