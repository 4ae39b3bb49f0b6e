/*
 * Builds three Compose UI bodies behind one two-argument function, chosen by kind: an options card
 * for a PinnedRomInfo item (0), a rename card with a text field and buttons (1), and a top app bar
 * for the recent apps screen (any other value). Callers fill the untyped fields before invoking;
 * invoke casts each field to the type its kind expects and takes the Composer and changed flags as
 * its two arguments. It then emits layout nodes directly through the composer. Each node is
 * opened, configured through Updater and closed again later, so the order of calls decides how
 * nodes nest.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ui.components.dialog

import android.content.Context

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusRequesterModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnitKt

import app.talvivo.settings.ComposableContent
import app.core.SwitchAction
import app.launcher.ComposeUtils
import app.launcher.NameStore
import app.launcher.TimedListCache
import app.layout.Arrangements
import layout.BoxMeasurePolicy
import layout.ColumnLayout
import app.layout.LayoutModifiers
import layout.RowLayout
import app.layout.SizeModifiers
import app.recent.RecentAppsController
import app.jalvotec.PinnedRomInfo
import app.theme.ThemeColors
import app.ui.animation.AnimatedContentHost
import app.ui.animation.EnterExitTransitions
import helpers.ComposeNodeHelpers
import app.ui.compose2.ActionButton
import app.ui.compose2.ButtonStyles
import app.ui.compose2.ColorSchemes
import app.ui.compose2.IconButtons
import app.ui.compose2.TextFieldStyles
import app.ui.compose2.TextInputs
import app.ui.compose2.TextViews
import app.ui.compose2.ThemeColorScheme
import app.ui.compose2.TopBarColors
import app.ui.compose2.TopBarDimensions
import app.ui.compose2.TopBars
import app.ui.compose3.ComposeContentLambda
import app.ui.screens.RecentAppsScreenSingletons
import app.ui.scroll.BackgroundModifiers
import app.ui.compose.SemanticsCallback
import app.ui.shape.CornerShapes
import app.ui.tokens.TopBarColorTokens
import app.ui.trace.ToggleHelper
import app.ui.util.LayoutChecks

import jr.brian.home.R

/**
 * Composable lambda bodies shared by several screens; [kind] selects which one runs:
 * 0 = pinned ROM options dialog content, 1 = rename app dialog content, else = recent apps top bar.
 */
