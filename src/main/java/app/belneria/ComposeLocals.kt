/*
 * Declares one untyped composition local whose default value comes from a factory.
 */
package app.belneria

import androidx.compose.runtime.compositionLocalOf
import app.ui2.DefaultCallback

object ComposeLocals {
    val sharedLocal = compositionLocalOf<Any?>(defaultFactory = DefaultCallback(9))
}
