/*
 * Provides one function object whose kind, fixed at construction, chooses which of seven
 * composable bodies runs when it is called with a scope, a Composer and an Int of change flags.
 * Callers fill the untyped captured slots before calling it. Each kind casts the slots it needs to
 * its own types and passes the others on unchanged into the action or content objects it builds.
 * Most kinds let the composer skip their body when the flags allow it. They keep click actions in
 * the composer's slot table and rebuild them only when tracked captures change, and they add trace
 * events only while tracing is active. The last kind emits its column and box layout nodes
 * directly.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import brian.home.R
import app.actions.ClickAction
import app.actions.ListContentLambda
import app.animation2.ScrollArea
import app.confetti.ConfettiConfig
import app.dialogs.IconSheetLambda
import app.editor.ButtonStyle
import app.editor.JarnButton
import app.editor.JarnText
import app.handlers.SelectPackAction
import app.jingle.model.IconPack
import app.ixtelor.theme.JarnThemeLocals
import app.options.ProvideJarnComposers
import app.settings.IconPackOption
import app.sheets.SheetContentLambda
import ui.gradient.CardGradients
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * The kind is read on every invoke; any value other than 0 through 5 falls through to the icon
 * pack list body.
 */
class ComposeLambda2(val kind: Int) : (Any?, Any?, Any?) -> Unit {
    /**
     * Seven untyped slots whose meaning depends on kind: kind 0 reads the first as a Context, kind
     * 5 reads it as a ScrollState. A slot holding the wrong type fails only at invoke time, when
     * its cast throws.
     */
    var captured1: Any? = null
    var captured2: Any? = null
    var captured3: Any? = null
    var captured4: Any? = null
    var captured5: Any? = null
    var captured6: Any? = null
    var captured7: Any? = null

