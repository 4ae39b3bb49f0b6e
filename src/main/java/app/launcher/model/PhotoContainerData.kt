package app.launcher.model

import canvas.model.ImageConfig

/**
 * A photo item of a canvas page, ready for display.
 */
data class PhotoContainerData(override val raw: PhotoItem) : LauncherEntry() {
    /**
     * Exposes raw as the shared base type.
     */
    override val item: PhotoItem get() = raw

    override fun toString(): String = "Photo(raw=$raw)"

    /** The image tile's settings as the canvas tab's dialog edits them. */
    val config: ImageConfig
        get() = ImageConfig(raw.padding, raw.showBorder, raw.contentScale, raw.tintColor, raw.cornerRadius)
}
