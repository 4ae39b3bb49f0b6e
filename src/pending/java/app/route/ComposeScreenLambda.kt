/*
 * Draws one of several stage and deck screen bodies from a single composable class, picking the
 * body by the index given at construction. Some bodies build further instances of the same class
 * and pass them the same stage before handing them to a container. Index 2 installs the backdrop
 * and adaptive-text locals and renders index 3, which frames index 1. Index 7 frames index 8,
 * which falls through to the deck body. Every branch reads the stage, so it must be assigned
 * before the composable runs.
 */
package app.route

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.rememberGraphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource

import app.backdrop.tone.CacheHolder
import app.backdrop.tone.LayerBitmapSource
import app.backdrop.tone.LocalAdaptiveHolder
import app.canvas.CanvasStagePreview
import app.seldeto.StagePreview
import app.editor.JarnSheet
import app.game.flow.JarnCompanionPickerKt
import app.ixtelor.theme.LocalJarnColors
import app.shell.NoticeHost
import app.shell.screenFrame
import app.themeeditor.themeEditorTryItHost
import app.ui.compose2.RssStageHost
import backdrop.BackdropSource
import backdrop.LocalBackdropSource
import backdrop.backdropScrim
import backdrop.backdropSurface
import common.AdaptiveTextEffect
import common.SheetContentLambda
import deck.DeckBody
import deck.DeckPage
import deck.DeckScreenKt
import dialogs.stageDialogs
import brian.home.R
import modes.BackdropMode
import overlay.SourceStateLambda
import overlay.settingsOverlay
import prefs.currentPrefs
import search.SearchStageState
import settings.ui.deckBackgroundModifier
import settings.ui.deckBackgroundOverlay
import settings.ui.deckBackgroundTint
import values.StaticValueLambda
import wallpaper.JarnWallpaperBackdrop

// Composable lambdas of the stage and deck screens, selected by index.
class ComposeScreenLambda(
    val index: Int,
) : @Composable () -> Unit {

    /**
     * Must be set before invoke, because every branch reads it and an unset lateinit property
     * throws on access; nested instances get it through also right after construction.
     */
    lateinit var stage: SearchStageState

    @Composable
    override fun invoke() {
        // Indexes without their own branch, such as the 8 that index 7 builds, fall to the final
        // else and render DeckBody.
        when (index) {
            // Links are enabled exactly when the stage does not hide them, so linksHidden true
            // gives linksEnabled false.
            0 -> libraryRouteLinks(linksEnabled = !stage.linksHidden)
            1 -> {
                // Emitted before RssStageHost in the same parent.
                stageRouteContent(stage)
                RssStageHost(stage)
            }
            2 -> {
                // Read on each composition, so a change of mode is noticed on the next
                // recomposition and re-keys the source below.
                val mode = currentPrefs().backdropMode
                // The backdrop source only exists while the sampled mode is selected.
                val source = remember(mode) {
                    when (mode) {
                        BackdropMode.Plain -> null
                        BackdropMode.Sampled -> BackdropSource()
                    }
                }
                // Both layers live across recompositions, so the sampler built from them is
                // created once and not rebuilt every frame.
                val layer = rememberGraphicsLayer()
                val layer1 = rememberGraphicsLayer()
                val sampler = remember(layer, layer1) { LayerBitmapSource(layer, layer1) }
                // Keyed on source, so switching from Sampled to Plain makes a fresh derived state
                // holding null. That new state also re-keys the effect and restarts the
                // LaunchedEffect.
                val backdropState = remember(source) {
                    derivedStateOf(SourceStateLambda(16).also { it.source = source })
                }
                // Has no keys, so it is built once and never forces the effect to be rebuilt.
                val staticState = remember { derivedStateOf(StaticValueLambda(20)) }
                val adaptive = remember { CacheHolder() }
                val colors = LocalJarnColors.current
                // The State wrapper keeps the same identity when the colors change, so the effect
                // can read the newest colors without being rebuilt.
                val currentColors = rememberUpdatedState(colors)
                val density = LocalDensity.current
                val direction = LocalLayoutDirection.current
                val effect = remember(sampler, backdropState, density, direction, currentColors) {
                    AdaptiveTextEffect(
                        sampler,
                        backdropState,
                        staticState,
                        adaptive,
                        density,
                        direction,
                        currentColors,
                        null,
                        6,
                    )
                }
                // Restarts the effect whenever the holder, sampler, backdrop state, density or
                // direction changes; effect itself is rebuilt on the same inputs.
                LaunchedEffect(adaptive, sampler, backdropState, density, direction, block = effect)
                // Box children stack in call order, so the backdrop layer is drawn first and the
                // tint last, over everything else.
                Box(Modifier.fillMaxSize().background(Color.Black)) {
                    stageBackdropLayer(source, sampler)
                    // Under Plain mode the source is null, so readers of LocalBackdropSource
                    // inside the framed content receive null.
                    CompositionLocalProvider(
                        LocalBackdropSource provides source,
                        LocalAdaptiveHolder provides adaptive,
                        content = ComposeScreenLambda(3).also { it.stage = stage },
                    )
                    CanvasStagePreview(stage)
                    StagePreview(stage)
                    stageDialogs(stage)
                    singleScreenDeckPanel(stage)
                    themeEditorTryItHost()
                    NoticeHost()
                    deckBackgroundTint()
                }
            }
            // The transparent background lets index 2's black Box and backdrop layer show through
            // behind the framed stage content.
            3 -> screenFrame(
                chrome = ChromeLambda(2).also { it.stage = stage },
                background = Color.Transparent,
                content = ComposeScreenLambda(1).also { it.stage = stage },
            )
            4 -> {
                val companion = JarnCompanionPickerKt.activeCompanion()
                JarnSheet(
                    open = stage.sheetOpen,
                    onDismiss = remember(companion) {
                        SheetDismissLambda(0).also { it.companion = companion }
                    },
                    title = stringResource(
                        if (companion != null) R.string.calvivio_game_open_companion
                        else R.string.calvivio_deck_title,
                    ),
                    content = SheetContentLambda(19).also {
                        it.companion = companion
                        it.stage = stage
                    },
                )
            }
            5 -> stageHeaderTitle(stage)
            6 -> {
                Box(Modifier.fillMaxSize().background(Color.Black)) {
                    // The wallpaper is drawn inside the backdrop surface, below the deck page and
                    // the scrim that follow.
                    Box(Modifier.deckBackgroundModifier().backdropSurface()) {
                        JarnWallpaperBackdrop()
                    }
                    DeckPage(stage)
                    backdropScrim()
                    // The settings overlay is composed only while the stage reports settings as
                    // open, and it sits under the final background overlay.
                    if (DeckScreenKt.isSettingsOpen(stage)) {
                        settingsOverlay()
                    }
                    deckBackgroundOverlay()
                }
            }
            // Same frame as index 3, with a backdrop surface applied to the frame itself; its
            // content index 8 renders DeckBody.
            7 -> screenFrame(
                chrome = ChromeLambda(3).also { it.stage = stage },
                background = Color.Transparent,
                modifier = Modifier.backdropSurface(),
                content = ComposeScreenLambda(8).also { it.stage = stage },
            )
            else -> DeckBody(stage)
        }
    }
}
