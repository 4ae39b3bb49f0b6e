/*
 * Packs three unrelated suspend blocks into one SuspendLambda, and kind picks the body. Kind 0
 * installs the activity's input callbacks, kind 1 rewrites one stored entry inside a
 * MutablePreferences object, and kind 2 finishes a navigation transition once it has settled. Each
 * constructor stores its arguments in the six captured slots, and create builds a new instance
 * with the same captures for every run. invokeSuspend then casts the slots back by kind, so a
 * slot's position must agree across its constructor, create and invokeSuspend. The companion
 * helper, apart from these, sends a configured launch trigger to launchApp.
 */
package app.core

import androidx.collection.MutableObjectFloatMap
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.State
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import app.core2.SettingsStore
import app.launch.launchApp
import app.prefs.LaunchTrigger
import app.launcher.ActionEvent
import app.services.EntryStore
import app.services.StoredEntry
import app.system.AppSelectionState
import app.viewmodel.ContentState
import jr.brian.home.MainActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.serialization.builtins.ListSerializer

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
class ActionCoroutine : SuspendLambda, Function2<Any?, Continuation<Unit>, Any?> {
    /**
     * Selects the body in both create and invokeSuspend; any value other than 0 or 1 is handled as
     * kind 2 in both places.
     */
    val kind: Int
    /**
     * The meaning of each slot depends on kind. captured1 alone is a var because kind 1 fills it
     * in create from the invocation argument, after construction.
     */
    val captured2: Any?
    val captured3: Any?
    val captured4: Any?
    val captured5: Any?
    val captured6: Any?
    var captured1: Any?

    constructor(
        activity: MainActivity,
        contentState: ContentState,
        isNavVisible: Function1<Boolean, Unit>,
        settingsStore: SettingsStore,
        appSelectionState: AppSelectionState,
        onDismiss: Function1<Boolean, Unit>,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        // The slots are not in parameter order: onDismiss goes to captured4 and settingsStore to
        // captured5. create passes them back in the same crossed order, so both places must change
        // together.
        kind = 0
        captured1 = activity
        captured2 = contentState
        captured3 = isNavVisible
        captured5 = settingsStore
        captured6 = appSelectionState
        captured4 = onDismiss
    }

    /**
     * Kind 1 edits one entry: key names the preference that holds the JSON list, and imagePath and
     * color are the new values for every entry whose id is entryId. A null in either one is
     * written as null.
     */
    constructor(
        key: Preferences.Key<String>,
        store: EntryStore,
        entryId: String,
        imagePath: String?,
        color: Int?,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        kind = 1
        // Filled later by create with the invocation argument, which invokeSuspend reads as the
        // MutablePreferences being edited.
        captured1 = null
        captured2 = key
        captured3 = store
        captured4 = entryId
        captured5 = imagePath
        captured6 = color
    }

    /**
     * Kind 2 captures what is needed to finish a transition. zIndices is keyed by back-stack entry
     * id, because the cleanup compares its keys with the target entry's id.
     */
    constructor(
        transition: Transition<NavBackStackEntry>,
        navController: NavHostController,
        backStackEntry: NavBackStackEntry,
        zIndices: MutableObjectFloatMap<String>,
        visibleEntries: State<List<NavBackStackEntry>>,
        composeNavigator: ComposeNavigator,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        kind = 2
        captured1 = transition
        captured2 = navController
        captured3 = backStackEntry
        captured4 = zIndices
        captured5 = visibleEntries
        captured6 = composeNavigator
    }

