package esde

/** What a font that a theme declares is used for: body text or display (heading) text. */
enum class FontRole {
    Body,
    Display,
}
