package app.library

/** Where a chosen game art is shown on a card: the top image or the bottom (background) one. */
enum class ComposeItemHolder {
    Top,
    Bottom,
}
