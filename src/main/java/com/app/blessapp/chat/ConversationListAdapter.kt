/*
 * Binds each ConversationBean in the list to one inflated row: the user's name and picture come
 * from userMap, the last message and its time from lastMessageMap, and the unread badge from the
 * bean's own unread_count map. All three lookups use the conversation key or the current user's
 * id, read from the maps as they stand at bind time. Tapping the row opens ChatActivity, and
 * tapping the picture opens the receiver's profile. Binding also writes the resolved name back
 * into the bean.
 */
package com.app.blessapp.chat

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.app.blessapp.R
import com.app.blessapp.activity.ShowUserProfileActivity
import com.app.blessapp.constant.ApiConstant
import com.app.blessapp.utils.DateTimeUtils
import com.app.blessapp.utils.EnumUtils
import com.app.blessapp.utils.SharedPreferenceUtil
import com.app.blessapp.utils.loadImage
import com.makeramen.roundedimageview.RoundedImageView

/**
 * Adapter to show list of conversations
 * */
class ConversationListAdapter(var context: Context, private val conversationBeans: List<ConversationBean>,
                              val userMap: HashMap<String, FcmUserBean>,
                              private val lastMessageMap: HashMap<String, MessageBean>) : RecyclerView.Adapter<ConversationListAdapter.ViewHolder>() {

    companion object {
        /**
         * Log tag; holds the adapter's simple class name.
         */
        private val TAG: String = ConversationListAdapter::class.java.simpleName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself; passing the parent
        // still lets the layout params resolve.
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_conversation_list, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(position)
    }

    override fun getItemCount(): Int {
        return conversationBeans.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("SetTextI18n")
        fun bindView(position: Int) {
            try {
                // Any exception from here on is caught below and only logged, so a failing row
                // stays partly bound.
                val conversationBean: ConversationBean = conversationBeans[position]
                // Name and image come from userMap only for SINGLE conversations, looked up by the
                // conversation key. Until then a recycled row shows no name and the stock picture,
                // not the last conversation's user.
                itemView.findViewById<TextView>(R.id.tv_name).text = ""
                itemView.findViewById<RoundedImageView>(R.id.iv_image).setImageResource(R.mipmap.profile_icon)
                if (conversationBean.type == EnumUtils.ConversationType.SINGLE.ordinal) {
                    val fcmUserBean = userMap[conversationBean.key]
                    if (fcmUserBean != null) {
                        itemView.findViewById<TextView>(R.id.tv_name).text = fcmUserBean.name
                        // This side effect gives the shared bean list the resolved name for other
                        // code that reads it.
                        conversationBean.name = fcmUserBean.name

                        // only the placeholder and error images are set, the other options keep their defaults
                        itemView.findViewById<RoundedImageView>(R.id.iv_image).loadImage(ApiConstant.BASE_IMAGE_URL + fcmUserBean.profilePic,
                                placeholderResId = R.mipmap.profile_icon, errorResId = R.mipmap.profile_icon)

                    }
                }

                // The key is "user_" plus the current user's id, e.g. "user_42"; a missing entry
                // counts as 0 and hides the badge.
                setUnreadMessageCount(itemView.findViewById(R.id.tv_count),
                        conversationBean.unread_count["user_" + SharedPreferenceUtil.getInstance(context).id] ?: 0)

                val messageBean = lastMessageMap[conversationBean.key]
                // Both fields are cleared when there is no last message, so a recycled row does
                // not keep old text.
                if (messageBean == null) {
                    itemView.findViewById<TextView>(R.id.tv_message).text = ""
                    itemView.findViewById<TextView>(R.id.tv_time).text = ""
                } else {
                    itemView.findViewById<TextView>(R.id.tv_message).text = messageBean.content
                    itemView.findViewById<TextView>(R.id.tv_time).text = DateTimeUtils.getConversationFormattedDateTime(context, messageBean.timestamp)

                }


                // Listeners are set again on every bind, so each one captures this position's bean
                // and not a recycled row's.
                itemView.findViewById<RoundedImageView>(R.id.iv_image).setOnClickListener {
                    context.startActivity(Intent(context, ShowUserProfileActivity::class.java).putExtra("user_id",conversationBean.reciever_id))

                }
                itemView.setOnClickListener {
                    context.startActivity(Intent(context, ChatActivity::class.java).apply {
                        putExtra("conversation_key", conversationBean.key)
                        // The extra is null when userMap has no entry for the key, such as a
                        // non-SINGLE conversation.
                        putExtra(FcmUserBean.TAG, userMap[conversationBean.key])
                    })
                }

            } catch (e: Exception) {
                Log.e(TAG, "Exception in bindView()")
                e.printStackTrace()
            } //end of try-catch block
        }
    }

    /**
     * Hides the badge only at exactly 0; e.g. 3 shows "3". The text is set even when the badge is
     * hidden.
     */
    private fun setUnreadMessageCount(tv_count: TextView, unreadMessageCount: Int) {
        if (unreadMessageCount == 0)
            tv_count.visibility = View.GONE
        else
            tv_count.visibility = View.VISIBLE

        tv_count.text = "$unreadMessageCount"
    }
}
