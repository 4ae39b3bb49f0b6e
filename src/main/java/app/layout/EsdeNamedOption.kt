/*
 * A mutable option holding a name, an optional label and a selectable flag.
 */
package app.layout

data class EsdeNamedOption(var name: String, var label: String?, var selectable: Boolean)
