/*
 * Draws a folder's contents dialog: a focus-highlighted app tile, the folder dialog itself, and a
 * confirmation before a folder is deleted. FolderContentsDialog remembers the folder's state and
 * builds its callbacks. It hands that state to a FolderContentsDialogContent block shown inside
 * AnimatedDialog. It then shows one sub-dialog for each non-null app state or visible DialogState:
 * app picker, options menu, label, info, edit and delete confirmation. Last it draws the message
 * state. Each composable opens a restart group and tests its changed mask to decide whether to run
 * or skip. When the group ends, it registers an object that holds its arguments so the scope can
 * be invoked again.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:JvmName("FolderContentsDialogKt")

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.dialog

import android.content.Context
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.unit.Dp
import app.actions.ClearStateAction
import esde.ui.components.StateSetterCallback
import ui.components.apps.AppIconImage
import app.ui.dialog.AppSelectionDialog
import app.folders.FolderDeleteTask
import app.labels.AppName
import app.labels.appLabel
import app.launcher.model2.AppInfo
import app.launcher4.AppDisplayPreference
import app.launcher4.AppRepository
import app.launcher4.BackgroundStorageHost
import app.launcher4.HiddenAppsStore
import app.launcher4.JingleLoader
import app.layout.NodeOutlines
import app.providers.AppDisplayPreferenceLocals
import app.providers.FolderLocals
import app.providers.ProvidedValueLocal
import app.providers.SearchLayoutLocals
import app.options.FolderAppOptionAction
import app.outlines.ComposeOutlines
import app.feed.ThemeColors
import app.ui.search.ConfirmSelectionHandler
import app.settings2.DispatchFunction
import app.settings2.HubActionLambda
import calvivio.scraper.DialogState
import app.theme.BorderBrushes
import ui.gradient.CardGradients
import app.ui.AppStateSwitchAction
import app.ui.ComposeSwitchLambda
import app.ui.ContextAppAction
import app.ui.DialogActionLambda
import app.ui.ForwardingComposable
import app.ui.RepositoryAppAction
import app.ui.StatePairSetter
import app.ui2.DefaultCallback
import app.util.ScreenUtils
import brirevan.helpers.HomeUtils
import brian.home.R
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.combinedClickable

/**
 * Shows one app as a rounded card with a 56dp icon. The app's name appears under the icon only
 * while isSelected is true, and the card's border and gradient follow focus.
 */
