/*
 * Draws the body of two option dialogs with Jetpack Compose by driving the Composer by hand
 * instead of calling Box, Column and Row. invoke receives the Composer and its changed-bits Int,
 * and kind chooses which of the two layouts is emitted. Callers set the mutable fields first. Each
 * composition copies them into locals, and their nullness and flags decide which rows of option
 * items appear. Every click handed to an item is a small wrapper object around one or more of the
 * supplied actions, remembered in the slot table. Every node started must be ended and every
 * replace group opened must be closed in reverse order, or the slot table falls out of step.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ui.components.dialog

import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.VectorKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnitKt

import app.ui.compose.ChainedAction
import actions.SettingsSliderLambda
import app.core.SwitchAction
import app.launcher.ActionEvent
import app.launcher.ComposeUtils
import app.talvivo.settings.ConstantLambda
import helpers.ComposeNodeHelpers
import app.theme.ThemeColors
import tracing.TraceHelpers

import jr.brian.home.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.LockOpen
import androidx.compose.material.icons.filled.Palette
import androidx.compose.material.icons.filled.PhoneAndroid
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material.icons.filled.VideogameAsset
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.Refresh

/**
 * Body of the options dialogs: kind 0 draws the apps-and-widgets options, any other kind the apps-tab options.
 */
class AppOptionsContent(val kind: Int) : Function2<Any?, Any?, Unit> {
    
    /**
     * In kind 0, false adds the edit-mode and swap-sections row and true leaves it out. In the
     * other kind it picks the grid or free layout label and icon, and true adds the drag-lock and
     * reset-positions row.
     */
    var gridLayout: Boolean = false
    /**
     * Non-null adds the add-ROM item. Together with customIconAction it decides whether their
     * shared row exists at all, so with both null the row is left out rather than drawn empty.
     */
    var addRomAction: (() -> Unit)? = null
    /**
     * In kind 0 it is wrapped as the click of the custom-icon item. In the other kind a non-null
     * value adds an item whose label and icon come from the marquee lock strings chosen by
     * editMode, and this action is wrapped as that item's click.
     */
    var customIconAction: (() -> Unit)? = null
    /**
     * Launch rows appear only when both this and display are non-null. The same function is
     * wrapped in two ConstantLambda objects, one per launch item, and it is the only value keying
     * their remembered click objects.
     */
    var launchTarget: ((Any?) -> Unit)? = null
    /**
     * Compared by equality with ActionEvent.PRIMARY_DISPLAY and ActionEvent.CURRENT_DISPLAY to
     * decide which launch item is drawn as selected. Any other non-null value marks neither item
     * but still shows the row.
     */
    var display: ActionEvent? = null
    /**
     * Kind 0: non-null adds the full-width marquee lock item at the end of the column. Other kind:
     * it is the header button's click and the first action in every wrapper object built there, so
     * a change to it rebuilds all of them.
     */
    var marqueeAction: (() -> Unit)? = null
    /**
     * Kind 0 uses it to pick the marquee item's unlock or lock label and the LockOpen or Lock
     * icon. The other kind uses it the same way for the drag-mode item in the grid-only row.
     */
    var locked: Boolean = false
    /**
     * In kind 0 the header button calls it directly, and every ChainedAction there holds it as
     * first. In the other kind only the visibility item's SwitchAction holds it, as third, and the
     * header button does not use it.
     */
    var backAction: (() -> Unit)? = null
    /**
     * Kind 0 wraps it for the add-widget item. In the other kind a non-null value adds the
     * layout-mode item beside the visibility item, and that item wraps it.
     */
    var addWidgetAction: (() -> Unit)? = null
    /**
     * Kind 0 wraps it with the visibility item. The other kind wraps it with the reset-positions
     * item, which exists only when gridLayout is true.
     */
    var resetAction: (() -> Unit)? = null
    /**
     * Kind 0 switches the edit item between its exit and enter labels. The other kind uses it to
     * pick the lock label and icon of the item that is shown only when customIconAction is
     * non-null.
     */
    var editMode: Boolean = false
    /**
     * Typed Any? because its content depends on kind. Kind 0 casts it to a no-argument function
     * used as the edit-mode item's action, and the other kind casts it to String for the header
     * text. A value of the other type throws ClassCastException at the cast when the content
     * composes.
     */
    var title: Any? = null

    // Holds a () -> Unit for kind 0 and a (Any?) -> Unit for the other kind.
    var sectionAction: Function<*>? = null

