/*
 * Persists the user's account fields, privacy flags and notification settings as key-value pairs
 * in the private "app_pref" SharedPreferences file, reached through one shared instance from
 * getInstance. Each property getter reads through the reified get operator with its own default,
 * and each setter goes through the set extension, which picks the typed put call and writes with
 * apply. Because apply updates the in-memory map at once, a getter sees a value written by a
 * setter immediately. saveUserBeanResponse copies a UserBean into these properties field by field,
 * and deletePreferences empties the whole file.
 */
package com.app.blessapp.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.app.blessapp.constant.ApiConstant
import com.app.blessapp.model.bean.UserBean

/**
 * The constructor is private, so the only way to get an instance is getInstance in the companion
 * object.
 */
class SharedPreferenceUtil private constructor(val context: Context){

    /**
     * Every property below reads and writes this one file, so a key string must be unique across
     * all properties or two properties would share storage.
     */
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences("app_pref", Context.MODE_PRIVATE)
    /**
     * This editor is created once and is used only by deletePreferences. The setters open a fresh
     * editor for each write.
     */
    private val editor = sharedPreferences.edit()

    /**
     * Used as the log tag when set is given a value type it cannot store.
     */
    val TAG: String = SharedPreferenceUtil::class.java.simpleName

    /* user details */

     var id: String
     get() = sharedPreferences.get("id", "")!!
     set(value) = sharedPreferences.set("id", value)

    var email_id: String
        get() = sharedPreferences.get("email_id", "")!!
        set(value) = sharedPreferences.set("email_id", value)

    var tag_lines: String
        get() = sharedPreferences.get("tag_lines", "")!!
        set(value) = sharedPreferences.set("tag_lines", value)

    var country_code: String
        get()= sharedPreferences.get("country_code", "")!!
        set(value)= sharedPreferences.set("country_code",value)

    /**
     * This is the only Long property. With no stored value it reads back as 0L, not the -1
     * fallback in get, because a default is passed.
     */
    var mobile_number : Long
        get() = sharedPreferences.get("mobile_number", 0L)!!
        set(value) = sharedPreferences.set("mobile_number", value)

    /**
     * This is derived, not stored. With both names unset it is a single space, and with only a
     * first name it keeps a trailing space, for example "Ann ".
     */
    val fullName: String
       get() = "$first_name $last_name"

    var first_name: String
       get() = sharedPreferences.get("first_name", "")!!
       set(value) = sharedPreferences.set("first_name", value)

    var last_name: String
       get() = sharedPreferences.get("last_name", "")!!
       set(value) = sharedPreferences.set("last_name", value)


    var age: String
      get() = sharedPreferences.get("age", "")!!
      set(value) = sharedPreferences.set("age", value)

    var access_token: String
      get() = sharedPreferences.get("access_token", "")!!
      set(value) = sharedPreferences.set("access_token", value)

    var latitude: String
      get() = sharedPreferences.get("latitude", "")!!
      set(value) = sharedPreferences.set("latitude", value)

    var longitude: String
      get() = sharedPreferences.get("longitude", "")!!
      set(value) = sharedPreferences.set("longitude", value)

    /**
     * Int flags such as this one read back as 0 until something writes them.
     */
    var is_pin_set: Int
      get() = sharedPreferences.get("is_pin_set", 0)!!
      set(value) = sharedPreferences.set("is_pin_set", value)

    var is_varified: Int
      get() = sharedPreferences.get("is_varified", 0)!!
      set(value) = sharedPreferences.set("is_varified", value)

    var varification_code: String
      get() = sharedPreferences.get("varification_code", "")!!
      set(value) = sharedPreferences.set("varification_code", value)

    var pin: String
      get() = sharedPreferences.get("pin", "")!!
      set(value) = sharedPreferences.set("pin", value)

     var bank_name: String
        get() = sharedPreferences.get("bank_name", "")!!
        set(value) = sharedPreferences.set("bank_name", value)

    var account_name: String
        get() = sharedPreferences.get("account_name", "")!!
        set(value) = sharedPreferences.set("account_name", value)

    var account_type: String
        get() = sharedPreferences.get("account_type", "")!!
        set(value) = sharedPreferences.set("account_type", value)

    var account_number: String
        get() = sharedPreferences.get("account_number", "")!!
        set(value) = sharedPreferences.set("account_number", value)

    var gender: String
      get() = sharedPreferences.get("gender", "")!!
      set(value) = sharedPreferences.set("gender", value)

    var dob: String
      get() = sharedPreferences.get("dob", "")!!
      set(value) = sharedPreferences.set("dob", value)


    var swift_code: String
        get() = sharedPreferences.get("swift_code", "")!!
        set(value) = sharedPreferences.set("swift_code", value)


    var routing_number: String
      get() = sharedPreferences.get("routing_number", "")!!
      set(value) = sharedPreferences.set("routing_number", value)


    var is_merchant_profile_created: Int
      get() = sharedPreferences.get("is_merchant_profile_created", 0)!!
      set(value) = sharedPreferences.set("is_merchant_profile_created", value)

