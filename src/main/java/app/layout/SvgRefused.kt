/*
 * An ImportItem that wraps a single mutable system id and compares by value.
 */
package app.layout

data class SvgRefused(var systemId: String) : ImportItem
