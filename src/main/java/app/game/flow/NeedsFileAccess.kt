/*
 * Launch outcome asking for folder access for a system, with a picker hint.
 */
package app.game.flow

data class NeedsFileAccess(val systemName: String, val pickerHint: String?) : LaunchChoice