    /**
     * The property name differs from its storage key "is_logged_in". Renaming the key would make
     * existing installs read false.
     */
    var isLoggedIn: Boolean
      get() = sharedPreferences.get("is_logged_in", false)!!
      set(value) = sharedPreferences.set("is_logged_in", value)

    var businessRegNum: String
      get() = sharedPreferences.get("businessRegNum", "")!!
      set(value) = sharedPreferences.set("businessRegNum", value)

    var address: String
      get() = sharedPreferences.get("address", "")!!
      set(value) = sharedPreferences.set("address", value)

    var profile_image: String
      get() = sharedPreferences.get("profile_image", "")!!
      set(value) = sharedPreferences.set("profile_image", value)


    var cover_image: String
        get() = sharedPreferences.get("cover_image", "")!!
        set(value) = sharedPreferences.set("cover_image", value)


     /**
      * This is derived from profile_image. When no image is stored it is just
      * ApiConstant.BASE_IMAGE_URL with nothing appended.
      */
     val complete_profile_image : String
        get() =  ApiConstant.BASE_IMAGE_URL + profile_image


    var location: String
      get() = sharedPreferences.get("location", "")!!
      set(value) =sharedPreferences.set("location", value)

    var fb_profile_link: String
      get() = sharedPreferences.get("fb_profile_link", "")!!
      set(value) = sharedPreferences.set("fb_profile_link", value)


    var tw_profile_link: String
        get() = sharedPreferences.get("tw_profile_link", "")!!
        set(value) = sharedPreferences.set("tw_profile_link", value)

    var in_profile_link: String
        get() = sharedPreferences.get("in_profile_link", "")!!
        set(value) = sharedPreferences.set("in_profile_link", value)


    var qr: Boolean
       get() = sharedPreferences.get("qr", false)!!
       set(value) = sharedPreferences.set("qr", value)

    // Kept as a string set, the one list form that SharedPreferences stores.
    var interests: ArrayList<String>
        get() = ArrayList(sharedPreferences.getStringSet("interests", emptySet())!!)
        set(value) = sharedPreferences.edit { it.putStringSet("interests", value.toSet()) }

    // notification settings preference


    var notification_status: Int
        get() = sharedPreferences.get("notification_status", 0)!!
        set(value) = sharedPreferences.set("notification_status", value)

    var share_sound: Int
        get() = sharedPreferences.get("share_sound", 0)!!
        set(value) = sharedPreferences.set("share_sound", value)

    var comment_sound: Int
        get() = sharedPreferences.get("comment_sound", 0)!!
        set(value) = sharedPreferences.set("comment_sound", value)


    var new_message_sound: Int
        get() = sharedPreferences.get("new_message_sound", 0)!!
        set(value) = sharedPreferences.set("new_message_sound", value)


    var new_message_req_sound: Int
        get() = sharedPreferences.get("new_message_req_sound", 0)!!
        set(value) = sharedPreferences.set("new_message_req_sound", value)


    var new_conn_req_sound: Int
        get() = sharedPreferences.get("new_conn_req_sound", 0)!!
        set(value) = sharedPreferences.set("new_conn_req_sound", value)

    var can_like_post: Int
        get() = sharedPreferences.get("can_like_post", 0)!!
        set(value) = sharedPreferences.set("can_like_post", value)

    /**
     * The can_see and can_search flags default to 1 when unset, while can_like_post and
     * can_camment_post default to 0.
     */
    var can_see_activitylog: Int
        get() = sharedPreferences.get("can_see_activitylog", 1)!!
        set(value) = sharedPreferences.set("can_see_activitylog", value)

    var can_see_age_birthday: Int
        get() = sharedPreferences.get("can_see_age_birthday", 1)!!
        set(value) = sharedPreferences.set("can_see_age_birthday", value)

    var can_see_hometown: Int
        get() = sharedPreferences.get("can_see_hometown", 1)!!
        set(value) = sharedPreferences.set("can_see_hometown", value)

    var can_search_me: Int
        get() = sharedPreferences.get("can_search_me", 1)!!
        set(value) = sharedPreferences.set("can_search_me", value)

    var can__see_connects: Int
        get() = sharedPreferences.get("can__see_connects", 1)!!
        set(value) = sharedPreferences.set("can__see_connects", value)

    var can_camment_post: Int
        get() = sharedPreferences.get("can_camment_post", 0)!!
        set(value) = sharedPreferences.set("can_camment_post", value)

    var is_profile_create: Int
      get() = sharedPreferences.get("is_profile_create", 0)!!
      set(value) = sharedPreferences.set("is_profile_create", value)


