package app.editor

import androidx.compose.ui.graphics.Color
import app.ixtelor.theme.ColorScheme

/** The colour role of a corner toast; JarnCornerToast defaults to [Accent]. */
enum class ToastTone {
    Accent;

    /** The colour of the toast's icon in [colors]. */
    fun tint(colors: ColorScheme): Color = when (this) {
        Accent -> colors.accent
    }
}
