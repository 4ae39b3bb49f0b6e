/*
 * Runs one of thirteen numbered bodies, or a fallback for any other value, picked by caseIndex,
 * all through a single Function3 invoke. Cases 0 and 4 are event handlers that take data in p1 and
 * p3, update stored player or preference state, and then dismiss or launch. Every other case is a
 * composable body that takes the Composer in p2 and the change mask in p3. These bodies emit
 * layout nodes or call child composables, and cache their callback objects in the composer's
 * remembered slots, keyed on the captured values. The three capture fields are the only state the
 * branches share, and each must be filled with the types the chosen branch casts to before invoke
 * runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.core

import app.uwb.endLayoutNodes
import app.nodes.withSuffix
import app.ui.compose.AppIcon
import app.ui.compose.InvokeWithArgAction
import app.ui.compose.RomCardAction
import android.content.Context
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.media3.exoplayer.audio.noWhenBranchMatched
import app.ui.compose2.DropdownMenuItem
import app.ui.compose2.LocalTypography
import androidx.compose.material3.Text
import app.ui.compose2.Typography
import app.launcher.TalviVoLayout
import app.launcher.TalviVoStore
import app.launcher.DockItemHandler
import app.launcher4.DockSize as DockItemStyle
import app.launcher.LaunchConfig
import app.launcher.TransitionSettings
import app.launcher.groupStringResource
import app.launcher.roundedBackground
import app.launcher.roundedBorder
import app.launcher.unexpectedBranch
import app.ui.InvokeWithArgument
import app.ui.RomGridItem
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Arrangement
import app.talvivo.settings.ComposableContent2
import app.talvivo.settings.TalviVoSettings
import app.home.AddJingleViewModel
import androidx.compose.foundation.lazy.LazyList
import app.setup.GameEntry
import app.prefs.LaunchTrigger
import app.setup.PlayerState
import app.prefs.PrefsState
import app.prefs.ScreensaverBehavior
import esde.ui.components.ComposeContentLambda
import esde.ui.components.SettingsSlider
import esde.ui.sections.CallbackAdapter
import jr.brian.home.MainActivity
import jr.brian.home.R
import jr.brian.home.esde.ui.PriteNexResultsActivity
import app.ui.shape.roundedShape
import k6.PlayerSessions
import ui.components.settings.ScreenHeader
import app.common.util.gameKey
import app.viewmodel.PlaybackController
import app.grid.FolderGridItem
import org.json.JSONObject
import app.model2.AppInfo
import app.model2.Folder
import app.jalvotec.PinnedRomInfo
import app.ui.screens.AppsModalPages
import app.ui.screens.TalviVoCallback
import app.ui.screens.LambdaDispatcher
import app.ui.screens.ShortcutAppRow
import app.ui.screens.TransitionListContent
import kotlin.Function0
import kotlin.Function1
import kotlin.Function3
import app.theme.themeBackgroundColor
import app.locals.ThemeShareViewModel
import app.ui.components.KeyboardTextField
import app.display.NavigationHandle
import app.display.floatRange

/**
 * Several composable lambda bodies sharing one class; [caseIndex] selects which body runs.
 */
