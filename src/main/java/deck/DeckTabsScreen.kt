package deck

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.editor.JarnTabs
import app.esde2.AppUtils
import app.input.CompanionMode
import app.ixtelor.theme.JarnTheme
import app.launcher.JarnHelpers
import app.library5.LibraryThemeListDefaults
import app.library5.NowShortcutControls
import app.library5.VideoPreviewSettings
import app.library5.nowHideableUi
import app.settings3.DeckTab
import brian.home.R
import flags.FeatureFlags
import nowplaying.NowPlayingHeaderPill
import session.DeckTabs
import session.TabOrders
import state.SearchStageState
import wallpaper.WallpaperLayer

/**
 * The deck's screen on the second display as deck/DeckScreenKt.java composes it (its DeckHeader's tab strip over its
 * DeckBody's tab content), from the parts of it that the build holds; that file is not yet compiled (its restart
 * classes and most of its callees are not either).
 */
@Composable
fun DeckTabsScreen(stage: SearchStageState) {
    // While the stage shows its Search route, the deck is the search's keyboard (DeckScreenKt's isSearchHidden).
    if (stage.currentScreen() == app.navigation.Screen.Search) return search.searchDeck(null, null)
    Box(Modifier.fillMaxSize()) {
        // The deck's wallpaper under its page (its own backdrop, JarnWallpaperBackdrop, is not yet compiled).
        WallpaperLayer()
        Column(Modifier.fillMaxSize()) {
            DeckStrip(stage.tab, Modifier.nowHideableUi())
            Box(Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) {
                DeckTabBody(stage)
            }
            // DeckBody's dock row under the tab's content.
            dock.JarnDockRow(Modifier.nowHideableUi())
        }
    }
}

/** DeckContent: the tab strip over the picked tab's content, in [modifier] (the deck's panel over the stage on one screen). */
@Composable
fun DeckTabsContent(stage: SearchStageState, modifier: Modifier) {
    Column(modifier) {
        DeckStrip(stage.tab, Modifier)
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            DeckTabBody(stage)
        }
    }
}

/**
 * DeckTabStrip: the deck's tabs in their saved order, movable (the order kept in the settings), the picked one shown
 * through the stage's state; the game now playing, and the Now tab's shortcuts.
 */
@Composable
fun DeckStrip(tab: DeckTab, modifier: Modifier) {
    val tabs = DeckTabs.allTabs()
    val save = TabOrders.rememberTabOrder(currentComposer) { settings, order -> settings.copy(deckTabOrder = order) }
    @Suppress("UNCHECKED_CAST")
    val reorder = JarnHelpers.rememberStripReorder(tabs) { save(it as List<DeckTab>) }
    JarnHelpers.JarnTabReorderInput(reorder)
    Row(
        modifier.fillMaxWidth().padding(horizontal = JarnTheme.space.contentPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val labels = tabs.map {
            stringResource(
                when (it) {
                    DeckTab.Now -> R.string.calvivio_tab_now
                    DeckTab.Apps -> R.string.calvivio_tab_apps
                    DeckTab.Canvas -> R.string.calvivio_tab_canvas
                },
            )
        }
        JarnTabs(
            labels,
            tabs.indexOf(tab),
            { index -> FeatureFlags.editor.update { it.copy(tab = tabs[index]) } },
            Modifier.weight(1f),
            useSwitches = true,
            selection = reorder,
        )
        NowPlayingHeaderPill(CompanionMode.Deck, Modifier.padding(start = JarnTheme.space.small))
        if (tab == DeckTab.Now) {
            NowShortcutControls(Modifier.padding(start = JarnTheme.space.small))
        }
    }
}

/** DeckTabContent: the Now tab shows what the stage has selected; the Apps and Canvas routes are not yet compiled (see the README). */
@Composable
fun DeckTabBody(stage: SearchStageState) {
    if (stage.tab == DeckTab.Now) {
        AppUtils.NowTabContent(
            LibraryThemeListDefaults.defaults.resolveItem(stage.currentScreen(), stage.librarySection),
            VideoPreviewSettings.DEFAULT,
        )
    }
}
