/*
 * Renders one of six settings sections as a Compose content lambda, chosen by the fixed index
 * given at construction. Each branch reads the current PrefsState from settingsState, builds or
 * reuses handler objects bound to viewModel, and passes them to a section composable. viewModel
 * and settingsState are lateinit, so both must be assigned before the first invoke, or reading
 * them throws. Each branch keeps the same protocol: it runs its body only when the composer's
 * change check says so and skips the group otherwise, and tracing start and end calls stay paired.
 * Index 0 also emits a column and a row by hand through the Composer node API, with each
 * startReusableNode matched by an endNode.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.search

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
import androidx.compose.ui.unit.sp
import app.animation2.HomeFolder
import app.launcher.SettingsLoader
import app.nodes.withSuffix
import app.prefs.CardMediaType
import app.prefs.PrefsState
import app.shell.ActionRunner
import esde.ui.components.SettingsComponents
import app.ui.sections.PowerSectionContent
import app.ui.settings2.ThorSettingComponents
import app.util2.CommonUtils
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import brirevan.helpers.HomeUtils
import brian.home.R
import ui.settings.sections.SettingsChangeHandler
import ui.settings.sections.SettingsUpdateHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.internal.throwIllegalArgumentException
import androidx.compose.foundation.layout.LayoutWeightElement

// Shared body of several settings content lambdas; index selects which one runs.
class SettingsContentLambda(
    val index: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Settings loader handed to every handler built below; it must be set before invoke runs.
     */
    lateinit var viewModel: SettingsLoader
    /**
     * Reading .value during composition subscribes this lambda to PrefsState changes, so the
     * section recomposes when settings change.
     */
    lateinit var settingsState: State<PrefsState>
    /**
     * changed holds Compose's change bits for this lambda and is forwarded to the skip check in
     * every branch.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // An instance always renders the same section; indexes 0 to 4 pick specific sections, and
        // any other value, negatives included, falls to the display section.
        when (index) {
            0 -> {
                val viewModel = this.viewModel
                val settingsState = this.settingsState
                // The body runs when the low two bits of changed differ from 2 (the input may have
                // changed) or when the composer cannot skip; otherwise the else branch keeps the
                // previous output.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Trace events are emitted only while a composition trace is recording; each
                    // start here is closed by traceEventEnd at the end of the branch.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -308662254, changed, -1,
                            "com.example.home.esde.ui.PriteNexSettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PriteNexSettingsScreen.kt:161)"
                        )
                    }
                    val stringResource = StringResources_androidKt.stringResource(
                        R.string.rom_search_settings_focus_animation_title,
                        composer,
                        0
                    )
                    val stringResource2 = StringResources_androidKt.stringResource(
                        R.string.rom_search_settings_focus_animation_description,
                        composer,
                        0
                    )
                    // Current toggle value taken from the settings snapshot; it is read again on
                    // each recomposition.
                    val priteNexDiscSpin = settingsState.value.priteNexDiscSpin
                    val changedInstance =
                        composer.changedInstance(viewModel)
                    // The handler lives in the composer's slot table and is rebuilt only when
                    // viewModel is a different instance or the slot is still empty on first
                    // composition, so iconToggleSetting gets the same object across
                    // recompositions.
                    var toggleHandler = composer.rememberedValue()
                    if (changedInstance || toggleHandler == Composer.Empty) {
                        // Updater with code 6 receives the loader through its settings field
                        // before it is stored in the slot.
                        val settingsComponents = PriteNexSettingsUpdater(6)
                        toggleHandler = settingsComponents
                        settingsComponents.settings = viewModel
                        composer.updateRememberedValue(toggleHandler)
                    }
                    // The final 240 sets bits 4 to 7 of the default mask, so the four arguments
                    // after the handler (false and three nulls) are replaced by the callee's own
                    // defaults.
                    SettingsComponents.iconToggleSetting(
                        stringResource,
                        stringResource2,
                        priteNexDiscSpin,
                        toggleHandler as Function1<Boolean, Unit>,
                        false,
                        null,
                        null,
                        null,
                        composer,
                        0,
                        240
                    )
                    // Column with 4 dp padding on every side, children stacked from the top and
                    // aligned to the start edge.
                    val columnModifier = Modifier.padding(
                        Dp(4.0f),
                        Dp(4.0f)
                    )
                    val columnMeasure = columnMeasurePolicy(Arrangement.Top, Alignment.Start)
                    // The composite key hash is folded from Long to Int through Long.hashCode,
                    // which xors the high and low 32 bits, so the node can store it.
                    val hashCodeLong = java.lang.Long.hashCode(
                        ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0)
                    )
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    val materializedModifier = ComposedModifierKt.materializeModifier(
                        composer,
                        columnModifier
                    )
                    val companion = ComposeUiNode.Companion
                    val constructor =
                        companion.Constructor
                    // Emitting a node needs an applier; invalidApplier throws when none is
                    // present.
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    // Opens the column's node group: a new node is created while inserting,
                    // otherwise the existing node is reused; the matching endNode comes after the
                    // slider.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // Updater.set writes a value into the node on first insert or when it differs
                    // from the stored one; the order is measure policy, composition locals, key
                    // hash, modifier.
                    val columnUpdater = Updater<ComposeUiNode>(composer)
                    Updater<ComposeUiNode>(composer).set(columnMeasure, companion.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(currentCompositionLocalMap, companion.SetResolvedCompositionLocals)
                    columnUpdater.set(hashCodeLong, companion.SetCompositeKeyHash)
                    columnUpdater.set(
                        materializedModifier,
                        companion.SetModifier
                    )
                    // Row that fills the column's width with vertically centered children; it goes
                    // through the same node steps as the column.
                    val rowModifier = Modifier.fillMaxWidth(
                        1.0f
                    )
                    val rowMeasure = rowMeasurePolicy(
                        Arrangement.Start,
                        Alignment.CenterVertically
                    )
                    val hashCodeLong2 = java.lang.Long.hashCode(
                        ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0)
                    )
                    val currentCompositionLocalMap2 = composer.currentCompositionLocalMap
                    val materializedModifier2 = ComposedModifierKt.materializeModifier(
                        composer,
                        rowModifier
                    )
                    val constructor2 =
                        companion.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor2)
                    } else {
                        composer.useNode()
                    }
                    val rowUpdater = Updater<ComposeUiNode>(composer)
                    Updater<ComposeUiNode>(composer).set(rowMeasure, companion.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(currentCompositionLocalMap2, companion.SetResolvedCompositionLocals)
                    rowUpdater.set(hashCodeLong2, companion.SetCompositeKeyHash)
                    rowUpdater.set(
                        materializedModifier2,
                        companion.SetModifier
                    )
                    // Check carried over from the weight modifier; the weight is the constant 1.0,
                    // so it never throws.
                    if (!(1.0f > 0.0)) {
                        throwIllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // LayoutWeightElement(1.0f, true) gives this label weight 1 with fill, so it
                    // takes the row's leftover width and pushes the value text to the row's end.
                    Text("Focus Animation Delay",
                        modifier = Modifier.then(LayoutWeightElement(1.0f, true)),
                        color = Color.White.copy(alpha = 0.9f), fontSize = 14.sp)
                    // Shows the stored delay passed through withSuffix with "ms".
                    Text(withSuffix(
                            settingsState.value.priteNexFocusAnimationDelayMs,
                            "ms"
                        ),
                        color = Color.White.copy(alpha = 0.6f), fontSize = 13.sp)
                    // Closes the row node, so the caption and slider below become children of the
                    // column.
                    composer.endNode()
                    Text("Delay before animations trigger while scrolling",
                        modifier = Modifier.padding(
                            bottom = Dp(4.0f)
                        ),
                        color = Color.White.copy(alpha = 0.45f), fontSize = 12.sp)
                    val priteNexFocusAnimationDelayMs =
                        settingsState.value.priteNexFocusAnimationDelayMs
                    // With 19 steps the slider has 21 stops, 50 ms apart: 0, 50, 100 and so on up
                    // to 1000.
                    val valueRange = 0.0f..1000.0f
                    val sliderModifier = Modifier.fillMaxWidth(
                        1.0f
                    )
                    val changedInstance2 =
                        composer.changedInstance(viewModel)
                    // Remembered slots are matched by call order, so this block must stay after
                    // the toggle's; swapping them would hand each call the other's handler.
                    var delayHandler = composer.rememberedValue()
                    if (changedInstance2 || delayHandler == Composer.Empty) {
                        val settingsComponents2 = PriteNexSettingsUpdater(7)
                        delayHandler = settingsComponents2
                        settingsComponents2.settings = viewModel
                        composer.updateRememberedValue(delayHandler)
                    }
                    // The cast to Function1<Float, Unit> is unchecked for the type argument, so
                    // the object stored with code 7 must accept a Float.
                    Slider(
                        value = priteNexFocusAnimationDelayMs,
                        onValueChange = delayHandler as Function1<Float, Unit>,
                        modifier = sliderModifier,
                        valueRange = valueRange,
                        steps = 19
                    )
                    // Closes the column node opened after the toggle.
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // Nothing changed, so the whole group, remembered handlers included, is kept
                    // as it was.
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val viewModel = this.viewModel
                val settingsState = this.settingsState
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1364153271, changed, -1,
                            "com.example.home.esde.ui.PriteNexSettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PriteNexSettingsScreen.kt:209)"
                        )
                    }
                    val stringResource =
                        StringResources_androidKt.stringResource(
                            R.string.rom_search_settings_card_media_description,
                            composer,
                            0
                        )
                    // Description text with 4 dp horizontal and 2 dp vertical padding.
                    Text(stringResource,
                        modifier = Modifier.padding(
                            Dp(4.0f),
                            Dp(2.0f)
                        ),
                        color = Color.White.copy(alpha = 0.5f), fontSize = 13.sp)
                    // One SelectableOption per CardMediaType entry in declaration order; only an
                    // entry equal to the stored priteNexCardMediaType is marked selected, so at
                    // most one is.
                    for (mediaType in CardMediaType.entries) {
                        val label = mediaType.label
                        val selected =
                            settingsState.value.priteNexCardMediaType == mediaType
                        // The non-short-circuit or makes both changed calls run on every pass, so
                        // each records its value in the slot table; the handler is rebuilt when
                        // viewModel or this entry's ordinal differs from the last pass.
                        val invalid = composer.changedInstance(viewModel) or composer.changed(mediaType.ordinal)
                        var selectHandler = composer.rememberedValue()
                        if (invalid || selectHandler == Composer.Empty) {
                            // ActionRunner with code 16 holds both the loader and this entry, so
                            // each option's handler carries its own media type.
                            val settingsComponents = ActionRunner(16)
                            selectHandler = settingsComponents
                            settingsComponents.settings = viewModel
                            settingsComponents.mediaType = mediaType
                            composer.updateRememberedValue(selectHandler)
                        }
                        ThorSettingComponents.SelectableOption(
                            0,
                            composer,
                            null,
                            label,
                            selectHandler as Function0<Unit>,
                            selected
                        )
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                val viewModel = this.viewModel
                val settingsState = this.settingsState
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            771967580, changed, -1,
                            "com.example.home.ui.components.settings.sections.ESDESettingsContent.<anonymous>.<anonymous> (ESDEDisplaySection.kt:438)"
                        )
                    }
                    // The whole PrefsState snapshot is read once and passed to PowerSection, which
                    // picks its own fields.
                    val value = settingsState.value
                    // Four handlers, codes 16 to 19, each in its own slot in this fixed order and
                    // rebuilt when viewModel changes; their casts set the parameter types passed
                    // on: Boolean, Boolean, Int, Boolean.
                    val changed1 = composer.changedInstance(viewModel)
                    var handler1 = composer.rememberedValue()
                    if (changed1 || handler1 == Composer.Empty) {
                        val updater = SettingsUpdateHandler(16)
                        handler1 = updater
                        updater.settings = viewModel
                        composer.updateRememberedValue(handler1)
                    }
                    val changed2 = composer.changedInstance(viewModel)
                    var handler2 = composer.rememberedValue()
                    if (changed2 || handler2 == Composer.Empty) {
                        val updater = SettingsUpdateHandler(17)
                        handler2 = updater
                        updater.settings = viewModel
                        composer.updateRememberedValue(handler2)
                    }
                    val changed3 = composer.changedInstance(viewModel)
                    var handler3 = composer.rememberedValue()
                    if (changed3 || handler3 == Composer.Empty) {
                        val updater = SettingsUpdateHandler(18)
                        handler3 = updater
                        updater.settings = viewModel
                        composer.updateRememberedValue(handler3)
                    }
                    val changed4 = composer.changedInstance(viewModel)
                    var handler4 = composer.rememberedValue()
                    if (changed4 || handler4 == Composer.Empty) {
                        val updater = SettingsUpdateHandler(19)
                        handler4 = updater
                        updater.settings = viewModel
                        composer.updateRememberedValue(handler4)
                    }
                    PowerSectionContent.PowerSection(
                        value,
                        handler1 as Function1<Boolean, Unit>,
                        handler2 as Function1<Boolean, Unit>,
                        handler3 as Function1<Int, Unit>,
                        handler4 as Function1<Boolean, Unit>,
                        composer,
                        0
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            3 -> {
                val viewModel = this.viewModel
                val settingsState = this.settingsState
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1969912355, changed, -1,
                            "com.example.home.ui.components.settings.sections.ESDESettingsContent.<anonymous>.<anonymous> (ESDEDisplaySection.kt:465)"
                        )
                    }
                    // Snapshot handed to FolderSection together with two handlers built from codes
                    // 20 and 21.
                    val value = settingsState.value
                    val changed1 = composer.changedInstance(viewModel)
                    var handler1 = composer.rememberedValue()
                    if (changed1 || handler1 == Composer.Empty) {
                        val updater = SettingsUpdateHandler(20)
                        handler1 = updater
                        updater.settings = viewModel
                        composer.updateRememberedValue(handler1)
                    }
                    val changed2 = composer.changedInstance(viewModel)
                    var handler2 = composer.rememberedValue()
                    if (changed2 || handler2 == Composer.Empty) {
                        val updater = SettingsUpdateHandler(21)
                        handler2 = updater
                        updater.settings = viewModel
                        composer.updateRememberedValue(handler2)
                    }
                    HomeFolder.FolderSection(
                        value,
                        handler1 as Function1<String, Unit>,
                        handler2 as Function1<Any?, Unit>,
                        composer,
                        0
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            4 -> {
                val viewModel = this.viewModel
                val settingsState = this.settingsState
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1763418946, changed, -1,
                            "com.example.home.ui.components.settings.sections.ESDESettingsContent.<anonymous>.<anonymous> (ESDEDisplaySection.kt:551)"
                        )
                    }
                    // Snapshot handed to HomeSection with five handlers from SettingsChangeHandler
                    // codes 4 to 8.
                    val value = settingsState.value
                    // Same remember pattern as above: every slot is rebuilt when viewModel
                    // changes, and the call order fixes which handler each slot holds.
                    val changed1 = composer.changedInstance(viewModel)
                    var handler1 = composer.rememberedValue()
                    if (changed1 || handler1 == Composer.Empty) {
                        val changeHandler = SettingsChangeHandler(4)
                        handler1 = changeHandler
                        changeHandler.settings = viewModel
                        composer.updateRememberedValue(handler1)
                    }
                    val changed2 = composer.changedInstance(viewModel)
                    var handler2 = composer.rememberedValue()
                    if (changed2 || handler2 == Composer.Empty) {
                        val changeHandler = SettingsChangeHandler(5)
                        handler2 = changeHandler
                        changeHandler.settings = viewModel
                        composer.updateRememberedValue(handler2)
                    }
                    val changed3 = composer.changedInstance(viewModel)
                    var handler3 = composer.rememberedValue()
                    if (changed3 || handler3 == Composer.Empty) {
                        val changeHandler = SettingsChangeHandler(6)
                        handler3 = changeHandler
                        changeHandler.settings = viewModel
                        composer.updateRememberedValue(handler3)
                    }
                    val changed4 = composer.changedInstance(viewModel)
                    var handler4 = composer.rememberedValue()
                    if (changed4 || handler4 == Composer.Empty) {
                        val changeHandler = SettingsChangeHandler(7)
                        handler4 = changeHandler
                        changeHandler.settings = viewModel
                        composer.updateRememberedValue(handler4)
                    }
                    val changed5 = composer.changedInstance(viewModel)
                    var handler5 = composer.rememberedValue()
                    if (changed5 || handler5 == Composer.Empty) {
                        val changeHandler = SettingsChangeHandler(8)
                        handler5 = changeHandler
                        changeHandler.settings = viewModel
                        composer.updateRememberedValue(handler5)
                    }
                    // Handler parameter types passed on, in order: Boolean, Boolean, Int, Float,
                    // Boolean.
                    HomeUtils.HomeSection(
                        value,
                        handler1 as Function1<Boolean, Unit>,
                        handler2 as Function1<Boolean, Unit>,
                        handler3 as Function1<Int, Unit>,
                        handler4 as Function1<Float, Unit>,
                        handler5 as Function1<Boolean, Unit>,
                        composer,
                        0
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val viewModel = this.viewModel
                val settingsState = this.settingsState
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -996300768, changed, -1,
                            "com.example.home.ui.components.settings.sections.ESDESettingsContent.<anonymous>.<anonymous> (ESDEDisplaySection.kt:234)"
                        )
                    }
                    // Fallback section: snapshot handed to DisplaySection with three handlers from
                    // codes 9 to 11.
                    val value = settingsState.value
                    val changed1 = composer.changedInstance(viewModel)
                    var handler1 = composer.rememberedValue()
                    if (changed1 || handler1 == Composer.Empty) {
                        val changeHandler = SettingsChangeHandler(9)
                        handler1 = changeHandler
                        changeHandler.settings = viewModel
                        composer.updateRememberedValue(handler1)
                    }
                    val changed2 = composer.changedInstance(viewModel)
                    var handler2 = composer.rememberedValue()
                    if (changed2 || handler2 == Composer.Empty) {
                        val changeHandler = SettingsChangeHandler(10)
                        handler2 = changeHandler
                        changeHandler.settings = viewModel
                        composer.updateRememberedValue(handler2)
                    }
                    val changed3 = composer.changedInstance(viewModel)
                    var handler3 = composer.rememberedValue()
                    if (changed3 || handler3 == Composer.Empty) {
                        val changeHandler = SettingsChangeHandler(11)
                        handler3 = changeHandler
                        changeHandler.settings = viewModel
                        composer.updateRememberedValue(handler3)
                    }
                    // Handler parameter types passed on, in order: Boolean, Boolean, Float.
                    CommonUtils.DisplaySection(
                        value,
                        handler1 as Function1<Boolean, Unit>,
                        handler2 as Function1<Boolean, Unit>,
                        handler3 as Function1<Float, Unit>,
                        composer,
                        0
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // Skipping here also skips the three remembered handlers, so they keep their
                    // previous loader.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
