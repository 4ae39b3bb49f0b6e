package app.grid

import app.launcher.model.AppItem
import app.launcher.model.CanvasItem
import app.launcher.model.EsdeArtItem
import app.launcher.model.FolderItem
import app.launcher.model.LastPlayedItem
import app.launcher.model.PhotoItem
import app.launcher.model.RomItem
import app.launcher.model.RssLauncherItem
import app.launcher.model.RssMusicItem
import app.launcher.model.WidgetItem

/**
 * The span (columns to rows) a new canvas item of each kind takes: one cell for an icon (an app,
 * folder, game or RSS launcher), two by two for a widget, art, photo or music tile, and two
 * columns by three rows for the last-played list. There is no else branch, so a new kind of item
 * does not compile until it gets a span.
 */
fun itemSpan(item: CanvasItem): Pair<Int, Int> = when (item) {
    is AppItem -> 1 to 1
    is FolderItem -> 1 to 1
    is RomItem -> 1 to 1
    is RssLauncherItem -> 1 to 1
    is WidgetItem -> 2 to 2
    is EsdeArtItem -> 2 to 2
    is PhotoItem -> 2 to 2
    is RssMusicItem -> 2 to 2
    is LastPlayedItem -> 2 to 3
}
