package app.editor

/** The three looks of a [JarnButton]: filled in the theme's primary, secondary or tertiary colour. */
enum class ButtonStyle { Primary, Secondary, Tertiary }
