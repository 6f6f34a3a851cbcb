/*
 * Shows a preview of a post whose text, headline, category and anonymity come from the launching
 * intent, and lets the user restyle it before submitting. Style choices live in fields. The
 * image-pick callback and the color popup overwrite those fields: choosing an image clears both
 * colors, and choosing either color clears the image. When the user taps post, composePostApi
 * reads the fields and builds a multipart request. Image picking runs through FilePickUtils, whose
 * callback manager must receive every activity result. A successful post opens the dashboard in a
 * fresh task.
 */
package com.app.blessapp.activity

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter
import com.app.blessapp.R
import com.app.blessapp.adapter.SelectColorAdapter
import com.app.blessapp.constant.ApiConstant
import com.app.blessapp.customview.CustomProgress
import com.app.blessapp.customview.RelativePopupWindow
import com.app.blessapp.model.response.ComposePostResponse
import com.app.blessapp.utils.EnumUtils
import com.app.blessapp.utils.ErrorUtil
import com.app.blessapp.utils.KeyboardUtils
import com.app.blessapp.utils.NetworkUtils
import com.app.blessapp.utils.SharedPreferenceUtil
import com.app.blessapp.utils.loadImage
import com.app.blessapp.utils.resize
import com.app.blessapp.utils.setAsBackButton
import com.app.blessapp.utils.setImageFromDevice
import com.app.blessapp.utils.showShortToast
import com.imagepicker.FilePickUtils
import com.imagepicker.LifeCycleCallBackManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlinx.android.synthetic.main.activity_post_preview.*
import kotlinx.android.synthetic.main.popup_window_colors.view.*
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class PostPreviewActivity : BaseActivity(), View.OnClickListener {
    /**
     * Color string exactly as the color adapter reported it, later parsed with Color.parseColor.
     * Null means no text color was chosen, and the request then omits the text color part.
     */
    private var post_text_color: String? = null
    private var post_background_color: String? = null
    /**
     * Path of the picked image. When it is non-null, composePostApi attaches it as the post_image
     * part.
     */
    var filePath: String? = null
    var filePickUtils: FilePickUtils
    /**
     * Stays TEXT until an image or a color is chosen. Its value is sent as the post format.
     */
    private var post_format_type: EnumUtils.PostFormatType = EnumUtils.PostFormatType.TEXT
    var lifeCycleCallBackManager: LifeCycleCallBackManager? = null
    private var composePostDisposable: Disposable? = null
    /**
     * Lazy, so the dialog is built on first use rather than during construction.
     */
    private val progressDialog: CustomProgress by lazy { CustomProgress(this) }

    var whiteBg: String = ""

    /**
     * Each accessor re-reads the launch intent on every call. The post_text extra is
     * force-unwrapped in onClick and composePostApi, so the launching screen must supply it.
     */
    fun isAnonymous(): Boolean {
        return intent.getBooleanExtra("isAnonymous", false)
    }

    fun getIntrested_category(): String? {
        return intent.getStringExtra("intrested_category")
    }

    fun getHeadline(): String? {
        return intent.getStringExtra("headline")
    }

    fun getPost_text(): String? {
        return intent.getStringExtra("post_text")
    }

    /**
     * An anonymous post shows a fixed icon and name. Otherwise the header loads the stored profile
     * image path appended to BASE_IMAGE_URL, with the placeholder used while loading and on error.
     */
    override fun init(savedInstanceState: Bundle?) {
        tvPostText.text = getPost_text()
        tvHeadline.text = getHeadline() ?: ""
        // Label built from two words joined by the bold_point string resource.
        tvCommentsCount.text = "Comments " + resources.getString(R.string.bold_point) + " Shares"
        if (isAnonymous()) {
            imgProfile.setImageResource(R.mipmap.profile_icon)
            tvUserName.text = "Anonymous User"
            tvPostScopeType.text = resources.getString(R.string.anonymous_post)
        } else {
            imgProfile.loadImage(
                ApiConstant.BASE_IMAGE_URL + SharedPreferenceUtil.getInstance(this).profile_image,
                placeholderResId = R.drawable.placeholder,
                errorResId = R.drawable.placeholder
            )
            tvPostScopeType.text = resources.getString(R.string.public_post)
            tvUserName.text = SharedPreferenceUtil.getInstance(this).fullName
        }
    }

    override fun initControl() {
        img_camera.setOnClickListener(this)
        img_select_color.setOnClickListener(this)
        img_font.setOnClickListener(this)
        tvPost.setOnClickListener(this)
        imgBack.setAsBackButton()
    }

    /**
     * The font button opens the popup in mode 0 (text color) and the color button in mode 1
     * (background). A 251-character post gets a toast instead of the background popup, while 250
     * characters is still allowed.
     */
    override fun onClick(v: View) {
        when (v.id) {

            R.id.img_camera -> {
                showImagePickDialog()
            }
            R.id.img_font -> {
                showColorWindowPopup(0)
            }
            R.id.img_select_color -> {
                if (getPost_text()!!.length <= 250) {
                    showColorWindowPopup(1)
                } else {
                    showShortToast(this, "exceed character limit 250")
                }
            }
            R.id.tvPost -> {
                // The network is checked here and again inside composePostApi.
                if (NetworkUtils.isInternetAvailable(this)) {
                    composePostApi()
                }
            }
        }
    }

    val colorList: ArrayList<Int> = ArrayList()
    /**
     * setContentView must run before init, because init reads synthetic view references from this
     * layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_preview)

        init(savedInstanceState)
        initControl()
        // Filled here, before any click can open a color popup that passes colorList to its
        // adapter.
        addItem()
    }

    /**
     * Appends sixteen color resource ids in fixed order. Each call appends again, so a second call
     * would duplicate every entry.
     */
    private fun addItem() {
        colorList.add(R.color.color1);
        colorList.add(R.color.color2);
        colorList.add(R.color.color3);
        colorList.add(R.color.color4);
        colorList.add(R.color.color5);
        colorList.add(R.color.color6);
        colorList.add(R.color.color7);
        colorList.add(R.color.color8);
        colorList.add(R.color.color9);
        colorList.add(R.color.color10);
        colorList.add(R.color.color11);
        colorList.add(R.color.color12);
        colorList.add(R.color.color13);
        colorList.add(R.color.color14);
        colorList.add(R.color.color15);
        colorList.add(R.color.color16);
    }

    /**
     * Called by FilePickUtils with the chosen file. It switches the post to IMAGE format and
     * clears both colors, so they are not sent. It also restores the plain text style: default
     * text color, white background, wrap-content height and left alignment.
     */
    private val onFileChoose = object : FilePickUtils.OnFileChoose {
        override fun onFileChoose(filePath: String?, requestCode: Int) {
            Log.e(ProfileCreationActivity.TAG, "File= $filePath")
            this@PostPreviewActivity.filePath = filePath
            imgBackground.setImageFromDevice(filePath)
            imgBackground.visibility = View.VISIBLE
            post_format_type = EnumUtils.PostFormatType.IMAGE
            post_background_color = null
            post_text_color = null
            tvPostText.setTextColor(resources.getColor(R.color.titleCommentsColor))
            tvPostText.setBackgroundColor(Color.WHITE)
            tvPostText.resize(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            tvPostText.gravity = Gravity.LEFT
            tvPostText.setPadding(25, 0, 15, 0)
            img_camera.setImageResource(R.mipmap.photo_with_line)
            img_font.setImageResource(R.mipmap.font_color_icon)
            img_select_color.setImageResource(R.mipmap.compose_preview_bg_color)
        }
    }

    /**
     * Property initializers and init blocks run in source order. This block must stay below
     * onFileChoose, or FilePickUtils would receive the listener before it is assigned.
     */
    init {
        filePickUtils = FilePickUtils(this, onFileChoose)
        lifeCycleCallBackManager = filePickUtils.callBackManager
    }

    /**
     * List position decides the source: index 0 is Camera and index 1 is Gallery.
     */
    fun showImagePickDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Choose any")
        val arrayAdapter = ArrayAdapter<String>(this, android.R.layout.select_dialog_singlechoice)
        arrayAdapter.add("Camera")
        arrayAdapter.add("Gallery")

        // 115 and 111 are the camera and gallery request codes
        builder.setAdapter(arrayAdapter) { dialog, which ->
            when (which) {
                0 -> {
                    filePickUtils.requestImageCamera(115, true, false)
                }
                1 -> {
                    filePickUtils.requestImageGallery(111, true, false)
                }
            }
            dialog.dismiss()

        }
        builder.show()
    }

    /**
     * Forwarding is required. Without it, FilePickUtils never learns about the camera or gallery
     * result and onFileChoose is never called.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (lifeCycleCallBackManager != null)
            lifeCycleCallBackManager!!.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Mode 0 edits the text color and mode 1 the background. The matching icon is swapped to its
     * highlighted version while the popup is open, and the dismiss listener swaps it back.
     */
    private fun showColorWindowPopup(clickedOn: Int) {
        when (clickedOn) {
            0 -> {
                img_font.setImageResource(R.mipmap.font_color_line)
            }
            1 -> {
                img_select_color.setImageResource(R.mipmap.background_color_with_line)
            }
        }

        var inflater: LayoutInflater =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val layout: View = inflater.inflate(R.layout.popup_window_colors, null);

        val mAdapter = SelectColorAdapter(this, colorList, object : SelectColorAdapter.ColorSelectedListener {
            override fun onColorSelected(color: String) {

                Log.e(BaseActivity.TAG, "color: " + color)
                when (clickedOn) {
                    0 -> {
                        // With no background chosen, white text is rejected before any other
                        // check.
                        if (post_background_color == null && Color.parseColor(color) == Color.WHITE) {
                            showShortToast(this@PostPreviewActivity, "You can not use same background and font color")
                            return
                        }
                        // Compared as raw strings against the chosen background.
                        if (color == post_background_color) {
                            showShortToast(this@PostPreviewActivity, "You can not use same background and font color")
                            return
                        }
                        tvPostText.setTextColor(Color.parseColor(color))
                        post_text_color = color
                        img_camera.setImageResource(R.mipmap.compose_preview_attach_image)
                        // A text color drops any picked image and turns the post into
                        // FORMATTED_TEXT, shown centered in a 300-high box.
                        filePath = null
                        imgBackground.visibility = View.GONE
                        post_format_type = EnumUtils.PostFormatType.FORMATTED_TEXT
                        tvPostText.resize(WindowManager.LayoutParams.MATCH_PARENT, 300)
                        tvPostText.gravity = Gravity.CENTER
                        tvPostText.setPadding(15, 15, 15, 15)
                    }
                    1 -> {
                        // Rejects a background equal to the current text color string. The white
                        // check is not repeated here.
                        if (color == post_text_color) {
                            showShortToast(this@PostPreviewActivity, "You can not use same background and font color")
                            return
                        }
                        // Unlike the text branch, this branch leaves the camera icon unchanged.
                        tvPostText.setBackgroundColor(Color.parseColor(color))
                        post_background_color = color
                        filePath = null
                        imgBackground.visibility = View.GONE
                        post_format_type = EnumUtils.PostFormatType.FORMATTED_TEXT
                        tvPostText.resize(WindowManager.LayoutParams.MATCH_PARENT, 300)
                        tvPostText.gravity = Gravity.CENTER
                        tvPostText.setPadding(15, 15, 15, 15)
                    }
                }

            }
        })
        layout.rvColors.adapter = mAdapter

        val width: Int = WindowManager.LayoutParams.MATCH_PARENT
        // create a focusable PopupWindow with the given layout and correct size
        val pw = RelativePopupWindow(layout, width, WindowManager.LayoutParams.WRAP_CONTENT, true)
        pw.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // A touch outside the popup dismisses it and consumes the event. All other touches pass
        // through.
        pw.setTouchInterceptor { _, event ->
            if (event.action == MotionEvent.ACTION_OUTSIDE) {
                pw.dismiss()
                true
            } else false
        }
        pw.isOutsideTouchable = true
        // Both modes anchor to img_select_color. Only the caret position below differs.
        pw.showOnAnchor(img_select_color, 1, 0, 0, -10, true)

        val defaultDisplay = this.windowManager.defaultDisplay
        val dMetrics = DisplayMetrics()
        defaultDisplay.getMetrics(dMetrics)

        val deviceWidth = dMetrics.widthPixels

        // Positions the caret image. For mode 0 with a 1080-pixel screen and a 60-pixel img_font,
        // the integer half-width 30 gives 1080 − 30 − 20 = 1030. For mode 1 with img_select_color
        // at x = 100 and width 60, it gives 100 + 30 − 20 = 110.
        when (clickedOn) {
            0 -> layout.imgCap.x = deviceWidth - img_font.width / 2 - 20f

            1 -> layout.imgCap.x = img_select_color.x + img_select_color.width / 2 - 20f
        }
        pw.setOnDismissListener {
            when (clickedOn) {
                0 -> {
                    img_font.setImageResource(R.mipmap.font_color_icon)
                }
                1 -> {
                    img_select_color.setImageResource(R.mipmap.compose_preview_bg_color)
                }
            }
        }
    }

    /**
     * Every text field is sent as a text/plain part. Optional parts stay null when absent: the
     * text when it is blank after trimming, each color when unset, and the image when filePath is
     * null. The progress dialog is shown before the call and hidden in both callbacks.
     */
    private fun composePostApi() {
        KeyboardUtils.hideKeyboard(this)
        if (NetworkUtils.isInternetAvailable(this)) {
            var postImage: MultipartBody.Part? = null;
            val imgFile = filePath?.let { File(it) }

            progressDialog.showProgress()
            val access_token = SharedPreferenceUtil.getInstance(this).access_token
            // Sent as the string "true" or "false".
            val isAnonymous = RequestBody.create(MediaType.parse("text/plain"), isAnonymous().toString())
            // This local shadows the field. this.post_format_type reads the field, and its value
            // is sent as a string.
            val post_format_type = RequestBody.create(MediaType.parse("text/plain"), this.post_format_type.value.toString())
            var post_text: RequestBody? = null
            // Text such as "   " trims to empty, so no post_text part is sent.
            if (getPost_text()!!.trim().isNotEmpty())
                post_text = RequestBody.create(MediaType.parse("text/plain"), getPost_text())
            val headline = RequestBody.create(MediaType.parse("text/plain"), getHeadline())
            var text_color: RequestBody? = null
            if (post_text_color != null)
                text_color = RequestBody.create(MediaType.parse("text/plain"), post_text_color)
            var background_color: RequestBody? = null
            if (post_background_color != null)
                background_color = RequestBody.create(MediaType.parse("text/plain"), post_background_color)
            val interested_category = RequestBody.create(MediaType.parse("text/plain"), getIntrested_category())
            if (imgFile != null) {
                val requestBody = RequestBody.create(MediaType.parse("image/*"), imgFile)
                postImage = MultipartBody.Part.createFormData("post_image", imgFile.name, requestBody)
            }
            // The request runs on the io scheduler and both callbacks run on the main thread. The
            // Disposable is kept in composePostDisposable.
            composePostDisposable = apiInterface.composePost(access_token, isAnonymous, post_format_type, post_text, interested_category, headline, text_color, background_color, postImage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onComposePostSuccess(it) }, { onComposePostError(it) })

        }
    }

    /**
     * Hides progress first, then lets ErrorUtil report the failure against the root layout
     * rl_parent.
     */
    private fun onComposePostError(throwable: Throwable) {
        progressDialog.hideProgress()
        ErrorUtil.handlerGeneralError(this, rl_parent, throwable)
        Log.e(VarificationActivity.TAG, "Error:" + throwable.message)
        throwable.printStackTrace()
    }

    /**
     * Shows the server's message, then starts the dashboard with CLEAR_TASK and NEW_TASK, which
     * replaces the whole back stack including this preview.
     */
    private fun onComposePostSuccess(composePostResponse: ComposePostResponse) {
        progressDialog.hideProgress()
        showShortToast(this, composePostResponse.message)
        val intent = Intent(this, DashBoardActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }
}
