/*
 * Draws the theme editor's live preview of the library home screen. The class is one function
 * object that branches on `tag`. Tag 0 hands `b_2.h` a remembered composable lambda built from a
 * new tag-1 instance that shares the same `editor`. Any other tag builds the preview. It frames
 * the area, picks the shelf kind from `editor.view`, and builds a sample feed from the current
 * library state and the theme settings, altered by the chosen preview case. That feed goes into a
 * preview-mode `ShelfViewState`, which is rendered through `home`.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.themeeditor

import android.support.v4.media.session.b_2
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.wrapContentSize
import app.dialog.ScraperSetupEffect
import brian.home.R
import library.FeedStatus
import library.GameProgress
import app.library5.LibraryFeed
import app.library5.JarnLibraryGame as LibraryGame
import app.library5.LibrarySystem
import app.library5.LibraryThemeListDefaults
import app.library5.ShelfViewState
import library.home
import app.editor.EditorActions
import shelf.ShelfKind

class EditorPreviewLambda(val tag: Int) : Function2<Composer, Int, Unit> {

    /**
     * Must be assigned before `invoke` runs, or reading it throws. Tag 0 copies it into the child
     * instance it creates.
     */
    lateinit var editor: ThemeEditorState2

    override fun invoke(composer: Composer, changed: Int) = composeBranch(composer, changed) {
        when (tag) {
            // The child has tag 1 and the same editor, so the wrapped content takes the `else`
            // branch below.
            0 -> b_2.h(composer, 6, rememberComposableLambda(-1618947898, true, EditorPreviewLambda(1).also { it.editor = editor }))
            else -> {
                val editor = editor
                val frameMod = BoxScopeInstance.matchParentSize(Modifier)
                // In narrow mode the frame fills the full height and takes its width from the
                // ratio, since height constraints are matched first. A height of 430 gives a width
                // of about 620. Otherwise the frame simply matches the parent box.
                val frame = if (editor.narrow) frameMod.wrapContentSize().fillMaxHeight(1f).aspectRatio(1.4418604f, true) else frameMod
                Box(frame, Alignment.TopStart) {
                    // Any view ordinal other than 0 or 1 throws rather than falling back to a
                    // default.
                    val kind = when (editor.view.ordinal) {
                        0 -> ShelfKind.Systems
                        1 -> ShelfKind.AllGames
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val text = ThemeEditorPreviewText(
                        system    = stringResource(R.string.calvivio_editor_preview_sample_system),
                        game      = stringResource(R.string.calvivio_editor_preview_sample_game),
                        longTitle = stringResource(R.string.calvivio_editor_preview_long_title_sample),
                    )
                    val baseFeed = LibraryThemeListDefaults.defaults.currentState()
                    val settings = ThemeState.theme
                    // Keyed on `Unit`, so the effect starts once when this enters composition and
                    // is not relaunched on recomposition.
                    LaunchedEffect(Unit, remember { ScraperSetupEffect(2, 8, null) })
                    // The sample shelf is rebuilt only when the feed, the theme settings or the
                    // sample strings change. Otherwise the same state object is kept.
                    val shelf = remember(baseFeed, settings, text) {
                        val systems  = baseFeed.systems
                        val games    = baseFeed.allGames
                        val caseType = settings.caseType
                        // The lookup tries the theme's chosen system, then the focused one, then a
                        // placeholder built from the sample name with a count of 1. The preview
                        // therefore always has a system, even on an empty library.
                        var system = systems.items.firstOrNull { it.id == settings.systemId }
                            ?: baseFeed.findFocusedSystem()
                            ?: LibrarySystem("editor-preview:system", text.system, 1)
                        // Game lookup falls back through chosen, focused and most recent. The last
                        // resort is a placeholder game tied to the system picked above.
                        var game = games.items.firstOrNull { it.id == settings.gameId }
                            ?: baseFeed.findFocusedAllGame()
                            ?: baseFeed.recent.items.firstOrNull()
                            ?: LibraryGame(id = "editor-preview:game", systemId = system.id, title = text.game)
                        // Case ordinals decide which sample fields get stretched or cleared
                        system = when (caseType.ordinal) {
                            4 -> system.copy(name = text.longTitle)
                            5 -> system.copy(entryCount = 0, badge = null)
                            6 -> system.copy(entryCount = 1)
                            7 -> system.copy(entryCount = 999)
                            else -> system
                        }
                        game = when (caseType.ordinal) {
                            2 -> game.copy(favorite = null)
                            3 -> game.copy(progress = GameProgress())
                            4 -> game.copy(title = text.longTitle)
                            else -> game
                        }
                        // The list follows the counts set above. Case 5 is empty, case 6 holds
                        // only the game, and case 7 holds 999 entries.
                        val list = when (caseType.ordinal) {
                            5 -> emptyList()
                            6 -> listOf(game)
                            7 -> {
                                val base = games.items.ifEmpty { listOf(game) }
                                // The entries repeat the real games in a cycle with fresh ids.
                                // With 3 games, indices 1, 2, 3 take base[1], base[2], base[0].
                                // Adding the leading game gives 1 + 998 = 999 items.
                                listOf(game) + (1 until 999).map { index -> base[index % base.size].copy(id = "editor-preview:$index") }
                            }
                            else -> b_2.J(games.items, game, GameUtils)
                        }
                        val sortedGames = LibraryFeed(list, FeedStatus.Idle, 0, games.sort)
                        val sortedSystems = LibraryFeed(b_2.J(systems.items, system, ThemeImages), FeedStatus.Idle, 0, systems.sort)
                        // When the list is empty (case 5), no game id is set, so nothing is
                        // selected.
                        val previewFeed = baseFeed.copy(systems = sortedSystems, allGames = sortedGames, gameSystemId = system.id, gameId = game.id.takeIf { list.isNotEmpty() })
                        // `previewMode` is set before the feed is installed. The query and anchor
                        // states are seeded only after `setShelf` has been called.
                        ShelfViewState().also { state ->
                            state.previewMode = true
                            state.setShelf(previewFeed)
                            state.queryState.j(state.currentFeed().query)
                            state.anchorState.j(state.currentFeed().anchorId)
                        }
                    }
                    // The actions object is remembered, so `home` gets the same instance on every
                    // recomposition.
                    home(kind, shelf, remember { EditorActions(2) }, ComposableSingletons.lambda)
                }
            }
        }
    }

    // A composable lambda compiles to a (Composer, Int) function, so it runs with the caller's composer.
    @Suppress("UNCHECKED_CAST")
    private fun composeBranch(composer: Composer, changed: Int, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
