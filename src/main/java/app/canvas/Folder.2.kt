/*
 * A named folder holding an ordered list of package names.
 */
package app.canvas

data class Folder(val name: String, val packageNames: List<String>) : WidgetLike
