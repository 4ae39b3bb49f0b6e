/*
 * Holds two Compose states of any type, both null until set.
 */
package app.library5

import androidx.compose.runtime.mutableStateOf

object SharedStates {
    val pendingState = mutableStateOf<Any?>(null)
    val busyState = mutableStateOf<Any?>(null)
}
