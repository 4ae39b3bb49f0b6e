package app.editor

/** The looks of a [JarnButton]: filled in the theme's primary, secondary or tertiary colour, or its danger colour. */
enum class ButtonStyle { Primary, Secondary, Tertiary, Danger }
