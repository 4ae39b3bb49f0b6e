/*
 * Holds a plain ready flag and two observable Compose states, both initially null.
 */
package app.filecache

import androidx.compose.runtime.mutableStateOf

object ThemeFlags {
    var ready: Boolean = false

    val pending = mutableStateOf<PendingTheme?>(null)

    val result = mutableStateOf<ThemeInstallResult?>(null)
}
