/*
 * Displays a chat conversation in a RecyclerView, picking one of eight row layouts from whether
 * the current user sent the message and from its content type. getItemViewType maps each message
 * to a view type, onCreateViewHolder inflates the matching layout, and onBindViewHolder hands the
 * row to that holder's bindView, which reads the message at that position from the shared messages
 * list. Every row shows its time and, through showDate, a date header only where the day changes.
 * Image and video rows open viewer activities on tap, while file rows keep attachments in a fixed
 * external-storage folder, downloading them with Ion when absent and opening them through a
 * FileProvider.
 */
package com.app.blessapp.chat

import android.content.Context
import android.content.Intent
import android.os.Environment
import android.support.v4.content.FileProvider
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.app.blessapp.R
import com.app.blessapp.activity.VideoPlayerActivity
import com.app.blessapp.activity.ZoomPhotoChatActivity
import com.app.blessapp.constant.ApiConstant
import com.app.blessapp.network.RetrofitUtil
import com.app.blessapp.utils.DateTimeUtils
import com.app.blessapp.utils.EnumUtils
import com.app.blessapp.utils.SharedPreferenceUtil
import com.app.blessapp.utils.loadImage
import com.koushikdutta.ion.Ion

import java.io.File

/**
 * The adapter reads messages by position both when binding and when a row is tapped, so the
 * caller's list and the adapter's notify calls have to stay in step.
 */
