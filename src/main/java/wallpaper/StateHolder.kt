/*
 * Holds one process-wide Compose state of any type, initially null.
 */
package wallpaper

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object StateHolder { val currentState: MutableState<Any?> = mutableStateOf(null) }