fun FolderAppItem(
    app: AppInfo,
    loader: JingleLoader,
    isSelected: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onDragStart: () -> Unit,
    composer2: Composer,
    i: Int
) {
    // The mask used holds three bits per parameter, starting at bit 1. A parameter whose slot the
    // caller left at zero gets 4 when the composer reports it changed and 2 when it did not.
    val composer: Composer = composer2.startRestartGroup(1837679813)
    var used: Int = i
    // Bit 8 of i decides how app is compared: changed when the bit is clear, changedInstance when
    // it is set.
    if ((i and 6) == 0) {
        used = (if (if ((i and 8) == 0) composer.changed(app) else composer.changedInstance(app)) 4 else 2) or i
    }
    if ((i and 48) == 0) {
        used = used or (if (composer.changedInstance(loader)) 32 else 16)
    }
    if ((i and 384) == 0) {
        used = used or (if (composer.changed(isSelected)) 256 else 128)
    }
    if ((i and 3072) == 0) {
        used = used or (if (composer.changedInstance(onClick)) 2048 else 1024)
    }
    if ((i and 24576) == 0) {
        used = used or (if (composer.changedInstance(onLongClick)) 16384 else 8192)
    }
    if ((196608 and i) == 0) {
        used = used or (if (composer.changedInstance(onDragStart)) 131072 else 65536)
    }
    // The masked value equals 74898 only when bit 0 is clear and every one of the six slots has
    // its "unchanged" bit set (2, 16, 128, 1024, 8192, 65536). Any slot holding 4 clears that bit,
    // so the first argument becomes true.
    if (composer.shouldExecute((74899 and used) != 74898, used and 1)) {
        if (isTraceInProgress()) {
            traceEventStart(1837679813, used, -1, "com.example.home.ui.components.dialog.FolderAppItem (FolderContentsDialog.kt:441)")
        }
        // The focus flag is remembered once per tile and starts false. The only code that receives
        // it is the callback given to onFocusChanged, and the highlight, gradient and border width
        // all read it.
        var isVisible: Any? = composer.rememberedValue()
        if (isVisible === Composer.Empty) {
            isVisible = mutableStateOf(false)
            composer.updateRememberedValue(isVisible)
        }
        val visible1 = isVisible as MutableState<Boolean>
        val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
        val fillMaxWidth: Modifier = Modifier.fillMaxWidth(1.0f)
        val highlighted: Modifier = ComposeOutlines.focusHighlight(visible1.value, composer, 0, fillMaxWidth)
        // The callback is remembered without keys, so it keeps pointing at the same focus state
        // for the tile's whole lifetime.
        var composed: Any? = composer.rememberedValue()
        if (composed === Composer.Empty) {
            val callback = StateSetterCallback(21)
            callback.state = visible1
            composed = callback
            composer.updateRememberedValue(composed)
        }
        val focusAware: Modifier = highlighted.onFocusChanged(composed as (FocusState) -> Unit)
        val cardGradient: Brush = CardGradients.cardGradient(visible1.value, composer, 0)
        // The background, border and clip all use this one radius so their corners line up. In the
        // modifier chain below, a long press calls onDragStart, a double tap calls onLongClick,
        // and a plain tap calls onClick.
        val cornerRadius = 12f
        // Card chrome: gradient background, focus border, clip, click handling, focus and inner padding
        val cardModifier: Modifier = ComposeOutlines.roundedClip(
                ComposeOutlines.roundedBorder(
                    cornerRadius,
                    ComposeOutlines.roundedBackground(cornerRadius, focusAware, cardGradient, 4),
                    if (visible1.value) Dp(2f) else Dp(0f),
                    BorderBrushes.focusBorderBrush(
                        visible1.value,
                        listOf(
                            ThemeColors.primary(composer).copy(alpha = 0.8f),
                            ThemeColors.secondary(composer).copy(alpha = 0.6f)
                        ),
                        composer,
                        0,
                        0
                    )
                ),
                cornerRadius
            ).combinedClickable(onLongClick = onDragStart, onDoubleClick = onLongClick, onClick = onClick).focusable().padding(Dp(8f))
        // Column layout node holding the icon and the optional name
        val measurePolicy: MeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, centerHorizontally, composer, 48)
        // The composite key hash and the current locals are captured before the node is emitted,
        // so the node can be tagged with them below.
        val hashCode: Int = composer.compositeKeyHashCode.hashCode()
        val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
        val materialized: Modifier = composer.materializeModifier(cardModifier)
        val constructor: () -> ComposeUiNode = ComposeUiNode.Constructor
        // Emitting a layout node needs an applier; without one, invalidApplier is called before
        // any node is started.
        if (composer.applier == null) {
            invalidApplier()
        }
        // A new ComposeUiNode is created only while the composer is inserting. On recomposition
        // the existing node is reused, and the Updater calls only rewrite the measure policy,
        // locals, key hash and modifier.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val nodeComposer: Composer = Updater.`constructor-impl`(composer)
        ComposeOutlines.setMeasurePolicyAndLocals(ComposeUiNode.Companion, nodeComposer, measurePolicy, nodeComposer, localMap)
        Updater.`set-impl`(nodeComposer, materialized, NodeOutlines.setCompositeKeyHash(ComposeUiNode.Companion, nodeComposer, hashCode, nodeComposer))
        // The flag expression shifts used left by 9, moving loader's slot from bits 4-6 to bits
        // 13-15. That is the slot of loader as the fifth argument, and 3072 fills the slot of the
        // modifier argument.
        AppIconImage(app.icon, app.label, StringResources_androidKt.stringResource(R.string.app_icon_description, arrayOf<Any>(app.activityName), composer, 0), Modifier.size(Dp(56f)), loader, null, null, 0, composer, ((used shl 9) and 57344) or 3072, 224)
        // The two branches use different group keys, so switching isSelected swaps the
        // spacer-and-name group for an empty one rather than matching it by position.
        if (isSelected) {
            composer.startReplaceGroup(-1598000711)
            ComposeOutlines.verticalSpacer(4, Modifier, composer, 6)
            // This passes app's slot bits through unchanged. It adds bit 8, the same bit this tile
            // tests when choosing between changed and changedInstance for app.
            AppName(app, composer, 8 or (used and 14))
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1597914221)
            composer.endReplaceGroup()
        }
        composer.endNode()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else {
        composer.skipToGroupEnd()
    }
    // The restart object stores every argument together with the original mask i. If this scope is
    // invalidated, the tile can be redrawn with the same inputs without its caller running again.
    val endRestartGroup: ScopeUpdateScope? = composer.endRestartGroup()
    if (endRestartGroup != null) {
        val restart = ComposeSwitchLambda(11)
        restart.app = app
        restart.loader = loader
        restart.isSelected = isSelected
        restart.onClick = onClick
        restart.onLongClick = onLongClick
        restart.onDragStart = onDragStart
        restart.changed = i
        endRestartGroup.updateScope(restart)
    }
}

/**
 * Folder dialog. It owns the rename, edit and selection state plus the per-app options, label and
 * info targets. It decides which sub-dialogs are stacked over the main dialog.
 */
