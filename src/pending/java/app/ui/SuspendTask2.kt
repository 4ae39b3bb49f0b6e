/*
 * Stores an image picked through a content Uri as the custom icon for a target key and returns the
 * saved file's absolute path. GIFs are copied byte for byte, and other types are decoded and
 * re-encoded as PNG. The path is recorded through the DAO, and any exception is logged and
 * returned as a failure.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import app.entity.CustomIcon
import app.entity.CustomIconDao

private suspend fun saveCustomIcon(
    context: Context,
    customIconDao: CustomIconDao,
    iconsDir: Lazy<File>,
    uri: Uri,
    target: String
): Result<String> {
    return try {
        val mimeType = context.contentResolver.getType(uri)
        // Only the exact MIME type image/gif takes the raw-copy path, and a null type goes to PNG
        // decoding.
        val isGif = mimeType == "image/gif"

        if (isGif) {
            // Save GIF to file
            val fileName = target.replace(".", "_") + ".gif"
            val file = File(iconsDir.value, fileName)

            val inputStream = context.contentResolver.openInputStream(uri)
                ?: return Result.failure(Exception("Unable to open image"))

            inputStream.use { input ->
                FileOutputStream(file).use { output ->
                    input.copyTo(output)
                }
            }

            // Record the saved icon path for this package
            customIconDao.insertCustomIcon(CustomIcon(target, file.absolutePath))

            Log.d("CustomIconManager", "Custom GIF icon saved for $target at ${file.absolutePath}")
            Result.success(file.absolutePath)
        } else {
            // Save as PNG
            val inputStream = context.contentResolver.openInputStream(uri)
                ?: return Result.failure(Exception("Unable to open image"))

            val bitmap = BitmapFactory.decodeStream(inputStream)
            inputStream.close()

            // decodeStream yields null for data it cannot decode, which is reported before any
            // file is created.
            if (bitmap == null) {
                return Result.failure(Exception("Invalid image file"))
            }

            val fileName = target.replace(".", "_") + ".png"
            val file = File(iconsDir.value, fileName)

            FileOutputStream(file).use { output ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
            }
            bitmap.recycle()

            // Record the saved icon path for this package
            customIconDao.insertCustomIcon(CustomIcon(target, file.absolutePath))

            Log.d("CustomIconManager", "Custom PNG icon saved for $target at ${file.absolutePath}")
            Result.success(file.absolutePath)
        }
    } catch (e: Exception) {
        Log.e("CustomIconManager", "Error setting custom icon", e)
        Result.failure(e)
    }
}
