package app.theme4

/** The kinds of asset file a theme may carry. */
enum class MediaKind {
    Image,
    Font,
}