fun FolderContentsDialog(
    folderId: String,
    folderApps: List<AppInfo>,
    folderTitle: String,
    columnCount: Int,
    apps: List<AppInfo>,
    searchText: String?,
    initialRename: Int?,
    initialSearch: String?,
    onFolderClick: ((AppInfo) -> Unit)?,
    onDismiss: () -> Unit,
    composer: Composer,
    i: Int,
    i2: Int
) {
    val composer2: Composer = composer.startRestartGroup(733173661)
    // Slots in dirty follow parameter order: folderId at bits 1-3, folderApps 4-6, folderTitle
    // 7-9, columnCount 10-12, apps 13-15, searchText 16-18, initialRename 19-21, initialSearch
    // 22-24, onFolderClick 25-27, onDismiss 28-30.
    var dirty: Int = if ((i and 6) == 0) (if (composer2.changed(folderId)) 4 else 2) or i else i
    if ((i and 48) == 0) {
        dirty = dirty or (if (composer2.changedInstance(folderApps)) 32 else 16)
    }
    if ((i and 384) == 0) {
        dirty = dirty or (if (composer2.changed(folderTitle)) 256 else 128)
    }
    if ((i and 3072) == 0) {
        dirty = dirty or (if (composer2.changed(columnCount)) 2048 else 1024)
    }
    if ((i and 24576) == 0) {
        dirty = dirty or (if (composer2.changedInstance(apps)) 16384 else 8192)
    }
    // Bit 32 of i2 marks searchText as defaulted. Its slot then gets both bits (65536 | 131072)
    // without asking the composer, so it always counts as unchanged in the skip test.
    val searchTextDefaulted = i2 and 32
    if (searchTextDefaulted != 0) {
        dirty = dirty or 196608
    } else if ((i and 196608) == 0) {
        dirty = dirty or (if (composer2.changed(searchText)) 131072 else 65536)
    }
    if ((i and 1572864) == 0) {
        dirty = dirty or (if (composer2.changed(initialRename)) 1048576 else 524288)
    }
    if ((i and 12582912) == 0) {
        dirty = dirty or (if (composer2.changed(initialSearch)) 8388608 else 4194304)
    }
    // Bit 256 of i2 marks onFolderClick as defaulted, and its slot is filled with 33554432 |
    // 67108864 in the same way.
    val onFolderClickDefaulted = i2 and 256
    if (onFolderClickDefaulted != 0) {
        dirty = dirty or 100663296
    } else if ((i and 100663296) == 0) {
        dirty = dirty or (if (composer2.changedInstance(onFolderClick)) 67108864 else 33554432)
    }
    if ((i and 805306368) == 0) {
        dirty = dirty or (if (composer2.changedInstance(onDismiss)) 536870912 else 268435456)
    }
    val finalSearchText: String?
    val finalOnFolderClick: ((AppInfo) -> Unit)?
    if (composer2.shouldExecute((dirty and 306783379) != 306783378, dirty and 1)) {
        composer2.startDefaults()
        // Bit 0 of i together with valid defaults means the caller's values are already final. The
        // defaults group is skipped and the passed searchText and onFolderClick are used as they
        // are.
        if ((i and 1) != 0 && !composer2.defaultsInvalid) {
            composer2.skipToGroupEnd()
            finalSearchText = searchText
            finalOnFolderClick = onFolderClick
        } else {
            // searchText falls back to "apps", onFolderClick to null
            finalSearchText = if (searchTextDefaulted != 0) "apps" else searchText
            finalOnFolderClick = if (onFolderClickDefaulted != 0) null else onFolderClick
        }
        composer2.endDefaults()
        if (isTraceInProgress()) {
            traceEventStart(733173661, dirty, -1, "com.example.home.ui.components.dialog.FolderContentsDialog (FolderContentsDialog.kt:92)")
        }
        // titleChanged isolates folderTitle's slot; it equals 256 exactly when this call's changed
        // check found a different folderTitle.
        val titleChanged = dirty and 896
        var editing: Any? = composer2.rememberedValue()
        // Both states are reseeded whenever folderTitle changes. With a new title, isEditing
        // restarts from initialRename and renameText from initialSearch, and edits made under the
        // old title are dropped.
        if (titleChanged == 256 || editing === Composer.Empty) {
            editing = mutableStateOf(initialRename)
            composer2.updateRememberedValue(editing)
        }
        val isEditing = editing as MutableState<Int?>
        var rename: Any? = composer2.rememberedValue()
        if (titleChanged == 256 || rename === Composer.Empty) {
            rename = mutableStateOf(initialSearch)
            composer2.updateRememberedValue(rename)
        }
        val renameText = rename as MutableState<String?>
        // Three separate DialogState holders are remembered. searchQuery drives FolderEditDialog,
        // confirmDelete drives AppSelectionDialog, and deleteDialog drives
        // FolderDeleteConfirmation. They are handed to the content block as editDialog,
        // pickerDialog and deleteDialog.
        val searchQuery: DialogState = HomeUtils.rememberDialogState(composer2)
        val context: Context = composer2.consume(LocalContext)
        // The coroutine scope is created once and kept for the whole composition. The updater, the
        // content block and the delete confirmation all capture this same scope.
        var scope: Any? = composer2.rememberedValue()
        if (scope === Composer.Empty) {
            scope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext, composer2)
            composer2.updateRememberedValue(scope)
        }
        val coroutineScope = scope as CoroutineScope
        // Each composition local is cast to the type this dialog needs. A local that provides a
        // different type throws ClassCastException here, before anything is drawn.
        val jingleLoader = composer2.consume(SearchLayoutLocals.local) as JingleLoader
        val repository = composer2.consume(AppDisplayPreferenceLocals.local) as AppRepository
        val hiddenAppsStore = composer2.consume(ProvidedValueLocal.ProvidedValueLocal) as HiddenAppsStore
        val visibleApps = composer2.consume(FolderLocals.local) as BackgroundStorageHost
        val keyboardController: SoftwareKeyboardController? = composer2.consume(LocalSoftwareKeyboardController)
        val focusManager: FocusManager = composer2.consume(LocalFocusManager)
        // folderName is seeded from folderId only when first remembered. A later folderId with the
        // same composition keeps showing the first value in the edit and delete dialogs.
        var folderName: Any? = composer2.rememberedValue()
        if (folderName === Composer.Empty) {
            folderName = mutableStateOf(folderId)
            composer2.updateRememberedValue(folderName)
        }
        val finalFolderId = folderName as MutableState<String>
        val confirmDelete: DialogState = HomeUtils.rememberDialogState(composer2)
        val deleteDialog: DialogState = HomeUtils.rememberDialogState(composer2)
        val folderAction: (AppInfo) -> Unit
        // Without a caller-supplied onFolderClick, a FolderDeleteTask is built from the storage
        // host, columnCount, folderTitle and the resolved search text. Otherwise the caller's
        // lambda is used directly.
        if (finalOnFolderClick == null) {
            composer2.startReplaceGroup(2069133097)
            // The task is rebuilt when searchText's slot equals 131072 or columnCount's slot
            // equals 2048, meaning their changed checks were true. It is also rebuilt when
            // folderTitle changed or a different storage host instance is provided.
            val invalid = ((dirty and 458752) == 131072) or (composer2.changedInstance(visibleApps) or ((dirty and 7168) == 2048) or (titleChanged == 256))
            var task: Any? = composer2.rememberedValue()
            if (invalid || task === Composer.Empty) {
                task = FolderDeleteTask(visibleApps, columnCount, folderTitle, finalSearchText, null, 1)
                composer2.updateRememberedValue(task)
            }
            folderAction = task as (AppInfo) -> Unit
            composer2.endReplaceGroup()
        } else {
            composer2.startReplaceGroup(205293065)
            composer2.endReplaceGroup()
            folderAction = finalOnFolderClick
        }
        // Selection is seeded once with the labels of folderApps, collected into a set, so
        // duplicate labels collapse. For example, labels a, b, a give {a, b}. Later changes to
        // folderApps do not reseed it.
        var packages: Any? = composer2.rememberedValue()
        if (packages === Composer.Empty) {
            packages = mutableStateOf(folderApps.map { it.label }.toSet())
            composer2.updateRememberedValue(packages)
        }
        val selectedPackages = packages as MutableState<Set<String>>
        // Three nullable app holders drive the per-app dialogs; a non-null value opens the options
        // menu, label dialog or info dialog respectively.
        var options: Any? = composer2.rememberedValue()
        if (options === Composer.Empty) {
            options = mutableStateOf<AppInfo?>(null)
            composer2.updateRememberedValue(options)
        }
        val optionsApp = options as MutableState<AppInfo?>
        var labelTarget: Any? = composer2.rememberedValue()
        if (labelTarget === Composer.Empty) {
            labelTarget = mutableStateOf<AppInfo?>(null)
            composer2.updateRememberedValue(labelTarget)
        }
        val labelApp = labelTarget as MutableState<AppInfo?>
        var infoTarget: Any? = composer2.rememberedValue()
        if (infoTarget === Composer.Empty) {
            infoTarget = mutableStateOf<AppInfo?>(null)
            composer2.updateRememberedValue(infoTarget)
        }
        val infoApp = infoTarget as MutableState<AppInfo?>
        // loading holds the result of the landscape check. It is passed on as the loading value to
        // both the content block and AppOptionsMenu.
        val loading: Boolean = ScreenUtils.isLandscape(composer2)
        val selected: MessageState = rememberMessageState(composer2)
        // The selection updater captures the scope, the folder action, the selection state and the
        // folder parameters. It is rebuilt when any of those instances change or when the
        // columnCount, folderTitle or searchText slots report a change, so it never acts on stale
        // values.
        val invalidUpdater = composer2.changedInstance(coroutineScope) or composer2.changedInstance(folderAction) or
            composer2.changedInstance(visibleApps) or ((dirty and 7168) == 2048) or (titleChanged == 256) or
            ((dirty and 458752) == 131072)
        var updater: Any? = composer2.rememberedValue()
        if (invalidUpdater || updater === Composer.Empty) {
            val forwarding = ForwardingComposable(11)
            forwarding.scope = coroutineScope
            forwarding.selection = selectedPackages
            forwarding.onFolderClick = folderAction
            forwarding.storageHost = visibleApps
            forwarding.columnCount = columnCount
            forwarding.folderTitle = folderTitle
            forwarding.searchText = finalSearchText
            updater = forwarding
            composer2.updateRememberedValue(updater)
        }
        val selectionUpdater = updater as (Any?, Any?) -> Unit
        // dismissChanged isolates onDismiss's slot at bits 28-30; 536870912 means its
        // changedInstance check was true.
        val dismissChanged = dirty and 1879048192
        val invalidDismiss = composer2.changedInstance(confirmDelete) or (dismissChanged == 536870912)
        var dismiss: Any? = composer2.rememberedValue()
        if (invalidDismiss || dismiss === Composer.Empty) {
            val action = DialogDismissAction(0)
            action.dialogState = confirmDelete
            action.onDismiss = onDismiss
            dismiss = action
            composer2.updateRememberedValue(dismiss)
        }
        val dismissAction = dismiss as () -> Unit
        // A new content object is filled on every run of this body. rememberComposableLambda keeps
        // one composable lambda under key 314143242 and swaps in this latest block, so the dialog
        // body always sees current values.
        val content = FolderContentsDialogContent()
        content.focusManager = focusManager
        content.keyboardController = keyboardController
        content.apps = apps
        content.jingleLoader = jingleLoader
        content.hiddenAppsStore = hiddenAppsStore
        content.loading = loading
        content.repository = repository
        content.messageState = selected
        content.context = context
        content.onDismiss = onDismiss
        content.deleteDialog = deleteDialog
        content.coroutineScope = coroutineScope
        content.storageHost = visibleApps
        content.columnCount = columnCount
        content.folderTitle = folderTitle
        content.searchText = finalSearchText
        content.folderNameState = finalFolderId
        content.editDialog = searchQuery
        content.pickerDialog = confirmDelete
        content.selectedPackages = selectedPackages
        content.optionsApp = optionsApp
        // onDismiss's slot is shifted right by 27, moving bits 28-30 down to bits 1-3, which is
        // the slot for AnimatedDialog's first argument. The fourth argument's slot is filled with
        // 3072.
        AnimatedDialog(onDismiss, null, false, ComposableLambdaKt.rememberComposableLambda(314143242, true, content, composer2, 54), composer2, ((dirty shr 27) and 14) or 3072)
        // Every optional sub-dialog has an empty group with its own key in the other branch. This
        // keeps the group structure stable when a dialog opens or closes.
        if (confirmDelete.isVisible()) {
            composer2.startReplaceGroup(2077990944)
            val pickerChanged = composer2.changedInstance(confirmDelete)
            var pickerDismiss: Any? = composer2.rememberedValue()
            if (pickerChanged || pickerDismiss === Composer.Empty) {
                // This wraps a bound reference to confirmDelete's dismiss. It is rebuilt only when
                // a different DialogState instance appears.
                pickerDismiss = DispatchFunction(0, confirmDelete, DialogState::class.java, "dismiss", "dismiss()V", 0, 28)
                composer2.updateRememberedValue(pickerDismiss)
            }
            val onPickerDismiss = pickerDismiss as () -> Unit
            // Reading selectedPackages.value during composition ties this picker to the selection,
            // so toggling an app redraws it with the new set.
            val selectedSet: Set<String> = selectedPackages.value
            val handlerChanged = composer2.changed(selectionUpdater) or composer2.changed(dismissAction)
            var handler: Any? = composer2.rememberedValue()
            if (handlerChanged || handler === Composer.Empty) {
                // The toggle handler combines the selection updater, the dismiss action and the
                // selection state. Its cache is invalidated only when the updater or the dismiss
                // action changes.
                val confirmHandler = ConfirmSelectionHandler(1)
                confirmHandler.kind = selectionUpdater
                confirmHandler.onConfirm = dismissAction
                confirmHandler.selectionState = selectedPackages
                handler = confirmHandler
                composer2.updateRememberedValue(handler)
            }
            val onToggle = handler as (Any?) -> Unit
            val hubChanged = composer2.changed(selectionUpdater) or composer2.changedInstance(apps) or composer2.changed(dismissAction)
            var hub: Any? = composer2.rememberedValue()
            if (hubChanged || hub === Composer.Empty) {
                // The select-all action also captures apps, so a new apps list instance rebuilds
                // it along with the updater and the dismiss action.
                val hubAction = HubActionLambda(20)
                hubAction.firstCapture = selectionUpdater
                hubAction.thirdCapture = apps
                hubAction.secondCapture = dismissAction
                hub = hubAction
                composer2.updateRememberedValue(hub)
            }
            val onSelectAll = hub as () -> Unit
            val doneChanged = composer2.changed(selectionUpdater) or composer2.changed(dismissAction)
            var done: Any? = composer2.rememberedValue()
            if (doneChanged || done === Composer.Empty) {
                val selectionAction = SelectionAction(3)
                selectionAction.updater = selectionUpdater
                selectionAction.onDone = dismissAction
                done = selectionAction
                composer2.updateRememberedValue(done)
            }
            // The apps slot is shifted right by 12 to bits 1-3 (first argument), and the
            // columnCount slot right by 3 to bits 7-9 (third argument). The literal true in the
            // fourth position gets 3072.
            AppSelectionDialog(apps, onPickerDismiss, columnCount, true, selectedSet, onToggle, onSelectAll, done as () -> Unit, composer2, ((dirty shr 12) and 14) or 3072 or ((dirty shr 3) and 896), 0)
            composer2.endReplaceGroup()
        } else {
            composer2.startReplaceGroup(2078826053)
            composer2.endReplaceGroup()
        }
        // The options menu is shown only while optionsApp holds an app. Its preference and
        // hasPreference value are read from the repository by label on every run of this branch.
        val value = optionsApp.value
        if (value == null) {
            composer2.startReplaceGroup(2078899336)
            composer2.endReplaceGroup()
        } else {
            val label = value.label
            composer2.startReplaceGroup(2078899337)
            val preference: AppDisplayPreference = repository.getPreference(label)
            // The close action only needs the optionsApp state object, which is stable for this
            // composition, so it is remembered without keys.
            var clear: Any? = composer2.rememberedValue()
            if (clear === Composer.Empty) {
                val clearAction = ClearStateAction(12)
                clearAction.state = optionsApp
                clear = clearAction
                composer2.updateRememberedValue(clear)
            }
            val onClose = clear as () -> Unit
            val infoChanged = composer2.changedInstance(context) or composer2.changedInstance(value)
            var open: Any? = composer2.rememberedValue()
            if (infoChanged || open === Composer.Empty) {
                val contextAction = ContextAppAction(6)
                contextAction.context = context
                contextAction.app = value
                open = contextAction
                composer2.updateRememberedValue(open)
            }
            val onOpen = open as () -> Unit
            val preferenceChanged = composer2.changedInstance(repository) or composer2.changedInstance(value)
            var preferenceSetter: Any? = composer2.rememberedValue()
            if (preferenceChanged || preferenceSetter === Composer.Empty) {
                val repositoryAction = RepositoryAppAction(11)
                repositoryAction.repository = repository
                repositoryAction.app = value
                preferenceSetter = repositoryAction
                composer2.updateRememberedValue(preferenceSetter)
            }
            val onPreferenceChange = preferenceSetter as (Any?) -> Unit
            // The remove action is also rebuilt when onDismiss changes, because it captures
            // onDismiss along with the updater, the app and both states.
            val removeChanged = composer2.changed(selectionUpdater) or composer2.changedInstance(value) or (dismissChanged == 536870912)
            var remove: Any? = composer2.rememberedValue()
            if (removeChanged || remove === Composer.Empty) {
                val optionAction = FolderAppOptionAction(6)
                optionAction.updater = selectionUpdater
                optionAction.app = value
                optionAction.onDismiss = onDismiss
                optionAction.selection = selectedPackages
                optionAction.optionsState = optionsApp
                remove = optionAction
                composer2.updateRememberedValue(remove)
            }
            val onRemove = remove as () -> Unit
            val labelChanged = composer2.changedInstance(value)
            var showLabel: Any? = composer2.rememberedValue()
            if (labelChanged || showLabel === Composer.Empty) {
                // The label and info actions each capture the current app, their own target state
                // and optionsApp. They are rebuilt only when a different app instance is being
                // shown.
                val switchAction = AppStateSwitchAction(2)
                switchAction.app = value
                switchAction.targetState = labelApp
                switchAction.optionsState = optionsApp
                showLabel = switchAction
                composer2.updateRememberedValue(showLabel)
            }
            val onShowLabel = showLabel as () -> Unit
            val infoTargetChanged = composer2.changedInstance(value)
            var showInfo: Any? = composer2.rememberedValue()
            if (infoTargetChanged || showInfo === Composer.Empty) {
                val switchAction = AppStateSwitchAction(3)
                switchAction.app = value
                switchAction.targetState = infoApp
                switchAction.optionsState = optionsApp
                showInfo = switchAction
                composer2.updateRememberedValue(showInfo)
            }
            val onShowInfo = showInfo as () -> Unit
            val hasPreference: Boolean = repository.hasPreference(label)
            val toggleChanged = composer2.changedInstance(repository) or composer2.changedInstance(value)
            var toggle: Any? = composer2.rememberedValue()
            if (toggleChanged || toggle === Composer.Empty) {
                val repositoryAction = RepositoryAppAction(12)
                repositoryAction.repository = repository
                repositoryAction.app = value
                toggle = repositoryAction
                composer2.updateRememberedValue(toggle)
            }
            AppOptionsMenu(value, preference, onClose, onOpen, onPreferenceChange, loading, 0.0f, null, false, onRemove, onShowLabel, onShowInfo, null, null, null, hasPreference, toggle as (Any?) -> Unit, null, composer2, 392, 0, 324032)
            composer2.endReplaceGroup()
        }
        // The label dialog receives the raw label and the display label from appLabel. Its close
        // action clears labelApp.
        val value1 = labelApp.value
        if (value1 == null) {
            composer2.startReplaceGroup(2080310084)
            composer2.endReplaceGroup()
        } else {
            composer2.startReplaceGroup(2080310085)
            val label = value1.label
            val displayLabel: String = appLabel(value1, composer2, 8)
            var clear: Any? = composer2.rememberedValue()
            if (clear === Composer.Empty) {
                val clearAction = ClearStateAction(13)
                clearAction.state = labelApp
                clear = clearAction
                composer2.updateRememberedValue(clear)
            }
            val onClose = clear as () -> Unit
            var callback: Any? = composer2.rememberedValue()
            if (callback === Composer.Empty) {
                callback = DefaultCallback(8)
                composer2.updateRememberedValue(callback)
            }
            AppLabelDialog(label, displayLabel, onClose, callback as () -> Unit, composer2, 3456, 0)
            composer2.endReplaceGroup()
        }
        // The info dialog receives the label and activity name of the app in infoApp. Its close
        // action is remembered once and clears that state.
        val value2 = infoApp.value
        if (value2 == null) {
            composer2.startReplaceGroup(2080550706)
            composer2.endReplaceGroup()
        } else {
            composer2.startReplaceGroup(2080550707)
            val label = value2.label
            val activityName = value2.activityName
            var clear: Any? = composer2.rememberedValue()
            if (clear === Composer.Empty) {
                val clearAction = ClearStateAction(14)
                clearAction.state = infoApp
                clear = clearAction
                composer2.updateRememberedValue(clear)
            }
            AppInfoDialog(label, activityName, clear as () -> Unit, composer2, 384)
            composer2.endReplaceGroup()
        }
        // FolderEditDialog is shown while searchQuery is visible. It gets the current folderName
        // together with the isEditing and renameText values, and onSave writes into those two
        // states.
        if (searchQuery.isVisible()) {
            composer2.startReplaceGroup(2080780696)
            val currentName: String = finalFolderId.value
            val currentRename: Int? = isEditing.value
            val currentSearch: String? = renameText.value
            val setterChanged = composer2.changed(isEditing) or composer2.changed(renameText)
            var setter: Any? = composer2.rememberedValue()
            if (setterChanged || setter === Composer.Empty) {
                val pairSetter = StatePairSetter(3)
                pairSetter.indexState = isEditing
                pairSetter.nameState = renameText
                setter = pairSetter
                composer2.updateRememberedValue(setter)
            }
            val onSave = setter as (Any?, Any?) -> Unit
            val editChanged = composer2.changedInstance(searchQuery)
            var editDismiss: Any? = composer2.rememberedValue()
            if (editChanged || editDismiss === Composer.Empty) {
                editDismiss = DispatchFunction(0, searchQuery, DialogState::class.java, "dismiss", "dismiss()V", 0, 26)
                composer2.updateRememberedValue(editDismiss)
            }
            val onEditDismiss = editDismiss as () -> Unit
            // shifted moves folderTitle's slot from bits 7-9 to bits 1-3 for the first argument.
            // The same shift moves searchText's slot from bits 16-18 to bits 10-12 for the fourth
            // argument, and a shift of 3 moves columnCount's slot into bits 7-9 for the third
            // argument.
            val shifted = dirty shr 6
            FolderEditDialog(folderTitle, currentName, columnCount, finalSearchText, currentRename, currentSearch, onSave, onEditDismiss, composer2, (shifted and 14) or ((dirty shr 3) and 896) or (shifted and 7168))
            composer2.endReplaceGroup()
        } else {
            composer2.startReplaceGroup(2081285221)
            composer2.endReplaceGroup()
        }
        // The delete confirmation names the folder by the folderName state, not by folderTitle.
        // Its confirm action captures the delete dialog, the scope, the folder action and
        // onDismiss.
        if (deleteDialog.isVisible()) {
            composer2.startReplaceGroup(2081333984)
            val currentName: String = finalFolderId.value
            val confirmChanged = composer2.changedInstance(deleteDialog) or composer2.changedInstance(coroutineScope) or
                composer2.changedInstance(folderAction) or (dismissChanged == 536870912)
            var confirm: Any? = composer2.rememberedValue()
            if (confirmChanged || confirm === Composer.Empty) {
                val dialogAction = DialogActionLambda(27)
                dialogAction.third = deleteDialog
                dialogAction.first = coroutineScope
                dialogAction.second = folderAction
                dialogAction.fourth = onDismiss
                confirm = dialogAction
                composer2.updateRememberedValue(confirm)
            }
            val onConfirm = confirm as () -> Unit
            val deleteChanged = composer2.changedInstance(deleteDialog)
            var deleteDismiss: Any? = composer2.rememberedValue()
            if (deleteChanged || deleteDismiss === Composer.Empty) {
                deleteDismiss = DispatchFunction(0, deleteDialog, DialogState::class.java, "dismiss", "dismiss()V", 0, 27)
                composer2.updateRememberedValue(deleteDismiss)
            }
            FolderDeleteConfirmation(currentName, onConfirm, deleteDismiss as () -> Unit, composer2, 0)
            composer2.endReplaceGroup()
        } else {
            composer2.startReplaceGroup(2081615557)
            composer2.endReplaceGroup()
        }
        // The message content is drawn after every dialog above, so it is composed last in this
        // group.
        selected.Content(composer2, 0)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else {
        // When skipped, the values passed in are kept, so the restart object below still gets
        // defined values for both resolved parameters.
        composer2.skipToGroupEnd()
        finalSearchText = searchText
        finalOnFolderClick = onFolderClick
    }
    // The restart object stores the resolved search text and folder action together with the
    // original i and i2. Because bit 32 of i2 is still set, a defaulted searchText resolves to
    // "apps" again.
    val endRestartGroup: ScopeUpdateScope? = composer2.endRestartGroup()
    if (endRestartGroup != null) {
        val restart = FolderRepository(0)
        restart.folderId = folderId
        restart.folderApps = folderApps
        restart.folderTitle = folderTitle
        restart.columnCount = columnCount
        restart.apps = apps
        restart.searchText = finalSearchText
        restart.initialRename = initialRename
        restart.initialSearch = initialSearch
        restart.onFolderClick = finalOnFolderClick
        restart.onDismiss = onDismiss
        restart.changed = i
        restart.defaults = i2
        endRestartGroup.updateScope(restart)
    }
}

