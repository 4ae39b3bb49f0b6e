/*
 * Exposes the title property of KeyedTitle as a reusable reference.
 */
package app.library5

internal val TITLE_REF = KeyedTitle::title
