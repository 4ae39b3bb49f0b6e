/*
 * Bundles one reading of RAM, storage, CPU and battery state.
 */
package app.faq

internal data class JarnMonitorSample(
    val ram: MemoryUsage,
    val storage: MemoryUsage,
    val cpu: PercentState,
    val battery: JarnBattery,
)
