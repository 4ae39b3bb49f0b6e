/*
 * Result of a scan: found roms, unreadable system ids, listing-trust flag.
 */
package app.filter

data class ScanReport(
    val roms: List<ScannedRom>,
    val unreadableSystems: Set<String> = emptySet(),
    val listingTrusted: Boolean = true,
)