class ComposeLambdaContent(val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Meaning depends on kind. In kind 0 it goes to the header and both animated blocks. In kind 1
     * it is the key and payload for the Done-key handler and the confirm button. Otherwise it is
     * the payload of the ComposableContent slot lambda.
     */
    var content: Function0<*>? = null
    /**
     * Kind 0 reads this as a Function0 and passes it to the collapsed block. Kind 1 uses it as the
     * close button's click handler and as a key of the optional button's action. Otherwise it is
     * cast to Context for the actions lambda.
     */
    var onConfirm: Any? = null
    /**
     * Kinds 0 and 1 read this with !!, so it must be set before invoking them or a
     * NullPointerException is thrown. In kind 0 its Boolean value picks which animated block is
     * shown. In kind 1 its String value is the text field's content. Otherwise it is passed on
     * unchanged.
     */
    var expanded: MutableState<*>? = null
    /**
     * Kind 0 expects a PinnedRomInfo, kind 1 a FocusRequester attached to the text field, and any
     * other kind a RecentAppsController. A non-null value of another type fails the cast with
     * ClassCastException.
     */
    var item: Any? = null
    /**
     * Kind 0 reads this as a Function1 given to the collapsed block. Kind 1 reads it as the
     * subtitle String under the title. Otherwise it is read as a TimedListCache.
     */
    var label: Any? = null
    /**
     * Kind 0 reads this as a Function1 passed to both animated blocks. In kind 1 it is a String,
     * and only whether it is null matters: non-null adds the extra text button. Otherwise it is
     * read as a MutableState.
     */
    var state: Any? = null
    /**
     * Kind 0 reads this as a MutableFloatState for the expanded block. Kind 1 reads it as the
     * NameStore captured by the optional button's action. Otherwise it is read as a MutableState.
     */
    var dismissing: Any? = null
    /**
     * Kind 0 reads this as a Float for the expanded block. Kind 1 reads it as a String captured by
     * the optional button's action. Otherwise it is read as a MutableState.
     */
    var text: Any? = null

    /**
     * p1 must be the Composer and p2 the Int changed flags; any other types throw
     * ClassCastException. Every branch emits its UI as a side effect and returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            // Fields are copied into typed locals once, so the nested lambdas below capture these
            // values, not later changes to the fields.
            val item = item as PinnedRomInfo?
            val content = content
            // Kept as the state object itself, not its value, so the animated blocks read it at
            // composition time and the children can change it.
            val expanded = expanded!!
            // Despite the field names, label carries the dismiss callback here and onConfirm
            // carries the rename callback. The local names follow how this kind uses them.
            val onDismiss = label as Function1<*, *>?
            val onClearOptions = state as Function1<*, *>?
            val onShowRename = onConfirm as Function0<*>?
            val targetMaxLines = dismissing as MutableFloatState?
            val targetMaxChars = text as Float?
            (p1 as Composer).let { __mc ->
                val value = (p2 as Int)
                // The composer runs the body unless the low two flag bits equal 2 (nothing
                // changed) and it is allowed to skip. For example, flags 2 give false as the first
                // argument, so the body can be skipped and the else branch jumps to the group end.
                if (__mc.shouldExecute((value and 3) != 2, value and 1)) {
                    // The trace start and end calls pair up and only run while a trace is
                    // recording, so they have no effect otherwise.
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-712141374, value, -1, "com.example.home.ui.components.dialog.PinnedRomOptionsDialog.<anonymous> (PinnedRomOptionsDialog.kt:87)")
                    // The bare Modifier is the start of every separate modifier chain below.
                    val value2 = Modifier
                    // The card takes 85% of the available width.
                    val fillWidthFraction = SizeModifiers.fillWidthFraction(value2, 0.85f)
                    // The 16 dp padding is applied before the background and border, so it leaves
                    // a gap outside the drawn card, not inside it.
                    val paddingTop = LayoutModifiers.paddingSymmetric(fillWidthFraction, 0f, Dp(16f), 1)
                    val oledCardColor = ThemeColors.getOledCardColor(__mc)
                    // Background and border get the same 24f value so their shapes match. The 2 dp
                    // border uses the theme primary color at half opacity.
                    val addedBorder = ComposeUtils.withBorderColor(
                        24f, ComposeUtils.withBackgroundColor(24f, paddingTop, oledCardColor),
                        Dp(2f), ThemeColors.getThemePrimaryColor(__mc).copy(alpha = 0.5f)
                    )
                    // Padding added after the border insets the content 24 dp inside the card's
                    // edge.
                    val modifierPadding = LayoutModifiers.paddingAll(addedBorder, Dp(24f))

                    // Outer box
                    val measurePolicy = BoxMeasurePolicy.Measure(Alignment.TopStart, false)
                    // Each node gets the current composite key hash, the composition-local map and
                    // the materialized modifier. These are written into the node below.
                    val key = ComposablesKt.getCurrentCompositeKeyHash(__mc, 0).hashCode()
                    val compositionLocals = __mc.currentCompositionLocalMap
                    val materialPad = ComposedModifierKt.materializeModifier(__mc, modifierPadding)
                    val nodeCompanion = ComposeUiNode.Companion
                    val factory = nodeCompanion.Constructor
                    // Emitting nodes needs an applier; without one, invalidApplier stops
                    // composition at once.
                    if (__mc.applier == null) ComposablesKt.invalidApplier()
                    // On first composition (inserting) a new node is built from the factory. On
                    // recomposition the existing node in the slot table is reused. The node stays
                    // open until it is closed, so later emissions become its children.
                    __mc.startReusableNode()
                    if (__mc.inserting) __mc.createNode(factory) else __mc.useNode()
                    // The Updater writes the measure policy, locals, modifier and key hash into
                    // the node. This only happens when these values differ from what the node
                    // already holds.
                    val update = Updater.`constructor-impl`(__mc)
                    ComposeNodeHelpers.updateBoxNode(nodeCompanion, update, measurePolicy, update, compositionLocals)
                    Updater.`set-impl`(update, materialPad, ComposeNodeHelpers.setCompositeKeyHash(nodeCompanion, update, key, update))

                    // Scrollable column
                    val mod = BackgroundModifiers.scrollable(
                        SizeModifiers.fillWidthFraction(value2, 1.0f), BackgroundModifiers.rememberScroll(__mc), true
                    )
                    // The column uses top arrangement and start alignment, with the same open-node
                    // steps as the outer box.
                    val layout = ColumnLayout.columnMeasurePolicy(Arrangements.top, Alignment.Start, __mc, 0)
                    val key1 = ComposablesKt.getCurrentCompositeKeyHash(__mc, 0).hashCode()
                    val compositionLocals1 = __mc.currentCompositionLocalMap
                    val col = ComposedModifierKt.materializeModifier(__mc, mod)
                    val factory1 = nodeCompanion.Constructor
                    if (__mc.applier == null) ComposablesKt.invalidApplier()
                    __mc.startReusableNode()
                    if (__mc.inserting) __mc.createNode(factory1) else __mc.useNode()
                    val update1 = Updater.`constructor-impl`(__mc)
                    ComposeNodeHelpers.updateColumnNode(nodeCompanion, update1, layout, update1, compositionLocals1)
                    Updater.`set-impl`(update1, col, ComposeNodeHelpers.setCompositeKeyHash(nodeCompanion, update1, key1, update1))
                    // Header and spacer go first inside the column, above both animated blocks.
                    PinnedRomOptionsDialogs.header(item, content, __mc, 0)
                    LayoutModifiers.spacer(SizeModifiers.height(value2, Dp(16f)), __mc, 6)
                    // Shown while expanded is false; it fades in and out. Its lambda receives the
                    // item, dismiss, content, clear and rename callbacks and the expanded state.
                    // The helper's field names do not match what is stored in them.
                    AnimatedContentHost.animatedVisibility(
                        !(expanded.value as Boolean), null,
                        EnterExitTransitions.fadeIn(null, 3),
                        EnterExitTransitions.fadeOut(null, 3),
                        null,
                        ComposableLambdaKt.rememberComposableLambda(-1464368234, true, RomResultsGridItemsLambda(2).apply {
                            this.index = item
                            this.item = onDismiss
                            this.value = content
                            this.text = onClearOptions
                            this.content = onShowRename
                            this.factory = expanded
                        }, __mc, 54), __mc, 1600518, 18
                    )
                    // Shown while expanded is true, so at most one of the two blocks is visible.
                    // For example, switching expanded from false to true fades the first block out
                    // and this one in. This block gets the float state and float value instead of
                    // the dismiss and rename callbacks.
                    AnimatedContentHost.animatedVisibility(
                        expanded.value as Boolean, null,
                        EnterExitTransitions.fadeIn(null, 3),
                        EnterExitTransitions.fadeOut(null, 3),
                        null,
                        ComposableLambdaKt.rememberComposableLambda(-683454003, true, RomResultsGridItemsLambda(3).apply {
                            this.content = item
                            this.index = targetMaxLines
                            this.item = targetMaxChars
                            this.text = onClearOptions
                            this.value = content
                            this.factory = expanded
                        }, __mc, 54), __mc, 1600518, 18
                    )
                    // Called once all children are emitted; its result decides whether the trace
                    // section opened above is closed.
                    if (ToggleHelper.endLayoutNodes(__mc)) ComposerKt.traceEventEnd()
                } else __mc.skipToGroupEnd()
            }
            Unit
        }

        // The rename card builds a nested tree: outer box, main column, header row with a weighted
        // title column, then the text field and a button row.
        1 -> {
            val content = content
            // Attached to the text field through focusRequester, so whoever holds it can move
            // focus into the field.
            val item = item as FocusRequester?
            val onShowRename = onConfirm as Function0<*>?
            val label = label as String?
            val expanded = expanded!!
            // Only whether this is null matters here. It switches the optional button on or off.
            val state = state as String?
            val dismissing = dismissing as NameStore?
            val text = text as String?
            (p1 as Composer).let { __mc ->
                val value = (p2 as Int)
                if (__mc.shouldExecute((value and 3) != 2, value and 1)) {
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(667422592, value, -1, "com.example.home.ui.components.dialog.RenameAppDialog.<anonymous> (RenameAppDialog.kt:77)")
                    val value2 = Modifier
                    // Same 85% card as kind 0, but with no outer padding and a 16f shape value for
                    // background and border.
                    val fillWidthFraction = SizeModifiers.fillWidthFraction(value2, 0.85f)
                    val oledCardColor = ThemeColors.getOledCardColor(__mc)
                    val context = ComposeUtils.withBorderColor(
                        16f, ComposeUtils.withBackgroundColor(16f, fillWidthFraction, oledCardColor),
                        Dp(2f), ThemeColors.getThemePrimaryColor(__mc).copy(alpha = 0.5f)
                    )
                    val modifierPadding = LayoutModifiers.paddingAll(context, Dp(24f))

                    // Outer box
                    val measurePolicy = BoxMeasurePolicy.Measure(Alignment.TopStart, false)
                    val key = ComposablesKt.getCurrentCompositeKeyHash(__mc, 0).hashCode()
                    val compositionLocals = __mc.currentCompositionLocalMap
                    val materialPad = ComposedModifierKt.materializeModifier(__mc, modifierPadding)
                    val nodeCompanion = ComposeUiNode.Companion
                    val factory = nodeCompanion.Constructor
                    if (__mc.applier == null) ComposablesKt.invalidApplier()
                    __mc.startReusableNode()
                    if (__mc.inserting) __mc.createNode(factory) else __mc.useNode()
                    val update = Updater.`constructor-impl`(__mc)
                    ComposeNodeHelpers.updateBoxNode(nodeCompanion, update, measurePolicy, update, compositionLocals)
                    Updater.`set-impl`(update, materialPad, ComposeNodeHelpers.setCompositeKeyHash(nodeCompanion, update, key, update))

                    // Main column
                    val arrangement = Arrangements.top
                    val layout = ColumnLayout.columnMeasurePolicy(arrangement, Alignment.Start, __mc, 0)
                    val key1 = ComposablesKt.getCurrentCompositeKeyHash(__mc, 0).hashCode()
                    val compositionLocals1 = __mc.currentCompositionLocalMap
                    // The main column gets the bare Modifier, so it is sized only by its content
                    // inside the padded box.
                    val col = ComposedModifierKt.materializeModifier(__mc, value2)
                    val factory1 = nodeCompanion.Constructor
                    if (__mc.applier == null) ComposablesKt.invalidApplier()
                    __mc.startReusableNode()
                    if (__mc.inserting) __mc.createNode(factory1) else __mc.useNode()
                    val update1 = Updater.`constructor-impl`(__mc)
                    ComposeNodeHelpers.updateColumnNode(nodeCompanion, update1, layout, update1, compositionLocals1)
                    Updater.`set-impl`(update1, col, ComposeNodeHelpers.setCompositeKeyHash(nodeCompanion, update1, key1, update1))

                    // Header row: title column and close button
                    val headerWidth = SizeModifiers.fillWidthFraction(value2, 1.0f)
                    // spaceBetween puts the title column at the start and the close button at the
                    // end, both centered vertically.
                    val rowLayout = RowLayout.rowMeasurePolicy(Arrangements.spaceBetween, Alignment.CenterVertically, __mc, 54)
                    val key2 = ComposablesKt.getCurrentCompositeKeyHash(__mc, 0).hashCode()
                    val compositionLocals2 = __mc.currentCompositionLocalMap
                    val row = ComposedModifierKt.materializeModifier(__mc, headerWidth)
                    val factory2 = nodeCompanion.Constructor
                    if (__mc.applier == null) ComposablesKt.invalidApplier()
                    __mc.startReusableNode()
                    if (__mc.inserting) __mc.createNode(factory2) else __mc.useNode()
                    val update2 = Updater.`constructor-impl`(__mc)
                    ComposeNodeHelpers.updateRowNode(nodeCompanion, update2, rowLayout, update2, compositionLocals2)
                    Updater.`set-impl`(update2, row, ComposeNodeHelpers.setCompositeKeyHash(nodeCompanion, update2, key2, update2))
                    if (!(1.0f > 0.0)) {
                        LayoutChecks.fail("invalid weight; must be greater than zero")
                    }
                    // With weight 1 and fill true, the title column takes all width the close
                    // button leaves, so long subtitles wrap and do not push the button off.
                    val weightMod = ComposeNodeHelpers.weight(1.0f, true, value2)
                    val titleLayout = ColumnLayout.columnMeasurePolicy(arrangement, Alignment.Start, __mc, 0)
                    val key3 = ComposablesKt.getCurrentCompositeKeyHash(__mc, 0).hashCode()
                    val compositionLocals3 = __mc.currentCompositionLocalMap
                    val titleCol = ComposedModifierKt.materializeModifier(__mc, weightMod)
                    val factory3 = nodeCompanion.Constructor
                    if (__mc.applier == null) ComposablesKt.invalidApplier()
                    __mc.startReusableNode()
                    if (__mc.inserting) __mc.createNode(factory3) else __mc.useNode()
                    val update3 = Updater.`constructor-impl`(__mc)
                    ComposeNodeHelpers.updateColumnNode(nodeCompanion, update3, titleLayout, update3, compositionLocals3)
                    Updater.`set-impl`(update3, titleCol, ComposeNodeHelpers.setCompositeKeyHash(nodeCompanion, update3, key3, update3))
                    // The title text comes from a string resource, shown in white, bold, at 24 sp.
                    TextViews.text(
                        StringResources_androidKt.stringResource(R.string.app_options_rename, __mc, 0),
                        null, Color.White,
                        TextUnitKt.getSp(24), null,
                        FontWeight.Bold, null, 0L, null, 0L, 0, false, 0, 0, null,
                        __mc, 1597824, 0, 262058
                    )
                    // An 8 dp gap separates the title from the subtitle.
                    LayoutModifiers.spacer(SizeModifiers.height(value2, Dp(8f)), __mc, 6)
                    // The label field is shown at 14 sp in white at 70% opacity.
                    TextViews.text(
                        label,
                        null,
                        Color.White.copy(alpha = 0.7f),
                        TextUnitKt.getSp(14),
                        null, null, null, 0L, null, 0L, 0, false, 0, 0, null, __mc, 24960, 0, 262122
                    )
                    // Closes the title column, so the icon button is emitted into the header row
                    // beside it.
                    __mc.endNode()
                    // The 40 dp close button calls the onConfirm field, read here as onShowRename.
                    IconButtons.iconButton(
                        onShowRename, SizeModifiers.size(value2, Dp(40f)), false, null,
                        null,
                        ComposeLambdaHelper.closeButtonContent,
                        __mc,
                        1572912, 60
                    )
                    // Closes the header row; the following children go back into the main column.
                    __mc.endNode()
                    LayoutModifiers.spacer(SizeModifiers.height(value2, Dp(24f)), __mc, 6)

                    // Name input
                    val textValue = expanded.value as String?
                    val textFieldStyle = TextFieldStyles.INSTANCE
                    // Text is white in both focused and unfocused states. The theme primary color
                    // marks focus, and white at 30% opacity is the last color.
                    val modifierHeight = TextFieldStyles.colors(
                        Color.White, Color.White, ThemeColors.getThemePrimaryColor(__mc),
                        ThemeColors.getThemePrimaryColor(__mc), Color.White.copy(alpha = 0.3f), __mc
                    )
                    // The keyboard shows a Done action, which fires the onDone handler built
                    // below.
                    val options = KeyboardOptions(imeAction = ImeAction.Done)
                    // The Done handler is rebuilt whenever content changes. Without this, Done
                    // would keep running a content value from an earlier composition.
                    val changed = __mc.changed(content)
                    var rememberedValue = __mc.rememberedValue()
                    if (changed || rememberedValue == Composer.Empty) {
                        rememberedValue = SemanticsCallback(8).apply { this.content = content }
                        __mc.updateRememberedValue(rememberedValue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val actions = KeyboardActions(onDone = rememberedValue as KeyboardActionScope.() -> Unit)
                    val focusMod = FocusRequesterModifierKt.focusRequester(
                        SizeModifiers.fillWidthFraction(value2, 1.0f), item
                    )
                    // This slot has no key, so the change handler is created once and keeps the
                    // state object captured at first composition.
                    var rememberedValue2 = __mc.rememberedValue()
                    if (rememberedValue2 == Composer.Empty) {
                        rememberedValue2 = TextChangeHandler(2).apply { this.state = expanded }
                        __mc.updateRememberedValue(rememberedValue2)
                    }
                    // The field gets the current text, the remembered change handler, the
                    // focus-bound full-width modifier, the Done options and actions, and the
                    // colors.
                    TextInputs.textField(
                        textValue, rememberedValue2 as Function1<*, *>?,
                        focusMod, false, null,
                        ComposeLambdaHelper.textFieldLabel, null, null, null, options,
                        actions, true, 0, 0, null,
                        modifierHeight, __mc, 1572912, 12779520, 0, 3964856
                    )
                    // A 20 dp gap separates the text field from the button row.
                    ComposeUtils.verticalSpacer(20, value2, __mc, 6)

                    // Button row
                    val buttonRowWidth = SizeModifiers.fillWidthFraction(value2, 1.0f)
                    // Buttons sit 12 dp apart and are packed toward the end of the full-width row.
                    val buttonLayout = RowLayout.rowMeasurePolicy(
                        Arrangements.spacedBy(Dp(12f), Alignment.End), Alignment.Top, __mc, 6
                    )
                    val key4 = ComposablesKt.getCurrentCompositeKeyHash(__mc, 0).hashCode()
                    val compositionLocals4 = __mc.currentCompositionLocalMap
                    val tintMod = ComposedModifierKt.materializeModifier(__mc, buttonRowWidth)
                    val factory4 = nodeCompanion.Constructor
                    if (__mc.applier == null) ComposablesKt.invalidApplier()
                    __mc.startReusableNode()
                    if (__mc.inserting) __mc.createNode(factory4) else __mc.useNode()
                    val update4 = Updater.`constructor-impl`(__mc)
                    ComposeNodeHelpers.updateRowNode(nodeCompanion, update4, buttonLayout, update4, compositionLocals4)
                    Updater.`set-impl`(update4, tintMod, ComposeNodeHelpers.setCompositeKeyHash(nodeCompanion, update4, key4, update4))
                    // Each branch uses its own replace group key, so the slot table keeps them
                    // apart. For example, if state changes from null to non-null, the new group is
                    // inserted instead of being matched against the empty one.
                    if (state != null) {
                        __mc.startReplaceGroup(237653364)
                        // The checks are joined with or, not ||, so all three changed calls run on
                        // every recomposition. This keeps the composer's slot reads in the same
                        // order each time.
                        val changed2 = __mc.changedInstance(dismissing) or __mc.changed(text) or __mc.changed(onShowRename)
                        var rememberedValue3 = __mc.rememberedValue()
                        if (changed2 || rememberedValue3 == Composer.Empty) {
                            rememberedValue3 = SwitchAction(12).apply {
                                this.onClick = dismissing
                                this.content = text
                                this.factory = onShowRename
                            }
                            __mc.updateRememberedValue(rememberedValue3)
                        }
                        // This text button runs the remembered action built from the NameStore,
                        // text and onShowRename.
                        ActionButton.textButton(rememberedValue3 as Function0<*>?, null, false, null, null, null, ComposeLambdaHelper.optionalButtonContent, __mc, 805306368, 510)
                        __mc.endReplaceGroup()
                    } else {
                        __mc.startReplaceGroup(238167499)
                        __mc.endReplaceGroup()
                    }
                    // The confirm button is filled, with 12 dp rounded corners and the theme
                    // primary color.
                    val contentPadding = ButtonStyles.contentPadding
                    val buttonColors = ButtonStyles.colors(0, 14, ThemeColors.getThemePrimaryColor(__mc), 0L, __mc)
                    val shape = CornerShapes.rounded(Dp(12f))
                    // The confirm action is rebuilt whenever content changes, like the Done
                    // handler, so both act on the current content.
                    val changed1 = __mc.changed(content)
                    var rememberedValue4 = __mc.rememberedValue()
                    if (changed1 || rememberedValue4 == Composer.Empty) {
                        rememberedValue4 = ActionRunnable(10).apply { this.contentPadding = content }
                        __mc.updateRememberedValue(rememberedValue4)
                    }
                    ActionButton.filledButton(rememberedValue4 as Function0<*>?, null, false, shape, buttonColors, null, null, null, ComposeLambdaHelper.confirmButtonContent, __mc, 805306368, 486)
                    // Called after the button row is emitted; as in kind 0, its result controls
                    // closing the trace section.
                    if (ToggleHelper.endNestedLayoutNodes(__mc)) ComposerKt.traceEventEnd()
                } else __mc.skipToGroupEnd()
            }
            Unit
        }

        else -> {
            val content = content
            // Here the fields carry the recent-apps controller, a Context, a TimedListCache and
            // three MutableStates. Every captured value goes to the actions lambda below.
            val item = item as RecentAppsController?
            val onConfirm = onConfirm as Context?
            val label = label as TimedListCache?
            val expanded = expanded
            val state = state as MutableState<*>?
            val dismissing = dismissing as MutableState<*>?
            val text = text as MutableState<*>?
            (p1 as Composer).let { __mc ->
                val value = (p2 as Int)
                if (__mc.shouldExecute((value and 3) != 2, value and 1)) {
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-1140559656, value, -1, "com.example.home.ui.screens.RecentAppsScreen.<anonymous> (RecentAppsScreen.kt:134)")
                    // The title slot uses a shared singleton lambda, not one built per call.
                    val composableLambda = RecentAppsScreenSingletons.title
                    // ComposableContent receives only content and fills the bar's third argument.
                    val composableLambdaN1 = ComposableLambdaKt.rememberComposableLambda(
                        -92711086, true, ComposableContent(18).apply { this.content = content }, __mc, 54
                    )
                    // ComposeContentLambda receives all seven captured values and fills the bar's
                    // fourth argument.
                    val composableLambdaN2 = ComposableLambdaKt.rememberComposableLambda(
                        780488969, true, ComposeContentLambda(5).apply {
                            this.item = item
                            this.count = onConfirm
                            this.index = label
                            this.expanded = expanded
                            this.value = state
                            this.content = dismissing
                            this.textState = text
                        }, __mc, 54
                    )
                    val topBarHeight = TopBarDimensions.height
                    // The container starts as the theme background color. It only falls back to
                    // the default if that is Color.Unspecified.
                    var containerColor = ThemeColors.getBackgroundColor(__mc)
                    val white = Color.White
                    val unspecified = Color.Unspecified
                    val unspecified1 = Color.Unspecified
                    val unspecified2 = Color.Unspecified
                    val unspecified3 = Color.Unspecified
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-1325733438, 3072, -1, "androidx.compose.material3.TopAppBarDefaults.topAppBarColors (AppBar.kt:1467)")
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-561618718, 6, -1, "androidx.compose.material3.MaterialTheme.<get-colorScheme> (MaterialTheme.kt:121)")
                    // The color scheme is read from a composition local, so the bar follows
                    // whatever scheme the surrounding theme provides.
                    val colorScheme = __mc.consume(ColorSchemes.localColorScheme) as ThemeColorScheme
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
                    // Default top bar colors are built once per color scheme and cached on it
                    var defaults = colorScheme.defaultTopBarColors
                    if (defaults == null) {
                        defaults = TopBarColors(
                            ColorSchemes.fromToken(colorScheme, TopBarColorTokens.containerColor),
                            ColorSchemes.fromToken(colorScheme, TopBarColorTokens.scrolledContainerColor),
                            ColorSchemes.fromToken(colorScheme, TopBarColorTokens.navigationIconColor),
                            ColorSchemes.fromToken(colorScheme, TopBarColorTokens.titleColor),
                            ColorSchemes.fromToken(colorScheme, TopBarColorTokens.actionIconColor),
                            ColorSchemes.fromToken(colorScheme, TopBarColorTokens.subtitleColor)
                        )
                        colorScheme.defaultTopBarColors = defaults
                    }
                    // Each slot uses its given color unless that color is Color.Unspecified. For
                    // example, scrolledContainerColor is Unspecified, so the scheme default is
                    // used. The title is set to white, so white is kept.
                    if (containerColor == Color.Unspecified) {
                        containerColor = defaults.containerColor
                    }
                    val scrolledContainerColor = if (unspecified == Color.Unspecified) defaults.scrolledContainerColor else unspecified
                    val navigationIconColor = if (unspecified1 == Color.Unspecified) defaults.navigationIconContentColor else unspecified1
                    val titleColor = if (white != Color.Unspecified) white else defaults.titleContentColor
                    val actionIconColor = if (unspecified2 == Color.Unspecified) defaults.actionIconContentColor else unspecified2
                    val subtitleColor = if (unspecified3 != Color.Unspecified) unspecified3 else defaults.subtitleContentColor
                    // The resolved six colors are combined into the set passed to the bar.
                    val topBarColors = TopBarColors(containerColor, scrolledContainerColor, navigationIconColor, titleColor, actionIconColor, subtitleColor)
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
                    // Builds the bar from the title singleton, the two remembered slot lambdas and
                    // the resolved colors.
                    TopBars.topAppBar(
                        composableLambda, null,
                        composableLambdaN1, composableLambdaN2, 0.0f, null, topBarColors, __mc, 3462
                    )
                    // Closes the trace section opened for this body at its start.
                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
                } else __mc.skipToGroupEnd()
            }
            Unit
        }
    }
}
