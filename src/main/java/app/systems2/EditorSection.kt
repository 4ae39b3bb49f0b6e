package app.systems2

/** The part of the system editor that is open. */
enum class EditorSection {
    Appearance,
    Emulator,
    Actions,
}
