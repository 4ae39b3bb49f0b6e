package app.library5

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.ixtelor.theme.JarnTheme
import coil.compose.AsyncImage
import store.LibraryStore

/**
 * The Now panel's body for the shown item, faded by the reveal through the frame's modifier: a
 * game's Now page, else the item's art with its title. Focus stays on the panel while the shown
 * item changes.
 */
@Composable
internal fun LibraryNowContent(
    item: Marker4,
    systemNow: JarnSystemNow?,
    settings: VideoPreviewSettings,
    shown: Marker4,
    frame: ComposeSlot,
    shownSystemNow: JarnSystemNow?,
) {
    NowFocusKeeper(shown) {
        // A game shows its Now page (NowGameView: the game resumed, or played from its play row).
        if (shown is GameResume) {
            LibraryStore.SelectOnStage(shown.game)
            Box(frame.modifier) { NowGameView(shown.game, shown.resume) }
            return@NowFocusKeeper
        }
        Box(Modifier.fillMaxSize()) {
            val artPath = nowArtPath(shown, shownSystemNow)
            if (artPath != null) {
                AsyncImage(
                    model = artPath,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = frame.modifier,
                )
            }
            val title = nowTitle(shown)
            if (title != null) {
                Column(Modifier.align(Alignment.BottomStart).padding(JarnTheme.space.lg)) {
                    Text(title, style = JarnTheme.type.title, color = JarnTheme.colors.textHigh)
                }
            }
        }
    }
}

/**
 * Drawn over the Now panel, outside its reveal. The panel hands it nothing and no file says what
 * it shows, so it draws nothing of its own.
 */
@Composable
internal fun LibraryNowOverlay() {
}

/** The art the Now panel shows for item: a system's Now background or scene art, a collection's image. */
internal fun nowArtPath(item: Marker4, systemNow: JarnSystemNow?): String? = when (item) {
    is SystemItem -> item.system.nowBackgroundPath ?: systemNow?.sceneArtPath ?: item.system.artPath
    is CollectionItem2 -> item.collection.imagePath
    else -> null
}

/** The name the Now panel shows for item. */
internal fun nowTitle(item: Marker4): String? = when (item) {
    is SystemItem -> item.system.title
    is CollectionItem2 -> item.collection.name
    is AppWrapper -> item.app.label
    else -> null
}