/**
 * Asks whether to delete a folder. It fills ConfirmationDialog with the title, a message
 * containing folderTitle, and the delete and cancel labels, then forwards the two callbacks.
 */
fun FolderDeleteConfirmation(folderTitle: String, onConfirm: () -> Unit, onDismiss: () -> Unit, composer: Composer, i: Int) {
    val composer2: Composer = composer.startRestartGroup(245978598)
    var i2: Int = i
    if ((i and 6) == 0) {
        i2 = (if (composer2.changed(folderTitle)) 4 else 2) or i
    }
    if ((i and 48) == 0) {
        i2 = i2 or if (composer2.changedInstance(onConfirm)) 32 else 16
    }
    if ((i and 384) == 0) {
        i2 = i2 or if (composer2.changedInstance(onDismiss)) 256 else 128
    }
    // Here 147 covers bit 0 and the low bit of each of the three slots. Equality with 146 means
    // bit 0 is clear and all three slots read as unchanged.
    if (composer2.shouldExecute((i2 and 147) != 146, i2 and 1)) {
        if (isTraceInProgress()) {
            traceEventStart(245978598, i2, -1, "com.example.home.ui.components.dialog.FolderDeleteConfirmation (FolderContentsDialog.kt:421)")
        }
        // Shifting left by 9 moves onConfirm's slot to bits 13-15 and onDismiss's slot to bits
        // 16-18, the fifth and sixth arguments. The mask 516096 keeps only those bits and drops
        // folderTitle, which reaches the dialog only through the message string.
        ConfirmationDialog(StringResources_androidKt.stringResource(R.string.folder_delete, composer2, 0), StringResources_androidKt.stringResource(R.string.folder_delete_confirm_message, arrayOf<Any>(folderTitle), composer2, 0), StringResources_androidKt.stringResource(R.string.common_delete, composer2, 0), StringResources_androidKt.stringResource(R.string.common_cancel, composer2, 0), onConfirm, onDismiss, null, composer2, (i2 shl 9) and 516096)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else {
        composer2.skipToGroupEnd()
    }
    // The restart object stores the three arguments and the original mask so this confirmation can
    // be redrawn with the same inputs.
    val endRestartGroup: ScopeUpdateScope? = composer2.endRestartGroup()
    if (endRestartGroup != null) {
        val restart = StringActionComposable(0)
        restart.folderTitle = folderTitle
        restart.onConfirm = onConfirm
        restart.onDismiss = onDismiss
        restart.changed = i
        endRestartGroup.updateScope(restart)
    }
}
