/*
 * Exposes a property reference to Rank's ordinal so callers can pass it as a value.
 */
package app.library

internal val ordinalProperty = Rank::ordinal
