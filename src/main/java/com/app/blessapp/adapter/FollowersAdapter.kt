/*
 * A RecyclerView adapter that shows a list of users, each row with a connection label, an avatar,
 * a name and an overflow icon. bindView chooses the label from connection_status and is_reciever.
 * It wires avatar and name taps to open the profile screen, and the overflow icon to a popup menu.
 * The menu's items depend on the static ProfileMyActivityMyPost.moveFragStatus. A menu choice
 * either opens chat or, often after a confirmation dialog, sends a follow, disconnect or block
 * request through RxJava. onBlockSuccess then toggles is_follower or removes the row from the
 * shared list. The progress dialog, popup, user and block subscription are adapter fields shared
 * by every row.
 */
package com.app.blessapp.adapter

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import com.app.blessapp.R
import com.app.blessapp.activity.BaseActivity
import com.app.blessapp.activity.ProfileMyActivityMyPost
import com.app.blessapp.activity.ShowUserProfileActivity
import com.app.blessapp.chat.ChatActivity
import com.app.blessapp.chat.FcmUserBean
import com.app.blessapp.chat.FirebaseUtils
import com.app.blessapp.constant.ApiConstant
import com.app.blessapp.customview.CustomProgress
import com.app.blessapp.fragment.FollowersFragment
import com.app.blessapp.model.bean.UserBean
import com.app.blessapp.model.response.ConnectionRequestResponse
import com.app.blessapp.model.response.CreateFollowResponse
import com.app.blessapp.utils.ErrorUtil
import com.app.blessapp.utils.KeyboardUtils
import com.app.blessapp.utils.NetworkUtils
import com.app.blessapp.utils.SharedPreferenceUtil
import com.app.blessapp.utils.hideKeyboard
import com.app.blessapp.utils.loadImage
import com.app.blessapp.utils.showShortToast
import com.makeramen.roundedimageview.RoundedImageView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * The context is cast to BaseActivity for navigation and API calls, and to ProfileMyActivityMyPost
 * in the error and success paths, so the host must be both. followerList is changed in place
 * (removeAt and is_follower flips), so any caller holding the same ArrayList reference sees those
 * changes.
 */
