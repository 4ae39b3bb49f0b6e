/*
 * Holds one app-wide observable slot, which WhatsNewHost fills with a resolved version.
 */
package app.settings2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object ComposeStateHolder {
    @JvmField
    val pending: MutableState<Any?> = mutableStateOf(null)
}
