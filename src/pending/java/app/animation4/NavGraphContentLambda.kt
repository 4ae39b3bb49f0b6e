/*
 * Acts as one two-argument function whose behaviour depends on lambdaIndex, using three captured
 * slots that the creator fills before calling invoke. Index 0 launches an animation coroutine, and
 * index 5 turns horizontal drag movement into whole-cell steps. Every other index is a composable
 * body that takes a Composer and a changed-flags Int. Where it needs callbacks, it remembers
 * callback objects keyed on the captured instances and then emits one screen or header with them.
 */
package app.animation4

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.pointer.PointerInputChange
import app.animation2.AnimateStateCoroutine
import app.coroutines.WidgetViewModel
import app.ui.dispatch.SwitchingCallback
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.launcher4.AppComponent
import library.ItemContainer
import library.LibraryHeader
import library.LibraryRevealHolder
import app.library5.LibraryStage
import app.library5.ShelfViewState
import app.launcher.nav.DialogDismissAction
import app.launcher.nav.ResetAppSettingsAction
import app.launcher.nav.ResetSettingAction
import androidx.navigation.NavHostController
import navigation.NavBackStackEntry
import app.providers.ItemProvider
import app.scroll.HapticSelectionState
import search.SettingsScreen
import search.TextComposables
import app.settings3.ContinuePlaying as ComposeHeaderState
import app.animation3.NavControllerHolder
import app.ui.ActionRunner3
import ui.SectionRenderer
import ui.ThemeScreenContent

/**
 * Values 0 through 6 each have their own branch in invoke. Any other value runs the final else
 * branch, which renders LibraryRevealHolder.
 */
