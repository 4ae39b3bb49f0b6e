package app.game.flow

/** A RetroArch core on the device: its name and the path of its library. */
data class CoreOption(val label: String, val path: String)
