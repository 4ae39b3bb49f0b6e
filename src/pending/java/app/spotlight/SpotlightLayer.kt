/*
 * Draws a full-screen spotlight for the focused library item on the deck page, fading it in and
 * out. A focus only counts after it has been held for 200 ms, and it is visible only when no popup
 * mismatch, editor, canvas or sheet blocks it. The last settled item is kept so the fade-out still
 * has content to draw. Each composition publishes shown and focus to SpotlightViewState, and
 * SyncSpotlightView attaches a look store and resets it on dispose. The scene stacks a crossfading
 * backdrop under crossfading chrome, which adds a shade and a foreground per item kind.
 */
package app.spotlight

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.canvas.CanvasStateHolder
import app.editor.EditorSession
import app.spotlight.SpotlightStateHolder
import app.input.CompanionMode
import app.playback.SpotlightPlayback
import brirevan.helpers.HomeUtils
import app.settings3.SpotlightPreview as SpotlightPreviewKind
import app.sheet.SheetHost
import app.ixtelor.theme.JarnTheme
import app.ixtelor.theme.toAnimationSpec
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.transformLatest

@OptIn(ExperimentalCoroutinesApi::class)
@Composable
fun SpotlightLayer(state: SpotlightStateHolder) {
  val gp = HomeUtils.rememberJarnDisplay()
  val reduced = gp.reduced
  val popup = PopupHost.source.value?.source
  val editorOpen = EditorSession.current()?.overlay != null
  val canvasOpen = CanvasStateHolder.state.value != null
  val sheetOpen = SpotlightBlockers.active.isNotEmpty() || SheetHost.current.value?.content() != null
  val hasFocus = state.game != null
  // derivedStateOf makes readers recompose only when the result of currentFocus() changes, not on
  // every state it reads.
  val item = remember {
    derivedStateOf { currentFocus() }
  }
  // transformLatest cancels the pending delay when a new focus arrives, so scrolling A, B, C at
  // 100 ms each emits only C. The second distinctUntilChanged stops a quick A, B, A from emitting
  // A again.
  val delayed = remember {
    snapshotFlow { item.value }
      .distinctUntilChanged()
      .transformLatest { focus -> delay(200L); emit(focus) }
      .distinctUntilChanged()
  }
  val focus = item.value
  // Starting from the CurrentFrame sentinel keeps the layer hidden until the first debounced focus
  // arrives.
  val delayedFocus = delayed.collectAsState(initial = SpotlightFrameHolder.CurrentFrame).value
  // Only on the deck page of the popup's anchor, with nothing else on top and a settled focus
  val shown = reduced && state.isFocused && state.mode == CompanionMode.Deck &&
    popup != null && popup.pageIndex == state.pageIndex &&
    !spotlightHiddenScreens.contains(state.currentScreen()) && hasFocus &&
    !editorOpen && !canvasOpen && !sheetOpen && delayedFocus != SpotlightFrameHolder.CurrentFrame
  val previewKind = gp.previewKind
  // True during the debounce window, when the live focus has moved but the settled one has not
  // caught up. Video waits until it settles.
  val focusMoving = focus != SpotlightFrameHolder.CurrentFrame && focus != delayedFocus
  val playbackPaused = SpotlightPlayback.paused.value
  // This flag is what SpotlightScene receives as gridItemMode.
  val playVideo = previewKind == SpotlightPreviewKind.Video && shown && !focusMoving &&
    !playbackPaused && !editorOpen

  // Runs after each successful composition, so outside readers see the same values that drove this
  // frame.
  SideEffect {
    SpotlightViewState.shown = shown
    SpotlightViewState.focus = delayedFocus
  }
  DisposableEffect(Unit) {
    SpotlightViewState.reset(false)
    onDispose { }
  }
  SyncSpotlightView(gp.gridItemMode)

  // A plain array rather than state, so writing it never triggers recomposition. It holds the last
  // real item so the exit fade still draws content after delayedFocus returns to the sentinel.
  val lastItem = remember { arrayOf<LibraryItem?>(null) }
  if (delayedFocus != SpotlightFrameHolder.CurrentFrame) {
    lastItem[0] = delayedFocus
  }
  val motion = JarnTheme.motion
  val fadeInSpec = fadeIn(toAnimationSpec(motion.idleMotion))
  val fadeOutSpec = fadeOut(toAnimationSpec(motion.exitMotion))
  AnimatedVisibility(
    visible = shown,
    enter = fadeInSpec,
    exit = fadeOutSpec,
  ) {
    val slot = lastItem[0]
    // slot is null only before any focus has ever settled.
    if (slot != null) {
      SpotlightScene(item = slot, gridItemMode = playVideo, previewHero = gp.gridItemMode)
    }
  }
}

