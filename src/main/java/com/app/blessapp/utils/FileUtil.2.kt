package com.app.blessapp.utils

import android.util.Log
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.URLEncoder
import java.text.Normalizer

/**
 * Holds the log tag used by the String extensions below.
 */
internal object FileUtil {

    /**
     * Nullable, because simpleName is declared nullable.
     */
    val TAG = FileUtil::class.simpleName
}

/**
 * a simple extension function to write Input Stream data to File
 * @param inputStream [InputStream] to write data to file
 */
fun File.copyInputStreamToFile(inputStream: InputStream) {
    // Both streams are closed when the copy ends or fails, so the caller's stream cannot be reused
    // afterwards. Existing file content is overwritten.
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
    // Encoding escapes characters such as spaces before the extension is taken from the name.
    val extension = MimeTypeMap.getFileExtensionFromUrl(URLEncoder.encode(this, "UTF-8"))
    Log.d(FileUtil.TAG, extension)
    // An unknown or absent extension leaves the type null.
    if (extension != null) {
        type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
    }
    Log.d(FileUtil.TAG, "Mime Type: $type")
    return type
}
