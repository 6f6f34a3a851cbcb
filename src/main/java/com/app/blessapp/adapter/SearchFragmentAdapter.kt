/*
 * Renders user search results and lets each row open a profile, open a chat, or send a connection
 * request. Each row's action icon is chosen from its request_status and is_reciever values.
 * Tapping the icon calls requestConnectionApi, which posts on an IO thread and handles the result
 * on the main thread. On success it rewrites those two fields in searchList and redraws the list,
 * so the icon follows the new state. The context must be a BaseActivity, because the API client
 * and the toast are both reached by casting it.
 */
package com.app.blessapp.adapter

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.app.blessapp.R
import com.app.blessapp.activity.BaseActivity
import com.app.blessapp.activity.ProfileMyActivityMyPost
import com.app.blessapp.activity.SearchResultActivity
import com.app.blessapp.activity.ShowUserProfileActivity
import com.app.blessapp.chat.ChatActivity
import com.app.blessapp.chat.FcmUserBean
import com.app.blessapp.chat.FirebaseUtils
import com.app.blessapp.constant.ApiConstant
import com.app.blessapp.customview.CustomProgress
import com.app.blessapp.model.bean.SearchUserBean
import com.app.blessapp.model.response.ConnectionRequestResponse
import com.app.blessapp.utils.ErrorUtil
import com.app.blessapp.utils.NetworkUtils
import com.app.blessapp.utils.SharedPreferenceUtil
import com.app.blessapp.utils.loadImage
import com.app.blessapp.utils.showShortToast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.list_item_search_.view.*

class SearchFragmentAdapter(context: Context, private var searchList: ArrayList<SearchUserBean>) : RecyclerView.Adapter<SearchFragmentAdapter.ViewHolder>() {
    private var context: Context = context
    val mContext: Context = this.context

    private var sendRequestDisposable: Disposable? = null
    // Built on first use, then shown for each request and hidden in both the success and the error
    // callback.
    private val progressDialog: CustomProgress by lazy {
        CustomProgress(this.context)
    }

    // Overwritten each time a chat is opened from a row, so it holds the most recent chat partner.
    var user: FcmUserBean? = null

    companion object {
        val TAG = SearchFragmentAdapter::class.simpleName
    }

