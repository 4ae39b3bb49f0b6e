/*
 * A singleton case of FontAvailability carrying no fields; a single shared instance exists.
 */
package app.commandpanel

object Unreadable : FontAvailability
