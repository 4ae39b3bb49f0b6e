package app.ixtelor.theme

import androidx.compose.runtime.staticCompositionLocalOf

// The theme's composition locals under the names the screens import them by.

val LocalJarnColors = JarnTheme.LocalColors
val LocalJarnSpace = JarnTheme.LocalSpace
val LocalJarnType = JarnTheme.LocalType
val LocalJarnRadius = JarnTheme.LocalRadius
val LocalJarnMotion = JarnTheme.LocalMotion
val LocalAnimatorScale = JarnTheme.LocalMotion

/** The current look; the fjord look outside a provider. */
val LocalJarnLook = staticCompositionLocalOf { ThemeLooks.fjordLook }

/** The type scale used when no other is provided. */
val DefaultTypography: TypeScale get() = JarnTheme.DefaultTypography
val DefaultJarnTypography: TypeScale get() = JarnTheme.DefaultTypography

/** The theme's locals, as some screens reach them. */
object JarnThemeLocals {
    @JvmField val LocalColors = JarnTheme.LocalColors
    @JvmField val LocalJarnColors = JarnTheme.LocalColors
    @JvmField val LocalSpacing = JarnTheme.LocalSpace
    @JvmField val LocalSpace = JarnTheme.LocalSpace
    @JvmField val LocalType = JarnTheme.LocalType
    @JvmField val LocalJarnType = JarnTheme.LocalType
    @JvmField val LocalTypography = JarnTheme.LocalType
    @JvmField val LocalRadius = JarnTheme.LocalRadius
    @JvmField val LocalMotion = JarnTheme.LocalMotion
}

/** The theme's locals, as other screens reach them. */
object ThemeLocals {
    @JvmField val LocalColors = JarnTheme.LocalColors
    @JvmField val localColors = JarnTheme.LocalColors
    @JvmField val LocalSpacing = JarnTheme.LocalSpace
    @JvmField val LocalSpace = JarnTheme.LocalSpace
    @JvmField val localSpace = JarnTheme.LocalSpace
    @JvmField val localSpacing = JarnTheme.LocalSpace
    @JvmField val localType = JarnTheme.LocalType
    @JvmField val LocalTypography = JarnTheme.LocalType
    @JvmField val LocalMotion = JarnTheme.LocalMotion
    @JvmField val localMotion = JarnTheme.LocalMotion
    @JvmField val LocalAnimatorScale = JarnTheme.LocalMotion

    @JvmField val DefaultTypography = JarnTheme.DefaultTypography
}


/** The palette of [look], with its focus color applied. */
fun lookPalette(look: JarnLook): ColorScheme = PaletteFactory.lookPalette(look)