class ComposeLambda2(@JvmField val caseIndex: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * First captured value. Each branch casts it to its own type, such as MainActivity, Folder or
     * PinnedRomInfo, so a mismatched object throws ClassCastException on the first line of that
     * branch.
     */
    @JvmField
    var firstCapture: Any? = null

    /**
     * Second captured value, cast per branch the same way. Cases 5, 11 and 12 read it as a
     * MutableState, or pass it on as one.
     */
    @JvmField
    var secondCapture: Any? = null

    /**
     * Third captured value, cast per branch. Cases 1, 2 and 5 read it as a callback, and cases 7
     * and the fallback read it as a MutableIntState.
     */
    @JvmField
    var thirdCapture: Any? = null

    /**
     * Builds the case 7 instance directly, storing onOpen and the two index states in the same
     * order that case 7 reads them back. Other cases get their captures assigned field by field by
     * the caller.
     */
    constructor(onOpen: Function0<Unit>, primaryIndex: MutableIntState, secondaryIndex: MutableIntState) : this(7) {
        firstCapture = onOpen
        secondCapture = primaryIndex
        thirdCapture = secondaryIndex
    }

    /**
     * Composable branches read p2 as the Composer and p3 as the Int change mask. Event branches 0
     * and 4 use p1 and p3 as data and never read p2. The result is Unit, except for the
     * unmatched-ordinal path in case 0, which returns null.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (caseIndex) {
            // Handles a track choice: p1 is the track id and p3 the source path. It prepares a
            // session, chooses brightness from the screensaver behavior, stores a new PlayerState,
            // and then calls onDismiss.
            0 -> {
                val activity = firstCapture as MainActivity
                val playbackController = secondCapture as PlaybackController
                val onDismiss = thirdCapture as Function1<Any?, Unit>
                val trackId = p1 as String
                val sourcePath = p3 as String
                // checkNotNull throws IllegalStateException when the activity's media session is
                // null, so nothing below runs without a session.
                checkNotNull(activity.appComponents().media.session)
                PlayerSessions.prepare()
                val settingsStore = playbackController.settingsStore
                val behavior = settingsStore.prefs.source.value.screensaverBehavior
                // For PowerOff the overlay argument below is null; for every other behavior an
                // overlay source is built from the same path and track id.
                val showOverlay = behavior != ScreensaverBehavior.PowerOff
                // Starts from the stored brightness. Ordinal 1 keeps it, ordinals 0 and 2 replace
                // it with 0.7, and ordinal 3 replaces it with 0.0. For example, a stored 0.4 stays
                // 0.4 only under ordinal 1.
                var brightness = settingsStore.prefs.source.value.getBrightness()
                when (behavior.ordinal) {
                    0 -> brightness = 0.7f
                    1 -> {}
                    2 -> brightness = 0.7f
                    3 -> brightness = 0.0f
                    else -> {
                        // An ordinal outside 0..3 reports the mismatch and returns null from
                        // invoke. In that case the player state is not written and onDismiss is
                        // not called.
                        noWhenBranchMatched()
                        return null
                    }
                }
                val playerState = playbackController.playerState
                // Replaces the state value in a single assignment built from the current value.
                // Observers see the primary source, the optional overlay and the chosen brightness
                // arrive together.
                playerState.value = PlayerState.withChanges(
                    playerState.value, playbackController.primarySource(sourcePath, trackId),
                    if (showOverlay) playbackController.overlaySource(sourcePath, trackId) else null, null, false,
                    0, brightness, 0.0f, null, 0, 0.0f, 0L, false, null, 0, 0, true, null, false, 0.0f, null, true,
                    false, false, 116916076
                )
                // Dismissal runs only after the new player state is stored, so whatever reacts to
                // the dismissal already sees the updated player.
                onDismiss.invoke(false)
                Unit
            }

            // Item body for a folder tile. It remembers a click action that carries onItemClick
            // and the folder, then renders FolderGridItem with the captured item list.
            1 -> {
                val folder = firstCapture as Folder
                val items = secondCapture as ArrayList<*>
                val onItemClick = thirdCapture as Function1<Any?, Unit>
                val composer = p2 as Composer
                val changed = p3 as Int
                // The mask tells shouldExecute whether the parent saw a change. If (changed and
                // 0x11) equals 16, nothing changed and nothing forces a run, so the composer may
                // skip. For example, changed = 16 gives 16 and can skip, while changed = 17 gives
                // 17 and runs.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Trace events are emitted only while a trace is being recorded. Each
                    // traceEventStart here is paired with the traceEventEnd at the bottom of the
                    // branch.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1453219817, changed, -1,
                            "jr.brian.home.ui.components.appsandwidgets.renderFolderItems.<anonymous>.<anonymous> (AppsAndWidgetsRenderers.kt:112)"
                        )
                    }
                    // Uses a non-short-circuit or so both comparisons always run. Each changed
                    // call reads and writes its own slot, and skipping one would misalign the
                    // slots that follow.
                    val invalid = composer.changed(onItemClick) or composer.changedInstance(folder)
                    var onOpen = composer.rememberedValue()
                    // The action is rebuilt on first composition (Composer.Empty) or when either
                    // key changed. Clicks therefore carry the current folder and callback rather
                    // than ones from an earlier pass.
                    if (invalid || onOpen === Composer.Empty) {
                        val action = InvokeWithArgument(0)
                        action.firstCapture = onItemClick
                        action.secondCapture = folder
                        onOpen = action
                        composer.updateRememberedValue(onOpen)
                    }
                    // The remembered object is handed over as a no-argument click callback,
                    // together with the folder and its items.
                    FolderGridItem(folder, items, onOpen as Function0<Unit>, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // A skipped pass leaves the previously emitted folder item in place untouched.
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Item body for a pinned ROM card. It keeps two separately remembered actions, one for
            // click and one for long press, both bound to the same rom.
            2 -> {
                val rom = firstCapture as PinnedRomInfo
                val onLongPress = secondCapture as Function1<Any?, Unit>
                val onLaunch = thirdCapture as Function1<Any?, Unit>
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -2099612926, changed, -1,
                            "jr.brian.home.ui.components.appsandwidgets.renderRomItems.<anonymous>.<anonymous> (AppsAndWidgetsRenderers.kt:92)"
                        )
                    }
                    // The click action is keyed on onLaunch and rom. A new rom object or a new
                    // launch callback rebuilds it.
                    val launchInvalid = composer.changed(onLaunch) or composer.changed(rom)
                    var onClick = composer.rememberedValue()
                    if (launchInvalid || onClick === Composer.Empty) {
                        // RomCardAction(1) stores onLaunch and the rom for the click path.
                        val action = RomCardAction(1)
                        action.firstCapture = onLaunch
                        action.secondCapture = rom
                        onClick = action
                        composer.updateRememberedValue(onClick)
                    }
                    val clickAction = onClick as Function0<Unit>
                    // Each rememberedValue call reads the next slot in sequence. This read
                    // therefore returns the long-press cache, not the click cache, and the two
                    // blocks must keep this order.
                    val longPressInvalid = composer.changed(onLongPress) or composer.changed(rom)
                    var onLongClick = composer.rememberedValue()
                    if (longPressInvalid || onLongClick === Composer.Empty) {
                        val action = RomCardAction(2)
                        action.firstCapture = onLongPress
                        action.secondCapture = rom
                        onLongClick = action
                        composer.updateRememberedValue(onLongClick)
                    }
                    // Both remembered actions are passed as no-argument callbacks; the fourth
                    // argument is left null.
                    RomGridItem(rom, clickAction, onLongClick as Function0<Unit>, null, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Dock slot body. It opens a full-width box node that centers its child, then draws
            // either the app's icon or a translucent placeholder box.
            3 -> {
                // A null app is allowed and selects the placeholder branch below.
                val app = firstCapture as AppInfo?
                val style = secondCapture as DockItemStyle
                val handler = thirdCapture as DockItemHandler
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -855442967, changed, -1,
                            "jr.brian.home.ui.components.dock.SwappableDockItem.<anonymous> (SwappableDockPreview.kt:144)"
                        )
                    }
                    val companion = Modifier
                    val modifier = companion.fillMaxWidth(1.0f)
                    // Centers the single child. The false argument means the box does not pass its
                    // minimum constraints down to the child.
                    val policy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    // The key hash, current composition locals and materialized modifier are read
                    // before the node starts, then written onto it by the Updater calls.
                    val hash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val constructor = ComposeUiNode.Constructor
                    // If the composer's applier is not an Applier, invalidApplier is called before
                    // any node is started.
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    // startReusableNode must be matched by the endNode after the children. While
                    // inserting, a fresh node is built from the constructor; otherwise the
                    // existing node is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // Updater.set applies a value when the node is new or the value differs from
                    // the remembered one. Recomposing with equal values does no node work.
                    Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(hash, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).set(
                        materialized,
                        ComposeUiNode.Companion.SetModifier
                    )
                    // The icon and placeholder branches use different replace-group keys.
                    // Switching between them swaps the subtree instead of reusing the other
                    // branch's slots.
                    if (app != null) {
                        composer.startReplaceGroup(192290735)
                        val icon = app.icon
                        val packageName = app.packageName
                        val label = app.label
                        // Icon corners are rounded by 10 dp, while the placeholder below uses a
                        // radius of 12.
                        val shape = roundedShape(10.dp)
                        // The icon is sized by style.iconSize and receives the dock handler for
                        // its interactions.
                        AppIcon(icon, packageName, label, companion.size(style.iconSize), handler, null, shape, composer, 0, 32)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(192670547)
                        val placeholderModifier = companion.size(style.placeholderSize)
                        // The placeholder takes the theme background at half alpha and gets a 1.5
                        // dp white border at 0.3 alpha, sized by style.placeholderSize.
                        val background = themeBackgroundColor(composer).copy(alpha = 0.5f)
                        val radius = 12f
                        Box(roundedBorder(
                                radius, roundedBackground(radius, placeholderModifier, background), 1.5.dp,
                                Color.White.copy(alpha = 0.3f)
                            ))
                        composer.endReplaceGroup()
                    }
                    // Closes the box node opened above; it must come after both possible children.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Handles a core choice for a game. It records the core in the per-game map, persists
            // the whole map as JSON, and launches the game with the resolved core.
            4 -> {
                val activity = firstCapture as PriteNexResultsActivity
                val context = secondCapture as Context
                val launchConfig = thirdCapture as LaunchConfig
                // p1 is the chosen game and p3 the core name; p2 is not read in this branch.
                val game = p1 as GameEntry
                val coreName = p3 as String
                val stableFlags = PriteNexResultsActivity.stableFlags
                val settingsStore = activity.getSettingsStore()
                val key = gameKey(game)
                val prefsFlow = settingsStore.mutablePrefs
                // Copies the current map into a new LinkedHashMap, so the old state's map is left
                // as it was. The put overwrites any earlier core for the same game key.
                val coreMap = LinkedHashMap(prefsFlow.value.gameCoreMap)
                coreMap[key] = coreName
                // Publishes a new PrefsState built from the current value and carrying the updated
                // coreMap, so observers of the preferences flow see the choice.
                prefsFlow.updateState(
                    null,
                    PrefsState.withChanges(
                        prefsFlow.value, null, 0, 0.0f, 0, 0, 0, false, 0, false, null, false,
                        null, null, null, null, null, null, 0.0f, 0.0f, false, false, false, 0, 0, null, null,
                        null, null, null, null, 0, 0, null, null, null, null, false, false, null, 0, false,
                        null, false, false, false, null, 0, false, false, false, 0, 0, 0, null, null, false,
                        false, 0.0f, 0.0f, null, false, false, null, null, null, null, null, false, false, null,
                        null, coreMap, null, false, null, null, false, false, false, false, null, false, false,
                        false, 0, false, null, null, 0, false, -1, -1, 1073740799
                    )
                )
                // Serializes the map with one string entry per game key. For example, entries a→x
                // and b→y become a JSON object with "a":"x" and "b":"y".
                val json = JSONObject()
                for ((gameId, core) in coreMap) {
                    json.put(gameId, core)
                }
                // apply() updates the preferences in memory at once and writes to disk in the
                // background. The launch below does not wait for the disk write.
                val editor = settingsStore.preferences.edit()
                editor.putString("game_core_map", json.toString())
                editor.apply()
                // The core is read back through the store by game key rather than reusing
                // coreName. If that lookup yields null, it falls back to the game's defaultCore
                // and then to systemCore.
                val core = activity.getSettingsStore().getGameCore(gameKey(game))
                    ?: game.defaultCore
                    ?: game.systemCore
                // The launch config is specialised for the resolved core before the ROM launcher
                // starts the game with the given context.
                activity.romLauncher.launch(game, context, launchConfig.forCore(core))
                Unit
            }

            // Dropdown content listing every LaunchTrigger. Each entry gets a label, a remembered
            // text lambda and a remembered click action.
            5 -> {
                val selected = firstCapture as LaunchTrigger
                val expanded = secondCapture as MutableState<*>
                val onSelect = thirdCapture as Function1<Any?, Unit>
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1583668479, changed, -1,
                            "jr.brian.home.esde.ui.components.LaunchTriggerDropdown.<anonymous>.<anonymous> (SystemAppCard.kt:278)"
                        )
                    }
                    // Maps each entry by ordinal to a group key and a label resource. Ordinals
                    // 0..3 are handled, and any other ordinal throws the exception built by
                    // unexpectedBranch.
                    for (trigger in LaunchTrigger.entries) {
                        val groupKey: Int
                        val labelRes: Int
                        when (trigger.ordinal) {
                            0 -> {
                                groupKey = 430302459
                                labelRes = R.string.esde_system_apps_trigger_no_action
                            }
                            1 -> {
                                groupKey = 430306076
                                labelRes = R.string.esde_system_apps_trigger_game_start
                            }
                            2 -> {
                                groupKey = 430309757
                                labelRes = R.string.esde_system_apps_trigger_game_select
                            }
                            3 -> {
                                groupKey = 430313535
                                labelRes = R.string.esde_system_apps_trigger_system_select
                            }
                            else -> throw unexpectedBranch(composer, 430300688)
                        }
                        // The label is resolved inside the entry's own group key, so each entry's
                        // string lookup stays in a separate group.
                        val label = groupStringResource(composer, groupKey, labelRes, composer, 0)
                        // The menu text is a remembered composable lambda capturing the entry, the
                        // currently selected trigger and the resolved label.
                        val itemContent = ComposableContent2(10)
                        itemContent.firstCapture = trigger
                        itemContent.secondCapture = selected
                        itemContent.thirdCapture = label
                        val text = rememberComposableLambda(920919760, true, itemContent, composer, 54)
                        // The click is keyed on onSelect and the entry's ordinal. A new onSelect
                        // rebuilds every entry's action.
                        val invalid = composer.changed(onSelect) or composer.changed(trigger.ordinal)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === Composer.Empty) {
                            // MergedAction(21) holds the select callback, the entry and the
                            // expanded state that the menu shares.
                            val action = MergedAction(21)
                            action.firstCapture = onSelect
                            action.secondCapture = trigger
                            action.thirdCapture = expanded
                            onClick = action
                            composer.updateRememberedValue(onClick)
                        }
                        // The menu item receives the text lambda and click action; the remaining
                        // optional arguments are left null or false.
                        DropdownMenuItem(text, onClick as Function0<Unit>, null, null, false, null, null, composer, 6, 508)
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Settings body with two brightness sliders in a column spaced 16 dp. There is no
            // shouldExecute check here, so the body runs on every invocation.
            6 -> {
                val prefs = firstCapture as PrefsState
                val onBackgroundBrightnessChange = secondCapture as Function1<Any?, Unit>
                val onLogoBrightnessChange = thirdCapture as Function1<Any?, Unit>
                val composer = p2 as Composer
                val changed = p3 as Int
                if (isTraceInProgress()) {
                    traceEventStart(
                        -700854218, changed, -1,
                        "jr.brian.home.esde.ui.sections.PowerSectionContent.<anonymous> (PowerSectionContent.kt:31)"
                    )
                }
                val defaultArrangement = Arrangement.Start
                val spacing = Arrangement.spacedBy(16.dp)
                val companion = Modifier
                // The column uses the 16 dp spacing between children and start alignment.
                val policy = columnMeasurePolicy(spacing, Alignment.Start)
                val hash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materializeModifier(companion)
                val constructor = ComposeUiNode.Constructor
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.Companion.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(composer).set(hash, ComposeUiNode.Companion.SetCompositeKeyHash)
                Updater<ComposeUiNode>(composer).set(
                    materialized,
                    ComposeUiNode.Companion.SetModifier
                )
                // Logo slider. The stored integer is shown as a float inside 30..100, so a stored
                // 75 becomes slider value 75.0. Its text comes from withSuffix with "%".
                val logoLabel = stringResource(R.string.esde_settings_persist_logo_brightness, composer, 0)
                val logoBrightness = prefs.logoBrightness
                val backgroundBrightness = prefs.backgroundBrightness
                val logoValue = logoBrightness.toFloat()
                val logoRange = floatRange(30.0f, 100.0f)
                val logoText = withSuffix(prefs.logoBrightness, "%")
                // The logo callback wrapper is rebuilt only when onLogoBrightnessChange changes;
                // otherwise the remembered CallbackAdapter(6) is reused.
                val logoCallbackChanged = composer.changed(onLogoBrightnessChange)
                var onLogoChange = composer.rememberedValue()
                if (logoCallbackChanged || onLogoChange === Composer.Empty) {
                    val callback = CallbackAdapter(6)
                    callback.firstCapture = onLogoBrightnessChange
                    onLogoChange = callback
                    composer.updateRememberedValue(onLogoChange)
                }
                SettingsSlider(
                    logoLabel, logoValue, logoRange, 13, logoText, onLogoChange as Function1<Any?, Unit>, false, null,
                    composer, 3072, 192
                )
                // Background slider, laid out the same way as the logo slider over the same
                // 30..100 range, reading backgroundBrightness captured above.
                val backgroundLabel = stringResource(R.string.esde_settings_persist_background_brightness, composer, 0)
                val backgroundValue = backgroundBrightness.toFloat()
                val backgroundRange = floatRange(30.0f, 100.0f)
                val backgroundText = withSuffix(backgroundBrightness, "%")
                // This is the next remembered slot after the logo callback's, so the two slider
                // blocks must stay in this order.
                val backgroundCallbackChanged = composer.changed(onBackgroundBrightnessChange)
                var onBackgroundChange = composer.rememberedValue()
                if (backgroundCallbackChanged || onBackgroundChange === Composer.Empty) {
                    val callback = CallbackAdapter(7)
                    callback.firstCapture = onBackgroundBrightnessChange
                    onBackgroundChange = callback
                    composer.updateRememberedValue(onBackgroundChange)
                }
                SettingsSlider(
                    backgroundLabel, backgroundValue, backgroundRange, 13, backgroundText,
                    onBackgroundChange as Function1<Any?, Unit>, false, null, composer, 3072, 192
                )
                // Closes the column node opened for the two sliders.
                composer.endNode()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                Unit
            }

            // Body built by the secondary constructor. It reads both index states and renders
            // AppsModalPages with them and onOpen.
            7 -> {
                val onOpen = firstCapture as Function0<Unit>
                val primaryIndex: IntState = secondCapture as MutableIntState
                val secondaryIndex: IntState = thirdCapture as MutableIntState
                val composer = p2 as Composer
                val changed = p3 as Int
                if (isTraceInProgress()) {
                    traceEventStart(
                        102135141, changed, -1,
                        "jr.brian.home.ui.screens.AppsModalContent.<anonymous>.<anonymous> (AppsModalContent.kt:449)"
                    )
                }
                // Reading intValue here subscribes this body to both states, so a change to either
                // index recomposes it.
                AppsModalPages(primaryIndex.intValue, secondaryIndex.intValue, 0, composer, onOpen)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                Unit
            }

            // Settings body for the TalviVo layout. It reads the layout and scale states and
            // passes them on with two callbacks bound to the store.
            8 -> {
                val store = firstCapture as TalviVoStore
                val layoutState = secondCapture as State<*>
                val scaleState = thirdCapture as State<*>
                val composer = p2 as Composer
                val changed = p3 as Int
                if (isTraceInProgress()) {
                    traceEventStart(
                        -2035922792, changed, -1,
                        "jr.brian.home.ui.screens.GamePadScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TalviVoScreen.kt:333)"
                    )
                }
                val layout = layoutState.value as TalviVoLayout
                // The scale state may hold any Number, which is converted to Float; for example,
                // an Int 2 becomes 2.0f.
                val scale = (scaleState.value as Number).toFloat()
                // changedInstance compares by identity, so only a different store object rebuilds
                // the layout callback.
                val storeChanged = composer.changedInstance(store)
                var onLayoutChange = composer.rememberedValue()
                if (storeChanged || onLayoutChange === Composer.Empty) {
                    val callback = TalviVoCallback(0)
                    callback.firstCapture = store
                    onLayoutChange = callback
                    composer.updateRememberedValue(onLayoutChange)
                }
                val layoutCallback = onLayoutChange as Function1<Any?, Unit>
                // A second identity check is needed because each comparison takes its own slot,
                // paired with the scale callback's remembered slot that follows.
                val storeChangedAgain = composer.changedInstance(store)
                var onScaleChange = composer.rememberedValue()
                if (storeChangedAgain || onScaleChange === Composer.Empty) {
                    val callback = TalviVoCallback(1)
                    callback.firstCapture = store
                    onScaleChange = callback
                    composer.updateRememberedValue(onScaleChange)
                }
                // The layout and scale values go to TalviVoSettings together with the two
                // store-bound callbacks.
                TalviVoSettings(layout, scale, layoutCallback, onScaleChange as Function1<Any?, Unit>, null, composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                Unit
            }

            // Row showing the selected shortcut app's label, or a no-app text when none matches,
            // with a click routed through the navigation handle.
            9 -> {
                val apps = firstCapture as List<*>
                val navigation = secondCapture as NavigationHandle
                val selectedPackage = thirdCapture as String
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            531095764, changed, -1,
                            "jr.brian.home.ui.screens.ShortcutSelectionScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ShortcutSelectionScreen.kt:130)"
                        )
                    }
                    // Finds the first app whose packageName equals selectedPackage. Every element
                    // visited is cast to AppInfo, so a foreign element throws. No match yields
                    // null.
                    val selectedApp = apps.firstOrNull { (it as AppInfo).packageName == selectedPackage } as AppInfo?
                    val label: String
                    if (selectedApp != null) {
                        // The found branch formats the shortcut_selected_app string with the app's
                        // label inside its own replace group.
                        composer.startReplaceGroup(-785435229)
                        label = stringResource(R.string.shortcut_selected_app, arrayOf<Any?>(selectedApp.label), composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        // The no-match branch reads its string inside a different group key,
                        // keeping the two branches' slots apart.
                        label = groupStringResource(composer, -785200218, R.string.shortcut_no_app, composer, 0)
                    }
                    // The click dispatcher is keyed only on the navigation handle's identity and
                    // does not change with the selected app.
                    val navigationChanged = composer.changedInstance(navigation)
                    var onClick = composer.rememberedValue()
                    if (navigationChanged || onClick === Composer.Empty) {
                        val dispatcher = LambdaDispatcher(6)
                        dispatcher.firstCapture = navigation
                        onClick = dispatcher
                        composer.updateRememberedValue(onClick)
                    }
                    ShortcutAppRow(label, onClick as Function0<Unit>, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Screen content that receives padding in p1. It builds a box filling the screen,
            // inset by that padding and the system bars, holding a column with header, title,
            // subtitle and transition list.
            10 -> {
                val onBack = firstCapture as Function0<Unit>
                val selectedTransition = secondCapture as String
                val settings = thirdCapture as TransitionSettings
                val contentPadding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                // When the caller left the padding's change bits unset ((changed and 6) == 0),
                // they are filled in here: 4 if contentPadding changed since the last pass, else
                // 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(contentPadding)) 4 else 2)
                }
                // Once the padding bits are included the mask is 0x13, and 18 means nothing
                // changed. For example, 2 or 16 = 18 may skip, while 4 or 16 = 20 runs.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1207492763, changed, -1,
                            "jr.brian.home.ui.screens.TransitionAnimationScreen.<anonymous> (TransitionAnimationScreen.kt:40)"
                        )
                    }
                    val companion = Modifier
                    // Order matters: the box fills the size first, then applies the given padding,
                    // then the system bar insets inside that.
                    val boxModifier = companion.fillMaxSize(1.0f).padding(contentPadding).systemBarsPadding()
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val boxHash = composer.compositeKeyHashCode.hashCode()
                    val boxLocalMap = composer.currentCompositionLocalMap
                    val boxMaterialized = composer.materializeModifier(boxModifier)
                    val boxConstructor = ComposeUiNode.Constructor
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(boxConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(boxLocalMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(boxHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).set(
                        boxMaterialized,
                        ComposeUiNode.Companion.SetModifier
                    )
                    // An inner column node nested in the box. It opens its own reusable node, so
                    // two node closings are needed after the list.
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start)
                    val columnHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocalMap = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materializeModifier(companion)
                    val columnConstructor = ComposeUiNode.Constructor
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(columnConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocalMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(columnHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).set(
                        columnMaterialized,
                        ComposeUiNode.Companion.SetModifier
                    )
                    // The header receives onBack as its back action.
                    ScreenHeader(false, null, onBack, composer, 0, 3)
                    val white = Color.White
                    val titleSize = 24.sp
                    val bold = FontWeight.Bold
                    val horizontalPadding = 32f
                    val horizontalPaddingDp = horizontalPadding.dp
                    val verticalPadding = 16f
                    // The title is white, 24 sp and bold, padded 32 dp horizontally and 16 dp
                    // vertically.
                    Text(
                        "Tab Transition", companion.padding(horizontalPaddingDp, verticalPadding.dp),
                        white, titleSize, null, bold, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        1597878, 0, 262056
                    )
                    // The subtitle is white at 0.6 alpha and takes its text style from the current
                    // typography.
                    val subtitleColor = Color.White.copy(alpha = 0.6f)
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -942794935, 0, -1,
                            "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)"
                        )
                    }
                    // Typography is read from the LocalTypography composition local between a
                    // paired trace start and end.
                    val typography: Typography = composer.consume(LocalTypography)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    val bodyStyle = typography.bodyStyle
                    // The subtitle keeps the 32 dp horizontal padding plus an 8 dp bottom gap
                    // before the list.
                    val subtitleModifier = companion.padding(horizontal = horizontalPadding.dp)
                    val smallPadding = 8f
                    Text(
                        "Choose how pages animate when you swipe between tabs.",
                        subtitleModifier.padding(bottom = smallPadding.dp), subtitleColor, 0L, null,
                        null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 438, 0, 131064
                    )
                    // The list padding reuses 16 dp horizontally and 8 dp vertically, with 12 dp
                    // between items.
                    val listHorizontalPadding = verticalPadding.dp
                    val listVerticalPadding = smallPadding.dp
                    val listPadding = PaddingValues(
                        listHorizontalPadding, listVerticalPadding, listHorizontalPadding,
                        listVerticalPadding
                    )
                    val itemSpacing = Arrangement.spacedBy(12.dp)
                    // The list content is rebuilt when selectedTransition changes by value or
                    // settings changes by identity.
                    val invalid = composer.changed(selectedTransition) or composer.changedInstance(settings)
                    var listContent = composer.rememberedValue()
                    if (invalid || listContent === Composer.Empty) {
                        val content = TransitionListContent(0)
                        content.firstCapture = selectedTransition
                        content.secondCapture = settings
                        listContent = content
                        composer.updateRememberedValue(listContent)
                    }
                    // The remembered content function fills the lazy list with the padding and
                    // spacing above.
                    LazyList(
                        null, null, listPadding, itemSpacing, null, null, false, null,
                        listContent as Function1<Any?, Unit>, composer, 24960, 491
                    )
                    // Closes the box and column nodes opened above.
                    if (endLayoutNodes(composer)) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Dropdown content listing sounds from soundsState. Each pair holds a name then a
            // path, and each gets a text lambda and a click action.
            11 -> {
                val soundsState = firstCapture as State<List<Pair<*, *>>>
                val viewModel = secondCapture as AddJingleViewModel
                val expandedState = thirdCapture as MutableState<*>
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1633506471, changed, -1,
                            "jr.brian.home.ui.screens.landatro.AddJingleScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AddJingleScreen.kt:240)"
                        )
                    }
                    // Reading soundsState.value subscribes this body, so a new list recomposes it.
                    // Both pair parts are cast to String, and non-strings throw.
                    for (entry in soundsState.value) {
                        val name = entry.first as String
                        val path = entry.second as String
                        val itemContent = ComposeContentLambda(3)
                        itemContent.firstCapture = name
                        val text = rememberComposableLambda(2020284478, true, itemContent, composer, 54)
                        // The click is keyed on the view model's identity and on the name and path
                        // by value.
                        val invalid = composer.changedInstance(viewModel) or composer.changed(name) or composer.changed(path)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === Composer.Empty) {
                            // InvokeWithArgAction(20) carries the view model, the name, the path
                            // and the expanded state.
                            val action = InvokeWithArgAction(20)
                            action.firstCapture = viewModel
                            action.secondCapture = name
                            action.thirdCapture = path
                            action.fourthCapture = expandedState
                            onClick = action
                            composer.updateRememberedValue(onClick)
                        }
                        DropdownMenuItem(text, onClick as Function0<Unit>, null, null, false, null, null, composer, 6, 508)
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Dropdown content for a plain sound list, not a state. Each name and path pair gets a
            // text lambda and a click bound to the selected and expanded states.
            12 -> {
                val sounds = firstCapture as List<Pair<*, *>>
                val selectedState = secondCapture as MutableState<*>
                val expandedState = thirdCapture as MutableState<*>
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1223117760, changed, -1,
                            "jr.brian.home.ui.screens.landatro.LandatroScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LandatroScreen.kt:596)"
                        )
                    }
                    // Entries are read in list order. The name and path are cast to String, and a
                    // non-string part throws ClassCastException.
                    for (entry in sounds) {
                        val name = entry.first as String
                        val path = entry.second as String
                        val itemContent = ComposeContentLambda(4)
                        itemContent.firstCapture = name
                        val text = rememberComposableLambda(-851520567, true, itemContent, composer, 54)
                        // Unlike case 11, there is no view model key; the click is keyed only on
                        // name and path.
                        val invalid = composer.changed(name) or composer.changed(path)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === Composer.Empty) {
                            // InvokeWithArgAction(21) carries the name, the path, the selected
                            // state and the expanded state.
                            val action = InvokeWithArgAction(21)
                            action.firstCapture = name
                            action.secondCapture = path
                            action.thirdCapture = selectedState
                            action.fourthCapture = expandedState
                            onClick = action
                            composer.updateRememberedValue(onClick)
                        }
                        DropdownMenuItem(text, onClick as Function0<Unit>, null, null, false, null, null, composer, 6, 508)
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            else -> {
                // Fallback for any caseIndex outside 0..12. It draws a column with an 8 dp spacer
                // and a keyboard text field bound to the view model, the key-state map and the
                // cursor state.
                val viewModel = firstCapture as ThemeShareViewModel
                val keyStates = secondCapture as SnapshotStateMap<*, *>
                val cursorState = thirdCapture as MutableIntState
                val composer = p2 as Composer
                val changed = p3 as Int
                if (isTraceInProgress()) {
                    traceEventStart(
                        -838964138, changed, -1,
                        "jr.brian.home.ui.screens.themeshare.ThemeShareSettingsSection.<anonymous>.<anonymous>.<anonymous> (ThemeShareSettingsSection.kt:124)"
                    )
                }
                val companion = Modifier
                val policy = columnMeasurePolicy(Arrangement.Top, Alignment.Start)
                val hash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materializeModifier(companion)
                val constructor = ComposeUiNode.Constructor
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.Companion.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(composer).set(hash, ComposeUiNode.Companion.SetCompositeKeyHash)
                Updater<ComposeUiNode>(composer).set(
                    materialized,
                    ComposeUiNode.Companion.SetModifier
                )
                // An 8 dp gap above the text field.
                Spacer(companion.height(8.dp))
                // The field's text is read from the view model on each pass of this body.
                val inputText = viewModel.getInputText()
                val fieldModifier = companion.fillMaxWidth(1.0f)
                // The text-change callback is keyed on the view model's identity, so a new view
                // model rebuilds it.
                val viewModelChanged = composer.changedInstance(viewModel)
                var onTextChange = composer.rememberedValue()
                if (viewModelChanged || onTextChange === Composer.Empty) {
                    val callback = MergedCallback(1)
                    callback.firstCapture = viewModel
                    onTextChange = callback
                    composer.updateRememberedValue(onTextChange)
                }
                val textCallback = onTextChange as Function1<Any?, Unit>
                var onCursorChange = composer.rememberedValue()
                // This callback has no key. It is created on first composition and reused
                // afterwards, keeping the cursorState captured on that first run.
                if (onCursorChange === Composer.Empty) {
                    val callback = MergedStateCallback(11)
                    callback.firstCapture = cursorState
                    onCursorChange = callback
                    composer.updateRememberedValue(onCursorChange)
                }
                // The field fills the width and receives the key-state map, the text callback and
                // the cursor callback; the boolean options are all passed as false.
                KeyboardTextField(
                    inputText, fieldModifier, false, false, false, false, false, false, false, keyStates,
                    textCallback, onCursorChange as Function1<Any?, Unit>, null, null, null, null, null, composer,
                    805309872, 48, 127472
                )
                // Closes the column node opened for the spacer and text field.
                composer.endNode()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                Unit
            }
        }
    }
}
