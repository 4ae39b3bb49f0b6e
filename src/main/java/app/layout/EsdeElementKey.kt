/*
 * An immutable key that pairs a type with a name and is equal only when both match.
 */
package app.layout

data class EsdeElementKey(val type: String, val name: String)