class ChatAdapter(private val context: Context, private val messages: MutableList<MessageBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return messages.size
    }

    /**
     * The current user's id is read from SharedPreferenceUtil on every call. message.type is a
     * string compared with an enum ordinal turned into a string. For example, a message whose type
     * equals TEXT's ordinal string and whose sender is the current user yields
     * VIEW_TYPE_SENDER_TEXT (1); the same message from someone else yields 2. A type matching none
     * of the four gives -1.
     */
    override fun getItemViewType(position: Int): Int {
        val message = messages[position]
        return if (message.isSender(SharedPreferenceUtil.getInstance(context).id)) {
            when {
                message.type == EnumUtils.ContentType.TEXT.ordinal.toString() -> VIEW_TYPE_SENDER_TEXT
                message.type == EnumUtils.ContentType.IMAGE.ordinal.toString() -> VIEW_TYPE_SENDER_IMAGE
                message.type == EnumUtils.ContentType.FILE.ordinal.toString() -> VIEW_TYPE_SENDER_FILE
                message.type == EnumUtils.ContentType.VIDEO.ordinal.toString() -> VIEW_TYPE_SENDER_VIDEO
                else -> -1
            }
        } else {
            when {
                message.type == EnumUtils.ContentType.TEXT.ordinal.toString() -> VIEW_TYPE_RECIEVER_TEXT
                message.type == EnumUtils.ContentType.IMAGE.ordinal.toString() -> VIEW_TYPE_RECIEVER_IMAGE
                message.type == EnumUtils.ContentType.FILE.ordinal.toString() -> VIEW_TYPE_RECIEVER_FILE
                message.type == EnumUtils.ContentType.VIDEO.ordinal.toString() -> VIEW_TYPE_RECIEVER_VIDEO
                else -> -1
            }
        }
    }

    /**
     * Each view type returned by getItemViewType gets its own layout and holder class, and
     * onBindViewHolder later relies on that class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            viewType == VIEW_TYPE_SENDER_TEXT -> {
                val sentText = LayoutInflater.from(parent.context).inflate(R.layout.item_chat_sender_text, parent, false)
                SenderTextMessageHolder(sentText)
            }
            viewType == VIEW_TYPE_RECIEVER_TEXT -> {
                val receiveText = LayoutInflater.from(parent.context).inflate(R.layout.item_chat_reciever_text, parent, false)
                RecieverTextMessageHolder(receiveText)
            }
            viewType == VIEW_TYPE_SENDER_IMAGE -> {
                val sentImage = LayoutInflater.from(parent.context).inflate(R.layout.item_chat_sender_image, parent, false)
                SenderImageMessageHolder(sentImage)
            }
            viewType == VIEW_TYPE_RECIEVER_IMAGE -> {
                val receiveImage = LayoutInflater.from(parent.context).inflate(R.layout.item_chat_reciever_image, parent, false)
                RecieverImageMessageHolder(receiveImage)
            }
            viewType == VIEW_TYPE_SENDER_FILE -> {
                val sentFile = LayoutInflater.from(parent.context).inflate(R.layout.item_chat_sender_file, parent, false)
                SenderFileMessageHolder(sentFile)
            }
            viewType == VIEW_TYPE_RECIEVER_FILE -> {
                val receiveFile = LayoutInflater.from(parent.context).inflate(R.layout.item_chat_reciever_file, parent, false)
                RecieverFileMessageHolder(receiveFile)
            }
            viewType == VIEW_TYPE_SENDER_VIDEO -> {
                val sentVideo = LayoutInflater.from(parent.context).inflate(R.layout.item_chat_sender_video, parent, false)
                SenderVideoMessageHolder(sentVideo)
            }
            viewType == VIEW_TYPE_RECIEVER_VIDEO -> {
                val receiveVideo = LayoutInflater.from(parent.context).inflate(R.layout.item_chat_reciever_video, parent, false)
                RecieverVideoMessageHolder(receiveVideo)
            }
            else -> {
                val sentText = LayoutInflater.from(parent.context).inflate(R.layout.item_chat_sender_text, parent, false)
                SenderTextMessageHolder(sentText)
            }
        }
    }

    /**
     * The holders share no common bind interface, so dispatch goes by concrete class; a holder of
     * any other class would be left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            holder is SenderTextMessageHolder -> holder.bindView(position)
            holder is RecieverTextMessageHolder -> holder.bindView(position)
            holder is SenderImageMessageHolder -> holder.bindView(position)
            holder is RecieverImageMessageHolder -> holder.bindView(position)
            holder is SenderFileMessageHolder -> holder.bindView(position)
            holder is RecieverFileMessageHolder -> holder.bindView(position)
            holder is SenderVideoMessageHolder -> holder.bindView(position)
            holder is RecieverVideoMessageHolder -> holder.bindView(position)
        }
    }


    private inner class SenderTextMessageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal fun bindView(position: Int) {
            // Bound once per rebind; content and time come from the message at this position.
            val telegramModel = messages[position]
            showDate(position, itemView.findViewById(R.id.tv_date_sender_text))
            itemView.findViewById<TextView>(R.id.tv_sender_text_content).text = telegramModel.content
            itemView.findViewById<TextView>(R.id.tv_sender_text_time).text = DateTimeUtils.getMessageFormattedDateTime(context, telegramModel.timestamp)
        }
    }

    private inner class RecieverTextMessageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal fun bindView(position: Int) {
            val telegramModel = messages[position]
            showDate(position, itemView.findViewById(R.id.tv_date_reciever_text))
            itemView.findViewById<TextView>(R.id.tv_reciever_text_content).text = telegramModel.content
            itemView.findViewById<TextView>(R.id.tv_reciever_text_time).text = DateTimeUtils.getMessageFormattedDateTime(context, telegramModel.timestamp)
        }
    }

    internal inner class SenderImageMessageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal fun bindView(position: Int) {
            val telegramModel = messages[position]
            showDate(position, itemView.findViewById(R.id.tv_date_sender_image))
            itemView.findViewById<TextView>(R.id.tv_sender_image_time).text = DateTimeUtils.getMessageFormattedDateTime(context, telegramModel.timestamp)
            // The image field is treated as a path relative to BASE_IMAGE_URL.
            itemView.findViewById<AppCompatImageView>(R.id.iv_sender_image_image).loadImage(ApiConstant.BASE_IMAGE_URL + telegramModel.image)
            // The listener captures the model from bind time and passes the raw image path, not
            // the full URL; image must be non-null when tapped, since !! throws otherwise.
            itemView.findViewById<AppCompatImageView>(R.id.iv_sender_image_image).setOnClickListener { openImage(telegramModel.image!!) }

        }
    }

    internal inner class RecieverImageMessageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal fun bindView(position: Int) {
            val telegramModel = messages[position]
            showDate(position, itemView.findViewById(R.id.tv_date_reciever_image))
            itemView.findViewById<TextView>(R.id.tv_reciever_image_time).text = DateTimeUtils.getMessageFormattedDateTime(context, telegramModel.timestamp)
            itemView.findViewById<AppCompatImageView>(R.id.iv_reciever_image_image).loadImage(ApiConstant.BASE_IMAGE_URL + telegramModel.image)
            itemView.findViewById<AppCompatImageView>(R.id.iv_reciever_image_image).setOnClickListener { openImage(telegramModel.image!!) }
        }
    }

    /**
     * The holder itself is the click listener, so onClick resolves the message through
     * adapterPosition at tap time rather than the bind position.
     */
    private inner class SenderFileMessageHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        override fun onClick(v: View) {
            when (v.id) {
                R.id.iv_sender_image -> {


                    // A null from attachmentFile means the path would land outside root, and the
                    // tap is then ignored.
                    val myFile = attachmentFile(messages[adapterPosition].image!!) ?: return
                    // The tag is set before downloadFile because downloadFile reads the message
                    // position from the view's tag.
                    v.tag = adapterPosition
                    if (myFile.exists()) {
                        openMyFile(myFile.absolutePath, "application/*")
                    } else {
                        downloadFile(v)
                    }
                }
            }
        }

        internal fun bindView(position: Int) {
            val telegramModel = messages[position]
            showDate(position, itemView.findViewById(R.id.tv_date_sender_file))
            itemView.findViewById<TextView>(R.id.tv_sender_file_time).text = DateTimeUtils.getMessageFormattedDateTime(context, telegramModel.timestamp)
            // Unlike the receiver file row, this row sets no tag or download/open icon here;
            // onClick sets the tag itself.
            itemView.findViewById<AppCompatImageView>(R.id.iv_sender_image).setOnClickListener(this)

        }
    }

    private inner class RecieverFileMessageHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        override fun onClick(v: View) {
            when (v.id) {
                R.id.iv_reciever_file_image -> {


                    val myFile = attachmentFile(messages[adapterPosition].image!!) ?: return
                    v.tag = adapterPosition
                    if (myFile.exists()) {
                        openMyFile(myFile.absolutePath, "application/*")
                    } else {
                        downloadFile(v)
                    }
                }
            }
        }

        internal fun bindView(position: Int) {
            val telegramModel = messages[position]
            showDate(position, itemView.findViewById(R.id.tv_date_reciever_file))
            itemView.findViewById<TextView>(R.id.tv_reciever_file_time).text = DateTimeUtils.getMessageFormattedDateTime(context, telegramModel.timestamp)
            // The folder is created before the existence check below, so a first-run check sees an
            // empty folder instead of a missing one.
            if (!root.exists()) {
                root.mkdirs()
            }
            val myFile = attachmentFile(telegramModel.image!!)
            // The icon reflects whether the attachment is already on disk: open_document when it
            // is, download when it is not. After a download, notifyDataSetChanged rebinds the row
            // and swaps the icon.
            if (myFile != null && myFile.exists()) {
                itemView.findViewById<AppCompatImageView>(R.id.iv_reciever_file_image).setImageResource(R.drawable.open_document)

            } else {
                itemView.findViewById<AppCompatImageView>(R.id.iv_reciever_file_image).setImageResource(R.drawable.download)
            }
            itemView.findViewById<AppCompatImageView>(R.id.iv_reciever_file_image).setOnClickListener(this)
            // The bind position is stored as the tag; onClick overwrites it with the current
            // adapterPosition before downloading.
            itemView.findViewById<AppCompatImageView>(R.id.iv_reciever_file_image).tag = position
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a context that may not be an Activity. The path
     * is forwarded exactly as the caller gave it.
     */
    fun openImage(imageUrl: String) {
        context.startActivity(Intent(context, ZoomPhotoChatActivity::class.java).putExtra("imageUrl", imageUrl)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * Every occurrence of "/uploads/attachments/" is stripped, the rest is appended to root, and
     * the result is kept only if its canonical path lies strictly inside root.
     * "/uploads/attachments/a.pdf" maps to root/a.pdf and is accepted.
     * "/uploads/attachments/../a.pdf" resolves to root's parent and gives null, and so does
     * "/uploads/attachments/", which resolves to root itself.
     */
    private fun attachmentFile(image: String): File? {
        val fileName = image.replace("/uploads/attachments/", "")
        val file = File(root.absolutePath + "/" + fileName)
        val base = root.canonicalFile
        return if (file.canonicalPath.startsWith(base.path + File.separator)) file else null
    }

    fun downloadFile(v: View) {
        if (!root.exists()) {
            root.mkdirs()

        }
        // The tag must hold an Int position set by the file holders; the cast throws for any other
        // tag.
        val position = v.tag as Int
        // Rechecked against root because this is also a public entry point; a rejected path only
        // logs and returns.
        val myFile = attachmentFile(messages[position].image!!)
        if (myFile == null) {
            Log.e("download failed", "true")
            return
        }

        ToastUtils.show(context, "Downloading")
        // The remote URL is RetrofitUtil.baseUrl plus the raw image path, and Ion writes the body
        // straight to the local file. The progress callback is empty.
        Ion.with(context).load(RetrofitUtil.baseUrl + messages[position].image).progress { _, _ -> }.write(myFile)
                .setCallback { e, result ->
                    if (e == null && result != null) {
                        Log.e("download completed", "true")
                        // Rebinding every row lets the receiver file rows switch their icon from
                        // download to open_document.
                        notifyDataSetChanged()
                        ToastUtils.show(context, "Download completed")
                        openMyFile(result.absolutePath, "application/*")
                    } else {

                        // On failure the row is left as it was; only a log entry records it.
                        Log.e("download failed", "true")
                    }
                }


    }

    fun openMyFile(filePath: String, mimi: String) {
        val file = File(filePath)
        // The viewer gets a content:// Uri of the app's FileProvider with read access to the file;
        // a file:// Uri may not leave the app on newer versions.
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        // The authority is the package name plus ".fileprovider", so the file has to sit under a
        // path that provider exposes.
        intent.setDataAndType(FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file), mimi)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Only startActivity is guarded: when no app can handle the Uri and type, a toast is shown
        // instead of an exception.
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            ToastUtils.show(context, "Could not open this file")
        }

    }

    internal inner class SenderVideoMessageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal fun bindView(position: Int) {
            val telegramModel = messages[position]
            showDate(position, itemView.findViewById(R.id.tv_date_sender_video))
            itemView.findViewById<TextView>(R.id.tv_sender_video_time).text = DateTimeUtils.getMessageFormattedDateTime(context, telegramModel.timestamp)
            itemView.findViewById<AppCompatImageView>(R.id.iv_sender_video_image).loadImage(ApiConstant.BASE_IMAGE_URL + telegramModel.thumbnailUrl)

            // adapterPosition is read at tap time and NO_POSITION is skipped, so a tap on a row
            // being removed or laid out does nothing.
            itemView.setOnClickListener {
                try {
                    if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    // context is cast to ChatActivity; a failed cast, like any failure to start
                    // the player, is caught and only printed. The player gets baseUrl plus the
                    // image path, while the thumbnail comes from thumbnailUrl.
                    context.startActivity(Intent(context as ChatActivity,
                            VideoPlayerActivity::class.java).putExtra("videoPath", RetrofitUtil.baseUrl + messages[adapterPosition].image!!))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
    }

    internal inner class RecieverVideoMessageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal fun bindView(position: Int) {
            val telegramModel = messages[position]
            showDate(position, itemView.findViewById(R.id.tv_date_reciever_video))
            itemView.findViewById<TextView>(R.id.tv_reciever_video_time).text = DateTimeUtils.getMessageFormattedDateTime(context, telegramModel.timestamp)
            itemView.findViewById<AppCompatImageView>(R.id.iv_reciever_video_image).loadImage(ApiConstant.BASE_IMAGE_URL + telegramModel.thumbnailUrl)
            // This listener uses the position captured at bind time and has no try/catch, unlike
            // the sender video row.
            itemView.setOnClickListener {
                context.startActivity(Intent(context, VideoPlayerActivity::class.java).putExtra("videoPath", RetrofitUtil.baseUrl + messages[position].image!!))
            }
        }
    }

    /**
     * The header text is always set, and only visibility changes. With messages at positions 0 and
     * 1 on the same day and position 2 on the next day, positions 0 and 2 show the header and
     * position 1 hides it. Position 0 never compares with a previous message.
     */
    fun showDate(position: Int, tv: TextView) {
        tv.text = DateTimeUtils.getDatePreviewForChat(context, messages[position].timestamp)
        if (position != 0) {
            if (!DateTimeUtils.isDateSameAsLast(context, messages[position].timestamp, messages[position - 1].timestamp))
                tv.visibility = View.VISIBLE
            else
                tv.visibility = View.GONE
        } else {
            tv.visibility = View.VISIBLE
        }
    }


    companion object {
        val TAG = ChatAdapter::class.java.simpleName
        /**
         * View type numbers 1 to 8 are distinct, and the -1 from getItemViewType matches none of
         * them.
         */
        private var VIEW_TYPE_SENDER_TEXT = 1
        private var VIEW_TYPE_RECIEVER_TEXT = 2
        private var VIEW_TYPE_SENDER_IMAGE = 3
        private var VIEW_TYPE_RECIEVER_IMAGE = 4
        private var VIEW_TYPE_SENDER_FILE = 5
        private var VIEW_TYPE_RECIEVER_FILE = 6
        private var VIEW_TYPE_SENDER_VIDEO = 7
        private var VIEW_TYPE_RECIEVER_VIDEO = 8
        /**
         * A fixed folder under the external storage root, shared by all adapter instances;
         * attachmentFile resolves every local attachment inside it.
         */
        private val root = File(Environment.getExternalStorageDirectory().absolutePath + "/blessappfile")
    }
}
