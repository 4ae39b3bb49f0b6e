/*
 * A singleton case of FontAvailability that carries no data; its one instance serves every use.
 */
package app.commandpanel

object Checking : FontAvailability
