/*
 * Builds eight kinds of screen content from one callable object: a drawer options panel, a
 * wallpaper source picker, pinned ROM actions, a pinned ROM slider, an apps-and-widgets grid, a
 * reorderable RSS feed list, a settings list body and a collapsible playback settings section. An
 * instance is created with a branch index, its six capture fields are filled, and the Compose
 * runtime then calls invoke with a receiver scope, the current Composer and the changed-flags
 * integer. Each branch casts the captures it needs and emits layout nodes directly through the
 * Composer. It also remembers its click and gesture callbacks in composition slots, so child items
 * get the same callback instances until a captured input changes. Slots are read by position, so
 * every branch must make the same sequence of remember, changed and group calls on each
 * recomposition.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ui.components.dialog

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.zIndex
import esde.EsdeRepository
import home.AppsViewModel
import home.ComposeGroups
import home.DrawerViewModel
import home.WidgetsViewModel
import jr.brian.home.R
import layout.AppLayoutController
import media.MediaPicker
import roms.PinnedRom
import rss.model.RssFeed
import app.delete.result.RssUiState
import settings.EmptyCallbackLambda
import ui.apps.AppsAndWidgetsGrid
import ui.callbacks.ActionPairLambda
import ui.callbacks.ActionQuadLambda
import ui.common.StatelessCallbackLambda
import ui.components.settings.CollapsibleSettingsSection
import ui.screens.ContextActionLambda
import ui.screens.FeedActionLambda
import ui.screens.FeedCards
import ui.screens.FeedDragHandler
import ui.screens.LayoutActionLambda
import app.ui.StateToggleLambda
import ui.screens.WidgetActionLambda
import ui.settings.PlaybackSettingsLambda
import ui.settings.SettingsSections
import ui.state.FloatStateLambda
import ui.state.StateHolderLambda
import ui.state.StateTripleLambda
import app.theme.ThemeColors
import viewmodels.JinglesViewModel
import viewmodels.RssViewModel
import wallpaper.WallpaperController
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material.icons.filled.Wallpaper
import androidx.compose.material.icons.filled.FolderOpen

/**
 * Composable content lambdas shared by several screens; [branchIndex] selects which one runs
 * and the capture fields hold the values it closes over.
 */
class ComposeScreenLambda(@JvmField val branchIndex: Int) : Function3<Any?, Any?, Any?, Any> {
    /**
     * Holds a different value in each branch: the create-folder callback in branch 0, onBack in
     * branch 1, onDismiss in branches 2 and 3, the apps list in branch 4, the feed list in branch
     * 5, the first section callback in branch 6 and the playback view model in the fallback
     * branch. invoke casts it to the type that branch expects, so a value of the wrong type throws
     * a ClassCastException when that branch runs.
     */
    @JvmField var firstCapture: Any? = null
    /**
     * Holds the dismiss callback in branches 0 and 1, the remove callback in branch 2, the pinned
     * ROM in branch 3, the app view model in branch 4, the item position map in branch 5 and a
     * state object in the fallback branch.
     */
    @JvmField var secondCapture: Any? = null
    /**
     * Holds the dock-settings callback in branch 0, onEsdeSelected in branch 1, the pinned ROM in
     * branch 2, the slider float state in branch 3, the context in branch 4 and the drag offset
     * state in branch 5. Branch 3 casts it to a non-null MutableFloatState, so it must be set
     * there.
     */
    @JvmField var thirdCapture: Any? = null
    /**
     * Holds the drawer view model in branch 0, the wallpaper controller in branch 1, the
     * option-selected callback in branch 2, the initial slider value in branch 3, the layout
     * controller in branch 4 and the RSS view model in branch 5.
     */
    @JvmField var fourthCapture: Any? = null
    /**
     * Holds the header-visible state in branch 0, the media picker in branch 1, the extra-option
     * callback in branch 2, the commit callback in branch 3, the widgets view model in branch 4
     * and the UI state in branch 5. Branches 0 and 5 cast it to a non-null State, so a null value
     * throws there.
     */
    @JvmField var fifthCapture: Any? = null
    /**
     * Holds the wallpaper-options state in branch 0, the esde repository in branch 1, the
     * extra-option state in branch 2, the show-slider state in branch 3, onWidgetAction in branch
     * 4, the dragged-index state in branch 5 and the playback-settings state in the fallback
     * branch. Branch 5 and the fallback branch cast it non-null.
     */
    @JvmField var sixthCapture: Any? = null

    /**
     * Builds a branch-4 instance in one step: it fixes branchIndex to 4 and fills all six captures
     * in the order that branch reads them. The primary constructor leaves every capture null, so
     * for any other branch the caller must assign the fields before invoke runs.
     */
    constructor(
        apps: List<*>?,
        appsViewModel: AppsViewModel?,
        context: Context?,
        layoutController: AppLayoutController?,
        widgetsViewModel: WidgetsViewModel?,
        onWidgetAction: ((Any?) -> Any?)?,
    ) : this(4) {
        firstCapture = apps
        secondCapture = appsViewModel
        thirdCapture = context
        fourthCapture = layoutController
        fifthCapture = widgetsViewModel
        sixthCapture = onWidgetAction
    }

