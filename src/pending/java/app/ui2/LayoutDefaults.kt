package app.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

object LayoutDefaults {
    /**
     * Without a provider, the default composable returns null, so readers get no border stroke.
     */
    val LocalBorderStroke: ProvidableCompositionLocal<@Composable () -> BorderStroke?> =
        compositionLocalOf { { null } }

    // Shared instances for the cases without a custom width or color.
    val enabledBorder: BorderModifierElement =
        BorderModifierElement(isEnabled = true, width = Dp.Unspecified, color = Color.Unspecified)
    val disabledBorder: BorderModifierElement =
        BorderModifierElement(isEnabled = false, width = Dp.Unspecified, color = Color.Unspecified)

    /**
     * Creates a border modifier. When [width] is [Dp.Unspecified] and the color is
     * [Color.Unspecified], the returned instance would be indistinguishable from
     * [enabledBorder] or [disabledBorder] and is returned by reference instead of
     * allocating.
     */
    fun create(enabled: Boolean = true, width: Dp = Dp.Unspecified): BorderModifierElement {
        // Color is always Unspecified here, so width alone decides whether a shared instance is
        // returned.
        val color = Color.Unspecified
        return if (width == Dp.Unspecified && color == Color.Unspecified) {
            // Shared instances are returned by reference, so equal requests yield the identical
            // object.
            if (enabled) enabledBorder else disabledBorder
        } else BorderModifierElement(
            isEnabled = enabled, width = width, color = color,
        )
    }
}
