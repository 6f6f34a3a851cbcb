/*
 * Feeds a RecyclerView from postList with two row layouts: a plain post, or a shared post
 * (is_shared == 1) that shows both the sharer and the original owner. Binding reads the bean at a
 * position and installs click handlers that keep that bean and position. The handlers open other
 * screens, the reaction popup or the share dialog, or call the host's apiInterface through RxJava
 * on the io scheduler, with results handled on the main thread. Success handlers change the bean
 * in place or call updateListener.onNeedUpdate so the owner can refresh. The context must be a
 * BaseActivity, and a LikeNotificationActivity for profile taps and share errors.
 */
package com.app.blessapp.adapter

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.MediaStore
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import com.app.blessapp.R
import com.app.blessapp.activity.BaseActivity
import com.app.blessapp.activity.ShowCommentsActivity
import com.app.blessapp.activity.LikeNotificationActivity
import com.app.blessapp.activity.ShowCommentReactionsActivity
import com.app.blessapp.activity.ShareToBlessActivity
import com.app.blessapp.callback.NeedUpdateListener
import com.app.blessapp.constant.ApiConstant
import com.app.blessapp.constant.Constant
import com.app.blessapp.customview.CustomProgress
import com.app.blessapp.customview.PopupLikeView
import com.app.blessapp.model.bean.PostBean
import com.app.blessapp.model.request.ShareToBlessRequest
import com.app.blessapp.model.response.PostLikeResponse
import com.app.blessapp.model.response.ShareToBlessResponse
import com.app.blessapp.utils.ErrorUtil
import com.app.blessapp.utils.KeyboardUtils
import com.app.blessapp.utils.NetworkUtils
import com.app.blessapp.utils.SharedPreferenceUtil
import com.app.blessapp.utils.TimeAgo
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

import de.hdodenhof.circleimageview.CircleImageView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.ByteArrayOutputStream
import java.util.ArrayList
import java.util.Date

/**
 * The adapter holds the caller's list instance rather than a copy, so items the caller adds or
 * removes show up only after the caller notifies the adapter. It also registers itself as the
 * Facebook share callback for dialogs opened from its rows.
 */
