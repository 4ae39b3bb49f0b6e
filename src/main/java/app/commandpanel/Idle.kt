/*
 * A singleton case of FontAvailability without fields, so every reference is one instance.
 */
package app.commandpanel

object Idle : FontAvailability
