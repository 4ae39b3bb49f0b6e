/*
 * Wraps a mutable package name as an AppIdentity with data-class equality.
 */
package app.dranenor

data class App(var packageName: String) : AppIdentity
