/*
 * Holds process-wide state: a plain, non-observed timestamp plus two observable Host5TabsNode
 * slots, both starting null.
 */
package app.library5

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object Granularity {
    var timestamp: Long = 0L
    val key: MutableState<Host5TabsNode?> = mutableStateOf(null)
    val pending: MutableState<Host5TabsNode?> = mutableStateOf(null)
}
