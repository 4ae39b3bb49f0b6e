/*
 * Writes the configuration as JSON to a given URI and reports the outcome by toast.
 */
package app.ui.dialog

import android.content.Context
import android.net.Uri
import android.widget.Toast
import config.ConfigStore

suspend fun exportConfigToUri(
    context: Context,
    uri: Uri,
    configStore: ConfigStore,
    fileName: String,
    failureMessage: String,
    errorMessage: String
) {
    // Exceptions from opening or exporting are caught here; a null stream gives a null result.
    val result = runCatching {
        context.contentResolver.openOutputStream(uri)?.use { output ->
            configStore.exportConfigJson(output)
        }
    }
    if (result.exceptionOrNull() == null) {
        // A null or non-positive result counts as failure: a null stream becomes 0, showing
        // failureMessage.
        if ((result.getOrNull() ?: 0) > 0) {
            Toast.makeText(context, fileName, Toast.LENGTH_LONG).show()
        } else {
            Toast.makeText(context, failureMessage, Toast.LENGTH_SHORT).show()
        }
    } else {
        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
    }
}
