/*
 * Renders a library's collections: a grid of collection tiles, or, once a collection is open, the
 * listing of its items with an item-action menu over it. Which view shows depends on the shelf's
 * open collection id, and opening a tile calls the shelf's openCollection. Each tile loads up to
 * four of its items asynchronously and picks art from them or from the collection's own cover.
 * Focus in a listing is read from and written back to per-collection state on the shelf, so
 * returning to a collection lands on the item last focused.
 */
@file:JvmName("LibraryCollectionsKt")
package app.library5

import actions.collectionItemActions
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import apps.rememberJarnAppsCommandsOrNull
import display.rememberDisplayMetrics
import brian.home.R
import navigation.focusKey
import navigation.focusRestoringContent
import app.ixtelor.theme.JarnTheme
import tiles.tileCard

/**
 * Size of the generic collection icon, centred in the tile.
 */
private val collectionSize = 40.dp

/**
 * Draws a collection's art: its own cover image if it has one, a 2x2 mosaic once at least four
 * items are known, otherwise the first item that has art, and the generic icon as a last resort.
 */
@Composable
fun BoxScope.collectionArt(collection: JarnCollection, items: List<KeyedTitle>?) {
    // The checks run in order, so a cover URL wins even before items load, and a null list (not
    // yet loaded) gives the icon rather than a mosaic.
    val art = if (collection.coverUrl != null) {
        CollectionArt.Image
    } else if (items == null) {
        CollectionArt.Icon
    } else if (items.size >= 4) {
        CollectionArt.Mosaic
    } else {
        // Apps always count as having art; games count only with a non-blank cover URL. Example: a
        // game without cover, then a game with one, then an app picks the second item. If nothing
        // qualifies, including an empty list, the icon is used.
        items.firstOrNull { item: KeyedTitle ->
            when (item) {
                is KeyedGame -> !item.game.coverUrl.isNullOrBlank()
                is KeyedApp -> true
            }
        }?.let { item: KeyedTitle -> CollectionArt.Cover(item) } ?: CollectionArt.Icon
    }
    when (art) {
        CollectionArt.Image -> collectionImage(collection)
        // Mosaic is only chosen for a non-null list, but the compiler cannot carry that across the
        // when, hence orEmpty.
        CollectionArt.Mosaic -> collectionMosaic(items.orEmpty())
        is CollectionArt.Cover -> collectionCover(art.item)
        CollectionArt.Icon -> collectionIcon()
    }
}

/**
 * The item listing of one collection, focused on the remembered item or else the first one.
 */
@Composable
private fun collectionContents(source: ShelfViewState, collectionId: Long?, onPlay: (KeyedTitle) -> Unit) {
    val state = source.shelf
    // With no open collection or no entry yet for its id, an empty LoadedItems is used so the list
    // still renders.
    val loaded = collectionId?.let { id: Long ->
        state.itemsByCollection[id]
    } ?: LoadedItems()
    val items = loaded.items
    val focusedCollection = collectionId?.let { id: Long ->
        state.focusedItemByCollection[id]
    }
    // The remembered key is used only while that item is still in the list; otherwise focus falls
    // to the first item, and to null when the list is empty.
    val focused = items.firstOrNull { item: KeyedTitle ->
        item.key == focusedCollection
    }?.key ?: items.firstOrNull()?.key
    // Focus changes are stored under this collection's id, which the lookup above reads on the
    // next composition.
    libraryItemList(
        loaded,
        focused,
        { key: String -> source.focusCollectionItem(collectionId, key) },
        source,
        onPlay
    ) {}
}

@Composable
private fun BoxScope.collectionCover(item: KeyedTitle) {
    // A single item's art fills the whole tile, drawn by the same cell code the mosaic uses.
    Box(modifier = Modifier.matchParentSize().testTag("collection_cover")) {
        collectionMosaicCell(item)
    }
}

@Composable
private fun collectionGrid(source: ShelfViewState, onAction: (JarnCollection) -> Unit, header: @Composable () -> Unit) {
    val state = source.shelf
    // Tile width is the system tile width times the display's scale, in dp, and every tile is
    // given exactly this width.
    val tileWidth = (systemTileWidth * rememberDisplayMetrics().scale).dp
    tileGrid(
        state.collections,
        tileWidth,
        1.6f,
        source::retry,
        { header() }
    ) { collection: JarnCollection ->
        collectionTile(
            collection = collection,
            source = state.artSource,
            onOpen = {
                source.openCollection(collection.id)
                onAction(collection)
            },
            modifier = Modifier.width(tileWidth)
        )
    }
}