    companion object {
        /**
         * Launches the app linked to systemShortName only when its configured trigger equals
         * triggerType. A system with no configured trigger counts as NoAction. Example: with no
         * launchTriggers entry and triggerType NoAction, the check passes and a launch follows if
         * linkedApps has an entry; with any other triggerType it returns at once.
         */
        @JvmStatic
        fun dispatchDisplayAction(settings: SettingsStore, activity: MainActivity, systemShortName: String, triggerType: LaunchTrigger) {
            val config = settings.state

            val configuredTrigger = config.value.launchTriggers[systemShortName] ?: LaunchTrigger.NoAction
            if (configuredTrigger != triggerType) return
            // Without a linked app id the trigger is dropped and nothing is launched.
            val builtInActionId = config.value.linkedApps[systemShortName] ?: return

            // Systems listed in primaryDisplayApps get PRIMARY_DISPLAY; every other system gets
            // CURRENT_DISPLAY.
            val actionEvent = if (config.value.primaryDisplayApps.contains(systemShortName)) {
                ActionEvent.PRIMARY_DISPLAY
            } else {
                ActionEvent.CURRENT_DISPLAY
            }

            launchApp(activity, builtInActionId, actionEvent, null)
        }
    }

    /**
     * Returns a new instance holding the same captured objects for each invocation. Only kind 1
     * keeps value, placing it in captured1; kinds 0 and 2 ignore it.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val typedCompletion = completion as Continuation<Any?>
        when (kind) {
            0 -> return ActionCoroutine(
                captured1 as MainActivity,
                captured2 as ContentState,
                captured3 as Function1<Boolean, Unit>,
                captured5 as SettingsStore,
                captured6 as AppSelectionState,
                captured4 as Function1<Boolean, Unit>,
                typedCompletion
            ) as Continuation<Unit>
            1 -> {
                val coroutine = ActionCoroutine(
                    captured2 as Preferences.Key<String>,
                    captured3 as EntryStore,
                    captured4 as String,
                    captured5 as String?,
                    captured6 as Int?,
                    typedCompletion
                )
                coroutine.captured1 = value
                return coroutine as Continuation<Unit>
            }
            else -> return ActionCoroutine(
                captured1 as Transition<NavBackStackEntry>,
                captured2 as NavHostController,
                captured3 as NavBackStackEntry,
                captured4 as MutableObjectFloatMap<String>,
                captured5 as State<List<NavBackStackEntry>>,
                captured6 as ComposeNavigator,
                typedCompletion
            ) as Continuation<Unit>
        }
    }

    /**
     * Runs the body of the new copy at once and returns Unit. Every branch of invokeSuspend
     * returns Unit without suspending.
     */
    override fun invoke(p1: Any?, p2: Continuation<Unit>): Any? {
        (create(p1, p2) as ActionCoroutine).invokeSuspend(Result.success(Unit))
        return Unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            // Installs seven handlers on the activity's callbacks object, and each one overwrites
            // what that property held, so running this again replaces all seven. The slot layout
            // differs per handler class: PanelLambda and MenuCallback take isNavVisible in
            // captured1, while PrimaryCallback takes it in captured3.
            0 -> {
                val activity = captured1 as MainActivity
                val viewModel = captured2 as ContentState
                val isNavVisible = captured3 as Function1<Boolean, Unit>
                val settingsStore = captured5 as SettingsStore

                var callbacks = activity.callbacks()
                val primary = PrimaryCallback(0)
                primary.captured1 = activity
                primary.captured2 = viewModel
                primary.captured3 = isNavVisible
                primary.captured4 = settingsStore
                callbacks.onPrimary = primary

                callbacks = activity.callbacks()
                val panel = PanelLambda(0)
                panel.captured2 = activity
                panel.captured3 = viewModel
                panel.captured1 = isNavVisible
                panel.captured4 = settingsStore
                callbacks.onPanel = panel

                callbacks = activity.callbacks()
                val appSelectionState = captured6 as AppSelectionState
                // The open and close handlers are the same class with identical captures, so only
                // the ids 0 and 1 tell them apart.
                val displayOpen = DisplayCallback(0)
                displayOpen.captured1 = activity
                displayOpen.captured2 = viewModel
                displayOpen.captured3 = settingsStore
                displayOpen.captured4 = appSelectionState
                callbacks.onDisplayOpen = displayOpen

                callbacks = activity.callbacks()
                val displayClose = DisplayCallback(1)
                displayClose.captured1 = activity
                displayClose.captured2 = viewModel
                displayClose.captured3 = settingsStore
                displayClose.captured4 = appSelectionState
                callbacks.onDisplayClose = displayClose

                callbacks = activity.callbacks()
                val onDismiss = captured4 as Function1<Boolean, Unit>
                val trigger = TriggerCallback(0)
                trigger.captured1 = settingsStore
                trigger.captured2 = activity
                trigger.captured3 = onDismiss
                trigger.captured5 = viewModel
                trigger.captured4 = isNavVisible
                trigger.captured6 = appSelectionState
                callbacks.onTrigger = trigger

                callbacks = activity.callbacks()
                // The launch handler is ComposeLambda id 0. Its invoke reads activity, onDismiss,
                // isNavVisible, contentState, settingsStore and appSelectionState from slots 1 to
                // 6, matching these assignments.
                val launch = ComposeLambda(0)
                launch.captured1 = activity
                launch.captured2 = onDismiss
                launch.captured4 = viewModel
                launch.captured3 = isNavVisible
                launch.captured5 = settingsStore
                launch.captured6 = appSelectionState
                callbacks.onLaunch = launch

                callbacks = activity.callbacks()
                val menu = MenuCallback(0)
                menu.captured2 = activity
                menu.captured3 = viewModel
                menu.captured1 = isNavVisible
                callbacks.onMenu = menu
                return Unit
            }
            // The list under key is written back even when no entry has entryId, in which case it
            // is unchanged. A missing key therefore ends up stored as an empty JSON list.
            1 -> {
                val entryId = captured4 as String
                val store = captured3 as EntryStore
                val preferences = captured1 as MutablePreferences
                val key = captured2 as Preferences.Key<String>
                val stored = preferences[key]
                // A missing key reads as an empty list. JSON that fails to parse leaves the stored
                // value as it was, and nothing is written.
                val raw = stored ?: "[]"
                val entries: List<StoredEntry> = try {
                    store.json.decodeFromString(ListSerializer(StoredEntry.serializer()), raw)
                } catch (e: Exception) {
                    return Unit
                }
                // Only the first entry with entryId is checked for an image to remove, while the
                // map below updates every entry with that id.
                val existing = entries.firstOrNull { it.id == entryId }
                if (existing != null) {
                    // Example: an old path a.png and a new path b.png remove a.png. A new path of
                    // a.png keeps it. A new null also removes a.png, since null differs from it.
                    val oldPath = existing.imagePath
                    // The previous image is removed only when the entry gets a different one.
                    if (oldPath != null && oldPath != captured5 as String?) {
                        store.removeImage(oldPath)
                    }
                }
                val color = captured6 as Int?
                val imagePath = captured5 as String?
                val updated = entries.map {
                    // copy keeps every other field of the entry, but color and imagePath are both
                    // replaced, so a null argument clears that field.
                    if (it.id == entryId) it.copy(color = color, imagePath = imagePath) else it
                }
                preferences[key] = store.json.encodeToString(ListSerializer(StoredEntry.serializer()), updated)
                return Unit
            }
            else -> {
                // Settled means the current and target states are equal, and either the controller
                // has no current back-stack entry or the target is this block's own entry;
                // otherwise this run does nothing.
                val transition = captured1 as Transition<NavBackStackEntry>
                // Once the transition has settled, completes the visible entries and drops stale z-indices.
                if (transition.currentState == transition.targetState &&
                    ((captured2 as NavHostController).currentBackStackEntry == null ||
                        transition.targetState == captured3 as NavBackStackEntry)
                ) {
                    // Every entry in visibleEntries is passed to onTransitionComplete, not only
                    // the target.
                    val visibleEntries = (captured5 as State<List<NavBackStackEntry>>).value
                    val composeNavigator = captured6 as ComposeNavigator
                    for (entry in visibleEntries) {
                        composeNavigator.onTransitionComplete(entry)
                    }
                    val zIndices = captured4 as MutableObjectFloatMap<String>
                    // Example: keys a and b with target id b leave only b. The removal changes the
                    // captured map itself.
                    zIndices.removeIf { key, _ -> key != transition.targetState.id }
                }
                return Unit
            }
        }
    }
}
