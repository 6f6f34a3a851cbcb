package com.app.blessapp.chat

import android.content.Context
import com.app.blessapp.utils.SharedPreferenceUtil
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

/**
 * The chat's Realtime Database tree:
 * conversation/<key> (ConversationBean), messages/<key>/<push id> (MessageBean) and
 * users/<user id> {id, name, profilePic, isOnline, blockUser: [ids this user blocked]}.
 */
object FirebaseUtils {
    val TAG = FirebaseUtils::class.simpleName

    interface ClearChatsListener {
        fun onChatHistoryCleared(conversation_key: String)
    }

    /** The same key for both users: the two ids in string order, joined by "_". */
    fun getUserConversationKey(senderId: String, recieverId: String): String {
        return if (senderId < recieverId) senderId + "_" + recieverId else recieverId + "_" + senderId
    }

    /** The other user of conversationKey, or null if the signed-in user is not in it. */
    fun getRecieverId(context: Context, conversationKey: String): String? {
        return getOtherUserId(conversationKey, SharedPreferenceUtil.getInstance(context).id)
    }

    fun getOtherUserId(conversationKey: String, userId: String): String? {
        return when {
            userId.isEmpty() -> null
            conversationKey.startsWith(userId + "_") -> conversationKey.substring(userId.length + 1)
            conversationKey.endsWith("_" + userId) -> conversationKey.substring(0, conversationKey.length - userId.length - 1)
            else -> null
        }
    }

    /**
     * Clears each conversation's history for the signed-in user only: every message gets
     * is_deleted/user_<id> = true and the user's unread count goes to 0. The listener is told of
     * each conversation once its messages are marked.
     */
    fun clearAllConversations(context: Context, conversationKeys: List<String>, listener: ClearChatsListener) {
        val me = "user_" + SharedPreferenceUtil.getInstance(context).id
        val database = FirebaseDatabase.getInstance()
        for (key in conversationKeys) {
            val messagesRef = database.getReference("messages").child(key)
            messagesRef.addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    val update = HashMap<String, Any>()
                    for (message in snapshot.children) {
                        update[message.key + "/is_deleted/" + me] = true
                    }
                    messagesRef.updateChildren(update)
                    database.getReference("conversation").child(key).child("unread_count").child(me).setValue(0)
                    listener.onChatHistoryCleared(key)
                }

                override fun onCancelled(error: DatabaseError) {
                }
            })
        }
    }

    /** Adds or removes userId in the signed-in user's users/<id>/blockUser list. */
    fun setUserBlocked(context: Context, userId: String, blocked: Boolean) {
        val ref = FirebaseDatabase.getInstance().getReference("users")
            .child(SharedPreferenceUtil.getInstance(context).id).child("blockUser")
        ref.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                val list = ArrayList((snapshot.value as? List<*>)?.filterIsInstance<String>() ?: emptyList())
                list.remove(userId)
                if (blocked) list.add(userId)
                ref.setValue(list)
            }

            override fun onCancelled(error: DatabaseError) {
            }
        })
    }
}
