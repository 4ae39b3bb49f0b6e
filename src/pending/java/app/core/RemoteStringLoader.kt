/*
 * Loads a string for the given key on the IO dispatcher and writes it into output. Both caseIndex
 * branches make the same call.
 */
package app.core

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import remote.RemoteStringSource

class RemoteStringLoader(
    val context: Context,
    val key: String,
    val output: MutableState<String>,
    val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                // The RemoteStringSource instance is passed as withContext's block. Its result is
                // cast to String, so a non-String result throws.
                output.value = withContext(
                    Dispatchers.IO,
                    RemoteStringSource(context, key, "example-user", "Brirevan", null, 0)
                ) as String
            }

            else -> {
                output.value = withContext(
                    Dispatchers.IO,
                    RemoteStringSource(context, key, "example-user", "Brirevan", null, 0)
                ) as String
            }
        }
    }
}
