/*
 * Banner state counting scanned systems against a total, naming the current one.
 */
package app.library4

data class Scanning(
    val systemsDone: Int,
    val systemsTotal: Int,
    val currentSystemId: String?,
) : BannerKind {
    /**
     * Fresh scan: zero done, no current system.
     */
    constructor(systemsTotal: Int) : this(0, systemsTotal, null)
}
