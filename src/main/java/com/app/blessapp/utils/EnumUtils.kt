/*
 * Nested enums pair app concepts with the string, int or boolean codes held in their value fields.
 * TAG holds this object's simple class name.
 */
package com.app.blessapp.utils

object EnumUtils {
    val TAG = EnumUtils::class.simpleName

    enum class GenderType (val value : String){
        MALE("M"),
        FEMALE("F"),
        OTHERS("O"),
    }

    /**
     * Login sources are coded as the strings "0" to "2", not as numbers.
     */
    enum class LoginType (val value : String){
        MANUAL("0"),
        FACEBOOK("1"),
        GOOGLE("2"),
    }

    enum class DeviceType (val value : String){
        ANDROID("0"),
        IOS("1"),
    }

    /**
     * The message type codes run from 1 to 4, so value is one more than ordinal.
     */
    enum class dataTypeOfMessage(val value: Int) {
        text(1),
        image(2),
        video(3),
        file(4)
    }
    enum class ConversationType (val value : String){
        NONE("0"),
        SINGLE("1"),
        FUNCTION("2"),
        GROUP("3")
    }

    /**
     * Post Format
     */
    enum class PostFormatType(val value: String) {
        TEXT("1"),
        IMAGE("2"),
        FORMATTED_TEXT("3"),
    }

    /**
     * Post Scope type
     */
    enum class PostScopeType(val value: Boolean) {
        /**
         * The flag is true only for anonymous posts.
         */
        PULIC(false),
        ANNONYMOUS(true),
    }


    /**
     * File type
     */
    enum class FileType{ TEXT, IMAGE, FILE, VIDEO}
    /**
     * Post type
     */

    enum class PostType{ SHARED_POST, GENRAL_POST }
    /**
     * With no value field, only the name or ordinal identifies a member, so reordering the members
     * changes their ordinals.
     */
    enum class ContentType{ NONE, TEXT, IMAGE, FILE, VIDEO }

    /**
     * Connection statuses
     */
    enum class ConnectionRequestStatusType(val value: String) {
        /**
         * PENDING is "4" while the others are "1" to "3", so compare by value, never by ordinal.
         */
        PENDING("4"),
        ACCEPT("1"),
        REJECT("2"),
        IDEAL("3"),
    }

    /**
     * Attachment type representor key
     */

    enum class AttachementTypeKey(val value: String) {
        IMAGE("1"),
        FILE("2"),
        VIDEO("3"),
    }

    /**
     * Attachment type representor key
     */

    enum class SendAttachmentKey(val value: String) {
        /**
         * These use the same codes as AttachementTypeKey, so values from the two enums compare
         * equal member for member.
         */
        IMAGE("1"),
        FILE("2"),
        VIDEO("3"),
    }
    /**
     * Friend connectivity type
     */

    enum class ConnectivityFriend(val value: Int) {
        FOLLOWER(1),
        FOLLOWING(2),
        CONNECTS(3)
    }

}
