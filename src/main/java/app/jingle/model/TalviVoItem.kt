package app.jingle.model

/**
 * A null mappedButton means no ButtonType is attached to this label.
 */
data class TalviVoItem(val label: String, val mappedButton: ButtonType?)
