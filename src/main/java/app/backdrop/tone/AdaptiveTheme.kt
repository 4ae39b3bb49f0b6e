package app.backdrop.tone

/**
 * Which tone the adaptive text takes over the backdrop: the theme's own ([Theme], the scheme
 * unchanged) or the swapped one ([Inverse]), as ContrastUtils.applyMode reads the ordinal.
 */
enum class AdaptiveTheme {
    Theme,
    Inverse,
}
