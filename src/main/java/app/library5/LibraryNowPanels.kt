/*
 * Shows the panel for a selected item and cross-fades between items whose keys differ.
 * LibraryNowPanel keeps a NowReveal with the shown item and an art alpha. When the key changes, an
 * effect fades the alpha out, swaps in the latest item and fades it back in. Items with an
 * unchanged key are copied in after composition with no fade. NowFocusKeeper asks for focus again
 * after a key change if its box had focus, and the helpers build keys and play text.
 */
@file:JvmName("LibraryNowPanels")
package app.library5

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.text.DateFormat
import java.util.Date
import brian.home.R
import app.ixtelor.theme.JarnTheme
import app.util2.CommonUtils

val panelWidth = 240.dp

@Composable
internal fun LibraryNowPanel(
    item: Marker4,
    settings: VideoPreviewSettings = VideoPreviewSettings.DEFAULT,
) {
    val item = CommonUtils.rememberSettledSelection(item)
    val title = titleFor(item)
    // A resumed game gets no system data because its system title is null.
    val systemTitle = title?.takeUnless { item is GameResume && item.resume }
    // A loaded result counts only while its systemId matches the requested title, so before
    // loading ends a JarnSystemNow built from the title alone is used.
    val systemNow = systemTitle?.let { currentSystem ->
        val artCanLoad = CommonUtils.rememberJarnArtCanLoad()
        val loader = SystemNowProvider.current()
        produceState<JarnSystemNow?>(null, loader, currentSystem, artCanLoad) {
            value = loader.load(currentSystem, artCanLoad)
        }.value?.takeIf { it.systemId == currentSystem } ?: JarnSystemNow(currentSystem)
    }
    val revealSpec = remember { ::nowRevealSpec }
    val selectedKey = remember { { state: Marker4 -> nowKeyFor(state) } }
    // Created once, so the shown item and alpha outlive each recomposition.
    val reveal = remember {
        NowReveal(mutableStateOf(item), Animatable(1f), FrameDelayAnimator().apply { stateMap = mutableStateMapOf() })
    }
    val motion = JarnTheme.motion
    // Read after the fade-out, so the item swapped in is the latest one, not the one that started
    // the effect.
    val animatedItemUpdated = rememberUpdatedState(item)
    val key = selectedKey(item)
    val keyUnchanged = key == selectedKey(reveal.item.value)
    if (keyUnchanged) {
        SideEffect { reveal.item.value = item }
    }
    // Fades the shown item out and the newly selected one in when the key changes.
    LaunchedEffect(key) {
        // The key is checked again because the shown item may already carry it, and then no fade
        // runs but a fade-in, which brings back art that a fade-out cut short by the return left faded.
        if (key != selectedKey(reveal.item.value)) {
            reveal.art.animateTo(0f, revealSpec(motion, false))
            reveal.item.value = animatedItemUpdated.value
            reveal.art.animateTo(1f, revealSpec(motion, true))
        } else reveal.art.animateTo(1f, revealSpec(motion, true))
    }
    // During a key change the old item stays on screen until the effect swaps it after the
    // fade-out.
    val newItem = if (keyUnchanged) item else reveal.item.value
    val art = reveal.art
    // The alpha is read inside graphicsLayer, so the frame follows the animated value.
    val frame = ComposeSlot().apply { listener = newItem; scope = art; modifier = Modifier.fillMaxSize().graphicsLayer { alpha = art.value } }
    val shownTitle = titleFor(newItem)
    // Keeps the last system data that matched the shown item while newer data loads.
    val lastShownSystemNow = remember { mutableStateOf<JarnSystemNow?>(null) }
    val currentShownSystemNow = systemNow?.takeIf { it.systemId == shownTitle }
    SideEffect {
        if (currentShownSystemNow != null) lastShownSystemNow.value = currentShownSystemNow
    }
    // Moving from system A to B, systemNow is for B while A is still shown, so the current match
    // is null and A's last data stays until the swap.
    val shownSystemNow = currentShownSystemNow ?: lastShownSystemNow.value?.takeIf { it.systemId == shownTitle }
    CompositionLocalProvider(LocalRevealState provides reveal.pending) {
        LibraryNowContent(item, systemNow, settings, newItem, frame, shownSystemNow)
    }
    LibraryNowOverlay()
}

@Composable
internal fun NowFocusKeeper(item: Marker4, content: @Composable () -> Unit) {
    val focusRequester = remember { FocusRequester() }
    // A plain array holds the focus flag, so focus changes do not cause recomposition.
    val hasFocus = remember { BooleanArray(1) }
    val key = nowKeyFor(item)
    // Read once per key, this is whether the box had focus when the new key arrived.
    val hadFocus = remember(key) { hasFocus[0] }
    val reducedMotion = JarnTheme.motion.reduceMotion
    LaunchedEffect(key) {
        if (hadFocus) {
            if (reducedMotion) hasFocus[0] = false
            focusRequester.requestFocus()
        }
    }
    Box(Modifier.fillMaxSize().onFocusChanged { hasFocus[0] = it.isFocused }.focusRequester(focusRequester).focusable(), contentAlignment = Alignment.Center) { content() }
}

/**
 * The kind prefix keeps equal ids of different kinds apart, and "resume:7" versus "game:7" makes
 * toggling resume trigger a fade; null keys compare equal, so no fade runs between them.
 */
fun nowKeyFor(item: Marker4): String? = when (item) {
    NoNowState -> null
    is SystemItem -> "system:${item.system.id}"
    is CollectionItem2 -> "collection:${item.collection.id}"
    is AppWrapper -> "app:${item.app.packageName}"
    is GameResume -> "${if (item.resume) "resume" else "game"}:${item.game.id}"
    else -> null
}

@Composable fun formatDate(timestamp: Long): String = remember(timestamp) {
    DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(timestamp))
}

/**
 * Play time is left out when missing or zero, and the last-played date is left out when missing.
 */
@Composable fun tallaRa(metadata: GameMetadata): List<String> = listOfNotNull<String>(
    metadata.playtimeMinutes?.takeIf { it > 0 }?.let { playtimeText(it) },
    metadata.lastPlayedAtMs?.let { stringResource(R.string.calvivio_library_last_played, formatDate(it)) },
)

/**
 * Gives null when both parts are absent; otherwise the parts are joined with ". ".
 */
@Composable fun playSummary(metadata: GameMetadata): String? = tallaRa(metadata).joinToString(". ").takeIf { it.isNotEmpty() }

/**
 * Whole hours by integer division: 125 minutes uses the hours text with 2, while 59 uses the
 * minutes text.
 */
@Composable fun playtimeText(minutes: Long): String = if (minutes >= 60) stringResource(R.string.calvivio_library_playtime_hours, minutes / 60) else stringResource(R.string.calvivio_library_playtime_minutes, minutes)
