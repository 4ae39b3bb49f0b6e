/*
 * A data-free singleton case of FontAvailability, shared by every place that names it.
 */
package app.commandpanel

object Unavailable : FontAvailability
