/*
 * Lists the users who reacted to a comment, each shown with a profile photo, first name, last name
 * and reaction emoji. Tapping the photo or the first name opens a profile screen. The screen
 * chosen depends on whether the reacting user's id matches the id stored in SharedPreferenceUtil.
 * The list is only read, never changed, so nothing here triggers a redraw.
 */
package com.app.blessapp.adapter

import android.content.Context
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.app.blessapp.R
import com.app.blessapp.activity.ProfileMyActivityMyPost
import com.app.blessapp.activity.ShowUserProfileActivity
import com.app.blessapp.constant.ApiConstant
import com.app.blessapp.constant.Constant
import com.app.blessapp.model.bean.PostLikeBean
import com.app.blessapp.utils.SharedPreferenceUtil
import com.app.blessapp.utils.loadImage
import kotlinx.android.synthetic.main.list_item_who_reacted.view.*

class ShowCommentReactionsAdapter(private var context: Context, private var reactionList: List<PostLikeBean>) :
    RecyclerView.Adapter<ShowCommentReactionsAdapter.ViewHolder>() {
    companion object {
        val TAG: String? = ShowCommentReactionsAdapter::class.simpleName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShowCommentReactionsAdapter.ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.list_item_who_reacted, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return reactionList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(position)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindView(position: Int) {
            val postLikeBean = reactionList[position]

            // The URL is BASE_IMAGE_URL followed by profile_image through a string template. When
            // user or profile_image is null, the template inserts the word null. The placeholder
            // drawable is shown both while loading and on error.
            itemView.imgProfile.loadImage(ApiConstant.BASE_IMAGE_URL + "${postLikeBean.user?.profile_image}", placeholderResId = R.drawable.placeholder, errorResId = R.drawable.placeholder)
            // When user is null, the safe call passes null to the TextView, so the name views show
            // empty.
            itemView.tvName.text = postLikeBean.user?.first_name
            itemView.tvLastName.text = postLikeBean.user?.last_name
            // like_type is used directly as an index into Constant.emojiArray. It must be non-null
            // and within the array's bounds, or binding throws.
            itemView.imgRection.setImageResource(Constant.emojiArray[postLikeBean.like_type!!])

            // A match with the stored id opens ProfileMyActivityMyPost; any other id opens
            // ShowUserProfileActivity. Both intents carry the reacting user's _id under the
            // "user_id" extra, and user must be non-null when tapped.
            itemView.imgProfile.setOnClickListener {
                if (postLikeBean.user!!._id.equals(SharedPreferenceUtil.getInstance(context).id)) {
                    context.startActivity(Intent(context, ProfileMyActivityMyPost::class.java).putExtra("user_id", postLikeBean.user!!._id))
                } else {
                    context.startActivity(Intent(context, ShowUserProfileActivity::class.java).putExtra("user_id", postLikeBean.user!!._id))
                }
            }
            // This handler repeats the photo's click logic exactly, so the two must be changed
            // together.
            itemView.tvName.setOnClickListener {
                if (postLikeBean.user!!._id.equals(SharedPreferenceUtil.getInstance(context).id)) {
                    context.startActivity(Intent(context, ProfileMyActivityMyPost::class.java).putExtra("user_id", postLikeBean.user!!._id))
                } else {
                    context.startActivity(Intent(context, ShowUserProfileActivity::class.java).putExtra("user_id", postLikeBean.user!!._id))
                }
            }
        }
    }

}
