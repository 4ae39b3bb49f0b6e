package app.prefs

/** How the background changes between items; stored by constant name ("Fade" by default). */
enum class AnimationStyle {
    None,
    Fade,
}
