package app.theme3

/**
 * Equality and hashCode follow the current values of the mutable fields.
 */
public data class ExtraVideo(
    @JvmField val layerId: String,
    public var playingId: String,
    /** True once the fallback is shown instead of the playing asset. */
    public var fallbackShown: Boolean,
) : ThemeTextLayer {
    override fun getLayerId(): String = layerId
}
