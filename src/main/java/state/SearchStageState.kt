package state

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import app.input.CompanionMode
import app.navigation.Screen
import app.session.LibrarySection
import app.sections.SettingsTab
import app.settings3.DeckTab
import flags.FeatureFlags

/**
 * The stage's state as the stage and the deck read it through [SettingsEditor]: whether the deck
 * may be opened by the stage on its own ([autoLaunch]), a deck launch in progress, the second
 * display (kept while [displayPinned]), and whether the deck is up ([enabled]). [active] and
 * [finished] tell a search stage in use, which the deck's close classification reads.
 */
data class SearchStageState(
    @JvmField val active: Boolean = false,
    @JvmField val finished: Boolean = false,
    @JvmField val autoLaunch: Boolean = true,
    @JvmField val deckLaunching: Boolean = false,
    @JvmField val displayPinned: Boolean = false,
    @JvmField val secondaryDisplay: Boolean = false,
    @JvmField val enabled: Boolean = false,
    /** The stage's routes, the one shown last (app.route.StageScreenKt); back leaves the last. */
    @JvmField val routes: List<Screen> = listOf(Screen.Library),
    /** The Library route's tab. */
    @JvmField val librarySection: LibrarySection = LibrarySection.Systems,
    /** The Settings route's open page; null shows the settings' root. */
    @JvmField val settingsPage: SettingsTab? = null,
    /** The deck's panel over the stage, opened by the Library route's "Open deck" link. */
    @JvmField val isDeckOpen: Boolean = false,
    /** The deck's shown tab. */
    @JvmField val tab: DeckTab = DeckTab.Now,
) {
    fun currentScreen(): Screen = routes.last()

    /** Opens [screen]: the Library clears the routes, a route already open is taken back to. */
    fun withScreen(screen: Screen): SearchStageState = when {
        screen == Screen.Library -> copy(routes = listOf(Screen.Library), settingsPage = null)
        screen in routes -> copy(routes = routes.subList(0, routes.indexOf(screen) + 1))
        else -> copy(routes = routes + screen)
    }

    /** [withScreen] as a game's Now page names it (app.library5.OpenRecentAction). */
    fun forScreen(screen: Screen): SearchStageState = withScreen(screen)

    /** The state shown on [mode]'s screen: on the stage's own, the deck's panel over it closes; on the deck's, it opens. */
    fun withMode(mode: CompanionMode): SearchStageState = copy(isDeckOpen = mode == CompanionMode.Deck)

    fun canNavigateBack(): Boolean = routes.size > 1 || settingsPage != null || isDeckOpen

    fun isSettingsRoot(): Boolean = settingsPage == null

    /** One step back: the deck's panel closes first, then a settings page, then the last route. */
    fun back(): SearchStageState = when {
        isDeckOpen -> copy(isDeckOpen = false)
        currentScreen() == Screen.Settings && settingsPage != null -> copy(settingsPage = null)
        routes.size > 1 -> copy(routes = routes.dropLast(1))
        else -> this
    }

    /** Takes the stage one step back in the state that the stage and deck share. */
    fun navigateBack() = FeatureFlags.editor.update { it.back() }

    /** The stage's keys: back (Escape, a pad's B) steps back while there is a step to take; Y opens the search. */
    fun handleKey(event: KeyEvent): Boolean {
        // A pad's Y opens the search, as the shell binds ActionType.Search (DrawerState.Y) on the stage.
        if (event.type == KeyEventType.KeyUp && event.key == Key.ButtonY) {
            FeatureFlags.editor.update { it.withScreen(Screen.Search) }
            return true
        }
        if (event.type != KeyEventType.KeyUp || !canNavigateBack()) return false
        if (event.key != Key.Back && event.key != Key.Escape && event.key != Key.ButtonB) return false
        navigateBack()
        return true
    }

    fun withSecondaryDisplay(present: Boolean): SearchStageState = copy(secondaryDisplay = present)

    fun withEnabled(up: Boolean): SearchStageState = copy(enabled = up)

    /** [active] as the shell root reads it. */
    fun isActive(): Boolean = active

    fun withActive(inUse: Boolean): SearchStageState = copy(active = inUse)

    /** Ends a deck launch: the launch flag goes, the rest stays. */
    fun cleared(): SearchStageState = copy(deckLaunching = false)

    fun clear(): SearchStageState = cleared()

    /**
     * The deck ended while a search stage was in use (not deliberately): the search stage closes
     * and is cleared ([cleared]), as app.update.UiCallbacks kind 2 collapses an
     * expanded or showing one.
     */
    fun collapsed(): SearchStageState = copy(active = false, finished = false).cleared()
}
