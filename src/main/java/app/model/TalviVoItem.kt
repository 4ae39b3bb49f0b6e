/*
 * Pairs a label with an optional ButtonType, imported as ControlButton.
 */
package app.model

import app.jingle.model.ButtonType as ControlButton

data class TalviVoItem(val label: String, val mappedButton: ControlButton?)
