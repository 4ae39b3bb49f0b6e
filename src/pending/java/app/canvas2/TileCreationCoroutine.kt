/*
 * Casts the untyped repository and request according to kind. Kind 0 needs a CanvasRepository and
 * a folder id String, and every other kind needs a CanvasWidgetManager. A mismatched pair fails
 * with a ClassCastException. Adding and removing tiles act only on pages that widgetManager
 * reports as unified canvases.
 */
package app.canvas2

import java.util.UUID

import esde.MediaType

import picker.AddAppRequest
import picker.AddCanvasRequest
import picker.AddFanartRequest
import picker.AddLastPlayedRequest
import picker.AddLauncherRequest
import picker.AddPhotoRequest
import picker.AddPinnedLauncherRequest
import picker.AddRssMusicRequest
import picker.AddRssRequest
import picker.AddTileRequest
import picker.AddWidgetRequest

import app.launcher.model.AppItem
import app.launcher.model.EsdeArtItem
import app.launcher.model.LastPlayedItem
import app.launcher.model.PhotoItem
import app.launcher.model.RssLauncherItem
import app.launcher.model.RssMusicItem
import tiles.ScaleMode
import app.launcher.model.WidgetItem

/**
 * Kind 0 removes or deletes a canvas folder, kind 1 adds the tile described by an [AddTileRequest]
 * and returns its id, any other kind removes the tile with the given id from the page.
 */
class TileCreationCoroutine(
    private val kind: Int,
    private val pageIndex: Int,
    private val repository: Any,
    private val request: Any?,
) {
    /**
     * The value of the chosen branch is the result: Unit for kinds 0 and above 1, and null or the
     * branch's value for kind 1.
     */
    suspend fun run(): Any? = when (kind) {
        0 -> {
            val repository = repository as CanvasRepository
            val alias = request as String
            // Passes the folder id on; whether tiles are removed or the folder is deleted is
            // decided there.
            repository.ensureCanvasFolder(pageIndex, alias)
        }
        1 -> {
            val widgetManager = repository as CanvasWidgetManager
            val step = request as AddTileRequest
            // On a page that is not a unified canvas, nothing is added and null is returned.
            if (!widgetManager.isUnifiedCanvas(pageIndex)) {
                null
            } else {
                // This when is used as a value and has no else, so the compiler requires it to
                // cover every AddTileRequest subtype. Types that carry data are matched with is,
                // and the rest are matched as single objects.
                when (step) {
                    is AddAppRequest ->
                        widgetManager.saveItem(pageIndex, AppItem("app-${step.packageName}-${UUID.randomUUID()}", step.packageName))
                    is AddCanvasRequest ->
                        CanvasWidgetManager.createCanvas(widgetManager, pageIndex, step)
                    is AddLauncherRequest ->
                        widgetManager.findCanvas(pageIndex, step.launcherId, null)
                    is AddPinnedLauncherRequest -> {
                        val pinnedLauncher = step.launcher
                        val launcher = pinnedLauncher.launcherId
                        // A pinned launcher passes launcher info built from the pinned entry,
                        // while a plain launcher request passes null.
                        widgetManager.findCanvas(pageIndex, launcher, CanvasWidgetManager.launcherInfoFor(widgetManager, pinnedLauncher))
                    }
                    is AddWidgetRequest -> {
                        // The id has no random part, so appWidgetId 42 always gives "widget-42".
                        val widgetId = "widget-${step.appWidgetId}"
                        // Widget tiles are added with their requested width and height through
                        // pageStore directly, not through saveItem.
                        widgetManager.pageStore.addItem(pageIndex, WidgetItem(widgetId, step.appWidgetId), step.width, step.height)
                        widgetId
                    }
                    AddFanartRequest -> {
                        // "Fanart".lowercase() yields "fanart", so ids look like
                        // "esde-fanart-<uuid>"; the art is shown cropped.
                        widgetManager.saveItem(pageIndex, EsdeArtItem("esde-${"Fanart".lowercase()}-${UUID.randomUUID()}", MediaType.Fanart, ScaleMode.CROP))
                    }
                    AddLastPlayedRequest -> {
                        widgetManager.saveItem(pageIndex, LastPlayedItem("last-played-${UUID.randomUUID()}", null, null, null, null, null))
                    }
                    AddPhotoRequest ->
                        widgetManager.saveItem(pageIndex, PhotoItem("photo-${UUID.randomUUID()}", null, null))
                    AddRssRequest -> {
                        val rssItem = RssLauncherItem()
                        // The item is built empty and gets its id before it is saved.
                        rssItem.id = "rss-${UUID.randomUUID()}"
                        widgetManager.saveItem(pageIndex, rssItem)
                    }
                    AddRssMusicRequest -> {
                        val rssMusicItem = RssMusicItem()
                        rssMusicItem.id = "rss-music-${UUID.randomUUID()}"
                        widgetManager.saveItem(pageIndex, rssMusicItem)
                    }
                }
            }
        }
        else -> {
            val widgetManager = repository as CanvasWidgetManager
            // Removal does nothing when the page is not a unified canvas or the id matches no
            // tile, and Unit is returned either way.
            if (widgetManager.isUnifiedCanvas(pageIndex)) {
                val itemId = request as String
                val item = widgetManager.pageStore.page(pageIndex).items.firstOrNull { item -> item.id == itemId }
                if (item != null) {
                    // Only the first tile with that id is removed, wrapped in a one-element list.
                    widgetManager.removeItems(pageIndex, listOf(item))
                }
            }
            Unit
        }
    }
}
