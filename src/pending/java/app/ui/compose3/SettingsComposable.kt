/*
 * Renders one settings section into the given Compose composer, chosen by kind among six branches;
 * any value other than 0 to 4 takes the last one. Each branch reads the current PrefsState from
 * uiState and builds callback objects bound to controller. It keeps those callbacks in remembered
 * slots, which are rebuilt only when the controller instance changes or the slot is new, and
 * passes state and callbacks to a section composable. Branch 0 lays out its content directly: a
 * focus-animation toggle, then a padded column holding a title row, a hint and a delay slider.
 * Callers set controller and uiState before the composer invokes the object, and the changed bits
 * decide whether a branch runs or its earlier output is kept.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.compose3

import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnitKt

import androidx.compose.material3.Slider
import app.core2.SettingsStore
import app.prefs.AppSortOrder
import app.prefs.PrefsState
import esde.ui.components.SettingsComponentsKt
import esde.ui.sections.PowerSectionContent
import ui.components.settings.ThorSettingComponents
import app.compose.lambdas2.AnimationPrefWriter
import app.compose.lambdas2.SettingsUpdater
import app.common.util.CommonUtils2
import app.nearby.internal.AppUtils
import app.util.CoreUtils

import jr.brian.home.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.internal.throwIllegalArgumentException

// Composable content for several settings sections; the callbacks handed to the
// sections are remembered and only rebuilt when the controller instance changes.
class SettingsComposable(
    @JvmField val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * Captured by every callback built below. A change in the identity of this reference, seen
     * through changedInstance, makes the remembered callbacks be rebuilt on the next pass.
     */
    @JvmField
    var controller: SettingsStore? = null

    /**
     * Must be non-null when this runs, because every branch applies `!!` to it. The one exception
     * is the loop branch when AppSortOrder has no entries.
     */
    @JvmField
    var uiState: State<PrefsState>? = null

    /**
     * Called by the composer with the parent's change bits and returns nothing: all output goes
     * into the composer's slot table and node tree. Every branch either emits its content or calls
     * skipToGroupEnd.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // kind is fixed at construction, so one instance renders the same branch on every
        // recomposition.
        when (kind) {
            0 -> {
                // Copying both fields into locals gives one consistent pair for the whole pass. It
                // also lets Kotlin smart-cast uiState to non-null after its first !!, which is why
                // later reads in this branch omit !!.
                val controller = controller
                val uiState = uiState
                // When the low two bits of changed equal 2, the caller reports its inputs
                // unchanged, so shouldExecute may let the group be skipped. For example, changed =
                // 6 gives 6 and 3 = 2, which passes false, while changed = 1 gives 1 and 3 = 1,
                // which passes true.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Tracing calls run only while a trace is recording, and each traceEventStart
                    // is matched by the traceEventEnd at the end of this branch.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-308662254, changed, -1, "org.example.home.esde.ui.PriteNexSettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PriteNexSettingsScreen.kt:160)")
                    }
                    // stringResource resolves the text through the composer, so both strings
                    // follow the current resources.
                    val title = StringResources_androidKt.stringResource(R.string.rom_search_settings_focus_animation_title, composer, 0)
                    val description = StringResources_androidKt.stringResource(R.string.rom_search_settings_focus_animation_description, composer, 0)
                    // Reading State.value during composition subscribes this group to that state,
                    // so a new PrefsState later triggers recomposition of this branch.
                    val checked = uiState!!.value.priteNexDiscSpin
                    val controllerChanged = composer.changedInstance(controller)
                    // rememberedValue reads the next slot in call order, so the sequence of
                    // remembered reads must stay the same on every pass. Composer.Empty means the
                    // slot is new and has never held a callback.
                    var onCheckedChange = composer.rememberedValue()
                    if (controllerChanged || onCheckedChange === Composer.Empty) {
                        // A new SettingsWriter with selector 8 is built holding the current
                        // controller and stored back into the slot. Later passes reuse the same
                        // object until the controller changes.
                        onCheckedChange = SettingsWriter(8).also { it.store = controller }
                        composer.updateRememberedValue(onCheckedChange)
                    }
                    // The toggle is emitted before and outside the column below. Its checked state
                    // comes from priteNexDiscSpin, and it receives the remembered callback.
                    SettingsComponentsKt.toggleSettingWithIcon(
                        title,
                        description,
                        checked,
                        onCheckedChange as (Any?) -> Unit,
                        false,
                        null,
                        null,
                        composer,
                        0,
                        112,
                    )
                    // The rest of branch 0 builds a column node with a row node inside it, then
                    // adds a hint and a slider as further column children.
                    val companion = Modifier.Companion
                    val spacing = 4f
                    // padding(horizontal, vertical) with 4 dp each puts 4 dp on all four sides of
                    // the column.
                    val columnModifier = companion.padding(Dp.constructor_impl(spacing), Dp.constructor_impl(spacing))
                    val columnArrangement = Arrangement.Top
                    val alignment = Alignment.Companion
                    // Children stack from the top and align to the start edge.
                    val columnPolicy = columnMeasurePolicy(columnArrangement, alignment.Start)
                    // The composite key hash, current composition locals and materialized modifier
                    // are read before the node is started, then written into the node by the
                    // updater.
                    val columnKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val columnLocalMap = composer.currentCompositionLocalMap
                    val materializedColumnModifier = ComposedModifierKt.materializeModifier(composer, columnModifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val columnConstructor = nodeCompanion.Constructor
                    // A composer without an applier cannot emit layout nodes, so composition fails
                    // here before any node is started.
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    // On the first pass, when inserting, a new layout node is created. On later
                    // passes the existing node at this position is reused, and the setters below
                    // only apply values that differ from the stored ones.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(columnConstructor)
                    } else {
                        composer.useNode()
                    }
                    val columnUpdater = Updater.constructor_impl(composer)
                    // These setters give the node its measure policy, locals, key hash and
                    // modifier.
                    Updater<ComposeUiNode>(columnUpdater).set(columnPolicy, nodeCompanion.SetMeasurePolicy)
                    Updater<ComposeUiNode>(columnUpdater).set(columnLocalMap, nodeCompanion.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(columnUpdater).set(columnKeyHash, nodeCompanion.SetCompositeKeyHash)
                    Updater.set_impl_2(columnUpdater, materializedColumnModifier, nodeCompanion.SetModifier)
                    // The row spans the full column width, places children from the start edge and
                    // centers them vertically.
                    val rowModifier = companion.fillMaxWidth(1.0f)
                    val centerVertically = alignment.CenterVertically
                    val rowPolicy = rowMeasurePolicy(Arrangement.Start, centerVertically)
                    val rowKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val materializedRowModifier = ComposedModifierKt.materializeModifier(composer, rowModifier)
                    val rowConstructor = nodeCompanion.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(rowConstructor)
                    } else {
                        composer.useNode()
                    }
                    val rowUpdater = Updater.constructor_impl(composer)
                    Updater<ComposeUiNode>(rowUpdater).set(rowPolicy, nodeCompanion.SetMeasurePolicy)
                    Updater<ComposeUiNode>(rowUpdater).set(rowLocalMap, nodeCompanion.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(rowUpdater).set(rowKeyHash, nodeCompanion.SetCompositeKeyHash)
                    Updater.set_impl_2(rowUpdater, materializedRowModifier, nodeCompanion.SetModifier)
                    val colors = Color.Companion
                    // Text colors are white at falling opacity: 0.9 for the title, 0.6 for the
                    // value and 0.45 for the hint. Their sizes are 14, 13 and 12 sp.
                    val titleColor = Color.`copy_wmQWz5c$default`(colors.getWhite_0d7_KjU(), 0.9f, 0.0f, 0.0f, 0.0f, 14, null)
                    val titleSize = TextUnitKt.getSp(14)
                    if (!(1.0f > 0.0)) {
                        throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // A weight of 1 with fill set gives the title all the row width left after the
                    // value text is measured. This pushes the value text to the row's end edge.
                    Text(
                        "Focus Animation Delay",
                        companion.then(LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)),
                        titleColor,
                        titleSize,
                        null,
                        null,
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
                        24966,
                        0,
                        262120,
                    )
                    // Shows the current delay with an "ms" suffix; for example, 250 becomes
                    // "250ms".
                    Text(
                        "${uiState.value.focusAnimationDelayMs}ms",
                        null,
                        Color.`copy_wmQWz5c$default`(colors.getWhite_0d7_KjU(), 0.6f, 0.0f, 0.0f, 0.0f, 14, null),
                        TextUnitKt.getSp(13),
                        null,
                        null,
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
                        24960,
                        0,
                        262122,
                    )
                    // Closes the row node, so the hint and slider that follow become children of
                    // the column.
                    composer.endNode()
                    val hintColor = Color.`copy_wmQWz5c$default`(colors.getWhite_0d7_KjU(), 0.45f, 0.0f, 0.0f, 0.0f, 14, null)
                    val hintSize = TextUnitKt.getSp(12)
                    // The hint gets 4 dp of bottom padding to separate it from the slider.
                    Text(
                        "Delay before animations trigger while scrolling",
                        companion.padding(bottom = Dp.constructor_impl(spacing)),
                        hintColor,
                        hintSize,
                        null,
                        null,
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
                        25014,
                        0,
                        262120,
                    )
                    // The delay is read again, so the slider shows the same PrefsState value as
                    // the label above.
                    val delay = uiState.value.focusAnimationDelayMs
                    val valueRange = 0.0f..1000.0f
                    val sliderModifier = companion.fillMaxWidth(1.0f)
                    // This has its own changedInstance check and remembered slot, separate from
                    // the toggle's, so it takes the next slots in order.
                    val sliderControllerChanged = composer.changedInstance(controller)
                    var onValueChange = composer.rememberedValue()
                    if (sliderControllerChanged || onValueChange === Composer.Empty) {
                        onValueChange = SettingsWriter(9).also { it.store = controller }
                        composer.updateRememberedValue(onValueChange)
                    }
                    // With a range of 0 to 1000 and 19 steps, the slider has 21 positions spaced
                    // 50 apart (0, 50, 100 and so on up to 1000), and dragging snaps to them.
                    Slider(
                        value = delay,
                        onValueChange = onValueChange as (Any?) -> Unit,
                        modifier = sliderModifier,
                        valueRange = valueRange,
                        steps = 19,
                    )
                    // Closes the column node, so every startReusableNode in this branch is matched
                    // by one endNode.
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // Skipping leaves the earlier composed output and remembered callbacks
                    // untouched.
                    composer.skipToGroupEnd()
                }
            }
            // Branch 1 shows a description, then one toggle button per AppSortOrder entry. The
            // entry equal by identity to priteNexCardMediaType is marked as selected.
            1 -> {
                val controller = controller
                val uiState = uiState
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1364153271, changed, -1, "org.example.home.esde.ui.PriteNexSettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PriteNexSettingsScreen.kt:208)")
                    }
                    // The description uses 4 dp horizontal and 2 dp vertical padding, white at 0.5
                    // opacity and 13 sp.
                    val description: String = StringResources_androidKt.stringResource(R.string.rom_search_settings_card_media_description, composer, 0)
                    val descriptionColor = Color.`copy_wmQWz5c$default`(Color.Companion.getWhite_0d7_KjU(), 0.5f, 0.0f, 0.0f, 0.0f, 14, null)
                    val descriptionSize = TextUnitKt.getSp(13)
                    Text(
                        description,
                        Modifier.Companion.padding(Dp.constructor_impl(4f), Dp.constructor_impl(2f)),
                        descriptionColor,
                        descriptionSize,
                        null,
                        null,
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
                        25008,
                        0,
                        262120,
                    )
                    // The number of remembered slots used here equals the number of entries, so
                    // adding or removing entries changes the slot layout of this group.
                    for (entry in AppSortOrder.entries) {
                        val label = entry.label
                        val selected = uiState!!.value.priteNexCardMediaType === entry
                        // `or` does not short-circuit, so both checks run on every pass and each
                        // keeps its own slot. The callback is rebuilt when either the controller
                        // instance or the ordinal at this position changes.
                        val inputsChanged = composer.changedInstance(controller) or composer.changed(entry.ordinal)
                        var onClick = composer.rememberedValue()
                        if (inputsChanged || onClick === Composer.Empty) {
                            // Each button gets its own ActionDispatcher2 with selector 3 that
                            // holds both the controller and its entry, so each callback is tied to
                            // one entry.
                            onClick = ActionDispatcher2(3).also { dispatcher ->
                                dispatcher.first = controller
                                dispatcher.second = entry
                            }
                            composer.updateRememberedValue(onClick)
                        }
                        // The button receives the entry's label, the remembered click callback and
                        // the selected flag computed above.
                        ThorSettingComponents.toggleButton(0, composer, null, label, onClick as () -> Unit, selected)
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Branch 2 builds four SettingsUpdater callbacks with selectors 21 to 24 and passes
            // them, with the state, to PowerSectionContent.Content in that order.
            2 -> {
                val controller = controller
                val uiState = uiState
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(771967580, changed, -1, "org.example.home.ui.components.settings.sections.ESDESettingsContent.<anonymous>.<anonymous> (ESDEDisplaySection.kt:434)")
                    }
                    // The state is read once, and that same PrefsState value is handed to the
                    // section.
                    val state = uiState!!.value
                    // Each callback runs its own changedInstance check against its own slot. All
                    // four are therefore rebuilt together when the controller instance changes and
                    // reused otherwise.
                    val firstChanged = composer.changedInstance(controller)
                    var first = composer.rememberedValue()
                    if (firstChanged || first === Composer.Empty) {
                        first = SettingsUpdater(21).also { it.store = controller }
                        composer.updateRememberedValue(first)
                    }
                    // The remembered value is cast to a one-argument function; the section
                    // composable that calls it decides what the argument carries.
                    val onFirstChange = first as (Any?) -> Unit
                    val secondChanged = composer.changedInstance(controller)
                    var second = composer.rememberedValue()
                    if (secondChanged || second === Composer.Empty) {
                        second = SettingsUpdater(22).also { it.store = controller }
                        composer.updateRememberedValue(second)
                    }
                    val onSecondChange = second as (Any?) -> Unit
                    val thirdChanged = composer.changedInstance(controller)
                    var third = composer.rememberedValue()
                    if (thirdChanged || third === Composer.Empty) {
                        third = SettingsUpdater(23).also { it.store = controller }
                        composer.updateRememberedValue(third)
                    }
                    val onThirdChange = third as (Any?) -> Unit
                    val fourthChanged = composer.changedInstance(controller)
                    var fourth = composer.rememberedValue()
                    if (fourthChanged || fourth === Composer.Empty) {
                        fourth = SettingsUpdater(24).also { it.store = controller }
                        composer.updateRememberedValue(fourth)
                    }
                    PowerSectionContent.Content(
                        state,
                        onFirstChange,
                        onSecondChange,
                        onThirdChange,
                        fourth as (Any?) -> Unit,
                        composer,
                        0,
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Branch 3 passes the state and two SettingsUpdater callbacks, with selectors 25 and
            // 26, to ScreensaverSectionContent.
            3 -> {
                val controller = controller
                val uiState = uiState

                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1969912355, changed, -1, "org.example.home.ui.components.settings.sections.ESDESettingsContent.<anonymous>.<anonymous> (ESDEDisplaySection.kt:461)")
                    }
                    val state = uiState!!.value
                    // This follows the same per-slot rule as branch 2: both callbacks are rebuilt
                    // only when the controller instance changes or their slots are new.
                    val firstChanged = composer.changedInstance(controller)
                    var first = composer.rememberedValue()
                    if (firstChanged || first === Composer.Empty) {
                        first = SettingsUpdater(25).also { it.store = controller }
                        composer.updateRememberedValue(first)
                    }
                    val onFirstChange = first as (Any?) -> Unit
                    val secondChanged = composer.changedInstance(controller)
                    var second = composer.rememberedValue()
                    if (secondChanged || second === Composer.Empty) {
                        second = SettingsUpdater(26).also { it.store = controller }
                        composer.updateRememberedValue(second)
                    }
                    AppUtils.ScreensaverSectionContent(
                        state,
                        onFirstChange,
                        second as (Any?) -> Unit,
                        composer,
                        0,
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Branch 4 combines two SettingsWriter callbacks (selectors 28 and 29) with three
            // SettingsUpdater callbacks (selectors 0 to 2). All five go to VideoSectionContent in
            // that order.
            4 -> {
                val controller = controller
                val uiState = uiState

                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(210331585, changed, -1, "org.example.home.ui.components.settings.sections.ESDESettingsContent.<anonymous>.<anonymous> (ESDEDisplaySection.kt:528)")
                    }
                    val state = uiState!!.value
                    val firstChanged = composer.changedInstance(controller)
                    var first = composer.rememberedValue()
                    if (firstChanged || first === Composer.Empty) {
                        first = SettingsWriter(28).also { it.store = controller }
                        composer.updateRememberedValue(first)
                    }
                    val onFirstChange = first as (Any?) -> Unit
                    val secondChanged = composer.changedInstance(controller)
                    var second = composer.rememberedValue()
                    if (secondChanged || second === Composer.Empty) {
                        second = SettingsWriter(29).also { it.store = controller }
                        composer.updateRememberedValue(second)
                    }
                    val onSecondChange = second as (Any?) -> Unit
                    val thirdChanged = composer.changedInstance(controller)
                    var third = composer.rememberedValue()
                    if (thirdChanged || third === Composer.Empty) {
                        third = SettingsUpdater(0).also { it.store = controller }
                        composer.updateRememberedValue(third)
                    }
                    val onThirdChange = third as (Any?) -> Unit
                    val fourthChanged = composer.changedInstance(controller)
                    var fourth = composer.rememberedValue()
                    if (fourthChanged || fourth === Composer.Empty) {
                        fourth = SettingsUpdater(1).also { it.store = controller }
                        composer.updateRememberedValue(fourth)
                    }
                    val onFourthChange = fourth as (Any?) -> Unit
                    val fifthChanged = composer.changedInstance(controller)
                    var fifth = composer.rememberedValue()
                    if (fifthChanged || fifth === Composer.Empty) {
                        fifth = SettingsUpdater(2).also { it.store = controller }
                        composer.updateRememberedValue(fifth)
                    }
                    // The argument order must match the parameter order of VideoSectionContent,
                    // since all five callbacks have the same function type and a swap would not be
                    // caught by type checking.
                    CoreUtils.VideoSectionContent(
                        state,
                        onFirstChange,
                        onSecondChange,
                        onThirdChange,
                        onFourthChange,
                        fifth as (Any?) -> Unit,
                        composer,
                        0,
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Any kind other than 0 to 4, including negative values, lands here. This branch
                // builds a SettingsUpdater with selector 29 plus two AnimationPrefWriter callbacks
                // for AnimationSectionContent.
                val controller = controller
                val uiState = uiState
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-996300768, changed, -1, "org.example.home.ui.components.settings.sections.ESDESettingsContent.<anonymous>.<anonymous> (ESDEDisplaySection.kt:230)")
                    }
                    val state = uiState!!.value
                    val firstChanged = composer.changedInstance(controller)
                    var first = composer.rememberedValue()
                    if (firstChanged || first === Composer.Empty) {
                        first = SettingsUpdater(29).also { it.store = controller }
                        composer.updateRememberedValue(first)
                    }
                    val onFirstChange = first as (Any?) -> Unit
                    val secondChanged = composer.changedInstance(controller)
                    var second = composer.rememberedValue()
                    if (secondChanged || second === Composer.Empty) {
                        // AnimationPrefWriter keeps the controller in a field named settings
                        // rather than store, but it is remembered and rebuilt by the same rule as
                        // the other callbacks.
                        second = AnimationPrefWriter(0).also { it.settings = controller }
                        composer.updateRememberedValue(second)
                    }
                    val onSecondChange = second as (Any?) -> Unit
                    val thirdChanged = composer.changedInstance(controller)
                    var third = composer.rememberedValue()
                    if (thirdChanged || third === Composer.Empty) {
                        third = AnimationPrefWriter(1).also { it.settings = controller }
                        composer.updateRememberedValue(third)
                    }
                    // The three callbacks are passed in slot order after the state. As in every
                    // branch, all three share the same function type, so argument order alone
                    // decides which one the section uses.
                    CommonUtils2.AnimationSectionContent(
                        state,
                        onFirstChange,
                        onSecondChange,
                        third as (Any?) -> Unit,
                        composer,
                        0,
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // As in the other branches, skipping keeps the section's earlier output and
                    // leaves the three remembered callbacks in their slots.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
