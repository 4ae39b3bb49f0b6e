/*
 * Library entry identified by a mutable package name, which data-class equality compares.
 */
package app.library5

data class App(var packageName: String) : LibraryItem
