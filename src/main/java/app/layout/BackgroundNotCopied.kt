/*
 * An ImportItem that carries one mutable system id and compares by value.
 */
package app.layout

data class BackgroundNotCopied(var systemId: String) : ImportItem
