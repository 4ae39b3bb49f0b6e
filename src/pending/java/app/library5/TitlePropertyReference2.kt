/*
 * Exposes a reference to the LibraryItem title property as the top-level value TITLE.
 */
package app.library5

val TITLE = LibraryItem::title
