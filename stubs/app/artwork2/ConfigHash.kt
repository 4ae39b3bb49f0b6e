/*
 * Stand-in for ScreenScraper's system ids, the web service's own table (system name to the id the
 * service gives it), which ArtworkRepository looks a game's system up in; the service can't be
 * reached from here, and no file holds the table. It is empty, so a search goes without a system id.
 */
package app.artwork2

object ConfigHash {
    val systemIds: Map<String, Int> = emptyMap()
}