    //////////////////////////////////////////////////////////////////
    //////////////////////// RecyclerView methods ///////////////////////////

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_search_, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(position)
    }

    // searchList is the caller's own list, not a copy, so the status changes made in
    // onRequestSuccess are also visible to the caller.
    override fun getItemCount(): Int = searchList.size
    // With no network it returns silently: no progress, no toast and no change to the row.
    public fun requestConnectionApi(position: Int) {
        if (NetworkUtils.isInternetAvailable(context)) {
            progressDialog.showProgress()
            // Only the latest subscription is kept, so a new request replaces the reference to the
            // previous one.
            sendRequestDisposable =
                    (context as BaseActivity).apiInterface.sendRequest(SharedPreferenceUtil.getInstance(context).access_token, searchList[position]._id)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ onRequestSuccess(it, position) }, { onRequestError(it) })
        }
    }
    private fun onRequestError(it: Throwable) {
        progressDialog.hideProgress()
        // SearchResultActivity.layoutParent is passed as the view the error is reported against.
        ErrorUtil.handlerGeneralError(context, SearchResultActivity.layoutParent, it)
    }

    // The toast is shown whatever the row's state, before any fields are changed.
    private fun onRequestSuccess(commonResponse: ConnectionRequestResponse, position: Int) {
        progressDialog.hideProgress()

        (context as BaseActivity).showShortToast(commonResponse.message)
        val request_status = searchList.get(position).request_status

        // Trace: a row with status 2 or 3 becomes status 4 with is_reciever 0. A later successful
        // request on that same row (status 4, is_reciever 0) turns it into status 3 with
        // is_reciever 2. Any other combination is left as it was.
        if (request_status == 3 || request_status == 2) {
            searchList.get(position).request_status = 4
            searchList.get(position).is_reciever = 0

        }
        else if (request_status == 4 && searchList.get(position).is_reciever == 0) {
            searchList.get(position).request_status = 3
            searchList.get(position).is_reciever = 2


        }
        // Redraws every row, so this row's icon and click action are rebound from the new values.
        notifyDataSetChanged()
    }

    //////////////////////////////////////////////////////////////////
    //////////////////////// ViewHolder ///////////////////////////

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindView(position: Int) {
            val user = searchList[position]
            itemView.imgProfile.loadImage(ApiConstant.BASE_IMAGE_URL + user.profile_image,
                    placeholderResId = R.drawable.placeholder, errorResId = R.drawable.placeholder)
            itemView.tvName.text = user.first_name
            itemView.tvLastName.text = user.last_name
            // An empty dob shows only the gender. Otherwise age and gender are shown, e.g. age 25
            // and gender "Male" give "25 years old, Male".
            if (user.dob == "")
                itemView.tvInfo.text = user.gender
            else
                itemView.tvInfo.text = user.age.toString() + " years old, " + user.gender+""


            // Reset on every bind because a recycled view may have been hidden by the row it
            // showed before.
            itemView.imgOption.visibility = View.VISIBLE

            when (user.request_status) {
                1 -> {
                    itemView.imgOption.setImageResource(R.mipmap.tabbar_chatunselected)
                }
                2 -> {
                    itemView.imgOption.setImageResource(R.mipmap.requests_unselected)
                }
                3 -> {
                    itemView.imgOption.setImageResource(R.mipmap.requests_unselected)
                }
                4 -> {
                    if (user.is_reciever == 0) {
                        itemView.imgOption.setImageResource(R.mipmap.requests_selected)
                    } else if (user.is_reciever == 1) {
                        itemView.imgOption.visibility = View.GONE
                    }
                }
            }

            itemView.imgOption.setOnClickListener {
                // Status 1 opens a chat, and 2, 3, or 4 with is_reciever 0 send a request. Other
                // values do nothing on tap.
                when (user.request_status) {
                    1 -> {
                        openChatActivity(user)

                    }
                    2 -> {
                        requestConnectionApi(position)
                    }
                    3 -> {
                        requestConnectionApi(position)
                    }
                    4 -> {
                        if (user.is_reciever == 0) {
                            requestConnectionApi(position)
                        }
                    }
                }
            }
            // This runs after the status switch and only ever hides the icon: on the current
            // user's own row. Otherwise the visibility the switch left stands.
            if(SharedPreferenceUtil.getInstance(context).id==user._id){
                itemView.imgOption.visibility = View.GONE

            }
            // Your own row opens ProfileMyActivityMyPost and any other row opens
            // ShowUserProfileActivity. Both pass the row's _id as "user_id", and the !! throws if
            // that _id is null.
            itemView.imgProfile.setOnClickListener {
                if(user._id==SharedPreferenceUtil.getInstance(context).id){
                    val intent = Intent(context, ProfileMyActivityMyPost::class.java)
                    intent.putExtra("user_id", searchList.get(position)._id!!)
                    context.startActivity(intent)
                }else{
                    val intent = Intent(context, ShowUserProfileActivity::class.java)
                    intent.putExtra("user_id", searchList.get(position)._id!!)
                    context.startActivity(intent)
                }

            }

            // Same routing as the photo tap, so tapping the name area behaves the same way.
            itemView.llNameAge.setOnClickListener {
                if(user._id==SharedPreferenceUtil.getInstance(context).id){
                    val intent = Intent(context, ProfileMyActivityMyPost::class.java)
                    intent.putExtra("user_id", searchList.get(position)._id!!)
                    context.startActivity(intent)
                }else{
                    val intent = Intent(context, ShowUserProfileActivity::class.java)
                    intent.putExtra("user_id", searchList.get(position)._id!!)
                    context.startActivity(intent)
                }
            }
        }

        /**
         * The conversation key comes from FirebaseUtils using the current user's id and this row's
         * _id. The !! on profile_image and _id throw if either is null.
         */
        private fun openChatActivity(userBean: SearchUserBean) {
            user = FcmUserBean(userBean._id,
                    userBean.fullName, userBean.profile_image!!, null, false)
            val intent = Intent(context, ChatActivity::class.java)
            intent.putExtra("conversation_key",
                    FirebaseUtils.getUserConversationKey(SharedPreferenceUtil.getInstance(context).id,
                            userBean._id!!))
            // The cast picks the Parcelable overload of putExtra.
            intent.putExtra(FcmUserBean.TAG, user as Parcelable)
            context.startActivity(intent)
        }

    }
}
