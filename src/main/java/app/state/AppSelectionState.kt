package app.state

import androidx.compose.ui.graphics.Color

/** The selection effect's look: the colours its border cycles through unless given others. */
object AppSelectionState {
    val defaultColors = listOf(Color(0xFF4FC3F7), Color(0xFFBA68C8), Color(0xFFFFD54F))
}