    /**
     * Each assignment is a separate apply, so the copy is not atomic. If a later step throws, the
     * fields written before it stay saved.
     */
    fun saveUserBeanResponse(userBean: UserBean) {
       this.id = userBean._id
       this.email_id = userBean.email
       // A null tag_lines leaves the previously stored value in place instead of clearing it. The
       // links and images below follow the same rule.
       userBean.tag_lines.let {
           if (it != null) {
               this.tag_lines = it
           }
       }
       this.first_name = userBean.first_name
       this.last_name = userBean.last_name
       this.is_profile_create = userBean.is_profile_create
       this.access_token = userBean.access_token
       this.latitude = userBean.latitude
       this.longitude = userBean.longitude
       this.gender = userBean.gender
       this.dob = userBean.dob

        userBean.in_profile_link.let {
           if (it != null) {
               this.in_profile_link = it
           }
       }
       userBean.tw_profile_link.let {
           if (it != null) {
               this.tw_profile_link = it
           }
       }
       userBean.fb_profile_link.let {
           if (it != null) {
               this.fb_profile_link = it
           }
       }
       // Unlike the nullable strings, a null sound setting is written as 0, which overwrites any
       // earlier value.
       userBean.notification_status.let {this.notification_status = it ?: 0}
       userBean.share_sound.let {this.share_sound = it ?: 0}
       userBean.comment_sound.let {this.comment_sound = it ?: 0}
       userBean.new_follower_sound.let {this.new_message_sound = it ?: 0}
       userBean.new_message_req_sound.let {this.new_message_req_sound = it ?: 0}
       userBean.new_conn_req_sound.let {this.new_conn_req_sound = it ?: 0}

       this.can_like_post = userBean.can_like_post
       this.can_camment_post = userBean.can_camment_post
       this.can__see_connects = userBean.can__see_connects
       this.can_search_me = userBean.can_search_me
       this.can_see_hometown = userBean.can_see_hometown
       this.can_see_age_birthday = userBean.can_see_age_birthday
       this.can_see_activitylog = userBean.can_see_activitylog
       this.age = userBean.completeAge()
       // The !! throws NullPointerException when interests is null, which also skips the
       // is_varified and image writes that follow. Going through the set form drops duplicates, so
       // ["a", "a", "b"] is stored as {"a", "b"} and its order is not kept.
       this.interests = userBean.interests!!
       this.is_varified = userBean.is_email_verify

       userBean.profile_image.let {
           if (it != null) {
               this.profile_image = it
           }
       }
       userBean.cover_image.let {
           if (it != null) {
               this.cover_image = it
           }
       }
  }


    /**
     * The String? branch comes first and also matches null, so set(key, null) calls putString with
     * null. Only types outside these five, such as a Double, reach the logging branch, and for
     * them nothing is stored.
     */
    fun SharedPreferences.set(key: String, value: Any?) {
        when (value) {
            is String? -> edit { it.putString(key, value) }
            is Int -> edit().putInt(key, value).apply()
            is Boolean -> edit().putBoolean(key, value).apply()
            is Float -> edit().putFloat(key, value).apply()
            is Long -> edit().putLong(key, value).apply()
            else -> Log.e(TAG, "Setting shared pref failed for key: $key and value: $value ")
        }
    }

    /**
     * The member helper runs the caller's edits on one editor and then applies once, so several
     * puts in the lambda land together. The String branch of set and the interests setter use it.
     */
    private inline fun SharedPreferences.edit(operation: (SharedPreferences.Editor) -> Unit) {
        val editor = this.edit()
        operation(editor)
        editor.apply()
    }

    /**
     * T is reified, so the branch is chosen from the caller's declared type. An unsupported type,
     * such as a Set, throws UnsupportedOperationException instead of returning a value.
     */
    private inline operator fun <reified T> SharedPreferences.get(key: String, defaultValue: T? = null): T?
    {

        return when (T::class) {

            String::class -> getString(key, defaultValue as? String)
            // The fallback applies only when defaultValue is null or not of type T. For example,
            // get<Int>("k") with no stored "k" returns -1, while every property here passes its
            // own default.
            Int::class -> getInt(key, defaultValue as? Int ?: -1)
            Boolean::class -> getBoolean(key, defaultValue as? Boolean ?: false)
            Float::class -> getFloat(key, defaultValue as? Float ?: -1f)
            // The -1 here is an Int literal widened to Long because getLong expects a Long.
            Long::class -> getLong(key, defaultValue as? Long ?: -1)


            else -> throw UnsupportedOperationException("Not yet implemented")
        } as T?
    }

    /**
     * clear takes effect for every key in "app_pref", including values written through other
     * editors, and apply makes the removal asynchronous on disk.
     */
    fun deletePreferences(){
        editor.clear();
        editor.apply();
    }

    companion object {
            /**
             * The instance holds a Context, and this annotation only silences the lint warning
             * about storing it in a static field.
             */
            @SuppressLint("StaticFieldLeak")
            private var instance: SharedPreferenceUtil? = null

            /**
             * The first call fixes the Context for the rest of the process. Later ctx arguments
             * are ignored once instance is set.
             */
            fun getInstance(ctx: Context): SharedPreferenceUtil {
                if (instance == null) {
                    instance = SharedPreferenceUtil(ctx)
                }
                return instance!!
            }
    }

}
