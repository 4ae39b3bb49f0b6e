/*
 * Implements a Compose content lambda whose fixed integer index picks one of twenty-one bodies to
 * run each time the runtime invokes it with a composer and a changed bitmask. Every body first
 * asks the composer whether it may skip, wraps its work in optional trace events, and wires the
 * shared click callback into a button, setting row, dialog or pointer handler. Several bodies emit
 * layout nodes directly. Each such node is started as a reusable node, created or reused depending
 * on whether the composer is inserting, given a measure policy and modifier through the Updater,
 * and closed with endNode in reverse order of opening. Two bodies keep an object built from the
 * callback in the composer's remembered slots and rebuild it only when the callback changes, and
 * the callback must be assigned before the first invocation.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui

import addsystems.AddSystemsLambdas
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.ScraperGuardLambdas
import esde.ui.components.SettingsComponents
import crashlogs.CrashLogDetailLambdas
import extendedicons.RssFeedIcon
import foundation.BackgroundModifiers
import frontend.RomSearchDialogs
import icons.FaqIcon
import app.editor.JarnRows
import landatro.JingleDialogLambdas
import brian.home.R
import layout.Arrangements
import layout.BoxLayouts
import layout.ColumnPolicies
import layout.PaddingModifiers
import layout.RowPolicies
import layout.RowScopeWeights
import layout.SizeModifiers
import material.ButtonColorDefaults
import material.Buttons
import material.IconButtons
import app.ui2.PointerInputHandler
import material.Surfaces
import material.Texts
import nodehelpers.NodeUpdaters
import recentapps.PermissionLambdas
import pritenex.SearchCommandsLambdas
import settings.HomeInterceptionLambdas
import settings.SettingItems
import settingsactions.ClickAction
import corner.shape.CornerShapes
import app.feed.ThemeColors
import app.nodes.setColumnPolicy
import app.nodes.setRowPolicy
import app.nodes.verticalSpacer

/** Composable lambda bodies of several screens, chosen by [index]; [block] is the click callback they use. */
class ComposeLambda11(@JvmField val index: Int) : Function2<Composer, Int, Unit> {
    /**
     * Shared callback used by whichever body the index selects. It is lateinit, so it must be
     * assigned before invoke runs, because every branch reads it and reading it unset throws
     * UninitializedPropertyAccessException. Branches 14 and 17 also use it as the change key for
     * their remembered objects, so assigning a different function makes those branches rebuild on
     * the next composition.
     */
    lateinit var block: () -> Unit
    /**
     * Called by the Compose runtime with the active composer and the caller's changed bitmask. It
     * returns Unit, and all output goes through the composer's slot table and node applier.
     * Because index is fixed per instance, a given instance always renders the same body.
     */
    override operator fun invoke(composer: Composer, changed: Int) {
        // Dispatch on the fixed index. Any value outside 0 to 19, including negative ones, falls
        // through to the else branch and renders the FAQ setting item.
        when (index) {
            0 -> {
                // The low two bits of changed equal 0b10 when the caller reports that no parameter
                // changed. For example, changed = 2 gives 2 and 3 = 2, so the first argument is
                // false and the composer may skip. changed = 0 or 3 gives a value other than 2 and
                // forces execution. The lowest bit is passed separately as the second argument.
                // When the body is skipped, skipToGroupEnd keeps this group's earlier output in
                // place, so the same check guards every branch below.
                if (composer.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    // A trace event is started only while a trace is being recorded. Each start is
                    // paired with the traceEventEnd at the end of the same branch, so an early
                    // return placed between them would leave the event open. The string is the
                    // label the trace shows for this body.
                    if (isTraceInProgress()) traceEventStart(
                        650602427,
                        changed,
                        -1,
                        "com.example.home.ui.screens.ClearAllCrashLogsDialog.<anonymous> (CrashLogsScreen.kt:225)"
                    )
                    val defaultPadding = ButtonColorDefaults.contentPadding
                    // Button of the clear-all-crash-logs dialog, as named by the trace label. Its
                    // colors are built from Color.Red, clicking runs block, and the content lambda
                    // from CrashLogsScreenLambdas supplies what is drawn inside the button.
                    Buttons.button(
                        block, null, false, null,
                        ButtonColorDefaults.colors(6, 14, Color.Red, 0L, composer), null, null, null,
                        null, CrashLogsScreenLambdas.confirmButtonContent, composer, 805306368, 494
                    )
                    if (isTraceInProgress()) traceEventEnd()
                } else composer.skipToGroupEnd()
            }
            1 -> {
                if (composer.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    if (isTraceInProgress()) traceEventStart(
                        65830777,
                        changed,
                        -1,
                        "com.example.home.ui.screens.ClearAllCrashLogsDialog.<anonymous> (CrashLogsScreen.kt:235)"
                    )
                    val defaultPadding = ButtonColorDefaults.contentPadding
                    // Second button of the same dialog. It matches branch 0 except that its colors
                    // come from Color.Gray and its content is the dismiss lambda. Each button is a
                    // separate instance with its own block, so which action runs depends on what
                    // the caller assigned to that instance.
                    Buttons.button(
                        block, null, false, null,
                        ButtonColorDefaults.colors(6, 14, Color.Gray, 0L, composer), null, null, null,
                        null, CrashLogsScreenLambdas.dismissButtonContent, composer, 805306368, 494
                    )
                    if (isTraceInProgress()) traceEventEnd()
                } else composer.skipToGroupEnd()
            }
            2 -> {
                if (composer.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    if (isTraceInProgress()) traceEventStart(
                        83809516,
                        changed,
                        -1,
                        "com.example.home.ui.screens.QuickDeleteScreen.<anonymous> (QuickDeleteScreen.kt:175)"
                    )
                    // Branch 2 builds a header from three nested nodes: a column holding a row,
                    // which holds a box. The three startReusableNode calls are therefore matched
                    // by three endNode calls further down, innermost first.
                    val companion = Modifier
                    val modifier = SizeModifiers.fillMaxWidth(companion, 1.0f)
                    val topPadding = 16.dp
                    val smallPadding = 8f
                    val bottomPadding = Dp(smallPadding)
                    // Padding is applied in start, top, end, bottom order: 8dp, 16dp, 8dp, 8dp.
                    // The 8f is wrapped into Dp for three sides, while the top uses the separate
                    // 16.dp value, so only the top gap differs.
                    val modifier1 = PaddingModifiers.padding(
                        modifier, Dp(smallPadding), topPadding,
                        Dp(smallPadding), bottomPadding
                    )
                    val columnArrangement = Arrangements.columnArrangement
                    val alignment = Alignment.Companion
                    // The column uses the shared column arrangement with start alignment, so
                    // children stack from the top and hug the start edge unless they fill the
                    // width themselves.
                    val columnPolicy = ColumnPolicies.measurePolicy(columnArrangement, alignment.Start, composer, 0)
                    // Outer column node
                    val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val modifier2 = ComposedModifierKt.materializeModifier(composer, modifier1)
                    val node = ComposeUiNode.Companion
                    val constructor = node.Constructor
                    // Emitting a node requires an applier. invalidApplier throws when none is
                    // attached, so composition stops here rather than creating a node that has
                    // nowhere to go.
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    // On first composition (inserting), a fresh UI node is created from the
                    // ComposeUiNode constructor. On recomposition, the node already in this slot
                    // is reused, so the property setters below act on the same node as before.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // The Updater wraps the composer to write node properties. The measure policy
                    // and local map are applied first, then the materialized modifier is applied
                    // together with the key hash through keyHashModifierSetter.
                    val composer1 = Updater.constructor_impl(composer)
                    setColumnPolicy(node, composer1, columnPolicy, composer1, localMap)
                    Updater.set_impl_2(composer1, modifier2, NodeUpdaters.keyHashModifierSetter(node, composer1, hashCode, composer1))
                    // Title row
                    val modifier3 = SizeModifiers.fillMaxWidth(companion, 1.0f)
                    // The row is started while the column is still open, so it becomes the
                    // column's first child. It centers its children vertically.
                    val rowPolicy = RowPolicies.measurePolicy(Arrangements.rowArrangement, alignment.CenterVertically, composer, 54)
                    val hashCode1 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap1 = composer.currentCompositionLocalMap
                    val modifier4 = ComposedModifierKt.materializeModifier(composer, modifier3)
                    val constructor1 = node.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor1)
                    } else {
                        composer.useNode()
                    }
                    val composer2 = Updater.constructor_impl(composer)
                    setRowPolicy(node, composer2, rowPolicy, composer2, localMap1)
                    Updater.set_impl_2(composer2, modifier4, NodeUpdaters.keyHashModifierSetter(node, composer2, hashCode1, composer2))
                    val rowScope = RowScopeWeights.instance
                    // Row width is split by weights 1, 8 and 1 for the leading spacer, the title
                    // and the icon box, so the title takes 8/10 of the row. On a 360dp-wide
                    // screen, the 8dp side paddings leave 344dp, which gives 34.4dp, 275.2dp and
                    // 34.4dp. The empty spacer mirrors the trailing box, so the centered title
                    // sits in the middle of the row rather than shifted left.
                    PaddingModifiers.spacer(rowScope.weight(companion, 1.0f, true), composer, 0)
                    val title = StringResources_androidKt.stringResource(R.string.clean_folders_title, composer, 0)
                    val white = Color.White
                    val titleSize = 24.sp
                    val bold = FontWeight.Bold
                    val modifier5 = rowScope.weight(companion, 8.0f, true)
                    // Title from the clean_folders_title string, drawn white, 24sp, bold and
                    // centered within its 8-weight slot.
                    Texts.text(
                        title, modifier5, white, titleSize, bold, null, 0L,
                        TextAlign.Center, 0L, 0, false, 0, 0, null, composer,
                        1597824, 0, 261032
                    )
                    // Box holding the icon button at the end of the row
                    val modifier6 = rowScope.weight(companion, 1.0f, true)
                    // The box aligns its child to CenterEnd, which pushes the icon button to the
                    // right edge of its 1-weight slot while keeping it vertically centered.
                    val boxPolicy: MeasurePolicy = BoxLayouts.measurePolicy(alignment.CenterEnd, false)
                    val hashCode2 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap2 = composer.currentCompositionLocalMap
                    val modifier7 = ComposedModifierKt.materializeModifier(composer, modifier6)
                    val constructor2 = node.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor2)
                    } else {
                        composer.useNode()
                    }
                    val composer3 = Updater.constructor_impl(composer)
                    NodeUpdaters.setPolicy(node, composer3, boxPolicy, composer3, localMap2)
                    Updater.set_impl_2(composer3, modifier7, NodeUpdaters.keyHashModifierSetter(node, composer3, hashCode2, composer3))
                    // Clicking the icon button runs block. The icon drawn inside comes from
                    // QuickDeleteScreenLambdas.
                    IconButtons.iconButton(block, null, false, null, null, QuickDeleteScreenLambdas.iconButtonContent, composer, 1572864, 62)
                    // The first endNode closes the box and the second closes the row. The column
                    // stays open, so the spacer and description below are added as its further
                    // children.
                    composer.endNode()
                    composer.endNode()
                    // Vertical gap between the title row and the description, emitted as another
                    // child of the open column.
                    verticalSpacer(4, companion, composer, 6)
                    val description = StringResources_androidKt.stringResource(
                        R.string.clean_folders_description,
                        composer, 0
                    )
                    val descriptionColor = ThemeColors.secondaryText(composer)
                    val descriptionSize = 14.sp
                    val center = TextAlign.Center
                    // Description fills the width with 32dp of horizontal padding and no vertical
                    // padding. It is drawn in the theme's secondary text color at 14sp and
                    // centered.
                    Texts.text(
                        description, PaddingModifiers.paddingSymmetric(SizeModifiers.fillMaxWidth(companion, 1.0f), 32.dp, 0.dp, 2),
                        descriptionColor, descriptionSize, null, null, 0L, center, 0L, 0, false, 0, 0, null, composer,
                        24624, 0, 261096
                    )
                    // Closes the outer column. It must come after every child has been emitted;
                    // calling it earlier would attach the remaining children to the column's
                    // parent instead.
                    composer.endNode()
                    if (isTraceInProgress()) traceEventEnd()
                } else composer.skipToGroupEnd()
            }
            3 -> {
                if (composer.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    if (isTraceInProgress()) traceEventStart(
                        -92711086,
                        changed,
                        -1,
                        "com.example.home.ui.screens.RecentAppsScreen.<anonymous>.<anonymous> (RecentAppsScreen.kt:150)"
                    )
                    // Branch 3 emits only an icon button that runs block, with its icon supplied
                    // by RecentAppsScreenLambdas.
                    IconButtons.iconButton(block, null, false, null, null, RecentAppsScreenLambdas.iconButtonContent, composer, 1572864, 62)
                    if (isTraceInProgress()) traceEventEnd()
                } else composer.skipToGroupEnd()
            }
            4 -> {
                if (composer.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    if (isTraceInProgress()) traceEventStart(
                        1785342346,
                        changed,
                        -1,
                        "com.example.home.ui.screens.recentapps.PermissionRequiredContent.<anonymous>.<anonymous> (RecentAppsStates.kt:128)"
                    )
                    // Branch 4 lays out a column padded 28dp on every side and centered
                    // horizontally. It holds an icon disc, a title, a description and a full-width
                    // button, separated by vertical spacers of 20, 12 and 24.
                    val centerHorizontally = Alignment.CenterHorizontally
                    val companion = Modifier
                    val modifier = PaddingModifiers.paddingAll(companion, 28.dp)
                    val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.columnArrangement, centerHorizontally, composer, 48)
                    val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val modifier1 = ComposedModifierKt.materializeModifier(composer, modifier)
                    val node = ComposeUiNode.Companion
                    val constructor = node.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val composer1 = Updater.constructor_impl(composer)
                    setColumnPolicy(node, composer1, columnPolicy, composer1, localMap)
                    Updater.set_impl_2(composer1, modifier1, NodeUpdaters.keyHashModifierSetter(node, composer1, hashCode, composer1))
                    // The disc background is the theme accent at 15% alpha, drawn as a 72dp
                    // circular surface. The icon inside comes from PermissionLambdas.
                    val iconBackground = ThemeColors.accent(composer).copy(alpha = 0.15f)
                    val circle = CornerShapes.circle
                    Surfaces.surface(
                        SizeModifiers.size(companion, 72.dp), circle, iconBackground, 0L, 0.dp, 0.dp, null,
                        PermissionLambdas.iconContent, composer, 12582918, 120
                    )
                    verticalSpacer(20, companion, composer, 6)
                    val title = StringResources_androidKt.stringResource(
                        R.string.recent_apps_permission_title,
                        composer, 0
                    )
                    val titleSize = 22.sp
                    val bold = FontWeight.Bold
                    val white = Color.White
                    // Permission title, drawn white, 22sp, bold and centered, with no modifier of
                    // its own. It takes its horizontal position from the column's centering.
                    Texts.text(
                        title, null, white, titleSize, bold, null, 0L,
                        TextAlign.Center, 0L, 0, false, 0, 0, null, composer,
                        1597824, 0, 261034
                    )
                    verticalSpacer(12, companion, composer, 6)
                    val description = StringResources_androidKt.stringResource(
                        R.string.recent_apps_permission_description,
                        composer, 0
                    )
                    val descriptionSize = 14.sp
                    // Description text is white at 70% alpha, 14sp and centered, with a 20sp line
                    // height so wrapped lines are evenly spaced.
                    val descriptionColor = Color.White.copy(alpha = 0.7f)
                    val center = TextAlign.Center
                    val lineHeight = 20.sp
                    Texts.text(
                        description, null, descriptionColor, descriptionSize, null, null, 0L, center, lineHeight, 0, false,
                        0, 0, null, composer, 24960, 48, 259050
                    )
                    verticalSpacer(24, companion, composer, 6)
                    val defaultPadding = ButtonColorDefaults.contentPadding
                    // Button colors start from the theme accent, and the shape rounds each corner
                    // by 14dp. The button below fills the column's width at a fixed 52dp height
                    // and runs block when clicked.
                    val buttonColors = ButtonColorDefaults.colors(0, 14, ThemeColors.accent(composer), 0L, composer)
                    val buttonShape = CornerShapes.rounded(14.dp)
                    Buttons.button(
                        block, SizeModifiers.height(SizeModifiers.fillMaxWidth(companion, 1.0f), 52.dp), false, buttonShape, buttonColors,
                        null, null, null, null, PermissionLambdas.buttonContent, composer, 805306416, 484
                    )
                    // Closes the single column node opened in this branch. Every child above was
                    // emitted between its start and this call.
                    composer.endNode()
                    if (isTraceInProgress()) traceEventEnd()
                } else composer.skipToGroupEnd()
            }
            5 -> {
                if (composer.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    if (isTraceInProgress()) traceEventStart(
                        -1572866548,
                        changed,
                        -1,
                        "com.example.home.ui.components.JingleInfoDialog.<anonymous> (LandatroComponents.kt:662)"
                    )
                    // Branch 5 renders a text button for the jingle info dialog. Clicking it runs
                    // block, and its content comes from JingleDialogLambdas.
                    Buttons.textButton(block, null, false, null, null, null, JingleDialogLambdas.textButtonContent, composer, 805306368, 510)
                    if (isTraceInProgress()) traceEventEnd()
                } else composer.skipToGroupEnd()
            }
            6 -> {
                if (composer.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    if (isTraceInProgress()) traceEventStart(
                        -1569651098,
                        changed,
                        -1,
                        "com.example.home.esde.ui.SearchCommandsDialog.<anonymous> (PriteNexScreen.kt:289)"
                    )
                    // Branch 6 renders a text button for the search commands dialog. Clicking it
                    // runs block, and its content comes from SearchCommandsLambdas.
                    Buttons.textButton(block, null, false, null, null, null, SearchCommandsLambdas.textButtonContent, composer, 805306368, 510)
                    if (isTraceInProgress()) traceEventEnd()
                } else composer.skipToGroupEnd()
            }
            7 -> {
                if (composer.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    if (isTraceInProgress()) traceEventStart(
                        -913906623,
                        changed,
                        -1,
                        "com.example.home.ui.components.crashlogs.CrashLogDetailView.<anonymous> (CrashLogDetailView.kt:94)"
                    )
                    val defaultPadding = ButtonColorDefaults.contentPadding
                    // Branch 7 renders a filled button with accent-based colors in the crash log
                    // detail view. It runs block, and its content comes from
                    // CrashLogDetailLambdas.
                    Buttons.button(
                        block, null, false, null, ButtonColorDefaults.colors(0, 14, ThemeColors.accent(composer), 0L, composer), null, null,
                        null, null, CrashLogDetailLambdas.buttonContent, composer, 805306368, 494
                    )
                    if (isTraceInProgress()) traceEventEnd()
                } else composer.skipToGroupEnd()
            }
            8 -> {
                if (composer.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    if (isTraceInProgress()) traceEventStart(
                        -1081613732,
                        changed,
                        -1,
                        "com.example.home.esde.ui.components.ScraperGuardDialog.<anonymous> (ScraperGuardDialog.kt:18)"
                    )
                    // Branch 8 renders a text button for the scraper guard dialog, with its
                    // content taken from ScraperGuardLambdas.
                    Buttons.textButton(block, null, false, null, null, null, ScraperGuardLambdas.textButtonContent, composer, 805306368, 510)
                    if (isTraceInProgress()) traceEventEnd()
                } else composer.skipToGroupEnd()
            }
            9 -> {
                if (composer.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    if (isTraceInProgress()) traceEventStart(
                        -1937986874,
                        changed,
                        -1,
                        "com.example.home.esde.ui.frontend.PriteNexExperimentalDialogIfNeeded.<anonymous> (PriteNexExperimentalDialog.kt:43)"
                    )
                    // Branch 9 hands the whole dialog to RomSearchDialogs.experimentalDialog,
                    // passing block and a changed value of 0. The dialog's contents and layout are
                    // therefore decided entirely by that function.
                    RomSearchDialogs.experimentalDialog(block, composer, 0)
                    if (isTraceInProgress()) traceEventEnd()
                } else composer.skipToGroupEnd()
            }
            10 -> {
                if (composer.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    if (isTraceInProgress()) traceEventStart(
                        419732364,
                        changed,
                        -1,
                        "com.example.calvivio.systems.JarnSystemsSection.<anonymous> (JarnSystemsRoute.kt:320)"
                    )
                    val title = StringResources_androidKt.stringResource(R.string.calvivio_systems_manage, composer, 0)
                    val hint = StringResources_androidKt.stringResource(R.string.calvivio_systems_manage_hint, composer, 0)
                    // Both strings are resolved from resources on every execution of this body.
                    // The action row fills the width, shows the title and hint, and runs block
                    // when activated.
                    JarnRows.actionRow(title, block, SizeModifiers.fillMaxWidth(Modifier, 1.0f), hint, false, false, composer, 384, 112)
                    if (isTraceInProgress()) traceEventEnd()
                } else composer.skipToGroupEnd()
            }
            11 -> {
                if (composer.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    if (isTraceInProgress()) traceEventStart(
                        1538534133,
                        changed,
                        -1,
                        "com.example.home.esde.ui.frontend.settings.PickSystemDialog.<anonymous> (AddSystemsScreen.kt:410)"
                    )
                    // Branch 11 renders a text button in the pick-system dialog, with its content
                    // taken from AddSystemsLambdas.
                    Buttons.textButton(block, null, false, null, null, null, AddSystemsLambdas.textButtonContent, composer, 805306368, 510)
                    if (isTraceInProgress()) traceEventEnd()
                } else composer.skipToGroupEnd()
            }
            12 -> {
                if (composer.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    if (isTraceInProgress()) traceEventStart(
                        -1672504463,
                        changed,
                        -1,
                        "com.example.home.ui.components.settings.HomeInterceptionConfirmDialog.<anonymous> (HomeInterceptionSettingItem.kt:156)"
                    )
                    // Branches 12 and 13 both render text buttons for the home interception
                    // confirm dialog and differ only in the content lambda. Each instance carries
                    // its own block, so confirm and dismiss can act differently.
                    Buttons.textButton(block, null, false, null, null, null, HomeInterceptionLambdas.confirmButtonContent, composer, 805306368, 510)
                    if (isTraceInProgress()) traceEventEnd()
                } else composer.skipToGroupEnd()
            }
            13 -> {
                if (composer.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    if (isTraceInProgress()) traceEventStart(
                        1254002223,
                        changed,
                        -1,
                        "com.example.home.ui.components.settings.HomeInterceptionConfirmDialog.<anonymous> (HomeInterceptionSettingItem.kt:161)"
                    )
                    // Dismiss button of the home interception dialog, built exactly like branch 12
                    // but with the dismiss content lambda.
                    Buttons.textButton(block, null, false, null, null, null, HomeInterceptionLambdas.dismissButtonContent, composer, 805306368, 510)
                    if (isTraceInProgress()) traceEventEnd()
                } else composer.skipToGroupEnd()
            }
            14 -> {
                if (composer.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    if (isTraceInProgress()) traceEventStart(
                        -1856596454,
                        changed,
                        -1,
                        "com.example.calvivio.deck.NowPlayingBlackout.<anonymous> (NowPlayingBlackout.kt:99)"
                    )
                    // Branch 14 draws an empty black box that fills all available space. The test
                    // tag lets UI tests find the box; it has no children, so only its background
                    // and pointer handling have an effect.
                    val modifier = BackgroundModifiers.background(
                        SizeModifiers.fillMaxSize(Modifier, 1.0f),
                        Color.Black,
                    ).testTag("jarn_now_playing_blackout")
                    // Pointer handler is remembered and recreated only when the callback changes
                    val blockChanged = composer.changed(block)
                    // composer.changed(block) is called on every execution, before
                    // rememberedValue, because it occupies its own slot, and calling it only
                    // sometimes would shift the slots read afterward. Composer.Empty means nothing
                    // has been stored yet, which is the case on first composition.
                    var handler = composer.rememberedValue()
                    if (blockChanged || handler == Composer.Empty) {
                        val pointerHandler = PointerInputHandler(2)
                        handler = pointerHandler
                        pointerHandler.block = block
                        composer.updateRememberedValue(handler)
                    }
                    // block is also the pointerInput key, so a new block restarts pointer input
                    // with the freshly built handler. An unchanged block keeps both the key and
                    // the remembered handler, and pointer handling continues without restarting.
                    BoxLayouts.box(modifier.pointerInput(block, handler as PointerInputEventHandler), composer, 0)
                    if (isTraceInProgress()) traceEventEnd()
                } else composer.skipToGroupEnd()
            }
            15 -> {
                if (composer.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    if (isTraceInProgress()) traceEventStart(
                        407672793,
                        changed,
                        -1,
                        "com.example.home.ui.components.settings.sections.ESDESettingsContent.<anonymous>.<anonymous> (ESDEDisplaySection.kt:347)"
                    )
                    // Branches 15 to 19 each emit one column with no modifier of its own. Its
                    // children are spaced 12dp apart (8dp in branch 17) and aligned to the start
                    // edge.
                    val arrangements = Arrangements.shared
                    val spacing = Arrangements.spacedBy(12.dp)
                    val companion = Modifier
                    val columnPolicy = ColumnPolicies.measurePolicy(spacing, Alignment.Start, composer, 6)
                    val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = ComposedModifierKt.materializeModifier(composer, companion)
                    val node = ComposeUiNode.Companion
                    val constructor = node.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val composer1 = Updater.constructor_impl(composer)
                    setColumnPolicy(node, composer1, columnPolicy, composer1, localMap)
                    Updater.set_impl_2(composer1, modifier, NodeUpdaters.keyHashModifierSetter(node, composer1, hashCode, composer1))
                    // Explanatory text above the setting, drawn white at 70% alpha and 14sp, with
                    // no alignment or line height set.
                    Texts.text(
                        StringResources_androidKt.stringResource(R.string.landatro_section_info, composer, 0), null,
                        Color.White.copy(alpha = 0.7f), 14.sp, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 24960, 0, 262122
                    )
                    // Setting row whose title and description come from resources and whose click
                    // runs block directly, with no remembered wrapper.
                    SettingsComponents.settingsItem(
                        StringResources_androidKt.stringResource(R.string.landatro_launch_title, composer, 0),
                        StringResources_androidKt.stringResource(R.string.landatro_manage_description, composer, 0),
                        false, null, false, block, null, null, composer, 24960, 200
                    )
                    composer.endNode()
                    if (isTraceInProgress()) traceEventEnd()
                } else composer.skipToGroupEnd()
            }
            16 -> {
                if (composer.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    if (isTraceInProgress()) traceEventStart(
                        1960760154,
                        changed,
                        -1,
                        "com.example.home.ui.components.settings.sections.ESDESettingsContent.<anonymous>.<anonymous> (ESDEDisplaySection.kt:367)"
                    )
                    val arrangements = Arrangements.shared
                    val spacing = Arrangements.spacedBy(12.dp)
                    val companion = Modifier
                    val columnPolicy = ColumnPolicies.measurePolicy(spacing, Alignment.Start, composer, 6)
                    val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = ComposedModifierKt.materializeModifier(composer, companion)
                    val node = ComposeUiNode.Companion
                    val constructor = node.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val composer1 = Updater.constructor_impl(composer)
                    setColumnPolicy(node, composer1, columnPolicy, composer1, localMap)
                    Updater.set_impl_2(composer1, modifier, NodeUpdaters.keyHashModifierSetter(node, composer1, hashCode, composer1))
                    // Same layout as branch 15 with different strings. The setting opens the
                    // editor named by its title through block.
                    Texts.text(
                        StringResources_androidKt.stringResource(R.string.esde_settings_konfetti_info, composer, 0), null,
                        Color.White.copy(alpha = 0.7f), 14.sp, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 24960, 0, 262122
                    )
                    SettingsComponents.settingsItem(
                        StringResources_androidKt.stringResource(R.string.esde_settings_open_konfetti_editor, composer, 0),
                        "", false, null, false, block, null, null, composer, 25008, 200
                    )
                    composer.endNode()
                    if (isTraceInProgress()) traceEventEnd()
                } else composer.skipToGroupEnd()
            }
            17 -> {
                if (composer.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    if (isTraceInProgress()) traceEventStart(1136262367, changed, -1, "com.example.home.ui.components.settings.sections.ESDESettingsContent.<anonymous>.<anonymous> (ESDEDisplaySection.kt:516)")
                    val arrangements = Arrangements.shared
                    // Tighter 8dp spacing than the sibling settings branches. This column has only
                    // the setting item as a child.
                    val spacing = Arrangements.spacedBy(8.dp)
                    val companion = Modifier
                    val columnPolicy = ColumnPolicies.measurePolicy(spacing, Alignment.Start, composer, 6)
                    val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = ComposedModifierKt.materializeModifier(composer, companion)
                    val node = ComposeUiNode.Companion
                    val constructor = node.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val composer1 = Updater.constructor_impl(composer)
                    setColumnPolicy(node, composer1, columnPolicy, composer1, localMap)
                    Updater.set_impl_2(composer1, modifier, NodeUpdaters.keyHashModifierSetter(node, composer1, hashCode, composer1))
                    val title = StringResources_androidKt.stringResource(R.string.rom_search_settings_launch_title, composer, 0)
                    val description = StringResources_androidKt.stringResource(R.string.rom_search_settings_launch_description, composer, 0)
                    // Click action is remembered and recreated only when the callback changes
                    val blockChanged = composer.changed(block)
                    // Same remember pattern as branch 14. A ClickAction holding block is created
                    // on first composition or when block changes, and reused otherwise, so
                    // settingsItem receives the same object across recompositions while block
                    // stays the same.
                    var action = composer.rememberedValue()
                    if (blockChanged || action == Composer.Empty) {
                        val clickAction = ClickAction(17)
                        action = clickAction
                        clickAction.block = block
                        composer.updateRememberedValue(action)
                    }
                    // The remembered slot holds the ClickAction, which is cast to a no-argument
                    // function before it is passed as the click callback.
                    SettingsComponents.settingsItem(title, description, false, null, false, action as () -> Unit, null, null, composer, 24960, 200)
                    composer.endNode()
                    if (isTraceInProgress()) traceEventEnd()
                } else composer.skipToGroupEnd()
            }
            18 -> {
                if (composer.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    if (isTraceInProgress()) traceEventStart(
                        210331585,
                        changed,
                        -1,
                        "com.example.home.ui.components.settings.sections.ESDESettingsContent.<anonymous>.<anonymous> (ESDEDisplaySection.kt:531)"
                    )
                    val arrangements = Arrangements.shared
                    val spacing = Arrangements.spacedBy(12.dp)
                    val companion = Modifier
                    val columnPolicy = ColumnPolicies.measurePolicy(spacing, Alignment.Start, composer, 6)
                    val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = ComposedModifierKt.materializeModifier(composer, companion)
                    val node = ComposeUiNode.Companion
                    val constructor = node.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val composer1 = Updater.constructor_impl(composer)
                    setColumnPolicy(node, composer1, columnPolicy, composer1, localMap)
                    Updater.set_impl_2(composer1, modifier, NodeUpdaters.keyHashModifierSetter(node, composer1, hashCode, composer1))
                    // Branch 18 repeats branch 16's layout for the system apps setting. The info
                    // text comes first, then a setting row that runs block.
                    Texts.text(
                        StringResources_androidKt.stringResource(R.string.esde_settings_system_apps_info, composer, 0), null,
                        Color.White.copy(alpha = 0.7f), 14.sp, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 24960, 0, 262122
                    )
                    SettingsComponents.settingsItem(
                        StringResources_androidKt.stringResource(R.string.esde_settings_configure_system_apps, composer, 0),
                        "", false, null, false, block, null, null, composer, 25008, 200
                    )
                    composer.endNode()
                    if (isTraceInProgress()) traceEventEnd()
                } else composer.skipToGroupEnd()
            }
            19 -> {
                if (composer.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    if (isTraceInProgress()) traceEventStart(
                        1566922554,
                        changed,
                        -1,
                        "com.example.home.ui.components.settings.sections.RssSection.<anonymous> (RssSection.kt:23)"
                    )
                    val arrangements = Arrangements.shared
                    val spacing = Arrangements.spacedBy(12.dp)
                    val companion = Modifier
                    val columnPolicy = ColumnPolicies.measurePolicy(spacing, Alignment.Start, composer, 6)
                    val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = ComposedModifierKt.materializeModifier(composer, companion)
                    val node = ComposeUiNode.Companion
                    val constructor = node.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val composer1 = Updater.constructor_impl(composer)
                    setColumnPolicy(node, composer1, columnPolicy, composer1, localMap)
                    Updater.set_impl_2(composer1, modifier, NodeUpdaters.keyHashModifierSetter(node, composer1, hashCode, composer1))
                    // Branch 19 puts a single setting item in the column, with fixed English title
                    // and description strings and the RSS feed icon. Clicking it runs block.
                    SettingItems.settingItem(
                        "Manage RSS Feeds", "Add feeds, set refresh intervals, and browse articles",
                        RssFeedIcon.vector(), block, null, null, composer, 54, 112
                    )
                    composer.endNode()
                    if (isTraceInProgress()) traceEventEnd()
                } else composer.skipToGroupEnd()
            }
            else -> {
                // Fallback body for every index not matched above. It renders a single FAQ setting
                // item with no enclosing layout node, so there is no endNode in this branch.
                if (composer.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    if (isTraceInProgress()) traceEventStart(
                        1326815130,
                        changed,
                        -1,
                        "com.example.home.ui.components.settings.sections.SupportSection.<anonymous> (SupportSection.kt:23)"
                    )
                    // FAQ title and description come from resources, the icon from FaqIcon, and
                    // clicking the item runs block.
                    SettingItems.settingItem(
                        StringResources_androidKt.stringResource(R.string.settings_faq_title, composer, 0),
                        StringResources_androidKt.stringResource(R.string.settings_faq_description, composer, 0),
                        FaqIcon.vector(), block, null, null, composer, 0, 112
                    )
                    if (isTraceInProgress()) traceEventEnd()
                } else composer.skipToGroupEnd()
            }
        }
    }
}
