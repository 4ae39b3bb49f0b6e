package overlay

/**
 * One letter burst of the game konfetti: [count] copies of [symbol] in [colors] (ARGB) gather into
 * the symbol and then fly apart in the [style] preset ("EXPLODE" bursts outward, any other falls),
 * over [durationMillis]; each copy is [size] dp tall.
 */
data class SymbolBurstSpec(
    val symbol: String,
    val colors: List<Int>,
    val style: String,
    val count: Int,
    val durationMillis: Int,
    val size: Float,
)
