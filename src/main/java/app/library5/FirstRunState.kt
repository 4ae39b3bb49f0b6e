/*
 * Process-wide flag, true until markFirstRunDone; Compose readers recompose when it changes.
 */
package app.library5

import androidx.compose.runtime.mutableStateOf

object FirstRunState {
    private val firstRun = mutableStateOf(true)
    fun isFirstRun(): Boolean = firstRun.value
    fun markFirstRunDone() { firstRun.value = false }
}
