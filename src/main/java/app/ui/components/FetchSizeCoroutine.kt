/*
 * Runs the supplied size fetch, stores its result (which may be null), then clears the loading
 * flag.
 */
package app.ui.components

import androidx.compose.runtime.MutableState

@Suppress("unused")
suspend fun fetchSizeCoroutine(
    fetchSize: suspend () -> Long?,
    sizeResult: MutableState<Long?>,
    loading: MutableState<Boolean>,
) {
    sizeResult.value = fetchSize()
    loading.value = false
}
