/*
 * Composable bodies and helpers for a launcher's settings, onboarding, dock and picker screens
 * live in one invocable class, where the constructor's kind picks one body per instance and invoke
 * routes every call to it. Twenty numbered kinds have their own branches and a final else covers
 * every other value. Most bodies take a Composer in p2 and a change bitmask in p3, then either
 * emit layout nodes or return a Modifier. Kind 2 instead takes three Floats and returns a Float,
 * and kind 6 forwards its arguments to a Spannable helper. The creator must fill captured and
 * extra before the first invoke, because every body casts them at once.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.compose

import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuScope
import android.content.SharedPreferences
import android.text.Spannable
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.platform.extensions.SpannableExtensions_androidKt
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.compose.lambdas2.ESDEDisplaySection
import app.core2.SettingsStore
import app.display.ColorOptionsKt
import app.glyph.GameKonfettiConfig
import app.glyph.KonfettiType
import app.launcher.AppFilterController
import app.launcher.ComposeUtils
import app.launcher.ConfettiHolder
import app.launcher.PagerController
import app.model.IconItem
import app.model.OptionItem
import app.model.TextItem
import app.onboarding.OnboardingTooltip
import app.ui.screens.PlaybackAction
import app.delete.result.RssUiState
import app.prefs.AppSortOrder
import app.prefs.PrefsState
import app.setup.SettingsState
import app.theme.ThemeColors
import app.ui.actions.OpenSettingsAction
import app.animation3.BrushFactory
import app.ui.brush.GradientBrushes
import app.ui.components.WhatsNewComponents
import app.ui.components.settings.FaqListContent
import ui.components.settings.ScreenHeader
import app.ui.compose3.OptionFocusCallback
import app.ui.compose3.SettingsWriter
import app.ui.compose3.StateToggleAction
import app.ui.effects.PressDisposeEffect
import app.ui.effects.SystemAppsContent
import app.ui.extensions.HapticPressEffect
import app.ui.helpers.UiHelpers
import helpers.ComposeNodeHelpers
import app.ui.screens.EnableToggleRow
import app.ui.screens.LandatroToggleAction
import app.ui.screens.KonfettiSelectAction
import app.ui.screens.KonfettiToggleAction
import app.ui.screens.LambdaDispatcher
import app.ui.screens.MagnifierPositionEffect
import app.ui.screens.ScreenClickAction
import app.ui.spacing.SpacerHelpers
import esde.ui.components.FocusChangeLambda
import esde.ui.components.MarqueeText
import esde.ui.components.SettingsToggle
import esde.ui.components.ToggleHeader
import jr.brian.home.R
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import ui.components.dock.ColorOption
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyColumn
import java.util.List
import androidx.compose.material3.Icon
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.internal.throwIllegalArgumentException
import androidx.compose.material3.TextButton
import androidx.compose.animation.core.Animatable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Flip
import androidx.compose.material.icons.filled.Apps
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.icons.filled.RestartAlt

/**
 * Composable lambda bodies sharing one class; [kind] selects the body and
 * [captured] / [extra] hold the values each body closes over.
 */
class ComposeLambda3(@JvmField val kind: Int) : (Any?, Any?, Any?) -> Any? {

    /**
     * First closed-over value. Each body casts it to the type it needs, such as PagerController
     * for kind 9, CoroutineScope for kind 1 and Spannable for kind 6. It must hold that type
     * before invoke runs. If it is still null, or holds another type, the cast at the top of the
     * body throws before anything is composed.
     */
    @JvmField
    var captured: Any? = null

    /**
     * Second closed-over value, read the same way as captured. Its type also depends on kind:
     * LayoutDirection for kind 2, a Function4 for kind 6, and a State, MutableState or callback
     * for most others. A mismatch fails at the first cast in the chosen body.
     */
    @JvmField
    var extra: Any? = null

