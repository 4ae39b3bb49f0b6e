/*
 * Holds one observable Compose state for an InstallState, initially null.
 */
package app.filecache

import androidx.compose.runtime.mutableStateOf

object ResultState {
    val state = mutableStateOf<InstallState?>(null)
}
