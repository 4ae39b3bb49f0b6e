/*
 * Process-wide Compose state holding any single value; starts as null.
 */
package app.library5

import androidx.compose.runtime.mutableStateOf

object PendingSelectionState {
    val selectedItem = mutableStateOf<Any?>(null)
}
