package app.theme4

import android.os.Environment

/** Whether the app has all-files access. */
object ExternalStorageCheck : () -> Boolean {
    override fun invoke(): Boolean {
        // Available from API 30. It is true only when all-files access has been granted.
        return Environment.isExternalStorageManager()
    }
}
