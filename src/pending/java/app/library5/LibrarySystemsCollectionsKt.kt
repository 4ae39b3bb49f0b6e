/*
 * Renders the cells and detail panels of a systems library, where each entry is either a system or
 * a collection. LibrarySystemsGridTile tags each cell with the entry key and then branches on the
 * entry type. Systems go to caller-supplied content. Collections become a captioned or nameless
 * tile whose art is the collection's items with a badge overlaid. LibrarySystemsTabPanel chooses
 * the detail panel the same way, and rememberSystemsTabOpen routes an opened key to one of two
 * callbacks.
 */
@file:JvmName("LibrarySystemsCollectionsKt")
package app.library5

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.lambda.systemTile
import app.display.currentDisplayInfo
import app.cysalin.TagModifierKt
import app.launcher.JarnHelpers
import brian.home.R

/**
 * Despite the name, this value sets the size of the collection mark, not any padding.
 */
val badgePadding = 16.dp

@Composable
internal fun LibraryCollectionBadge(modifier: Modifier)
{
	val colors = JarnHelpers.colors

	// Modifiers apply outside-in: the first padding spaces the badge from the tile edge, the
	// background fills the area within it, and the second padding insets the mark inside that
	// rounded surface.
	LibraryCollectionMark(
		color = colors.badge,
		modifier = modifier
			.padding(JarnHelpers.space.small)
			.background(colors.surface, JarnHelpers.radius.small)
			.padding(JarnHelpers.space.small))
}

@Composable
internal fun LibraryCollectionMark(color: Color, modifier: Modifier = Modifier)
{
	Image(
		painter = painterResource(R.drawable.ic_jarn_collection),
		contentDescription = stringResource(R.string.calvivio_systems_collection_badge),
		modifier = modifier.size(badgePadding),
		colorFilter = ColorFilter.tint(color))
}

@Composable
internal fun BoxScope.LibrarySystemsCollectionArt(
	collection: JarnCollection,
	repository: LibraryRepository)
{
	// The art is drawn first and the badge second, so the badge paints on top at the top-start
	// corner.
	collectionArt(collection, rememberCollectionItems(repository, collection.id))
	LibraryCollectionBadge(Modifier.align(Alignment.TopStart))
}

@Composable
internal fun LibrarySystemsCollectionTile(
	collection: JarnCollection,
	repository: LibraryRepository,
	onAction: () -> Unit,
	modifier: Modifier,
	showCaption: Boolean,
	aspect: Float,
	enabled: Boolean)
{
	// Both branches share the same art; only the captioned tile also shows the game count text.
	if (showCaption) {
		systemTile(
			name = collection.name,
			metadata = gameCountText(collection.gameCount),
			onPressed = onAction,
			modifier = modifier,
			enabled = enabled,
			aspect = aspect,
			content = { LibrarySystemsCollectionArt(collection, repository) })
	} else {
		libraryNamelessCard(
			name = collection.name,
			onOpen = onAction,
			modifier = modifier,
			aspect = aspect,
			enabled = enabled,
			content = { LibrarySystemsCollectionArt(collection, repository) })
	}
}

@Composable
internal fun BoxScope.LibrarySystemsEntryArt(entry: LibraryEntry, repository: LibraryRepository)
{
	when (entry) {
		is SystemListItem -> librarySystemArt(entry.system, Alignment.Center)
		is CollectionItem -> LibrarySystemsCollectionArt(entry.collection, repository)
	}
}

@Composable
internal fun LibrarySystemsGridTile(
	entry: LibraryEntry,
	modifier: Modifier,
	geometry: LibraryGridGeometry,
	enabled: Boolean,
	repository: LibraryRepository,
	onAction: (LibraryEntry) -> Unit,
	content: @Composable (LibrarySystem, Modifier) -> Unit
)
{
	// The tag is applied before fillMaxSize so that every cell, of either kind, carries its entry
	// key.
	val cellModifier = TagModifierKt.withTag(modifier, entry.key).fillMaxSize()

	when (entry) {
		is SystemListItem -> content(entry.system, cellModifier)
		is CollectionItem -> LibrarySystemsCollectionTile(
			collection = entry.collection,
			repository = repository,
			onAction = { onAction(entry) },
			modifier = cellModifier,
			showCaption = currentDisplayInfo().isLarge && geometry.showTitle,
			// fallback cell aspect when the geometry gives none
			aspect = geometry.itemAspect ?: 1.3877552f,
			enabled = enabled
		)
	}
}

@Composable
internal fun ColumnScope.LibrarySystemsTabPanel(entry: LibraryEntry, state: LibraryState)
{
	when (entry) {
		is SystemListItem -> {
			val system = entry.system
			// This takes the first recent game whose systemId matches, or null when no recent game
			// belongs to this system.
			val mostRecent = state.recent.games.firstOrNull { game -> game.systemId == system.id }

			CardFileSystemPanel(system = system, mostRecentGame = mostRecent)
		}
		is CollectionItem -> CardFileCollectionPanel(collection = entry.collection)
	}
}

/**
 * Remembering on both callbacks rebuilds the router only when either callback changes.
 */
@Composable
internal fun rememberSystemsTabOpen(open: (String) -> Unit, openEntry: (String) -> Unit):
	(String) -> Unit = remember(open, openEntry)
{
	{ key ->
		if (key == librarySystemsLibraryTabKey) {
			open(key)
		} else {
			openEntry(key)
		}
	}
}