    /**
     * Emits the apps-and-widgets layout for kind 0. p1 must be the Composer and p2 its Int of
     * changed bits; any other types throw at the casts. The tree is box, then scrolling column,
     * then header row and a fixed two-item row, then up to three optional rows and an optional
     * full-width item, each decided by the copied fields.
     */
    private fun renderContent(p1: Any?, p2: Any?) {
        // Fields are plain vars, not snapshot state, so writing one does not schedule a
        // recomposition by itself. The values in effect are those read here each time the lambda
        // runs, and the rest of the pass uses only these locals.
        val gridLayout = this.gridLayout
        val addRomAction = this.addRomAction
        val customIconAction = this.customIconAction
        val launchTarget = this.launchTarget
        val display = this.display
        val marqueeAction = this.marqueeAction
        val locked = this.locked
        val backAction = this.backAction
        val addWidgetAction = this.addWidgetAction
        val resetAction = this.resetAction
        val editMode = this.editMode
        // The cast checks for a no-argument function, so a String left in title from the other
        // kind throws here; null passes.
        val title = this.title as (() -> Unit)?
        val sectionAction = this.sectionAction as (() -> Unit)?
        val composer = p1 as Composer
        // p2 carries the changed bits the caller passes; only its low two bits are read below.
        val intValue = p2 as Int
        // Kotlin binds infix and before !=, so the first argument is (intValue and 3) != 2.
        // Example: p2 = 2 gives 2 != 2, which is false, so the composer may skip the whole body
        // through skipToGroupEnd. p2 = 3 gives 3 != 2 and p2 = 0 gives 0 != 2, both true, and the
        // body runs.
        if (composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
            // While a trace is recording, a labelled section opens here and is closed by
            // traceEventEnd after both outer nodes are ended; the string only names that section.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -2041971674,
                    intValue,
                    -1,
                    "com.example.home.ui.components.dialog.AppsAndWidgetsOptionsDialog.<anonymous> (AppsAndWidgetsOptionsDialog.kt:81)"
                )
            }
            // Outer modifier, applied from the start of the chain: 85% of the available width with
            // 16 vertical padding, then the background colour from ThemeColors, then a 2.0 border
            // in the theme primary colour at half alpha, then 24 inner padding so content sits
            // inside the border. Both ComposeUtils helpers receive the same leading 24.0 value.
            val modifier2 = ComposeUtils.withBorderColor(
                    24.0f,
                    ComposeUtils.withBackgroundColor(
                        24.0f,
                        Modifier.Companion.fillMaxWidth(0.85f).padding(
                            vertical = 16.0f
                        ),
                        ThemeColors.getOledBackgroundColor(composer)
                    ),
                    2.0f,
                    ThemeColors.getThemePrimaryColor(composer).copy(alpha = 0.5f)
                ).padding(
                24.0f
            )
            // Box measure policy with top-start alignment and propagateMinConstraints false. The
            // box has a single child, the scrolling column, so only that child is placed at top
            // start.
            val policy = maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false)
            // The composite key hash identifies this position in the composition. It is read
            // before the node group starts, so it belongs to the box's own slot, and it is written
            // onto the node below.
            val hashCode = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHash(composer, 0))
            val currentCompositionLocalMap = composer.getCurrentCompositionLocalMap()
            // Composed modifiers such as verticalScroll must be materialized against this composer
            // before a node can hold them. Doing it before startReusableNode keeps the remembered
            // values they create outside the node group.
            val materializeModifier = ComposedModifierKt.materializeModifier(composer, modifier2)
            val constructor = ComposeUiNode.Companion.getConstructor()
            // A null applier means there is no node tree to emit into; invalidApplier throws
            // rather than letting createNode run without one.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier()
            }
            // Opens a reusable node group that a later endNode closes. On first composition
            // (inserting) a new node is created from the constructor; on later passes the existing
            // node is reused and only changed properties are written.
            composer.startReusableNode()
            if (composer.getInserting()) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // Updater wraps the composer for property writes on the node just started. The policy
            // and locals map go through ComposeNodeHelpers, then the materialized modifier and a
            // key-hash setter go through Updater.set_impl_2.
            val composer1 = Updater.constructor_impl(composer)
            ComposeNodeHelpers.applyMeasurePolicy(ComposeUiNode.Companion, composer1, policy, composer1, currentCompositionLocalMap)
            Updater.set_impl_2(
                composer1,
                materializeModifier,
                ComposeNodeHelpers.compositeKeyHashSetter(ComposeUiNode.Companion, composer1, hashCode, composer1)
            )
            // The column fills the box width and scrolls vertically with a state kept by
            // rememberScrollState, so the scroll position survives recomposition. The true
            // argument enables scrolling, so content taller than the space the box gets scrolls
            // instead of being cut.
            val modifier4 = Modifier.Companion.fillMaxWidth(1.0f).verticalScroll(rememberScrollState(), true)
            val defaultArrangement = Arrangement.Start
            // Column policy from ComposeUtils.alignedColumnWidth with 16.0 and horizontally
            // centred children, so rows narrower than the column are centred.
            val columnPolicy = ComposeUtils.alignedColumnWidth(16.0f, Alignment.Companion.getCenterHorizontally(), composer, 54)
            // The column takes its own key hash and locals; values from the box cannot be reused
            // because the key hash must describe this node's slot.
            val hashCode1 = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHash(composer, 0))
            val currentCompositionLocalMap1 = composer.getCurrentCompositionLocalMap()
            val materializeModifier1 = ComposedModifierKt.materializeModifier(composer, modifier4)
            val constructor1 = ComposeUiNode.Companion.getConstructor()
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier()
            }
            // Second node: the scrolling column, nested in the box because the box's endNode has
            // not run yet. It stays open until the second-to-last endNode, and every row below
            // becomes one of its children.
            composer.startReusableNode()
            if (composer.getInserting()) {
                composer.createNode(constructor1)
            } else {
                composer.useNode()
            }
            // The column policy goes through applyColumnPolicy, not the box's applyMeasurePolicy,
            // with this node's own locals map.
            val composer2 = Updater.constructor_impl(composer)
            ComposeNodeHelpers.applyColumnPolicy(ComposeUiNode.Companion, composer2, columnPolicy, composer2, currentCompositionLocalMap1)
            Updater.set_impl_2(
                composer2,
                materializeModifier1,
                ComposeNodeHelpers.compositeKeyHashSetter(ComposeUiNode.Companion, composer2, hashCode1, composer2)
            )
            // Header row: full width with 4 padding below it. SpaceBetween pushes the title to the
            // start and the button to the end, and both are centred vertically.
            val modifier6 = Modifier.Companion.fillMaxWidth(1.0f).padding(
                bottom = 4.0f
            )
            val rowPolicy = rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.Companion.getCenterVertically())
            val hashCode2 = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHash(composer, 0))
            val currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap()
            val materializeModifier2 = ComposedModifierKt.materializeModifier(composer, modifier6)
            val constructor2 = ComposeUiNode.Companion.getConstructor()
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier()
            }
            // Third node, the header row, nested in the column; it is closed after the button is
            // emitted.
            composer.startReusableNode()
            if (composer.getInserting()) {
                composer.createNode(constructor2)
            } else {
                composer.useNode()
            }
            val composer3 = Updater.constructor_impl(composer)
            ComposeNodeHelpers.applyRowPolicy(ComposeUiNode.Companion, composer3, rowPolicy, composer3, currentCompositionLocalMap2)
            Updater.set_impl_2(
                composer3,
                materializeModifier2,
                ComposeNodeHelpers.compositeKeyHashSetter(ComposeUiNode.Companion, composer3, hashCode2, composer3)
            )
            // Header text comes from R.string.app_widget_options_title, drawn white at 24 sp and
            // bold; in this kind the title field is not shown as text.
            val str = StringResources_androidKt.stringResource(R.string.app_widget_options_title, composer, 0)
            val color = Color.Companion.getWhite_0d7_KjU()
            Text(
                str,
                null,
                color,
                TextUnitKt.getSp(24),
                null,
                FontWeight.Companion.getBold(),
                null,
                0L,
                null, null,
                0L,
                0,
                false,
                0,
                0, null,
                null,
                composer,
                1597824,
                0,
                262058)
            // The header button calls backAction directly, without a wrapper, at 48 size with its
            // icon content from ToggleScreen.iconContent.
            IconButton(onClick = backAction, modifier = Modifier.Companion.size(Dp.constructor_impl(48.0f)), content = ToggleScreen.iconContent)
            // Closes the header row, so the next row becomes the column's second child rather than
            // a third header child.
            composer.endNode()
            val modifier8 = Modifier.Companion.fillMaxWidth(1.0f)
            // Row of two items spaced 8 apart and top aligned. Each item gets weight 1, so the
            // pair splits the row width evenly after the 8 gap.
            val rowPolicy1 = rowMeasurePolicy(Arrangement.spacedBy(Dp.constructor_impl(8.0f)), Alignment.Companion.getTop())
            val hashCode3 = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHash(composer, 0))
            val currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap()
            val materializeModifier3 = ComposedModifierKt.materializeModifier(composer, modifier8)
            val constructor3 = ComposeUiNode.Companion.getConstructor()
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.getInserting()) {
                composer.createNode(constructor3)
            } else {
                composer.useNode()
            }
            val composer4 = Updater.constructor_impl(composer)
            ComposeNodeHelpers.applyRowPolicy(ComposeUiNode.Companion, composer4, rowPolicy1, composer4, currentCompositionLocalMap3)
            Updater.set_impl_2(
                composer4,
                materializeModifier3,
                ComposeNodeHelpers.compositeKeyHashSetter(ComposeUiNode.Companion, composer4, hashCode3, composer4)
            )
            // weight is a RowScope member, reached through RowScopeInstance because this code is
            // not inside a RowScope lambda.
            val modifier10 = with(RowScopeInstance) { Modifier.Companion.weight(1.0f) }
            val str1 = StringResources_androidKt.stringResource(R.string.widget_page_add_widget, composer, 0)
            val addIcon = Icons.Filled.Add
            // The non-short-circuit or makes both changed calls run on every pass. Each changed
            // call compares against a stored slot and records the new value, so skipping one would
            // shift the slots every later call reads.
            val changedAddWidget = composer.changed(backAction) or composer.changed(addWidgetAction)
            var addWidgetClick = composer.rememberedValue()
            // A new ChainedAction is built when either action differs from the last pass or
            // nothing is stored yet (Empty); otherwise the stored one is reused, so the item gets
            // the same click object across passes.
            if (changedAddWidget || addWidgetClick == Composer.Companion.getEmpty()) {
                // ChainedAction holds backAction as first and addWidgetAction as second. The
                // constructor argument differs for each ChainedAction built in this method.
                addWidgetClick = ChainedAction(6).apply {
                    first = backAction
                    second = addWidgetAction
                }
                composer.updateRememberedValue(addWidgetClick)
            }
            // The fourth argument is false here; only the launch items pass a computed value for
            // it.
            CollapsibleContentLambda.optionItem(modifier10, str1, addIcon, false, addWidgetClick as () -> Unit, composer, 0, 8)
            val modifier11 = with(RowScopeInstance) { Modifier.Companion.weight(1.0f) }
            val str2 = StringResources_androidKt.stringResource(R.string.settings_app_visibility_title, composer, 0)
            val visibilityIcon = Icons.Filled.Visibility
            // The visibility item is keyed on and built from backAction and resetAction, so a new
            // resetAction alone is enough to rebuild its click object.
            val changedVisibility = composer.changed(backAction) or composer.changed(resetAction)
            var visibilityClick = composer.rememberedValue()
            if (changedVisibility || visibilityClick == Composer.Companion.getEmpty()) {
                visibilityClick = ChainedAction(7).apply {
                    first = backAction
                    second = resetAction
                }
                composer.updateRememberedValue(visibilityClick)
            }
            CollapsibleContentLambda.optionItem(modifier11, str2, visibilityIcon, false, visibilityClick as () -> Unit, composer, 0, 8)
            // Closes the fixed row; the optional rows below are siblings of it inside the column.
            composer.endNode()
            // Only when gridLayout is false. Each branch opens a replace group with its own key
            // and the else branch keeps an empty one, so flipping gridLayout lets the composer see
            // a different group and discard the old row's nodes and remembered values instead of
            // matching them against the other branch.
            if (!gridLayout) {
                composer.startReplaceGroup(1325031739)
                val modifier12 = Modifier.Companion.fillMaxWidth(1.0f)
                val rowPolicy2 = rowMeasurePolicy(Arrangement.spacedBy(Dp.constructor_impl(8.0f)), Alignment.Companion.getTop())
                val hashCode4 = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHash(composer, 0))
                val currentCompositionLocalMap4 = composer.getCurrentCompositionLocalMap()
                val materializeModifier4 = ComposedModifierKt.materializeModifier(composer, modifier12)
                val constructor4 = ComposeUiNode.Companion.getConstructor()
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.getInserting()) {
                    composer.createNode(constructor4)
                } else {
                    composer.useNode()
                }
                // Same node sequence as the rows above, with its own key hash and materialized
                // modifier for this row.
                val composer5 = Updater.constructor_impl(composer)
                ComposeNodeHelpers.applyRowPolicy(ComposeUiNode.Companion, composer5, rowPolicy2, composer5, currentCompositionLocalMap4)
                Updater.set_impl_2(
                    composer5,
                    materializeModifier4,
                    ComposeNodeHelpers.compositeKeyHashSetter(ComposeUiNode.Companion, composer5, hashCode4, composer5)
                )
                val modifier14 = with(RowScopeInstance) { Modifier.Companion.weight(1.0f) }
                // Label follows editMode: true shows widget_page_edit_mode_exit, false shows
                // widget_page_edit_mode.
                val str3 = StringResources_androidKt.stringResource(
                    if (editMode) R.string.widget_page_edit_mode_exit else R.string.widget_page_edit_mode,
                    composer,
                    0
                )
                val editIcon = Icons.Filled.Edit
                // The click object is keyed on title, not on editMode, so toggling editMode alone
                // changes only the label and keeps the same click object. In kind 0 title is this
                // item's action and is wrapped as second behind backAction.
                val changedEditMode = composer.changed(backAction) or composer.changed(title)
                var editModeClick = composer.rememberedValue()
                if (changedEditMode || editModeClick == Composer.Companion.getEmpty()) {
                    editModeClick = ChainedAction(8).apply {
                        first = backAction
                        second = title
                    }
                    composer.updateRememberedValue(editModeClick)
                }
                CollapsibleContentLambda.optionItem(modifier14, str3, editIcon, false, editModeClick as () -> Unit, composer, 0, 8)
                val modifier15 = with(RowScopeInstance) { Modifier.Companion.weight(1.0f) }
                val str4 = StringResources_androidKt.stringResource(R.string.widget_page_swap_sections, composer, 0)
                // The swap icon is read from a static holder. On first use it is null and the
                // vector is built once and stored back, so later compositions and other instances
                // reuse the same ImageVector.
                var swapIcon = y0.k2_2.a
                if (swapIcon == null) {
                    // A 24 by 24 viewport at 24 dp without auto-mirroring; it is filled solid
                    // black with butt caps, bevel joins and full alpha.
                    val builder = ImageVector.Builder(
                        "Filled.SwapVert", Dp.constructor_impl(24.0f),
                        Dp.constructor_impl(24.0f), 24.0f, 24.0f, autoMirror = false
                    )
                    val defaultFillType = VectorKt.getDefaultFillType()
                    val color2 = SolidColor(Color.Companion.getBlack_0d7_KjU(), null)
                    val buttCap = StrokeCap.Companion.getButt_KaPHkGw()
                    val bevelJoin = StrokeJoin.Companion.getBevel_LxFBmk8()
                    // The shape is two subpaths, each started with moveTo and finished with close.
                    val builder1 = PathBuilder()
                    builder1.moveTo(16.0f, 17.01f)
                    builder1.verticalLineTo(10.0f)
                    builder1.horizontalLineToRelative(-2.0f)
                    builder1.verticalLineToRelative(7.01f)
                    builder1.horizontalLineToRelative(-3.0f)
                    builder1.lineTo(15.0f, 21.0f)
                    builder1.lineToRelative(4.0f, -3.99f)
                    builder1.horizontalLineToRelative(-3.0f)
                    builder1.close()
                    builder1.moveTo(9.0f, 3.0f)
                    builder1.lineTo(5.0f, 6.99f)
                    builder1.horizontalLineToRelative(3.0f)
                    builder1.verticalLineTo(14.0f)
                    builder1.horizontalLineToRelative(2.0f)
                    builder1.verticalLineTo(6.99f)
                    builder1.horizontalLineToRelative(3.0f)
                    builder1.lineTo(9.0f, 3.0f)
                    builder1.close()
                    // addPath takes the path nodes with the default fill type, an empty path name,
                    // the black fill at alpha 1, no stroke, then stroke alpha, width, cap, join
                    // and miter; build returns the finished ImageVector.
                    swapIcon = builder.addPath(
                        builder1.getNodes(), defaultFillType, "",
                        color2, 1.0f, null, 1.0f, 1.0f, buttCap, bevelJoin, 1.0f
                    ).build()
                    // Storing the built vector is what makes every later pass skip the
                    // construction above.
                    y0.k2_2.a = swapIcon
                }
                // The swap click wraps backAction then sectionAction; in kind 0 sectionAction was
                // cast to a no-argument function at the start of this method.
                val changedSwap = composer.changed(backAction) or composer.changed(sectionAction)
                var swapClick = composer.rememberedValue()
                if (changedSwap || swapClick == Composer.Companion.getEmpty()) {
                    swapClick = ChainedAction(9).apply {
                        first = backAction
                        second = sectionAction
                    }
                    composer.updateRememberedValue(swapClick)
                }
                CollapsibleContentLambda.optionItem(modifier15, str4, swapIcon, false, swapClick as () -> Unit, composer, 0, 8)
                // Closes the edit and swap row, then its replace group: inner to outer.
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                // Empty group for the gridLayout true case; its key differs from the row group's
                // key so the two cases never match.
                composer.startReplaceGroup(1326235872)
                composer.endReplaceGroup()
            }
            // The row is emitted when at least one of the two actions is non-null. Example:
            // addRomAction set and customIconAction null gives a row whose only child is the
            // add-ROM item, and as the sole weighted child it takes the full row width.
            if (addRomAction == null && customIconAction == null) {
                composer.startReplaceGroup(1327591936)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1326339753)
                val modifier12 = Modifier.Companion.fillMaxWidth(1.0f)
                val rowPolicy2 = rowMeasurePolicy(Arrangement.spacedBy(Dp.constructor_impl(8.0f)), Alignment.Companion.getTop())
                val hashCode4 = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHash(composer, 0))
                val currentCompositionLocalMap4 = composer.getCurrentCompositionLocalMap()
                val materializeModifier4 = ComposedModifierKt.materializeModifier(composer, modifier12)
                val constructor4 = ComposeUiNode.Companion.getConstructor()
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.getInserting()) {
                    composer.createNode(constructor4)
                } else {
                    composer.useNode()
                }
                // The row node starts before either item decides whether to appear, so it exists
                // even when only one of its items does.
                val composer5 = Updater.constructor_impl(composer)
                ComposeNodeHelpers.applyRowPolicy(ComposeUiNode.Companion, composer5, rowPolicy2, composer5, currentCompositionLocalMap4)
                Updater.set_impl_2(
                    composer5,
                    materializeModifier4,
                    ComposeNodeHelpers.compositeKeyHashSetter(ComposeUiNode.Companion, composer5, hashCode4, composer5)
                )
                // Each item has its own pair of keyed groups, so one item appearing or vanishing
                // does not disturb the other's remembered click object.
                if (addRomAction != null) {
                    composer.startReplaceGroup(445899175)
                    val modifier14 = with(RowScopeInstance) { Modifier.Companion.weight(1.0f) }
                    val str3 = StringResources_androidKt.stringResource(R.string.add_rom, composer, 0)
                    val addRomIcon = Icons.Filled.VideogameAsset
                    // The add-ROM click is rebuilt when backAction or addRomAction changes, or on
                    // the first pass.
                    val changedAddRom = composer.changed(backAction) or composer.changed(addRomAction)
                    var addRomClick = composer.rememberedValue()
                    if (changedAddRom || addRomClick == Composer.Companion.getEmpty()) {
                        addRomClick = ChainedAction(10).apply {
                            first = backAction
                            second = addRomAction
                        }
                        composer.updateRememberedValue(addRomClick)
                    }
                    CollapsibleContentLambda.optionItem(modifier14, str3, addRomIcon, false, addRomClick as () -> Unit, composer, 0, 8)
                    composer.endReplaceGroup()
                } else {
                    // Empty group holding the add-ROM position when addRomAction is null.
                    composer.startReplaceGroup(446363338)
                    composer.endReplaceGroup()
                }
                // The custom-icon item follows the same shape, wrapping backAction and
                // customIconAction.
                if (customIconAction != null) {
                    composer.startReplaceGroup(446430298)
                    val modifier16 = with(RowScopeInstance) { Modifier.Companion.weight(1.0f) }
                    val str5 = StringResources_androidKt.stringResource(R.string.app_options_custom_icon, composer, 0)
                    val customIcon = Icons.Filled.Palette
                    val changedCustomIcon = composer.changed(backAction) or composer.changed(customIconAction)
                    var customIconClick = composer.rememberedValue()
                    if (changedCustomIcon || customIconClick == Composer.Companion.getEmpty()) {
                        customIconClick = ChainedAction(11).apply {
                            first = backAction
                            second = customIconAction
                        }
                        composer.updateRememberedValue(customIconClick)
                    }
                    CollapsibleContentLambda.optionItem(modifier16, str5, customIcon, false, customIconClick as () -> Unit, composer, 0, 8)
                    composer.endReplaceGroup()
                } else {
                    // Empty group holding the custom-icon position when customIconAction is null.
                    composer.startReplaceGroup(446906954)
                    composer.endReplaceGroup()
                }
                // Closes the row node before its enclosing replace group.
                composer.endNode()
                composer.endReplaceGroup()
            }
            // The launch row needs both launchTarget and display; if either is null the empty
            // group is emitted and neither launch item shows.
            if (launchTarget != null && display != null) {
                composer.startReplaceGroup(1327727778)
                val modifier12 = Modifier.Companion.fillMaxWidth(1.0f)
                val rowPolicy2 = rowMeasurePolicy(Arrangement.spacedBy(Dp.constructor_impl(8.0f)), Alignment.Companion.getTop())
                val hashCode4 = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHash(composer, 0))
                val currentCompositionLocalMap4 = composer.getCurrentCompositionLocalMap()
                val materializeModifier4 = ComposedModifierKt.materializeModifier(composer, modifier12)
                val constructor4 = ComposeUiNode.Companion.getConstructor()
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.getInserting()) {
                    composer.createNode(constructor4)
                } else {
                    composer.useNode()
                }
                val composer5 = Updater.constructor_impl(composer)
                ComposeNodeHelpers.applyRowPolicy(ComposeUiNode.Companion, composer5, rowPolicy2, composer5, currentCompositionLocalMap4)
                Updater.set_impl_2(
                    composer5,
                    materializeModifier4,
                    ComposeNodeHelpers.compositeKeyHashSetter(ComposeUiNode.Companion, composer5, hashCode4, composer5)
                )
                val modifier14 = with(RowScopeInstance) { Modifier.Companion.weight(1.0f) }
                val str3 = StringResources_androidKt.stringResource(R.string.app_options_launch_primary_descr, composer, 0)
                val primaryIcon = Icons.Filled.Tv
                // Selection is computed from display on every pass. Example: display ==
                // CURRENT_DISPLAY gives isPrimary false and isCurrent true, so only the second
                // item is marked.
                val isPrimary = display == ActionEvent.PRIMARY_DISPLAY
                // Only launchTarget keys this click object, so a new display value changes the
                // selection without rebuilding it.
                val changed = composer.changed(launchTarget)
                var primaryClick = composer.rememberedValue()
                if (changed || primaryClick == Composer.Companion.getEmpty()) {
                    // ConstantLambda holds launchTarget as value; the two launch items construct
                    // it with 3 and 4 respectively.
                    primaryClick = ConstantLambda(3).apply { value = launchTarget }
                    composer.updateRememberedValue(primaryClick)
                }
                CollapsibleContentLambda.optionItem(modifier14, str3, primaryIcon, isPrimary, primaryClick as () -> Unit, composer, 0, 0)
                val modifier15 = with(RowScopeInstance) { Modifier.Companion.weight(1.0f) }
                val str4 = StringResources_androidKt.stringResource(R.string.app_options_launch_external_descr, composer, 0)
                val externalIcon = Icons.Filled.PhoneAndroid
                val isCurrent = display == ActionEvent.CURRENT_DISPLAY
                // The second launch item reads its own changed slot for launchTarget, even though
                // the first item just checked the same value.
                val changed1 = composer.changed(launchTarget)
                var externalClick = composer.rememberedValue()
                if (changed1 || externalClick == Composer.Companion.getEmpty()) {
                    externalClick = ConstantLambda(4).apply { value = launchTarget }
                    composer.updateRememberedValue(externalClick)
                }
                CollapsibleContentLambda.optionItem(modifier15, str4, externalIcon, isCurrent, externalClick as () -> Unit, composer, 0, 0)
                // Closes the launch row and then its replace group.
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1328894432)
                composer.endReplaceGroup()
            }
            // Final full-width item, present only when marqueeAction is non-null. It is a direct
            // column child, not inside a row, so it uses fillMaxWidth instead of weight.
            if (marqueeAction != null) {
                composer.startReplaceGroup(1328973916)
                val modifier17 = Modifier.Companion.fillMaxWidth(1.0f)
                // Label and icon follow locked: true shows marquee_position_unlock with LockOpen,
                // false shows marquee_position_lock with Lock. stringResourceAt receives a
                // different integer key for each of the two cases.
                val str6 = ComposeUtils.stringResourceAt(
                    composer,
                    if (locked) 1329112920 else 1329221978,
                    if (locked) R.string.marquee_position_unlock else R.string.marquee_position_lock, composer, 0
                )
                val lockIcon = if (locked) Icons.Filled.LockOpen else Icons.Filled.Lock
                // The marquee click wraps backAction then marqueeAction and is rebuilt when either
                // changes.
                val changedMarquee = composer.changed(backAction) or composer.changed(marqueeAction)
                var marqueeClick = composer.rememberedValue()
                if (changedMarquee || marqueeClick == Composer.Companion.getEmpty()) {
                    marqueeClick = ChainedAction(5).apply {
                        first = backAction
                        second = marqueeAction
                    }
                    composer.updateRememberedValue(marqueeClick)
                }
                CollapsibleContentLambda.optionItem(modifier17, str6, lockIcon, false, marqueeClick as () -> Unit, composer, 6, 8)
                composer.endReplaceGroup()
            } else {
                // Empty group holding the marquee position when marqueeAction is null.
                composer.startReplaceGroup(1329623552)
                composer.endReplaceGroup()
            }
            // Closes the column, then the box, matching the two outer startReusableNode calls; the
            // trace section ends after them.
            composer.endNode()
            composer.endNode()
            if (TraceHelpers.isTraceInProgress(composer)) {
                ComposerKt.traceEventEnd()
            }
        } else {
            // Skipped pass: the composer jumps past this group and keeps the nodes and remembered
            // values from the last run, so field values changed since then are not shown until a
            // pass runs the body.
            composer.skipToGroupEnd()
        }
    }

    /**
     * Dispatches on kind: 0 renders the apps-and-widgets layout through renderContent, and any
     * other value runs the apps-tab layout inline below. Both paths expect the Composer and its
     * changed Int as p1 and p2.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (this.kind) {
            0 -> {
                renderContent(p1, p2)
            }
            else -> {
                // Same copy of fields into locals as kind 0, but title is cast to String and
                // sectionAction to a one-argument function, so a value left over from kind 0
                // throws ClassCastException here.
                val gridLayout = this.gridLayout
                val addRomAction = this.addRomAction
                val customIconAction = this.customIconAction
                val launchTarget = this.launchTarget
                val display = this.display
                val title = this.title as String?
                val marqueeAction = this.marqueeAction
                val sectionAction = this.sectionAction as ((Any?) -> Unit)?
                val backAction = this.backAction
                val addWidgetAction = this.addWidgetAction
                val locked = this.locked
                val resetAction = this.resetAction
                val editMode = this.editMode
                val composer = p1 as Composer
                val intValue = p2 as Int
                // Same skip check as kind 0: the body runs when (intValue and 3) is not 2.
                if (composer.shouldExecute(intValue and 3 != 2, intValue and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1742024,
                            intValue,
                            -1,
                            "com.example.home.ui.components.dialog.AppsTabOptionsDialog.<anonymous> (AppsTabOptionsDialog.kt:79)"
                        )
                    }
                    // Same bordered, padded outer modifier as kind 0: 85% width, theme background,
                    // half-alpha primary border, 24 inner padding.
                    val modifier2 = ComposeUtils.withBorderColor(
                            24.0f,
                            ComposeUtils.withBackgroundColor(
                                24.0f,
                                Modifier.Companion.fillMaxWidth(0.85f).padding(
                                    vertical = 16.0f
                                ),
                                ThemeColors.getOledBackgroundColor(composer)
                            ),
                            2.0f,
                            ThemeColors.getThemePrimaryColor(composer).copy(alpha = 0.5f)
                        ).padding(
                        24.0f
                    )
                    // Box policy with top-start alignment, emitted through the same node sequence
                    // as kind 0.
                    val layoutComposable =
                        maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false)
                    val hashCode = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHash(composer, 0))
                    val currentCompositionLocalMap = composer.getCurrentCompositionLocalMap()
                    val materializeModifier = ComposedModifierKt.materializeModifier(composer, modifier2)
                    val constructor = ComposeUiNode.Companion.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    // Opens the box node; it stays open until the last endNode of this branch.
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val composer1 = Updater.constructor_impl(composer)
                    ComposeNodeHelpers.applyMeasurePolicy(
                        ComposeUiNode.Companion,
                        composer1,
                        layoutComposable,
                        composer1,
                        currentCompositionLocalMap
                    )
                    Updater.set_impl_2(
                        composer1,
                        materializeModifier,
                        ComposeNodeHelpers.compositeKeyHashSetter(ComposeUiNode.Companion, composer1, hashCode, composer1)
                    )
                    // Scrolling column filling the box width, as in kind 0, so long option lists
                    // scroll inside the dialog.
                    val modifier4 = Modifier.Companion.fillMaxWidth(1.0f).verticalScroll(rememberScrollState(), true)
                    val defaultArrangement = Arrangement.Start
                    val columnPolicy = ComposeUtils.alignedColumnWidth(
                        16.0f,
                        Alignment.Companion.getCenterHorizontally(),
                        composer,
                        54
                    )
                    val hashCode1 = java.lang.Long.hashCode(
                        ComposablesKt.getCurrentCompositeKeyHash(
                            composer,
                            0
                        )
                    )
                    val currentCompositionLocalMap1 = composer.getCurrentCompositionLocalMap()
                    val materializeModifier1 = ComposedModifierKt.materializeModifier(composer, modifier4)
                    val constructor1 = ComposeUiNode.Companion.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    // Opens the column node, nested in the box; every row below is its child.
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(constructor1)
                    } else {
                        composer.useNode()
                    }
                    val composer2 = Updater.constructor_impl(composer)
                    ComposeNodeHelpers.applyColumnPolicy(
                        ComposeUiNode.Companion,
                        composer2,
                        columnPolicy,
                        composer2,
                        currentCompositionLocalMap1
                    )
                    Updater.set_impl_2(
                        composer2,
                        materializeModifier1,
                        ComposeNodeHelpers.compositeKeyHashSetter(ComposeUiNode.Companion, composer2, hashCode1, composer2)
                    )
                    // Header row: full width, 4 padding below, title at the start and button at
                    // the end, centred vertically.
                    val modifier6 = Modifier.Companion.fillMaxWidth(1.0f).padding(
                        bottom = 4.0f
                    )
                    val arrangementHorizontal = Arrangement.SpaceBetween
                    val verticalAlignment =
                        Alignment.Companion.getCenterVertically()
                    val rowPolicy = rowMeasurePolicy(arrangementHorizontal, verticalAlignment)
                    val hashCode2 = java.lang.Long.hashCode(
                        ComposablesKt.getCurrentCompositeKeyHash(
                            composer,
                            0
                        )
                    )
                    val currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap()
                    val materializeModifier2 = ComposedModifierKt.materializeModifier(composer, modifier6)
                    val constructor2 = ComposeUiNode.Companion.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    // Opens the header row node; it is closed right after the button.
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(constructor2)
                    } else {
                        composer.useNode()
                    }
                    val composer3 = Updater.constructor_impl(composer)
                    ComposeNodeHelpers.applyRowPolicy(
                        ComposeUiNode.Companion,
                        composer3,
                        rowPolicy,
                        composer3,
                        currentCompositionLocalMap2
                    )
                    Updater.set_impl_2(
                        composer3,
                        materializeModifier2,
                        ComposeNodeHelpers.compositeKeyHashSetter(ComposeUiNode.Companion, composer3, hashCode2, composer3)
                    )
                    // In this kind the header text is the title field itself, drawn white at 24 sp
                    // and bold, rather than a string resource.
                    val color = Color.Companion.getWhite_0d7_KjU()
                    Text(
                        title,
                        null,
                        color,
                        TextUnitKt.getSp(24),
                        null,
                        FontWeight.Companion.getBold(),
                        null,
                        0L,
                        null, null,
                        0L,
                        0,
                        false,
                        0,
                        0, null,
                        null,
                        composer,
                        1597824,
                        0,
                        262058)
                    // Here the header button calls marqueeAction, with icon content from
                    // ComposeStateFactory.iconContent; backAction is not wired to it.
                    IconButton(
                        onClick = marqueeAction,
                        modifier = Modifier.Companion.size(
                            Dp.constructor_impl(48.0f)
                        ),
                        content = ComposeStateFactory.iconContent
                    )
                    // Closes the header row so the next row becomes a column child.
                    composer.endNode()
                    // First row: the visibility item plus the optional layout item, spaced 8 apart
                    // and top aligned.
                    val modifier8 = Modifier.Companion.fillMaxWidth(1.0f)
                    val rowPolicy1 = rowMeasurePolicy(
                        Arrangement.spacedBy(
                            Dp.constructor_impl(
                                8.0f
                            )
                        ),
                        Alignment.Companion.getTop()
                    )
                    val hashCode3 = java.lang.Long.hashCode(
                        ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                    )
                    val currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap()
                    val materializeModifier3 = ComposedModifierKt.materializeModifier(composer, modifier8)
                    val constructor3 = ComposeUiNode.Companion.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    // Opens the first row node; it is closed after the optional layout item.
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(constructor3)
                    } else {
                        composer.useNode()
                    }
                    val composer4 = Updater.constructor_impl(composer)
                    ComposeNodeHelpers.applyRowPolicy(
                        ComposeUiNode.Companion,
                        composer4,
                        rowPolicy1,
                        composer4,
                        currentCompositionLocalMap3
                    )
                    Updater.set_impl_2(
                        composer4,
                        materializeModifier3,
                        ComposeNodeHelpers.compositeKeyHashSetter(ComposeUiNode.Companion, composer4, hashCode3, composer4)
                    )
                    val modifier10 = with(RowScopeInstance) { Modifier.Companion.weight(1.0f) }
                    val str1 = StringResources_androidKt.stringResource(
                        R.string.settings_app_visibility_title,
                        composer,
                        0
                    )
                    val visibilityIcon = Icons.Filled.Visibility
                    // Three changed calls, again joined with non-short-circuit or so all three
                    // slots are read on every pass; a change in any of them rebuilds the
                    // SwitchAction.
                    val changedVisibility = composer.changed(marqueeAction) or composer.changed(sectionAction) or composer.changed(backAction)
                    var visibilityClick = composer.rememberedValue()
                    if (changedVisibility || visibilityClick == Composer.Companion.getEmpty()) {
                        // SwitchAction holds marqueeAction, sectionAction and backAction as first,
                        // second and third; here sectionAction is the one-argument function cast
                        // above.
                        visibilityClick = SwitchAction(8).apply {
                            first = marqueeAction
                            second = sectionAction
                            third = backAction
                        }
                        composer.updateRememberedValue(visibilityClick)
                    }
                    // Items in this kind are drawn through SettingsSliderItem.optionItem rather
                    // than CollapsibleContentLambda.optionItem, with the same argument order.
                    SettingsSliderItem.optionItem(modifier10, str1, visibilityIcon, false, visibilityClick as () -> Unit, composer, 0, 8)
                    // The layout item shares the row with the visibility item. With
                    // addWidgetAction null, the visibility item is the sole weighted child and
                    // fills the row.
                    if (addWidgetAction != null) {
                        composer.startReplaceGroup(-308887928)
                        val modifier12 = with(RowScopeInstance) { Modifier.Companion.weight(1.0f) }
                        // Label follows gridLayout: app_drawer_layout_grid when true,
                        // app_drawer_layout_free when false, each with its own integer key.
                        val str2 = ComposeUtils.stringResourceAt(
                            composer,
                            if (gridLayout) -308744894 else -308628830,
                            if (gridLayout) R.string.app_drawer_layout_grid else R.string.app_drawer_layout_free,
                            composer,
                            0
                        )
                        // Icon is GridOn when gridLayout is true and OpenWith when false, each
                        // built lazily into its own static holder; only the branch taken builds
                        // its icon.
                        val layoutIcon = if (gridLayout) {
                            var gridIcon = y0.p0_2.a
                            if (gridIcon == null) {
                                val builder = ImageVector.Builder(
                                    "Filled.GridOn",
                                    Dp.constructor_impl(24.0f),
                                    Dp.constructor_impl(24.0f), 24.0f, 24.0f, autoMirror = false
                                )
                                val defaultFillType = VectorKt.getDefaultFillType()
                                val color2 = SolidColor(Color.Companion.getBlack_0d7_KjU(), null)
                                val buttCap = StrokeCap.Companion.getButt_KaPHkGw()
                                val bevelJoin = StrokeJoin.Companion.getBevel_LxFBmk8()
                                // This path continues the builder returned by
                                // ComposeNodeHelpers.startPath instead of a fresh PathBuilder;
                                // every call below extends it.
                                val builder1 =
                                    ComposeNodeHelpers.startPath(20.0f, 2.0f, 4.0f, 2.0f)
                                // The shape is ten closed subpaths, each ended by close before the
                                // next moveTo.
                                builder1.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                                builder1.verticalLineToRelative(16.0f)
                                builder1.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                                builder1.horizontalLineToRelative(16.0f)
                                builder1.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                                builder1.lineTo(22.0f, 4.0f)
                                builder1.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                                builder1.close()
                                builder1.moveTo(8.0f, 20.0f)
                                builder1.lineTo(4.0f, 20.0f)
                                builder1.verticalLineToRelative(-4.0f)
                                builder1.horizontalLineToRelative(4.0f)
                                builder1.verticalLineToRelative(4.0f)
                                builder1.close()
                                builder1.moveTo(8.0f, 14.0f)
                                builder1.lineTo(4.0f, 14.0f)
                                builder1.verticalLineToRelative(-4.0f)
                                builder1.horizontalLineToRelative(4.0f)
                                builder1.verticalLineToRelative(4.0f)
                                builder1.close()
                                builder1.moveTo(8.0f, 8.0f)
                                builder1.lineTo(4.0f, 8.0f)
                                builder1.lineTo(4.0f, 4.0f)
                                builder1.horizontalLineToRelative(4.0f)
                                builder1.verticalLineToRelative(4.0f)
                                builder1.close()
                                builder1.moveTo(14.0f, 20.0f)
                                builder1.horizontalLineToRelative(-4.0f)
                                builder1.verticalLineToRelative(-4.0f)
                                builder1.horizontalLineToRelative(4.0f)
                                builder1.verticalLineToRelative(4.0f)
                                builder1.close()
                                builder1.moveTo(14.0f, 14.0f)
                                builder1.horizontalLineToRelative(-4.0f)
                                builder1.verticalLineToRelative(-4.0f)
                                builder1.horizontalLineToRelative(4.0f)
                                builder1.verticalLineToRelative(4.0f)
                                builder1.close()
                                builder1.moveTo(14.0f, 8.0f)
                                builder1.horizontalLineToRelative(-4.0f)
                                builder1.lineTo(10.0f, 4.0f)
                                builder1.horizontalLineToRelative(4.0f)
                                builder1.verticalLineToRelative(4.0f)
                                builder1.close()
                                builder1.moveTo(20.0f, 20.0f)
                                builder1.horizontalLineToRelative(-4.0f)
                                builder1.verticalLineToRelative(-4.0f)
                                builder1.horizontalLineToRelative(4.0f)
                                builder1.verticalLineToRelative(4.0f)
                                builder1.close()
                                builder1.moveTo(20.0f, 14.0f)
                                builder1.horizontalLineToRelative(-4.0f)
                                builder1.verticalLineToRelative(-4.0f)
                                builder1.horizontalLineToRelative(4.0f)
                                builder1.verticalLineToRelative(4.0f)
                                builder1.close()
                                builder1.moveTo(20.0f, 8.0f)
                                builder1.horizontalLineToRelative(-4.0f)
                                builder1.lineTo(16.0f, 4.0f)
                                builder1.horizontalLineToRelative(4.0f)
                                builder1.verticalLineToRelative(4.0f)
                                builder1.close()
                                // Same addPath arguments as the swap icon: default fill type,
                                // empty name, black fill at alpha 1, no stroke.
                                gridIcon = builder.addPath(
                                    builder1.getNodes(),
                                    defaultFillType, "", color2, 1.0f, null, 1.0f, 1.0f,
                                    buttCap, bevelJoin, 1.0f
                                ).build()
                                // Stores the grid icon so later passes reuse it.
                                y0.p0_2.a = gridIcon
                            }
                            gridIcon
                        } else {
                            // Static holder for the OpenWith icon, filled on first use in the same
                            // way.
                            var openIcon = y0.k1.a
                            if (openIcon == null) {
                                val builder = ImageVector.Builder(
                                    "Filled.OpenWith",
                                    Dp.constructor_impl(24.0f),
                                    Dp.constructor_impl(24.0f), 24.0f, 24.0f, autoMirror = false
                                )
                                val defaultFillType = VectorKt.getDefaultFillType()
                                val color2 = SolidColor(Color.Companion.getBlack_0d7_KjU(), null)
                                val buttCap = StrokeCap.Companion.getButt_KaPHkGw()
                                val bevelJoin = StrokeJoin.Companion.getBevel_LxFBmk8()
                                val builder1 = PathBuilder()
                                // The shape is four closed subpaths.
                                builder1.moveTo(10.0f, 9.0f)
                                builder1.horizontalLineToRelative(4.0f)
                                builder1.lineTo(14.0f, 6.0f)
                                builder1.horizontalLineToRelative(3.0f)
                                builder1.lineToRelative(-5.0f, -5.0f)
                                builder1.lineToRelative(-5.0f, 5.0f)
                                builder1.horizontalLineToRelative(3.0f)
                                builder1.verticalLineToRelative(3.0f)
                                builder1.close()
                                builder1.moveTo(9.0f, 10.0f)
                                builder1.lineTo(6.0f, 10.0f)
                                builder1.lineTo(6.0f, 7.0f)
                                builder1.lineToRelative(-5.0f, 5.0f)
                                builder1.lineToRelative(5.0f, 5.0f)
                                builder1.verticalLineToRelative(-3.0f)
                                builder1.horizontalLineToRelative(3.0f)
                                builder1.verticalLineToRelative(-4.0f)
                                builder1.close()
                                builder1.moveTo(23.0f, 12.0f)
                                builder1.lineToRelative(-5.0f, -5.0f)
                                builder1.verticalLineToRelative(3.0f)
                                builder1.horizontalLineToRelative(-3.0f)
                                builder1.verticalLineToRelative(4.0f)
                                builder1.horizontalLineToRelative(3.0f)
                                builder1.verticalLineToRelative(3.0f)
                                builder1.lineToRelative(5.0f, -5.0f)
                                builder1.close()
                                builder1.moveTo(14.0f, 15.0f)
                                builder1.horizontalLineToRelative(-4.0f)
                                builder1.verticalLineToRelative(3.0f)
                                builder1.lineTo(7.0f, 18.0f)
                                builder1.lineToRelative(5.0f, 5.0f)
                                builder1.lineToRelative(5.0f, -5.0f)
                                builder1.horizontalLineToRelative(-3.0f)
                                builder1.verticalLineToRelative(-3.0f)
                                builder1.close()
                                openIcon = builder.addPath(
                                    builder1.getNodes(),
                                    defaultFillType, "", color2, 1.0f, null, 1.0f, 1.0f,
                                    buttCap, bevelJoin, 1.0f
                                ).build()
                                // Stores the OpenWith icon so later passes reuse it.
                                y0.k1.a = openIcon
                            }
                            openIcon
                        }
                        // The layout click wraps marqueeAction then addWidgetAction and is rebuilt
                        // when either changes.
                        val changedLayout = composer.changed(marqueeAction) or composer.changed(addWidgetAction)
                        var layoutClick = composer.rememberedValue()
                        if (changedLayout || layoutClick == Composer.Companion.getEmpty()) {
                            layoutClick = ChainedAction(12).apply {
                                first = marqueeAction
                                second = addWidgetAction
                            }
                            composer.updateRememberedValue(layoutClick)
                        }
                        SettingsSliderItem.optionItem(
                            modifier12, str2, layoutIcon, false,
                            layoutClick as () -> Unit, composer, 0, 8
                        )
                        // Closes the layout item's group; the row node stays open for the endNode
                        // that follows.
                        composer.endReplaceGroup()
                    } else {
                        // Empty group holding the layout item's position when addWidgetAction is
                        // null.
                        composer.startReplaceGroup(-308202735)
                        composer.endReplaceGroup()
                    }
                    // Closes the first row.
                    composer.endNode()
                    // Grid-only row, with distinct replace-group keys for each branch as in kind
                    // 0, so switching layout drops this row's nodes and remembered values.
                    if (gridLayout) {
                        composer.startReplaceGroup(350968487)
                        val modifier11 = Modifier.Companion.fillMaxWidth(1.0f)
                        val rowPolicy2 = rowMeasurePolicy(
                            Arrangement.spacedBy(
                                Dp.constructor_impl(
                                    8.0f
                                )
                            ),
                            Alignment.Companion.getTop()
                        )
                        val hashCode4 = java.lang.Long.hashCode(
                            ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                        )
                        val currentCompositionLocalMap4 = composer.getCurrentCompositionLocalMap()
                        val materializeModifier4 = ComposedModifierKt.materializeModifier(composer, modifier11)
                        val constructor4 = ComposeUiNode.Companion.getConstructor()
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier()
                        }
                        // Opens the grid-only row node; it is closed before its replace group.
                        composer.startReusableNode()
                        if (composer.getInserting()) {
                            composer.createNode(constructor4)
                        } else {
                            composer.useNode()
                        }
                        val composer5 = Updater.constructor_impl(composer)
                        ComposeNodeHelpers.applyRowPolicy(
                            ComposeUiNode.Companion,
                            composer5,
                            rowPolicy2,
                            composer5,
                            currentCompositionLocalMap4
                        )
                        Updater.set_impl_2(
                            composer5,
                            materializeModifier4,
                            ComposeNodeHelpers.compositeKeyHashSetter(
                                ComposeUiNode.Companion,
                                composer5,
                                hashCode4,
                                composer5
                            )
                        )
                        val modifier13 = with(RowScopeInstance) { Modifier.Companion.weight(1.0f) }
                        // Drag-mode label and icon follow locked: app_drawer_unlock_drag_mode with
                        // LockOpen when true, app_drawer_lock_drag_mode with Lock when false.
                        val str4 = ComposeUtils.stringResourceAt(
                            composer,
                            if (locked) -1140679871 else -1140558909,
                            if (locked) R.string.app_drawer_unlock_drag_mode else R.string.app_drawer_lock_drag_mode,
                            composer,
                            0
                        )
                        val dragLockIcon = if (locked) Icons.Filled.LockOpen else Icons.Filled.Lock
                        // The drag-lock click is keyed on marqueeAction and sectionAction.
                        // SettingsSliderLambda holds marqueeAction as action and sectionAction as
                        // callback.
                        val changedDragLock = composer.changed(marqueeAction) or composer.changed(sectionAction)
                        var dragLockClick = composer.rememberedValue()
                        if (changedDragLock || dragLockClick == Composer.Companion.getEmpty()) {
                            dragLockClick = SettingsSliderLambda(4).apply {
                                action = marqueeAction
                                callback = sectionAction
                            }
                            composer.updateRememberedValue(dragLockClick)
                        }
                        SettingsSliderItem.optionItem(modifier13, str4, dragLockIcon, false, dragLockClick as () -> Unit, composer, 0, 8)
                        val modifier14 = with(RowScopeInstance) { Modifier.Companion.weight(1.0f) }
                        val str5 = StringResources_androidKt.stringResource(
                            R.string.app_drawer_reset_positions,
                            composer,
                            0
                        )
                        val resetIcon = Icons.Filled.Refresh
                        // The reset click wraps marqueeAction then resetAction in a ChainedAction
                        // and is rebuilt when either changes.
                        val changedReset = composer.changed(marqueeAction) or composer.changed(resetAction)
                        var resetClick = composer.rememberedValue()
                        if (changedReset || resetClick == Composer.Companion.getEmpty()) {
                            resetClick = ChainedAction(13).apply {
                                first = marqueeAction
                                second = resetAction
                            }
                            composer.updateRememberedValue(resetClick)
                        }
                        SettingsSliderItem.optionItem(
                            modifier14, str5, resetIcon, false,
                            resetClick as () -> Unit, composer, 0, 8
                        )
                        // Closes the grid-only row and then its replace group.
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        // Empty group holding the grid-only row's position when gridLayout is
                        // false.
                        composer.startReplaceGroup(352274486)
                        composer.endReplaceGroup()
                    }
                    // Same gate as kind 0: the row exists when at least one of addRomAction and
                    // customIconAction is non-null.
                    if (addRomAction == null && customIconAction == null) {
                        composer.startReplaceGroup(353946006)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(352402640)
                        val modifier12 = Modifier.Companion.fillMaxWidth(1.0f)
                        val rowPolicy2 = rowMeasurePolicy(
                            Arrangement.spacedBy(
                                Dp.constructor_impl(
                                    8.0f
                                )
                            ),
                            Alignment.Companion.getTop()
                        )
                        val hashCode4 = java.lang.Long.hashCode(
                            ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                        )
                        val currentCompositionLocalMap4 = composer.getCurrentCompositionLocalMap()
                        val materializeModifier4 = ComposedModifierKt.materializeModifier(composer, modifier12)
                        val constructor4 = ComposeUiNode.Companion.getConstructor()
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier()
                        }
                        // Opens the row node before either item decides whether to appear.
                        composer.startReusableNode()
                        if (composer.getInserting()) {
                            composer.createNode(constructor4)
                        } else {
                            composer.useNode()
                        }
                        val composer5 = Updater.constructor_impl(composer)
                        ComposeNodeHelpers.applyRowPolicy(
                            ComposeUiNode.Companion,
                            composer5,
                            rowPolicy2,
                            composer5,
                            currentCompositionLocalMap4
                        )
                        Updater.set_impl_2(
                            composer5,
                            materializeModifier4,
                            ComposeNodeHelpers.compositeKeyHashSetter(
                                ComposeUiNode.Companion,
                                composer5,
                                hashCode4,
                                composer5
                            )
                        )
                        if (addRomAction != null) {
                            composer.startReplaceGroup(357872105)
                            val modifier13 = with(RowScopeInstance) { Modifier.Companion.weight(1.0f) }
                            val str2 = StringResources_androidKt.stringResource(R.string.add_rom, composer, 0)
                            val addRomIcon = Icons.Filled.VideogameAsset
                            // The add-ROM click here wraps marqueeAction, not backAction, as
                            // first.
                            val changedAddRom = composer.changed(marqueeAction) or composer.changed(addRomAction)
                            var addRomClick = composer.rememberedValue()
                            if (changedAddRom || addRomClick == Composer.Companion.getEmpty()) {
                                addRomClick = ChainedAction(14).apply {
                                    first = marqueeAction
                                    second = addRomAction
                                }
                                composer.updateRememberedValue(addRomClick)
                            }
                            SettingsSliderItem.optionItem(
                                modifier13, str2, addRomIcon, false,
                                addRomClick as () -> Unit, composer, 0, 8
                            )
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(358336268)
                            composer.endReplaceGroup()
                        }
                        if (customIconAction != null) {
                            composer.startReplaceGroup(358427036)
                            val modifier14 = with(RowScopeInstance) { Modifier.Companion.weight(1.0f) }
                            // Under customIconAction this kind shows the marquee lock or unlock
                            // label and icon, chosen by editMode rather than locked. The click
                            // wraps marqueeAction then customIconAction.
                            val str4 = ComposeUtils.stringResourceAt(
                                composer,
                                if (editMode) 358583028 else 358707958,
                                if (editMode) R.string.marquee_position_unlock else R.string.marquee_position_lock,
                                composer,
                                0
                            )
                            val marqueeIcon = if (editMode) Icons.Filled.LockOpen else Icons.Filled.Lock
                            val changedMarquee = composer.changed(marqueeAction) or composer.changed(customIconAction)
                            var marqueeClick = composer.rememberedValue()
                            if (changedMarquee || marqueeClick == Composer.Companion.getEmpty()) {
                                marqueeClick = ChainedAction(15).apply {
                                    first = marqueeAction
                                    second = customIconAction
                                }
                                composer.updateRememberedValue(marqueeClick)
                            }
                            SettingsSliderItem.optionItem(
                                modifier14, str4, marqueeIcon, false,
                                marqueeClick as () -> Unit, composer, 0, 8
                            )
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(359180460)
                            composer.endReplaceGroup()
                        }
                        // Closes the row node, then its replace group.
                        composer.endNode()
                        composer.endReplaceGroup()
                    }
                    // Same launch pair as kind 0, built with ConstantLambda 5 and 6 and keyed only
                    // on launchTarget. No full-width marquee item follows in this kind.
                    if (launchTarget != null && display != null) {
                        composer.startReplaceGroup(354082840)
                        val modifier11 = Modifier.Companion.fillMaxWidth(1.0f)
                        val rowPolicy2 = rowMeasurePolicy(
                            Arrangement.spacedBy(
                                Dp.constructor_impl(
                                    8.0f
                                )
                            ),
                            Alignment.Companion.getTop()
                        )
                        val hashCode4 = java.lang.Long.hashCode(
                            ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                        )
                        val currentCompositionLocalMap4 = composer.getCurrentCompositionLocalMap()
                        val materializeModifier4 = ComposedModifierKt.materializeModifier(composer, modifier11)
                        val constructor4 = ComposeUiNode.Companion.getConstructor()
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.getInserting()) {
                            composer.createNode(constructor4)
                        } else {
                            composer.useNode()
                        }
                        val composer5 = Updater.constructor_impl(composer)
                        ComposeNodeHelpers.applyRowPolicy(
                            ComposeUiNode.Companion,
                            composer5,
                            rowPolicy2,
                            composer5,
                            currentCompositionLocalMap4
                        )
                        Updater.set_impl_2(
                            composer5,
                            materializeModifier4,
                            ComposeNodeHelpers.compositeKeyHashSetter(
                                ComposeUiNode.Companion,
                                composer5,
                                hashCode4,
                                composer5
                            )
                        )
                        val modifier13 = with(RowScopeInstance) { Modifier.Companion.weight(1.0f) }
                        val str5 = StringResources_androidKt.stringResource(
                            R.string.app_options_launch_primary_descr,
                            composer,
                            0
                        )
                        val primaryIcon = Icons.Filled.Tv
                        // Example: display == PRIMARY_DISPLAY gives isPrimary true and isCurrent
                        // false, so only the first launch item is marked.
                        val isPrimary = display == ActionEvent.PRIMARY_DISPLAY
                        val changed = composer.changed(launchTarget)
                        var primaryClick = composer.rememberedValue()
                        if (changed || primaryClick == Composer.Companion.getEmpty()) {
                            primaryClick = ConstantLambda(5).apply { value = launchTarget }
                            composer.updateRememberedValue(primaryClick)
                        }
                        SettingsSliderItem.optionItem(modifier13, str5, primaryIcon, isPrimary, primaryClick as () -> Unit, composer, 0, 0)
                        val modifier14 = with(RowScopeInstance) { Modifier.Companion.weight(1.0f) }
                        val str6 = StringResources_androidKt.stringResource(
                            R.string.app_options_launch_external_descr,
                            composer,
                            0
                        )
                        val externalIcon = Icons.Filled.PhoneAndroid
                        val isCurrent = display == ActionEvent.CURRENT_DISPLAY
                        val changed1 = composer.changed(launchTarget)
                        var externalClick = composer.rememberedValue()
                        if (changed1 || externalClick == Composer.Companion.getEmpty()) {
                            externalClick = ConstantLambda(6).apply { value = launchTarget }
                            composer.updateRememberedValue(externalClick)
                        }
                        SettingsSliderItem.optionItem(
                            modifier14, str6, externalIcon, isCurrent,
                            externalClick as () -> Unit, composer, 0, 0
                        )
                        // Closes the launch row and then its replace group.
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(355249494)
                        composer.endReplaceGroup()
                    }
                    // Closes the column, then the box, matching the two outer node starts of this
                    // branch.
                    composer.endNode()
                    composer.endNode()
                    if (TraceHelpers.isTraceInProgress(composer)) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // Skipped pass: the previous nodes and remembered values stay in place and no
                    // field is read for display.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
