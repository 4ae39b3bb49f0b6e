/*
 * An ImportItem that carries one mutable path and compares by value.
 */
package app.layout

data class FontRefused(var path: String) : ImportItem
