/*
 * Shows another user's profile and lets the signed-in user act on it: follow, connect, accept or
 * reject a pending request, block, disconnect, report and open a chat. onCreate reads user_id from
 * the intent and calls showUserProfile, and the response is kept in showUserProfileResponse. Taps
 * on chat, connect and the more menu check that field, so they do nothing until the first load
 * succeeds. Each action sends the stored access token through apiInterface with RxJava, working on
 * the io scheduler and handling the result on the main thread. Many success handlers call
 * showUserProfile again, which fetches the post list into showDataUserList when show_activity is
 * 1.
 */
package com.app.blessapp.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.location.Geocoder
import android.net.Uri
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.TextView

import com.app.blessapp.R
import com.app.blessapp.adapter.HomeAdapter
import com.app.blessapp.callback.NeedUpdateListener
import com.app.blessapp.chat.ChatActivity
import com.app.blessapp.chat.FcmUserBean
import com.app.blessapp.chat.FirebaseUtils
import com.app.blessapp.constant.ApiConstant
import com.app.blessapp.customview.CustomProgress
import com.app.blessapp.model.bean.PostBean
import com.app.blessapp.model.response.ConnectionRequestResponse
import com.app.blessapp.model.response.CreateFollowResponse
import com.app.blessapp.model.response.MyPostsResponse
import com.app.blessapp.model.response.ReportRequestResponse
import com.app.blessapp.model.response.ShowUserProfileResponse
import com.app.blessapp.utils.AppPrefs
import com.app.blessapp.utils.EnumUtils
import com.app.blessapp.utils.ErrorUtil
import com.app.blessapp.utils.KeyboardUtils
import com.app.blessapp.utils.NetworkUtils
import com.app.blessapp.utils.SharedPreferenceUtil
import com.app.blessapp.utils.hideKeyboard
import com.app.blessapp.utils.loadImage
import com.app.blessapp.utils.setAsBackButton
import com.app.blessapp.utils.showShortToast

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_show_user_profile.*

