/*
 * Exposes a property reference to Rank's fileName so callers can pass it as a value.
 */
package app.library

internal val fileNameProperty = Rank::fileName
