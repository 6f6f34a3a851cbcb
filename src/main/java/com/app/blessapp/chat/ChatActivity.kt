/*
 * Keeps a live mirror of one chat. Four database listeners are attached in init and removed in
 * onDestroy; they fill the message list, the cached conversation, the other user's header and the
 * two block flags. The cached conversation is read by clearMyUnreadCount and also updated locally
 * by sendMessage, so counts stay right between listener callbacks. Attachments come from the
 * gallery, camera or file picker and go through onActivityResult and copyToCache into
 * uploadAttachment, whose server response feeds sendMessage. onResume and onPause toggle this
 * user's isOnline flag and screenResumed, which gates clearing the unread count.
 */
package com.app.blessapp.chat

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.View
import com.app.blessapp.R
import com.app.blessapp.activity.BaseActivity
import com.app.blessapp.constant.ApiConstant
import com.app.blessapp.customview.CustomProgress
import com.app.blessapp.utils.EnumUtils
import com.app.blessapp.utils.ErrorUtil
import com.app.blessapp.utils.NetworkUtils
import com.app.blessapp.utils.SharedPreferenceUtil
import com.app.blessapp.utils.getString
import com.app.blessapp.utils.loadImage
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.imagepicker.FilePickUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_chat.*
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.io.FileOutputStream
import java.net.URLConnection

/**
 * One-to-one chat over messages/<conversation_key>. Started with the "conversation_key" extra
 * (FirebaseUtils.getUserConversationKey of both ids) and the other user as FcmUserBean.TAG.
 * A message is written first, then conversation/<key> (last message, time, unread counts), so a
 * list that hears of the conversation finds its last message. Attachments go through save_attach
 * and are sent as messages of their content type with the returned path in image.
 */
class ChatActivity : BaseActivity(), View.OnClickListener, DialogUtils.OnAttachmentItemClickListener {
    /**
     * Roots of the three database trees used here; each is narrowed to a child per conversation or
     * user.
     */
    private val messagesRef = FirebaseDatabase.getInstance().getReference("messages")
    private val conversationRef = FirebaseDatabase.getInstance().getReference("conversation")
    private val usersRef = FirebaseDatabase.getInstance().getReference("users")
    /**
     * Set in init before any listener is attached, and read again in onDestroy to detach them.
     */
    private lateinit var conversationKey: String
    private lateinit var myId: String
    /**
     * Taken from the conversation key when possible, else from the user extra, else empty.
     */
    private lateinit var recieverId: String
    private var user: FcmUserBean? = null
    /**
     * Shared with ChatAdapter; changed only in messagesListener, with a matching notify call each
     * time.
     */
    private val messages = ArrayList<MessageBean>()
    /**
     * Stays null until the conversation node has been read; sendMessage treats null as the first
     * message.
     */
    private var conversation: ConversationBean? = null
    private var screenResumed = false
    /** The server is asked to notify the receiver once per opening of this screen. */
    private var isNotified = false
    /**
     * Set by myBlockListener; blockedMe is set by otherUserListener, and showBlockState combines
     * the two.
     */
    private var blockedByMe = false
    private var blockedMe = false
    private val progressDialog by lazy { CustomProgress(this) }
    /**
     * Holds the notification and upload calls, so onDestroy can cancel those still running.
     */
    private val disposables = CompositeDisposable()
    private lateinit var filePickUtils: FilePickUtils

