/*
 * Shows the signed-in user's own profile screen: header details read from saved preferences, a
 * tabbed pager of the user's posts, likes and comments, and a bottom menu that swaps in follower
 * lists. Edits to the cover photo, profile photo and tagline go to the server through RxJava
 * calls, and all three share one success handler. That handler refreshes the header and saves the
 * returned user data back to preferences. Image edits start at showImagePickDialog, return through
 * onActivityResult to the picker library, and arrive in onFileChoose, which uses picRequetCode to
 * choose the upload. Follower, following and connection counts load at creation and on swipe
 * refresh, and they rewrite the bottom menu titles.
 */
package com.app.blessapp.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.location.Geocoder
import android.net.Uri
import android.os.Bundle
import android.support.design.widget.BottomNavigationView
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.support.v4.widget.SwipeRefreshLayout
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.app.blessapp.R
import com.app.blessapp.callback.NeedUpdateListener
import com.app.blessapp.constant.ApiConstant
import com.app.blessapp.customview.CustomProgress
import com.app.blessapp.fragment.FollowersFragment
import com.app.blessapp.fragment.MyProfileMyCommentsFragment
import com.app.blessapp.fragment.MyProfileMyLikesFragment
import com.app.blessapp.fragment.MyProfileMyPostFragment
import com.app.blessapp.model.response.EditUserResponse
import com.app.blessapp.model.response.FriendCountRequestResponse
import com.app.blessapp.utils.AppPrefs
import com.app.blessapp.utils.BottomNavigationViewHelper
import com.app.blessapp.utils.ErrorUtil
import com.app.blessapp.utils.KeyboardUtils
import com.app.blessapp.utils.NetworkUtils
import com.app.blessapp.utils.SharedPreferenceUtil
import com.app.blessapp.utils.getString
import com.app.blessapp.utils.loadImage
import com.app.blessapp.utils.setAsBackButton
import com.app.blessapp.utils.showShortToast
import com.imagepicker.FilePickUtils
import com.imagepicker.LifeCycleCallBackManager

import de.hdodenhof.circleimageview.CircleImageView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File

import kotlinx.android.synthetic.main.activity_profile_my_activity_my_post.*

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Acts as its own click, refresh and update listener, so every registered view routes into onClick
 * and every swipe refresh reloads the counts.
 */
