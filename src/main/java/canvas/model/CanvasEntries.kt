package canvas.model

import app.launcher.model.CanvasItem
import app.launcher.model.ContentScale2
import app.launcher.model.FolderEntry
import app.launcher.model.PhotoContainerData
import app.launcher.model.TileSpec
import app.launcher.model2.AppInfo
import app.pinned.PinnedRomInfo
import esde.media.EsdeMediaType

/** What the canvas settings sheet offers to add to a page. */
enum class CanvasAddOption {
    APPS,
    APP_LIST,
    ROM,
    WIDGET,
    FANART,
    IMAGE,
    LAST_PLAYED,
}

/** A tile of a canvas page as a tap reports it. */
sealed class CanvasElement {
    data class App(val app: AppInfo) : CanvasElement()
    data class Folder(val entry: FolderEntry) : CanvasElement()
    data class Game(val game: PinnedRomInfo) : CanvasElement()
    data class Rom(val rom: PinnedRomInfo) : CanvasElement()
    data class Image(val id: String) : CanvasElement()
    object Menu : CanvasElement()
}

/** Any item of a canvas page can be removed from it. */
typealias RemovableItem = CanvasItem

/** A canvas page's ES-DE art tile and its image tile, as the page resolves them. */
typealias EsdeArtEntry = TileSpec
typealias ImageEntry = PhotoContainerData

/** An art tile's media type, scale, tint and corner. */
data class EsdeArtConfig(val mediaType: EsdeMediaType, val contentScale: ContentScale2, val tintColor: Long?, val cornerRadius: Int?)

/** An image tile's padding, border, scale, tint and corner. */
data class ImageConfig(val padding: Int, val showBorder: Boolean?, val contentScale: ContentScale2?, val tintColor: Long?, val cornerRadius: Int?)
