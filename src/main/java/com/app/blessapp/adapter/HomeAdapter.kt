/*
 * Renders a feed of PostBean rows in a RecyclerView, using one layout for ordinary posts and
 * another for re-shared posts, chosen by is_shared. Binding fills each row from postList and wires
 * its widgets to listener classes and to the adapter's own methods for the overflow menu (hide,
 * report, delete), the share dialog (share in app, Facebook, Twitter) and likes. Each server
 * action goes through the host's apiInterface as an Rx call that runs on the io scheduler and
 * returns on the main thread, showing the shared progressDialog first and hiding it in the
 * callback. After a successful change the adapter calls updateListener.onNeedUpdate so the host
 * can refresh. Positions captured at bind time are used again when callbacks run, and the context
 * must be a BaseActivity for every action that casts it.
 */
package com.app.blessapp.adapter

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.RelativeLayout
import android.widget.TextView
import com.app.blessapp.R
import com.app.blessapp.activity.BaseActivity
import com.app.blessapp.activity.DashBoardActivity
import com.app.blessapp.activity.ShareToBlessActivity
import com.app.blessapp.activity.ShowUserProfileActivity
import com.app.blessapp.callback.NeedUpdateListener
import com.app.blessapp.constant.ApiConstant
import com.app.blessapp.constant.Constant
import com.app.blessapp.customview.CustomProgress
import com.app.blessapp.model.bean.PostBean
import com.app.blessapp.model.request.ShareToBlessRequest
import com.app.blessapp.model.response.HidePostResponse
import com.app.blessapp.model.response.PostLikeResponse
import com.app.blessapp.model.response.ReportRequestResponse
import com.app.blessapp.model.response.ShareToBlessResponse
import com.app.blessapp.utils.ErrorUtil
import com.app.blessapp.utils.KeyboardUtils
import com.app.blessapp.utils.NetworkUtils
import com.app.blessapp.utils.SharedPreferenceUtil
import com.app.blessapp.utils.TimeAgo
import com.app.blessapp.utils.toBoolean
import com.app.blessapp.utils.hideKeyboard
import com.app.blessapp.utils.loadImage
import com.app.blessapp.utils.resize
import com.app.blessapp.utils.showShortToast
import com.devs.readmoreoption.ReadMoreOption
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.widget.ShareDialog
import io.fabric.sdk.android.services.network.UrlUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.home_item_share_post.view.*
import kotlinx.android.synthetic.main.item_home_all.view.*
import java.io.ByteArrayOutputStream
import java.util.ArrayList
import java.util.Date

/**
 * Keeps the caller's postList reference and reads it on every bind and callback. It implements
 * FacebookCallback so it can be registered on the Facebook share dialogs it opens.
 */
