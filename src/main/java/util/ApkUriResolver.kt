package util

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

object ApkUriResolver {

    /**
     * Copies the content at uri into the cache dir under its display name and returns
     * (display name, path of the copy); (null, null) when the name or the content can't be read.
     */
    fun resolve(uri: Uri, context: Context): Pair<String?, String?> {
        val resolver = context.contentResolver
        return try {
            val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                ?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }
                ?: return Pair(null, null)
            val copy = File(context.cacheDir, name)
            val input = resolver.openInputStream(uri) ?: return Pair(null, null)
            input.use { source -> FileOutputStream(copy).use { source.copyTo(it) } }
            Pair(name, copy.absolutePath)
        } catch (e: Exception) {
            Log.e("ApkUriResolver", "Cannot read $uri", e)
            Pair(null, null)
        }
    }

    // Size in B, KB, MB or GB (base 1024) with one decimal above bytes, e.g. "1.5 MB".
    fun formatSize(bytes: Long): String {
        if (bytes < 1024) return "$bytes B"
        val units = arrayOf("KB", "MB", "GB")
        var size = bytes / 1024.0
        var unit = 0
        while (size >= 1024 && unit < units.size - 1) {
            size /= 1024
            unit++
        }
        return String.format(Locale.US, "%.1f %s", size, units[unit])
    }
}