class FollowersAdapter(
    internal val context: Context,
    internal val followerList: ArrayList<UserBean>
) :
    RecyclerView.Adapter<FollowersAdapter.ViewHolder>() {
    /**
     * Replaced on every overflow-icon tap, so it only ever refers to the most recently built menu,
     * whichever row it came from.
     */
    var popup: PopupMenu? = null
    /**
     * Created on the first showProgress call and then reused by every row. One hideProgress from
     * any finished request hides it for all of them.
     */
    private val progressDialog: CustomProgress by lazy { CustomProgress(context) }
    /**
     * Holds the subscription of the latest disconnect, follow or block request from any row, and
     * each new request overwrites it.
     */
    private var blockDisposable: Disposable? = null
    /**
     * Set by the overflow-icon tap and read by the chat menu item, so chat opens for the user of
     * the row whose menu was opened last.
     */
    var user: FcmUserBean? = null
    companion object {
        val TAG:String? = FollowersAdapter::class.simpleName
    }
    /**
     * Inflating with the parent but attachToRoot false keeps the row's layout params and leaves
     * attaching to the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.list_item_followers, parent, false)
        )
    }

    /**
     * Reads the live list size, so a removeAt in onBlockSuccess shrinks the count before
     * notifyDataSetChanged asks for it.
     */
    override fun getItemCount(): Int {
        return followerList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(position)
    }

    /**
     * An inner class, so each holder reaches the adapter's context, list, progress dialog, popup
     * and user fields directly.
     */
    inner class ViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        /**
         * One per holder, overwritten each time this row sends a connection request.
         */
        private var sendRequestDisposable: Disposable? = null

        /**
         * Recycled views keep the visibility and listeners of their previous row. Each bind
         * therefore resets the four labels and rebinds every listener, and the listeners capture
         * this bind-time position.
         */
        fun bindView(position: Int) {


            // Status 1 shows only tvConnect, statuses 2 and 3 show tvAddConnect, and status 4
            // depends on is_reciever. Any other value matches no branch, so the labels stay as the
            // recycled view last had them.
            if (followerList[position].connection_status == 1) {
                itemView.findViewById<TextView>(R.id.tvConnect).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvAddConnect).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tvAccept).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tvRequestSent).visibility = View.GONE
            } else if (followerList[position].connection_status == 2) {
                itemView.findViewById<TextView>(R.id.tvConnect).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tvRequestSent).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tvAccept).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tvAddConnect).visibility = View.VISIBLE
                // Tapping sends a connection request for this row's _id, and onRequestSuccess
                // adjusts the labels when it returns.
                itemView.findViewById<TextView>(R.id.tvAddConnect).setOnClickListener {
                    requestConnectionApi(followerList[position]._id)
                }
            } else if (followerList[position].connection_status == 3) {
                itemView.findViewById<TextView>(R.id.tvConnect).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tvRequestSent).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tvAccept).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tvAddConnect).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvAddConnect).setOnClickListener {
                    requestConnectionApi(followerList[position]._id)
                }
            } else if (followerList[position].connection_status == 4) {

                // When is_reciever is 1, tvAccept does not accept anything itself. It opens the
                // sender's profile for result with request code 222, passing the same _id as both
                // extras.
                if (followerList[position].is_reciever == 1) {
                    itemView.findViewById<TextView>(R.id.tvConnect).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.tvAddConnect).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.tvRequestSent).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.tvAccept).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tvAccept).setOnClickListener {
                        (context as BaseActivity).startActivityForResult(
                            Intent(context, ShowUserProfileActivity::class.java)
                                .putExtra("user_id", followerList[position]._id)
                                .putExtra("_id", followerList[position]._id),
                            222
                        )
                    }
                } else if (followerList[position].is_reciever == 0) {
                    // When is_reciever is 0, tvRequestSent is shown, and tapping it calls
                    // requestConnectionApi again with the same id. Any other is_reciever value
                    // leaves the labels unchanged.
                    itemView.findViewById<TextView>(R.id.tvConnect).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.tvAddConnect).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.tvAccept).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.tvRequestSent).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tvRequestSent).setOnClickListener {
                        requestConnectionApi(followerList[position]._id)
                    }
                }
            }
            // The avatar and the name block both launch the same profile screen with request code
            // 222. The result is delivered to the host activity, not to this adapter.
            itemView.findViewById<RoundedImageView>(R.id.imgProfile).setOnClickListener {
                (context as BaseActivity).startActivityForResult(
                    Intent(context, ShowUserProfileActivity::class.java)
                        .putExtra("user_id", followerList[position]._id)
                        .putExtra("_id", followerList[position]._id),
                    222
                )
            }
            itemView.findViewById<LinearLayout>(R.id.llNameAge).setOnClickListener {
                (context as BaseActivity).startActivityForResult(
                    Intent(context, ShowUserProfileActivity::class.java)
                        .putExtra("user_id", followerList[position]._id)
                        .putExtra("_id", followerList[position]._id),
                    222
                )
            }
            // The image path is the base URL plus profile_image, and the placeholder is shown both
            // while loading and when loading fails.
            itemView.findViewById<RoundedImageView>(R.id.imgProfile)
                .loadImage(
                    ApiConstant.BASE_IMAGE_URL + followerList[position].profile_image,
                    placeholderResId = R.drawable.placeholder,
                    errorResId = R.drawable.placeholder
                )
            itemView.findViewById<TextView>(R.id.tvName).text = followerList[position].first_name
            itemView.findViewById<TextView>(R.id.tvLastName).text = followerList[position].last_name
            // The chat user and the popup are rebuilt on every tap, so they always describe this
            // row's user as bound at this position.
            itemView.findViewById<ImageView>(R.id.imgSide).setOnClickListener {
                // A user with no profile image gets an empty picture path.
                user = FcmUserBean(
                    followerList[position]._id,
                    followerList[position].fullName,
                    followerList[position].profile_image ?: "",
                    null,
                    false
                )
                // Anchoring the popup to the overflow icon places the menu next to it.
                popup = PopupMenu(context, itemView.findViewById<ImageView>(R.id.imgSide))

                // Forces the popup menu to show item icons
                try {
                    // Uses reflection to find the private mPopup helper and call its
                    // setForceShowIcon(true). Any failure, such as a missing field or method, is
                    // caught and printed, and the menu still shows without icons.
                    val fields = popup!!.javaClass.declaredFields
                    for (field in fields) {
                        if ("mPopup" == field.name) {
                            field.isAccessible = true
                            val menuPopupHelper = field.get(popup)
                            val classPopupHelper =
                                Class.forName(menuPopupHelper.javaClass.name)
                            val setForceIcons = classPopupHelper.getMethod(
                                "setForceShowIcon",
                                Boolean::class.javaPrimitiveType
                            )
                            setForceIcons.invoke(menuPopupHelper, true)
                            // Stops after the first matching field, since only one helper needs
                            // the flag.
                            break
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // With mode 1, myprofile is inflated and menuSeeFollow is titled by is_follower: 0
                // gives "Follow" and 1 gives "Unfollow". Mode 2 uses menu_following and mode 3
                // uses menu_connects. Any other mode, or an is_follower other than 0 or 1 in mode
                // 1, inflates nothing, and the popup opens empty.
                if (ProfileMyActivityMyPost.moveFragStatus == 1) {
                    if(followerList[position].is_follower == 0) {
                        popup!!.menuInflater.inflate(R.menu.myprofile, popup!!.menu)
                        popup!!.menu.findItem(R.id.menuSeeFollow).title = "Follow"
                    }else if(followerList[position].is_follower == 1) {
                        popup!!.menuInflater.inflate(R.menu.myprofile, popup!!.menu)
                        popup!!.menu.findItem(R.id.menuSeeFollow).title = "Unfollow"
                    }
                }else if(ProfileMyActivityMyPost.moveFragStatus == 2) {
                    popup!!.menuInflater.inflate(R.menu.menu_following, popup!!.menu)
                }else if(ProfileMyActivityMyPost.moveFragStatus == 3) {
                    popup!!.menuInflater.inflate(R.menu.menu_connects, popup!!.menu)
                }

                // The listener returns true for every item id, marking each click as handled.
                popup!!.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
                    override fun onMenuItemClick(item: MenuItem): Boolean {
                        when (item.itemId) {

                            // Follow or unfollow is sent at once here, while menuUnfollow asks for
                            // confirmation first.
                            R.id.menuSeeFollow -> {

                                followUnfollowApi()
                            }

                            // The conversation key is built from the signed-in user's stored id
                            // and the row's id at the current adapterPosition.
                            // FLAG_ACTIVITY_NEW_TASK lets the start work from a context that is
                            // not an Activity.
                            R.id.menuChat->{
                                val intent =
                                    Intent(context, ChatActivity::class.java)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                intent.putExtra(
                                    "conversation_key", FirebaseUtils
                                        .getUserConversationKey(
                                            SharedPreferenceUtil.getInstance(context).id,
                                            followerList[adapterPosition]._id
                                        )
                                )
                                // The cast requires the stored FcmUserBean to be Parcelable so it
                                // can travel as an extra.
                                intent.putExtra(FcmUserBean.TAG, user as Parcelable?)
                                context.startActivity(intent)
                            }

                            // Disconnect, block and unfollow each open a confirmation dialog, and
                            // only its Yes button sends the request.
                            R.id.menuDisConnect->{
                                openDialogDisConnect()
                            }

                            R.id.menuBlock->{
                                openDialogBlock()
                            }
                            R.id.menuUnfollow -> {
                                openDialogUnfollow()
                            }
                        }

                        return true
                    }
                })
                popup!!.show()
            }
        }

        /**
         * Offline, nothing happens, with no progress and no message. Online, the request runs on
         * the io scheduler and its result is delivered on the main thread to onRequestSuccess or
         * onRequestError.
         */
        fun requestConnectionApi(user_id: String) {
            if (NetworkUtils.isInternetAvailable(context)) {
                progressDialog.showProgress()
                sendRequestDisposable = (context as BaseActivity).apiInterface.sendRequest(
                    SharedPreferenceUtil.getInstance(context).access_token,
                    user_id
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer { onRequestSuccess(it) },
                        Consumer { onRequestError(it) })
            }
        }

        /**
         * Only this holder's labels change, while followerList keeps its old connection_status. A
         * later rebind of the row therefore shows the labels from the stored status again.
         */
        fun onRequestSuccess(commonResponse: ConnectionRequestResponse) {
            progressDialog.hideProgress()
            (context as BaseActivity).showShortToast(commonResponse.message)
            // ok == 1 shows the add button. Otherwise a request_status of 4 shows tvRequestSent,
            // and any other status leaves the labels alone.
            if (commonResponse.data.ok == 1) {
                itemView.findViewById<TextView>(R.id.tvConnect).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tvAddConnect).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvRequestSent).visibility = View.GONE
            } else if (commonResponse.data.request_status.toInt() == 4) {
                itemView.findViewById<TextView>(R.id.tvConnect).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tvAddConnect).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tvRequestSent).visibility = View.VISIBLE
            }
        }

        /**
         * Hides the shared progress dialog and shows the error against ll_parent, which requires
         * the host to be a ProfileMyActivityMyPost.
         */
        fun onRequestError(it: Throwable) {
            progressDialog.hideProgress()
            ErrorUtil.handlerGeneralError(
                context,
                (context as ProfileMyActivityMyPost).findViewById<LinearLayout>(R.id.ll_parent), it
            )
        }
        /**
         * All three dialogs share this shape: a custom view with tvName, tvNo and tvYes, where No
         * only cancels and Yes sends a request. The nullable builder is assigned at once, so the
         * following calls see it as non-null.
         */
        fun openDialogUnfollow() {
            var builder: AlertDialog.Builder? = null

                builder = AlertDialog.Builder(context)

            // With a null root, the layout params of the dialog view's root are not applied.
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_unfollow, null)
            builder.setView(view)
            val dialog = builder.create()

            // If R.id.tvName does not resolve to a TextView in dialog_unfollow, tvName is null and
            // the next line throws.
            val tvName = view.findViewById<TextView>(R.id.tvName)
            // The name comes from adapterPosition when the dialog opens, and the request later
            // reads adapterPosition again.
            tvName.text = followerList[adapterPosition].fullName
            val tvNo = view.findViewById<TextView>(R.id.tvNo)
            val tvYes = view.findViewById<TextView>(R.id.tvYes)


            // Listeners are attached after show, which works because clicks arrive later on the
            // main thread.
            dialog.show()
            tvNo.setOnClickListener {
                dialog.cancel()
            }
            // The dialog closes as soon as the request is sent, and the shared progress dialog
            // covers the wait for its result.
            tvYes.setOnClickListener({
                followUnfollowApi()
                dialog.cancel()
            })
        }

        /**
         * Yes passes the adapter's own list to dicConnects, so its parameter and the field name
         * the same list.
         */
        fun openDialogDisConnect() {
            var builder: AlertDialog.Builder? = null

                builder = AlertDialog.Builder(context)

            val view = LayoutInflater.from(context).inflate(R.layout.dialiog_disconnect, null)
            builder.setView(view)
            val dialog = builder.create()

            // R.id.tvName must also resolve in dialiog_disconnect.
            val tvName = view.findViewById<TextView>(R.id.tvName)
           tvName.text = followerList[adapterPosition].fullName
            val tvNo = view.findViewById<TextView>(R.id.tvNo)
            val tvYes = view.findViewById<TextView>(R.id.tvYes)


            dialog.show()
            tvNo.setOnClickListener {
                dialog.cancel()
            }
            tvYes.setOnClickListener(View.OnClickListener {
             dicConnects(followerList)
                dialog.cancel()
            })
        }

        /**
         * Yes passes the adapter's own list to blockUnBlockApi, which removes the row on success
         * when the message is "User block".
         */
        fun openDialogBlock() {
            var builder: AlertDialog.Builder? = null

                builder = AlertDialog.Builder(context)

            val view = LayoutInflater.from(context).inflate(R.layout.dialog_block, null)
            builder.setView(view)
            val dialog = builder.create()

            // R.id.tvName must also resolve in dialog_block.
            val tvName = view.findViewById<TextView>(R.id.tvName)
            tvName.text = followerList[adapterPosition].fullName
            val tvNo = view.findViewById<TextView>(R.id.tvNo)
            val tvYes = view.findViewById<TextView>(R.id.tvYes)


            dialog.show()
            tvNo.setOnClickListener {
                dialog.cancel()
            }
            tvYes.setOnClickListener(View.OnClickListener {
                blockUnBlockApi(followerList)
                dialog.cancel()
            })
        }
        /**
         * The parameter shadows the adapter field, and the callers pass that same list.
         * adapterPosition must be a valid index here, because the row is read from it before the
         * request is sent.
         */
        fun dicConnects(followerList: ArrayList<UserBean>) {
            KeyboardUtils.hideKeyboard(context)
            if (NetworkUtils.isInternetAvailable(context)) {
                progressDialog.showProgress()
                // The row's user is taken when the request is sent, and the result acts on
                // wherever that user stands in the list when it arrives.
                val row = followerList[adapterPosition]
                blockDisposable = (context as BaseActivity).apiInterface
                    .unfriend(
                        SharedPreferenceUtil.getInstance(context).access_token,
                        row._id
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer {onBlockSuccess(it, followerList.indexOf(row)) },
                        Consumer { onUnBlockError(it) })
            }
        }

        /**
         * Hides the keyboard through two separate helpers, and then sends the same kind of request
         * as the other two calls. All three return a CreateFollowResponse, so onBlockSuccess
         * decides the list change for each of them.
         */
        fun followUnfollowApi() {
            KeyboardUtils.hideKeyboard(context)
            hideKeyboard(context)
            if (NetworkUtils.isInternetAvailable(context)) {
                progressDialog.showProgress()
                val row = followerList[adapterPosition]
                blockDisposable = (context as BaseActivity).apiInterface
                    .followUnfollow(
                        SharedPreferenceUtil.getInstance(context).access_token,
                        row._id
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer {onBlockSuccess(it, followerList.indexOf(row)) },
                        Consumer { onUnBlockError(it) })
            }
        }

        /**
         * The row is taken at send time, and its index is looked up again with indexOf when the
         * response arrives.
         */
        fun blockUnBlockApi(followerList: ArrayList<UserBean>) {
            KeyboardUtils.hideKeyboard(context)
            if (NetworkUtils.isInternetAvailable(context)) {
                progressDialog.showProgress()
                val row = followerList[adapterPosition]
                blockDisposable = (context as BaseActivity).apiInterface
                    .blockUnBlock(
                        SharedPreferenceUtil.getInstance(context).access_token,
                        row._id
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer {onBlockSuccess(it, followerList.indexOf(row)) },
                        Consumer { onUnBlockError(it) })
            }
        }

        /**
         * A failed disconnect, follow or block only hides the progress dialog and logs the
         * message, leaving the list and the screen unchanged.
         */
        fun onUnBlockError(throwable: Throwable) {
            progressDialog.hideProgress()
            Log.e(FollowersFragment.TAG, "Error:" + throwable.message)
        }

        /**
         * Updates the host's totals first, then the list. Example: with five rows, removing index
         * 2 leaves four. notifyDataSetChanged rebinds every row, so the positions captured in
         * listeners match the shifted list again. A position of -1 means the row has already left
         * the list, so there is no row to change.
         */
        fun onBlockSuccess(createFollowResponse: CreateFollowResponse,position:Int) {

            progressDialog.hideProgress()
            Log.e("success:", createFollowResponse.message)
            (context as ProfileMyActivityMyPost).upadteTotalCountAllfriendCircle()
            // The totals refresh above runs even when the row is gone, so the counts still update.
            if (position < 0) return

            // moveFragStatus is read when the response arrives, not when the request was sent, so
            // switching modes in between changes how the result is applied.
            if (ProfileMyActivityMyPost.moveFragStatus == 1) {
                // Compares the server's message text exactly, so only the literal "User block"
                // removes the row in mode 1.
                if (createFollowResponse.message.equals("User block")){
                    followerList.removeAt(position)
                    notifyDataSetChanged()
                    return
                }
                // Flips the flag without redrawing, because the popup reads is_follower each time
                // it is built. For example, 0 becomes 1, and the next menu for that row shows
                // "Unfollow".
                if(followerList[position].is_follower == 0) {
                    followerList[position].is_follower = 1
                }else if(followerList[position].is_follower == 1) {
                    followerList[position].is_follower = 0
                }

            }else if(ProfileMyActivityMyPost.moveFragStatus == 2)
            {
                // In mode 2, any successful response removes the row, whichever of the three
                // requests produced it.
                followerList.removeAt(position)
                notifyDataSetChanged()

            }else if(ProfileMyActivityMyPost.moveFragStatus == 3)
            {
                // Mode 3 also removes the row on success, so a disconnected or blocked connection
                // leaves the list.
                followerList.removeAt(position)
                notifyDataSetChanged()
            }
        }
    }
}
