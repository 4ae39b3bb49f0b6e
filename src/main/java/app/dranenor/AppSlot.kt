package app.dranenor

/** Which of the two Back shortcut slots a picker edits: the primary one or the secondary one. */
enum class AppSlot {
    Primary,
    Secondary,
}