    /**
     * p1 is read only by kind 2, as a ColumnScope; every kind casts p2 to Composer and p3 to Int
     * without checks.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ) {
        when (kind) {
            0 -> {
                // Kind 0 builds a preview card from the captured context, the playback list and
                // three state holders. It passes captured4 and captured6 on uncast into the
                // actions.
                val playback = captured5 as List<*>
                val context = captured1 as Context
                val previewEnabled = captured2 as MutableState<Boolean>
                val previewMode = captured7 as MutableIntState
                val cfgState = captured3 as MutableState<ConfettiConfig>
                val `$composer` = p2 as Composer
                val `$changed` = p3 as Int
                // The first argument is false only when the flags masked with 0x11 equal exactly
                // 16. For example, $changed 16 gives 16 and allows skipping, while 17 gives 17 and
                // 0 gives 0, so the body runs. When shouldExecute returns false, the else branch
                // skips the whole group.
                if (`$composer`.shouldExecute((`$changed` and 0x11) != 16, `$changed` and 1)) {
                    // Trace events are emitted only while a trace is active, and each start is
                    // paired with the traceEventEnd at the end of this branch.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -338647399,
                            `$changed`,
                            -1,
                            "dev.sample.home.ui.screens.KonfettiEditorScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (KonfettiEditorScreen.kt:179)",
                        )
                    }
                    // These state values are read during composition, so a change to the preview
                    // flag, the mode or the config makes this body run again.
                    val effectiveEnabled = previewEnabled.value
                    val effectiveMode = previewMode.intValue
                    val effectiveAnimations = cfgState.value.animationsEnabled
                    val cfg = cfgState.value
                    // The edit action is rebuilt when the context or captured6 is a different
                    // instance, or when playback compares unequal. Otherwise the stored one is
                    // reused, so previewCard receives the same lambda object.
                    val `$dirty` = `$composer`.changedInstance(context) or `$composer`.changedInstance(captured6) or `$composer`.changed(playback)
                    // rememberedValue returns Composer.Empty on first composition, which forces
                    // creation the first time even when nothing is dirty.
                    var editAction = `$composer`.rememberedValue()
                    // On first composition nothing is dirty but editAction is Empty, so an
                    // ActionLambda of kind 1 is built and stored. A later run with the same
                    // context, the same captured6 and an equal playback list gets the stored one
                    // back.
                    if (`$dirty` || editAction == Composer.Empty) {
                        editAction = ActionLambda(1).also {
                            it.captured2 = context
                            it.captured3 = captured6
                            it.captured4 = playback
                            it.captured1 = cfgState
                        }
                        `$composer`.updateRememberedValue(editAction)
                    }
                    var resetAction = `$composer`.rememberedValue()
                    // Unlike the edit action, the reset and submit actions have no change check.
                    // Each is built once on first composition and then reused with the objects
                    // captured at that time.
                    if (resetAction == Composer.Empty) {
                        resetAction = StateActionLambda(3).also {
                            it.captured1 = previewEnabled
                            it.captured2 = captured4
                        }
                        `$composer`.updateRememberedValue(resetAction)
                    }
                    var submitAction = `$composer`.rememberedValue()
                    if (submitAction == Composer.Empty) {
                        submitAction = ActionLambda(2).also {
                            it.captured2 = previewMode
                            it.captured1 = cfgState
                            it.captured3 = captured4
                            it.captured4 = previewEnabled
                        }
                        `$composer`.updateRememberedValue(submitAction)
                    }
                    // The stored actions come back from the slot table as Any?, so each is cast to
                    // () -> Unit here.
                    previewCard(
                        effectiveEnabled,
                        effectiveMode,
                        effectiveAnimations,
                        cfg,
                        playback,
                        editAction as () -> Unit,
                        resetAction as () -> Unit,
                        submitAction as () -> Unit,
                        `$composer`,
                        14155776,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping leaves the UI already emitted for this group in place.
                    `$composer`.skipToGroupEnd()
                }
            }
            1 -> {
                // Kind 1 shows an icon button whose click action is tracked against captured5,
                // captured1 and captured6. captured2 and captured3 are copied in without a change
                // check, so a change to them alone does not rebuild the action.
                val hasUnlaunchedInCache = captured4 as MutableState<Boolean>
                val hasCachedUnlaunched = captured7 as MutableState<Boolean>
                val `$composer` = p2 as Composer
                val `$changed` = p3 as Int
                if (`$composer`.shouldExecute((`$changed` and 0x11) != 16, `$changed` and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            780488969,
                            `$changed`,
                            -1,
                            "dev.sample.home.ui.screens.RecentAppsScreen.<anonymous>.<anonymous> (RecentAppsScreen.kt:160)",
                        )
                    }
                    val `$dirty` = `$composer`.changedInstance(captured5) or `$composer`.changedInstance(captured1) or `$composer`.changedInstance(captured6)
                    var resetAction = `$composer`.rememberedValue()
                    // Same pattern as kind 0: first composition or a tracked change builds a new
                    // action; otherwise the stored one is reused.
                    if (`$dirty` || resetAction == Composer.Empty) {
                        resetAction = ScopeActionLambda(1).also {
                            it.captured5 = captured5
                            it.captured6 = captured1
                            it.captured7 = captured6
                            it.captured1 = captured2
                            it.captured2 = captured3
                            it.captured3 = hasUnlaunchedInCache
                            it.captured4 = hasCachedUnlaunched
                        }
                        `$composer`.updateRememberedValue(resetAction)
                    }
                    // Enabled only while neither flag is set
                    val enabled = !hasUnlaunchedInCache.value && !hasCachedUnlaunched.value
                    // The button content object is built anew on every run of this body and is
                    // handed both flags.
                    val buttonContent = ContentLambda(2).also {
                        it.captured1 = hasCachedUnlaunched
                        it.captured2 = hasUnlaunchedInCache
                    }
                    IconButton(onClick = resetAction as () -> Unit, enabled = enabled, content = rememberComposableLambda(-953317209, true, buttonContent, `$composer`, 54))
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }
            2 -> {
                // Kind 2 is the only kind that uses p1, the ColumnScope receiver.
                val `$this$BottomSheetScaffold` = p1 as ColumnScope
                val `$composer` = p2 as Composer
                var `$dirty` = p3 as Int
                // When the caller left bits 2 and 4 clear, the scope is compared here and sets 4
                // if it changed, 2 if not. For example, p3 16 with an unchanged scope gives 18,
                // and 18 masked with 0x13 is 18, so skipping is allowed. A changed scope gives 20,
                // which masked is 16, so the body runs.
                if ((`$dirty` and 6) == 0) {
                    `$dirty` = `$dirty` or if (`$composer`.changed(`$this$BottomSheetScaffold`)) 4 else 2
                }
                if (`$composer`.shouldExecute((`$dirty` and 0x13) != 18, `$dirty` and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1487269099,
                            `$dirty`,
                            -1,
                            "dev.sample.calvivio.scraper.ScraperSheet.<anonymous>.<anonymous> (JarnScraperSetupHost.kt:130)",
                        )
                    }
                    // The scroll state is remembered at this position, so it survives
                    // recomposition, and the same object goes to ScrollArea and to the sheet
                    // content.
                    val scrollState = rememberScrollState()
                    // Rebuilt on each run, the content object receives the scope, the scroll state
                    // and all seven captures, each under a different slot number.
                    val sheetContent = SheetContentLambda(0).also {
                        it.captured5 = `$this$BottomSheetScaffold`
                        it.captured6 = scrollState
                        it.captured7 = captured5
                        it.captured8 = captured1
                        it.captured3 = captured2
                        it.captured4 = captured3
                        it.captured9 = captured4
                        it.captured1 = captured6
                        it.captured2 = captured7
                    }
                    ScrollArea(
                        scrollState,
                        0.0f,
                        rememberComposableLambda(81458138, true, sheetContent, `$composer`, 54),
                        `$composer`,
                        384,
                        2,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }
            3 -> {
                // Kind 3 only wraps an icon sheet content object, built from all seven captures on
                // each run, in ProvideJarnComposers.
                val `$composer` = p2 as Composer
                val `$changed` = p3 as Int
                if (`$composer`.shouldExecute((`$changed` and 0x11) != 16, `$changed` and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -65723444,
                            `$changed`,
                            -1,
                            "dev.sample.calvivio.apps.JarnAppIconSheet.<anonymous> (JarnAppOptionsSheets.kt:181)",
                        )
                    }
                    val sheetContent = IconSheetLambda(4).also {
                        it.captured7 = captured5
                        it.captured1 = captured1
                        it.captured2 = captured6
                        it.captured3 = captured2
                        it.captured4 = captured3
                        it.captured5 = captured4
                        it.captured6 = captured7
                    }
                    ProvideJarnComposers(`$composer`, 6, rememberComposableLambda(232286261, true, sheetContent, `$composer`, 54))
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }
            4 -> {
                // Kind 4 shows a message and two full-width buttons. The first button calls
                // captured5 directly and takes focus through captured1; the second runs a
                // remembered click action.
                val onChooseAnother = captured5 as () -> Unit
                val focusRequester = captured1 as FocusRequester
                val `$composer` = p2 as Composer
                val `$changed` = p3 as Int
                if (`$composer`.shouldExecute((`$changed` and 0x11) != 16, `$changed` and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1102139020,
                            `$changed`,
                            -1,
                            "dev.sample.calvivio.systems.AddSystemNoGamesPage.<anonymous> (SystemPickerPages.kt:209)",
                        )
                    }
                    val noGamesText = stringResource(R.string.calvivio_systems_folder_no_games, `$composer`, 0)
                    if (isTraceInProgress()) {
                        // The type scale and the colors are each read from a composition local
                        // inside their own nested trace event.
                        traceEventStart(-1278874834, 0, -1, "dev.sample.core.ui.theme.JarnTheme.<get-type> (JarnTheme.kt:56)")
                    }
                    val typeScale = `$composer`.consume(JarnThemeLocals.LocalJarnType)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    val style = typeScale.body
                    if (isTraceInProgress()) {
                        traceEventStart(151045560, 0, -1, "dev.sample.core.ui.theme.JarnTheme.<get-colors> (JarnTheme.kt:55)")
                    }
                    val colors = `$composer`.consume(JarnThemeLocals.LocalJarnColors)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                    JarnText(noGamesText, style, colors.textSecondary, null, 2, 0, `$composer`, 24576, 40)
                    val chooseAnotherText = stringResource(R.string.calvivio_systems_add_choose_another, `$composer`, 0)
                    JarnButton(
                        chooseAnotherText,
                        onChooseAnother,
                        Modifier.fillMaxWidth(1.0f).focusRequester(focusRequester),
                        null,
                        false,
                        false,
                        false,
                        null,
                        `$composer`,
                        0,
                        504,
                    )
                    val keepText = stringResource(R.string.calvivio_systems_add_keep, `$composer`, 0)
                    // The keep action is rebuilt when captured6, captured2 or captured4 is a
                    // different instance, or when captured3 or captured7 compares unequal.
                    val `$dirty` =
                        `$composer`.changedInstance(captured6) or
                            `$composer`.changedInstance(captured2) or
                            `$composer`.changed(captured3) or
                            `$composer`.changedInstance(captured4) or
                            `$composer`.changed(captured7)
                    var keepAction = `$composer`.rememberedValue()
                    if (`$dirty` || keepAction == Composer.Empty) {
                        keepAction = ClickAction(10).also {
                            it.captured3 = captured6
                            it.captured4 = captured2
                            it.captured2 = captured3
                            it.captured5 = captured4
                            it.captured1 = captured7
                        }
                        `$composer`.updateRememberedValue(keepAction)
                    }
                    JarnButton(
                        keepText,
                        keepAction as () -> Unit,
                        Modifier.fillMaxWidth(1.0f),
                        ButtonStyle.Secondary,
                        false,
                        false,
                        false,
                        null,
                        `$composer`,
                        3456,
                        496,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }
            5 -> {
                // Kind 5 shows a scrollable list above a confirm button, and the scroll state from
                // captured1 drives both ScrollArea and the list content.
                val scrollState = captured1 as ScrollState
                val confirmText = captured2 as String
                val onConfirm = captured3 as () -> Unit
                val `$composer` = p2 as Composer
                val `$changed` = p3 as Int
                if (`$composer`.shouldExecute((`$changed` and 0x11) != 16, `$changed` and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1225897673,
                            `$changed`,
                            -1,
                            "dev.sample.calvivio.canvas.CanvasFolderAppsPicker.<anonymous> (CanvasFolderPickers.kt:137)",
                        )
                    }
                    // captured4 through captured7 are passed on uncast to the list content object,
                    // which is built anew on each run.
                    val listContent = ListContentLambda(8).also {
                        it.captured1 = scrollState
                        it.captured2 = captured4
                        it.captured3 = captured5
                        it.captured4 = captured7
                        it.captured5 = captured6
                    }
                    ScrollArea(
                        scrollState,
                        0.0f,
                        rememberComposableLambda(-1931787950, true, listContent, `$composer`, 54),
                        `$composer`,
                        384,
                        2,
                    )
                    JarnButton(
                        confirmText,
                        onConfirm,
                        Modifier.fillMaxWidth(1.0f),
                        null,
                        true,
                        false,
                        true,
                        null,
                        `$composer`,
                        1573248,
                        424,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    `$composer`.skipToGroupEnd()
                }
            }
            else -> {
                // The fallback kind shows the icon pack choices. It never calls shouldExecute, so
                // it runs in full on every invoke.
                val selectedPack = captured2 as State<String?>
                val iconPacks = captured3 as State<List<IconPack>>
                val isLoading = captured4 as State<Boolean>
                val `$composer` = p2 as Composer
                val `$changed` = p3 as Int
                if (isTraceInProgress()) {
                    traceEventStart(
                        1003724216,
                        `$changed`,
                        -1,
                        "dev.sample.home.ui.components.settings.IconPackSelectorItem.<anonymous>.<anonymous> (IconPackSelectorItem.kt:147)",
                    )
                }
                // Column holding the "none" option followed by one option per icon pack
                val columnModifier = Modifier.fillMaxWidth(1.0f).padding(vertical = Dp(8f))
                // The same 12 dp value is reused below as the corner radius of the empty-state
                // box.
                val spacing = 12f
                val columnPolicy = columnMeasurePolicy(Arrangement.spacedBy(Dp(spacing)), Alignment.Start)
                // These values describe this position in the composition and are read before the
                // node starts, so the updater below can set them on the new or reused node.
                val keyHash = `$composer`.compositeKeyHashCode.hashCode()
                val localMap = `$composer`.currentCompositionLocalMap
                val materialized = `$composer`.materializeModifier(columnModifier)
                val nodeCompanion = ComposeUiNode.Companion
                val constructor = nodeCompanion.Constructor
                // Emitting a layout node needs an applier; when there is none, invalidApplier
                // reports the error.
                if (`$composer`.applier == null) {
                    invalidApplier()
                }
                // This opens the column node. Every node emitted until the endNode at the bottom
                // of this branch becomes its child, so the two calls must stay paired.
                `$composer`.startReusableNode()
                // On first composition inserting is true and a new node is built; on recomposition
                // the existing node is reused and only the updater calls below apply.
                if (`$composer`.inserting) {
                    `$composer`.createNode(constructor)
                } else {
                    `$composer`.useNode()
                }
                // Updater.set writes a value only when the node is new or the value differs from
                // the one it stored last time.
                val columnUpdater = Updater<ComposeUiNode>(`$composer`)
                columnUpdater.set(columnPolicy, nodeCompanion.SetMeasurePolicy)
                columnUpdater.set(localMap, nodeCompanion.SetResolvedCompositionLocals)
                columnUpdater.set(keyHash, nodeCompanion.SetCompositeKeyHash)
                columnUpdater.set(materialized, nodeCompanion.SetModifier)
                // None is marked selected exactly when the selected pack name is null.
                val noneSelected = selectedPack.value == null
                // The none action is tracked against captured5, captured1, captured6 and
                // captured7. selectedPack is captured but not part of the check.
                val `$dirty` = `$composer`.changedInstance(captured5) or `$composer`.changedInstance(captured1) or
                    `$composer`.changed(captured6) or `$composer`.changed(captured7)
                var selectNone = `$composer`.rememberedValue()
                if (`$dirty` || selectNone == Composer.Empty) {
                    selectNone = ClickAction(12).also {
                        it.captured2 = captured5
                        it.captured3 = captured1
                        it.captured4 = captured6
                        it.captured5 = captured7
                        it.captured1 = selectedPack
                    }
                    `$composer`.updateRememberedValue(selectNone)
                }
                IconPackOption(null, noneSelected, selectNone as () -> Unit, `$composer`, 6)
                // The loop runs inside a replace group, so a change in the number of packs
                // disturbs only the slots inside this group.
                `$composer`.startReplaceGroup(1879044477)
                // Each pack takes the next remembered slot in list order. If packs reorder, a slot
                // may hold another pack's action, but pack is in the change check, so the action
                // is rebuilt for the current pack.
                for (pack in iconPacks.value) {
                    // A pack is selected when its packageName equals the selected value; with a
                    // null selection no pack matches.
                    val isSelected = selectedPack.value == pack.packageName
                    val packDirty = `$composer`.changedInstance(captured5) or `$composer`.changedInstance(captured1) or
                        `$composer`.changedInstance(pack) or `$composer`.changed(captured6) or `$composer`.changed(captured7)
                    var selectPack = `$composer`.rememberedValue()
                    if (packDirty || selectPack == Composer.Empty) {
                        selectPack = SelectPackAction(8).also {
                            it.captured3 = captured5
                            it.captured1 = captured1
                            it.captured2 = pack
                            it.captured5 = captured6
                            it.captured6 = captured7
                            it.captured4 = selectedPack
                        }
                        `$composer`.updateRememberedValue(selectPack)
                    }
                    IconPackOption(pack, isSelected, selectPack as () -> Unit, `$composer`, 0)
                }
                `$composer`.endReplaceGroup()

                // The message appears only when the list is empty and loading has finished. An
                // empty list during loading shows only the none option.
                if (iconPacks.value.isEmpty() && !isLoading.value) {
                    `$composer`.startReplaceGroup(-1878504729)
                    // Centered box with the "no icon packs" message
                    val boxModifier = Modifier.fillMaxWidth(1.0f).background(CardGradients.cardBrush(false, `$composer`, 6), RoundedCornerShape(Dp(spacing))).padding(
                        Dp(16f),
                    )
                    // The box centers its single text child. Its node is emitted the same way as
                    // the column and nests inside it.
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val boxKeyHash = `$composer`.compositeKeyHashCode.hashCode()
                    val boxLocalMap = `$composer`.currentCompositionLocalMap
                    val boxMaterialized = `$composer`.materializeModifier(boxModifier)
                    val boxCompanion = ComposeUiNode.Companion
                    val boxConstructor = boxCompanion.Constructor
                    if (`$composer`.applier == null) {
                        invalidApplier()
                    }
                    `$composer`.startReusableNode()
                    if (`$composer`.inserting) {
                        `$composer`.createNode(boxConstructor)
                    } else {
                        `$composer`.useNode()
                    }
                    val boxUpdater = Updater<ComposeUiNode>(`$composer`)
                    boxUpdater.set(boxPolicy, boxCompanion.SetMeasurePolicy)
                    boxUpdater.set(boxLocalMap, boxCompanion.SetResolvedCompositionLocals)
                    boxUpdater.set(boxKeyHash, boxCompanion.SetCompositeKeyHash)
                    boxUpdater.set(boxMaterialized, boxCompanion.SetModifier)
                    Text(stringResource(R.string.settings_icon_pack_none_found, `$composer`, 0), color = Color.Gray, fontSize = 14.sp)
                    // The box node is closed before its replace group ends, because it was opened
                    // inside that group.
                    `$composer`.endNode()
                    `$composer`.endReplaceGroup()
                } else {
                    // Both branches open a replace group under distinct keys, so switching between
                    // the message and nothing replaces only this group's content.
                    `$composer`.startReplaceGroup(-1877804160)
                    `$composer`.endReplaceGroup()
                }

                // Closes the column node, after the pack options and the optional message have
                // been emitted as its children.
                `$composer`.endNode()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }
}
