package app.launcher.model

import canvas.model.EsdeArtConfig

/**
 * An ES-DE art item of a canvas page, ready for display.
 */
data class TileSpec(override val raw: EsdeArtItem) : LauncherEntry() {
    /**
     * Exposes raw as the shared base type.
     */
    override val item: EsdeArtItem get() = raw

    override fun toString(): String = "EsdeArt(raw=$raw)"

    /** The art tile's settings as the canvas tab's picker edits them. */
    val config: EsdeArtConfig
        get() = EsdeArtConfig(raw.resolvedImageType, raw.resolvedContentScale, raw.backgroundColorArgb, raw.backgroundCornerRadiusDp)
}
