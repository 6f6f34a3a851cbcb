/*
 * Resolves Android content, document and file Uris to filesystem paths, builds app storage
 * directories and timestamped file names, and wraps the download service and MIME lookups.
 * getRealPath branches on the Uri's document authority or scheme. Each provider-backed branch ends
 * in getDataColumn, which reads one data column from the first row of a ContentResolver query.
 * createCacheFile, createFile and getUniqueFileName each map an integer file type, compared
 * against EnumUtils.FileType ordinals, to a folder suffix or a name prefix and extension.
 * compressVideo chains getUniqueFileName into createCacheFile, and the object holds no mutable
 * state, so calls need no particular order.
 */
package com.app.blessapp.utils

import android.app.DownloadManager
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URLConnection
import java.net.URLEncoder
import java.text.Normalizer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FileUtil {
        
    /**
     * The top-level String.getMimeType extension also uses this tag for its logging.
     */
    val TAG = FileUtil::class.simpleName

    /**
     * Each suffix starts and ends with a slash, so it goes directly between the folder name and
     * the file name: folder "ExampleApp" with DIR_SUFFIX_IMAGES gives ".../ExampleApp/Images/"
     * plus the name.
     */
    val DIR_SUFFIX_TEXT = "/Text/"
    val DIR_SUFFIX_IMAGES = "/Images/"
    val DIR_SUFFIX_AUDIOS = "/Audios/"
    val DIR_SUFFIX_DOCUMENTS = "/Documents/"
    val DIR_SUFFIX_VIDEOS = "/Videos/"
    val DIR_SUFFIX_FONTS = "/Fonts/"
    val DIR_SUFFIX_FILES = "/Files/"

    val THUMB_COLUMNS = arrayOf(MediaStore.Video.VideoColumns.DATA)
    /**
     * getFileId uses this projection so its query returns only the row id column.
     */
    val MEDIA_COLUMNS = arrayOf(MediaStore.Video.VideoColumns._ID)


    /**
     * getUniqueFileName joins these values as prefix, caller prefix, stamp and extension, for
     * example "IMG_" + "x" + a yyyyMMdd_HHmmss stamp + ".jpg".
     */
    val DEFAULT_TEXT_EXT = ".txt"
    val DEFAULT_IMAGE_EXT = ".jpg"
    val DEFAULT_VIDEO_EXT = ".mp4"

    val DEFAULT_TEXT_PREFIX = "TEXT_"
    val DEFAULT_IMAGE_PREFIX = "IMG_"
    val DEFAULT_VIDEO_PREFIX = "VID_"

    /**
     * Check Uri belongs to External Storage Document Provider
     *
     * @param uri The Uri to check
     * @return True if content is from ExternalStorageProvider, else False
     */
    private fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    /**
     * Check Uri belongs to Downloads Document Provider
     *
     * @param uri The Uri to check
     * @return True if content is from DownloadsProvider, else False
     */
    private fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    /**
     * Check Uri belongs to Media Document Provider
     *
     * @param uri The Uri to check
     * @return True if content is from MediaProvider, else False
     */

    private fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }

    /**
     * Check Uri belongs to Google Photos
     *
     * @param uri The Uri to check
     * @return True if content is from Google Photos, else False
     */
    private fun isGooglePhotosUri(uri: Uri): Boolean {
        return "com.google.android.apps.photos.content" == uri.authority
    }

    /**
     * Returns a filesystem path for the Uri, or null when no branch can derive one. Document Uris
     * are matched by provider authority, and other Uris by scheme.
     */
    fun getRealPath(context: Context, uri: Uri): String? {
        // DocumentProvider
        if (DocumentsContract.isDocumentUri(context, uri)) {
            when {
                isExternalStorageDocument(uri) -> {//ExternalStorageProvider
                    val docId = DocumentsContract.getDocumentId(uri)
                    // A document id such as "primary:DCIM/a.jpg" splits into "primary" and
                    // "DCIM/a.jpg", and the second part is appended to the external storage root.
                    // The id must contain a colon for split[1] to exist. Non-primary volumes fall
                    // through to the final return null.
                    val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val type = split[0]
                    if ("primary".equals(type, ignoreCase = true)) {
                        return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                    }
                }
                isDownloadsDocument(uri) -> {//DownloadsProvider
                    val id = DocumentsContract.getDocumentId(uri)
                    // Newer versions give "raw:" and a path, or another prefix with no row number.
                    if (id.startsWith("raw:")) return id.substring(4)
                    // A numeric id becomes a row Uri under public_downloads and is then queried. A
                    // non-numeric id makes the elvis operator return null from getRealPath.
                    val contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), id.toLongOrNull() ?: return null)
                    return getDataColumn(context, contentUri, null, null)
                }
                isMediaDocument(uri) -> {//MediaProvider
                    val docId = DocumentsContract.getDocumentId(uri)
                    // A media id such as "image:42" selects the images collection, and "42" is
                    // bound to the _id=? placeholder.
                    val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val type = split[0]
                    var contentUri: Uri? = null
                    // Any other type leaves contentUri null, and then there is no path.
                    when (type) {
                        "image" -> contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        "video" -> contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        "audio" -> contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }
                    val selection = "_id=?"
                    val selectionArgs = arrayOf(split[1])
                    return getDataColumn(context, contentUri ?: return null, selection, selectionArgs)
                }
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {//MediaStore (and general)
            // For the photos authority, the last path segment is returned as is, with no query.
            // Every other content Uri is queried directly for its data column.
            return if (isGooglePhotosUri(uri)) uri.lastPathSegment else getDataColumn(context, uri, null, null)
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {//File
            // A file Uri already carries the path, so its path component is returned unchanged.
            return uri.path
        }
        return null
    }

    /**
     * Returns the data column of the first matching row, or null when the cursor is null or empty.
     * The finally block closes the cursor even if getColumnIndexOrThrow throws. A null uri throws
     * at uri!!, but the callers in this file never pass one.
     */
    private fun getDataColumn(context: Context, uri: Uri?, selection: String?,
                              selectionArgs: Array<String>?): String? {
        var cursor: Cursor? = null
        val columns = arrayOf(MediaStore.Images.Media.DATA)
        try {
            cursor = context.contentResolver.query(uri!!, columns, selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                val column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                return cursor.getString(column_index)
            }
        } finally {
            cursor?.close()
        }
        return null
    }

    /**
     * Returns the micro thumbnail path for a video Uri, or null when the video row id or the
     * thumbnail row is not found.
     */
    @Throws(IOException::class)
    fun getThumbnailPath(context: Context, fileUri: Uri): String? {
        val fileId = getFileId(context, fileUri)
        if (fileId == 0L) {
            return null
        }
        // The returned bitmap is discarded. The call runs so that a micro thumbnail exists before
        // the thumbnails table is queried.
        MediaStore.Video.Thumbnails.getThumbnail(context.contentResolver, fileId, MediaStore.Video.Thumbnails.MICRO_KIND, null)
        val columns = arrayOf(MediaStore.Video.Thumbnails.DATA)
        // The numeric id is concatenated into the selection, which gives for example "video_id =
        // 42".
        val selection = MediaStore.Video.Thumbnails.VIDEO_ID + " = " + fileId
        val cursor = context.contentResolver.query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, columns, selection, null, null)

        cursor?.use {
            if (it.moveToFirst()) {
                return it.getString(it.getColumnIndex(MediaStore.Video.Thumbnails.DATA))
            }
        }
        return null
    }

    @Throws(IOException::class)
    private fun getFileId(context: Context, fileUri: Uri): Long {
        val cursor = context.contentResolver.query(fileUri, MEDIA_COLUMNS, null, null, null) ?: return 0
        cursor.use {
            return try {
                var id: Long = 0
                if (it.moveToFirst()) {
                    val columnIndex = it.getColumnIndexOrThrow(MediaStore.Video.VideoColumns._ID)
                    id = it.getInt(columnIndex).toLong()
                }
                id
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
        }
    }

    /**
     * TEXT maps to Text, IMAGE maps to Images, and every other type maps to Files. For example,
     * IMAGE with "a.jpg" gives cacheDir/ExampleApp/Images/a.jpg. Only the directories are created
     * here; the returned File itself is not created on disk.
     */
    fun createCacheFile(context: Context, fileType: Int, fileName: String, folderName: String = "ExampleApp"): File {
        val path: String
        when (fileType == EnumUtils.FileType.TEXT.ordinal) {
            true -> path = DIR_SUFFIX_TEXT
            else -> when (fileType == EnumUtils.FileType.IMAGE.ordinal) {
                true -> path = DIR_SUFFIX_IMAGES
                else -> {
                    path = DIR_SUFFIX_FILES
                }
            }
        }
        val directory = File(context.cacheDir.toString() + "/" + folderName + path)
        // mkdirs creates any missing parent directories, and its result is ignored, so an existing
        // directory is not an error.
        directory.mkdirs()
        return File(directory.absolutePath, fileName)
    }

    /**
     * Uses the same type-to-folder mapping as createCacheFile. The root is external storage when
     * it is mounted, and the app's filesDir otherwise.
     */
    fun createFile(context: Context, fileType: Int, fileName: String, folderName: String = "ExampleApp"): File? {

        val state = Environment.getExternalStorageState()
        val path: String
        path = when (fileType == EnumUtils.FileType.TEXT.ordinal) {
            true -> DIR_SUFFIX_TEXT
            else -> when (fileType == EnumUtils.FileType.IMAGE.ordinal) {
                true -> DIR_SUFFIX_IMAGES
                else -> DIR_SUFFIX_FILES
            }
        }
        var file: File? = null
        try {
            if (Environment.MEDIA_MOUNTED == state) {
                val directory = File(Environment.getExternalStorageDirectory().toString() + "/" + folderName + path)
                directory.mkdirs()
                file = File(directory.absolutePath, fileName)
            } else {
                val directory = File(context.filesDir.toString() + "/" + folderName + path)
                directory.mkdirs()
                file = File(directory.absolutePath, fileName)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return file
    }

    /**
     * Returns null for any type other than TEXT, IMAGE or VIDEO. The stamp has one-second
     * resolution, so two calls in the same second with the same type and prefix give the same
     * name.
     */
    fun getUniqueFileName(fileType: Int, prefix: String = ""): String? {
        var timeStamp: String
        when (fileType == EnumUtils.FileType.TEXT.ordinal) {
            true -> {
                timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
                return DEFAULT_TEXT_PREFIX + prefix + timeStamp + DEFAULT_TEXT_EXT
            }
            else -> when (fileType == EnumUtils.FileType.IMAGE.ordinal) {
                true -> {
                    timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
                    return DEFAULT_IMAGE_PREFIX + prefix + timeStamp + DEFAULT_IMAGE_EXT
                }
                else -> when (fileType == EnumUtils.FileType.VIDEO.ordinal) {
                    true -> {
                        timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
                        // For example, VIDEO with prefix "x" gives "VID_x" followed by the stamp
                        // and ".mp4".
                        return DEFAULT_VIDEO_PREFIX + prefix + timeStamp + DEFAULT_VIDEO_EXT
                    }
                    else -> {}
                }
            }
        }
        return null
    }

    /**
     * Maps the resolver's MIME type to an extension without a dot, for example "image/png" to
     * "png". It returns null when no extension is mapped.
     */
    fun getExtention(context: Context, uri: Uri): String? {
        val r: ContentResolver = context.contentResolver
        val mimeType = r.getType(uri)
        return MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
    }

    fun getMimeType(context: Context, uri: Uri): String? {
        val r: ContentResolver = context.contentResolver
        return r.getType(uri)
    }

    /**
     * The guess uses only the extension in the name, so the file's content is never read. "a.png"
     * gives image/png and true, and an unknown extension gives a null type and false.
     */
    fun isImageFile(path: String): Boolean {
        val mimeType = URLConnection.guessContentTypeFromName(path)
        return mimeType?.startsWith("image") ?: false
    }

    fun isVideoFile(path: String): Boolean {
        val mimeType = URLConnection.guessContentTypeFromName(path)
        return mimeType?.startsWith("video") ?: false
    }

    /**
     * Returns the IMAGE key value for image paths and an empty string for everything else, videos
     * included.
     */
    fun getAttachementTypeKey(path: String): String {
        if (isImageFile(path))
            return EnumUtils.AttachementTypeKey.IMAGE.value
        return ""
    }

    /**
     * Enqueues the download into the public Downloads directory under subpath. The call returns at
     * once and the enqueue id is discarded. The notification stays visible while the download runs
     * and after it completes.
     */
    fun downloadFile(context: Context, url: String, title: String, description: String, subpath: String) {

        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val uri: Uri = Uri.parse(url)
        val request: DownloadManager.Request = DownloadManager.Request(uri)
        request.setTitle(title)
        request.setDescription(description)
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, subpath)
        request.allowScanningByMediaScanner()
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        downloadManager.enqueue(request)
    }

    /**
     * Logs the size of the input file, then returns the path of a new, uniquely named VIDEO file
     * in the cache. VIDEO is neither TEXT nor IMAGE, so the file lands in the Files folder. Any
     * exception is printed and gives null.
     */
    fun compressVideo(context: Context, inPath: String): String? {
        Log.d(TAG, "compressVideo()")
        try {
            val f = File(inPath)
            Log.d(TAG, "Uncompressed File Size: " + f.length())
            return createCacheFile(context, EnumUtils.FileType.VIDEO.ordinal,
                    getUniqueFileName(EnumUtils.FileType.VIDEO.ordinal)!!).path
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

}

/**
 * a simple extension function to write Input Stream data to File
 * @param inputStream [InputStream] to write data to file
 */
fun File.copyInputStreamToFile(inputStream: InputStream) {
    // Both streams are closed when the copy ends, and any existing content of the file is
    // overwritten.
    inputStream.use { inputStream ->
        FileOutputStream(this).use { fileOut ->
            inputStream.copyTo(fileOut)
        }
    }
}

/**
 * an extension property to return the file name without non alphanumeric characters (dots are kept)
 */
val String.alphaNumericFileName: String
    get() = Normalizer.normalize(this, Normalizer.Form.NFD)
        .replace("[^A-Za-z0-9.]".toRegex(), "")

/**
 * an extension function to return mime type of specified file
 * @return string mime type of given Url File Name
 */
@Deprecated("Try using getMimeType() fun instead of this extension function")
fun String.getMimeType(): String? {
    // the input is URL encoded before the extension is extracted
    Log.d(FileUtil.TAG, "Input: $this")
    var type: String? = null
    // For example, "my file.pdf" encodes to "my+file.pdf", and its extension "pdf" is what reaches
    // the MIME lookup.
    val extension = MimeTypeMap.getFileExtensionFromUrl(URLEncoder.encode(this, "UTF-8"))
    Log.d(FileUtil.TAG, extension)
    if (extension != null) {
        // This is null when the extension has no known MIME type.
        type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
    }
    Log.d(FileUtil.TAG, "Mime Type: $type")
    return type
}
