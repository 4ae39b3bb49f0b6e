package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The konfetti editor's fixed pieces, which its sections read under this name: the letter field's
 * placeholder, the letter a burst shows when none is set.
 */
object EsdeCleanupRunner {
    @JvmField
    val charPlaceholder: @Composable () -> Unit = { Text("A", color = Color.White.copy(alpha = 0.4f)) }
}
