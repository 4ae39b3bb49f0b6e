package app.launcher.model

/**
 * A photo item of a canvas page, ready for display.
 */
data class PhotoContainerData(override val raw: PhotoItem) : LauncherEntry() {
    /**
     * Exposes raw as the shared base type.
     */
    override val item: PhotoItem get() = raw

    override fun toString(): String = "Photo(raw=$raw)"
}