class ProfileMyActivityMyPost : BaseActivity(), View.OnClickListener, NeedUpdateListener,
    SwipeRefreshLayout.OnRefreshListener {


    /**
     * A swipe refresh only reloads the three friend counts; the tabs and header are not refetched
     * here.
     */
    override fun onRefresh() {
        upadteTotalCountAllfriendCircle()
    }
    /**
     * These companion fields are shared by every instance of the screen, so they outlive any one
     * activity.
     */
    companion object {
        var layoutParent: LinearLayout? = null
        var TAG: String? = ProfileMyActivityMyPost::class.simpleName
        /**
         * The bottom-menu branches set this to 1, 2 or 3 just before creating a FollowersFragment;
         * it is the only value that differs between the Followers, Following and Connects
         * branches.
         */
        var moveFragStatus = 1

    }

    /**
     * Points at the EditText of the most recent tag dialog; openDialogForEditTag sets it, and
     * isValidInput and changeTagLine read it afterwards.
     */
    var tagline: EditText? = null
    /**
     * Holds whichever server request started last, since the cover, tagline, profile and count
     * calls all assign to it.
     */
    private var coverDisposable: Disposable? = null
    private var addressDisposable: Disposable? = null
    var adapter: ViewPagerAdapter? = null
    /**
     * Set to 1, 2 or 3 by the three edit methods just before each request, so the shared success
     * handler can pick the right toast.
     */
    var editDetailsStatus = 1
    /**
     * Filled from the tag_lines value of each successful edit response.
     */
    var textTag: String? = null
    /**
     * A single double-quote character, used on both sides of the tagline; for example "Hello" is
     * shown with quotes around it.
     */
    var myText = "\""
    /**
     * 1 fills the tag dialog from the saved tagline, and 2 fills it from textTag.
     */
    var tagStatus = 1
    /**
     * Must be set before showImagePickDialog runs, because the answer from the picker comes back
     * later and is routed by this value.
     */
    var picRequetCode = 1
    var filePath: String? = null
    var selectedFile: File? = null
    private val progressDialog by lazy { CustomProgress(this) }


    // picRequetCode 1 uploads the picked image as cover photo, 2 as profile photo
    private val onFileChoose = object : FilePickUtils.OnFileChoose {
        // Both branches keep the path as a File before uploading, because the upload methods read
        // selectedFile and not the argument; any other picRequetCode ignores the picked file.
        override fun onFileChoose(file: String?, which: Int) {
            if (picRequetCode == 1) {
                Log.e(ProfileCreationActivity.TAG, "File= " + file)
                filePath = file
                selectedFile = File(filePath)
                changeCoverPhoto()
            } else if (picRequetCode == 2) {
                Log.e(ProfileCreationActivity.TAG, "File= " + file)
                filePath = file
                selectedFile = File(filePath)
                changeProfilePhoto()
            }
        }
    }
    /**
     * Created when the activity is constructed, with onFileChoose as its result callback; its
     * callBackManager must receive onActivityResult for picks to finish.
     */
    var filePickUtils = FilePickUtils(this, onFileChoose)
    var lifeCycleCallBackManager: LifeCycleCallBackManager? = filePickUtils.callBackManager


    override fun init(savedInstanceState: Bundle?) {}

    /**
     * Needs the layout already set, since it looks up views and reads every header value from
     * SharedPreferenceUtil instead of the server.
     */
    override fun initControl() {
        layoutParent = findViewById<View>(R.id.ll_parent) as LinearLayout
        (findViewById<View>(R.id.imgBack) as ImageView).setAsBackButton()
        (findViewById<View>(R.id.tvTag) as TextView).text =
            myText + SharedPreferenceUtil.getInstance(this).tag_lines + myText
        (findViewById<View>(R.id.imgProfile) as CircleImageView).loadImage(
            ApiConstant.BASE_IMAGE_URL + SharedPreferenceUtil.getInstance(this).profile_image,
            errorResId = R.drawable.placeholder,
            placeholderResId = R.drawable.placeholder
        )
        (findViewById<View>(R.id.img_cover) as ImageView).loadImage(
            ApiConstant.BASE_IMAGE_URL + SharedPreferenceUtil.getInstance(this).cover_image
        )
        // The stored coordinates are strings; a value that is not a number throws here during
        // initControl.
        val mLatitude = SharedPreferenceUtil.getInstance(this).latitude.toDouble()
        val mLongitude = SharedPreferenceUtil.getInstance(this).longitude.toDouble()
        // Reverse geocoding runs on the io scheduler and only the text update returns to the main
        // thread, so the header shows without waiting on the lookup.
        addressDisposable = Observable.fromCallable {
            val geocoder = Geocoder(this)
            val addresses = geocoder.getFromLocation(mLatitude, mLongitude, 1)
            // If the geocoder gives back no address, indexing throws; the error consumer only
            // prints the trace and tvAddress keeps its layout text.
            addresses[0]
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ str ->
                (findViewById<View>(R.id.tvAddress) as TextView).text =
                    str.locality + ", " + str.adminArea
            }, { e -> e.printStackTrace() })
        (findViewById<View>(R.id.tvName) as TextView).text = SharedPreferenceUtil.getInstance(this).fullName
        (findViewById<View>(R.id.tvAge) as TextView).text =
            SharedPreferenceUtil.getInstance(this).age + " years old, " + SharedPreferenceUtil.getInstance(this).gender

        if (SharedPreferenceUtil.getInstance(this).fb_profile_link == "www.facebook.com/") {
            imgFacebookSelf.visibility = View.GONE
        } else {
            imgFacebookSelf.visibility = View.VISIBLE
        }

        if (SharedPreferenceUtil.getInstance(this).tw_profile_link == "www.twitter.com/") {
            imgTwitterSelf.visibility = View.GONE
        } else {
            imgTwitterSelf.visibility = View.VISIBLE
        }
        if (SharedPreferenceUtil.getInstance(this).in_profile_link == "www.instagram.com/") {
            imgInstgramSelf.visibility = View.GONE
        } else {
            imgInstgramSelf.visibility = View.VISIBLE
        }
        // Builds the tab pager once at startup; the My Activity menu item rebuilds it again later.
        setupViewPager(viewpager)
        imgEditCover.setOnClickListener(this)
        imgInstgramSelf.setOnClickListener(this)
        imgTwitterSelf.setOnClickListener(this)
        imgFacebookSelf.setOnClickListener(this)
        imgEditProfilePic.setOnClickListener(this)
        tvEditTag.setOnClickListener(this)
        // tvUpdate is not registered here; it exists only inside the tag dialog, which calls
        // onClick itself.
        edt_search_text.setOnClickListener(this)

    }

    fun openLinkToBrowser(socialURL: String) {
        val url: String
        if (!socialURL.startsWith("https://") && !socialURL.startsWith("http://")) {
            url = "http://$socialURL"
        } else {
            url = socialURL
        }
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Hands the URL to any app that can view it; this screen stays in the back stack.
        startActivity(browserIntent)
    }
    override fun onClick(v: View) {
        when (v.id) {
            R.id.edt_search_text -> {
                startActivity(
                    Intent(
                        this@ProfileMyActivityMyPost,
                        SearchMyPostActivity::class.java
                    )
                )
                // Finishes this screen after opening the search screen, so Back from search does
                // not return here.
                finish()

            }

            // Reached only through the dialog's update button. Validation runs first, and with no
            // network nothing happens and no message is shown.
            R.id.tvUpdate -> {
                if (isValidInput()) {
                    if (NetworkUtils.isInternetAvailable(this)) {
                        changeTagLine()
                    }
                }
            }
            R.id.imgEditCover -> {
                picRequetCode = 1
                showImagePickDialog()
            }
            R.id.tvEditTag -> {
                openDialogForEditTag()
            }
            R.id.imgInstgramSelf -> {
                openLinkToBrowser(SharedPreferenceUtil.getInstance(this).in_profile_link)

            }
            R.id.imgTwitterSelf -> {
                openLinkToBrowser(SharedPreferenceUtil.getInstance(this).tw_profile_link)
            }
            R.id.imgFacebookSelf -> {
                openLinkToBrowser(SharedPreferenceUtil.getInstance(this).fb_profile_link)

            }
            R.id.imgEditProfilePic -> {
                picRequetCode = 2
                showImagePickDialog()
            }
        }
    }

    /**
     * Expects openDialogForEditTag to have set tagline already. A blank or whitespace-only entry
     * puts focus back on the field and shows the empty-tagline toast.
     */
    fun isValidInput(): Boolean {
        var isValid = true
        if (tagline?.getString().isNullOrBlank()) {
            tagline!!.requestFocus()
            isValid = false
            showShortToast(getString(R.string.error_empty_tag_line))
        }
        return isValid
    }


    /**
     * Each call inflates a new dialog and replaces the tagline reference, so validation and the
     * request always read the dialog shown last.
     */
    private fun openDialogForEditTag() {
        val alertDialog = AlertDialog.Builder(this@ProfileMyActivityMyPost)
        val inflater = this.layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_edit_tag, null)
        alertDialog.setView(dialogView)
        val dialog = alertDialog.create()

        tagline = dialogView.findViewById(R.id.etChangeTag) as EditText
        if (tagStatus == 1) {
            tagline!!.setText(SharedPreferenceUtil.getInstance(this).tag_lines)
            tagStatus = 1
        } else if (tagStatus == 2) {
            tagline?.setText(textTag)
        }
        tagline = dialogView.findViewById(R.id.etChangeTag) as EditText
        val tvCancel = dialogView.findViewById(R.id.tvCancel) as TextView
        val tvUpdate = dialogView.findViewById(R.id.tvUpdate) as TextView
        // onClick runs before the dialog is cancelled, so the entry is read while the view is
        // still on screen; the dialog closes even if validation fails.
        tvUpdate.setOnClickListener {
            onClick(tvUpdate)
            dialog.cancel()
        }
        tvCancel.setOnClickListener { dialog.cancel() }
        dialog.show()
    }

    /**
     * The list position picks the source: 0 is Camera and uses request code 115, and 1 is Gallery
     * and uses 111. Either way the result reaches onActivityResult and is then passed on to the
     * picker.
     */
    fun showImagePickDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Choose any")
        val arrayAdapter = ArrayAdapter<String>(
            this,
            android.R.layout.select_dialog_singlechoice
        )
        arrayAdapter.add("Camera")
        arrayAdapter.add("Gallery")
        builder.setAdapter(arrayAdapter) { dialog, which ->
            when (which) {

                0 -> filePickUtils.requestImageCamera(115, true, false)
                1 -> filePickUtils.requestImageGallery(111, true, false)
            }
            dialog.dismiss()
        }
        builder.show()
    }

    /**
     * Order matters here: the layout must exist before initControl and the navigation setup, and
     * prefs must be assigned before any edit response reaches onCoverPhotoSuccess.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_my_activity_my_post)
        init(savedInstanceState)
        initControl()
        BottomNavigationViewHelper.disableShiftMode(navigationView)
        navigationView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)
        prefs = AppPrefs.getInstance(this)
        upadteTotalCountAllfriendCircle()
    }

    /**
     * Returning true marks the tapped item as selected; an unknown id returns false and the
     * selection stays as it was.
     */
    private val mOnNavigationItemSelectedListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.menuFollowers -> {
                    // The three list items hide the pager and tabs and show the fragment container
                    // instead; My Activity reverses this.
                    container_profile.visibility = View.VISIBLE
                    viewpager.visibility = View.GONE
                    tablayout.visibility = View.GONE
                    moveFragStatus = 1
                    switchFragment(FollowersFragment(), false)
                    return@OnNavigationItemSelectedListener true
                }
                R.id.menuFollowing -> {
                    container_profile.visibility = View.VISIBLE
                    viewpager.visibility = View.GONE
                    tablayout.visibility = View.GONE
                    moveFragStatus = 2

                    switchFragment(FollowersFragment(), false)
                    return@OnNavigationItemSelectedListener true
                }
                R.id.menuConnects -> {
                    container_profile.visibility = View.VISIBLE
                    viewpager.visibility = View.GONE
                    tablayout.visibility = View.GONE
                    moveFragStatus = 3

                    switchFragment(FollowersFragment(), false)
                    return@OnNavigationItemSelectedListener true
                }
                R.id.menuMyActivity -> {
                    container_profile.visibility = View.GONE
                    // A new adapter with new fragments is built on every return to My Activity, so
                    // the tabs start fresh.
                    setupViewPager(viewpager)
                    tablayout.visibility = View.VISIBLE
                    viewpager.visibility = View.VISIBLE
                    return@OnNavigationItemSelectedListener true
                }
            }
            false
        }

    /**
     * With isBack true the change is added to the back stack. With false, the whole back stack is
     * popped first, so the new fragment becomes the only entry. Both paths use
     * commitAllowingStateLoss, so a commit after state is saved does not throw, but it may be
     * lost.
     */
    fun switchFragment(fragment: Fragment, isBack: Boolean) {
        if (isBack) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container_profile, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss()
        } else {
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            supportFragmentManager.beginTransaction().replace(R.id.container_profile, fragment)
                .commitAllowingStateLoss()
        }
    }

    private fun setupViewPager(viewPager: ViewPager) {
        adapter = ViewPagerAdapter(supportFragmentManager)
        adapter?.addFragment(MyProfileMyPostFragment(), "My Posts")
        adapter?.addFragment(MyProfileMyLikesFragment(), "Likes")
        adapter?.addFragment(MyProfileMyCommentsFragment(), "Comments")
        viewPager.adapter = adapter

        // Uses the synthetic viewpager view rather than the parameter; the two are the same only
        // because every call passes viewpager.
        tablayout.setupWithViewPager(viewpager)
        viewPager.offscreenPageLimit = 0
    }

    /**
     * Keeps two parallel lists that addFragment always grows together, so one position indexes
     * both the fragment and its tab title.
     */
    class ViewPagerAdapter(manager: FragmentManager) :
        FragmentPagerAdapter(manager) {
        private val mFragmentList = ArrayList<Fragment>()
        private val mFragmentTitleList = ArrayList<String>()
        override fun getItem(position: Int) = mFragmentList[position]
        override fun getCount() = mFragmentList.size

        fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mFragmentTitleList[position]
        }
    }

    /**
     * Hides the keyboard and then uploads selectedFile as multipart part "cover_image" with the
     * file's own name. If selectedFile is null, the body sent is null. With no network it returns
     * without showing progress.
     */
    fun changeCoverPhoto() {
        editDetailsStatus = 1
        KeyboardUtils.hideKeyboard(this)
        if (NetworkUtils.isInternetAvailable(this)) {
            progressDialog.showProgress()
            val token: String = SharedPreferenceUtil.getInstance(this).access_token
            val body: MultipartBody.Part?
            body = if (selectedFile != null) {
                val requestFile: RequestBody = RequestBody.create(
                    MediaType.parse("image/*"),
                    selectedFile!!
                )
                MultipartBody.Part.createFormData(
                    "cover_image", selectedFile!!.name,
                    requestFile
                )
            } else {
                null
            }
            coverDisposable = apiInterface.coverPhoto(
                token,
                body
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onCoverPhotoSuccess(it)
                }, {
                    onCoverPhotoError(it)
                })
        }
    }


    /**
     * Sends the text of the current dialog's field as the new tagline; it relies on the
     * cover-photo handlers for the result, and mode 2 selects the tagline toast.
     */
    fun changeTagLine() {
        editDetailsStatus = 2
        KeyboardUtils.hideKeyboard(this)
        if (NetworkUtils.isInternetAvailable(this)) {
            progressDialog.showProgress()
            val token: String = SharedPreferenceUtil.getInstance(this).access_token
            coverDisposable =
                apiInterface.editTag(
                    token, tagline!!.getString()
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        onCoverPhotoSuccess(it)
                    }, {
                        onCoverPhotoError(it)
                    })
        }
    }

    /**
     * Closes the screen directly, so any fragment entries added with switchFragment(…, true) are
     * not popped one by one.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Mirrors changeCoverPhoto, but uses mode 3, the "profile_image" part name and the
     * profilePhoto endpoint.
     */
    fun changeProfilePhoto() {
        editDetailsStatus = 3
        KeyboardUtils.hideKeyboard(this)
        if (NetworkUtils.isInternetAvailable(this)) {
            progressDialog.showProgress()
            val token: String = SharedPreferenceUtil.getInstance(this).access_token
            val body: MultipartBody.Part?
            body = if (selectedFile != null) {
                val requestFile: RequestBody = RequestBody.create(
                    MediaType.parse("image/*"),
                    selectedFile!!
                )
                MultipartBody.Part.createFormData(
                    "profile_image", selectedFile!!.name,
                    requestFile
                )
            } else {
                null
            }
            coverDisposable = apiInterface.profilePhoto(
                token,
                body
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onCoverPhotoSuccess(it)
                }, {
                    onCoverPhotoError(it)
                })
        }
    }

    /**
     * Shared by all three edit requests; it hides the progress dialog before handing the error to
     * ErrorUtil with ll_parent as the view to show it on.
     */
    private fun onCoverPhotoError(throwable: Throwable) {
        progressDialog.hideProgress()
        ErrorUtil.handlerGeneralError(this, ll_parent, throwable)
        Log.e(TAG, "Error:" + throwable.message)
        throwable.printStackTrace()
    }

    /**
     * Shared by all three edits. Whatever was changed, it redraws the tagline, profile image and
     * cover image from the returned data, so the header always matches the server's reply.
     */
    private fun onCoverPhotoSuccess(editUserResponse: EditUserResponse) {
        progressDialog.hideProgress()
        KeyboardUtils.hideKeyboard(this)
        Log.e(
            TAG,
            "response editdetails= " + editUserResponse.error + ": " + editUserResponse.data.toString() + ":, " + editUserResponse.message
        )

        if (editDetailsStatus == 1) {
            showShortToast("Cover photo is updated")
        } else if (editDetailsStatus == 2) {
            showShortToast("Tagline is updated")
        } else if (editDetailsStatus == 3) {
            showShortToast("Profile photo is updated")
        }

        textTag = editUserResponse.data.tag_lines
        // The response's tagline is wrapped in quote characters, the same way initControl wraps
        // the saved one.
        tvTag.text = myText + editUserResponse.data.tag_lines + myText

        // Saving before the images are loaded keeps the stored profile in step with what this
        // screen is about to show.
        SharedPreferenceUtil.getInstance(this).saveUserBeanResponse(editUserResponse.data)
        imgProfile.loadImage(
            ApiConstant.BASE_IMAGE_URL + editUserResponse.data.profile_image,
            errorResId = R.drawable.placeholder,
            placeholderResId = R.drawable.placeholder
        )
        img_cover.loadImage(
            ApiConstant.BASE_IMAGE_URL + editUserResponse.data.cover_image
        )

        // This flag marks the profile as changed for other screens that read isHomeProfileImageUpdate.
        prefs!!.putData("isHomeProfileImageUpdate", true)

        SharedPreferenceUtil.getInstance(this).saveUserBeanResponse(editUserResponse.data)

    }


    /**
     * Result code 222 with RESULT_OK starts a new copy of this screen and finishes this one, so
     * the header is rebuilt from freshly saved data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 222 && resultCode == Activity.RESULT_OK) {
            startActivity(
                Intent(
                    this@ProfileMyActivityMyPost,
                    ProfileMyActivityMyPost::class.java
                )
            )
            finish()
        }
        // Every result is passed on here, including 111 and 115, because the picker finishes its
        // work through this manager.
        lifeCycleCallBackManager?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The update callback is deliberately a no-op; nothing here reacts to it.
     */
    override fun onNeedUpdate() {}

    // Answers that come after the screen is gone have nowhere to show.
    override fun onDestroy() {
        coverDisposable?.dispose()
        addressDisposable?.dispose()
        progressDialog.hideProgress()
        super.onDestroy()
    }


    /**
     * Rebuilds the activity, which runs onCreate again, re-reads preferences and reloads the
     * counts.
     */
    fun back() {
        recreate()
    }

    /**
     * Called from onCreate and from onRefresh; like the edits, it does nothing when no network is
     * available.
     */
    fun upadteTotalCountAllfriendCircle() {
        KeyboardUtils.hideKeyboard(this)
        if (NetworkUtils.isInternetAvailable(this)) {
            progressDialog.showProgress()
            coverDisposable =
                apiInterface.totalCount(
                    SharedPreferenceUtil.getInstance(this).access_token
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        onTotalCountSuccess(it)
                    }, {
                        onTotalCountError(it)
                    })
        }
    }

    /**
     * Handled the same way as edit errors: it hides the progress dialog, reports the error on
     * ll_parent and logs it.
     */
    private fun onTotalCountError(throwable: Throwable) {
        progressDialog.hideProgress()
        ErrorUtil.handlerGeneralError(this, ll_parent, throwable)
        Log.e(TAG, "Error:" + throwable.message)
        throwable.printStackTrace()
    }

    /**
     * Writes each count into its menu title; for example, a follower_count of 12 gives "Followers
     * (12)".
     */
    private fun onTotalCountSuccess(friendCountRequestResponse: FriendCountRequestResponse) {
        progressDialog.hideProgress()
        Log.e(
            TAG,
            "response editdetails= " + friendCountRequestResponse.error + ": " + friendCountRequestResponse.data.toString() + ":, " + friendCountRequestResponse.message
        )
        navigationView.menu.findItem(R.id.menuFollowers).title =
            "Followers (" + friendCountRequestResponse.data.follower_count + ")"
        navigationView.menu.findItem(R.id.menuFollowing).title =
            "Following (" + friendCountRequestResponse.data.following_count + ")"
        navigationView.menu.findItem(R.id.menuConnects).title =
            "Connects (" + friendCountRequestResponse.data.connection_count + ")"
    }


}
