/*
 * Builds the button hints for the current stage into a KeyBindingTable. Kind 0 reads the shared
 * navigator, the library defaults and the stage state. It picks a confirm hint from the screen,
 * section and focused entry, then adds back, hold, context and settings-menu hints. Any other kind
 * adds only a back hint, a spotlight or hold hint, and a settings confirm hint. The state property
 * must be assigned before invoke is called.
 */
package app.route

import app.talvivo.settings.ActionLambda
import app.game.flow.LaunchState
import app.input.ActionType
import app.input.KeyBindingTable
import app.launcher.FrontendUtils
import app.library5.AppListItem
import app.library5.AppWrapper
import app.library.CollectionItem
import app.library5.GameResume
import app.library.IdleFeedState
import app.library.LaunchAction
import app.library5.LibraryThemeListDefaults
import app.library.ManageCollectionAction
import app.library5.NoNowState
import app.library5.ShelfViewState
import app.library5.SystemItem
import app.library.showHoldHint
import app.navigation.StageAction
import app.session.FeatureFlags
import app.session.LibrarySection
import app.navigation.Screen
import app.session.SearchStageState
import app.settings.SettingsAction
import app.spotlight.SpotlightState
import app.spotlight.showSpotlightHint
import app.systems2.PickerState
import app.ui2.DefaultCallback
import brian.home.R

/** Fills the button hints for the current stage; [kind] selects the variant. */
class RouteMenuBuilder(private val kind: Int) : (KeyBindingTable) -> Unit {
    /**
     * This is lateinit, so invoking before it is assigned throws
     * UninitializedPropertyAccessException; both branches read it for the screen and for back
     * navigation.
     */
    lateinit var state: SearchStageState

