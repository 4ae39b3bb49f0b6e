package app.launcher.model

/**
 * An ES-DE art item of a canvas page, ready for display.
 */
data class TileSpec(override val raw: EsdeArtItem) : LauncherEntry() {
    /**
     * Exposes raw as the shared base type.
     */
    override val item: EsdeArtItem get() = raw

    override fun toString(): String = "EsdeArt(raw=$raw)"
}
