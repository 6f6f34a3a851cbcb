package com.app.blessapp.chat

import com.app.blessapp.utils.EnumUtils
import com.google.firebase.database.Exclude

/**
 * One node of "conversation/<key>", shared by the two users of a one-to-one chat; the key is
 * FirebaseUtils.getUserConversationKey of their ids. last_message_location is the message's key
 * under "messages/<key>", and unread_count is kept per user as "user_<id>".
 */
class ConversationBean(
    var type: Int = EnumUtils.ConversationType.SINGLE.ordinal,
    var last_message_location: String? = null,
    var last_message_timestamp: Long? = null,
    var unread_count: HashMap<String, Int> = hashMapOf()
) {
    /** The node's key, set by the reader. */
    @get:Exclude
    var key: String = ""

    /** The other user's name once the list has shown it; the search filters on it. */
    @get:Exclude
    var name: String = ""

    /** The other user's id, set by isUserExist. */
    @get:Exclude
    var reciever_id: String? = null

    /**
     * Whether userId is one of the two users in the key; if so the other one becomes reciever_id.
     */
    @Exclude
    fun isUserExist(userId: String): Boolean {
        reciever_id = FirebaseUtils.getOtherUserId(key, userId)
        return reciever_id != null
    }
}