    override fun invoke(hints: KeyBindingTable) {
        when (kind) {
            0 -> {
                val navigator = FeatureFlags.navigator
                val library = LibraryThemeListDefaults.defaults
                val manageLabel = R.string.calvivio_collection_manage
                val contextLabel = R.string.calvivio_hint_context
                val section = state.section
                val activeLib = library.activeTabInfo
                val libraryMode = library.libraryModeActive
                // On a settings screen that can go back, Confirm edits, and the launch-action
                // logic below is skipped entirely.
                if (state.currentScreen() == Screen.Settings && state.canNavigateBack()) {
                    val editAction = SettingsAction(4)
                    editAction.navigator = navigator
                    hints.bind(ActionType.Confirm, R.string.calvivio_settings_hint_edit, onPress = editAction)
                } else if (!libraryMode.value || activeLib.value == null || state.currentScreen() != Screen.Library) {
                    // The default action is Play when a tab is active and no action is pending,
                    // otherwise None; the screen branches below may override it.
                    val canPlay = activeLib.value != null && library.pendingAction == null
                    val shelfViewState = library.getShelf()
                    val screen = state.currentScreen()
                    val laneRow = shelfViewState.laneRow
                    var action = if (canPlay) LaunchAction.Play else LaunchAction.None
                    // Work out which primary action the focused entry offers.
                    when (screen.ordinal) {
                        0 -> {
                            action = when (section.ordinal) {
                                0 -> {
                                    // In section 0, a focused lane game passes the default action
                                    // to actionFor, a focused collection yields Open directly, and
                                    // anything else passes Open to actionFor.
                                    if (shelfViewState.focusedLaneGame != null) {
                                        ShelfViewState.actionFor(laneRow, action)
                                    } else if (shelfViewState.findCollectionInFocus() != null) {
                                        LaunchAction.Open
                                    } else {
                                        ShelfViewState.actionFor(laneRow, LaunchAction.Open)
                                    }
                                }
                                1 -> ShelfViewState.actionFor(shelfViewState.gamesRow, action)
                                2 -> ShelfViewState.actionFor(shelfViewState.systemsRow, action)
                                3 -> ShelfViewState.actionFor(shelfViewState.collectionsRow, action)
                                // The apps row passes Open instead of the default, so canPlay is
                                // not consulted in section 4.
                                4 -> ShelfViewState.actionFor(shelfViewState.appsRow, LaunchAction.Open)
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                        1 -> {
                            val games = shelfViewState.gamesOfOpenSystem()
                            // An empty game list gets Generic only while its status is
                            // IdleFeedState, otherwise None. With games present, the default (Play
                            // or None) stays.
                            if (games.items.isEmpty()) {
                                action = if (games.status == IdleFeedState) LaunchAction.Generic else LaunchAction.None
                            }
                        }
                        2 -> action = LaunchAction.Generic
                        3 -> {
                            val searchSelection = shelfViewState.searchSelection
                            // For search results, no selection gives None, systems, collections
                            // and apps give Open, and a game keeps the default.
                            action = when (searchSelection) {
                                NoNowState -> LaunchAction.None
                                is SystemItem, is CollectionItem, is AppWrapper -> LaunchAction.Open
                                is GameResume -> action
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                        4, 6 -> action = LaunchAction.None
                        5 -> {
                            val items = shelfViewState.itemsOfOpenCollection()
                            // The empty-list check runs second, so in an empty collection it
                            // overrides the Open set for a focused app.
                            if (shelfViewState.findFocusedItem() is AppListItem) {
                                action = LaunchAction.Open
                            }
                            if (items.items.isEmpty()) {
                                action = if (items.status == IdleFeedState) LaunchAction.Generic else LaunchAction.None
                            }
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }

                    // Maps the action's ordinal to a confirm hint; ordinal 3 binds nothing, which
                    // leaves Confirm without a hint.
                    when (action.ordinal) {
                        0 -> hints.bindDefault(ActionType.Confirm, R.string.calvivio_hint_open)
                        1 -> hints.bindDefault(ActionType.Confirm, R.string.calvivio_hint_play)
                        2 -> hints.bindDefault(ActionType.Confirm, R.string.calvivio_hint_confirm)
                        3 -> { /* no confirm hint */ }
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    hints.bindDefault(ActionType.Confirm, R.string.calvivio_hint_resume)
                }

                // The back hint is added on every stage in kind 0, after the confirm hint.
                FrontendUtils.addBackHint(hints, state, navigator)
                val shelfItem = library.resolveItem(state.currentScreen(), section)
                // The hold hint for a resumable game is shown only when LaunchState reports a
                // controller.
                val hasController = LaunchState.getController() != null
                val holdAction = StageAction(1)
                holdAction.target = state
                holdAction.argument = navigator
                if (shelfItem is GameResume && hasController) {
                    showHoldHint(hints, contextLabel, holdAction)
                }

                if (!libraryMode.value || activeLib.value == null || state.currentScreen() != Screen.Library) {
                    val selection = library.getShelf().resolveSelection(state.currentScreen(), section)
                    // The context hint for managing a single system appears only while PickerState
                    // has a pending value.
                    if (selection is SystemItem && PickerState.pendingState.value != null) {
                        val manageAction = StageAction(2)
                        manageAction.target = selection
                        manageAction.argument = navigator
                        hints.bind(ActionType.Context, R.string.calvivio_systems_manage_one, onPress = manageAction)
                    }
                }

                // The Collections section on Library binds ManageCollectionAction(0); the Systems
                // section outside library mode binds ManageCollectionAction(1). Both use Context
                // with the same label.
                if (state.currentScreen() == Screen.Library && section == LibrarySection.Collections) {
                    val selection = library.getShelf().resolveSelection(state.currentScreen(), section)
                    if (selection is CollectionItem) {
                        val manageAction = ManageCollectionAction(0)
                        manageAction.library = library
                        manageAction.item = selection
                        hints.bind(ActionType.Context, manageLabel, onPress = manageAction)
                    }
                }

                if (state.currentScreen() == Screen.Library && section == LibrarySection.Systems && !libraryMode.value) {
                    val selection = library.getShelf().resolveSelection(state.currentScreen(), section)
                    if (selection is CollectionItem) {
                        val manageAction = ManageCollectionAction(1)
                        manageAction.library = library
                        manageAction.item = selection
                        hints.bind(ActionType.Context, manageLabel, onPress = manageAction)
                    }
                }

                // The app hold hint appears only in a collection with no active filter; as? yields
                // null for any other selection, so nothing is added.
                if (state.currentScreen() == Screen.Collection && library.filterState.value == null) {
                    val selection = library.getShelf().resolveSelection(state.currentScreen(), section)
                    val app = selection as? AppWrapper
                    if (app != null) {
                        val appAction = ActionLambda(5)
                        appAction.target = library
                        appAction.argument = app
                        showHoldHint(hints, contextLabel, appAction)
                    }
                }

                // Menu opens settings from every screen except Settings itself.
                if (state.currentScreen() != Screen.Settings) {
                    val settingsAction = SettingsAction(5)
                    settingsAction.navigator = navigator
                    hints.bind(ActionType.Menu, R.string.calvivio_route_settings, onPress = settingsAction)
                }
            }
            else -> {
                // For non-zero kinds, the back hint comes first, then either the spotlight hint or
                // the hold hint, both with DefaultCallback(8).
                val navigator = FeatureFlags.navigator
                FrontendUtils.addBackHint(hints, state, navigator)
                if (SpotlightState.isVisible()) {
                    showSpotlightHint(hints, null, DefaultCallback(8))
                } else {
                    showHoldHint(hints, null, DefaultCallback(8))
                }
                // A settings confirm hint with no action, added only when the settings screen can
                // navigate back.
                if (state.currentScreen() == Screen.Settings && state.canNavigateBack()) {
                    hints.bindDefault(ActionType.Confirm, R.string.calvivio_hint_confirm)
                }
            }
        }
    }
}
