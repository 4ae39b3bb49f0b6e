package app.glyph

/**
 * The phase of the letter-formation burst: the letters form, then burst as confetti, and the
 * burst is done once the last particle system has ended.
 */
enum class AnimationStyle {
    FORMING,
    BURST,
    DONE,
}
