/*
 * A singleton case of FontAvailability holding no data; every use gets the same instance.
 */
package app.commandpanel

object Unverified : FontAvailability
