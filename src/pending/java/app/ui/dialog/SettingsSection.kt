package app.ui.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.Toast
import app.launcher4.JingleLoader
import config.ConfigStore

suspend fun fetchArtAndReport(
    loader: JingleLoader,
    name: String,
    art: Drawable,
    context: Context,
    successMessage: String,
    failureMessage: String,
    onFirst: () -> Unit,
    onSecond: () -> Unit
) {
    val artResult = loader.fetchArt(name, art)
    // On failure neither callback runs.
    if (artResult.isFailure) {
        Toast.makeText(context, failureMessage, Toast.LENGTH_SHORT).show()
    } else {
        Toast.makeText(context, successMessage, Toast.LENGTH_SHORT).show()
        // On success both callbacks run, first then second, after the toast.
        onFirst()
        onSecond()
    }
}
suspend fun exportConfigToUri(
    context: Context,
    uri: Uri,
    configStore: ConfigStore,
    fileName: String,
    failureMessage: String,
    errorMessage: String
) {
    val result = runCatching {
        // A null stream from the resolver yields a null result, which counts as zero below.
        context.contentResolver.openOutputStream(uri)?.use { output ->
            configStore.exportConfigJson(output)
        }
    }
    if (result.exceptionOrNull() == null) {
        // A count above zero means something was written; zero or null shows the failure message.
        if ((result.getOrNull() ?: 0) > 0) {
            Toast.makeText(context, fileName, Toast.LENGTH_LONG).show()
        } else {
            Toast.makeText(context, failureMessage, Toast.LENGTH_SHORT).show()
        }
    } else {
        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
    }
}
