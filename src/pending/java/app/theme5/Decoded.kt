package app.theme5

/**
 * Wraps a BlockedResult as a DecodeResult.
 */
data class Decoded(val spec: BlockedResult) : DecodeResult
