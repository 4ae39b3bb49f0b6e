package app.editor

/** The colour role of a corner toast; JarnCornerToast defaults to [Accent]. */
enum class ToastTone {
    Accent,
}