@Composable
private fun BoxScope.collectionIcon() {
    val colors = JarnTheme.colors
    Box(
        modifier = Modifier.matchParentSize().background(colors.surface).testTag("collection_icon"),
        contentAlignment = Alignment.Center
    ) {
        // Tinted with the theme's onSurface color over a surface background.
        Image(
            painter = painterResource(R.drawable.ic_jarn_collection),
            contentDescription = null,
            modifier = Modifier.size(collectionSize),
            colorFilter = ColorFilter.tint(colors.onSurface)
        )
    }
}

@Composable
private fun BoxScope.collectionImage(collection: JarnCollection) {
    Box(modifier = Modifier.matchParentSize().testTag("collection_image")) {
        coverArt(collection.coverUrl, collection.name)
    }
}

@Composable
fun collectionList(source: ShelfViewState) {
    val commands = rememberJarnAppsCommandsOrNull()
    // Rebuilt only when the commands object changes, so the selected item survives recompositions.
    val menuState = remember(commands) { CollectionMenuState(commands) }
    Box(modifier = Modifier.fillMaxSize()) {
        val openCollectionId = source.shelf.openCollectionId
        // Keying focus restoration on the open collection id separates the grid (null key) from
        // each collection's listing; settled focus is reported back to the shelf.
        focusRestoringContent(
            focusKey = openCollectionId?.toString(),
            onFocusSettled = { key: String -> source.onFocusSettled(key) }
        ) {
            val collectionId = source.shelf.openCollectionId
            if (collectionId != null) {
                // Choosing an item does not act on it directly; it records the selection for the
                // action menu.
                collectionContents(source, collectionId) { item: KeyedTitle ->
                    menuState.selectedItem = item
                }
            } else {
                collections(source, { collection: JarnCollection -> source.openCollection(collection.id) }) {
                    collectionListTitle(source.shelf)
                }
            }
        }
        // Placed last in the Box so the action menu draws above whichever view is showing.
        collectionItemActions(source, menuState, commands)
    }
}

@Composable
fun collectionListTitle(shelf: LanesState) {
    val title = shelf.openCollection()?.name ?: ""
    val keys = shelf.openCollectionItems().items.map { item: KeyedTitle -> item.key }
    // The position comes from locating the focused item's key among the open collection's keys.
    focusPositionTitle(title, keys, shelf.focusedItem()?.key, R.string.calvivio_library_item_position)
}

/**
 * Up to four items laid out as two rows of two.
 */
@Composable
private fun BoxScope.collectionMosaic(items: List<KeyedTitle>) {
    Column(modifier = Modifier.matchParentSize().testTag("collection_mosaic")) {
        // Only the first four items are used, split into rows of two; with three items the second
        // row holds one cell that takes the whole row width, since weights share space within a
        // row.
        for (row in items.take(4).chunked(2)) {
            Row(modifier = Modifier.weight(1f).fillMaxWidth()) {
                for (item in row) {
                    Box(modifier = Modifier.weight(1f).fillMaxSize()) {
                        collectionMosaicCell(item)
                    }
                }
            }
        }
    }
}

@Composable
private fun BoxScope.collectionMosaicCell(item: KeyedTitle) {
    when (item) {
        is KeyedGame -> coverArt(item.game.coverUrl, item.game.title)
        is KeyedApp -> collectionAppArt(item.app)
    }
}

@Composable
private fun collectionTile(collection: JarnCollection, source: ArtSource, onOpen: () -> Unit, modifier: Modifier) {
    // Four items are enough for the mosaic; the list is null until loading finishes, which
    // collectionArt shows as the icon unless the collection has its own cover.
    val items = rememberCollectionItems(source, collection.id, 4)
    val title = collection.name
    val subtitle = gameCountText(collection.gameCount)
    val key = collectionKey(collection.id)
    tileCard(
        title,
        subtitle,
        onOpen,
        modifier.focusKey(key ?: "").fillMaxWidth(),
        true
    ) {
        collectionArt(collection, items)
    }
}

@Composable
fun collections(source: ShelfViewState, onPlay: (JarnCollection) -> Unit, header: @Composable () -> Unit) {
    Box(modifier = Modifier.fillMaxSize()) {
        collectionGrid(source, onPlay, header)
        // Dialogs come after the grid in the Box so they draw above it.
        collectionsDialogs(source)
    }
}

/**
 * Loads up to [limit] items of a collection; null until they are loaded.
 */
@Composable
fun rememberCollectionItems(source: ArtSource, collectionId: Long, limit: Int = Int.MAX_VALUE): List<KeyedTitle>? {
    // A change of source, collection id or limit relaunches the load; produceState keeps the
    // previous value until the new one is set, so the initial null is seen only before the first
    // load completes.
    return produceState<List<KeyedTitle>?>(null, source, collectionId, limit) {
        value = source.collectionItems(collectionId, limit)
    }.value
}
