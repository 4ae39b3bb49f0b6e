package app.launcher.model

import app.pinned.PinnedRomInfo

data class RomEntry(override val raw: RomItem, val info: PinnedRomInfo?) : LauncherEntry() {
    override val item: CanvasItem get() = raw

    /**
     * Same object as raw, typed as RomItem.
     */
    val romItem: RomItem get() = raw
    // The canvas tab reads the pinned ROM as rom and the tile's settings (its content scale) as config.
    val rom: PinnedRomInfo? get() = info
    val config: RomItem get() = raw

    override fun toString(): String = "Rom(raw=$raw, info=$info)"
}