class NavGraphContentLambda(
    val lambdaIndex: Int,
) : Function2<Any?, Any?, Unit> {
    /**
     * The three slots must be set before invoke. Each branch casts them to its own types, so slots
     * filled for a different lambdaIndex throw ClassCastException.
     */
    var capturedA: Any? = null
    var capturedB: Any? = null
    var capturedC: Any? = null

    /**
     * What p1 and p2 mean depends on the branch. Branch 0 reads a Float from p1 and ignores p2.
     * Branch 5 gets a PointerInputChange and a Float drag amount. All other branches get a
     * Composer and a changed-flags Int.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (lambdaIndex) {
            0 -> {
                val scope = capturedA as CoroutineScope
                val holder = capturedB as NavControllerHolder
                val entry = capturedC as NavBackStackEntry
                val fraction = p1 as Float
                // Each call starts a separate coroutine in the captured scope and returns at once,
                // so invoke does not wait for the animation.
                scope.launch(block = AnimateStateCoroutine(fraction, holder, entry, null))
            }
            1 -> {
                val suggestedProjectName = capturedA as NavHostController
                val selectedPackageName = capturedB as ItemProvider
                val showLauncherSuggestions = capturedC as MutableState<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                // The body runs unless the low two bits of changed equal 2 and the composer allows
                // skipping. For example, changed = 6 gives 6 and 3 = 2, which passes false. If the
                // composer then skips, the else branch jumps to the group end.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The start and end trace calls are each guarded by isTraceInProgress. The end
                    // call after the screen closes this section.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1569592009, changed, -1,
                            "dev.example.home.ui.navigation.customThemeScreen.<anonymous>.<anonymous> (AppNavGraphBuilder.kt:426)"
                        )
                    }
                    // The callback is rebuilt only when the controller instance differs from the
                    // last pass or the slot is still empty. Otherwise recomposition hands
                    // ThemeScreenContent the same object as before.
                    val changedInstance = composer.changedInstance(suggestedProjectName)
                    var nameSuggestionValue = composer.rememberedValue()
                    if (changedInstance || nameSuggestionValue === Composer.Empty) {
                        val action = ResetSettingAction(19)
                        nameSuggestionValue = action
                        action.capturedA = suggestedProjectName
                        action.capturedB = showLauncherSuggestions
                        composer.updateRememberedValue(nameSuggestionValue)
                    }
                    val nameSuggestionLambda = nameSuggestionValue as Function0<*>
                    // Using or instead of || evaluates both changedInstance calls on every pass.
                    // This keeps the composer's slot reads in the same order whichever key changed
                    // first.
                    val variantChanged = composer.changedInstance(selectedPackageName) or
                        composer.changedInstance(suggestedProjectName)
                    var gameVariantValue = composer.rememberedValue()
                    if (variantChanged || gameVariantValue === Composer.Empty) {
                        // Keyed on both the provider and the controller, so replacing either one
                        // yields a new callback that captures the current three values.
                        val callback = SwitchingCallback(23)
                        gameVariantValue = callback
                        callback.capturedA = selectedPackageName
                        callback.capturedB = suggestedProjectName
                        callback.capturedC = showLauncherSuggestions
                        composer.updateRememberedValue(gameVariantValue)
                    }
                    // Passes 0 as the callee's flags rather than forwarding changed.
                    ThemeScreenContent.content(nameSuggestionLambda, gameVariantValue as Function1<*, *>, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // When skipped, no callbacks are rebuilt and the previous output stays in
                    // place.
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val provider = capturedA as AppComponent
                val suggestedProjectName = capturedB as NavHostController
                val showLauncherSuggestions = capturedC as MutableState<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1417580041, changed, -1,
                            "dev.example.home.ui.navigation.priteNexScreen.<anonymous>.<anonymous> (AppNavGraphBuilder.kt:762)"
                        )
                    }
                    val candidateChanged = composer.changedInstance(provider) or
                        composer.changedInstance(suggestedProjectName)
                    // This branch remembers three values. The rememberedValue calls must happen in
                    // the same order on every pass, since each reads the next remembered slot.
                    var candidateValue = composer.rememberedValue()
                    if (candidateChanged || candidateValue === Composer.Empty) {
                        // ResetAppSettingsAction 0 here and 1 below capture identical values and
                        // differ only in their index. Each gets its own remembered slot.
                        val action = ResetAppSettingsAction(0)
                        candidateValue = action
                        action.capturedA = provider
                        action.capturedB = suggestedProjectName
                        action.capturedC = showLauncherSuggestions
                        composer.updateRememberedValue(candidateValue)
                    }
                    val gamePackageNameCandidate = candidateValue as Function0<*>
                    val changedInstance = composer.changedInstance(suggestedProjectName)
                    var nameSuggestionValue = composer.rememberedValue()
                    if (changedInstance || nameSuggestionValue === Composer.Empty) {
                        val action = ResetSettingAction(13)
                        nameSuggestionValue = action
                        action.capturedA = suggestedProjectName
                        action.capturedB = showLauncherSuggestions
                        composer.updateRememberedValue(nameSuggestionValue)
                    }
                    val nameSuggestionLambda = nameSuggestionValue as Function0<*>
                    val suggestionChanged = composer.changedInstance(provider) or
                        composer.changedInstance(suggestedProjectName)
                    var launcherSuggestionValue = composer.rememberedValue()
                    if (suggestionChanged || launcherSuggestionValue === Composer.Empty) {
                        // Uses the same keys as the first callback, so a new provider or
                        // controller replaces both together.
                        val action = ResetAppSettingsAction(1)
                        launcherSuggestionValue = action
                        action.capturedA = provider
                        action.capturedB = suggestedProjectName
                        action.capturedC = showLauncherSuggestions
                        composer.updateRememberedValue(launcherSuggestionValue)
                    }
                    // The three callbacks fill the first three parameters, and null fills the
                    // fourth.
                    TextComposables.content(
                        gamePackageNameCandidate,
                        nameSuggestionLambda,
                        launcherSuggestionValue as Function0<*>,
                        null,
                        composer,
                        0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val suggestedProjectName = capturedA as NavHostController
                val hapticSelectionState = capturedB as HapticSelectionState
                val showLauncherSuggestions = capturedC as MutableState<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1297890017, changed, -1,
                            "dev.example.home.ui.navigation.esdeSettingsScreen.<anonymous>.<anonymous> (AppNavGraphBuilder.kt:612)"
                        )
                    }
                    // This branch remembers seven callbacks in a fixed sequence. Six are keyed
                    // only on the controller, and one is keyed only on the haptic state.
                    val changedInstance = composer.changedInstance(suggestedProjectName)
                    var notificationIconValue = composer.rememberedValue()
                    if (changedInstance || notificationIconValue === Composer.Empty) {
                        val action = ResetSettingAction(26)
                        notificationIconValue = action
                        action.capturedA = suggestedProjectName
                        action.capturedB = showLauncherSuggestions
                        composer.updateRememberedValue(notificationIconValue)
                    }
                    val notificationIconContent = notificationIconValue as Function0<*>
                    val changedInstance1 = composer.changedInstance(hapticSelectionState)
                    var animateStateValue = composer.rememberedValue()
                    if (changedInstance1 || animateStateValue === Composer.Empty) {
                        // Keyed only on hapticSelectionState, so a new controller alone leaves
                        // this callback unchanged.
                        val runner = ActionRunner3(10)
                        animateStateValue = runner
                        runner.capturedA = hapticSelectionState
                        composer.updateRememberedValue(animateStateValue)
                    }
                    val animateStateActionAction = animateStateValue as Function0<*>
                    val changedInstance2 = composer.changedInstance(suggestedProjectName)
                    var packageNameValue = composer.rememberedValue()
                    if (changedInstance2 || packageNameValue === Composer.Empty) {
                        val action = ResetSettingAction(27)
                        packageNameValue = action
                        action.capturedA = suggestedProjectName
                        action.capturedB = showLauncherSuggestions
                        composer.updateRememberedValue(packageNameValue)
                    }
                    val packageNameContent = packageNameValue as Function0<*>
                    val changedInstance3 = composer.changedInstance(suggestedProjectName)
                    var suggestedIconValue = composer.rememberedValue()
                    if (changedInstance3 || suggestedIconValue === Composer.Empty) {
                        val action = ResetSettingAction(28)
                        suggestedIconValue = action
                        action.capturedA = suggestedProjectName
                        action.capturedB = showLauncherSuggestions
                        composer.updateRememberedValue(suggestedIconValue)
                    }
                    val suggestedIconContent = suggestedIconValue as Function0<*>
                    val changedInstance4 = composer.changedInstance(suggestedProjectName)
                    var nameSuggestionValue = composer.rememberedValue()
                    if (changedInstance4 || nameSuggestionValue === Composer.Empty) {
                        val action = ResetSettingAction(29)
                        nameSuggestionValue = action
                        action.capturedA = suggestedProjectName
                        action.capturedB = showLauncherSuggestions
                        composer.updateRememberedValue(nameSuggestionValue)
                    }
                    val nameSuggestionContent = nameSuggestionValue as Function0<*>
                    val changedInstance5 = composer.changedInstance(suggestedProjectName)
                    var dismissValue3 = composer.rememberedValue()
                    if (changedInstance5 || dismissValue3 === Composer.Empty) {
                        val action = DialogDismissAction(0)
                        dismissValue3 = action
                        action.capturedA = suggestedProjectName
                        action.capturedB = showLauncherSuggestions
                        composer.updateRememberedValue(dismissValue3)
                    }
                    val dismissDialog3 = dismissValue3 as Function0<*>
                    val changedInstance6 = composer.changedInstance(suggestedProjectName)
                    var dismissValue4 = composer.rememberedValue()
                    if (changedInstance6 || dismissValue4 === Composer.Empty) {
                        // DialogDismissAction 0 and 1 receive the same captures. Only the index
                        // separates their behaviour.
                        val action = DialogDismissAction(1)
                        dismissValue4 = action
                        action.capturedA = suggestedProjectName
                        action.capturedB = showLauncherSuggestions
                        composer.updateRememberedValue(dismissValue4)
                    }
                    // SettingsScreen gets null first, then the callbacks in the order they were
                    // remembered.
                    SettingsScreen.content(
                        null,
                        notificationIconContent,
                        animateStateActionAction,
                        packageNameContent,
                        suggestedIconContent,
                        nameSuggestionContent,
                        dismissDialog3,
                        dismissValue4 as Function0<*>,
                        composer,
                        0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val suggestedProjectName = capturedA as NavHostController
                val widgetViewModel = capturedB as WidgetViewModel
                val showLauncherSuggestions = capturedC as MutableState<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            647843316, changed, -1,
                            "dev.example.home.ui.navigation.rssSettingsScreen.<anonymous>.<anonymous> (AppNavGraphBuilder.kt:811)"
                        )
                    }
                    // Only one callback is remembered here. The WidgetViewModel is passed to
                    // SectionRenderer directly, without going through remember.
                    val changedInstance = composer.changedInstance(suggestedProjectName)
                    var layoutSuggestionValue = composer.rememberedValue()
                    if (changedInstance || layoutSuggestionValue === Composer.Empty) {
                        val action = ResetSettingAction(21)
                        layoutSuggestionValue = action
                        action.capturedA = suggestedProjectName
                        action.capturedB = showLauncherSuggestions
                        composer.updateRememberedValue(layoutSuggestionValue)
                    }
                    SectionRenderer.content(layoutSuggestionValue as Function0<*>, widgetViewModel, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                // The accumulated float persists across calls through the shared FloatRef, so
                // movement below one cell carries over to the next drag event.
                val accumulated = capturedA as Ref.FloatRef
                val cellWidthPx = capturedB as Function0<*>
                val onStep = capturedC as Function1<Int, *>
                val pointerInputChange = p1 as PointerInputChange
                val direction = p2 as Float
                // The change is marked consumed before any stepping, even when no whole step
                // results.
                pointerInputChange.consume()
                // The sign of direction is kept, so movement in opposite directions cancels inside
                // the accumulator.
                accumulated.element = accumulated.element + direction

                // cellWidthPx is invoked on every event, so a new width applies from the next drag
                // event onward.
                val wholeSteps = (cellWidthPx.invoke() as Number).toFloat()

                // With a width of 0 or less, the loop condition would always hold. Skipping it
                // keeps accumulating movement but emits no steps.
                if (wholeSteps > 0f) {
                    // Dispatch as many whole-cell jumps as accumulated movement allows
                    while (abs(accumulated.element) >= wholeSteps) {
                        // Positive accumulation emits -1 and negative emits +1. For example, width
                        // 40 and accumulation 95 give onStep(-1) twice, leaving 15. Accumulation
                        // -50 gives onStep(1) once, leaving -10.
                        val dir = if (accumulated.element > 0f) -1 else 1
                        onStep.invoke(dir)
                        // Adding dir times the width moves the accumulator toward zero by exactly
                        // one cell, so the remainder always stays below one width in magnitude.
                        accumulated.element = dir * wholeSteps + accumulated.element
                    }
                }
            }
            6 -> {
                // This branch remembers nothing. It forwards the three captures straight to
                // LibraryHeader.builtInHeader with flags 0.
                val shelf = capturedA as ShelfViewState
                val annotation = capturedB as LibraryStage
                val headerState = capturedC as ComposeHeaderState
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1885664046, changed, -1,
                            "dev.example.calvivio.library.librarySystemsHeader.<anonymous>.<anonymous> (LibraryStage.kt:255)"
                        )
                    }
                    LibraryHeader.builtInHeader(shelf, annotation, headerState, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Forwards the three captures to LibraryRevealHolder unchanged.
                val toggleCallback = capturedA as ItemContainer
                val stageManager = capturedB as FocusRequester
                val suggestedProjectName = capturedC as Function2<*, *, *>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -440746014, changed, -1,
                            "dev.example.calvivio.library.LibraryTabReveal.<anonymous>.<anonymous>.<anonymous> (LibraryTabReveal.kt:123)"
                        )
                    }
                    // Passes the fixed value 54 as the callee's flags instead of forwarding
                    // changed.
                    LibraryRevealHolder.content(toggleCallback, stageManager, suggestedProjectName, composer, 54)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
