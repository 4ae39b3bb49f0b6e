package app.theme3

/**
 * The value a theme composition local takes when nothing provides one; ThemeArt's
 * LocalThemeArtSource uses kind 4: with no theme supplying art, every system keeps its own paths.
 */
class ThemeLocalDefaults(@JvmField val kind: Int) : () -> ThemePathResolver {
    override fun invoke(): ThemePathResolver = ThemePathResolver { system -> system }
}
