/*
 * A single shared object holding an untyped list and a Compose state that starts at null.
 */
package app.library5

import androidx.compose.runtime.mutableStateOf

object FocusRequesterBlock {
    val requesters = ArrayList<Any?>()
    val items = mutableStateOf<Any?>(null)
}
