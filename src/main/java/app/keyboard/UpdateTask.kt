/*
 * Opens a content URI, passes its stream to ConfigStore for import, and reports success or failure
 * in a short toast.
 */
package app.keyboard

import android.content.Context
import android.net.Uri
import android.widget.Toast
import config.ConfigStore

/**
 * Imports a config JSON from URI and shows status toast.
 */
suspend fun importConfigFromUri(
    context: Context,
    uri: Uri,
    store: ConfigStore,
    successMessage: String,
    failureMessage: String
) {
    // A null stream returns quietly, with no toast.
    val inputStream = context.contentResolver.openInputStream(uri) ?: return
    inputStream.use { stream ->
        val imported = store.importConfigJson(stream)
        // Only the result's success flag is used; any failure detail is dropped.
        val message = if (imported.isSuccess) successMessage else failureMessage
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
