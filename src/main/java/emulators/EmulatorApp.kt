package emulators

/** An installed app that can start a ROM: its label, its package and, where it names one, the file extension it takes. */
data class EmulatorApp(val label: String, val packageName: String, val extension: String?)
