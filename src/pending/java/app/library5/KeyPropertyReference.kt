/*
 * Holds a private reference to the key property of KeyedTitle.
 */
package app.library5

private val keyPropertyReference = KeyedTitle::key
