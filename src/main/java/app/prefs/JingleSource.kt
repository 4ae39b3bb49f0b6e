package app.prefs

import app.jingle.model.JingleIndex

/**
 * Represents a selected jingle source. The [isLocal] flag tells whether
 * the source is local.
 */
data class JingleSource(val key: String, val index: JingleIndex, val isLocal: Boolean)
