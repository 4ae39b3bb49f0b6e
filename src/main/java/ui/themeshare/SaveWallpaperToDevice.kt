package ui.themeshare

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.locals.WallpaperType
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Copies the received wallpaper at [uri] (a content Uri or a file path) into the device's shared
 * media, on the IO dispatcher: a video into Movies, anything else into Pictures, under the name of
 * its last path segment. True when the copy was written; a failed copy leaves no entry behind.
 */
suspend fun saveWallpaperToDevice(context: Context, uri: String, type: WallpaperType): Boolean =
    withContext(Dispatchers.IO) {
        val resolver = context.contentResolver
        val parsed = Uri.parse(uri)
        val name = parsed.lastPathSegment?.substringAfterLast('/')?.takeIf { it.isNotBlank() }
            ?: "wallpaper_${System.currentTimeMillis()}"
        val isVideo = type == WallpaperType.VIDEO
        val collection = if (isVideo) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            if ('.' !in name) put(
                MediaStore.MediaColumns.MIME_TYPE,
                resolver.getType(parsed)?.takeIf { it.startsWith(if (isVideo) "video/" else "image/") }
                    ?: if (isVideo) "video/mp4" else "image/jpeg",
            )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    if (isVideo) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_PICTURES,
                )
            }
        }
        val target = try {
            resolver.insert(collection, values)
        } catch (e: Exception) {
            null
        } ?: return@withContext false
        try {
            val input: InputStream? = if (parsed.scheme == null || parsed.scheme == "file") {
                File(parsed.path ?: uri).inputStream()
            } else {
                resolver.openInputStream(parsed)
            }
            val copied = input?.use { source ->
                resolver.openOutputStream(target)?.use { sink -> source.copyTo(sink) }
            } != null
            if (!copied) resolver.delete(target, null, null)
            copied
        } catch (e: Exception) {
            resolver.delete(target, null, null)
            false
        }
    }
