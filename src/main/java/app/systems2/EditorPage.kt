package app.systems2

/** The editor of the system [systemId], opened at [section]. */
data class EditorPage(
    val systemId: String,
    val section: EditorSection,
) : ChoiceState
