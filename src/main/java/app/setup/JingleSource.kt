/*
 * Pairs a string key with a JingleIndex and a flag marking local sources.
 */
package app.setup

import app.model.JingleIndex

data class JingleSource(
    val key: String,
    val index: JingleIndex,
    val isLocal: Boolean
)
