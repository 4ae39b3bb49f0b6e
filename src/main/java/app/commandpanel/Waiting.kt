/*
 * A field-free singleton case of FontAvailability; all references point at one instance.
 */
package app.commandpanel

object Waiting : FontAvailability
