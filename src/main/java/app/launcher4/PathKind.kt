package app.launcher4

/** What the background music plays: one chosen file, or the tracks of a chosen folder in turn (AudioPlayer's source mode). */
typealias PathKind = app.launcher.UiMessage