    /**
     * Kind 9 body. It emits one ColorOption per standard color except Color.Transparent, and marks
     * as selected the one equal to selectedColor.value. It reads only the composer and bitmask
     * arguments and returns Unit.
     */
    private fun colorSwatchRow(p1: Any?, p2: Any?, p3: Any?): Any {
        val controller = captured as PagerController
        val selectedColor = extra as State<Color>
        val composer = p2 as Composer
        val changed = p3 as Int
        // In shouldExecute, the first argument is false only when the masked bits equal 16. For
        // example, changed = 16 gives 16 and 0x11 = 16, which is false, so the body may be
        // skipped. changed = 17 gives 17, which is true, so the body runs. changed and 1 is passed
        // as the second flag.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                // Tracing is opened and closed under the same isTraceInProgress check, so a start
                // without its matching traceEventEnd at the bottom can only happen if an exception
                // escapes the body.
                traceEventStart(
                    1751851056,
                    changed,
                    -1,
                    "com.example.home.ui.components.settings.AppDrawerFabSettingsItem.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppDrawerFabSettingsItem.kt:251)",
                )
            }
            // Colors are filtered into a separate list before any swatch is emitted. If
            // standardColors yields five colors and one of them is Transparent, exactly four
            // swatches are drawn.
            val visibleColors = ArrayList<Color>()
            for (color in ColorOptionsKt.standardColors(composer)) {
                if (color != Color.Transparent) {
                    visibleColors.add(color)
                }
            }
            for (color in visibleColors) {
                // Color equality is by value. If selectedColor holds a color that is not in the
                // filtered list, including Transparent, no swatch is marked as selected.
                val isSelected = selectedColor.value == color
                // Kotlin's Boolean `or` does not short-circuit, so both changed calls run on every
                // pass. Each changed call reads and writes its own slot, and skipping one would
                // shift every later slot. The click is keyed on the controller's identity and on
                // the color's bits converted to Long.
                val invalid = composer.changedInstance(controller) or composer.changed(color.value.toLong())
                // Remembered slots are read in loop order, so the nth swatch owns the nth set of
                // slots. If the color list changes length or order, the keys at those slots stop
                // matching and the clicks are rebuilt.
                var onClick = composer.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    // The click object is built by b_2 with argument 2 and filled with the
                    // controller and the color's Long value, the same two values that key it
                    // above.
                    onClick = androidx.compose.ui.text.platform.b_2(2).also {
                        it.d = controller
                        it.c = color.value.toLong()
                    }
                    composer.updateRememberedValue(onClick)
                }
                // The trailing 0 is passed to ColorOption as its change flags, so ColorOption
                // receives no precomputed change information from this caller.
                ColorOption(color, isSelected, onClick as () -> Unit, composer, 0)
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // On the skip path, skipToGroupEnd keeps the swatches from the previous composition
            // without reading any slots.
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Kind 10 body, which returns a Modifier. Everything between startReplaceGroup here and
     * endReplaceGroup at the end forms one group. It remembers a coroutine scope and a nullable
     * press state, registers a disposable effect tied to the interaction source, and attaches a
     * pointerInput handler that captures all of them.
     */
    private fun tapPressModifier(p1: Any?, p2: Any?, p3: Any?): Any {
        val onTap = captured as Function1<*, *>
        val pressFeedback = extra as MutableInteractionSource
        val composer = p2 as Composer
        val changed = p3 as Int
        // This group must be closed by the endReplaceGroup just before the return. Any early
        // return added in between would leave the composer's group stack unbalanced.
        composer.startReplaceGroup(-102778667)
        if (isTraceInProgress()) {
            traceEventStart(
                -102778667,
                changed,
                -1,
                "androidx.compose.foundation.text.tapPressTextFieldModifier.<anonymous> (TextFieldPressGestureFilter.kt:40)",
            )
        }
        // The scope is created only on the first composition of this group and then reused, so
        // coroutines launched from the handler below share one scope for as long as the group
        // stays in the composition.
        var scopeValue = composer.rememberedValue()
        if (scopeValue === Composer.Empty) {
            scopeValue = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext, composer)
            composer.updateRememberedValue(scopeValue)
        }
        val scope = scopeValue as CoroutineScope
        // Press state starts as null and is created once. Both the dispose effect and the pointer
        // handler receive this same MutableState, which is how they share press data.
        var pressValue = composer.rememberedValue()
        if (pressValue === Composer.Empty) {
            pressValue = mutableStateOf<Any?>(null)
            composer.updateRememberedValue(pressValue)
        }
        val pressPosition = pressValue as MutableState<Any?>
        // rememberUpdatedState returns one stable State whose value is replaced with the newest
        // onTap on every pass. The handler can therefore call the latest callback, and the
        // changed(currentOnTap) key below stays false after the first pass because the State
        // object itself does not change.
        val currentOnTap = SnapshotStateKt.rememberUpdatedState(onTap, composer, 0)
        // The result is stored once and used only for the dispose effect's key. The handler below
        // calls changed(pressFeedback) again, because each changed call owns a separate slot.
        val sourceChanged = composer.changed(pressFeedback)
        var disposeEffect = composer.rememberedValue()
        if (sourceChanged || disposeEffect === Composer.Empty) {
            // PressDisposeEffect(18) is handed the shared press state and the interaction source.
            // It is rebuilt only when the source differs by equality from the previous pass.
            disposeEffect = PressDisposeEffect(18).also {
                it.pressState = pressPosition
                it.interactionSource = pressFeedback
            }
            composer.updateRememberedValue(disposeEffect)
        }
        // DisposableEffect is keyed on pressFeedback. When a different source arrives, the
        // previous effect is disposed before the rebuilt one runs, so at most one effect is active
        // per source.
        EffectsKt.DisposableEffect(
            pressFeedback,
            disposeEffect as DisposableEffectScope.() -> DisposableEffectResult,
            composer,
            0,
        )
        // The handler is rebuilt when the scope instance, the interaction source or the State
        // wrapper changes. In practice the scope and wrapper are remembered, so a new source is
        // what normally triggers a rebuild.
        val invalid = composer.changedInstance(scope) or composer.changed(pressFeedback) or
            composer.changed(currentOnTap)
        var handler = composer.rememberedValue()
        if (invalid || handler === Composer.Empty) {
            // l0.u1_2(0) is filled with the scope, press state, interaction source and updated
            // onTap State before being stored in the slot.
            handler = l0.u1_2(0).also {
                it.e = scope
                it.c = pressPosition
                it.d = pressFeedback
                it.f = currentOnTap
            }
            composer.updateRememberedValue(handler)
        }
        // pointerInput is keyed on pressFeedback, so its gesture handling restarts when the source
        // changes and is otherwise kept running across recompositions. The chain starts from the
        // bare Modifier companion.
        val composed = Modifier.pointerInput(pressFeedback, handler as PointerInputEventHandler)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceGroup()
        return composed
    }

    /**
     * Kind 12 body. It takes the incoming Modifier from p1, adds a clickable that uses a
     * remembered interaction source, and starts a LaunchedEffect that receives both that source
     * and the haptic object. It returns the extended Modifier inside its own replace group.
     */
    private fun clickHapticModifier(p1: Any?, p2: Any?, p3: Any?): Any {
        val hapticFeedback = captured as HapticFeedback
        val onClick = extra as () -> Unit
        val modifier = p1 as Modifier
        val composer = p2 as Composer
        val changed = p3 as Int
        composer.startReplaceGroup(-949158607)
        if (isTraceInProgress()) {
            traceEventStart(
                -949158607,
                changed,
                -1,
                "com.example.home.ui.extensions.clickWithHaptic.<anonymous> (GestureModifiers.kt:130)",
            )
        }
        // The interaction source is created once and never replaced. The effect and the clickable
        // therefore always observe the same instance.
        var sourceValue = composer.rememberedValue()
        if (sourceValue === Composer.Empty) {
            sourceValue = MutableInteractionSource()
            composer.updateRememberedValue(sourceValue)
        }
        val interactionSource = sourceValue as MutableInteractionSource
        // changedInstance compares by identity, so passing a new HapticFeedback object, even an
        // equal one, rebuilds the remembered HapticPressEffect.
        val hapticChanged = composer.changedInstance(hapticFeedback)
        var effect = composer.rememberedValue()
        if (hapticChanged || effect === Composer.Empty) {
            effect = HapticPressEffect(interactionSource, hapticFeedback, null, 0)
            composer.updateRememberedValue(effect)
        }
        // The effect is keyed only on the remembered interaction source. The flags value 6 is
        // passed straight to LaunchedEffect.
        EffectsKt.LaunchedEffect(interactionSource, effect as suspend CoroutineScope.() -> Unit, composer, 6)
        // Passing null as the indication means clickable draws no indication of its own. Pressing
        // still emits interactions into interactionSource, and the effect above receives that same
        // source.
        val composed = modifier.clickable(interactionSource, null, onClick = onClick)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceGroup()
        return composed
    }

    /**
     * Kind 13 body. It works like kind 9, but here every entry from standardColors is emitted,
     * Transparent included. The click is built by b_2 with argument 3 and holds an
     * AppFilterController instead of a PagerController.
     */
    private fun dockColorOptions(p1: Any?, p2: Any?, p3: Any?): Any {
        val controller = captured as AppFilterController
        val selectedColor = extra as State<Color>
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1067445997,
                    changed,
                    -1,
                    "com.example.home.ui.screens.AppDockSettingsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppDockSettingsScreen.kt:183)",
                )
            }
            // No filtering is done here, so the swatch count equals the size of standardColors,
            // and a stored Transparent selection can be shown as selected.
            for (color in ColorOptionsKt.standardColors(composer)) {
                val isSelected = selectedColor.value == color
                // The keys are identity for the controller and value for the color. Both changed
                // calls always run because `or` does not short-circuit, which keeps each swatch's
                // slots aligned.
                val invalid = composer.changedInstance(controller) or composer.changed(color.value.toLong())
                var onClick = composer.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    onClick = androidx.compose.ui.text.platform.b_2(3).also {
                        it.d = controller
                        it.c = color.value.toLong()
                    }
                    composer.updateRememberedValue(onClick)
                }
                // Each swatch's selected flag is recomputed every pass from selectedColor.value.
                // Reading that State here makes this body depend on it.
                ColorOption(color, isSelected, onClick as () -> Unit, composer, 0)
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Kind 14 body, used as screen content that receives PaddingValues in p1. It lays out a
     * full-size box, a column with a header and a title, and a LazyColumn whose items come from a
     * remembered FaqListContent.
     */
    private fun faqScreenContent(p1: Any?, p2: Any?, p3: Any?): Any {
        val onBack = captured as () -> Unit
        val isActionExecuting = extra as MutableState<*>
        val paddingValues = p1 as PaddingValues
        val composer = p2 as Composer
        var changed = p3 as Int
        // When neither of the bits in 6 is set by the caller, the padding's change state is worked
        // out here: 4 if it differs from the last pass, 2 if it does not. For example, changed = 0
        // with new padding becomes 4, and changed = 16 with unchanged padding becomes 18.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(paddingValues)) 4 else 2)
        }
        // The mask 0x13 keeps bits 1, 2 and 16. Only 18, meaning the padding is unchanged and bit
        // 16 is set, passes false to shouldExecute. The value 4 or 20 from new padding always
        // passes true.
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -2094317317,
                    changed,
                    -1,
                    "com.example.home.ui.screens.FAQScreen.<anonymous> (FAQScreen.kt:81)",
                )
            }
            // Order matters in this chain. The background is applied before padding, so it covers
            // the area the Scaffold padding and the system bar insets push the content away from.
            val screenModifier = Modifier.fillMaxSize(1f).background(ThemeColors.background(composer)).padding(paddingValues).systemBarsPadding()
            val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val boxKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val boxLocalMap = composer.currentCompositionLocalMap
            val boxModifier = composer.materializeModifier(screenModifier)
            val boxConstructor = ComposeUiNode.Constructor
            // Node creation needs a valid applier. Every node block in this class makes this check
            // before touching startReusableNode.
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            // Each layout node follows the same sequence. Open a reusable node, create it on first
            // insertion or reuse the existing one otherwise, then update its measure policy,
            // locals, modifier and key hash. Each opened node must later be closed by an endNode.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(boxConstructor)
            } else {
                composer.useNode()
            }
            // Through the Updater, the measure policy and composition locals are written first,
            // then the materialized modifier together with the composite key hash setter.
            val boxComposer = Updater.constructor_impl(composer)
            ComposeNodeHelpers.setBoxPolicy(ComposeUiNode.Companion, boxComposer, boxPolicy, boxComposer, boxLocalMap)
            Updater.set_impl_2(
                boxComposer,
                boxModifier,
                ComposeNodeHelpers.compositeKeySetter(ComposeUiNode.Companion, boxComposer, boxKeyHash, boxComposer),
            )
            val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start)
            val columnKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val columnLocalMap = composer.currentCompositionLocalMap
            val columnModifier = composer.materializeModifier(Modifier)
            val columnConstructor = ComposeUiNode.Constructor
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(columnConstructor)
            } else {
                composer.useNode()
            }
            val columnComposer = Updater.constructor_impl(composer)
            ComposeNodeHelpers.setColumnPolicy(
                ComposeUiNode.Companion,
                columnComposer,
                columnPolicy,
                columnComposer,
                columnLocalMap,
            )
            Updater.set_impl_2(
                columnComposer,
                columnModifier,
                ComposeNodeHelpers.compositeKeySetter(ComposeUiNode.Companion, columnComposer, columnKeyHash, columnComposer),
            )
            // ScreenHeader.Content receives onBack as its back action. The trailing 0 and 3 are
            // passed through as its flags.
            ScreenHeader.Content(false, null, onBack, composer, 0, 3)
            val title = StringResources_androidKt.stringResource(R.string.faq_screen_title, composer, 0)
            // The 32 dp inset is reused for the title and for the list modifier below, so both
            // share the same left and right edges.
            val horizontalPadding = 32f
            // The title string goes to b1.r8.b with the 32 dp by 16 dp padding, white color, 28 sp
            // size and bold weight. The trailing integers are the call's flag arguments.
            b1.r8.b(
                title,
                Modifier.padding(Dp(horizontalPadding), Dp(16f)),
                Color.White,
                28.sp,
                null,
                FontWeight.Bold,
                null,
                TextUnit.Unspecified,
                null,
                TextUnit.Unspecified,
                0,
                false,
                0,
                0,
                null,
                composer,
                1597872,
                0,
                262056,
            )
            val listModifier = Modifier.fillMaxSize(1f).padding(horizontal = Dp(horizontalPadding))
            val verticalPadding = Dp(8f)
            val noPadding = Dp(0f)
            // Horizontal content padding is 0 because the list modifier already carries the 32 dp
            // sides. Only 8 dp is added at the top and bottom of the scrolling content.
            val contentPadding = PaddingValues(noPadding, verticalPadding, noPadding, verticalPadding)
            val itemSpacing = Arrangement.spacedBy(Dp(12f))
            // FaqListContent(28) is remembered with no key. It keeps the isActionExecuting
            // reference from the first composition, even if a different MutableState is passed in
            // later.
            var itemsContent = composer.rememberedValue()
            if (itemsContent === Composer.Empty) {
                itemsContent = FaqListContent(28).also {
                    it.state = isActionExecuting
                }
                composer.updateRememberedValue(itemsContent)
            }
            // Items in the LazyColumn are spaced 12 dp apart by the spacedBy arrangement, in
            // addition to the 8 dp content padding at each end.
            LazyColumn(modifier = listModifier, contentPadding = contentPadding, verticalArrangement = itemSpacing, content = itemsContent as (Any?) -> Unit)
            // The column and the outer box are still open at this point, and endTwoNodes is called
            // to close them. Its Boolean result decides whether traceEventEnd runs.
            if (UiHelpers.endTwoNodes(composer)) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Kind 15 body. It shows one EnableToggleRow bound to the enabled flag in the shared konfetti
     * config state. Its toggle action holds both the state and the ConfettiHolder.
     */
    private fun konfettiEditorContent(p1: Any?, p2: Any?, p3: Any?): Any {
        val holder = captured as ConfettiHolder
        val state = extra as MutableState<GameKonfettiConfig>
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1027774117,
                    changed,
                    -1,
                    "com.example.home.ui.screens.KonfettiEditorScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (KonfettiEditorScreen.kt:141)",
                )
            }
            // Reading state.value inside the body ties this group to the config State, so a new
            // config with a different enabled value triggers recomposition here.
            val enabled = state.value.enabled
            val holderChanged = composer.changedInstance(holder)
            var onToggle = composer.rememberedValue()
            // The toggle is rebuilt only when a different ConfettiHolder instance arrives. The
            // state reference it holds is the one from the pass that built it.
            if (holderChanged || onToggle === Composer.Empty) {
                onToggle = KonfettiToggleAction(0).also {
                    it.state = state
                    it.holder = holder
                }
                composer.updateRememberedValue(onToggle)
            }
            EnableToggleRow(enabled, onToggle as (Any?) -> Unit, composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Kind 16 body. It has no shouldExecute check, so it runs in full every time it is invoked. If
     * the UI state holds no error it emits nothing, and otherwise it draws a bordered error row
     * with the message and a text button.
     */
    private fun rssSettingsContent(p1: Any?, p2: Any?, p3: Any?): Any {
        val uiState = captured as State<RssUiState>
        val playbackAction = extra as PlaybackAction
        val composer = p2 as Composer
        val changed = p3 as Int
        if (isTraceInProgress()) {
            traceEventStart(
                -1857009693,
                changed,
                -1,
                "com.example.home.ui.screens.RssSettingsScreen.<anonymous>.<anonymous>.<anonymous> (RssSettingsScreen.kt:195)",
            )
        }
        val error = uiState.value.error
        // The two branches use different replace group keys. Switching between the error case and
        // the no-error case therefore replaces the group's contents instead of trying to reuse the
        // other branch's slots.
        if (error == null) {
            composer.startReplaceGroup(1298058601)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1298058602)
            val rowContent = Modifier.fillMaxWidth(1f).padding(Dp(24f), Dp(4f))
            // The same base color is used at 0.15 alpha for the fill and at 0.4 alpha for the 1 dp
            // border below, so the border is drawn darker than the background.
            val rowContentColor = Color(0xFFB00020).copy(alpha = 0.15f)
            val cornerRadius = 12f
            // The 12-unit radius is used three times: for the rounded background, for the border,
            // and as the inner padding in dp, so the text keeps clear of the corners.
            val rowContentModifier = ComposeUtils.withBorderColor(
                    cornerRadius,
                    ComposeUtils.withBackgroundColor(cornerRadius, rowContent, rowContentColor),
                    Dp(1f),
                    Color(0xFFB00020).copy(alpha = 0.4f),
                ).padding(
                Dp(cornerRadius),
            )
            val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val boxKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val boxLocalMap = composer.currentCompositionLocalMap
            val boxModifier = composer.materializeModifier(rowContentModifier)
            val boxConstructor = ComposeUiNode.Constructor
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(boxConstructor)
            } else {
                composer.useNode()
            }
            val boxComposer = Updater.constructor_impl(composer)
            ComposeNodeHelpers.setBoxPolicy(ComposeUiNode.Companion, boxComposer, boxPolicy, boxComposer, boxLocalMap)
            Updater.set_impl_2(
                boxComposer,
                boxModifier,
                ComposeNodeHelpers.compositeKeySetter(ComposeUiNode.Companion, boxComposer, boxKeyHash, boxComposer),
            )
            val fillWidth = Modifier.fillMaxWidth(1f)
            // With SpaceBetween and a weight-1 message, the message takes all the width the button
            // does not need, and the button is pushed to the end of the row.
            val rowPolicy = rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically)
            val rowKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
            val rowLocalMap = composer.currentCompositionLocalMap
            val rowModifier = composer.materializeModifier(fillWidth)
            val rowConstructor = ComposeUiNode.Constructor
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(rowConstructor)
            } else {
                composer.useNode()
            }
            val rowComposer = Updater.constructor_impl(composer)
            ComposeNodeHelpers.setRowPolicy(ComposeUiNode.Companion, rowComposer, rowPolicy, rowComposer, rowLocalMap)
            Updater.set_impl_2(
                rowComposer,
                rowModifier,
                ComposeNodeHelpers.compositeKeySetter(ComposeUiNode.Companion, rowComposer, rowKeyHash, rowComposer),
            )
            val errorColor = Color(0xFFFF6B6B)
            val errorSize = 13.sp
            // The guard compares the literal 1.0f, not the weight value passed below, so as
            // written it always passes.
            if (!(1.0f > 0.0f)) {
                throwIllegalArgumentException("invalid weight; must be greater than zero")
            }
            b1.r8.b(
                error,
                ComposeNodeHelpers.weight(1f, true, Modifier),
                errorColor,
                errorSize,
                null,
                null,
                null,
                TextUnit.Unspecified,
                null,
                TextUnit.Unspecified,
                0,
                false,
                0,
                0,
                null,
                composer,
                24960,
                0,
                262120,
            )
            // ScreenClickAction(3) is rebuilt whenever a different PlaybackAction instance is
            // supplied, so the button always targets the current action object.
            val actionChanged = composer.changedInstance(playbackAction)
            var onAction = composer.rememberedValue()
            if (actionChanged || onAction === Composer.Empty) {
                onAction = ScreenClickAction(3).also {
                    it.target = playbackAction
                }
                composer.updateRememberedValue(onAction)
            }
            TextButton(
                onClick = onAction as () -> Unit,
                content = LambdaDispatcher.rssErrorButtonContent,
            )
            // The row is closed first, then the box, and only then the replace group. Changing
            // this order would break the group and node nesting the composer expects.
            composer.endNode()
            composer.endNode()
            composer.endReplaceGroup()
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        return Unit
    }

    /**
     * Kind 17 body. It shows one SettingsToggle whose checked value comes from landatroEnabled.
     * Its toggle action holds both the SharedPreferences and that state.
     */
    private fun landatroToggleContent(p1: Any?, p2: Any?, p3: Any?): Any {
        val prefs = captured as SharedPreferences
        val landatroEnabled = extra as MutableState<Boolean>
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1766436279,
                    changed,
                    -1,
                    "com.example.home.ui.screens.landatro.LandatroScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LandatroScreen.kt:378)",
                )
            }
            // Both strings are resolved on every run, so a configuration change that alters the
            // resources takes effect on the next recomposition.
            val title = StringResources_androidKt.stringResource(R.string.landatro_enable_title, composer, 0)
            val description = StringResources_androidKt.stringResource(R.string.landatro_enable_description, composer, 0)
            val checked = landatroEnabled.value
            val prefsChanged = composer.changedInstance(prefs)
            var onToggle = composer.rememberedValue()
            // The action is rebuilt only when the SharedPreferences instance changes by identity.
            // The MutableState it holds comes from the pass that built it.
            if (prefsChanged || onToggle === Composer.Empty) {
                onToggle = LandatroToggleAction(3).also {
                    it.prefs = prefs
                    it.state = landatroEnabled
                }
                composer.updateRememberedValue(onToggle)
            }
            // The toggle is passed false, null and null, and the flags 0 and 112 are given to
            // SettingsToggle as they stand.
            SettingsToggle(title, description, checked, onToggle as (Any?) -> Unit, false, null, null, composer, 0, 112)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Kind 18 body, which returns the Modifier produced by the extra callback. It remembers a
     * derived target offset and an Animatable started at that target, then launches an effect that
     * receives both. Finally it hands a remembered position provider, built from the Animatable's
     * state, to onFocusRequested.
     */
    private fun animatedMagnifier(p1: Any?, p2: Any?, p3: Any?): Any {
        val sourceCenter = captured as () -> Offset
        val onFocusRequested = extra as (Any?) -> Any?
        val composer = p2 as Composer
        val changed = p3 as Int
        composer.startReplaceGroup(759876635)
        if (isTraceInProgress()) {
            traceEventStart(
                759876635,
                changed,
                -1,
                "androidx.compose.foundation.text.selection.animatedSelectionMagnifier.<anonymous> (SelectionMagnifier.kt:64)",
            )
        }
        // A second trace section nests inside the first. It is closed right after asState, and the
        // outer section is closed just before endReplaceGroup, so the two ends must stay in that
        // order.
        if (isTraceInProgress()) {
            traceEventStart(
                -1589795249,
                0,
                -1,
                "androidx.compose.foundation.text.selection.rememberAnimatedMagnifierPosition (SelectionMagnifier.kt:73)",
            )
        }
        // derivedStateOf wraps sourceCenter once. Later passes reuse this State even if a
        // different sourceCenter lambda is captured.
        var targetValue = composer.rememberedValue()
        if (targetValue === Composer.Empty) {
            targetValue = derivedStateOf(sourceCenter)
            composer.updateRememberedValue(targetValue)
        }
        val targetState = targetValue as State<Offset>
        var animatableValue = composer.rememberedValue()
        if (animatableValue === Composer.Empty) {
            // The Animatable starts at the target's value on the first pass and is never
            // recreated. Its two other arguments come from w0.i0_2.
            animatableValue = Animatable(targetState.value, w0.i0_2.b, w0.i0_2.c)
            composer.updateRememberedValue(animatableValue)
        }
        val animatable = animatableValue as Animatable<*, *>
        // The effect object is rebuilt only if the remembered Animatable instance changes, which
        // cannot happen while this group stays in the composition.
        val animatableChanged = composer.changedInstance(animatable)
        var effect = composer.rememberedValue()
        if (animatableChanged || effect === Composer.Empty) {
            effect = MagnifierPositionEffect(targetState, animatable, null, 8)
            composer.updateRememberedValue(effect)
        }
        // Keyed on Unit, this LaunchedEffect starts once when the group enters the composition and
        // is cancelled when the group leaves it.
        EffectsKt.LaunchedEffect(Unit, effect as suspend CoroutineScope.() -> Unit, composer, 6)
        val animationState = animatable.asState()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        // asState returns a State, and the provider is rebuilt only when that State differs from
        // the previous pass. The position provider object u.g1(2) holds that State.
        val stateChanged = composer.changed(animationState)
        var positionProvider = composer.rememberedValue()
        if (stateChanged || positionProvider === Composer.Empty) {
            positionProvider = u.g1(2).also {
                it.c = animationState
            }
            composer.updateRememberedValue(positionProvider)
        }
        // The callback receives the provider function and must return a Modifier. Any other return
        // type fails at this cast.
        val magnifierModifier = onFocusRequested.invoke(positionProvider as () -> Any?) as Modifier
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        composer.endReplaceGroup()
        return magnifierModifier
    }

    /**
     * Kind 19 body. It keeps one remembered ContextMenuScope. On every run it empties the list in
     * that scope, lets the captured callback refill it, and then invokes the scope's stored
     * composable with the ContextMenuColors.
     */
    private fun contextMenuColumns(p1: Any?, p2: Any?, p3: Any?): Any {
        val onItemClick = captured as (Any?) -> Any?
        val holder = extra as ContextMenuColors
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -250345048,
                    changed,
                    -1,
                    "androidx.compose.foundation.contextmenu.ContextMenuColumnBuilder.<anonymous> (ContextMenuUi.kt:134)",
                )
            }
            // The scope is created once with x.b_2.a and an empty mutableStateListOf. Both stay
            // the same for the life of this group.
            var builderValue = composer.rememberedValue()
            if (builderValue === Composer.Empty) {
                val itemContent = x.b_2.a
                builderValue = ContextMenuScope().also {
                    it.a = itemContent
                    it.b = mutableStateListOf()
                }
                composer.updateRememberedValue(builderValue)
            }
            val contextMenuBuilder = builderValue as ContextMenuScope
            // Clearing must come before the callback runs. Otherwise the entries added on earlier
            // passes would remain and be shown again alongside the new ones.
            contextMenuBuilder.b.clear()
            // The callback receives the scope itself, so whatever it adds lands in the list that
            // was just cleared.
            onItemClick.invoke(contextMenuBuilder)
            // Rendering happens last, after the list holds only this pass's entries. The colors
            // come from extra, and 0 is passed as flags.
            contextMenuBuilder.a(holder, composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * The single entry point: kind picks the body and all three arguments are passed on unchanged.
     * Composable kinds return Unit or a Modifier, kind 2 returns a Float, and kind 6 returns
     * whatever its helper returns.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        // Kinds 0 through 19 have explicit branches. Any other value, whether 20 or above or
        // negative, falls to the else branch that builds the konfetti type list.
        return when (kind) {
            // Kind 0 lays the option list out as a three-column grid inside a column. Each cell is
            // wired with left, right, up and down focus actions that share the focusRequesters
            // list, indexed by the cell's position in the flat list.
            0 -> {
                val itemList = captured as List<*>
                val focusRequesters = extra as List<*>
                val composer = p2 as Composer
                val changed = p3 as Int
                if (isTraceInProgress()) {
                    traceEventStart(
                        2143082954,
                        changed,
                        -1,
                        "com.example.home.ui.components.apps.AppOptionsMenuContent.<anonymous>.<anonymous> (AppOptionsMenuContent.kt:151)",
                    )
                }
                // The 12 dp spacing is used both between rows in the column and between cells in
                // each row, so gaps are equal in both directions.
                val spacing = 12f
                val columnArrangement = Arrangement.spacedBy(Dp(spacing))
                val columnPolicy = columnMeasurePolicy(columnArrangement, Alignment.Start)
                val columnKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val columnLocalMap = composer.currentCompositionLocalMap
                val columnModifier = composer.materializeModifier(Modifier)
                val columnConstructor = ComposeUiNode.Constructor
                if (composer.applier == null) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(columnConstructor)
                } else {
                    composer.useNode()
                }
                val columnComposer = Updater.constructor_impl(composer)
                ComposeNodeHelpers.setColumnPolicy(
                    ComposeUiNode.Companion,
                    columnComposer,
                    columnPolicy,
                    columnComposer,
                    columnLocalMap,
                )
                Updater.set_impl_2(
                    columnComposer,
                    columnModifier,
                    ComposeNodeHelpers.compositeKeySetter(ComposeUiNode.Companion, columnComposer, columnKeyHash, columnComposer),
                )
                composer.startReplaceGroup(-1708903697)
                // chunked(3) splits the list into rows of at most three. Seven items give rows of
                // sizes 3, 3 and 1, and an empty list gives no rows, leaving just the empty
                // column.
                val rows = itemList.chunked(3)
                rows.forEachIndexed { rowIndex, rowValue ->
                    val rowItems = rowValue as List<*>
                    val fillWidth = Modifier.fillMaxWidth(1f)
                    val rowPolicy = rowMeasurePolicy(Arrangement.spacedBy(Dp(spacing)), Alignment.Top)
                    val rowKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowModifier = composer.materializeModifier(fillWidth)
                    val rowConstructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(rowConstructor)
                    } else {
                        composer.useNode()
                    }
                    val rowComposer = Updater.constructor_impl(composer)
                    ComposeNodeHelpers.setRowPolicy(ComposeUiNode.Companion, rowComposer, rowPolicy, rowComposer, rowLocalMap)
                    Updater.set_impl_2(
                        rowComposer,
                        rowModifier,
                        ComposeNodeHelpers.compositeKeySetter(ComposeUiNode.Companion, rowComposer, rowKeyHash, rowComposer),
                    )
                    // The per-cell replace group keeps the slots of the cells in this row apart
                    // from the filler spacers that follow in their own group.
                    composer.startReplaceGroup(1837567866)
                    rowItems.forEachIndexed { column, item ->
                        val option = item as OptionItem
                        // The flat index is rebuilt from row and column. For example, rowIndex 1
                        // and column 2 give 1 * 3 + 2 = 5, the sixth item in itemList.
                        val gridIndex = rowIndex * 3 + column
                        // Every cell and every filler spacer gets weight 1, so each row splits
                        // into three equal widths even when it holds fewer than three items.
                        val cellModifier = with(RowScopeInstance) { Modifier.weight(1f) }
                        val cellPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                        val cellKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                        val cellLocalMap = composer.currentCompositionLocalMap
                        val cellMaterialized = composer.materializeModifier(cellModifier)
                        val cellConstructor = ComposeUiNode.Constructor
                        if (composer.applier == null) {
                            ComposablesKt.invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(cellConstructor)
                        } else {
                            composer.useNode()
                        }
                        val cellComposer = Updater.constructor_impl(composer)
                        ComposeNodeHelpers.setBoxPolicy(ComposeUiNode.Companion, cellComposer, cellPolicy, cellComposer, cellLocalMap)
                        Updater.set_impl_2(
                            cellComposer,
                            cellMaterialized,
                            ComposeNodeHelpers.compositeKeySetter(ComposeUiNode.Companion, cellComposer, cellKeyHash, cellComposer),
                        )
                        // IconItem and TextItem use different replace group keys. A cell whose
                        // item changes type therefore gets fresh slots instead of the other type's
                        // remembered actions.
                        if (option is IconItem) {
                            composer.startReplaceGroup(2003235358)
                            val icon = option.icon
                            val label = option.label
                            val onClick = option.onClick
                            // focusRequesters must hold at least as many entries as itemList,
                            // because each cell reads its requester at gridIndex. A shorter list
                            // throws IndexOutOfBoundsException here.
                            val requester = focusRequesters[gridIndex] as FocusRequester
                            // The left action is keyed on column, the requesters list identity and
                            // gridIndex. Rebuilding it whenever any of these changes keeps its
                            // stored indices in line with the cell's position.
                            val leftInvalid = composer.changed(column) or composer.changedInstance(focusRequesters) or
                                composer.changed(gridIndex)
                            var onLeft = composer.rememberedValue()
                            if (leftInvalid || onLeft === Composer.Empty) {
                                onLeft = FocusLeftAction(0).also {
                                    it.column = column
                                    it.requesters = focusRequesters
                                    it.gridIndex = gridIndex
                                }
                                composer.updateRememberedValue(onLeft)
                            }
                            // The right action also keys on rowItems, which it stores, so a row
                            // that gains or loses items rebuilds it.
                            val rightInvalid = composer.changed(column) or composer.changedInstance(rowItems) or
                                composer.changedInstance(focusRequesters) or composer.changed(gridIndex)
                            var onRight = composer.rememberedValue()
                            if (rightInvalid || onRight === Composer.Empty) {
                                onRight = FocusRightAction(0).also {
                                    it.column = column
                                    it.rowItems = rowItems
                                    it.requesters = focusRequesters
                                    it.gridIndex = gridIndex
                                }
                                composer.updateRememberedValue(onRight)
                            }
                            // The up action depends only on gridIndex and the requesters list.
                            val upInvalid = composer.changed(gridIndex) or composer.changedInstance(focusRequesters)
                            var onUp = composer.rememberedValue()
                            if (upInvalid || onUp === Composer.Empty) {
                                onUp = FocusUpAction(0).also {
                                    it.gridIndex = gridIndex
                                    it.requesters = focusRequesters
                                }
                                composer.updateRememberedValue(onUp)
                            }
                            // The down action stores the full itemList, so it is rebuilt when a
                            // different list instance arrives, as well as when the index or
                            // requesters change.
                            val downInvalid = composer.changed(gridIndex) or composer.changedInstance(itemList) or
                                composer.changedInstance(focusRequesters)
                            var onDown = composer.rememberedValue()
                            if (downInvalid || onDown === Composer.Empty) {
                                onDown = FocusDownAction(0).also {
                                    it.gridIndex = gridIndex
                                    it.items = itemList
                                    it.requesters = focusRequesters
                                }
                                composer.updateRememberedValue(onDown)
                            }
                            // OptionFocusCallback(12) has no keys and is created once per cell
                            // slot, then reused for the life of that slot.
                            var onFocusChanged = composer.rememberedValue()
                            if (onFocusChanged === Composer.Empty) {
                                onFocusChanged = OptionFocusCallback(12)
                                composer.updateRememberedValue(onFocusChanged)
                            }
                            // Focus requester and the four directional actions go to
                            // IconGridOptionContent in the same order they were built. The flags
                            // value is passed as it stands.
                            IconGridOption.IconGridOptionContent(
                                icon,
                                label,
                                onClick,
                                requester,
                                onLeft as () -> Unit,
                                onRight as () -> Unit,
                                onUp as () -> Unit,
                                onDown as () -> Unit,
                                onFocusChanged as (Any?) -> Unit,
                                null,
                                composer,
                                100663296,
                            )
                            composer.endReplaceGroup()
                        } else {
                            // Anything that is neither IconItem nor TextItem reaches this point,
                            // and the value built by ComposeUtils.createEmptyState is thrown,
                            // ending this composition pass.
                            if (option !is TextItem) {
                                throw ComposeUtils.createEmptyState(composer, 2003234525)
                            }
                            composer.startReplaceGroup(2003280712)
                            val text = option.text
                            val onClick = option.onClick
                            val selected = option.selected
                            val requester = focusRequesters[gridIndex] as FocusRequester
                            val leftInvalid = composer.changed(column) or composer.changedInstance(focusRequesters) or
                                composer.changed(gridIndex)
                            var onLeft = composer.rememberedValue()
                            if (leftInvalid || onLeft === Composer.Empty) {
                                // These are the same four directional actions as the icon branch,
                                // built with argument 1 instead of 0 and kept in this branch's own
                                // slots.
                                onLeft = FocusLeftAction(1).also {
                                    it.column = column
                                    it.requesters = focusRequesters
                                    it.gridIndex = gridIndex
                                }
                                composer.updateRememberedValue(onLeft)
                            }
                            val rightInvalid = composer.changed(column) or composer.changedInstance(rowItems) or
                                composer.changedInstance(focusRequesters) or composer.changed(gridIndex)
                            var onRight = composer.rememberedValue()
                            if (rightInvalid || onRight === Composer.Empty) {
                                onRight = FocusRightAction(1).also {
                                    it.column = column
                                    it.rowItems = rowItems
                                    it.requesters = focusRequesters
                                    it.gridIndex = gridIndex
                                }
                                composer.updateRememberedValue(onRight)
                            }
                            val upInvalid = composer.changed(gridIndex) or composer.changedInstance(focusRequesters)
                            var onUp = composer.rememberedValue()
                            if (upInvalid || onUp === Composer.Empty) {
                                onUp = FocusUpAction(1).also {
                                    it.gridIndex = gridIndex
                                    it.requesters = focusRequesters
                                }
                                composer.updateRememberedValue(onUp)
                            }
                            val downInvalid = composer.changed(gridIndex) or composer.changedInstance(itemList) or
                                composer.changedInstance(focusRequesters)
                            var onDown = composer.rememberedValue()
                            if (downInvalid || onDown === Composer.Empty) {
                                onDown = FocusDownAction(1).also {
                                    it.gridIndex = gridIndex
                                    it.items = itemList
                                    it.requesters = focusRequesters
                                }
                                composer.updateRememberedValue(onDown)
                            }
                            var onFocusChanged = composer.rememberedValue()
                            if (onFocusChanged === Composer.Empty) {
                                onFocusChanged = OptionFocusCallback(12)
                                composer.updateRememberedValue(onFocusChanged)
                            }
                            // Text, click, selected flag and requester go to TextGridOption in the
                            // same positions the icon branch uses for icon, label and click.
                            TextGridOption(
                                text,
                                onClick,
                                selected,
                                requester,
                                onLeft as () -> Unit,
                                onRight as () -> Unit,
                                onUp as () -> Unit,
                                onDown as () -> Unit,
                                onFocusChanged as (Any?) -> Unit,
                                null,
                                composer,
                                100663296,
                            )
                            composer.endReplaceGroup()
                        }
                        // Each cell box opened above is closed here, after either branch has
                        // finished.
                        composer.endNode()
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1837666095)
                    // Fill the rest of a short row with empty weighted cells
                    val emptyCells = 3 - rowItems.size
                    // A row of size 1 gets 2 spacers, size 2 gets 1, and a full row gets none,
                    // which keeps each real cell at exactly one third of the width.
                    for (i in 0 until emptyCells) {
                        Spacer(with(RowScopeInstance) { Modifier.weight(1f) })
                    }
                    composer.endReplaceGroup()
                    // This closes the row node, after both its cell group and its filler group are
                    // complete.
                    composer.endNode()
                }
                // Only the rows group and the outer column are open at this point. endGroupAndNode
                // is called to close them, and its result decides whether traceEventEnd runs.
                if (ComposeNodeHelpers.endGroupAndNode(composer)) {
                    traceEventEnd()
                }
                Unit
            }

            // Kind 1 draws a rounded, bordered chip holding a restart icon and a label. Clicking
            // it runs a RestartConnectionClick that holds the captured scope and the IntRef.
            1 -> {
                val coroutineScope = captured as CoroutineScope
                val statusRef = extra as kotlin.jvm.internal.Ref.IntRef
                val composer = p2 as Composer
                val changed = p3 as Int
                if (isTraceInProgress()) {
                    traceEventStart(
                        959606070,
                        changed,
                        -1,
                        "com.example.home.ui.components.talvivo.ShizukuStatusIndicator.<anonymous>.<anonymous> (TalviVoComponents.kt:331)",
                    )
                }
                // Surface color at 0.9 alpha and a 20-unit corner radius are shared by the
                // background shape, the border and the clip below.
                val background = ThemeColors.surface(composer).copy(alpha = 0.9f)
                val cornerRadius = 20f
                val chipModifier = Modifier.background(background, RoundedCornerShape(Dp(cornerRadius)))
                val borderWidth = Dp(1f)
                val accent = ThemeColors.accent
                // The border uses the accent color at 0.5 alpha. Clipping is applied after the
                // border, so the chip's content and click ripple stay inside the rounded shape.
                val clippedModifier = ComposeUtils.clipRounded(
                    ComposeUtils.withBorderColor(cornerRadius, chipModifier, borderWidth, accent.copy(alpha = 0.5f)),
                    cornerRadius,
                )
                // The click object is built fresh on every run of this body rather than
                // remembered, so it always holds the current scope and status reference.
                val onRestart = RestartConnectionClick(12).also {
                    it.scope = coroutineScope
                    it.statusRef = statusRef
                }
                val clickableModifier = clippedModifier.clickable(onClick = onRestart)
                val horizontalPadding = Dp(12f)
                val iconSpacing = 6f
                // The 6-unit value is used here as vertical padding and again as the spacing
                // between icon and label in the row.
                val paddedModifier = clickableModifier.padding(horizontalPadding, Dp(iconSpacing))
                val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                val boxKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val boxLocalMap = composer.currentCompositionLocalMap
                val boxModifier = composer.materializeModifier(paddedModifier)
                val boxConstructor = ComposeUiNode.Constructor
                if (composer.applier == null) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(boxConstructor)
                } else {
                    composer.useNode()
                }
                val boxComposer = Updater.constructor_impl(composer)
                ComposeNodeHelpers.setBoxPolicy(ComposeUiNode.Companion, boxComposer, boxPolicy, boxComposer, boxLocalMap)
                Updater.set_impl_2(
                    boxComposer,
                    boxModifier,
                    ComposeNodeHelpers.compositeKeySetter(ComposeUiNode.Companion, boxComposer, boxKeyHash, boxComposer),
                )
                val centerVertically = Alignment.CenterVertically
                // The row policy comes from ComposeUtils.spacedRowPolicy with the 6-unit spacing
                // and vertical centering. The flag 54 is passed as it stands.
                val rowPolicy = ComposeUtils.spacedRowPolicy(iconSpacing, centerVertically, composer, 54)
                val rowKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val rowLocalMap = composer.currentCompositionLocalMap
                val rowModifier = composer.materializeModifier(Modifier)
                val rowConstructor = ComposeUiNode.Constructor
                if (composer.applier == null) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(rowConstructor)
                } else {
                    composer.useNode()
                }
                val rowComposer = Updater.constructor_impl(composer)
                ComposeNodeHelpers.setRowPolicy(ComposeUiNode.Companion, rowComposer, rowPolicy, rowComposer, rowLocalMap)
                Updater.set_impl_2(
                    rowComposer,
                    rowModifier,
                    ComposeNodeHelpers.compositeKeySetter(ComposeUiNode.Companion, rowComposer, rowKeyHash, rowComposer),
                )
                // A 14 dp icon tinted with the accent color. The literal contentDescription is not
                // read from a string resource.
                Icon(
                    imageVector = Icons.Filled.RestartAlt,
                    contentDescription = "Restart connection",
                    modifier = Modifier.size(Dp(14f)),
                    tint = accent,
                )
                b1.r8.b(
                    StringResources_androidKt.stringResource(R.string.control_pad_restart_connection, composer, 0),
                    null,
                    Color.White,
                    12.sp,
                    null,
                    FontWeight.Medium,
                    null,
                    TextUnit.Unspecified,
                    null,
                    TextUnit.Unspecified,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    1597824,
                    0,
                    262058,
                )
                // The row and the box are closed together by endTwoNodes, and its result decides
                // whether traceEventEnd runs.
                if (UiHelpers.endTwoNodes(composer)) {
                    traceEventEnd()
                }
                Unit
            }

            // Kind 2 is not composable. It takes a fling velocity and two candidate offsets and
            // returns the offset to settle on. A fast fling picks a bound by its sign. A slow one
            // picks by how far the current position sits between pages, falling back to whichever
            // bound is closer to zero.
            2 -> {
                val pagerState = captured as androidx.compose.foundation.pager.PagerState
                val layoutDirection = extra as LayoutDirection
                val velocity = p1 as Float
                val lowerBound = p2 as Float
                val upperBound = p3 as Float
                // The Boolean comes from la.k.L for this pager and velocity. Every decision below
                // that says which bound to prefer reads it.
                var scrollingForward = la.k.L(pagerState, velocity)
                // Horizontal pagers in RTL scroll the other way
                if (pagerState.n().e != Orientation.Vertical && layoutDirection != LayoutDirection.Ltr) {
                    // For example, in a horizontal pager with layoutDirection Rtl, a true from
                    // la.k.L becomes false here.
                    scrollingForward = !scrollingForward
                }
                // pagerState.n().b is used as the divisor that converts la.k.E's result into
                // pages.
                val pageSize = pagerState.n().b
                // A zero divisor yields 0 pages instead of dividing by zero. The fraction below is
                // then 0 too.
                val offsetInPages = if (pageSize == 0) {
                    0f
                } else {
                    la.k.E(pagerState) / pageSize
                }
                // This keeps only the part after the whole pages, and its sign follows the input.
                // For example, 2.3 gives 0.3 and -1.7 gives -0.7, whose absolute value 0.7 is used
                // below.
                val pageFraction = offsetInPages - offsetInPages.toInt()
                val density = pagerState.q
                // 0: below fling velocity, 1: forward fling, 2: backward fling
                var flingDirection = 0
                // The threshold is z.l_2.a converted by toPx with pagerState.q. Written as a
                // negated less-than, a NaN velocity counts as a fling and, since NaN > 0 is false,
                // gets direction 2.
                if (!(Math.abs(velocity) < with(density) { z.l_2.a.toPx() })) {
                    flingDirection = if (velocity > 0f) 1 else 2
                }
                // upperBound is the default. It is kept for a forward fling and for a slow release
                // that does not choose the lower bound.
                var target = upperBound
                if (flingDirection == 0) {
                    // With a slow release, a fraction past half a page, such as 0.7, picks the
                    // lower bound only when scrollingForward is false. For example, 0.7 with
                    // scrollingForward true keeps upperBound.
                    val snapToLower = if (Math.abs(pageFraction) > 0.5f) {
                        // The second test compares the absolute page offset with the smaller of
                        // h0.j0_2.a in pixels and half of pagerState.p(), divided by
                        // pagerState.p(). Reaching it again lets scrollingForward decide.
                        !scrollingForward
                    } else if (Math.abs(offsetInPages) >=
                        Math.abs(
                            Math.min(with(pagerState.q) { h0.j0_2.a.toPx() }, pagerState.p() / 2f) / pagerState.p(),
                        )
                    ) {
                        !scrollingForward
                    } else {
                        // Otherwise the bound nearer zero wins. For example, lowerBound -30 and
                        // upperBound 70 give 30 < 70, so the lower bound is chosen.
                        Math.abs(lowerBound) < Math.abs(upperBound)
                    }
                    if (snapToLower) {
                        target = lowerBound
                    }
                } else if (flingDirection != 1) {
                    // After the zero and forward cases have been taken, a direction of 2 sends the
                    // result to lowerBound.
                    target = if (flingDirection == 2) lowerBound else 0f
                }
                target
            }

            // Kind 3 passes the captured string to MarqueeText, sized by the width and height
            // stored in PrefsState.
            3 -> {
                val initialSelection = captured as String
                val state = extra as PrefsState
                val composer = p2 as Composer
                val changed = p3 as Int
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1737398319,
                        changed,
                        -1,
                        "com.example.home.esde.ui.ESDEWallpaperContainer.<anonymous>.<anonymous> (ESDEWallpaperContainer.kt:272)",
                    )
                }
                // previewWidth and previewHeight are wrapped as Dp, so they are read as dp values.
                // Changing PrefsState resizes the element on the next run. The flags 196992 are
                // passed as they stand.
                MarqueeText(
                    initialSelection,
                    Modifier.size(Dp(state.previewWidth), Dp(state.previewHeight)),
                    null,
                    0L,
                    composer,
                    196992,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                Unit
            }

            // Kind 4 shows one entry of a sort-order list and highlights it when it is the same
            // instance as the current selection.
            4 -> {
                val initialSelection = captured as AppSortOrder
                val selectedSource = extra as AppSortOrder
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            2041995112,
                            changed,
                            -1,
                            "com.example.home.esde.ui.MediaTypePickerDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RomDetailDialogs.kt:328)",
                        )
                    }
                    // The test uses identity (===), which for enum-like AppSortOrder values means
                    // the same constant. A match prefixes the escaped character and a space to the
                    // label.
                    val label = if (initialSelection === selectedSource) {
                        "\u2713 " + selectedSource.label
                    } else {
                        selectedSource.label
                    }
                    // A selected entry is full white and others are white at 0.6 alpha, so the
                    // highlight shows in both text and color.
                    val textColor = if (initialSelection === selectedSource) {
                        Color.White
                    } else {
                        Color.White.copy(alpha = 0.6f)
                    }
                    b1.r8.b(
                        label,
                        Modifier.fillMaxWidth(1f),
                        textColor,
                        TextUnit.Unspecified,
                        null,
                        null,
                        null,
                        TextUnit.Unspecified,
                        null,
                        TextUnit.Unspecified,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        48,
                        0,
                        262136,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Kind 5 shows a ToggleHeader over an animated section. The section expands and fades
            // in when expandedState is true, and shrinks and fades out when it is false.
            5 -> {
                val expandedState = captured as MutableState<Boolean>
                val selectionState = extra as MutableState<*>
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1663079250,
                            changed,
                            -1,
                            "com.example.home.esde.ui.SystemAppsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SystemAppsScreen.kt:161)",
                        )
                    }
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start)
                    val columnKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val columnLocalMap = composer.currentCompositionLocalMap
                    val columnModifier = composer.materializeModifier(Modifier)
                    val columnConstructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(columnConstructor)
                    } else {
                        composer.useNode()
                    }
                    val columnComposer = Updater.constructor_impl(composer)
                    ComposeNodeHelpers.setColumnPolicy(
                        ComposeUiNode.Companion,
                        columnComposer,
                        columnPolicy,
                        columnComposer,
                        columnLocalMap,
                    )
                    Updater.set_impl_2(
                        columnComposer,
                        columnModifier,
                        ComposeNodeHelpers.compositeKeySetter(ComposeUiNode.Companion, columnComposer, columnKeyHash, columnComposer),
                    )
                    val isExpanded = expandedState.value
                    // StateToggleAction(17) is remembered with no key. It keeps the expandedState
                    // instance from the first composition.
                    var onToggle = composer.rememberedValue()
                    if (onToggle === Composer.Empty) {
                        onToggle = StateToggleAction(17).also {
                            it.state = expandedState
                        }
                        composer.updateRememberedValue(onToggle)
                    }
                    // ToggleHeader receives the value read just above, so the header and the
                    // visibility below both follow the same State.
                    ToggleHeader(48, composer, null, onToggle as () -> Unit, isExpanded)
                    val visible = expandedState.value
                    // Entry expands vertically while fading in, and exit shrinks while fading out.
                    // The plus operator runs each pair together.
                    val enter = expandVertically().plus(fadeIn())
                    val exit = shrinkVertically().plus(fadeOut())
                    // A new SystemAppsContent is built each run. rememberComposableLambda keeps
                    // one lambda for key 1282703648 and updates it with this block, so
                    // AnimatedVisibility sees a stable content parameter.
                    val content = SystemAppsContent(4).also {
                        it.state = selectionState
                    }
                    ColumnScopeInstance.AnimatedVisibility(visible = visible, enter = enter, exit = exit, content = ComposableLambdaKt.rememberComposableLambda(1282703648, true, content, composer, 54))
                    // Only the column was opened in this body, so one endNode closes it.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Kind 6 passes captured as the Spannable, extra as the Function4, p1 as the SpanStyle
            // and p2 and p3 as Ints to SpannableExtensions_androidKt.a. Its result is returned
            // unchanged.
            6 -> SpannableExtensions_androidKt.a(
                captured as Spannable,
                extra as Function4<Any?, Any?, Any?, Any?, Any?>,
                p1 as SpanStyle,
                p2 as Int,
                p3 as Int,
            )

            // Kind 7 draws a full-size dark overlay with a centered column: a rounded icon tile, a
            // 24 dp gap, and an OnboardingTooltip whose dismissal calls onDismiss.
            7 -> {
                val overlayBase = captured as Modifier
                val onDismiss = extra as () -> Unit
                val composer = p2 as Composer
                val changed = p3 as Int
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1403837667,
                        changed,
                        -1,
                        "com.example.home.ui.components.onboarding.SearchOnboardingOverlay.<anonymous> (SearchOnboardingOverlay.kt:50)",
                    )
                }
                // The captured modifier is extended, not replaced, so any size or position it
                // already carries applies to the overlay.
                val fillModifier = overlayBase.fillMaxSize(1f)
                val overlayModifier = fillModifier.background(Color.Black.copy(alpha = 0.9f))
                val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val boxKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val boxLocalMap = composer.currentCompositionLocalMap
                val boxModifier = composer.materializeModifier(overlayModifier)
                val boxConstructor = ComposeUiNode.Constructor
                if (composer.applier == null) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(boxConstructor)
                } else {
                    composer.useNode()
                }
                val boxComposer = Updater.constructor_impl(composer)
                ComposeNodeHelpers.setBoxPolicy(ComposeUiNode.Companion, boxComposer, boxPolicy, boxComposer, boxLocalMap)
                Updater.set_impl_2(
                    boxComposer,
                    boxModifier,
                    ComposeNodeHelpers.compositeKeySetter(ComposeUiNode.Companion, boxComposer, boxKeyHash, boxComposer),
                )
                // Alignment in the box scope centers the column both ways inside the full-size
                // overlay.
                val centerModifier = BoxScopeInstance.align(Modifier, Alignment.Center)
                val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.CenterHorizontally)
                val columnKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val columnLocalMap = composer.currentCompositionLocalMap
                val columnModifier = composer.materializeModifier(centerModifier)
                val columnConstructor = ComposeUiNode.Constructor
                if (composer.applier == null) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(columnConstructor)
                } else {
                    composer.useNode()
                }
                val columnComposer = Updater.constructor_impl(composer)
                ComposeNodeHelpers.setColumnPolicy(
                    ComposeUiNode.Companion,
                    columnComposer,
                    columnPolicy,
                    columnComposer,
                    columnLocalMap,
                )
                Updater.set_impl_2(
                    columnComposer,
                    columnModifier,
                    ComposeNodeHelpers.compositeKeySetter(ComposeUiNode.Companion, columnComposer, columnKeyHash, columnComposer),
                )
                // The tile is 56 dp with a 12-unit rounded fill in the primary color at 0.3 alpha.
                // The 32 dp icon inside is centered by the Alignment.Center box policy.
                val iconBackground = ComposeUtils.withBackgroundColor(
                    12f,
                    Modifier.size(Dp(56f)),
                    ThemeColors.primary(composer).copy(alpha = 0.3f),
                )
                val iconBoxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                val iconBoxKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val iconBoxLocalMap = composer.currentCompositionLocalMap
                val iconBoxModifier = composer.materializeModifier(iconBackground)
                val iconBoxConstructor = ComposeUiNode.Constructor
                if (composer.applier == null) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(iconBoxConstructor)
                } else {
                    composer.useNode()
                }
                val iconBoxComposer = Updater.constructor_impl(composer)
                ComposeNodeHelpers.setBoxPolicy(
                    ComposeUiNode.Companion,
                    iconBoxComposer,
                    iconBoxPolicy,
                    iconBoxComposer,
                    iconBoxLocalMap,
                )
                Updater.set_impl_2(
                    iconBoxComposer,
                    iconBoxModifier,
                    ComposeNodeHelpers.compositeKeySetter(ComposeUiNode.Companion, iconBoxComposer, iconBoxKeyHash, iconBoxComposer),
                )
                val flipIcon = Icons.Filled.Flip
                val flipLabel = StringResources_androidKt.stringResource(R.string.keyboard_label_flip, composer, 0)
                Icon(imageVector = flipIcon, contentDescription = flipLabel, modifier = Modifier.size(Dp(32f)), tint = Color.White)
                // This closes only the icon tile, so the spacer and tooltip that follow become
                // children of the column.
                composer.endNode()
                ComposeUtils.verticalSpacer(24, Modifier, composer, 6)
                // Title and description are resolved from resources on each run. The tooltip is
                // passed true, onDismiss and a 40 dp horizontal padding, with the flags 24960 and
                // 0.
                OnboardingTooltip(
                    StringResources_androidKt.stringResource(R.string.search_onboarding_title, composer, 0),
                    StringResources_androidKt.stringResource(R.string.search_onboarding_description, composer, 0),
                    true,
                    onDismiss,
                    Modifier.padding(horizontal = Dp(40f)),
                    composer,
                    24960,
                    0,
                )
                // The column and the outer overlay box are closed together by endTwoNodes, and its
                // result decides whether traceEventEnd runs.
                if (UiHelpers.endTwoNodes(composer)) {
                    traceEventEnd()
                }
                Unit
            }

            // Kind 8 draws a focusable settings card with an icon, a title and a description. Its
            // size, weight, border and colors switch on isFocused, and a click passes through
            // OpenSettingsAction to the captured callback.
            8 -> {
                val onOpenSettings = captured as (Any?) -> Any?
                val isFocused = extra as MutableState<Boolean>
                val composer = p2 as Composer
                val changed = p3 as Int
                if (isTraceInProgress()) {
                    traceEventStart(
                        1062487309,
                        changed,
                        -1,
                        "com.example.home.ui.components.settings.AppDrawerFabSettingsItem.<anonymous>.<anonymous> (AppDrawerFabSettingsItem.kt:91)",
                    )
                }
                val fillWidth = Modifier.fillMaxWidth(1f)
                // FocusChangeLambda(5) is remembered once and holds isFocused. onFocusChanged is
                // attached before the clickable and focusable modifiers, so it sees the focus
                // state of the modifiers that follow it.
                var focusCallback = composer.rememberedValue()
                if (focusCallback === Composer.Empty) {
                    focusCallback = FocusChangeLambda(5).also {
                        it.state = isFocused
                    }
                    composer.updateRememberedValue(focusCallback)
                }
                val focusModifier = fillWidth.onFocusChanged(focusCallback as (FocusState) -> Unit)
                // The background brush and the border below both read isFocused.value. A focus
                // change redraws both along with the text.
                val backgroundBrush = BrushFactory.focusBrush(isFocused.value, composer, 0)
                val cornerRadius = 16f
                // The border is 2 dp when focused and 0 dp otherwise. Its gradient uses primary at
                // 0.8 alpha and secondary at 0.6 alpha, and clipping comes last so content stays
                // inside the 16-unit corners.
                val cardModifier = ComposeUtils.clipRounded(
                    ComposeUtils.roundedBrushBorder(
                        cornerRadius,
                        ComposeUtils.roundedBrushBackground(cornerRadius, focusModifier, backgroundBrush, 4),
                        Dp(if (isFocused.value) 2f else 0f),
                        GradientBrushes.borderBrush(
                            isFocused.value,
                            listOf(
                                *arrayOf(
                                    ThemeColors.primary(composer).copy(alpha = 0.8f),
                                    ThemeColors.secondary(composer).copy(alpha = 0.6f),
                                ),
                            ),
                            composer,
                            0,
                            0,
                        ),
                    ),
                    cornerRadius,
                )
                // changed compares by equality, unlike the changedInstance checks elsewhere, so an
                // equal callback keeps the existing OpenSettingsAction.
                val settingsChanged = composer.changed(onOpenSettings)
                var clickAction = composer.rememberedValue()
                if (settingsChanged || clickAction === Composer.Empty) {
                    clickAction = OpenSettingsAction(10).also {
                        it.callback = onOpenSettings
                    }
                    composer.updateRememberedValue(clickAction)
                }
                // clickable comes before focusable and padding, so the click area covers the
                // padded inner 16 dp as well as the content.
                val contentModifier = cardModifier.clickable(onClick = clickAction as () -> Unit).focusable().padding(
                    Dp(cornerRadius),
                )
                val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val boxKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val boxLocalMap = composer.currentCompositionLocalMap
                val boxModifier = composer.materializeModifier(contentModifier)
                val boxConstructor = ComposeUiNode.Constructor
                if (composer.applier == null) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(boxConstructor)
                } else {
                    composer.useNode()
                }
                val boxComposer = Updater.constructor_impl(composer)
                ComposeNodeHelpers.setBoxPolicy(ComposeUiNode.Companion, boxComposer, boxPolicy, boxComposer, boxLocalMap)
                Updater.set_impl_2(
                    boxComposer,
                    boxModifier,
                    ComposeNodeHelpers.compositeKeySetter(ComposeUiNode.Companion, boxComposer, boxKeyHash, boxComposer),
                )
                val rowFill = Modifier.fillMaxWidth(1f)
                val centerVertically = Alignment.CenterVertically
                val rowPolicy = rowMeasurePolicy(Arrangement.Start, centerVertically)
                val rowKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val rowLocalMap = composer.currentCompositionLocalMap
                val rowModifier = composer.materializeModifier(rowFill)
                val rowConstructor = ComposeUiNode.Constructor
                if (composer.applier == null) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(rowConstructor)
                } else {
                    composer.useNode()
                }
                val rowComposer = Updater.constructor_impl(composer)
                ComposeNodeHelpers.setRowPolicy(ComposeUiNode.Companion, rowComposer, rowPolicy, rowComposer, rowLocalMap)
                Updater.set_impl_2(
                    rowComposer,
                    rowModifier,
                    ComposeNodeHelpers.compositeKeySetter(ComposeUiNode.Companion, rowComposer, rowKeyHash, rowComposer),
                )
                val fabIcon = Icons.Filled.Apps
                val iconSize = Modifier.size(Dp(32f))
                // The icon modifier comes from UiHelpers.focusScale, which receives the focus flag
                // and the 32 dp size modifier.
                val iconModifier = UiHelpers.focusScale(isFocused.value, composer, 0, 2, iconSize)
                Icon(imageVector = fabIcon, contentDescription = null, modifier = iconModifier, tint = Color.White)
                // The 16-unit corner radius is reused as the gap between the icon and the text
                // column.
                SpacerHelpers.horizontalSpacer(cornerRadius, Modifier, composer, 6)
                if (!(1.0f > 0.0f)) {
                    throwIllegalArgumentException("invalid weight; must be greater than zero")
                }
                // A weight of 1 with fill true lets the text column take all the row width left
                // after the icon and the spacer.
                val textColumnWeight = ComposeNodeHelpers.weight(1f, true, Modifier)
                val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start)
                val columnKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val columnLocalMap = composer.currentCompositionLocalMap
                val columnModifier = composer.materializeModifier(textColumnWeight)
                val columnConstructor = ComposeUiNode.Constructor
                if (composer.applier == null) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(columnConstructor)
                } else {
                    composer.useNode()
                }
                val columnComposer = Updater.constructor_impl(composer)
                ComposeNodeHelpers.setColumnPolicy(
                    ComposeUiNode.Companion,
                    columnComposer,
                    columnPolicy,
                    columnComposer,
                    columnLocalMap,
                )
                Updater.set_impl_2(
                    columnComposer,
                    columnModifier,
                    ComposeNodeHelpers.compositeKeySetter(ComposeUiNode.Companion, columnComposer, columnKeyHash, columnComposer),
                )
                // The title is 18 sp bold when focused and 16 sp semibold otherwise. A focus
                // change can therefore change the card's height.
                b1.r8.b(
                    StringResources_androidKt.stringResource(R.string.settings_app_drawer_fab_title, composer, 0),
                    null,
                    Color.White,
                    if (isFocused.value) 18.sp else 16.sp,
                    null,
                    if (isFocused.value) FontWeight.Bold else FontWeight.SemiBold,
                    null,
                    TextUnit.Unspecified,
                    null,
                    TextUnit.Unspecified,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    384,
                    0,
                    262058,
                )
                ComposeUtils.verticalSpacer(4, Modifier, composer, 6)
                // The description is white at 0.9 alpha when focused and gray otherwise, at a
                // fixed 14 sp.
                b1.r8.b(
                    StringResources_androidKt.stringResource(R.string.settings_app_drawer_fab_description, composer, 0),
                    null,
                    if (isFocused.value) Color.White.copy(alpha = 0.9f) else Color.Gray,
                    14.sp,
                    null,
                    null,
                    null,
                    TextUnit.Unspecified,
                    null,
                    TextUnit.Unspecified,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    24576,
                    0,
                    262122,
                )
                // Three nodes are still open here, the column, the row and the card box, and
                // endThreeNodes is called to close them. Its result decides whether traceEventEnd
                // runs.
                if (UiHelpers.endThreeNodes(composer)) {
                    traceEventEnd()
                }
                Unit
            }

            9 -> colorSwatchRow(p1, p2, p3)

            10 -> tapPressModifier(p1, p2, p3)

            // Kind 11 shows ESDEDisplaySection for the current display option. Its change callback
            // writes through a SettingsWriter that holds the SettingsStore.
            11 -> {
                val settingsStore = captured as SettingsStore
                val settingsState = extra as State<SettingsState>
                val composer = p2 as Composer
                val changed = p3 as Int
                if (isTraceInProgress()) {
                    traceEventStart(
                        -854638594,
                        changed,
                        -1,
                        "com.example.home.ui.components.settings.sections.AppearanceSection.<anonymous>.<anonymous> (AppearanceSection.kt:110)",
                    )
                }
                // Reading settingsState.value makes this body recompose when a different
                // SettingsState is published.
                val displayOption = settingsState.value.displayOption
                val storeChanged = composer.changedInstance(settingsStore)
                var onChange = composer.rememberedValue()
                // SettingsWriter(13) is rebuilt only when a different SettingsStore instance is
                // supplied.
                if (storeChanged || onChange === Composer.Empty) {
                    onChange = SettingsWriter(13).also {
                        it.store = settingsStore
                    }
                    composer.updateRememberedValue(onChange)
                }
                ESDEDisplaySection(displayOption, onChange as (Any?) -> Unit, composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                Unit
            }

            12 -> clickHapticModifier(p1, p2, p3)

            13 -> dockColorOptions(p1, p2, p3)

            14 -> faqScreenContent(p1, p2, p3)

            15 -> konfettiEditorContent(p1, p2, p3)

            16 -> rssSettingsContent(p1, p2, p3)

            17 -> landatroToggleContent(p1, p2, p3)

            18 -> animatedMagnifier(p1, p2, p3)

            19 -> contextMenuColumns(p1, p2, p3)

            else -> {
                // The fallback kind lists every KonfettiType in a spaced column and marks the
                // captured one as selected. Each option's click passes its type through
                // KonfettiSelectAction to onSelect.
                val selectedType = captured as KonfettiType
                val onSelect = extra as (Any?) -> Any?
                val composer = p2 as Composer
                val changed = p3 as Int
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1021213619,
                        changed,
                        -1,
                        "com.example.home.ui.components.KonfettiAnimationChooser.<anonymous>.<anonymous> (WhatsNewDialog.kt:301)",
                    )
                }
                // The column fills the width, has a 10 dp top padding, and spaces the options 8 dp
                // apart through its arrangement.
                val listModifier = Modifier.fillMaxWidth(1f).padding(top = Dp(10f))
                val columnPolicy = columnMeasurePolicy(Arrangement.spacedBy(Dp(8f)), Alignment.Start)
                val columnKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val columnLocalMap = composer.currentCompositionLocalMap
                val columnModifier = composer.materializeModifier(listModifier)
                val columnConstructor = ComposeUiNode.Constructor
                if (composer.applier == null) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(columnConstructor)
                } else {
                    composer.useNode()
                }
                val columnComposer = Updater.constructor_impl(composer)
                ComposeNodeHelpers.setColumnPolicy(
                    ComposeUiNode.Companion,
                    columnComposer,
                    columnPolicy,
                    columnComposer,
                    columnLocalMap,
                )
                Updater.set_impl_2(
                    columnComposer,
                    columnModifier,
                    ComposeNodeHelpers.compositeKeySetter(ComposeUiNode.Companion, columnComposer, columnKeyHash, columnComposer),
                )
                composer.startReplaceGroup(255741231)
                // KonfettiType.entries is iterated in declaration order, and each type owns the
                // next set of slots. Reordering or adding entries shifts which remembered click
                // sits where until the keys rebuild them.
                for (type in KonfettiType.entries) {
                    val isSelected = type === selectedType
                    // The click is keyed on onSelect by equality and on the type's ordinal. Both
                    // checks always run because `or` does not short-circuit.
                    val invalid = composer.changed(onSelect) or composer.changed(type.ordinal)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = KonfettiSelectAction(1).also {
                            it.onSelect = onSelect
                            it.type = type
                        }
                        composer.updateRememberedValue(onClick)
                    }
                    // Selection is by identity with the captured type. If it is not among the
                    // entries, no option is marked.
                    WhatsNewComponents.KonfettiOption(type, isSelected, onClick as () -> Unit, composer, 0)
                }
                // The entries group and the column node are closed together by endGroupAndNode,
                // and its result decides whether traceEventEnd runs.
                if (ComposeNodeHelpers.endGroupAndNode(composer)) {
                    traceEventEnd()
                }
                Unit
            }
        }
    }
}