@Composable
private fun SpotlightScene(item: LibraryItem, gridItemMode: Boolean, previewHero: Boolean) {
  val colors = JarnTheme.colors
  // The palette is rebuilt only when the colors object changes.
  val palette = remember(colors) {
    colors.let {
      SpotlightPalette(
        inkColors = it.ink,
        inkElevatedColors = it.inkElevated,
        accentColors = it.accent,
        surfaceColors = it.surface,
      )
    }
  }
  val theme = JarnTheme.motion
  Box(
    modifier = Modifier
      .fillMaxSize()
      .background(Color.Black),
    contentAlignment = Alignment.TopStart,
  ) {
    Crossfade(
      targetState = item,
      modifier = Modifier.fillMaxSize(),
      animationSpec = toAnimationSpec(theme.pressSpring),
      label = "spotlightBackdrop",
    ) {
      Box(Modifier.fillMaxSize()) {
        // Inside the crossfade, only the child matching the current target gets preview treatment.
        // An outgoing item that is fading out never starts it.
        SpotlightBackdrop(
          item = it,
          palette = palette,
          previewHero = gridItemMode && it == item,
        )
      }
    }
    // Always false for non-Game items, so they keep the standard chrome.
    Crossfade(
      targetState = previewHero && item is Game,
      modifier = Modifier.fillMaxSize(),
      animationSpec = toAnimationSpec(theme.routeSpring),
      label = "spotlightView",
    ) { showArt ->
      Box(Modifier.fillMaxSize()) {
        SpotlightChrome(item = item, palette = palette, previewHero = showArt)
      }
    }
  }
}

@Composable
internal fun SyncSpotlightView(gridItemMode: Boolean) {
  val context = LocalContext.current
  val store = remember(context) { HomeUtils.getJarnLookStore(context) }
  // Reapplied after each composition. Closing the layer resets the flag to false through
  // onDispose.
  SideEffect { SpotlightViewState.reset(gridItemMode) }
  // Keyed on store, so a new context detaches through onDispose and then attaches the new store.
  DisposableEffect(store) {
    SpotlightViewState.attach(store)
    onDispose { SpotlightViewState.reset(false) }
  }
}

@Composable
internal fun BoxScope.SpotlightBackdrop(
  item: LibraryItem,
  palette: SpotlightPalette,
  previewHero: Boolean,
) {
  // A null from rememberSpotlightGame draws nothing, and so does the sentinel.
  when (val game = item) {
    is Game -> rememberSpotlightGame(game)?.let {
      SpotlightGameBackdrop(game = it, previewHero = previewHero)
    }
    is AppEntry -> SpotlightAppBackdrop(item = game, palette = palette)
    SpotlightFrameHolder.CurrentFrame -> Unit
  }
}

@Composable
internal fun BoxScope.SpotlightChrome(
  item: LibraryItem,
  palette: SpotlightPalette,
  previewHero: Boolean,
) {
  // The hero shade is drawn only outside preview mode.
  if (!previewHero) {
    SpotlightHeroShade()
  }
  val theme = JarnTheme.motion
  Crossfade(
    targetState = item,
    modifier = Modifier.matchParentSize(),
    animationSpec = toAnimationSpec(theme.routeSpring),
    label = "spotlightForeground",
  ) { current ->
    SpotlightForeground(
      item = current,
      palette = palette,
      previewHero = previewHero,
    )
  }
}

@Composable
internal fun BoxScope.SpotlightItemArtChrome(item: LibraryItem) {
  (item as? Game)?.let { game ->
    SpotlightHeroArtChrome(
      band = SpotlightArtBand(
        title = game.title,
        hints = hintsFor(game, previewHero = true),
      ),
    )
  }
}

@Composable
internal fun BoxScope.SpotlightItemForeground(item: LibraryItem, palette: SpotlightPalette) {
  // Hints are computed once before branching and shared by every item kind.
  val hints = hintsFor(item, previewHero = false)
  when (val cur = item) {
    is Game -> rememberSpotlightGame(cur)?.let { game ->
      SpotlightGameForeground(game = game, palette = palette, hints = hints)
    }
    is AppEntry -> SpotlightAppForeground(item = cur, palette = palette, hints = hints)
    SpotlightFrameHolder.CurrentFrame -> Unit
  }
}