class HomeAdapter(internal var context:Context,
                  private var postList: ArrayList<PostBean>, private val updateListener: NeedUpdateListener):RecyclerView.Adapter<RecyclerView.ViewHolder>(),FacebookCallback<Sharer.Result> {

    /**
     * View type 0 selects the ordinary post layout and 1 the re-shared layout; getItemViewType
     * returns only these two values.
     */
    private var VIEW_TYPE_POST: Int = 0
    private val VIEW_TYPE_SHARED: Int = 1

    /**
     * Each Disposable field holds the subscription of the latest call of its kind, and a new call
     * overwrites it. reportApi stores into showUserProfileDisposable, and deletePost shares
     * shareToBlessDisposable with shareNowApi.
     */
    private var showUserProfileDisposable: Disposable? = null
    private var likeApiDisposable: Disposable? = null
    private var shareToBlessDisposable: Disposable? = null

    private var hidePostDisposable: Disposable? = null


    /**
     * One progress dialog serves every API call here; each success and error handler hides it, and
     * doLike never shows it.
     */
    val progressDialog: CustomProgress = CustomProgress(context)
    /**
     * Set only when reportPostdialog builds its dialog. isValidInput reads it, so calling
     * isValidInput before any report dialog has opened throws
     * UninitializedPropertyAccessException.
     */
    lateinit var etReport: EditText


    /**
     * Type 1 inflates home_item_share_post into a SharedPostHolder; any other type value falls
     * back to item_home_all in a ViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == VIEW_TYPE_POST) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_home_all, parent, false)
            return ViewHolder(view)
        } else if (viewType == VIEW_TYPE_POST) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_home_all, parent, false)
            return ViewHolder(view)

        } else if (viewType == VIEW_TYPE_SHARED) {
            val view = LayoutInflater.from(context).inflate(R.layout.home_item_share_post, parent, false)
            return SharedPostHolder(view)

        } else {

            val view = LayoutInflater.from(context).inflate(R.layout.item_home_all, parent, false)
            return ViewHolder(view)
        }

    }


    override fun getItemCount(): Int {
        return postList.size
    }

    /**
     * is_shared is nullable, and only the exact value 1 picks the shared layout; null, 0 or any
     * other number renders as an ordinary post.
     */
    override fun getItemViewType(position: Int): Int {
        val bean = postList[position]

        if (bean.is_shared != null && bean.is_shared == 1) {
            return VIEW_TYPE_SHARED
        } else {
            return VIEW_TYPE_POST;
        }
    }

    /**
     * Both holder types read postList at the given position themselves, so the adapter passes only
     * the index.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is ViewHolder) {
            holder.bindView(position)
        } else if (holder is SharedPostHolder) {
            holder.bindView(position)
        }
    }


    /**
     * Hide acts on the bean while report and delete act on the position, so the latter two read
     * postList again when the server answers.
     */
    internal fun openPopUp(itemView: View, position: Int, imageView: ImageView, bean: PostBean) {

        val popup = PopupMenu(context, imageView)

        // if condition use for, only his own post show "delete post" menu item into drop down menu
        if (postList.get(position).user_id == SharedPreferenceUtil.getInstance(context).id) {
            popup.inflate(R.menu.home_post_dropdown_menu)
        } else {
            popup.inflate(R.menu.home_otherpost_dropdown_menu)
        }
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {

                R.id.menuHide -> {
                    hidePostDialog(bean)
                }
                R.id.menuPostReports -> {
                    reportPostdialog(position);
                }
                R.id.menuDeletePost -> {
                    deletePostDialog(position)
                }

            }
            // Returning true marks every menu click as handled, including ids that match no
            // branch.
            true
        }
        popup.show()
    }

    /**
     * Builds the report dialog from dialog_post_report and keeps its EditText in etReport so
     * isValidInput can read it.
     */
    private fun reportPostdialog(position: Int) {
        var builder = AlertDialog.Builder(context)
        val inflater = LayoutInflater.from(context)
        val dialogView = inflater.inflate(R.layout.dialog_post_report, null)
        builder.setView(dialogView)
        val dialog = builder.create()
        val tvCancel = dialogView.findViewById<View>(R.id.tvCancel) as Button
        val tvReport = dialogView.findViewById<View>(R.id.tvReport) as Button
        etReport = dialogView.findViewById<View>(R.id.etReport) as EditText



        // Input is validated first and the report is sent only when it passes; the dialog is
        // cancelled on either outcome.
        tvReport.setOnClickListener {
            if (isValidInput()) {
                reportApi(etReport.text.toString(), position)
            }


            dialog.cancel()
        }

        tvCancel.setOnClickListener { dialog.cancel() }

        dialog.show()

    }

    /**
     * Confirmation for deleting: Yes starts deletePost with the row position and then closes, No
     * only closes.
     */
    private fun deletePostDialog(position: Int) {
        var builder = AlertDialog.Builder(context)
        val inflater = LayoutInflater.from(context)
        val dialogView = inflater.inflate(R.layout.dialiog_delete_post, null)
        builder.setView(dialogView)
        val dialog = builder.create()
        val tvNo = dialogView.findViewById<View>(R.id.tvNo) as TextView
        val tvYes = dialogView.findViewById<View>(R.id.tvYes) as TextView

        tvYes.setOnClickListener {
            deletePost(position)
            dialog.cancel()
        }
        tvNo.setOnClickListener { dialog.cancel() }

        dialog.show()

    }

    /**
     * Confirmation for hiding: the bean is passed through rather than a position, so the request
     * names the post directly.
     */
    private fun hidePostDialog(bean: PostBean) {
        var builder = AlertDialog.Builder(context)
        val inflater = LayoutInflater.from(context)
        val dialogView = inflater.inflate(R.layout.dialiog_hide_post, null)
        builder.setView(dialogView)
        val dialog = builder.create()
        val tvNo = dialogView.findViewById<View>(R.id.tvNo) as TextView
        val tvYes = dialogView.findViewById<View>(R.id.tvYes) as TextView

        tvYes.setOnClickListener {
            hidePostApi(bean)
            dialog.cancel()
        }
        tvNo.setOnClickListener { dialog.cancel() }

        dialog.show()

    }

    /**
     * With no network nothing happens: no progress, no toast and no request. Otherwise the body
     * carries the access token, the typed message and the _id of the post at the position.
     */
    private fun reportApi(blockMsg: String, position: Int) {
        hideKeyboard(context)
        if (NetworkUtils.isInternetAvailable(context)) {
            progressDialog.showProgress()

            showUserProfileDisposable = (context as BaseActivity).apiInterface
                    .reporPost(
                            SharedPreferenceUtil.getInstance(context).access_token,
                            blockMsg,
                            postList.get(position)._id
                    ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response -> onReportUserSuccess(response) }, { t -> onReportUserError(t) })
        }
    }

    /**
     * A throwable with no message shows the general error text.
     */
    private fun onReportUserError(throwable: Throwable) {
        progressDialog.hideProgress()
        Log.e("report user profile", "report user profile error")

        (context as BaseActivity).showShortToast(throwable.message ?: context.getString(R.string.error_something_went_wrong_please_retry))
        throwable.printStackTrace()
    }

    /**
     * Shows the server's message and logs the error flag and data of the response.
     */
    private fun onReportUserSuccess(reportRequestResponse: ReportRequestResponse) {
        progressDialog.hideProgress()
        (context as BaseActivity).showShortToast(reportRequestResponse.message)
        Log.e("report user profile", "report user profile success")
        Log.e(ShowUserProfileActivity.TAG, "reportRequestResponse= " + reportRequestResponse.error + ": :, " + reportRequestResponse.data)

    }

    /**
     * isBlank is true for empty text and for text of only whitespace, so "   " fails: the field
     * takes focus and a toast explains the problem.
     */
    fun isValidInput(): Boolean {
        val msg = etReport.text

        if (msg.isBlank()) {
            etReport.requestFocus()
            (context as BaseActivity).showShortToast("Please provide description of user violations")
            return false
        } else {
            return true
        }
    }

    /**
     * The name extra joins first_name and last_name with a space, so "Ann" and "Lee" arrive as
     * "Ann Lee".
     */
    internal fun openDialog(position: Int, itemView: View, bean: PostBean) {

        // Shows the share dialog before wiring its options; each of the four options starts its
        // action and then dismisses the dialog.
        val builder = AlertDialog.Builder(context)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.dialog_share_home_screen, null)
        builder.setView(view)
        val dialog = builder.create()
        dialog.show()
        val tvTxtShare = view.findViewById(R.id.tv_txtShare) as TextView
        tvTxtShare.setOnClickListener {
            // ShareToBlessActivity gets the poster's name, picture, post text (under both textType
            // and post_text), post id and owner id as extras.
            context.startActivity(Intent(context, ShareToBlessActivity::class.java)
                    .putExtra("name", bean.first_name + " " + bean.last_name)
                    .putExtra("profile", bean.profile_image)
                    .putExtra("textType", bean.post_text)
                    .putExtra("post_id", bean._id)
                    .putExtra("post_text", bean.post_text)
                    .putExtra("owner_id", bean.user_id))

            dialog.dismiss()
        }

        val imgFacebook = view.findViewById<View>(R.id.imgFacebook) as ImageView
        // The row view is passed along so the Facebook share can take the picture straight from
        // the row's image view.
        imgFacebook.setOnClickListener {
            // call Facebook share

            shareOnFacebook(position, itemView)

            dialog.dismiss()
        }


        val rl_share_now = view.findViewById<View>(R.id.rl_share_now) as RelativeLayout
        // Shares at once through the API, with no further screen.
        rl_share_now.setOnClickListener {
            shareNowApi(position, bean)
            dialog.dismiss()
        }
        val imgTwitter = view.findViewById<View>(R.id.imgTwitter) as ImageView
        // The row view goes along because image posts are shared from the rendered row.
        imgTwitter.setOnClickListener {
            // call Twitter share
            shareOnTwitter(position, itemView)
            dialog.dismiss()
        }
    }

    /**
     * Hides the keyboard and, only when online, sends the access token and the _id of the post at
     * adapterPosition. The same index is read again in onDeleteSuccess.
     */
    private fun deletePost(adapterPosition: Int) {
        KeyboardUtils.hideKeyboard(context)

        if (NetworkUtils.isInternetAvailable(context)) {
            progressDialog.showProgress()

            shareToBlessDisposable = (context as BaseActivity).apiInterface
                    .postDelete(
                            SharedPreferenceUtil.getInstance(context).access_token,
                            postList.get(adapterPosition)._id
                    ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response -> onDeleteSuccess(response, adapterPosition) }, { t -> onDeleteError(t) })
        }
    }

    /**
     * Only hides the progress and logs; the user sees no message on failure.
     */
    private fun onDeleteError(throwable: Throwable) {
        progressDialog.hideProgress()
        Log.e(ShareToBlessActivity.TAG, "Error:" + throwable.message)
        throwable.printStackTrace()

    }

    /**
     * The server's message is toasted first in every case. The owner check then decides between
     * asking the host to refresh and a second toast saying only own posts can be deleted.
     */
    private fun onDeleteSuccess(shareToBlessResponse: ShareToBlessResponse, adapterPosition: Int) {
        progressDialog.hideProgress()
        (context as BaseActivity).showShortToast(shareToBlessResponse.message)

        if (SharedPreferenceUtil.getInstance(context).id
                == postList.get(adapterPosition).user_id) {
            updateListener.onNeedUpdate()
        } else {
            (context as BaseActivity).showShortToast("you can delete only your post")
        }

        Log.e(ShareToBlessActivity.TAG, "response logout= " + shareToBlessResponse.error + ": :, " + shareToBlessResponse.message)
    }

    /**
     * The request carries the post _id, a null middle value and the post owner's user_id. Offline,
     * nothing is sent and nothing is shown.
     */
    private fun shareNowApi(position: Int, bean: PostBean) {
        if (NetworkUtils.isInternetAvailable(context)) {
            progressDialog.showProgress()

            shareToBlessDisposable = (context as BaseActivity).apiInterface
                    .shareToBless(
                            SharedPreferenceUtil.getInstance(context).access_token,
                            ShareToBlessRequest(
                                     bean._id,
                                    null,
                                    bean.user_id
                            )
                    ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response -> onShareToBlessSuccess(response) }, { t -> onShareToBlessError(t) })
        }
    }

    /**
     * ErrorUtil gets the ll_parent view from the host, which must then be a DashBoardActivity; any
     * other BaseActivity host fails the cast with ClassCastException.
     */
    private fun onShareToBlessError(throwable: Throwable) {
        progressDialog.hideProgress()
        ErrorUtil.handlerGeneralError(context, (context as DashBoardActivity).findViewById(R.id.ll_parent), throwable)

        Log.e(ShareToBlessActivity.TAG, "Error:" + throwable.message)
        throwable.printStackTrace()
    }

    /**
     * The toast text is fixed rather than taken from the response, and the host is then asked to
     * refresh.
     */
    private fun onShareToBlessSuccess(shareToBlessResponse: ShareToBlessResponse) {
        progressDialog.hideProgress()
        (context as BaseActivity).showShortToast("Post shared successfully");

        Log.e(ShareToBlessActivity.TAG, "response logout= " + shareToBlessResponse.error + ": :, " + shareToBlessResponse.message)
        if (updateListener != null) {
            updateListener.onNeedUpdate()
        }
    }

    /**
     * post_type 1 (text) and 3 (custom) share the post text, 2 (image) shares the rendered row
     * image, and any other type does nothing.
     */
    private fun shareOnTwitter(position: Int, itemView: View) {
        // text posts share the text, image posts share the image

        when {
            postList[position].post_type == 1 -> {
                shareTwitter(postList[position].post_text)
            }
            postList[position].post_type == 2 -> {

                shareImage(itemView)

            }
            postList[position].post_type == 3 -> {
                shareTwitter(postList[position].post_text)
            }
        }
    }





    /**
     * Each call inserts a new image titled "Title" into the shared media store. insertImage
     * returns null when it cannot store the image, and then there is no Uri.
     */
    fun getImageUri(inImage: Bitmap): Uri? {
        // The byte stream is created but takes no part in the result; insertImage writes the
        // bitmap itself.
        var bytes = ByteArrayOutputStream()
        var path = MediaStore.Images.Media.insertImage(context.getContentResolver(), inImage, "Title", null);
        Log.d(TAG, "getImageUri() returned: " + path);
        // The elvis returns null from the function, so Uri.parse never sees a null path.
        return Uri.parse(path ?: return null);
    }

    /**
     * Shares the bitmap and the text from this row's imgBackground and tvPostText (their shared
     * row twins on a shared post), and targets only the com.twitter.android package.
     */
    private fun shareImage(itemView: View) {
        var share = Intent(Intent.ACTION_SEND)
        share.type = "image/*"
        share.setPackage("com.twitter.android")

        // The stream extra is null when the media store insert failed.
        share.putExtra(Intent.EXTRA_STREAM, getImageUri(getImageBitmap(itemView)))
        // The elvis picks tvPostText in an ordinary row and falls back to tvPostTextShared in a
        // shared row.
        share.putExtra(Intent.EXTRA_TEXT, (itemView.findViewById<TextView>(R.id.tvPostText) ?: itemView.findViewById<TextView>(R.id.tvPostTextShared)).text)
        context.startActivity(Intent.createChooser(share, "Share Image!"))
    }

    /**
     * Shares the post text as plain text. The ActivityNotFoundException catch must come before the
     * general Exception catch, because it is a subclass and would otherwise be unreachable.
     */
    private fun shareTextUrl(app: String, position: Int) {
        var share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        share.setPackage("com.twitter.android")
        share.putExtra(Intent.EXTRA_TEXT, postList[position].post_text)
        try {
            context.startActivity(Intent.createChooser(share, "Share link!"))
        } catch (e: ActivityNotFoundException) {
            (context as BaseActivity).showShortToast("App is not installed")

        } catch (e: Exception) {
            (context as BaseActivity).showShortToast("Something went wrong")
        }
    }

    /**
     * Each call creates a new ShareDialog and a new CallbackManager and registers this adapter,
     * whose Facebook callbacks do nothing. When canShow returns false, the method ends with no
     * message.
     */
    private fun shareOnFacebook(position: Int, itemView: View) {
        val dialog: ShareDialog

        dialog = ShareDialog(context as BaseActivity)
        dialog.registerCallback(CallbackManager.Factory.create(), this)
        if (ShareDialog.canShow(ShareLinkContent::class.java)) {

            // Only image posts (post_type 2) are shared; text and custom posts get a toast
            // instead.
            if (postList[position].post_type != 2) {
                (context as BaseActivity).showShortToast("You can share only Image ")
            } else {

                // The caption is the post text and the photo is the bitmap taken from the row's
                // image view, so the picture must already be drawn in the row.
                val photo = SharePhoto.Builder()
                        .setCaption(postList[position].post_text)
                        .setBitmap(getImageBitmap(itemView))
                        .build()

                val content = SharePhotoContent.Builder()
                        .addPhoto(photo)
                        .build()


                dialog.show(content)
            }

        }

    }

    /**
     * The picture is the row's imgBackground, or imgBackgroundShared on a shared post's row. A
     * BitmapDrawable hands back its own bitmap rather than a copy. Any other drawable is drawn
     * into a new ARGB_8888 bitmap at its intrinsic size. A drawable without an intrinsic size
     * reports -1, which createBitmap rejects, and a missing drawable fails at the !!.
     */
    private fun getImageBitmap(itemView: View): Bitmap {
        val bitmap: Bitmap
        val image = itemView.findViewById<ImageView>(R.id.imgBackground) ?: itemView.findViewById<ImageView>(R.id.imgBackgroundShared)
        // The safe calls let a missing view fall through to the else branch, where the !! fails.
        if (image?.getDrawable() is BitmapDrawable) {
            bitmap = (image?.getDrawable() as BitmapDrawable).getBitmap()
        } else {
            // draw any other drawable into a new bitmap
            val drawable = image?.getDrawable()
            // For example, a drawable of intrinsic size 120 by 80 gives a 120 by 80 bitmap, and
            // setBounds then stretches the drawable over exactly that area.
            bitmap = Bitmap.createBitmap(drawable!!.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // a drawable draws only within its bounds
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
        }
        return bitmap
    }

    /**
     * Sends the post _id and likeType with the access token, and only when online. No progress
     * dialog is shown, and the same likeType string is parsed as an Int once the server answers.
     */
    internal fun doLike(likeType: String, position: Int) {
        KeyboardUtils.hideKeyboard(context)

        if (NetworkUtils.isInternetAvailable(context)) {

            likeApiDisposable = (context as BaseActivity).apiInterface
                    .likePost(
                            SharedPreferenceUtil.getInstance(context).access_token,
                            postList[position]._id,
                            likeType
                    ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response -> onLikeSuccess(response, position, likeType) }, { t -> onLikeError(t) })
        }
    }

    /**
     * A failed like leaves the row and postList as they were, with no message.
     */
    private fun onLikeError(throwable: Throwable) {
    }

    /**
     * Flips likeByme with 1 minus its value, so 1 becomes 0 and 0 becomes 1. This only works while
     * likeByme is 0 or 1; a 2 would become -1. The host then reloads the list, which brings the new
     * likeCount and liker names. like_type takes the parsed request value, so a non-numeric
     * likeType throws NumberFormatException here.
     */
    private fun onLikeSuccess(commonResponse: PostLikeResponse, position: Int, likeType: String) {
        (context as BaseActivity).showShortToast(commonResponse.message)

        postList[position].likeByme = 1 - postList[position].likeByme
        postList[position].like_type = Integer.parseInt(likeType)
        // Rebinds every row from postList, so the flipped likeByme and the new like_type show
        // before the host refresh.
        notifyDataSetChanged()
        updateListener.onNeedUpdate()
    }

    /**
     * Identifies the post by bean._id rather than by position, so the request stays correct even
     * if rows move while the dialog is open.
     */
    private fun hidePostApi(bean: PostBean) {

        if (NetworkUtils.isInternetAvailable(context)) {
            progressDialog.showProgress()

            hidePostDisposable = (context as BaseActivity).apiInterface
                    .hidePost(
                            SharedPreferenceUtil.getInstance(context).access_token,
                            bean._id
                    ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response -> onHidePostSuccess(response) }, { t -> onHidePostError(t) })
        }
    }

    /**
     * Only the progress is hidden; the failure is not reported to the user.
     */
    private fun onHidePostError(throwable: Throwable) {
        progressDialog.hideProgress()
    }



    /**
     * postList is not edited here: notifyDataSetChanged rebinds the same rows, and onNeedUpdate
     * hands the refresh to the host.
     */
    private fun onHidePostSuccess(homeResponse: HidePostResponse) {

        progressDialog.hideProgress()
        notifyDataSetChanged()
        (context as BaseActivity).showShortToast(homeResponse.message)

        updateListener.onNeedUpdate()
    }

    private inner class GeneralPostHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        internal fun bindView(position: Int) {
        }
    }

    /**
     * Binds a re-shared post, which shows two people: the sharer (first_name, last_name,
     * profile_image, with post_text as the share caption) and the original owner (the owner_
     * fields, with parent_post_text). SharedPostOwnerClick goes on the owner's picture and name,
     * and SharedPostUserClick on the sharer's.
     */
    inner class SharedPostHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Gives code that holds this holder a reference to the outer adapter.
         */
        val adapter = this@HomeAdapter


        internal fun bindView(position: Int) {

            val bean = postList[position]
            itemView.apply {

                // A null headline is written as an empty string, so a recycled row never keeps the
                // previous row's headline.
                tvHeadlineShared.text = if (bean.headline != null) bean.headline else ""

                imgProfileShared.setOnClickListener(SharedPostOwnerClick(this@SharedPostHolder, bean))

                tvUserNameShared.setOnClickListener(SharedPostOwnerClick(this@SharedPostHolder, bean))

                imfProfileShare.setOnClickListener(SharedPostUserClick(this@SharedPostHolder, bean))

                tvUserNameShare.setOnClickListener(SharedPostUserClick(this@SharedPostHolder, bean))

                // created_at is epoch milliseconds, as Date takes them. A timestamp at or after
                // the device clock gives a difference of zero or less and shows "Just Now"; for
                // example, a post 5000 ms ahead gives -5000.
                if (System.currentTimeMillis() - bean.created_at <= 0) {
                    tvTime.text="Just Now"
                }else {
                    tvTime.text = "" + TimeAgo.toRelative(Date(bean.created_at), Date(System.currentTimeMillis()), 1);
                }


                // Anonymity hides the original owner here: the owner's picture becomes
                // profile_icon and the name "Anonymous user", while the sharer is still shown by
                // name and picture.
                if (bean.is_anonymous) {

                    tvWritePostShare.text=bean.post_text

                    imfProfileShare.loadImage(ApiConstant.BASE_IMAGE_URL + bean.profile_image, false, false, false, false, 0, R.drawable.placeholder, R.drawable.placeholder)
                    // The last name view stays hidden in both branches because the user name view
                    // already holds the full name.
                    tvLastNameShared.visibility = View.GONE;

                    imgProfileShared.setImageResource(R.mipmap.profile_icon)
                    tvShareText.text = "shared a post"
                    tvUserNameShared.text = "Anonymous user"
                    tvUserNameShare.text = "${bean.first_name} ${bean.last_name}"

                    tvPostTextShared.text = bean.parent_post_text



                    tvPostScopeTypeShared.text = this@HomeAdapter.context.getResources().getString(R.string.anonymous_post);
                } else {

                    tvWritePostShare.text=bean.post_text

                    tvShareText.text = "shared a post"
                    imfProfileShare.loadImage(ApiConstant.BASE_IMAGE_URL + bean.profile_image, false, false, false, false, 0, R.drawable.placeholder, R.drawable.placeholder)
                    tvLastNameShared.visibility = View.GONE;
                    imgProfileShared.loadImage(ApiConstant.BASE_IMAGE_URL + bean.owner_profile_image, false, false, false, false, 0, R.drawable.placeholder, R.drawable.placeholder)


                    tvUserNameShared.text = "${bean.owner_first_name} ${bean.owner_last_name}"
                    tvUserNameShare.text = "${bean.first_name} ${bean.last_name}"

                    tvPostTextShared.text = bean.parent_post_text;

                    tvPostScopeTypeShared.text = this@HomeAdapter.context.getResources().getString(R.string.public_post);
                }

                var likeCount = bean.likeCount
                var commentCount = bean.commentCount
                var shareCount = bean.shareCount

                // likeCount 1 shows only the liker's full name, 2 adds " and 1 Other", and 5 adds
                // " and 4 Others". Zero clears the text and hides the total-like icon.
                if (likeCount > 0) {

                    if (likeCount - 1 == 0) {
                        tvLikeCountShared.text = "${bean.like_first_name} ${bean.like_last_name}"
                    } else {
                        var status = if (likeCount - 1 == 1) " Other" else " Others"
                        tvLikeCountShared.text = "${bean.like_first_name} ${bean.like_last_name}" + " and " + (likeCount - 1) + status
                    }

                    img_total_likeShared.visibility = View.VISIBLE
                } else {
                    tvLikeCountShared.text = ""
                    img_total_likeShared.visibility = View.GONE

                }
                // like_type indexes both emoji arrays, so when likeByme is 1 it must lie within
                // their bounds or the bind throws ArrayIndexOutOfBoundsException.
                if (bean.likeByme == 1) {
                    imgLikeShared.setImageResource(Constant.emojiArrayLiked[bean.like_type])                  // if liked then show image which user select
                    tvLikeNameShared.text = Constant.emojiNameArray[bean.like_type]
                    tvLikeNameShared.setTextColor(this@HomeAdapter.context.getResources().getColor(R.color.likeTextColor))
                } else {
                    imgLikeShared.setImageResource(R.mipmap.like_button); // if dislike then set default image
                    tvLikeNameShared.text = "Like"
                    tvLikeNameShared.setTextColor(this@HomeAdapter.context.getResources().getColor(R.color.tabTextColor))
                }

                // Builds the counts line: 2 comments and 1 share give "2 Comments", the bold_point
                // string, then "1 Share"; 0 comments and 3 shares give "3 Shares"; both zero give
                // an empty line.
                if (commentCount == 0 && shareCount == 0) {
                    tvCommentsCountShared.text = ""
                } else {

                    var msg = ""
                    if (commentCount > 0) {
                        msg = "" + commentCount + " " + if (commentCount == 1) "Comment" else "Comments"
                    }

                    if (shareCount > 0 && commentCount > 0) {
                        msg += this@HomeAdapter.context.getResources().getString(R.string.bold_point)
                    }
                    if (shareCount > 0) {
                        msg += "" + shareCount + " " + if (shareCount == 1) "Share" else "Shares"
                    }
                    tvCommentsCountShared.text = msg
                }

                Log.e(TAG, "POSITION= " + position)
                // A new ReadMoreOption is built on every bind; text over 250 characters is cut
                // with a blue, underlined "read more" label that expands to "less".
                val readMoreOption = ReadMoreOption.Builder(this@HomeAdapter.context)
                        .textLength(250)
                        .moreLabel("read more")
                        .lessLabel("less")
                        .moreLabelColor(Color.BLUE)
                        .lessLabelColor(Color.BLUE)
                        .labelUnderLine(true)
                        .build()

                // parent_post_text is nullable: null or empty skips addReadMoreTo and leaves the
                // plain text set earlier in the branch.
                bean.parent_post_text?.length?.let {
                    if (it > 0) {
                        readMoreOption.addReadMoreTo(itemView.tvPostTextShared, bean.parent_post_text)
                    }
                }

                // The photo click is attached for every post type, though the image view is hidden
                // for text and custom posts.
                imgBackgroundShared.setOnClickListener(SharedPostPhotoClick(this@SharedPostHolder, bean))
                // Each branch sets text color, background, gravity and padding again because rows
                // are recycled. A post_type outside 1 to 3 keeps whatever styling the recycled row
                // last had.
                when (bean.post_type) {
                    1 -> {//Text

                        tvPostTextShared.setTextColor(this@HomeAdapter.context.getResources().getColor(R.color.titleCommentsColor))
                        tvPostTextShared.setBackgroundColor(Color.WHITE)
                        imgBackgroundShared.visibility = View.GONE
                        tvPostTextShared.resize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                        tvPostTextShared.gravity = Gravity.LEFT
                        tvPostTextShared.setPadding(25, 0, 15, 0);

                    }
                    2 -> {//Image
                        imgBackgroundShared.loadImage(ApiConstant.BASE_IMAGE_URL + bean.post_image);
                        imgBackgroundShared.visibility = View.VISIBLE
                        tvPostTextShared.setTextColor(this@HomeAdapter.context.getResources().getColor(R.color.titleCommentsColor))
                        tvPostTextShared.setBackgroundColor(Color.WHITE)
                        tvPostTextShared.resize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                        tvPostTextShared.gravity = Gravity.LEFT
                        tvPostTextShared.setPadding(25, 0, 15, 0);
                    }
                    3 -> {//Custom
                        // Color.parseColor throws IllegalArgumentException on a string it cannot
                        // parse, so a bad color from the server fails the bind.
                        if (bean.post_text_color != null) {
                            tvPostTextShared.setTextColor(Color.parseColor(bean.post_text_color))
                        }

                        if (bean.post_background_color != null) {
                            tvPostTextShared.setBackgroundColor(Color.parseColor(bean.post_background_color));
                        }

                        imgBackgroundShared.visibility = View.GONE
                        tvPostTextShared.resize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                        tvPostTextShared.gravity = Gravity.CENTER
                        // minHeight is 200 pixels, giving short custom posts a visible colored
                        // block.
                        tvPostTextShared.minHeight = 200
                        tvPostTextShared.setPadding(25, 15, 15, 15);

                    }
                }

                // a liked post is un-liked; otherwise the picker chooses the reaction
                ll_like_postShared.setOnClickListener(SharedPostLikeClick(this@SharedPostHolder, bean, position,
                        SharedPostEmojiListener(this@SharedPostHolder, position)))
                // Opens the same share dialog as ordinary rows, passing this row so an image share
                // can read its picture.
                ll_sharePostShared.setOnClickListener {
                    openDialog(position, itemView, bean)
                }
                ll_commentShared.setOnClickListener(SharedPostCommentsClick(this@SharedPostHolder, bean))

                tvLikeCountShared.setOnClickListener(SharedPostCommentReactionsClick(this@SharedPostHolder, bean))

                tvCommentsCountShared.setOnClickListener(SharedPostCommentCountClick(this@SharedPostHolder, bean))

                // Anchors the popup on this row's more-option icon.
                imgPostMoreOptionShared.setOnClickListener {
                    openPopUp(itemView, position, itemView.imgPostMoreOptionShared, bean);
                }

            }

        }

    }


    /**
     * Binds an ordinary post from item_home_all. Here anonymity hides the poster, and only image
     * posts get a photo click.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val adapter = this@HomeAdapter

        fun bindView(position: Int) {


            val bean = postList[position]
            itemView.apply {
                // Headline and time follow the same rules as the shared row: null clears the
                // headline, and a timestamp not in the past shows "Just Now".
                tvHeadline.text = if (bean.headline != null) bean.headline else ""
                imgProfile.setOnClickListener(PostUserClick(this@ViewHolder, bean))

                tvUserName.setOnClickListener(PostUserClick(this@ViewHolder, bean))

                if (System.currentTimeMillis() - bean.created_at <= 0) {
                    tvPostTime.text="Just Now"
                }else {
                    tvPostTime.text = "" + TimeAgo.toRelative(Date(bean.created_at), Date(System.currentTimeMillis()), 1);
                }


                var likeCount = bean.likeCount
                var commentCount = bean.commentCount
                var shareCount = bean.shareCount



                // An anonymous post replaces the poster's picture and name with the profile_icon
                // and "Anonymous User" and uses the anonymous_post scope string; otherwise it
                // loads profile_image and shows first and last name.
                if (bean.is_anonymous) {

                    tvLastName.visibility = View.GONE;
                    imgProfile.setImageResource(R.mipmap.profile_icon)
                    tvUserName.text = "Anonymous User"
                    tvPostScopeType.text = this@HomeAdapter.context.getResources().getString(R.string.anonymous_post);
                } else {

                    tvLastName.visibility = View.GONE;
                    imgProfile.loadImage(ApiConstant.BASE_IMAGE_URL + bean.profile_image, false, false, false, false, 0, R.drawable.placeholder, R.drawable.placeholder)

                    tvUserName.text = "${bean.first_name} ${bean.last_name}"
                    tvPostScopeType.text = this@HomeAdapter.context.getResources().getString(R.string.public_post);
                }

                // Same like summary as the shared row: the first liker's name, plus " and N Other"
                // or " and N Others" when there are more.
                if (likeCount > 0) {

                    if (likeCount - 1 == 0) {
                        tvLikeCount.text = "${bean.like_first_name} ${bean.like_last_name}"
                    } else {
                        var status = if (likeCount - 1 == 1) " Other" else " Others"
                        tvLikeCount.text = "${bean.like_first_name} ${bean.like_last_name}" + " and " + (likeCount - 1) + status
                    }

                    img_total_like.visibility = View.VISIBLE
                } else {
                    tvLikeCount.text = ""
                    img_total_like.visibility = View.GONE

                }
                // like_type must index both emoji arrays when likeByme is 1; otherwise the plain
                // like button and "Like" are shown in the tab text color.
                if (bean.likeByme == 1) {
                    imgLike.setImageResource(Constant.emojiArrayLiked[bean.like_type])
                    tvLikeName.text = Constant.emojiNameArray[bean.like_type]
                    tvLikeName.setTextColor(this@HomeAdapter.context.getResources().getColor(R.color.likeTextColor))
                } else {
                    imgLike.setImageResource(R.mipmap.like_button);
                    tvLikeName.text = "Like"
                    tvLikeName.setTextColor(this@HomeAdapter.context.getResources().getColor(R.color.tabTextColor))
                }

                // Same counts line as the shared row; zero comments and zero shares clear it.
                if (commentCount == 0 && shareCount == 0) {
                    tvCommentsCount.text = ""
                } else {
                    var msg = ""
                    if (commentCount > 0) {
                        msg = "" + commentCount + " " + if (commentCount == 1) "Comment" else "Comments"
                    }

                    if (shareCount > 0 && commentCount > 0) {
                        msg += this@HomeAdapter.context.getResources().getString(R.string.bold_point)
                    }
                    if (shareCount > 0) {
                        msg += "" + shareCount + " " + if (shareCount == 1) "Share" else "Shares"
                    }
                    tvCommentsCount.text = msg
                }

                Log.e(TAG, "POSITION= " + position)
                // Text past 250 characters gets the collapsible read-more label; here post_text is
                // read without a null check.
                val readMoreOption = ReadMoreOption.Builder(this@HomeAdapter.context)
                        .textLength(250)
                        .moreLabel("read more")
                        .lessLabel("less")
                        .moreLabelColor(Color.BLUE)
                        .lessLabelColor(Color.BLUE)
                        .labelUnderLine(true)
                        .build()
                // Empty post text skips the read-more call and just clears the recycled view.
                if (bean.post_text.length > 0) {
                    readMoreOption.addReadMoreTo(itemView.tvPostText, bean.post_text)
                } else {
                    tvPostText.text = ""
                }


                // Each type resets the text styling a recycled row may carry; type 3 applies the
                // server colors only when present.
                when (bean.post_type) {
                    1 -> {//Text

                        tvPostText.setTextColor(this@HomeAdapter.context.getResources().getColor(R.color.titleCommentsColor))
                        tvPostText.setBackgroundColor(Color.WHITE)
                        imgBackground.visibility = View.GONE
                        tvPostText.resize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                        tvPostText.gravity = Gravity.LEFT
                        tvPostText.setPadding(25, 0, 15, 0);

                    }
                    // Tapping the image shows it full size.
                    2 -> {//Image
                        imgBackground.setOnClickListener(PostPhotoClick(this@ViewHolder, bean))
                        imgBackground.loadImage(ApiConstant.BASE_IMAGE_URL + bean.post_image);
                        imgBackground.visibility = View.VISIBLE
                        tvPostText.setTextColor(this@HomeAdapter.context.getResources().getColor(R.color.titleCommentsColor))
                        tvPostText.setBackgroundColor(Color.WHITE)
                        tvPostText.resize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                        tvPostText.gravity = Gravity.LEFT
                        tvPostText.setPadding(25, 0, 15, 0);
                    }
                    // Color.parseColor throws on an unparseable color string, so a bad value fails
                    // this bind.
                    3 -> {//Custom
                        if (bean.post_text_color != null) {
                            tvPostText.setTextColor(Color.parseColor(bean.post_text_color))
                        }

                        if (bean.post_background_color != null) {
                            tvPostText.setBackgroundColor(Color.parseColor(bean.post_background_color))
                        }

                        imgBackground.visibility = View.GONE
                        tvPostText.resize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                        tvPostText.gravity = Gravity.CENTER
                        tvPostText.setPadding(25, 15, 15, 15);
                        tvPostText.minimumHeight = 200
                    }
                }

                // A liked post resends its current like_type, which the server takes as un-liking;
                // otherwise the picker chooses the reaction.
                ll_like_post.setOnClickListener(PostLikeClick(this@ViewHolder, bean, position,
                        EmojiSelectionListener(this@ViewHolder, position)))
                // Tapping share opens the share dialog with this row's position, view and bean.
                ll_sharePost.setOnClickListener {
                    openDialog(position, itemView, bean)
                }
                ll_comment.setOnClickListener(CommentsClickListener(this@ViewHolder, bean))
                tvLikeCount.setOnClickListener(ReactionsClickListener(this@ViewHolder, bean))
                tvCommentsCount.setOnClickListener(PostCommentsClick(this@ViewHolder, bean))

                // Anchors the popup on this row's more-option icon; the menu offered depends on
                // who owns the post.
                imgPostMoreOption.setOnClickListener {
                    openPopUp(itemView, position, itemView.imgPostMoreOption, bean);
                }

            }
        }

    }

    /**
     * Facebook share results reach these three callbacks and are ignored, so the user sees nothing
     * after a share.
     */
    override fun onCancel() {
    }

    override fun onSuccess(result: Sharer.Result?) {
    }

    override fun onError(error: FacebookException?) {
    }

     /**
      * Lists activities that accept a plain-text ACTION_SEND with MATCH_DEFAULT_ONLY and keeps
      * those whose package starts with com.twitter.android. The size of that list goes through the
      * toBoolean extension to decide between the app and the web intent.
      */
     fun shareTwitter(message: String) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.putExtra(Intent.EXTRA_TEXT, message)
        shareIntent.type = "text/plain"
        var canTweet = false
        val resInfos = context.packageManager.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY)
        canTweet = resInfos.filter {
            it.activityInfo.packageName.startsWith("com.twitter.android")
        }.size.toBoolean
        if (canTweet) {
            // first() takes the first matching activity, and setClassName targets it directly so
            // no chooser appears.
            val resInfo = resInfos.filter {
                it.activityInfo.packageName.startsWith("com.twitter.android")
            }.first()
            shareIntent.setClassName(resInfo.activityInfo.packageName, resInfo.activityInfo.name)
            context.startActivity(shareIntent)
        } else {
            // no Twitter app installed, open the web intent instead
            val webIntent = Intent()
            // The text rides both as EXTRA_TEXT and, URL-encoded, as the tweet query, and the web
            // page reads only the query.
            webIntent.putExtra(Intent.EXTRA_TEXT, message)
            webIntent.action = Intent.ACTION_VIEW
            webIntent.data = Uri.parse("https://twitter.com/intent/tweet?text=" + UrlUtils.urlEncode(message))
            context.startActivity(webIntent)
        }
    }


    companion object {
        /**
         * simpleName yields a nullable String; this tag labels the adapter's Log calls.
         */
        val TAG = HomeAdapter::class.simpleName
    }
}