    /**
     * Dispatches on branchIndex. Values 0 to 6 pick a dedicated piece of content, and any other
     * value, negative ones included, falls into the playback settings section. p1 is cast only to
     * check the receiver scope type. p2 is the Composer that every emission goes through. p3
     * carries the changed flags, used for tracing and, from branch 5 on, for skipping. Every
     * branch returns Unit.
     */
    @Suppress("UNCHECKED_CAST", "SENSELESS_COMPARISON")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (branchIndex) {
            0 -> {
                // Drawer options: a column with 8 dp spacing that holds two full-width rows of
                // icon options. Captures are read in a different order from their field order, but
                // each cast matches the field used by this branch. headerVisible is cast to a
                // non-null State, so a null fifth capture throws here.
                val onCreateFolder = firstCapture as (() -> Any?)?
                val onDismiss = secondCapture as (() -> Any?)?
                val drawerViewModel = fourthCapture as DrawerViewModel?
                val headerVisible = fifthCapture as State<*>
                val onDockSettings = thirdCapture as (() -> Any?)?
                val showWallpaperOptions = sixthCapture as MutableState<*>?
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // Trace start and end are emitted only while a system trace is being recorded. The
                // integer key and the description string label this content in that trace, and
                // each start is paired with an end at the close of the branch.
                if (isTraceInProgress()) {
                    traceEventStart(
                        703130799, changed, -1,
                        "com.example.home.ui.components.dialog.DrawerOptionsDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DrawerOptionsDialog.kt:412)"
                    )
                }
                val columnModifier = Modifier.fillMaxWidth(1.0f)
                // One spacing value of 8 dp is shared by the column and both rows, so changing it
                // here changes every gap in this panel.
                val spacing = 8f
                val columnArrangement = Arrangement.spacedBy(Dp(spacing))
                val columnPolicy = columnMeasurePolicy(columnArrangement, Alignment.Start)
                // The key hash, the composition locals and the materialized modifier are read
                // before the node starts, so they describe the slot this node occupies.
                // materialize resolves any composed modifier elements against this composer.
                val columnKeyHash = composer.compositeKeyHashCode.hashCode()
                val columnLocals = composer.currentCompositionLocalMap
                val materializedColumn = composer.materialize(columnModifier)
                val nodeCompanion = ComposeUiNode.Companion
                val columnConstructor = nodeCompanion.Constructor
                // A composition without an applier cannot emit nodes, so invalidApplier halts
                // before any node work begins.
                if (composer.applier == null) {
                    invalidApplier()
                }
                // On the first composition (inserting) a new layout node is created. On later
                // passes the node already in this slot is reused, and the Updater writes below
                // touch it only when a value is new or differs from the one stored.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(columnConstructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(columnPolicy, nodeCompanion.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(columnLocals, nodeCompanion.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(composer).set(columnKeyHash, nodeCompanion.SetCompositeKeyHash)
                Updater<ComposeUiNode>(composer).set(
                    materializedColumn,
                    nodeCompanion.SetModifier
                )
                // Each child of this row has weight 1, so the row width left after the 8 dp gap is
                // split equally. With both items present, each gets half of (row width - 8 dp).
                // When the folder option is absent, the header toggle takes the whole row.
                val firstRowModifier = Modifier.fillMaxWidth(1.0f)
                val firstRowPolicy = rowMeasurePolicy(Arrangement.spacedBy(Dp(spacing)), Alignment.Top)
                val firstRowKeyHash = composer.compositeKeyHashCode.hashCode()
                val firstRowLocals = composer.currentCompositionLocalMap
                val materializedFirstRow = composer.materialize(firstRowModifier)
                val firstRowConstructor = nodeCompanion.Constructor
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(firstRowConstructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(firstRowPolicy, nodeCompanion.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(firstRowLocals, nodeCompanion.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(composer).set(firstRowKeyHash, nodeCompanion.SetCompositeKeyHash)
                Updater<ComposeUiNode>(composer).set(
                    materializedFirstRow,
                    nodeCompanion.SetModifier
                )
                // The folder option sits in a replace group whose key differs from the empty group
                // in the else branch. Switching onCreateFolder between null and non-null therefore
                // swaps whole groups instead of reading slots laid out for the other shape.
                if (onCreateFolder != null) {
                    composer.startReplaceGroup(946209970)
                    // The weight modifier comes from RowScopeInstance. It only takes effect
                    // because this item is emitted as a child of the row node opened just above.
                    val folderModifier = with(RowScopeInstance) { Modifier.weight(1.0f) }
                    val folderTitle = StringResources_androidKt.stringResource(
                        R.string.dialog_create_folder_title,
                        composer, 0
                    )
                    val folderIcon = Icons.Filled.FolderOpen
                    // The two changed calls are joined with the non-short-circuit or, so each
                    // always consumes its slot. With || a true first result would skip the second
                    // read and shift every remembered value after it.
                    val folderInvalid = composer.changed(onCreateFolder) or composer.changed(onDismiss)
                    var folderAction = composer.rememberedValue()
                    // The click callback is rebuilt only on first composition, when the slot holds
                    // Composer.Empty, or when a captured callback changed. Otherwise the stored
                    // instance is reused, so the option sees the same lambda across
                    // recompositions.
                    if (folderInvalid || folderAction === Composer.Empty) {
                        val action = ActionPairLambda(19)
                        folderAction = action
                        action.first = onCreateFolder
                        action.second = onDismiss
                        composer.updateRememberedValue(folderAction)
                    }
                    DrawerOptionItems.iconOption(
                        0, 0, composer, folderModifier, folderIcon, folderTitle,
                        folderAction as () -> Any?
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(946739481)
                    composer.endReplaceGroup()
                }
                val headerModifier = with(RowScopeInstance) { Modifier.weight(1.0f) }
                val groupKey: Int
                val headerLabel: Int
                // If headerVisible holds true, the label is the hide-header string, key 946916894
                // is passed with it, and the icon below is VisibilityOff. If it holds false, the
                // label is the show-header string with key 947044862 and the icon is Visibility.
                if (headerVisible.value as Boolean) {
                    groupKey = 946916894
                    headerLabel = R.string.drawer_options_hide_header
                } else {
                    groupKey = 947044862
                    headerLabel = R.string.drawer_options_show_header
                }
                val headerTitle = ComposeGroups.groupedString(composer, groupKey, headerLabel, composer, 0)
                val headerIcon = if (headerVisible.value as Boolean) Icons.Filled.VisibilityOff else Icons.Filled.Visibility
                // changedInstance compares the view model by identity, while changed compares the
                // state and the dismiss callback with equals. Any difference rebuilds the toggle
                // callback with the current three captures.
                val headerInvalid = composer.changedInstance(drawerViewModel) or
                    composer.changed(headerVisible) or composer.changed(onDismiss)
                var headerAction = composer.rememberedValue()
                if (headerInvalid || headerAction === Composer.Empty) {
                    val action = StateTripleLambda(9)
                    headerAction = action
                    action.first = drawerViewModel
                    action.second = onDismiss
                    action.third = headerVisible
                    composer.updateRememberedValue(headerAction)
                }
                DrawerOptionItems.iconOption(
                    0, 0, composer, headerModifier, headerIcon, headerTitle,
                    headerAction as () -> Any?
                )
                // Closes the first row, so the second row below becomes its sibling inside the
                // column.
                composer.endNode()
                val secondRowModifier = Modifier.fillMaxWidth(1.0f)
                val secondRowPolicy = rowMeasurePolicy(Arrangement.spacedBy(Dp(spacing)), Alignment.Top)
                val secondRowKeyHash = composer.compositeKeyHashCode.hashCode()
                val secondRowLocals = composer.currentCompositionLocalMap
                val materializedSecondRow = composer.materialize(secondRowModifier)
                val secondRowConstructor = nodeCompanion.Constructor
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(secondRowConstructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(secondRowPolicy, nodeCompanion.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(secondRowLocals, nodeCompanion.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(composer).set(secondRowKeyHash, nodeCompanion.SetCompositeKeyHash)
                Updater<ComposeUiNode>(composer).set(
                    materializedSecondRow,
                    nodeCompanion.SetModifier
                )
                // The second row pairs dock settings with wallpaper, each with weight 1, so they
                // split the row width equally after the 8 dp gap.
                val dockModifier = with(RowScopeInstance) { Modifier.weight(1.0f) }
                val dockTitle = StringResources_androidKt.stringResource(R.string.dock_settings_title, composer, 0)
                // The dashboard vector is built only when the value read here is null. The result
                // is written back to the same field at the end of the block, so later compositions
                // reuse that ImageVector instead of rebuilding its path.
                var dashboardIcon = y0.x_2.a
                if (dashboardIcon == null) {
                    // The icon is 24 by 24 dp with a matching 24 by 24 viewport, so path
                    // coordinates map one to one onto dp.
                    val builder = ImageVector.Builder(
                        name = "Filled.Dashboard",
                        defaultWidth = Dp(24.0f),
                        defaultHeight = Dp(24.0f),
                        viewportWidth = 24.0f,
                        viewportHeight = 24.0f,
                        autoMirror = false,
                    )
                    val defaultFillType = DefaultFillType
                    val color = SolidColor(Color.Black)
                    val buttCap = StrokeCap.Butt
                    val bevelJoin = StrokeJoin.Bevel
                    val pathBuilder = PathBuilder()
                    // Traces four filled rectangles. Starting at (3,13), it goes right 8 to
                    // (11,13), up to (11,3), left to (3,3) and down 10 back to the start, giving a
                    // block over x 3 to 11 and y 3 to 13. The next three subpaths cover x 3 to 11
                    // with y 15 to 21, x 13 to 21 with y 11 to 21, and x 13 to 21 with y 3 to 9.
                    pathBuilder.moveTo(3.0f, 13.0f)
                    pathBuilder.horizontalLineToRelative(8.0f)
                    pathBuilder.lineTo(11.0f, 3.0f)
                    pathBuilder.lineTo(3.0f, 3.0f)
                    pathBuilder.verticalLineToRelative(10.0f)
                    pathBuilder.close()
                    pathBuilder.moveTo(3.0f, 21.0f)
                    pathBuilder.horizontalLineToRelative(8.0f)
                    pathBuilder.verticalLineToRelative(-6.0f)
                    pathBuilder.lineTo(3.0f, 15.0f)
                    pathBuilder.verticalLineToRelative(6.0f)
                    pathBuilder.close()
                    pathBuilder.moveTo(13.0f, 21.0f)
                    pathBuilder.horizontalLineToRelative(8.0f)
                    pathBuilder.lineTo(21.0f, 11.0f)
                    pathBuilder.horizontalLineToRelative(-8.0f)
                    pathBuilder.verticalLineToRelative(10.0f)
                    pathBuilder.close()
                    pathBuilder.moveTo(13.0f, 3.0f)
                    pathBuilder.verticalLineToRelative(6.0f)
                    pathBuilder.horizontalLineToRelative(8.0f)
                    pathBuilder.lineTo(21.0f, 3.0f)
                    pathBuilder.horizontalLineToRelative(-8.0f)
                    pathBuilder.close()
                    // The path is filled with solid black at full alpha and has no stroke, so the
                    // stroke cap, join, width and miter values have no visible effect.
                    dashboardIcon = builder.addPath(
                        pathData = pathBuilder.nodes,
                        pathFillType = defaultFillType,
                        name = "",
                        fill = color,
                        fillAlpha = 1.0f,
                        stroke = null,
                        strokeAlpha = 1.0f,
                        strokeLineWidth = 1.0f,
                        strokeLineCap = buttCap,
                        strokeLineJoin = bevelJoin,
                        strokeLineMiter = 1.0f,
                    ).build()
                    y0.x_2.a = dashboardIcon
                }
                // The dock-settings callback is rebuilt when either the dock-settings callback or
                // onDismiss changes. It follows the same first-composition rule as the folder
                // option.
                val dockInvalid = composer.changed(onDockSettings) or composer.changed(onDismiss)
                var dockAction = composer.rememberedValue()
                if (dockInvalid || dockAction === Composer.Empty) {
                    val action = ActionPairLambda(20)
                    dockAction = action
                    action.first = onDockSettings
                    action.second = onDismiss
                    composer.updateRememberedValue(dockAction)
                }
                DrawerOptionItems.iconOption(
                    0, 0, composer, dockModifier, dashboardIcon, dockTitle,
                    dockAction as () -> Any?
                )
                val wallpaperModifier = with(RowScopeInstance) { Modifier.weight(1.0f) }
                val wallpaperTitle = StringResources_androidKt.stringResource(
                    R.string.settings_wallpaper_title,
                    composer, 0
                )
                val wallpaperIcon = Icons.Filled.Wallpaper
                // The wallpaper callback is remembered without a change check. It keeps the
                // showWallpaperOptions state captured on first composition for as long as this
                // slot lives.
                var wallpaperAction = composer.rememberedValue()
                if (wallpaperAction === Composer.Empty) {
                    val action = StateHolderLambda(10)
                    wallpaperAction = action
                    action.state = showWallpaperOptions
                    composer.updateRememberedValue(wallpaperAction)
                }
                // The leading flags for this item differ from the other three options, where 0 is
                // passed; they are forwarded as given.
                DrawerOptionItems.iconOption(
                    3072, 0, composer, wallpaperModifier, wallpaperIcon, wallpaperTitle,
                    wallpaperAction as () -> Any?
                )
                if (a4.q_2.x(composer)) {
                    traceEventEnd()
                }
                return Unit
            }
            1 -> {
                // Wallpaper source picker: a column with 6 dp spacing. It holds a full-width back
                // option, then two rows of three weight-1 text options, so each option gets a
                // third of the row width after two 6 dp gaps.
                val onBack = firstCapture as (() -> Any?)?
                val wallpaper = fourthCapture as WallpaperController?
                val onDismiss = secondCapture as (() -> Any?)?
                val mediaPicker = fifthCapture as MediaPicker?
                val esdeRepository = sixthCapture as EsdeRepository?
                val onEsdeSelected = thirdCapture as (() -> Any?)?
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (isTraceInProgress()) {
                    traceEventStart(
                        1063784743, changed, -1,
                        "com.example.home.ui.components.dialog.WallpaperOptionsSection.<anonymous> (DrawerOptionsDialog.kt:543)"
                    )
                }
                val columnModifier = Modifier.fillMaxWidth(1.0f)
                val spacing = 6f
                val columnArrangement = Arrangement.spacedBy(Dp(spacing))
                val columnPolicy = columnMeasurePolicy(columnArrangement, Alignment.Start)
                val columnKeyHash = composer.compositeKeyHashCode.hashCode()
                val columnLocals = composer.currentCompositionLocalMap
                val materializedColumn = composer.materialize(columnModifier)
                val nodeCompanion = ComposeUiNode.Companion
                val columnConstructor = nodeCompanion.Constructor
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(columnConstructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(columnPolicy, nodeCompanion.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(columnLocals, nodeCompanion.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(composer).set(columnKeyHash, nodeCompanion.SetCompositeKeyHash)
                Updater<ComposeUiNode>(composer).set(
                    materializedColumn,
                    nodeCompanion.SetModifier
                )
                // onBack is passed straight to the back option without a remembered wrapper. It is
                // also captured by every wallpaper action below.
                DrawerOptionItems.textOption(
                    6, composer, Modifier.fillMaxWidth(1.0f),
                    StringResources_androidKt.stringResource(R.string.drawer_options_back, composer, 0), onBack
                )
                val firstRowModifier = Modifier.fillMaxWidth(1.0f)
                val firstRowPolicy = rowMeasurePolicy(Arrangement.spacedBy(Dp(spacing)), Alignment.Top)
                val firstRowKeyHash = composer.compositeKeyHashCode.hashCode()
                val firstRowLocals = composer.currentCompositionLocalMap
                val materializedFirstRow = composer.materialize(firstRowModifier)
                val firstRowConstructor = nodeCompanion.Constructor
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(firstRowConstructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(firstRowPolicy, nodeCompanion.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(firstRowLocals, nodeCompanion.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(composer).set(firstRowKeyHash, nodeCompanion.SetCompositeKeyHash)
                Updater<ComposeUiNode>(composer).set(
                    materializedFirstRow,
                    nodeCompanion.SetModifier
                )
                // The default and system options share the same three inputs. Each rebuilds its
                // action when the wallpaper controller instance, onBack or onDismiss changes, and
                // the constructor argument 0 or 1 is the only difference between them.
                val defaultModifier = with(RowScopeInstance) { Modifier.weight(1.0f) }
                val defaultTitle = StringResources_androidKt.stringResource(R.string.wallpaper_grid_default, composer, 0)
                val defaultInvalid = composer.changedInstance(wallpaper) or composer.changed(onBack) or
                    composer.changed(onDismiss)
                var defaultAction = composer.rememberedValue()
                if (defaultInvalid || defaultAction === Composer.Empty) {
                    val action = WallpaperGridAction(0)
                    defaultAction = action
                    action.wallpaper = wallpaper
                    action.onBack = onBack
                    action.onDismiss = onDismiss
                    composer.updateRememberedValue(defaultAction)
                }
                DrawerOptionItems.textOption(0, composer, defaultModifier, defaultTitle, defaultAction as () -> Any?)
                val systemModifier = with(RowScopeInstance) { Modifier.weight(1.0f) }
                val systemTitle = StringResources_androidKt.stringResource(R.string.wallpaper_grid_system, composer, 0)
                val systemInvalid = composer.changedInstance(wallpaper) or composer.changed(onBack) or
                    composer.changed(onDismiss)
                var systemAction = composer.rememberedValue()
                if (systemInvalid || systemAction === Composer.Empty) {
                    val action = WallpaperGridAction(1)
                    systemAction = action
                    action.wallpaper = wallpaper
                    action.onBack = onBack
                    action.onDismiss = onDismiss
                    composer.updateRememberedValue(systemAction)
                }
                DrawerOptionItems.textOption(0, composer, systemModifier, systemTitle, systemAction as () -> Any?)
                val imageModifier = with(RowScopeInstance) { Modifier.weight(1.0f) }
                val imageTitle = StringResources_androidKt.stringResource(R.string.wallpaper_grid_image, composer, 0)
                // The image action also depends on the media picker instance, as do the GIF and
                // video actions in the next row. A new picker rebuilds all three, which differ
                // only in the argument 0, 1 or 2.
                val imageInvalid = composer.changedInstance(wallpaper) or composer.changed(onBack) or
                    composer.changed(onDismiss) or composer.changedInstance(mediaPicker)
                var imageAction = composer.rememberedValue()
                if (imageInvalid || imageAction === Composer.Empty) {
                    val action = WallpaperMediaAction(0)
                    imageAction = action
                    action.wallpaper = wallpaper
                    action.onBack = onBack
                    action.onDismiss = onDismiss
                    action.mediaPicker = mediaPicker
                    composer.updateRememberedValue(imageAction)
                }
                DrawerOptionItems.textOption(0, composer, imageModifier, imageTitle, imageAction as () -> Any?)
                // Closes the first row, so the second row opens as its sibling within the column.
                composer.endNode()
                val secondRowModifier = Modifier.fillMaxWidth(1.0f)
                val secondRowPolicy = rowMeasurePolicy(Arrangement.spacedBy(Dp(spacing)), Alignment.Top)
                val secondRowKeyHash = composer.compositeKeyHashCode.hashCode()
                val secondRowLocals = composer.currentCompositionLocalMap
                val materializedSecondRow = composer.materialize(secondRowModifier)
                val secondRowConstructor = nodeCompanion.Constructor
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(secondRowConstructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(secondRowPolicy, nodeCompanion.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(secondRowLocals, nodeCompanion.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(composer).set(secondRowKeyHash, nodeCompanion.SetCompositeKeyHash)
                Updater<ComposeUiNode>(composer).set(
                    materializedSecondRow,
                    nodeCompanion.SetModifier
                )
                val gifModifier = with(RowScopeInstance) { Modifier.weight(1.0f) }
                val gifTitle = StringResources_androidKt.stringResource(R.string.wallpaper_grid_gif, composer, 0)
                val gifInvalid = composer.changedInstance(wallpaper) or composer.changed(onBack) or
                    composer.changed(onDismiss) or composer.changedInstance(mediaPicker)
                var gifAction = composer.rememberedValue()
                if (gifInvalid || gifAction === Composer.Empty) {
                    val action = WallpaperMediaAction(1)
                    gifAction = action
                    action.wallpaper = wallpaper
                    action.onBack = onBack
                    action.onDismiss = onDismiss
                    action.mediaPicker = mediaPicker
                    composer.updateRememberedValue(gifAction)
                }
                DrawerOptionItems.textOption(0, composer, gifModifier, gifTitle, gifAction as () -> Any?)
                val videoModifier = with(RowScopeInstance) { Modifier.weight(1.0f) }
                val videoTitle = StringResources_androidKt.stringResource(R.string.wallpaper_grid_video, composer, 0)
                val videoInvalid = composer.changedInstance(wallpaper) or composer.changed(onBack) or
                    composer.changed(onDismiss) or composer.changedInstance(mediaPicker)
                var videoAction = composer.rememberedValue()
                if (videoInvalid || videoAction === Composer.Empty) {
                    val action = WallpaperMediaAction(2)
                    videoAction = action
                    action.wallpaper = wallpaper
                    action.onBack = onBack
                    action.onDismiss = onDismiss
                    action.mediaPicker = mediaPicker
                    composer.updateRememberedValue(videoAction)
                }
                DrawerOptionItems.textOption(0, composer, videoModifier, videoTitle, videoAction as () -> Any?)
                // The esde action depends on five inputs, including the repository instance and
                // the onEsdeSelected callback, and is rebuilt when any of them changes. Its checks
                // run in a different order from the other options, and that order must stay fixed
                // because each check consumes a slot.
                val esdeModifier = with(RowScopeInstance) { Modifier.weight(1.0f) }
                val esdeTitle = StringResources_androidKt.stringResource(R.string.wallpaper_grid_esde, composer, 0)
                val esdeInvalid = composer.changed(onBack) or composer.changed(onDismiss) or
                    composer.changedInstance(esdeRepository) or composer.changedInstance(wallpaper) or
                    composer.changed(onEsdeSelected)
                var esdeAction = composer.rememberedValue()
                if (esdeInvalid || esdeAction === Composer.Empty) {
                    val action = EsdeWallpaperAction(1)
                    esdeAction = action
                    action.onBack = onBack
                    action.onDismiss = onDismiss
                    action.esdeRepository = esdeRepository
                    action.wallpaper = wallpaper
                    action.onEsdeSelected = onEsdeSelected
                    composer.updateRememberedValue(esdeAction)
                }
                DrawerOptionItems.textOption(0, composer, esdeModifier, esdeTitle, esdeAction as () -> Any?)
                // The first endNode closes the second row and the second closes the column opened
                // at the top of this branch.
                composer.endNode()
                composer.endNode()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return Unit
            }
            2 -> {
                // Pinned ROM options: a column with no spacing. Dividers at 30% outline alpha,
                // each with a 4 dp spacer on either side, separate the action list, the optional
                // extra option and the remove option.
                val pinnedRom = thirdCapture as PinnedRom?
                val onOptionSelected = fourthCapture as ((Any?) -> Any?)?
                val onDismiss = firstCapture as (() -> Any?)?
                val onExtraOption = fifthCapture as ((Any?) -> Any?)?
                val onRemove = secondCapture as (() -> Any?)?
                val showExtraOption = sixthCapture as MutableState<*>?
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1464368234, changed, -1,
                        "com.example.home.ui.components.dialog.PinnedRomOptionsDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PinnedRomOptionsDialog.kt:100)"
                    )
                }
                val columnModifier = Modifier.fillMaxWidth(1.0f)
                val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start)
                val columnKeyHash = composer.compositeKeyHashCode.hashCode()
                val columnLocals = composer.currentCompositionLocalMap
                val materializedColumn = composer.materialize(columnModifier)
                val nodeCompanion = ComposeUiNode.Companion
                val columnConstructor = nodeCompanion.Constructor
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(columnConstructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(columnPolicy, nodeCompanion.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(columnLocals, nodeCompanion.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(composer).set(columnKeyHash, nodeCompanion.SetCompositeKeyHash)
                Updater<ComposeUiNode>(composer).set(
                    materializedColumn,
                    nodeCompanion.SetModifier
                )
                HorizontalDivider(
                    color = ThemeColors.outlineColor(composer).copy(alpha = 0.3f)
                )
                // The 4 dp gap is reused for every spacer in this branch.
                val gap = 4f
                Spacer(Modifier.height(Dp(gap)))
                // The option-selected callback is rebuilt when onOptionSelected or onDismiss
                // changes. It is handed to actionsSection along with the pinned ROM.
                val optionsInvalid = composer.changed(onOptionSelected) or composer.changed(onDismiss)
                var optionsAction = composer.rememberedValue()
                if (optionsInvalid || optionsAction === Composer.Empty) {
                    val action = PairCaptureLambda(1)
                    optionsAction = action
                    action.first = onOptionSelected
                    action.second = onDismiss
                    composer.updateRememberedValue(optionsAction)
                }
                PinnedRomOptionItems.actionsSection(pinnedRom, optionsAction as (Any?) -> Any?, composer, 0)
                // The extra option and its divider appear only when onExtraOption is non-null.
                // Keys 1476168957 and 1476469750 keep the two shapes in separate replace groups.
                if (onExtraOption != null) {
                    composer.startReplaceGroup(1476168957)
                    Spacer(Modifier.height(Dp(gap)))
                    HorizontalDivider(
                        color = ThemeColors.outlineColor(composer).copy(alpha = 0.3f)
                    )
                    Spacer(Modifier.height(Dp(gap)))
                    // This action captures showExtraOption once, on first composition, and is not
                    // rebuilt afterwards.
                    var extraAction = composer.rememberedValue()
                    if (extraAction === Composer.Empty) {
                        val action = StateHolderLambda(17)
                        extraAction = action
                        action.state = showExtraOption
                        composer.updateRememberedValue(extraAction)
                    }
                    PinnedRomOptionItems.extraOption(extraAction as () -> Any?, composer, 6)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1476469750)
                    composer.endReplaceGroup()
                }
                // The remove option always follows its own divider, whether or not the extra
                // option was shown.
                Spacer(Modifier.height(Dp(gap)))
                HorizontalDivider(
                    color = ThemeColors.outlineColor(composer).copy(alpha = 0.3f)
                )
                Spacer(Modifier.height(Dp(gap)))
                // The remove action is rebuilt when onRemove or onDismiss changes.
                val removeInvalid = composer.changed(onRemove) or composer.changed(onDismiss)
                var removeAction = composer.rememberedValue()
                if (removeInvalid || removeAction === Composer.Empty) {
                    val action = ActionPairLambda(26)
                    removeAction = action
                    action.first = onRemove
                    action.second = onDismiss
                    composer.updateRememberedValue(removeAction)
                }
                PinnedRomOptionItems.removeOption(removeAction as () -> Any?, composer, 0)
                // Closes the column, the only node this branch opens.
                composer.endNode()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return Unit
            }
            3 -> {
                // Pinned ROM slider: this branch emits no layout node of its own and only prepares
                // three callbacks for sliderSection. sliderValue is cast to a non-null
                // MutableFloatState, so a null third capture throws.
                val pinnedRom = secondCapture as PinnedRom?
                val sliderValue = thirdCapture as MutableFloatState
                val initialValue = fourthCapture as Float?
                val onValueCommit = fifthCapture as ((Any?) -> Any?)?
                val onDismiss = firstCapture as (() -> Any?)?
                val showSlider = sixthCapture as MutableState<*>?
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (isTraceInProgress()) {
                    traceEventStart(
                        -683454003, changed, -1,
                        "com.example.home.ui.components.dialog.PinnedRomOptionsDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PinnedRomOptionsDialog.kt:136)"
                    )
                }
                // Reading floatValue during composition subscribes this content to the state. Each
                // slider movement that writes the state recomposes it with the new value.
                val floatValue = sliderValue.floatValue
                // The value-change callback depends only on the state object. Moving the slider
                // changes the value, not the object, so the callback is built once per state
                // instance.
                val sliderChanged = composer.changed(sliderValue)
                var onValueChange = composer.rememberedValue()
                if (sliderChanged || onValueChange === Composer.Empty) {
                    val action = FloatStateLambda(2)
                    onValueChange = action
                    action.state = sliderValue
                    composer.updateRememberedValue(onValueChange)
                }
                val valueChangeAction = onValueChange as (Any?) -> Any?
                val resetInvalid = composer.changed(sliderValue) or composer.changed(initialValue)
                var resetAction = composer.rememberedValue()
                if (resetInvalid || resetAction === Composer.Empty) {
                    val action = StateTripleLambda(11)
                    resetAction = action
                    action.first = initialValue
                    action.second = sliderValue
                    action.third = showSlider
                    composer.updateRememberedValue(resetAction)
                }
                val cancelAction = resetAction as () -> Any?
                val commitInvalid = composer.changed(onValueCommit) or composer.changed(sliderValue) or
                    composer.changed(onDismiss)
                var commitAction = composer.rememberedValue()
                if (commitInvalid || commitAction === Composer.Empty) {
                    val action = ActionQuadLambda(1)
                    commitAction = action
                    action.first = onValueCommit
                    action.second = onDismiss
                    action.third = sliderValue
                    action.fourth = showSlider
                    composer.updateRememberedValue(commitAction)
                }
                // The current float value is passed alongside the callbacks, so the section shows
                // the value read at the start of this pass.
                PinnedRomOptionItems.sliderSection(
                    pinnedRom, floatValue, valueChangeAction, cancelAction,
                    commitAction as () -> Any?, composer, 0
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return Unit
            }
            4 -> {
                // Apps and widgets grid: no layout node is emitted here. The branch remembers five
                // callbacks and hands them, with the apps list and onWidgetAction, to the grid.
                val apps = firstCapture as List<*>?
                val appsViewModel = secondCapture as AppsViewModel?
                val context = thirdCapture as Context?
                val layoutController = fourthCapture as AppLayoutController?
                val widgetsViewModel = fifthCapture as WidgetsViewModel?
                val onWidgetAction = sixthCapture as ((Any?) -> Any?)?
                p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1491617422, changed, -1,
                        "com.example.home.ui.screens.AppsAndWidgetsTab.<anonymous>.<anonymous>.<anonymous> (AppsAndWidgetsTab.kt:388)"
                    )
                }
                // Both app actions capture the view model and the context, but their checks read
                // them in opposite order. Each check consumes one slot, so that order must stay as
                // written.
                val firstInvalid = composer.changedInstance(appsViewModel) or composer.changedInstance(context)
                var firstRemembered = composer.rememberedValue()
                if (firstInvalid || firstRemembered === Composer.Empty) {
                    val action = ContextActionLambda(2)
                    firstRemembered = action
                    action.viewModel = appsViewModel
                    action.context = context
                    composer.updateRememberedValue(firstRemembered)
                }
                val firstAppAction = firstRemembered as (Any?) -> Any?
                val secondInvalid = composer.changedInstance(context) or composer.changedInstance(appsViewModel)
                var secondRemembered = composer.rememberedValue()
                if (secondInvalid || secondRemembered === Composer.Empty) {
                    val action = ContextActionLambda(3)
                    secondRemembered = action
                    action.context = context
                    action.viewModel = appsViewModel
                    composer.updateRememberedValue(secondRemembered)
                }
                val secondAppAction = secondRemembered as (Any?) -> Any?
                var statelessRemembered = composer.rememberedValue()
                if (statelessRemembered === Composer.Empty) {
                    statelessRemembered = StatelessCallbackLambda(16)
                    composer.updateRememberedValue(statelessRemembered)
                }
                val statelessAction = statelessRemembered as (Any?) -> Any?
                val layoutChanged = composer.changedInstance(layoutController)
                var layoutRemembered = composer.rememberedValue()
                if (layoutChanged || layoutRemembered === Composer.Empty) {
                    val action = LayoutActionLambda(2)
                    layoutRemembered = action
                    action.target = layoutController
                    composer.updateRememberedValue(layoutRemembered)
                }
                val layoutAction = layoutRemembered as (Any?) -> Any?
                val widgetsChanged = composer.changedInstance(widgetsViewModel)
                var widgetsRemembered = composer.rememberedValue()
                if (widgetsChanged || widgetsRemembered === Composer.Empty) {
                    val action = WidgetActionLambda(2)
                    widgetsRemembered = action
                    action.target = widgetsViewModel
                    composer.updateRememberedValue(widgetsRemembered)
                }
                // The second grid argument is always null here, and onWidgetAction is passed as
                // captured, without a remembered wrapper.
                AppsAndWidgetsGrid.grid(
                    apps, null, firstAppAction, secondAppAction, statelessAction, layoutAction,
                    widgetsRemembered as (Any?) -> Any?, onWidgetAction, composer, 24576
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return Unit
            }
            5 -> {
                // RSS feed list: a column with 12 dp spacing and one box per feed. Each box is
                // layered, positioned and given a drag handler so feeds can be reordered by
                // dragging. feeds, draggedIndex and uiState are cast non-null and throw if
                // missing.
                val feeds = firstCapture as SnapshotStateList<*>
                val itemPositions = secondCapture as Map<*, *>?
                val draggedIndex = sixthCapture as MutableState<*>
                val dragOffset = thirdCapture as MutableFloatState?
                val rssViewModel = fourthCapture as RssViewModel?
                val uiState = fifthCapture as State<*>
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // (changed and 0x11) equals 16 only when bit 4 is set and bit 0 is clear, as with
                // changed = 0x10 or 0x12. The composer may then skip the body, and skipToGroupEnd
                // keeps the previous content. A value such as 0x11 or 0x01 runs the body.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -462223876, changed, -1,
                            "com.example.home.ui.screens.RssSettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RssSettingsScreen.kt:366)"
                        )
                    }
                    val listArrangement = Arrangement.spacedBy(Dp(12f))
                    val listPolicy = columnMeasurePolicy(listArrangement, Alignment.Start)
                    val listKeyHash = composer.compositeKeyHashCode.hashCode()
                    val listLocals = composer.currentCompositionLocalMap
                    val materializedList = composer.materialize(Modifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val listConstructor = nodeCompanion.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(listConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(listPolicy, nodeCompanion.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(listLocals, nodeCompanion.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(listKeyHash, nodeCompanion.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).set(
                        materializedList,
                        nodeCompanion.SetModifier
                    )
                    // All per-feed content sits inside one replace group. Feeds are composed by
                    // position without keys, so the slots a card uses belong to its index rather
                    // than to a particular feed.
                    composer.startReplaceGroup(-2146019029)
                    feeds.forEachIndexed { index, element ->
                        val feed = element as RssFeed?
                        val dragged = draggedIndex.value as Int?
                        val selected: Boolean
                        // With draggedIndex holding 2, only the card at index 2 is selected. A
                        // null draggedIndex leaves every card unselected.
                        if (dragged == null || dragged != index) {
                            selected = false
                        } else {
                            selected = true
                        }
                        // Raising only the selected card to z index 1 keeps it drawn above its
                        // neighbours while it overlaps them.
                        val fullWidth = Modifier.fillMaxWidth(1.0f)
                        // the dragged card is drawn above the others
                        val layered = fullWidth.zIndex(if (selected) 1.0f else 0.0f)
                        // The layer block captures the selection flag and the shared dragOffset
                        // state, and is rebuilt only when the flag flips. The offset is captured
                        // as the state object itself, not as a value.
                        val selectedChanged = composer.changed(selected)
                        var layerBlock = composer.rememberedValue()
                        if (selectedChanged || layerBlock === Composer.Empty) {
                            val block = LayerTransformLambda(1)
                            layerBlock = block
                            block.selected = selected
                            block.offset = dragOffset
                            composer.updateRememberedValue(layerBlock)
                        }
                        val transformed = layered.graphicsLayer(layerBlock as GraphicsLayerScope.() -> Unit)
                        // The position callback captures the shared positions map and this card's
                        // index, and is rebuilt when the map instance or the index changes.
                        // onGloballyPositioned then calls it with the box coordinates after
                        // layout.
                        val positionInvalid = composer.changedInstance(itemPositions) or composer.changed(index)
                        var positionBlock = composer.rememberedValue()
                        if (positionInvalid || positionBlock === Composer.Empty) {
                            val block = PositionCaptureLambda(1)
                            positionBlock = block
                            block.positions = itemPositions
                            block.index = index
                            composer.updateRememberedValue(positionBlock)
                        }
                        val positioned = transformed.onGloballyPositioned(
                            positionBlock as (LayoutCoordinates) -> Unit
                        )
                        // Each card is wrapped in a box aligned top-start that does not pass
                        // minimum constraints to its child. The box carries the layered,
                        // transformed and positioned modifier chain.
                        val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                        val boxKeyHash = composer.compositeKeyHashCode.hashCode()
                        val boxLocals = composer.currentCompositionLocalMap
                        val materializedBox = composer.materialize(positioned)
                        val boxNodeCompanion = ComposeUiNode.Companion
                        val boxConstructor = boxNodeCompanion.Constructor
                        if (composer.applier == null) {
                            invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(boxConstructor)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(boxPolicy, boxNodeCompanion.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(boxLocals, boxNodeCompanion.SetResolvedCompositionLocals)
                        Updater<ComposeUiNode>(composer).set(boxKeyHash, boxNodeCompanion.SetCompositeKeyHash)
                        Updater<ComposeUiNode>(composer).set(
                            materializedBox,
                            boxNodeCompanion.SetModifier
                        )
                        // reorderEnabled is read from uiState during composition, so a change to
                        // that state recomposes the cards.
                        val reorderEnabled = (uiState.value as RssUiState).reorderEnabled
                        // The two feed actions and the update callback all capture the view model
                        // and this feed. Each is rebuilt when the view model instance changes or
                        // the feed changes by equals.
                        val firstInvalid = composer.changedInstance(rssViewModel) or composer.changed(feed)
                        var firstRemembered = composer.rememberedValue()
                        if (firstInvalid || firstRemembered === Composer.Empty) {
                            val action = FeedActionLambda(0)
                            firstRemembered = action
                            action.viewModel = rssViewModel
                            action.feed = feed
                            composer.updateRememberedValue(firstRemembered)
                        }
                        val firstFeedAction = firstRemembered as () -> Any?
                        val secondInvalid = composer.changedInstance(rssViewModel) or composer.changed(feed)
                        var secondRemembered = composer.rememberedValue()
                        if (secondInvalid || secondRemembered === Composer.Empty) {
                            val action = FeedActionLambda(1)
                            secondRemembered = action
                            action.viewModel = rssViewModel
                            action.feed = feed
                            composer.updateRememberedValue(secondRemembered)
                        }
                        val secondFeedAction = secondRemembered as () -> Any?
                        val thirdInvalid = composer.changedInstance(rssViewModel) or composer.changed(feed)
                        var thirdRemembered = composer.rememberedValue()
                        if (thirdInvalid || thirdRemembered === Composer.Empty) {
                            val action = PairCaptureLambda(27)
                            thirdRemembered = action
                            action.second = rssViewModel
                            action.first = feed
                            composer.updateRememberedValue(thirdRemembered)
                        }
                        val feedUpdateAction = thirdRemembered as (Any?) -> Any?
                        val dragInvalid = composer.changed(index) or composer.changedInstance(rssViewModel) or
                            composer.changed(feeds) or composer.changed(uiState) or
                            composer.changedInstance(itemPositions)
                        var dragRemembered = composer.rememberedValue()
                        if (dragInvalid || dragRemembered === Composer.Empty) {
                            val handler = FeedDragHandler()
                            dragRemembered = handler
                            handler.index = index
                            handler.draggedIndex = draggedIndex
                            handler.dragOffset = dragOffset
                            handler.viewModel = rssViewModel
                            handler.feeds = feeds
                            handler.uiState = uiState
                            handler.positions = itemPositions
                            composer.updateRememberedValue(dragRemembered)
                        }
                        // pointerInput is keyed by index, so gesture handling for a card restarts
                        // when that card's index changes.
                        FeedCards.feedCard(
                            feed, reorderEnabled, selected, firstFeedAction, secondFeedAction, feedUpdateAction,
                            Modifier.pointerInput(index, dragRemembered as PointerInputEventHandler),
                            composer, 0
                        )
                        // Closes this feed's box before the next feed's box opens.
                        composer.endNode()
                    }
                    composer.endReplaceGroup()
                    // Closes the list column after every feed has been emitted.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Nothing is recomposed. The feed list from the previous composition stays in
                    // place.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                // Settings list body: the six captures are passed through as section callbacks,
                // placed between two callbacks built from EmptyCallbackLambda(15).
                val firstAction = firstCapture as (() -> Any?)?
                val secondAction = secondCapture as (() -> Any?)?
                val thirdAction = thirdCapture as (() -> Any?)?
                val fourthAction = fourthCapture as (() -> Any?)?
                val fifthAction = fifthCapture as (() -> Any?)?
                val sixthAction = sixthCapture as (() -> Any?)?
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // Uses the same skip rule as the feed list: when (changed and 0x11) is 16, the
                // previous content may be kept.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -892826747, changed, -1,
                            "com.example.home.ui.screens.SettingsContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:520)"
                        )
                    }
                    // The leading and trailing callbacks are built the same way but occupy
                    // separate slots. Each is created once on first composition, and they are
                    // distinct instances.
                    var leadingRemembered = composer.rememberedValue()
                    if (leadingRemembered === Composer.Empty) {
                        leadingRemembered = EmptyCallbackLambda(15)
                        composer.updateRememberedValue(leadingRemembered)
                    }
                    val leadingAction = leadingRemembered as () -> Any?
                    var trailingRemembered = composer.rememberedValue()
                    if (trailingRemembered === Composer.Empty) {
                        trailingRemembered = EmptyCallbackLambda(15)
                        composer.updateRememberedValue(trailingRemembered)
                    }
                    // The eight callbacks go in the order leading, the six captures, trailing. The
                    // final integer is forwarded unchanged.
                    SettingsSections.content(
                        leadingAction, firstAction, secondAction, thirdAction, fourthAction, fifthAction,
                        sixthAction, trailingRemembered as () -> Any?, composer, 100663350
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Nothing is recomposed. The settings body from the previous composition stays
                    // in place.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Playback settings section, reached for branchIndex 7 and for any value outside 0
                // to 6. showPlaybackSettings is cast non-null and decides whether the section is
                // expanded.
                val showPlaybackSettings = sixthCapture as MutableState<*>
                val landatroViewModel = firstCapture as JinglesViewModel?
                val fifthState = fifthCapture as State<*>?
                val secondState = secondCapture as State<*>?
                val thirdState = thirdCapture as State<*>?
                val fourthState = fourthCapture as State<*>?
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -862657322, changed, -1,
                            "com.example.home.ui.screens.landatro.LandatroScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LandatroScreen.kt:390)"
                        )
                    }
                    val title = StringResources_androidKt.stringResource(
                        R.string.landatro_playback_settings_label,
                        composer, 0
                    )
                    val icon = Icons.Filled.Settings
                    // expanded is read from the state during composition, so toggling the state
                    // recomposes this section.
                    val expanded = showPlaybackSettings.value as Boolean
                    // The toggle callback is created once on first composition. It keeps the
                    // showPlaybackSettings instance captured at that time.
                    var toggleRemembered = composer.rememberedValue()
                    if (toggleRemembered === Composer.Empty) {
                        val action = StateToggleLambda(15)
                        toggleRemembered = action
                        action.state = showPlaybackSettings
                        composer.updateRememberedValue(toggleRemembered)
                    }
                    val toggleAction = toggleRemembered as () -> Any?
                    val content = PlaybackSettingsLambda(2)
                    content.viewModel = landatroViewModel
                    content.firstState = fifthState
                    content.secondState = secondState
                    content.thirdState = thirdState
                    content.fourthState = fourthState
                    // rememberComposableLambda keeps one composable lambda under key 1911624492
                    // and updates it with the content just built. The section therefore gets a
                    // stable lambda instance whose body reflects the latest captures.
                    CollapsibleSettingsSection.section(
                        title, icon, expanded, toggleAction, null,
                        ComposableLambdaKt.rememberComposableLambda(1911624492, true, content, composer, 54),
                        composer, 199680, 16
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Nothing is recomposed. The playback section from the previous composition
                    // stays in place.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