@Suppress("DEPRECATION")
class ShowUserProfileActivity : BaseActivity(), View.OnClickListener, NeedUpdateListener,
    SwipeRefreshLayout.OnRefreshListener {

    companion object {
        /**
         * Used as the log tag in the handlers below, taken from the class's simple name.
         */
        var TAG: String? = ShowUserProfileActivity::class.simpleName
    }

    // A swipe refresh reloads only the post list, not the profile header.
    override fun onRefresh() {
        myPostApi()
    }

    // Left empty; view setup runs from onCreate through initControl.
    override fun init(savedInstanceState: Bundle?) {}


    // Created on first use, once the activity exists as a context; every network call below shares
    // this one dialog for showing and hiding progress.
    private val progressDialog by lazy { CustomProgress(this) }
    // Assigned only when the report dialog opens; isValidInput reads it, so it must not run before
    // openDialogForUserReport.
    lateinit var etReport: EditText
    // Taken from the "user_id" intent extra; every API call reads it with !!, so the screen must
    // be started with that extra.
    var user_id: String? = null
    var prefs: AppPrefs? = null
    var idForFollow: String? = null
    // Starts as the "_id" intent extra and is replaced by request_id on each profile load;
    // doAcceptOrReject sends it as the request id.
    var _id: String? = null
    var popup: PopupMenu? = null
    // Built from each loaded profile and passed to ChatActivity under FcmUserBean.TAG.
    var user: FcmUserBean? = null
    // Each field holds the subscription from the latest call of its API and is replaced on the
    // next call.
    private var reqestActionApiDisposable: Disposable? = null
    private var blockDisposable: Disposable? = null
    private var showUserProfileDisposable: Disposable? = null
    private var followUnfollowDisposable: Disposable? = null
    private var sendRequestDisposable: Disposable? = null
    private var myPostsFragmentDisposable: Disposable? = null
    // Code point added to the end of the empty-posts message in onCreate.
    val emojiUnicode = 0x1F60A
    // This same list object is given to HomeAdapter, so onMyPostSuccess clears and refills it in
    // place; assigning a new list would leave the adapter showing the old one.
    var showDataUserList: ArrayList<PostBean> = ArrayList<PostBean>()

    // Called through the listener given to HomeAdapter as its third argument; reloads the posts.
    override fun onNeedUpdate() {
        myPostApi()
    }

    // Runs from onCreate after setContentView and before any data arrives, so the adapter starts
    // bound to an empty list.
    override fun initControl() {
        val homeAdapter = HomeAdapter(this, showDataUserList, this)
        rvUserProfile.adapter = homeAdapter

        prefs = AppPrefs.getInstance(this)
        imgBack.setAsBackButton()

        // These buttons sit in llAcceptDelete, which the profile load shows only for an incoming
        // pending request.
        findViewById<TextView>(R.id.tvAccept).setOnClickListener {
            doAcceptOrReject(EnumUtils.ConnectionRequestStatusType.ACCEPT)
        }
        findViewById<TextView>(R.id.tvDelete).setOnClickListener {
            doAcceptOrReject(EnumUtils.ConnectionRequestStatusType.REJECT)
        }
        llFollowers.setOnClickListener(this)
        llChat.setOnClickListener(this)
        llMore.setOnClickListener(this)
        llAll_Activity.setOnClickListener(this)
        // Manual retry for the post list alone.
        tvRefresh.setOnClickListener {
            myPostApi()
        }
    }

    fun openLinkToBrowser(socialURL: String) {
        // Shadows the parameter so it can be reassigned.
        var socialURL = socialURL

        if (!socialURL.startsWith("https://") && !socialURL.startsWith("http://")) {
            socialURL = "http://$socialURL"
        }

        val open = Intent(Intent.ACTION_VIEW)
        open.data = Uri.parse(socialURL)
        startActivity(open)
    }


    // initControl has to run right after setContentView because it binds views.
    // showUserProfile(user_id!!) throws if the "user_id" extra is missing.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_show_user_profile)
        initControl()
        user_id = intent.getStringExtra("user_id")
        _id = intent.getStringExtra("_id")
        showUserProfile(user_id!!)

        val emoji = getEmojiByUnicode(emojiUnicode)
        val postBox = findViewById<TextView>(R.id.etPostBox)
        postBox.text =
            "Looks like this user has not posted yet! Check back later or grab a snack while you wait$emoji"
    }

    // Character.toChars returns a surrogate pair for code points above 0xFFFF, so the string can
    // be two chars long.
    fun getEmojiByUnicode(unicode: Int): String {
        return String(Character.toChars(unicode))
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Sends a connection request unless the profile says the users are already connected
            // (request_status 1); taps before the profile loads are ignored.
            R.id.llAll_Activity -> {
                if (::showUserProfileResponse.isInitialized && showUserProfileResponse.data.request_status != 1) {
                    requestConnectionApi()
                }
            }

            R.id.llChat -> {
                // Chat opens only for connected users, known once the profile has loaded. The
                // conversation key is built from the signed-in user's id and the viewed user_id.
                if (::showUserProfileResponse.isInitialized && showUserProfileResponse.data.request_status == 1) {
                    val i = Intent(this, ChatActivity::class.java)
                    val conversationKey = FirebaseUtils.getUserConversationKey(
                        SharedPreferenceUtil.getInstance(this@ShowUserProfileActivity)
                            .id, user_id!!
                    )
                    i.putExtra("conversation_key", conversationKey)
                    i.putExtra(FcmUserBean.TAG, user)
                    startActivity(i)
                } else {
                    showShortToast(this@ShowUserProfileActivity, "You are not connected")
                }
            }
            R.id.llFollowers -> {
                // idForFollow is set only by a successful profile load, from response.data._id;
                // until then a tap does nothing.
                idForFollow?.let { followUnfollowApi(it) }
            }
            // The menu needs a loaded profile because the block item's title depends on
            // is_blocked.
            R.id.llMore -> {
                if (::showUserProfileResponse.isInitialized) {
                    openPopup()
                }
            }
        }
    }


    // Builds the popup anchored on llMore each time it opens, replacing any earlier popup in the
    // field.
    private fun openPopup() {
        popup = PopupMenu(this@ShowUserProfileActivity, llMore)

        // Uses reflection to find PopupMenu's private field named mPopup and call
        // setForceShowIcon(true) on it so menu icons show. Any exception only prints a stack
        // trace, and the menu then opens without forced icons.
        try {
            val fields = popup!!.javaClass.declaredFields
            for (field in fields) {
                if ("mPopup" == field.name) {
                    field.isAccessible = true
                    val menuPopupHelper = field.get(popup)
                    val classPopupHelper = Class.forName(menuPopupHelper.javaClass.name)
                    val setForceIcons = classPopupHelper.getMethod(
                        "setForceShowIcon",
                        Boolean::class.java
                    )
                    setForceIcons.invoke(menuPopupHelper, true)
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The menu is inflated only when is_blocked is 0 or 1, with the first item titled "Block"
        // or "Unblock"; for any other value the popup has no items.
        if (showUserProfileResponse.data.is_blocked == 1) {
            popup!!.menuInflater.inflate(R.menu.menu_more, popup!!.menu)
            popup!!.menu.findItem(R.id.menuBlockMore).title = "Unblock"
        } else if (showUserProfileResponse.data.is_blocked == 0) {
            popup!!.menuInflater.inflate(R.menu.menu_more, popup!!.menu)
            popup!!.menu.findItem(R.id.menuBlockMore).title = "Block"
        }

        // Returns true for every item, marking each click as handled.
        popup!!.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                // The current block state picks the dialog, and both dialogs call the same
                // blockUnBlockApi with user_id. The result's block_status then sets the new state.
                R.id.menuBlockMore -> {
                    if (showUserProfileResponse.data.is_blocked == 1) {
                        openDialgForUnBlock()
                    } else if (showUserProfileResponse.data.is_blocked == 0) {
                        openDialogForBlockUnBlock()
                    }
                }

                // Disconnects right away, with no confirmation dialog.
                R.id.menuDisConnect -> {
                    dicConnectsApi()
                }

                R.id.menuReports -> {
                    openDialogForUserReport()
                }
            }
            true
        }
        popup!!.show()
    }

    // Confirmation for unblocking shows the user's fullName. Yes sends the request and closes the
    // dialog, and No only closes it.
    private fun openDialgForUnBlock() {
        val builder = AlertDialog.Builder(this)
        val viewGroup = LayoutInflater.from(this).inflate(R.layout.dialog_unblock, null)
        builder.setView(viewGroup)
        //creating the AlertDialog object and displaying it
        val alertDialog = builder.create()
        val tvNo = viewGroup.findViewById<View>(R.id.tvNo) as TextView
        val tvYes = viewGroup.findViewById<View>(R.id.tvYes) as TextView
        val tvName = viewGroup.findViewById<View>(R.id.tvName) as TextView
        tvName.text = showUserProfileResponse.data.fullName
        tvNo.setOnClickListener { alertDialog.cancel() }

        tvYes.setOnClickListener {
            blockUnBlockApi()
            alertDialog.cancel()
        }

        alertDialog.show()
    }

    // Same flow as openDialgForUnBlock but uses the dialog_block layout.
    private fun openDialogForBlockUnBlock() {
        val builder = AlertDialog.Builder(this)
        val viewGroup = LayoutInflater.from(this).inflate(R.layout.dialog_block, null)
        builder.setView(viewGroup)
        //creating the AlertDialog object and displaying it
        val alertDialog = builder.create()
        val tvNo = viewGroup.findViewById<View>(R.id.tvNo) as TextView
        val tvYes = viewGroup.findViewById<View>(R.id.tvYes) as TextView

        val tvName = viewGroup.findViewById<View>(R.id.tvName) as TextView
        tvName.text = showUserProfileResponse.data.fullName

        tvNo.setOnClickListener { alertDialog.cancel() }

        tvYes.setOnClickListener {
            blockUnBlockApi()
            alertDialog.cancel()
        }

        alertDialog.show()
    }

    // Uses isBlank, so text that is only whitespace, such as "   ", is rejected. It moves focus to
    // the field, shows the error_empty_report string and returns false.
    fun isValidInput(): Boolean {
        val reportText = etReport.text
        if (reportText.isBlank()) {
            etReport.requestFocus()
            val strErrorEmptyReport = getString(com.app.blessapp.R.string.error_empty_report)
            showShortToast(this@ShowUserProfileActivity, strErrorEmptyReport)
            return false
        }
        return true
    }

    // Inflates a new dialog each time it opens and points etReport at its EditText, replacing the
    // field from any earlier dialog.
    private fun openDialogForUserReport() {
        val dialogBuilder = AlertDialog.Builder(this@ShowUserProfileActivity)
        val inflater = this@ShowUserProfileActivity.layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_user_report, null)
        dialogBuilder.setView(dialogView)
        val alertDialog = dialogBuilder.create()
        val tvReport = dialogView.findViewById<View>(R.id.tvReport) as Button
        val tvCancel = dialogView.findViewById<View>(R.id.tvCancel) as Button
        etReport = dialogView.findViewById<View>(R.id.etReport) as EditText

        // Blank text only shows the toast and sends nothing; the dialog closes after the tap in
        // both cases.
        tvReport.setOnClickListener {
            if (isValidInput()) {
                // Send report to be to api
                reportApi(etReport.text.toString())

            }
            alertDialog.cancel()
        }

        tvCancel.setOnClickListener { alertDialog.cancel() }
        alertDialog.show()
    }

    // Sends the report text with user_id. With no network it does nothing: no progress is shown
    // and no message appears.
    private fun reportApi(blockMsg: String) {
        hideKeyboard(this@ShowUserProfileActivity)
        if (NetworkUtils.isInternetAvailable(this@ShowUserProfileActivity)) {
            // show the progress
            progressDialog.showProgress()
            val sharedPrefs = SharedPreferenceUtil.getInstance(this@ShowUserProfileActivity)
            showUserProfileDisposable = apiInterface.reportUser(
                sharedPrefs.access_token,
                blockMsg,
                user_id!!
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result -> onReportUserSuccess(result) },
                    { error -> onReportUserError(error) }
                )
        }
    }

    // Hides progress and passes the error to ErrorUtil with ll_parent as the view it uses.
    private fun onReportUserError(throwable: Throwable) {
        progressDialog.hideProgress()
        Log.e("report user profile", "report user profile error")
        ErrorUtil.handlerGeneralError(
            this@ShowUserProfileActivity, ll_parent,
            throwable
        )
        Log.e(TAG, "Error:" + throwable.message)
        throwable.printStackTrace()
    }

    // Shows the server's message as a toast; the response data is only logged.
    private fun onReportUserSuccess(reportRequestResponse: ReportRequestResponse) {
        progressDialog.hideProgress()
        showShortToast(this@ShowUserProfileActivity, reportRequestResponse.message)
        Log.e("report user profile", "report user profile success")
        Log.e(
            TAG,
            "reportRequestResponse= " + reportRequestResponse.error + ": :, " + reportRequestResponse.data
        )

    }

    // The parameter shadows the field. Callers pass the field, or block_user_id from a follow or
    // block response. With no network nothing happens and the screen stays as it is.
    fun showUserProfile(user_id: String) {
        hideKeyboard(this@ShowUserProfileActivity)
        if (NetworkUtils.isInternetAvailable(this@ShowUserProfileActivity)) {
            // show the progress
            progressDialog.showProgress()
            val sharedPrefs = SharedPreferenceUtil.getInstance(this@ShowUserProfileActivity)
            showUserProfileDisposable = apiInterface.showUserProfile(
                sharedPrefs.access_token,
                user_id
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result -> onShowUserProfileSuccess(result) },
                    { error -> onShowUserProfileError(error) }
                )
        }
    }

    // ErrorUtil gets ll_parent before it is hidden. After a failed load the whole profile content
    // stays GONE until a later load succeeds.
    private fun onShowUserProfileError(throwable: Throwable) {
        progressDialog.hideProgress()
        Log.e("show user profile", "show user profile error")
        ErrorUtil.handlerGeneralError(
            this@ShowUserProfileActivity, ll_parent,
            throwable
        )
        ll_parent.visibility = View.GONE
        Log.e(TAG, "Error:" + throwable.message)
        throwable.printStackTrace()
    }


    // Set only by onShowUserProfileSuccess. Reading it earlier throws
    // UninitializedPropertyAccessException, which is why other methods check
    // ::showUserProfileResponse.isInitialized first.
    lateinit var showUserProfileResponse: ShowUserProfileResponse

    // Draws the whole profile from one response and records the ids that later actions use.
    @SuppressLint("SetTextI18n")
    private fun onShowUserProfileSuccess(response: ShowUserProfileResponse) {
        progressDialog.hideProgress()
        // Adds an exclamation mark, so fullName "X" shows as "X!".
        tvTitle.text = response.data.fullName + "!"
        ll_parent.visibility = View.VISIBLE
        Log.e("show user profile", "show user profile success")
        Log.e(
            TAG,
            "response show user profile= " + response.error + ": :, " + response.data
        )
        // Stored before the widgets are drawn so later taps and menus read this response.
        showUserProfileResponse = response
        // profile_image must be non-null here; otherwise the !! throws and the rest of this method
        // does not run.
        user = FcmUserBean(
            response.data._id,
            response.data.fullName,
            response.data.profile_image!!,
            null,
            false
        )
        // Both ids are refreshed on each load: idForFollow enables the follow tap, and _id becomes
        // the request id for accept or reject.
        idForFollow = response.data._id
        _id = response.data.request_id
        // Wraps the tag line in double quotes, so abc shows as "abc".
        val tag_lines = "\"" + response.data.tag_lines
        tvTag.text = "$tag_lines\""
        // check is follow or not
        if (response.data.is_follow == 1) {
            cbFollowers.isChecked = true
            ctvFollowers.isChecked = true
            ctvFollowers.text = "Following"
        } else if (response.data.is_follow == 0) {
            cbFollowers.isChecked = false
            ctvFollowers.isChecked = true
            ctvFollowers.text = "Follow"
        }

        //For check is_connected or not
        if (response.data.request_status == 1) {
            cbAllActivity.setChecked(true)
            ctvAllActivity.setChecked(true)
            cbChat.setChecked(true)
            ctvChat.setChecked(true)
            ctvAllActivity.text = "Connected"
        } else if (response.data.request_status == 2) {
            ctvAllActivity.text = "Connect"
            cbAllActivity.setChecked(false)
            ctvAllActivity.setChecked(true)
            cbChat.setChecked(false)
            ctvChat.setChecked(false)
        } else if (response.data.request_status == 3) {
            ctvAllActivity.text = "Connect"
            cbAllActivity.setChecked(false)
            ctvAllActivity.setChecked(true)
            cbChat.setChecked(false)
            ctvChat.setChecked(false)
        } else if (response.data.request_status == 4) {
            if (response.data.is_reciever == 0) { // user sent request to other
                ctvAllActivity.text = "Request sent"
                cbAllActivity.setChecked(false)
                ctvAllActivity.setChecked(true)
                cbChat.setChecked(false)
                ctvChat.setChecked(false)
            } else if (response.data.is_reciever == 1) { // other user has sent request to me
                ctvAllActivity.text = "Connect"
                cbAllActivity.setChecked(false)
                ctvAllActivity.setChecked(true)
                cbChat.setChecked(true)
                ctvChat.setChecked(true)
            }
        }
        // The accept and delete row appears only for status 4 with is_reciever 1. Other statuses
        // leave its visibility as it was; onActionSuccess hides it after an answer.
        if (response.data.request_status == 4) {
            if (response.data.is_reciever == 1) { // other user has sent request to me
                llAcceptDelete.visibility = View.VISIBLE
            } else if (response.data.is_reciever == 0) { // user sent request to other
                llAcceptDelete.visibility = View.GONE
            }
        }

        //get address from location
        val lat = response.data.latitude.toDouble()
        val lon = response.data.longitude.toDouble()
        if (lat == 0.0 && lon == 0.0) {
            tvAddress.visibility = View.GONE
        } else {
            // getFromLocation blocks, so it runs on the io scheduler. An empty result makes
            // list[0] throw, and the error lambda only prints the stack trace, leaving tvAddress
            // unchanged. Example: locality "Austin" and adminArea "Texas" show as "Austin, Texas".
            Observable.fromCallable {
                val geocoder = Geocoder(this@ShowUserProfileActivity)
                val list = geocoder.getFromLocation(lat, lon, 1)
                list[0]
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { address ->
                        tvAddress.visibility = View.VISIBLE
                        tvAddress.text = address.locality + ", " + address.adminArea
                    }, { it.printStackTrace() }
                )
        }

        // set  profile pic and cover image
        imgProfile.loadImage(
            ApiConstant.BASE_IMAGE_URL + response.data.profile_image,
            placeholderResId = R.drawable.placeholder,
            errorResId = R.drawable.placeholder
        )
        // Both image paths are relative and get BASE_IMAGE_URL in front. The cover image uses
        // loadImage's default placeholders.
        img_cover.loadImage(
            ApiConstant.BASE_IMAGE_URL + response.data.cover_image
        )

        // set  user name
        tvName.text = response.data.fullName

        // Age and gender
        if (response.data.dob == "") {
            // With an empty dob only the gender is shown, and tvAge's visibility is not changed.
            // Otherwise age 30 with gender "Male" shows "30 years old, Male".
            tvAge.text = response.data.gender
        } else {
            tvAge.visibility = View.VISIBLE
            tvAge.text = "${response.data.age} years old, ${response.data.gender}"
        }

        // facebook

        if (response.data.fb_profile_link == "www.facebook.com/") {
            imgFacebook.visibility = View.GONE
        } else {
            imgFacebook.visibility = View.VISIBLE
            imgFacebook.setOnClickListener {
                openLinkToBrowser(response.data.fb_profile_link)
            }
        }

        // twitter

        if (response.data.tw_profile_link == "www.twitter.com/") {
            imgTwitter.visibility = View.GONE
        } else {
            imgTwitter.visibility = View.VISIBLE
            imgTwitter.setOnClickListener {
                openLinkToBrowser(response.data.tw_profile_link)
            }
        }

        // Instagram

        if (response.data.in_profile_link == "www.instagram.com/") {
            imgLinkdin.visibility = View.GONE
        } else {
            imgLinkdin.visibility = View.VISIBLE
            imgLinkdin.setOnClickListener {
                openLinkToBrowser(response.data.in_profile_link)
            }
        }

        // show_activity 1 fetches the posts. 0 shows the empty message and hides the list. Other
        // values change neither.
        if (response.data.show_activity == 1) {
            myPostApi()
        } else if (response.data.show_activity == 0) {
            etPostBox.visibility = View.VISIBLE
            rvUserProfile.visibility = View.GONE
        }
    }

    // Answers a pending request with the status enum's value converted by toInt, which throws if
    // the value is not numeric. _id must be set by this point. No progress dialog is shown for
    // this call.
    private fun doAcceptOrReject(status: EnumUtils.ConnectionRequestStatusType) {
        val context: Context = this@ShowUserProfileActivity

        if (NetworkUtils.isInternetAvailable(context)) {
            val sharedPrefs = SharedPreferenceUtil.getInstance(context)
            reqestActionApiDisposable = apiInterface.accept_rejectRequest(
                sharedPrefs.access_token, user_id!!, status.value.toInt(),
                _id!!
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result -> onActionSuccess(result) },
                    { error -> onActionError(error) }
                )
        }
    }

    // Only reports the error; no progress dialog was shown, so there is none to hide.
    private fun onActionError(throwable: Throwable) {
        ErrorUtil.handlerGeneralError(this@ShowUserProfileActivity, ll_parent, throwable)
    }

    // Hides the answer row and reloads the profile to show the new status. It also returns
    // RESULT_OK with the starting intent and stores true under "isPendingRequestUpdateNeed" in
    // BaseActivity.prefs.
    private fun onActionSuccess(commonResponse: ConnectionRequestResponse) {
        showShortToast(this@ShowUserProfileActivity, commonResponse.message)
        llAcceptDelete.visibility = View.GONE
        showUserProfile(user_id!!)
        setResult(Activity.RESULT_OK, intent)
        BaseActivity.prefs!!.putData("isPendingRequestUpdateNeed", true)
    }


    // Sends the profile's _id. onFollowUnFollowSuccess sets the label from the returned message,
    // not from a local toggle.
    fun followUnfollowApi(idForFollow: String) {
        KeyboardUtils.hideKeyboard(this@ShowUserProfileActivity)
        hideKeyboard(this@ShowUserProfileActivity)
        if (NetworkUtils.isInternetAvailable(this@ShowUserProfileActivity)) {
            // show the progress
            progressDialog.showProgress()
            val sharedPrefs = SharedPreferenceUtil.getInstance(this@ShowUserProfileActivity)
            followUnfollowDisposable = apiInterface.followUnfollow(
                sharedPrefs.access_token,
                idForFollow
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result -> onFollowUnFollowSuccess(result) },
                    { error -> onFollowUnFollowError(error) }
                )
        }
    }

    // The response body is not read; reloading the profile brings in the new connection state.
    fun disconnectSuccess(createFollowResponse: CreateFollowResponse) {
        progressDialog.hideProgress()
        Log.e("createFollowResponse", "createFollowResponse")
        showUserProfile(user_id!!)
    }

    fun disconnectError(throwable: Throwable) {
        progressDialog.hideProgress()
        Log.e("show user profile", "show user profile error")
        ErrorUtil.handlerGeneralError(
            this@ShowUserProfileActivity, ll_parent,
            throwable
        )
        Log.e(TAG, "Error:" + throwable.message)
        throwable.printStackTrace()
    }

    // Shared by the follow and block calls. When block_status is present, both 1 and 0 reload the
    // profile by block_user_id and write the block flag to Firebase. Only the exact messages
    // "Follow" and "Unfollow" change the follow widgets.
    @SuppressLint("SetTextI18n")
    fun onFollowUnFollowSuccess(createFollowResponse: CreateFollowResponse) {
        progressDialog.hideProgress()
        Log.e("createFollowResponse", "createFollowResponse")
        setResult(Activity.RESULT_OK, intent)
        if (createFollowResponse.data.block_status != null && createFollowResponse.data.block_status == 1) {
            showUserProfile(createFollowResponse.data.block_user_id!!)
        } else if (createFollowResponse.data.block_status != null && createFollowResponse.data.block_status == 0) {
            showUserProfile(createFollowResponse.data.block_user_id!!)
        }
        // The chat reads blocks from users/<id>/blockUser.
        if (createFollowResponse.data.block_status != null) FirebaseUtils.setUserBlocked(this, createFollowResponse.data.block_user_id!!, createFollowResponse.data.block_status == 1)
        Log.e(
            TAG,
            "createFollowResponse= " + createFollowResponse.error + ": :, " + createFollowResponse.message
        )
        if (createFollowResponse.message == "Follow") {
            cbFollowers.isChecked = true
            ctvFollowers.isChecked = true
            ctvFollowers.text = "Following"
        } else if (createFollowResponse.message == "Unfollow") {
            cbFollowers.isChecked = false
            ctvFollowers.isChecked = true
            ctvFollowers.text = "Follow"
        }
    }

    // Shared error path for follow and block failures.
    fun onFollowUnFollowError(throwable: Throwable) {
        progressDialog.hideProgress()
        Log.e("show user profile", "show user profile error")
        ErrorUtil.handlerGeneralError(
            this@ShowUserProfileActivity, ll_parent,
            throwable
        )
        Log.e(TAG, "Error:" + throwable.message)
        throwable.printStackTrace()
    }

    // The block result goes through the follow handlers, which read block_status and block_user_id
    // from it.
    private fun blockUnBlockApi() {
        KeyboardUtils.hideKeyboard(this@ShowUserProfileActivity)
        if (NetworkUtils.isInternetAvailable(this@ShowUserProfileActivity)) {
            // show the progress
            progressDialog.showProgress()
            val sharedPrefs = SharedPreferenceUtil.getInstance(this@ShowUserProfileActivity)
            blockDisposable = apiInterface.blockUnBlock(
                sharedPrefs.access_token,
                user_id!!
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result -> onFollowUnFollowSuccess(result) },
                    { error -> onFollowUnFollowError(error) }
                )
        }
    }

    // The unfriend subscription is stored in followUnfollowDisposable, the same field the follow
    // call uses.
    fun dicConnectsApi() {
        KeyboardUtils.hideKeyboard(this@ShowUserProfileActivity)
        hideKeyboard(this@ShowUserProfileActivity)
        if (NetworkUtils.isInternetAvailable(this@ShowUserProfileActivity)) {
            // show the progress
            progressDialog.showProgress()
            val sharedPrefs = SharedPreferenceUtil.getInstance(this@ShowUserProfileActivity)
            followUnfollowDisposable = apiInterface.unfriend(
                sharedPrefs.access_token,
                user_id!!
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result -> disconnectSuccess(result) },
                    { error -> disconnectError(error) }
                )
        }
    }

    // Fetches user_id's posts. It is called from swipe refresh, tvRefresh, the adapter callback,
    // onResume and the profile load, and each call shows progress again.
    fun myPostApi() {
        KeyboardUtils.hideKeyboard(this@ShowUserProfileActivity)
        if (NetworkUtils.isInternetAvailable(this@ShowUserProfileActivity)) {
            // show the progress
            progressDialog.showProgress()
            val sharedPrefs = SharedPreferenceUtil.getInstance(this@ShowUserProfileActivity)
            myPostsFragmentDisposable = apiInterface.myPosts(
                sharedPrefs.access_token,
                user_id!!
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result -> onMyPostSuccess(result) },
                    { error -> onMyPostError(error) }
                )
        }
    }

    private fun onMyPostError(throwable: Throwable) {
        progressDialog.hideProgress()
        Log.e("my post api", "error api")
        ErrorUtil.handlerGeneralError(
            this@ShowUserProfileActivity, ll_parent,
            throwable
        )
        Log.e(TAG, "Error:" + throwable.message)
        throwable.printStackTrace()
    }

    // A non-empty result replaces the list contents and shows the list. An empty result shows the
    // message and hides the list but leaves the old items in it. Size cannot be negative, so the
    // second branch covers every empty result.
    private fun onMyPostSuccess(myPostsResponse: MyPostsResponse) {
        progressDialog.hideProgress()
        if (myPostsResponse.data.size > 0) {
            showDataUserList.clear()
            etPostBox!!.visibility = View.GONE
            rvUserProfile!!.visibility = View.VISIBLE
            showDataUserList.addAll(myPostsResponse.data)
            rvUserProfile!!.adapter?.notifyDataSetChanged()
        } else if (myPostsResponse.data.size <= 0) {
            etPostBox!!.visibility = View.VISIBLE
            rvUserProfile!!.visibility = View.GONE
        }
        Log.e("my post api", "success api")
        Log.e(
            TAG,
            "myPostsResponse= " + myPostsResponse.error + ": :, " + myPostsResponse.message
        )

    }

    // Sends or withdraws a connection request; the reply's message decides the new label.
    private fun requestConnectionApi() {
        val context: Context = this@ShowUserProfileActivity
        if (NetworkUtils.isInternetAvailable(context)) {
            progressDialog.showProgress()
            val sharedPrefs = SharedPreferenceUtil.getInstance(context)

            sendRequestDisposable = apiInterface.sendRequest(sharedPrefs.access_token, user_id!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { result -> onRequestSuccess(result) },
                    { error -> onRequestError(error) }
                )
        }
    }

    // Reports the error, then hides the progress dialog.
    private fun onRequestError(throwable: Throwable) {
        ErrorUtil.handlerGeneralError(this@ShowUserProfileActivity, ll_parent, throwable)
        progressDialog.hideProgress()
    }

    // Here request_status is compared as the string "1", while the profile response uses integers.
    // Otherwise only the exact messages "Request sent successfully" and "Request deleted
    // successfully" change the label. The checkboxes and chat state are not updated until the next
    // profile load.
    private fun onRequestSuccess(commonResponse: ConnectionRequestResponse) {
        progressDialog.hideProgress()
        showShortToast(this@ShowUserProfileActivity, commonResponse.message)
        if (commonResponse.data.request_status == "1") {
            ctvAllActivity.text = "Connected"
        } else if (commonResponse.message == "Request sent successfully") {
            ctvAllActivity.text = "Request sent"
        } else if (commonResponse.message == "Request deleted successfully") {
            ctvAllActivity.text = "Connect"
        }
    }

    // Refetches the post list each time the screen returns, if the user shows their activity. The
    // first resume comes before the profile has loaded, and that load fetches the posts itself.
    override fun onResume() {
        super.onResume()
        if (::showUserProfileResponse.isInitialized && showUserProfileResponse.data.show_activity == 1) myPostApi()
    }
}
