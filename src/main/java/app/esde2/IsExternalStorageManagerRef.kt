/*
 * Wraps Environment.isExternalStorageManager as a no-argument function value.
 */
package app.esde2

internal object IsExternalStorageManagerRef : Function0<Boolean> {
        override fun invoke(): Boolean = android.os.Environment.isExternalStorageManager()

    }
