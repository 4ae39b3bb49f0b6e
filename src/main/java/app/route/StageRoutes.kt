package app.route

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.editor.JarnText
import app.ixtelor.theme.JarnTheme
import app.library5.CollectionItem
import app.library5.LibraryEntry
import app.library5.LibraryThemeListDefaults
import app.library5.SystemListItem
import app.navigation.Screen
import app.session.LibrarySection
import app.shell.ToastState
import deck.DeckTabsContent
import brian.home.R
import flags.FeatureFlags
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.delay
import state.SearchStageState

/** The stage's moves between its routes, as its links and buttons ask for them, on the shared stage state. */
object StageActions {
    fun openSettings() = FeatureFlags.editor.update { it.withScreen(Screen.Settings) }

    /**
     * Opens the deck: with a second display, on it, as the stage's display check does when its state lets the stage
     * open the deck ([ToastState.pending]'s refresh); on one screen, its panel over the stage (`SingleScreenDeckPanel`).
     */
    fun openDeck() {
        if (FeatureFlags.editor.current().secondaryDisplay) {
            FeatureFlags.editor.update { it.copy(autoLaunch = true) }
            ToastState.pending?.refresh()
        } else {
            FeatureFlags.editor.update { it.copy(isDeckOpen = true) }
        }
    }

    fun openSystems() = FeatureFlags.editor.update { it.withScreen(Screen.Systems) }

    fun openLibrary() = FeatureFlags.editor.update { it.withScreen(Screen.Library) }

    fun backToLibrary() = openLibrary()
}

/** Shows the Library route's [section]. */
fun selectLibrarySection(section: LibrarySection) =
    FeatureFlags.editor.update { it.copy(librarySection = section).withScreen(Screen.Library) }

/**
 * A picked library entry: a system or a collection opens its games (the model has selected it), and is the open one of
 * the library's shelf, whose loaders read its games for the deck's Now tab.
 */
fun openLibraryEntry(entry: LibraryEntry) {
    val route = when (entry) {
        is SystemListItem -> Screen.GameList.also { LibraryThemeListDefaults.defaults.updateShelf { withOpenSystem(entry.system.id) } }
        is CollectionItem -> Screen.Collection.also { LibraryThemeListDefaults.defaults.updateShelf { withOpenCollection(entry.collection.id) } }
        else -> return
    }
    FeatureFlags.editor.update { it.withScreen(route) }
}

/** A route's depth: 0 the Library, 1 a list opened from it, null the others ([StageRouteLevelFunction]). */
fun stageRouteDepth(screen: Screen): Int? = StageRouteLevelFunction(screen)

/** Whether the stage's route changes move or jump, as the look's reduced motion says. */
private var reducedRouteMotion by mutableStateOf(false)

fun applyReducedMotion(reduced: Boolean) {
    reducedRouteMotion = reduced
}

/** A route change: deeper routes come in from the end, shallower from the start; a jump while motion is reduced. */
private fun <T> routeTransform(from: T, to: T, depth: (T) -> Int?): ContentTransform {
    if (reducedRouteMotion) return fadeIn(snap()) togetherWith fadeOut(snap())
    val forward = (depth(to) ?: 2) >= (depth(from) ?: 2)
    val sign = if (forward) 1 else -1
    return (slideInHorizontally(tween(220)) { sign * it / 4 } + fadeIn(tween(220))) togetherWith
        (slideOutHorizontally(tween(150)) { -sign * it / 4 } + fadeOut(tween(150)))
}

/** The header over the routes: [content] for [target], swapped as the route changes. */
@Composable
fun <T> HeaderSwap(target: T, depth: (T) -> Int?, modifier: Modifier?, content: @Composable (T) -> Unit) {
    AnimatedContent(target, modifier ?: Modifier, { routeTransform(initialState, targetState, depth) }, label = "header") {
        content(it)
    }
}

/** The routes: [content] for [current]; back steps out of any route but the top one ([onBack]). */
@Composable
fun <T> DepthStack(
    current: T,
    depth: (T) -> Int?,
    onBack: () -> Unit,
    modifier: Modifier,
    transform: ContentTransform?,
    content: @Composable (T) -> Unit,
) {
    BackHandler(depth(current) != 0) { onBack() }
    AnimatedContent(current, modifier, { transform ?: routeTransform(initialState, targetState, depth) }, label = "routes") {
        content(it)
    }
}

/** The stage's mark in its header: the program's name. */
@Composable
fun StageLogo() {
    JarnText(stringResource(R.string.app_name), JarnTheme.type.title, JarnTheme.colors.accent, maxLines = 1)
}

/** The header's clock: the time, renewed each minute. */
@Composable
fun StageClock() {
    var now by remember { mutableStateOf(Date()) }
    LaunchedEffect(Unit) {
        while (true) {
            delay(60_000 - now.time % 60_000)
            now = Date()
        }
    }
    JarnText(DateFormat.getTimeInstance(DateFormat.SHORT).format(now), JarnTheme.type.title, JarnTheme.colors.textHigh, maxLines = 1)
}

/**
 * The deck's panel over the stage on one screen, while it is open: the deck's tabs over a scrim that
 * back closes (deck/DeckScreenKt's DeckContent, as deck.DeckTabsContent composes it; that file is not yet compiled).
 */
@Composable
fun DeckPanelContent(stage: SearchStageState) {
    if (!stage.isDeckOpen) return
    BackHandler { stage.navigateBack() }
    Box(Modifier.fillMaxSize().background(JarnTheme.colors.scrim)) { DeckTabsContent(stage, Modifier.fillMaxSize()) }
}
