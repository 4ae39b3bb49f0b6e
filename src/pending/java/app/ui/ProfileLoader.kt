/*
 * Runs BackgroundTask as the withContext block on the IO dispatcher, then stores its string in
 * svnInfo after returning to the caller's context.
 */
package app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.emulator.BackgroundTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ProfileLoader(
    context: Context,
    username: String?,
    svnInfo: MutableState<String>,
) {
    val gitHubInfo = withContext(
        Dispatchers.IO,
        BackgroundTask(context, username, "example-user", "Brirevan", null),
    )
    svnInfo.value = gitHubInfo
}
