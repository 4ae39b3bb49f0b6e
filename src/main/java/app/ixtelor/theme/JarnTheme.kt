package app.ixtelor.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The Jarn theme as the screens read it: colors, spacing, type, radii and motion of the current
 * look, each from its composition local. Outside a provider the fjord look's values apply.
 */
object JarnTheme {
    /** The type scale used when no other is provided. */
    @JvmField
    val DefaultTypography: TypeScale = TypeScale(
        display = style(FontWeight.Bold, 56, 58),
        title = style(FontWeight.SemiBold, 32, 34),
        heading = style(FontWeight.SemiBold, 24, 26),
        body = style(FontWeight.Normal, 16, 22),
        label = style(FontWeight.Medium, 14, 18),
        labelStrong = style(FontWeight.SemiBold, 14, 18),
        caption = style(FontWeight.Normal, 12, 16),
        captionStrong = style(FontWeight.SemiBold, 12, 16),
    )

    @JvmField val defaultTypeScale: TypeScale = DefaultTypography
    @JvmField val baseTypography: TypeScale = DefaultTypography

    @JvmField val LocalColors = staticCompositionLocalOf { ColorScheme() }
    @JvmField val LocalSpace = staticCompositionLocalOf { Spacing() }
    @JvmField val LocalType = staticCompositionLocalOf { DefaultTypography }
    @JvmField val LocalRadius = staticCompositionLocalOf { JarnRadius() }
    @JvmField val LocalMotion = staticCompositionLocalOf { JarnMotion() }

    // The names other screens consume the same locals by.
    @JvmField val LocalSpacing = LocalSpace
    @JvmField val LocalDimens = LocalSpace
    @JvmField val localSpace = LocalSpace
    @JvmField val localColors = LocalColors
    @JvmField val LocalTitleStyle = LocalColors
    @JvmField val LocalTypeScale = LocalType
    @JvmField val LocalTypography = LocalType
    @JvmField val localRadius = LocalRadius
    @JvmField val LocalVariant = LocalRadius
    @JvmField val localMotion = LocalMotion
    @JvmField val LocalJarnMotion = LocalMotion
    @JvmField val LocalAnimatorScale = LocalMotion
    @JvmField val localAnimatorScale = LocalMotion

    @JvmStatic
    val colors: ColorScheme
        @Composable @ReadOnlyComposable get() = LocalColors.current

    @JvmStatic
    val space: Spacing
        @Composable @ReadOnlyComposable get() = LocalSpace.current

    val spacing: Spacing
        @Composable @ReadOnlyComposable get() = LocalSpace.current

    @JvmStatic
    val type: TypeScale
        @Composable @ReadOnlyComposable get() = LocalType.current

    val typography: TypeScale
        @Composable @ReadOnlyComposable get() = LocalType.current

    val radius: JarnRadius
        @Composable @ReadOnlyComposable get() = LocalRadius.current

    val shapes: JarnRadius
        @Composable @ReadOnlyComposable get() = LocalRadius.current

    val shape: JarnRadius
        @Composable @ReadOnlyComposable get() = LocalRadius.current

    val motion: JarnMotion
        @Composable @ReadOnlyComposable get() = LocalMotion.current

    // The same values as functions, as Java screens call them.
    @Composable @ReadOnlyComposable @JvmStatic
    fun colors(): ColorScheme = LocalColors.current

    @Composable @ReadOnlyComposable @JvmStatic
    fun spacing(): Spacing = LocalSpace.current

    @Composable @ReadOnlyComposable @JvmStatic
    fun typography(): TypeScale = LocalType.current

    @Composable @ReadOnlyComposable @JvmStatic
    fun shapes(): JarnRadius = LocalRadius.current

    /** The current look. */
    val look: JarnLook
        @Composable @ReadOnlyComposable get() = LocalJarnLook.current

    /** The shape of content tiles: the look's own, else fully rounded. */
    val tileShape: Shape
        @Composable @ReadOnlyComposable get() = look.tileShape ?: radius.fullShape

    /** Fixed dimensions that do not follow the look. */
    object Dimensions {
        val spaceSm: Dp = 8.dp
        val spaceMd: Dp = 12.dp
        val spaceLg: Dp = 16.dp
        val paddingSheet: Dp = 24.dp
    }

    private fun style(weight: FontWeight, size: Int, lineHeight: Int): TextStyle =
        TextStyle(fontFamily = FontFamily.SansSerif, fontWeight = weight, fontSize = size.sp, lineHeight = lineHeight.sp)
}
