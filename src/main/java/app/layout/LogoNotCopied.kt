/*
 * An ImportItem that holds one mutable system id, with data-class equality.
 */
package app.layout

data class LogoNotCopied(var systemId: String) : ImportItem