    companion object {
        val TAG: String = ChatActivity::class.java.simpleName
        /**
         * REQUEST_FILE is handled in onActivityResult; the gallery and camera codes reach
         * FilePickUtils through its callback manager.
         */
        private const val REQUEST_GALLERY = 111
        private const val REQUEST_CAMERA = 115
        private const val REQUEST_FILE = 117
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_chat)
        init(savedInstanceState)
        initControl()
    }

    override fun init(savedInstanceState: Bundle?) {
        myId = SharedPreferenceUtil.getInstance(this).id
        // The key is required; a missing extra throws here.
        conversationKey = intent.getStringExtra("conversation_key")!!
        user = intent.getParcelableExtra(FcmUserBean.TAG)
        recieverId = FirebaseUtils.getOtherUserId(conversationKey, myId) ?: user?.id ?: ""
        // Every file picked through FilePickUtils is uploaded as an image; a null path does
        // nothing.
        filePickUtils = FilePickUtils(this, FilePickUtils.OnFileChoose { filePath, _ ->
            if (filePath != null) uploadAttachment(File(filePath), EnumUtils.ContentType.IMAGE)
        })
        // stackFromEnd starts the list at its bottom, where the newest messages are.
        rv_chat.layoutManager = LinearLayoutManager(this).apply { stackFromEnd = true }
        rv_chat.adapter = ChatAdapter(this, messages)
        // Shows the name and picture from the extra at once; otherUserListener replaces them when
        // the users node arrives.
        showUser(user?.name, user?.profilePic)
        val prefs = SharedPreferenceUtil.getInstance(this)
        // updateChildren merges, so isOnline and blockUser under the same node are kept.
        usersRef.child(myId).updateChildren(hashMapOf<String, Any>("id" to myId, "name" to prefs.fullName.trim(),
                "profilePic" to prefs.profile_image))
        messagesRef.child(conversationKey).addChildEventListener(messagesListener)
        conversationRef.child(conversationKey).addValueEventListener(conversationListener)
        usersRef.child(recieverId).addValueEventListener(otherUserListener)
        usersRef.child(myId).child("blockUser").addValueEventListener(myBlockListener)
    }

    override fun initControl() {
        imgBack.setOnClickListener(this)
        iv_send.setOnClickListener(this)
        iv_attach.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.imgBack -> onBackPressed()
            R.id.iv_send -> {
                val text = et_message.getString()
                // Empty text is not sent and the field keeps it.
                if (text.isNotEmpty()) {
                    sendMessage(EnumUtils.ContentType.TEXT, text, null, null)
                    et_message.setText("")
                }
            }
            R.id.iv_attach -> DialogUtils.showAttachmentDialog(this, this)
        }
    }

    override fun onResume() {
        super.onResume()
        screenResumed = true
        setMeOnline(true)
        // Zeroes this user's count on every return to the screen, not only on the first opening.
        clearMyUnreadCount()
    }

    override fun onPause() {
        super.onPause()
        screenResumed = false
        setMeOnline(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        messagesRef.child(conversationKey).removeEventListener(messagesListener)
        conversationRef.child(conversationKey).removeEventListener(conversationListener)
        usersRef.child(recieverId).removeEventListener(otherUserListener)
        usersRef.child(myId).child("blockUser").removeEventListener(myBlockListener)
        disposables.dispose()
        progressDialog.hideProgress()
    }

    private fun setMeOnline(online: Boolean) {
        // Only the isOnline child changes.
        usersRef.child(myId).updateChildren(hashMapOf<String, Any>("isOnline" to online))
    }

    private fun clearMyUnreadCount() {
        // Writes only when the count is above zero, so the update that comes back through
        // conversationListener finds 0 and stops.
        if (screenResumed && (conversation?.unread_count?.get("user_$myId") ?: 0) > 0) {
            conversationRef.child(conversationKey).child("unread_count").child("user_$myId").setValue(0)
        }
    }

    private fun showUser(name: String?, profilePic: String?) {
        // A null name or picture leaves what is already shown; the picture path is relative to
        // BASE_IMAGE_URL.
        if (name != null) tv_name.text = name
        if (profilePic != null) iv_user.loadImage(ApiConstant.BASE_IMAGE_URL + profilePic,
                placeholderResId = R.mipmap.profile_icon, errorResId = R.mipmap.profile_icon)
    }

    private fun showBlockState() {
        val blocked = blockedByMe || blockedMe
        ll_input.visibility = if (blocked) View.GONE else View.VISIBLE
        tv_blocked.visibility = if (blocked) View.VISIBLE else View.GONE
        // When both flags are set, the text says this user did the blocking.
        tv_blocked.text = if (blockedByMe) "You blocked this user" else "You can't reply to this conversation"
    }

    private val messagesListener = object : ChildEventListener {
        override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
            val message = snapshot.getValue(MessageBean::class.java) ?: return
            // The key is kept so onChildChanged can find this message in the list.
            message.key = snapshot.key!!
            // A message this user cleared stays hidden from them.
            if (message.is_deleted.containsKey("user_$myId")) return
            // Runs once for each stored message when the listener is attached, then once for each
            // new one, always appending and scrolling to the end.
            messages.add(message)
            rv_chat.adapter?.notifyItemInserted(messages.size - 1)
            rv_chat.scrollToPosition(messages.size - 1)
        }

        override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
            val message = snapshot.getValue(MessageBean::class.java) ?: return
            val index = messages.indexOfFirst { it.key == snapshot.key }
            // Only a new deletion mark for this user is acted on; other edits to a shown message
            // are not reflected.
            if (index >= 0 && message.is_deleted.containsKey("user_$myId")) {
                messages.removeAt(index)
                rv_chat.adapter?.notifyDataSetChanged()
            }
        }

        override fun onChildRemoved(snapshot: DataSnapshot) {}
        override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {}
        override fun onCancelled(error: DatabaseError) {}
    }

    private val conversationListener = object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            // Null when the node does not exist yet; clearMyUnreadCount then does nothing.
            conversation = snapshot.getValue(ConversationBean::class.java)
            clearMyUnreadCount()
        }

        override fun onCancelled(error: DatabaseError) {}
    }

    private val otherUserListener = object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            // The other user is put in "users" from the extra if they have never opened a chat, so
            // the conversation list can name them.
            if (!snapshot.hasChild("id") && user != null) {
                usersRef.child(recieverId).updateChildren(hashMapOf<String, Any>("id" to recieverId,
                        "name" to user!!.name, "profilePic" to user!!.profilePic))
                return
            }
            showUser(snapshot.child("name").value as? String, snapshot.child("profilePic").value as? String)
            // Anything other than a stored true, including a missing child, shows "Offline".
            tv_online.text = if (snapshot.child("isOnline").value == true) "Online" else "Offline"
            // blockUser is read as a list of user ids; any other shape counts as not blocked.
            blockedMe = (snapshot.child("blockUser").value as? List<*>)?.contains(myId) == true
            showBlockState()
        }

        override fun onCancelled(error: DatabaseError) {}
    }

    private val myBlockListener = object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            blockedByMe = (snapshot.value as? List<*>)?.contains(recieverId) == true
            showBlockState()
        }

        override fun onCancelled(error: DatabaseError) {}
    }

    private fun sendMessage(type: EnumUtils.ContentType, content: String, path: String?, thumbnail: String?) {
        // push() makes a new unique child key, and that key becomes last_message_location.
        val ref = messagesRef.child(conversationKey).push()
        val timestamp = System.currentTimeMillis()
        ref.setValue(MessageBean(content = content, to = recieverId, from = myId, timestamp = timestamp,
                type = type.ordinal.toString(), image = path, fileUrl = path, thumbnailUrl = thumbnail))
        val isFirst = conversation == null
        // Kept here as well, so a second message sent before the listener hears of the first
        // still counts both.
        val bean = conversation ?: ConversationBean()
        bean.last_message_location = ref.key
        bean.last_message_timestamp = timestamp
        // Adds one to the receiver's count, e.g. from 2 to 3, and resets the sender's own count to
        // zero.
        bean.unread_count["user_$recieverId"] = (bean.unread_count["user_$recieverId"] ?: 0) + 1
        bean.unread_count["user_$myId"] = 0
        conversation = bean
        // Slash paths in the keys update just those two counters, leaving any other entries in
        // unread_count as they are.
        conversationRef.child(conversationKey).updateChildren(hashMapOf<String, Any>(
                "type" to bean.type,
                "last_message_location" to ref.key!!,
                "last_message_timestamp" to timestamp,
                "unread_count/user_$recieverId" to bean.unread_count["user_$recieverId"]!!,
                "unread_count/user_$myId" to 0))
        // Only the first message after the screen opens triggers the server notification; isFirst
        // tells the server whether the conversation node was missing.
        if (!isNotified) {
            isNotified = true
            sendMessageNotification(type, content, isFirst)
        }
    }

    private fun sendMessageNotification(type: EnumUtils.ContentType, content: String, isFirst: Boolean) {
        // Image, video and file map to their own data types; every other content type is sent as
        // text.
        val dataType = when (type) {
            EnumUtils.ContentType.IMAGE -> EnumUtils.dataTypeOfMessage.image.value
            EnumUtils.ContentType.VIDEO -> EnumUtils.dataTypeOfMessage.video.value
            EnumUtils.ContentType.FILE -> EnumUtils.dataTypeOfMessage.file.value
            else -> EnumUtils.dataTypeOfMessage.text.value
        }
        disposables.add(apiInterface.messageNotification(SharedPreferenceUtil.getInstance(this).access_token,
                conversationKey, recieverId, myId, content, dataType, if (isFirst) 1L else 0L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ Log.d(TAG, "message notification sent") }, { error -> Log.e(TAG, "message notification: " + error.message) }))
    }

    // ---- attachments ----

    override fun pickImage() {
        filePickUtils.requestImageGallery(REQUEST_GALLERY, false, false)
    }

    /** The attachment dialog's camera option calls this one. */
    override fun pickCameraImage() {
        filePickUtils.requestImageCamera(REQUEST_CAMERA, false, false)
    }

    /** Any file; a video or image picked here is sent as such. */
    override fun pickfile() {
        // CATEGORY_OPENABLE limits the picker to content that openInputStream can read.
        startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE), REQUEST_FILE)
    }

    override fun pickAudio() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded to FilePickUtils first, so its gallery and camera requests
        // reach the OnFileChoose callback.
        filePickUtils.callBackManager?.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode == REQUEST_FILE && resultCode == Activity.RESULT_OK && uri != null) {
            val file = copyToCache(uri) ?: return
            // The resolver's type comes first, then a guess from the file name; with neither, the
            // attachment is sent as a plain file. For "a.png" with no resolver type, the guess
            // "image/png" sends it as an image.
            val mime = contentResolver.getType(uri) ?: URLConnection.guessContentTypeFromName(file.name) ?: ""
            uploadAttachment(file, when {
                mime.startsWith("video") -> EnumUtils.ContentType.VIDEO
                mime.startsWith("image") -> EnumUtils.ContentType.IMAGE
                else -> EnumUtils.ContentType.FILE
            })
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        filePickUtils.callBackManager?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun copyToCache(uri: Uri): File? {
        // The display name from the provider is preferred; the URI's last path segment is the
        // fallback.
        var name = uri.lastPathSegment ?: "attachment"
        contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst() && !it.isNull(0)) name = it.getString(0)
        }
        return try {
            // File(name).name keeps only the last name part, so the copy stays in cache/chat; a
            // second file with the same name overwrites the first.
            val file = File(File(cacheDir, "chat").apply { mkdirs() }, File(name).name)
            // A null stream or a failed copy ends in the catch below, and the attachment is
            // dropped.
            contentResolver.openInputStream(uri)!!.use { input -> FileOutputStream(file).use { input.copyTo(it) } }
            file
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun videoThumbnail(video: File): File? {
        // A video with no frame to decode gives no thumbnail, and the upload goes on without one.
        val bitmap = ThumbnailUtils.createVideoThumbnail(video.path, MediaStore.Images.Thumbnails.MINI_KIND) ?: return null
        // "clip.mp4" gets "clip_thumb.jpg" beside it, compressed as JPEG at quality 80.
        val file = File(video.parentFile, video.nameWithoutExtension + "_thumb.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        return file
    }

    private fun uploadAttachment(file: File, type: EnumUtils.ContentType) {
        // Offline, nothing is uploaded and no progress is shown.
        if (!NetworkUtils.isInternetAvailable(this)) return
        progressDialog.showProgress()
        val mime = URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
        val attachFile = MultipartBody.Part.createFormData("attach_file", file.name, RequestBody.create(MediaType.parse(mime), file))
        // The thumbnail part exists only for videos whose thumbnail could be made.
        val thumbnail = if (type == EnumUtils.ContentType.VIDEO) videoThumbnail(file)?.let {
            MultipartBody.Part.createFormData("thumbnail", it.name, RequestBody.create(MediaType.parse("image/jpeg"), it))
        } else null
        // Images and videos get a fixed label as message text; any other file shows its name.
        val content = when (type) {
            EnumUtils.ContentType.IMAGE -> "Photo"
            EnumUtils.ContentType.VIDEO -> "Video"
            else -> file.name
        }
        disposables.add(apiInterface.sendAttachment(SharedPreferenceUtil.getInstance(this).access_token, attachFile, thumbnail)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    progressDialog.hideProgress()
                    // The returned path is stored as both image and fileUrl of the message.
                    sendMessage(type, content, result.data.attach_file, result.data.thumbnail)
                }, { error ->
                    progressDialog.hideProgress()
                    ErrorUtil.handlerGeneralError(this, ll_parent, error)
                }))
    }
}