class NotificationLikeAdapter(
    context: Context,
    postList: ArrayList<PostBean>,
    private val updateListener: NeedUpdateListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), FacebookCallback<Sharer.Result> {

    /**
     * Holds the subscription of the most recent delete or share-now request; both methods write to
     * this one field, so a newer request of either kind replaces the reference to the older one.
     */
    private var shareToBlessDisposable: Disposable? = null
    /**
     * Holds the subscription of the most recent like or un-like request; each call to doLike
     * overwrites it.
     */
    private var likeApiDisposable: Disposable? = null
    /**
     * The two view-type codes returned by getItemViewType and matched in onCreateViewHolder;
     * is_shared == 1 maps to 1, everything else to 0.
     */
    private val VIEW_TYPE_SHARED = 1
    private var VIEW_TYPE_POST = 0
    /**
     * Set in init from the constructor argument and used for inflating, resources, starting
     * activities and the BaseActivity and LikeNotificationActivity casts.
     */
    internal var context: Context
    private var postList: ArrayList<PostBean>
    /**
     * One progress dialog for the whole adapter, built from the constructor context; deletePost
     * and shareNowApi show it, and their success and error handlers hide it, so each request that
     * shows it is also the one that hides it.
     */
    val progressDialog = CustomProgress(context)


    companion object {
        // Log tag built from the class name, used by the position logs in both holders.
        val TAG = NotificationLikeAdapter::class.simpleName
    }

    init {
        this.postList = postList
        this.context = context
    }

    /**
     * Only viewType 1 gets the shared-post layout and a SharedPostHolder; 0 and any other value
     * inflate item_home_all into a ViewHolder, so the final branch behaves like the first.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        if (viewType == VIEW_TYPE_POST) {
            val view = LayoutInflater.from(context).inflate(
                R.layout.item_home_all, viewGroup, false
            )

            return ViewHolder(view)
        } else if (viewType == VIEW_TYPE_SHARED) {
            val view = LayoutInflater.from(context).inflate(
                R.layout.home_item_share_post, viewGroup, false
            )

            return SharedPostHolder(view)
        } else {
            val view = LayoutInflater.from(context).inflate(
                R.layout.item_home_all, viewGroup, false
            )
            return ViewHolder(view)
        }
    }

    override fun getItemCount(): Int {
        return this.postList.size
    }

    /**
     * An is_shared of 1 picks the shared layout; 0, 2 or any other value falls back to the plain
     * post layout. For example, a bean with is_shared = 1 at position 3 makes row 3 a
     * SharedPostHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (this.postList[position].is_shared == 1) {
            VIEW_TYPE_SHARED
        } else VIEW_TYPE_POST

    }

    /**
     * Dispatch is by holder class, not by view type, so each holder re-reads postList at the bound
     * position and fills its own set of view ids.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        when (viewHolder) {


            is ViewHolder -> viewHolder.bindView(position)

            is SharedPostHolder -> viewHolder.bindView(position)

        }

    }

    /**
     * Builds a new PopupMenu on every tap, anchored to the more-options image found inside the
     * given row. The position passed in is the one captured when the row was bound, so Delete acts
     * on that index of postList at the moment it is chosen.
     */
    internal fun openPopUp(itemView: View, position: Int) {
        val popup = PopupMenu(
            this.context, itemView.findViewById(R.id.imgPostMoreOption)
        )

        val inflater = popup.menuInflater
        inflater.inflate(R.menu.home_post_dropdown_menu, popup.menu)
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.menuDeletePost -> deletePost(position)
                R.id.menuHide -> (this@NotificationLikeAdapter.context as BaseActivity).showShortToast(
                    "In Developement"
                )
                R.id.menuPostReports -> (this@NotificationLikeAdapter.context as BaseActivity).showShortToast(
                    "In Developement"
                )
            }
            // Returning true for every menu item marks the click as handled so the menu does not
            // pass it on.
            true
        }
        popup.show()
    }

    /**
     * Inflates the share dialog, shows it, then wires its four targets: share to Bless screen,
     * Facebook, server-side share now and Twitter. Every handler dismisses the dialog after
     * starting its action. itemView is the row that opened the dialog, so the Facebook and Twitter
     * image shares read the image and text from that same row.
     */
    internal fun openDialog(position: Int, itemView: View, bean: PostBean) {

        val builder = AlertDialog.Builder(this.context)

        val inflater =
            this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val dialogView = inflater.inflate(R.layout.dialog_share_home_screen, null)

        builder.setView(dialogView)

        // The dialog view is inflated before the dialog is created and its children are looked up
        // on dialogView itself, so the lookups below work no matter when the window is attached.
        val alertDialog = builder.create()

        alertDialog.show()

        val tvShareToBless = dialogView.findViewById<TextView>(R.id.tv_txtShare)

        // Opens ShareToBlessActivity with the post's data as extras. The name extra joins
        // first_name and last_name with nothing between them, so "Ann" and "Lee" arrive as
        // "AnnLee"; textType and post_text both carry the same post_text value.
        tvShareToBless.setOnClickListener {
            this@NotificationLikeAdapter.context.startActivity(
                Intent(this@NotificationLikeAdapter.context, ShareToBlessActivity::class.java)
                    .putExtra("name", bean.first_name + bean.last_name)
                    .putExtra("profile", bean.profile_image)
                    .putExtra("textType", bean.post_text)
                    .putExtra("post_id", bean._id)
                    .putExtra("post_text", bean.post_text)
                    .putExtra("owner_id", bean.user_id)
            )
            alertDialog.dismiss()
        }

        // Facebook sharing works from the bitmap currently shown in this row, not from a URL.
        dialogView.findViewById<ImageView>(R.id.imgFacebook).setOnClickListener {
            this@NotificationLikeAdapter.shareOnFacebook(position, itemView)
            alertDialog.dismiss()
        }

        val share_now = dialogView.findViewById<RelativeLayout>(R.id.rl_share_now)

        // Sends the share straight to the server through shareNowApi without opening any screen;
        // the result is reported by toast or error handling.
        share_now.setOnClickListener {
            this@NotificationLikeAdapter.shareNowApi(position, bean)
            alertDialog.dismiss()
        }

        dialogView.findViewById<ImageView>(R.id.imgTwitter).setOnClickListener {
            this@NotificationLikeAdapter.shareOnTwitter(position, itemView)
            alertDialog.dismiss()
        }
    }

    /**
     * Sends a delete for postList[position]._id using the stored access token. When no network is
     * available nothing is sent and no message is shown. The keyboard is hidden first so it does
     * not stay open over the progress dialog.
     */
    private fun deletePost(position: Int) {
        KeyboardUtils.hideKeyboard(this.context)
        if (NetworkUtils.isInternetAvailable(this.context)) {
            progressDialog.showProgress()

            // The delete subscription is stored in the same field as share-now, replacing
            // whichever of the two was last started.
            this.shareToBlessDisposable =
                (this.context as BaseActivity).apiInterface.postDelete(
                    SharedPreferenceUtil.getInstance(this.context).access_token,
                    this.postList.get(position)._id
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response -> this.onDeleteSuccess(response, position) }
                    ) { throwable -> this.onDeleteError(throwable) }
        }
    }

    /**
     * Only hides the progress dialog and logs; postList and the row are left as they were and the
     * user sees no message.
     */
    private fun onDeleteError(throwable: Throwable) {
        progressDialog.hideProgress()
        Log.e(ShareToBlessActivity.TAG, "Error:" + throwable.message)
        throwable.printStackTrace()
    }

    /**
     * Runs after the server has answered, so the ownership check below only decides between
     * refreshing and a toast. If the stored user id is "u1" and the post's user_id is "u1", the
     * owner is asked to refresh; if the post's user_id is "u2", the toast is shown instead. This
     * method does not remove anything from postList itself.
     */
    private fun onDeleteSuccess(it: ShareToBlessResponse, adapterPosition: Int) {
        progressDialog.hideProgress()
        if (SharedPreferenceUtil.getInstance(
                this.context
            ).id == this.postList.get(adapterPosition).user_id
        ) {
            if (this.updateListener != null) {
                this.updateListener.onNeedUpdate()
            }
        } else
            (this.context as BaseActivity).showShortToast("you can delete only your post")

        // Logs the response's error flag and message under ShareToBlessActivity's tag for both
        // outcomes.
        Log.e(ShareToBlessActivity.TAG, "response logout= ".plus(it.error).plus(": :, ").plus(it.message))
    }

    /**
     * Shares the post as-is on the server: the request carries the post id, null as its second
     * value and the post owner's user_id. When no network is available nothing is sent and no
     * message is shown.
     */
    private fun shareNowApi(position: Int, bean: PostBean) {
        if (NetworkUtils.isInternetAvailable(this.context)) {
            progressDialog.showProgress()
            val request = ShareToBlessRequest(bean._id, null, bean.user_id)
            shareToBlessDisposable =
                (this.context as BaseActivity).apiInterface.shareToBless(
                    SharedPreferenceUtil.getInstance(this.context).access_token,
                    request
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { response -> this.onShareToBlessSuccess(response) },
                        { throwable -> this.onShareToBlessError(throwable) }
                    )
        }
    }

    /**
     * The error view handed to ErrorUtil is rl_parent looked up on the host, so this path requires
     * the host to be a LikeNotificationActivity; another BaseActivity would fail the cast.
     */
    private fun onShareToBlessError(throwable: Throwable) {
        progressDialog.hideProgress()
        ErrorUtil.handlerGeneralError(
            this.context,
            (this.context as LikeNotificationActivity).findViewById(R.id.rl_parent),
            throwable
        )
        Log.e(ShareToBlessActivity.TAG, "Error:" + throwable.message)
        throwable.printStackTrace()
    }

    /**
     * After a successful share, the toast is shown and the owner is asked to refresh so the new
     * shared post and updated counts can appear.
     */
    private fun onShareToBlessSuccess(it: ShareToBlessResponse) {
        progressDialog.hideProgress()
        (this.context as BaseActivity).showShortToast("Post shared successfully")
        Log.e(ShareToBlessActivity.TAG, "response logout= ".plus(it.error).plus(": :, ").plus(it.message))
        if (this.updateListener != null) {
            this.updateListener.onNeedUpdate()
        }
    }

    /**
     * post_type 1 (text) and 3 (quote) share post_text; type 2 shares the row's image with its
     * text. Any other type falls through the when and nothing is shared.
     */
    private fun shareOnTwitter(position: Int, itemView: View) {

        when (this.postList.get(position).post_type) {
            //1-> share Text
            1 -> {
                shareTextUrl("com.twitter.android", position)
            }
            //2-> share Image
            2 -> {
                shareImage(itemView)
            }
            //3-> share quotes
            3 -> {
                shareTextUrl("com.twitter.android", position)
            }

        }

    }

    /**
     * Each call inserts the bitmap as a new entry in the device's MediaStore image collection
     * under the title "Title", then parses the returned path string into a Uri for the share
     * intent. When the image cannot be stored there is no path and no Uri.
     */
    fun getImageUri(inImage: Bitmap): Uri? {
        val bytes = ByteArrayOutputStream()
        val path = MediaStore.Images.Media.insertImage(context.contentResolver, inImage, "Title", null)
        Log.d(TAG, "getImageUri() returned: $path")
        return Uri.parse(path ?: return null)
    }

    /**
     * Reads imgBackground and tvPostText from itemView, or their twins on a shared post's row. The
     * intent is limited to the Twitter package and wrapped in a chooser.
     */
    private fun shareImage(itemView: View) {

        val share = Intent(Intent.ACTION_SEND)
        share.type = "image/*"

        share.setPackage("com.twitter.android")
        // If MediaStore could not store the bitmap, getImageUri returns null and the stream extra
        // is null.
        share.putExtra(Intent.EXTRA_STREAM, getImageUri(getImageBitmap(itemView)))

        // The plain row's id is tried first; on a shared row that lookup returns null and the
        // shared row's text view is used instead.
        val tvPostText = itemView.findViewById<TextView>(R.id.tvPostText) ?: itemView.findViewById<TextView>(R.id.tvPostTextShared)
        share.putExtra(Intent.EXTRA_TEXT, tvPostText.getText())
        context.startActivity(Intent.createChooser(share, "Share Image!"))
    }

    /**
     * Sends post_text as text/plain restricted to the Twitter package. If no activity can take it,
     * ActivityNotFoundException gives the "App is not installed" toast; any other exception gives
     * a generic one.
     */
    private fun shareTextUrl(app: String, position: Int) {
        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        share.setPackage("com.twitter.android")
        share.putExtra(Intent.EXTRA_TEXT, this.postList.get(position).post_text)
        try {
            this.context.startActivity(Intent.createChooser(share, "Share link!"))
        } catch (e: ActivityNotFoundException) {
            (this.context as BaseActivity).showShortToast("App is not installed")
        } catch (e: Exception) {
            (this.context as BaseActivity).showShortToast("Something went wrong")
        }

    }

    /**
     * Opens Facebook's ShareDialog on the host activity with this adapter as the result callback.
     * Nothing happens at all unless ShareDialog.canShow reports the link-content dialog as
     * available. Within that, only image posts (type 2) are shared, as a photo with post_text as
     * the caption; every other type gets a toast.
     */
    private fun shareOnFacebook(position: Int, itemView: View) {

        val shareDialog = ShareDialog(this.context as BaseActivity)
        // A new CallbackManager is created on each call and the dialog's results are routed to
        // this adapter's onSuccess, onCancel and onError.
        shareDialog.registerCallback(CallbackManager.Factory.create(), this)

        if (ShareDialog.canShow(ShareLinkContent::class.java)) {
            when (this.postList.get(position).post_type) {
                //1-> share Text
                1 -> {
                    (this.context as BaseActivity).showShortToast("You can share only Image ")
                }
                //2-> share Image
                2 -> {
                    // Uses whatever bitmap the row's image view holds right now, so an image that
                    // has not finished loading yields the placeholder or an empty drawing.
                    val imageBitmap: Bitmap = getImageBitmap(itemView)
                    val photo = SharePhoto.Builder()
                        .setCaption(this.postList.get(position).post_text)
                        .setBitmap(imageBitmap)
                        .build()
                    val content = SharePhotoContent.Builder()
                        .addPhoto(photo)
                        .build()
                    shareDialog.show(content)
                }
                // any other type -> only images can be shared
                else -> {
                    (this.context as BaseActivity).showShortToast("You can share only Image ")
                }

            }


        }
    }

    /**
     * Returns the bitmap behind imgBackground, or imgBackgroundShared on a shared post's row. A
     * BitmapDrawable hands back its own bitmap instance. Any other drawable is drawn into a new
     * ARGB_8888 bitmap at its intrinsic size, which costs 4 bytes per pixel: 1080 x 720 takes
     * 3,110,400 bytes.
     */
    private fun getImageBitmap(itemView: View): Bitmap {
        val bitmap: Bitmap
        // The plain row's id is tried first and the shared row's id is the fallback, so one method
        // serves both row layouts.
        val image = itemView.findViewById<ImageView>(R.id.imgBackground) ?: itemView.findViewById<ImageView>(R.id.imgBackgroundShared)
        if (image.getDrawable() is BitmapDrawable) {
            bitmap =
                (image.getDrawable() as BitmapDrawable).getBitmap()

        } else {
            val drawable: Drawable = image.getDrawable()
            bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
            )
            // The canvas draws straight into the new bitmap, so the drawable's pixels end up in
            // the returned bitmap.
            val canvas = Canvas(bitmap)
            // a drawable draws only within its bounds
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)

        }
        return bitmap
    }

    override fun onSuccess(result: Sharer.Result?) {
    }

    override fun onCancel() {
    }

    override fun onError(error: FacebookException?) {
    }


    /**
     * Sends likeType to the server for postList[position]._id. "0" is sent by the row's un-like
     * path, and other values come from elsewhere with this adapter. The string is sent as-is and
     * parsed to an Int only after success, in onLikeSuccess. No progress dialog is shown, and when
     * no network is available nothing is sent.
     */
    internal fun doLike(likeType: String, position: Int) {
        KeyboardUtils.hideKeyboard(this.context)
        if (NetworkUtils.isInternetAvailable(this.context)) {

            this.likeApiDisposable =
                (this.context as BaseActivity).apiInterface.likePost(
                    SharedPreferenceUtil.getInstance(this.context).access_token,
                    this.postList.get(position)._id, likeType
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { response -> this.onLikeSuccess(response, position, likeType) },
                        { throwable -> this.onLikeError(throwable) })
        }
    }

    private fun onLikeError(it: Throwable) {
    }

    /**
     * Flips likeByme between 0 and 1 (0 becomes 1, 1 becomes 0); this is the one place it changes,
     * for a like from the picker and an un-like alike. like_type is then set from the request's
     * likeType string; a non-numeric string throws NumberFormatException here.
     */
    private fun onLikeSuccess(it: PostLikeResponse, position: Int, likeType: String) {
        (this.context as BaseActivity).showShortToast(it.message)

        // Worked example: a bean with likeByme 0 that gets a successful "3" ends with likeByme 1
        // and like_type 3; a later "0" returns likeByme to 0 and like_type to 0.
        this.postList.get(position).likeByme = 1 - this.postList.get(position).likeByme
        this.postList.get(position).like_type = ((likeType).toInt())

        // The owner is asked to refresh so the like count and summary text can be redrawn with
        // server data.
        if (this.updateListener != null) {
            this.updateListener.onNeedUpdate()
        }
    }

    /**
     * Binds a shared-post row, which shows two people. The sharer uses user_id, first_name,
     * last_name, profile_image and post_text. The original post's author uses owner_id,
     * owner_first_name, owner_last_name, owner_profile_image and parent_post_text. Every view is
     * set on each bind so a recycled row does not keep the previous item's values.
     */
    inner class SharedPostHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val adapter = this@NotificationLikeAdapter

        internal fun bindView(position: Int) {

            // The bean and position read here are kept by every click handler set below, so they
            // act on this item until the row is bound again.
            val bean = this@NotificationLikeAdapter.postList.get(position)

            // A null headline is shown as an empty string so a recycled row does not keep the old
            // headline.
            itemView.findViewById<TextView>(R.id.tvHeadlineShared).setText(if (bean.headline != null) bean.headline else "")
            // The "Shared" avatar and name belong to the original author and open owner_id's
            // profile. The !! throws NullPointerException when owner_id is null. A scope_id of 1
            // turns these taps into no-ops.
            itemView.findViewById<CircleImageView>(R.id.imgProfileShared).setOnClickListener {
                if (bean.scope_id != 1)
                    (context as LikeNotificationActivity).redirectProfile(bean.owner_id!!)
            }

            itemView.findViewById<TextView>(R.id.tvUserNameShared).setOnClickListener {
                if (bean.scope_id != 1)
                    (context as LikeNotificationActivity).redirectProfile(bean.owner_id!!)
            }

            // The "Share" avatar and name belong to the person who shared and open user_id's
            // profile, again skipped when scope_id is 1.
            itemView.findViewById<CircleImageView>(R.id.imfProfileShare).setOnClickListener {
                if (bean.scope_id != 1)
                    (context as LikeNotificationActivity).redirectProfile(bean.user_id)
            }

            itemView.findViewById<TextView>(R.id.tvUserNameShare).setOnClickListener {
                if (bean.scope_id != 1)
                    (context as LikeNotificationActivity).redirectProfile(bean.user_id)
            }

            // created_at is compared as epoch milliseconds with the current time; a difference of
            // zero or less, for example a timestamp 2000 ms ahead of the device clock, shows "Just
            // Now", and anything older goes through TimeAgo.toRelative.
            if (System.currentTimeMillis() - bean.created_at <= 0) {
                itemView.findViewById<TextView>(R.id.tvTime).setText("Just Now")
            } else {
                val relativeTime = TimeAgo.toRelative(
                    Date(bean.created_at),
                    Date(System.currentTimeMillis()), 1
                )

                itemView.findViewById<TextView>(R.id.tvTime).setText("" + relativeTime)
            }

            // For an anonymous share the original author is hidden: stock profile icon, "Anonymous
            // user" and the last-name view gone. The sharer is still shown, with first and last
            // name joined without a space.
            if (bean.is_anonymous) {

                itemView.findViewById<TextView>(R.id.tvWritePostShare).setText(bean.post_text)
                itemView.findViewById<CircleImageView>(R.id.imfProfileShare).loadImage(
                    ApiConstant.BASE_IMAGE_URL + bean.profile_image,
                    placeholderResId = R.drawable.placeholder, errorResId = R.drawable.placeholder
                )
                itemView.findViewById<TextView>(R.id.tvLastNameShared).visibility = View.GONE
                itemView.findViewById<CircleImageView>(R.id.imgProfileShared).setImageResource(R.mipmap.profile_icon)
                itemView.findViewById<TextView>(R.id.tvShareText).setText("shared a post")
                itemView.findViewById<TextView>(R.id.tvUserNameShared).setText("Anonymous user")

                itemView.findViewById<TextView>(R.id.tvUserNameShare).setText(bean.first_name + bean.last_name)
                itemView.findViewById<TextView>(R.id.tvPostTextShared).setText(bean.parent_post_text)
                itemView.findViewById<TextView>(R.id.tvPostScopeTypeShared).setText(
                    this@NotificationLikeAdapter.context.getResources().getString(
                        R.string.anonymous_post
                    )
                )

            } else {

                itemView.findViewById<TextView>(R.id.tvWritePostShare).setText(bean.post_text)
                itemView.findViewById<TextView>(R.id.tvShareText).setText("shared a post")
                itemView.findViewById<CircleImageView>(R.id.imfProfileShare).loadImage(
                    ApiConstant.BASE_IMAGE_URL + bean.profile_image,
                    placeholderResId = R.drawable.placeholder, errorResId = R.drawable.placeholder
                )
                // The last-name view is made visible again here because a recycled row that last
                // showed an anonymous post would still have it GONE.
                itemView.findViewById<TextView>(R.id.tvLastNameShared).visibility = View.VISIBLE
                itemView.findViewById<CircleImageView>(R.id.imgProfileShared).loadImage(
                    ApiConstant.BASE_IMAGE_URL + bean.owner_profile_image,
                    placeholderResId = R.drawable.placeholder, errorResId = R.drawable.placeholder
                )
                itemView.findViewById<TextView>(R.id.tvUserNameShared).setText(bean.owner_first_name)
                // Here the sharer's name gets a space between the parts, unlike the anonymous
                // branch above.
                itemView.findViewById<TextView>(R.id.tvUserNameShare).setText(bean.first_name + " " + bean.last_name)
                itemView.findViewById<TextView>(R.id.tvLastNameShared).setText(bean.owner_last_name)
                itemView.findViewById<TextView>(R.id.tvPostTextShared).setText(bean.parent_post_text)
                itemView.findViewById<TextView>(R.id.tvPostScopeTypeShared).setText(
                    this@NotificationLikeAdapter.context.getResources().getString(
                        R.string.public_post
                    )
                )

            }

            // Builds the like summary from like_first_name and likeCount: a count of 1 shows just
            // the name, 2 shows "Ann and 1 Other", 5 shows "Ann and 4 Others". Zero or less clears
            // the text and hides the total-like icon.
            if (bean.likeCount > 0) {

                if (bean.likeCount - 1 == 0) {
                    itemView.findViewById<TextView>(R.id.tvLikeCountShared).setText(bean.like_first_name)
                } else {
                    val other = if ((bean.likeCount - 1) == 1) " Other" else " Others"

                    itemView.findViewById<TextView>(R.id.tvLikeCountShared).setText(
                        "" + bean.like_first_name + " and " + (bean.likeCount - 1) + other
                    )
                }

                itemView.findViewById<ImageView>(R.id.img_total_likeShared).visibility =
                    View.VISIBLE
            } else {

                itemView.findViewById<TextView>(R.id.tvLikeCountShared).setText("")
                itemView.findViewById<ImageView>(R.id.img_total_likeShared).visibility = View.GONE

            }

            // like_type is used as an index into Constant.emojiArrayLiked and
            // Constant.emojiNameArray, so it must be a valid index of both whenever likeByme is 1.
            if (bean.likeByme == 1) {

                itemView.findViewById<ImageView>(R.id.imgLikeShared).setImageResource(
                    Constant.emojiArrayLiked.get(bean.like_type)
                )

                itemView.findViewById<TextView>(R.id.tvLikeNameShared).setText(
                    Constant.emojiNameArray.get(
                        bean.like_type
                    )
                )
                itemView.findViewById<TextView>(R.id.tvLikeNameShared).setTextColor(
                    this@NotificationLikeAdapter.context.getResources().getColor(
                        R.color.likeTextColor
                    )
                )
            } else {
                // An item the user has not liked gets the default like icon, the "Like" label and
                // the tab text colour, undoing a liked look left from a recycled row.
                itemView.findViewById<ImageView>(R.id.imgLikeShared).setImageResource(R.mipmap.like_button)
                itemView.findViewById<TextView>(R.id.tvLikeNameShared).setText("Like")
                itemView.findViewById<TextView>(R.id.tvLikeNameShared).setTextColor(
                    this@NotificationLikeAdapter.context.getResources().getColor(
                        R.color.tabTextColor
                    )
                )
            }

            // Builds the counts line from commentCount and shareCount. With 2 comments and 1 share
            // it reads "2 Comments", then the bold_point string, then "1 Share". With 0 comments
            // and 3 shares it reads "3 Shares". With both at zero the text is cleared.
            if (bean.commentCount == 0 && bean.shareCount == 0) {

                itemView.findViewById<TextView>(R.id.tvCommentsCountShared).setText("")
            } else {
                var countText = ""
                if (bean.commentCount > 0) {

                    val comment = if (bean.commentCount == 1) "Comment" else "Comments"

                    countText = "" + countText + bean.commentCount + " " + comment
                }


                // The separator goes in only when both parts are present, so a line with just one
                // of them has no leading or trailing dot.
                if (bean.shareCount > 0 && bean.commentCount > 0) {


                    countText =
                        countText + this@NotificationLikeAdapter.context.getResources().getString(R.string.bold_point)
                }

                if (bean.shareCount > 0) {

                    val share = if (bean.shareCount == 1) "Share" else "Shares"

                    countText = "" + countText + bean.shareCount + " " + share
                }

                itemView.findViewById<TextView>(R.id.tvCommentsCountShared).setText(countText)
            }

            Log.e(NotificationLikeAdapter.TAG, "POSITION= ".plus(position))

            // Text longer than 250 characters is cut and given a blue, underlined "read more"
            // label that expands to "less", applied to the original's parent_post_text.
            val readMoreOption = ReadMoreOption.Builder(this@NotificationLikeAdapter.context)
                .textLength(250)
                .moreLabel("read more")
                .lessLabel("less")
                .moreLabelColor(Color.BLUE)
                .lessLabelColor(Color.BLUE)
                .labelUnderLine(true)
                .build()

            // Null or empty parent_post_text leaves the text set earlier on the view unchanged.
            if (bean.parent_post_text != null && bean.parent_post_text?.length!! > 0) {
                readMoreOption.addReadMoreTo(
                    itemView.findViewById(R.id.tvPostTextShared),
                    bean.parent_post_text
                )
            }
            // Each post_type branch sets text colour, background, image visibility, size, gravity
            // and padding together, so a row recycled from another type is restyled fully for
            // types 1 to 3.
            when (bean.post_type) {
                //1-> share Text
                1 -> {
                    // Text posts use the fixed title colour on white with the image hidden,
                    // left-aligned with 25 left and 15 right padding.
                    itemView.findViewById<TextView>(R.id.tvPostTextShared).setTextColor(
                        this@NotificationLikeAdapter.context.getResources().getColor(
                            R.color.titleCommentsColor
                        )
                    )

                    itemView.findViewById<TextView>(R.id.tvPostTextShared).setBackgroundColor(
                        Color.WHITE
                    )
                    itemView.findViewById<ImageView>(R.id.imgBackgroundShared).visibility =
                        View.GONE

                    // Quote posts (type 3) use a fixed height of 300 instead of WRAP_CONTENT.
                    itemView.findViewById<TextView>(R.id.tvPostTextShared).resize(
                        width = ViewGroup.LayoutParams.MATCH_PARENT,
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    itemView.findViewById<TextView>(R.id.tvPostTextShared).setGravity(
                        Gravity.LEFT
                    )
                    itemView.findViewById<TextView>(R.id.tvPostTextShared).setPadding(25, 0, 15, 0)
                }

                //2-> share Image
                2 -> {

                    // Image posts load BASE_IMAGE_URL plus post_image into the image view and show
                    // it, keeping the text styled like a text post.
                    itemView.findViewById<ImageView>(R.id.imgBackgroundShared).loadImage(
                        ApiConstant.BASE_IMAGE_URL + bean.post_image
                    )
                    itemView.findViewById<ImageView>(R.id.imgBackgroundShared).visibility =
                        View.VISIBLE


                    itemView.findViewById<TextView>(R.id.tvPostTextShared).setTextColor(
                        this@NotificationLikeAdapter.context.getResources().getColor(
                            R.color.titleCommentsColor
                        )
                    )

                    itemView.findViewById<TextView>(R.id.tvPostTextShared).setBackgroundColor(
                        Color.WHITE
                    )

                    itemView.findViewById<TextView>(R.id.tvPostTextShared).resize(
                        width = ViewGroup.LayoutParams.MATCH_PARENT,
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    itemView.findViewById<TextView>(R.id.tvPostTextShared).setGravity(
                        Gravity.LEFT
                    )
                    itemView.findViewById<TextView>(R.id.tvPostTextShared).setPadding(
                        25,
                        0,
                        15,
                        0
                    )

                }

                //3-> share quotes
                3 -> {
                    // Quote posts take their colours from the bean. Color.parseColor accepts forms
                    // such as "#FF0000" or "#80FF0000" and throws IllegalArgumentException on a
                    // string it cannot read. A null colour leaves whatever colour the view already
                    // had.
                    if (bean.post_text_color != null) {
                        itemView.findViewById<TextView>(R.id.tvPostTextShared).setTextColor(Color.parseColor(bean.post_text_color!!))
                    }

                    if (bean.post_background_color != null) {

                        itemView.findViewById<TextView>(R.id.tvPostTextShared).setBackgroundColor(Color.parseColor(bean.post_background_color!!))
                    }
                    itemView.findViewById<ImageView>(R.id.imgBackgroundShared).visibility =
                        View.GONE

                    itemView.findViewById<TextView>(R.id.tvPostTextShared).resize(
                        width = ViewGroup.LayoutParams.MATCH_PARENT,
                        height = 300
                    )
                    // Quote text is centred both ways inside its fixed-height box, with 15 padding
                    // on top and bottom in place of the 0 used for the other types.
                    itemView.findViewById<TextView>(R.id.tvPostTextShared).setGravity(
                        Gravity.CENTER_VERTICAL or
                                Gravity.CENTER_HORIZONTAL
                    )
                    itemView.findViewById<TextView>(R.id.tvPostTextShared).setPadding(
                        25,
                        15,
                        15,
                        15
                    )

                }

            }


            // Built on each bind and given to the reaction popup below, so the like icon's pressed
            // look is cleared whenever that popup closes.
            val listener = object : PopupWindow.OnDismissListener {

                override fun onDismiss() {
                    val imgLike = itemView.findViewById(R.id.imgLikeShared) as ImageView

                    if (imgLike != null) {
                        // here we set the image to be non pressed
                        imgLike.isPressed = false
                        // here we request the framework to redraw the button
                        imgLike.postInvalidate()
                    }

                }
            }

            // An already liked post is un-liked at once: the icon and label reset before the
            // request is sent with type "0", and likeByme turns over when it succeeds. Otherwise the reaction picker opens as a popup 160
            // pixels tall, full width, dropped below the like row.
            itemView.findViewById<LinearLayout>(R.id.ll_like_postShared).setOnClickListener {

                if (bean.likeByme == 1) {

                    itemView.findViewById<ImageView>(R.id.imgLikeShared).setImageResource(R.mipmap.imgclap)
                    itemView.findViewById<TextView>(R.id.tvLikeNameShared)
                        .setTextColor(context.getResources().getColor(R.color.tabTextColor))
                    itemView.findViewById<TextView>(R.id.tvLikeNameShared).setText("Like")

                    doLike("0", position)

                } else {

                    // The popup content comes from PopupLikeView, which is given the context, the
                    // bean, the bound position and this adapter.
                    val likeView = PopupLikeView().getPopUpView(context, bean, position, this@NotificationLikeAdapter)

                    val popUp = PopupWindow(
                        likeView, ViewGroup.LayoutParams.MATCH_PARENT, 160, true
                    )
                    popUp.setBackgroundDrawable(ColorDrawable(Color.WHITE))
                    // With outside touches allowed, tapping anywhere off the popup dismisses it,
                    // which in turn runs the listener above.
                    popUp.isOutsideTouchable = true
                    popUp.isFocusable = false
                    popUp.setOnDismissListener(listener)
                    popUp.update()
                    popUp.showAsDropDown(itemView.findViewById(R.id.ll_like_postShared), 0, 0)

                }

            }

            // Sharing is refused when anonimity is 1; this is a separate field from is_anonymous,
            // which only drives how names are shown. Otherwise the share dialog opens with this
            // row's view so image shares read from it.
            itemView.findViewById<LinearLayout>(R.id.ll_sharePostShared).setOnClickListener {

                if (bean.anonimity == 1) {
                    (context as BaseActivity).showShortToast("You can't share anonymous post")
                } else openDialog(position, itemView, bean)

            }

            itemView.findViewById<LinearLayout>(R.id.ll_commentShared).setOnClickListener {
                // "bean" is passed as an Intent extra, so PostBean must be Serializable or
                // Parcelable. The comment list and the comment count both open ShowCommentsActivity
                // with the same extras.
                context.startActivity(
                    Intent(context, ShowCommentsActivity::class.java).putExtra("post_id", bean._id).putExtra("bean", bean).putExtra(
                        "scopeID", bean.scope_id
                    ).putExtra("textType", bean.post_text)
                        .putExtra(
                            "firstName", bean.first_name
                        ).putExtra("lastName", bean.last_name)
                        .putExtra("profileImage", bean.profile_image)
                        .putExtra("anomityImage", bean.anonimity_image)
                )

            }

            // Tapping the like summary opens the reactions screen with only the post id.
            itemView.findViewById<TextView>(R.id.tvLikeCountShared).setOnClickListener {
                context.startActivity(
                    Intent(context, ShowCommentReactionsActivity::class.java).putExtra("post_id", bean._id)
                )
            }

            itemView.findViewById<TextView>(R.id.tvCommentsCountShared).setOnClickListener {

                context.startActivity(
                    Intent(context, ShowCommentsActivity::class.java).putExtra("post_id", bean._id).putExtra("bean", bean).putExtra(
                        "scopeID", bean.scope_id
                    ).putExtra("textType", bean.post_text)
                        .putExtra(
                            "firstName", bean.first_name
                        ).putExtra("lastName", bean.last_name)
                        .putExtra("profileImage", bean.profile_image)
                        .putExtra("anomityImage", bean.anonimity_image)
                )
            }

            // More options opens the same menu as plain rows, with this shared row's view passed
            // as the anchor source.
            itemView.findViewById<ImageView>(R.id.imgPostMoreOptionSharedPost).setOnClickListener {

                openPopUp(itemView, position)
            }

        }
    }

    /**
     * Binds a plain post row with a single author taken from user_id, first_name, last_name and
     * profile_image, and the post's own post_text as the body. Views are set on every bind, as in
     * SharedPostHolder, so recycled rows are fully overwritten.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val adapter = this@NotificationLikeAdapter

        fun bindView(position: Int) {

            // Like the shared row, the bean and position read here are the ones every click
            // handler below acts on.
            val bean = this@NotificationLikeAdapter.postList.get(position)

            itemView.findViewById<TextView>(R.id.tvHeadline).setText(if (bean.headline != null) bean.headline else "")

            itemView.findViewById<CircleImageView>(R.id.imgProfile).setOnClickListener {

                // Both the avatar and the name open the author's profile through the host, which
                // must be a LikeNotificationActivity; a scope_id of 1 makes the tap do nothing.
                if (bean.scope_id != 1)
                    (context as LikeNotificationActivity).redirectProfile(bean.user_id)
            }

            itemView.findViewById<TextView>(R.id.tvUserName).setOnClickListener {

                if (bean.scope_id != 1)
                    (context as LikeNotificationActivity).redirectProfile(bean.user_id)
            }

            // A created_at equal to or later than now, for example one set 500 ms ahead of the
            // device clock, shows "Just Now"; older posts get TimeAgo's relative text.
            if (System.currentTimeMillis() - bean.created_at <= 0) {
                itemView.findViewById<TextView>(R.id.tvPostTime).setText("Just Now")
            } else {
                val relativeTime = TimeAgo.toRelative(
                    Date(bean.created_at),
                    Date(System.currentTimeMillis()), 1
                )

                itemView.findViewById<TextView>(R.id.tvPostTime).setText("" + relativeTime)
            }


            // Anonymous posts hide the last name and show the stock icon with "Anonymous User" in
            // place of the author; the other branch restores visibility and loads the real avatar.
            if (bean.is_anonymous) {
                itemView.findViewById<TextView>(R.id.tvLastName).visibility = View.GONE
                itemView.findViewById<CircleImageView>(R.id.imgProfile).setImageResource(R.mipmap.profile_icon)
                itemView.findViewById<TextView>(R.id.tvUserName).setText("Anonymous User")
                itemView.findViewById<TextView>(R.id.tvPostScopeType).setText(
                    this@NotificationLikeAdapter.context.getResources().getString(
                        R.string.anonymous_post
                    )
                )

            } else {

                itemView.findViewById<TextView>(R.id.tvLastName).visibility = View.VISIBLE
                itemView.findViewById<CircleImageView>(R.id.imgProfile).loadImage(
                    ApiConstant.BASE_IMAGE_URL + bean.profile_image,
                    placeholderResId = R.drawable.placeholder,
                    errorResId = R.drawable.placeholder
                )

                itemView.findViewById<TextView>(R.id.tvUserName).setText(bean.first_name)
                itemView.findViewById<TextView>(R.id.tvLastName).setText(bean.last_name)
                itemView.findViewById<TextView>(R.id.tvPostScopeType).setText(
                    this@NotificationLikeAdapter.context.getResources().getString(
                        R.string.public_post
                    )
                )

            }

            // Same summary rule as the shared row: likeCount 3 with like_first_name "Sam" reads
            // "Sam and 2 Others", and a count of zero clears the text and hides the icon.
            if (bean.likeCount > 0) {

                if (bean.likeCount - 1 == 0) {
                    itemView.findViewById<TextView>(R.id.tvLikeCount).setText(bean.like_first_name)
                } else {
                    val other = if ((bean.likeCount - 1) == 1) " Other" else " Others"

                    itemView.findViewById<TextView>(R.id.tvLikeCount).setText(
                        "" + bean.like_first_name + " and " + (bean.likeCount - 1) + other
                    )
                }

                itemView.findViewById<ImageView>(R.id.img_total_like).visibility = View.VISIBLE
            } else {

                itemView.findViewById<TextView>(R.id.tvLikeCount).setText("")
                itemView.findViewById<ImageView>(R.id.img_total_like).visibility = View.GONE

            }

            // When liked, like_type must index both Constant arrays; the label colour changes to
            // likeTextColor to mark the user's own reaction.
            if (bean.likeByme == 1) {

                itemView.findViewById<ImageView>(R.id.imgLike).setImageResource(
                    Constant.emojiArrayLiked.get(
                        bean.like_type
                    )
                )
                itemView.findViewById<TextView>(R.id.tvLikeName).setText(
                    Constant.emojiNameArray.get(
                        bean.like_type
                    )
                )
                itemView.findViewById<TextView>(R.id.tvLikeName).setTextColor(
                    this@NotificationLikeAdapter.context.getResources().getColor(
                        R.color.likeTextColor
                    )
                )
            } else {
                itemView.findViewById<ImageView>(R.id.imgLike).setImageResource(R.mipmap.like_button)
                itemView.findViewById<TextView>(R.id.tvLikeName).setText("Like")
                itemView.findViewById<TextView>(R.id.tvLikeName).setTextColor(
                    this@NotificationLikeAdapter.context.getResources().getColor(
                        R.color.tabTextColor
                    )
                )
            }

            // Counts line rule: 1 comment and 0 shares gives "1 Comment", and 4 comments and 2
            // shares gives "4 Comments", the bold_point string, then "2 Shares".
            if (bean.commentCount == 0 && bean.shareCount == 0) {

                itemView.findViewById<TextView>(R.id.tvCommentsCount).setText("")
            } else {
                var countText = ""
                if (bean.commentCount > 0) {

                    val comment = if (bean.commentCount == 1) "Comment" else "Comments"

                    countText = "" + countText + bean.commentCount + " " + comment
                }


                if (bean.shareCount > 0 && bean.commentCount > 0) {


                    countText =
                        countText + this@NotificationLikeAdapter.context.resources.getString(R.string.bold_point)
                }

                if (bean.shareCount > 0) {

                    val share = if (bean.shareCount == 1) "Share" else "Shares"

                    countText = "" + countText + bean.shareCount + " " + share
                }

                itemView.findViewById<TextView>(R.id.tvCommentsCount).setText(countText)
            }

            Log.e(NotificationLikeAdapter.TAG, "POSITION= ".plus(position))

            // The plain row collapses its own post_text past 250 characters, where the shared row
            // collapses the original's parent_post_text.
            val readMoreOption = ReadMoreOption.Builder(this@NotificationLikeAdapter.context)
                .textLength(250)
                .moreLabel("read more")
                .lessLabel("less")
                .moreLabelColor(Color.BLUE)
                .lessLabelColor(Color.BLUE)
                .labelUnderLine(true)
                .build()

            // Null or empty post_text skips the read-more step and leaves the text view as it was.
            if (bean.post_text != null && bean.post_text?.length!! > 0) {
                readMoreOption.addReadMoreTo(itemView.findViewById(R.id.tvPostText), bean.post_text)
            }

            // Same per-type styling as the shared row, applied to tvPostText and imgBackground;
            // types outside 1 to 3 get no styling change here.
            when (bean.post_type) {
                //1-> share Text
                1 -> {
                    itemView.findViewById<TextView>(R.id.tvPostText).setTextColor(
                        this@NotificationLikeAdapter.context.getResources().getColor(
                            R.color.titleCommentsColor
                        )
                    )

                    itemView.findViewById<TextView>(R.id.tvPostText).setBackgroundColor(
                        Color.WHITE
                    )
                    itemView.findViewById<ImageView>(R.id.imgBackground).visibility = View.GONE

                    itemView.findViewById<TextView>(R.id.tvPostText).resize(
                        width = ViewGroup.LayoutParams.MATCH_PARENT,
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    itemView.findViewById<TextView>(R.id.tvPostText).setGravity(
                        Gravity.LEFT
                    )
                    itemView.findViewById<TextView>(R.id.tvPostText).setPadding(25, 0, 15, 0)
                }

                //2-> share Image
                2 -> {

                    // The image URL is BASE_IMAGE_URL joined directly to post_image, so post_image
                    // is expected to be a relative path.
                    itemView.findViewById<ImageView>(R.id.imgBackground).loadImage(
                        ApiConstant.BASE_IMAGE_URL + bean.post_image
                    )
                    itemView.findViewById<ImageView>(R.id.imgBackground).visibility = View.VISIBLE


                    itemView.findViewById<TextView>(R.id.tvPostText).setTextColor(
                        this@NotificationLikeAdapter.context.getResources().getColor(
                            R.color.titleCommentsColor
                        )
                    )

                    itemView.findViewById<TextView>(R.id.tvPostText).setBackgroundColor(
                        Color.WHITE
                    )

                    itemView.findViewById<TextView>(R.id.tvPostText).resize(
                        width = ViewGroup.LayoutParams.MATCH_PARENT,
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    itemView.findViewById<TextView>(R.id.tvPostText).setGravity(
                        Gravity.LEFT
                    )
                    itemView.findViewById<TextView>(R.id.tvPostText).setPadding(
                        25,
                        0,
                        15,
                        0
                    )

                }

                //3-> share quotes
                3 -> {
                    // A colour string that Color.parseColor cannot read throws here during
                    // binding; a null colour keeps the view's current colour.
                    if (bean.post_text_color != null) {
                        itemView.findViewById<TextView>(R.id.tvPostText).setTextColor(Color.parseColor(bean.post_text_color!!))
                    }

                    if (bean.post_background_color != null) {

                        itemView.findViewById<TextView>(R.id.tvPostText).setBackgroundColor(Color.parseColor(bean.post_background_color!!))
                    }

                    itemView.findViewById<ImageView>(R.id.imgBackground).visibility = View.GONE

                    // Only quote posts get the fixed 300 height; the other types wrap their
                    // content.
                    itemView.findViewById<TextView>(R.id.tvPostText).resize(
                        width = ViewGroup.LayoutParams.MATCH_PARENT,
                        height = 300
                    )
                    itemView.findViewById<TextView>(R.id.tvPostText).setGravity(
                        Gravity.CENTER_VERTICAL or
                                Gravity.CENTER_HORIZONTAL
                    )
                    itemView.findViewById<TextView>(R.id.tvPostText).setPadding(
                        25,
                        15,
                        15,
                        15
                    )

                }

            }

            // Clears the like icon's pressed state when the reaction popup closes, so the icon is
            // not left looking held down.
            val listener = object : PopupWindow.OnDismissListener {
                override fun onDismiss() {
                    val imgLike = itemView.findViewById(R.id.imgLike) as ImageView

                    if (imgLike != null) {
                        // here we set the image to be non pressed
                        imgLike.isPressed = false
                        // here we request the framework to redraw the button
                        imgLike.postInvalidate()
                    }

                }
            }

            // An already liked post is un-liked at once: the icon and label reset before the
            // request goes out with type "0". Otherwise the reaction picker opens in a 160-tall,
            // full-width popup dropped below the like row.
            itemView.findViewById<LinearLayout>(R.id.ll_like_post).setOnClickListener {

                if (bean.likeByme == 1) {
                    itemView.findViewById<ImageView>(R.id.imgLike)
                        .setImageResource(R.mipmap.imgclap)
                    itemView.findViewById<TextView>(R.id.tvLikeName).setTextColor(
                        context.getResources().getColor(
                            R.color.tabTextColor
                        )
                    )

                    itemView.findViewById<TextView>(R.id.tvLikeName).setText("Like")

                    doLike("0", position)

                } else {

                    // The popup content comes from PopupLikeView, given this row's bean, position
                    // and the adapter.
                    val likeView = PopupLikeView().getPopUpView(context, bean, position, this@NotificationLikeAdapter)

                    val popUp = PopupWindow(
                        likeView, ViewGroup.LayoutParams.MATCH_PARENT, 160, true
                    )
                    popUp.setBackgroundDrawable(ColorDrawable(Color.WHITE))
                    popUp.isOutsideTouchable = true
                    popUp.isFocusable = false
                    popUp.setOnDismissListener(listener)
                    popUp.update()
                    popUp.showAsDropDown(itemView.findViewById(R.id.ll_like_post), 0, 0)

                }
            }

            // Posts with anonimity 1 cannot be shared and get a toast; any other value opens the
            // share dialog for this row.
            itemView.findViewById<LinearLayout>(R.id.ll_sharePost).setOnClickListener {
                if (bean.anonimity == 1) {
                    (context as BaseActivity).showShortToast("You can't share anonymous post")
                } else openDialog(position, itemView, bean)

            }

            // Opens the comments screen with the post id, the whole bean and the author fields as
            // extras, so the bean must be a type an Intent can carry.
            itemView.findViewById<LinearLayout>(R.id.ll_comment).setOnClickListener {

                context.startActivity(
                    Intent(context, ShowCommentsActivity::class.java).putExtra("post_id", bean._id).putExtra("bean", bean).putExtra(
                        "scopeID", bean.scope_id
                    ).putExtra("textType", bean.post_text)
                        .putExtra(
                            "firstName", bean.first_name
                        ).putExtra("lastName", bean.last_name)
                        .putExtra("profileImage", bean.profile_image)
                        .putExtra("anomityImage", bean.anonimity_image)
                )
            }

            // Tapping the like summary opens the reactions screen for this post id only.
            itemView.findViewById<TextView>(R.id.tvLikeCount).setOnClickListener {

                context.startActivity(
                    Intent(context, ShowCommentReactionsActivity::class.java).putExtra("post_id", bean._id)
                )
            }

            // The counts line opens the same comments screen with the same extras as the comment
            // button.
            itemView.findViewById<TextView>(R.id.tvCommentsCount).setOnClickListener {

                context.startActivity(
                    Intent(context, ShowCommentsActivity::class.java).putExtra("post_id", bean._id).putExtra("bean", bean).putExtra(
                        "scopeID", bean.scope_id
                    ).putExtra("textType", bean.post_text)
                        .putExtra(
                            "firstName", bean.first_name
                        ).putExtra("lastName", bean.last_name)
                        .putExtra("profileImage", bean.profile_image)
                        .putExtra("anomityImage", bean.anonimity_image)
                )

            }

            // Opens the post menu anchored to this row's more-options image, acting on the
            // position bound here.
            itemView.findViewById<ImageView>(R.id.imgPostMoreOption).setOnClickListener {

                openPopUp(itemView, position)
            }

        }

    }

}
