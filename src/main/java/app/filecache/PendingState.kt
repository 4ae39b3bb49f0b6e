/*
 * Holds one observable Compose state for an EsdeThemeFit, initially null.
 */
package app.filecache

import androidx.compose.runtime.mutableStateOf

object PendingState {
    val state = mutableStateOf<EsdeThemeFit?>(null)
}
