/*
 * Wraps a package name as a Marker; as a data class, it compares by packageName.
 */
package app.canvas

import app.library5.Marker

data class ConfirmLastApp(val packageName: String) : Marker
