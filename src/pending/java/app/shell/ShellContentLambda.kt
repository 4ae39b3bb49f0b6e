/*
 * Builds the shell root as two cooperating instances. Phase 0 copies its three fields into a new
 * phase-1 instance and runs it inside ModeScope.ProvideMode. Phase 1 finds or creates a
 * FirstRunController shared through ImportStateHolder and starts effects keyed on what's-new
 * visibility, context and the current screen. It then emits one full-size box node carrying a
 * dimming scrim and a test tag. Inside that box it composes either the first-run host or the main
 * frame, and after that the notice hosts. The fields must be set before invoke, and phase 1
 * requires shellState to be non-null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.shell

import app.ui.ComposeLambda
import android.content.Context
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import app.dialog.JarnEsdeThemeUpdateCheck
import app.compose.lambdas.FlagEffect
import gb.FeatureFlags
import gb.SearchStageState
import gb.ShellScreen
import app.settings2.DoneStep
import app.settings2.JarnEsdeImportUi
import app.settings2.WhatsNewOnUpdateHost
import app.settings2.whatsNewFlagHolder
import app.update.UiCallbacks
import brirevan.helpers.HomeUtils
import brirevan.helpers.StoreLambda
import app.spotlight.SpotlightState
import kotlinx.coroutines.CoroutineScope
import app.layout.LayoutNodeSetup
import app.settings3.JarnLookStore
import app.theme4.LaunchedTask
import deck.ShellFrame
import firstrun.FirstRunController
import firstrun.FirstRunState
import firstrun.FirstRunStep as FirstRunStepKind
import firstrun.FirstRunUi
import firstrun.ImportStateHolder
import app.input.CompanionMode
import app.input.ModeScope
import app.settings3.SwitchCue as ComposeFilterState
import config.AppHelpers
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy

/**
 * Content of the shell root: phase 0 provides the companion mode, phase 1 draws the shell body
 * (first-run flow or main frame, notice hosts and the dimming scrim).
 */
class ShellContentLambda(
    private val phase: Int,
) : (Composer, Int) -> Unit {
    /**
     * Read through !! in phase 1, so it must be set before that phase composes.
     */
    var shellState: SearchStageState? = null
    var shellMode: CompanionMode? = null
    /**
     * Only the Dim value can make the scrim target nonzero.
     */
    var dimLevel: ComposeFilterState? = null

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (phase) {
            0 -> {
                val mode = shellMode
                val stageState = shellState
                val dim = dimLevel
                // When the composer reports unchanged inputs, the else branch skips to the group
                // end and the previous output stays in place.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // A new body is built on each run with the current fields. The remembered
                    // composable lambda under its fixed key keeps a stable lambda while using the
                    // latest body.
                    val body = ShellContentLambda(1)
                    body.shellState = stageState
                    body.shellMode = mode
                    body.dimLevel = dim
                    ModeScope.ProvideMode(
                        FeatureFlags.modeConfig,
                        mode,
                        rememberComposableLambda(-833975837, true, body, composer, 54),
                        composer,
                        384,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val stageState = shellState
                val mode = shellMode
                val dim = dimLevel
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The current screen is read here because it keys the screen effect further
                    // down.
                    val currentScreen = stageState!!.currentScreen()

                    // This group wraps the controller slots. Both branches below must end it: the
                    // null branch at once, the other after its effects.
                    composer.startReplaceGroup(-1001215721)
                    val context: Context = composer.consume(LocalContext)
                    val contextChanged = composer.changed(context)
                    var rememberedController = composer.rememberedValue()
                    // The controller is looked up again only on first composition or when the
                    // Context changes.
                    if (contextChanged || rememberedController === Composer.Empty) {
                        // If a controller is already published, it is reused, so later
                        // compositions share one instance and its step state.
                        val existing = ImportStateHolder.state.value as FirstRunController?
                        if (existing != null) {
                            rememberedController = existing
                        } else {
                            val store = HomeUtils.getJarnLookStore(context)
                            // With no look store there is no controller. No first-run effects
                            // start, and the main frame is shown.
                            if (store == null) {
                                rememberedController = null
                            } else {
                                val storeAction = StoreLambda(28)
                                storeAction.store = store
                                val created = FirstRunController()
                                rememberedController = created
                                created.prefs = storeAction
                                // If first run is unfinished, the saved step is restored by name
                                // from the "first_run_step" preference. A missing name, or one
                                // matching no entry, falls back to Welcome. If first run is done,
                                // the state is null.
                                val initialState = if (!store.firstRunDone.value) {
                                    val savedKindName = store.prefs.getString("first_run_step", null)
                                    val savedKind =
                                        FirstRunStepKind.entries.firstOrNull { it.name == savedKindName }
                                            ?: FirstRunStepKind.Welcome
                                    FirstRunState(savedKind)
                                } else {
                                    null
                                }
                                created.stateCell = mutableStateOf(initialState)
                                created.offersCell = mutableStateOf(false)
                                // Publishing the controller here lets the lookup above find it
                                // next time.
                                ImportStateHolder.state.value = created
                            }
                        }
                        // A null result is stored too, so recompositions don't search again until
                        // the Context changes.
                        composer.updateRememberedValue(rememberedController)
                    }
                    val controller = rememberedController as FirstRunController?
                    if (controller == null) {
                        composer.endReplaceGroup()
                    } else {
                        // The store is remembered separately, because the reuse path above never
                        // fetched one.
                        val storeChanged = composer.changed(context)
                        var rememberedStore = composer.rememberedValue()
                        if (storeChanged || rememberedStore === Composer.Empty) {
                            rememberedStore = HomeUtils.getJarnLookStore(context)
                            composer.updateRememberedValue(rememberedStore)
                        }
                        val lookStore = rememberedStore as JarnLookStore?
                        val whatsNewFlow = lookStore?.whatsNewFlow
                        val whatsNewState: State<Boolean>?
                        if (whatsNewFlow == null) {
                            composer.startReplaceGroup(1330633434)
                            composer.endReplaceGroup()
                            whatsNewState = null
                        } else {
                            composer.startReplaceGroup(-95623673)
                            whatsNewState = whatsNewFlow.collectAsState(null, composer, 0, 1)
                            composer.endReplaceGroup()
                        }
                        val whatsNewVisible = whatsNewState != null && whatsNewState.value

                        // The block is rebuilt when visibility or the controller changes.
                        // LaunchedEffect restarts only when its key, whatsNewVisible, changes.
                        val advanceChanged = composer.changed(whatsNewVisible) or composer.changedInstance(controller)
                        var advanceEffect = composer.rememberedValue()
                        if (advanceChanged || advanceEffect === Composer.Empty) {
                            advanceEffect = FlagEffect(whatsNewVisible, controller, null, 7)
                            composer.updateRememberedValue(advanceEffect)
                        }
                        LaunchedEffect(whatsNewVisible, advanceEffect as suspend CoroutineScope.() -> Unit, composer, 0)

                        // This task is keyed on the controller, so it restarts when a different
                        // controller is remembered.
                        val updateChanged = composer.changedInstance(context) or composer.changedInstance(controller)
                        var updateEffect = composer.rememberedValue()
                        if (updateChanged || updateEffect === Composer.Empty) {
                            updateEffect = LaunchedTask(context, controller, null, 19)
                            composer.updateRememberedValue(updateEffect)
                        }
                        LaunchedEffect(controller, updateEffect as suspend CoroutineScope.() -> Unit, composer, 0)

                        // Reading the cell here subscribes this scope, so a change recomposes it
                        // and restarts the screen effect, which has offers as a key.
                        val offers: Boolean = controller.offersCell.value

                        // A screen change is detected by its ordinal.
                        val screenChanged = composer.changedInstance(controller) or composer.changed(currentScreen.ordinal)
                        var screenEffect = composer.rememberedValue()
                        if (screenChanged || screenEffect === Composer.Empty) {
                            screenEffect = LaunchedTask(controller, currentScreen, null, 20)
                            composer.updateRememberedValue(screenEffect)
                        }
                        LaunchedEffect(currentScreen, offers, screenEffect as suspend CoroutineScope.() -> Unit, composer, 0)
                        composer.endReplaceGroup()
                    }

                    val stageMode = CompanionMode.Stage
                    // This is true only in Stage mode while the spotlight is visible.
                    val isStageOverCompanion = if (mode == stageMode) SpotlightState.isVisible() else false

                    // A mode counts as in front when it is the active mode, or when it is Stage
                    // and the stage is not inactive. Example: mode Deck, active Stage, shell
                    // dimmed, dim set to Dim gives a target of 1.0.
                    val modeInFront = stageState.activeMode == mode || (mode == stageMode && !stageState.stageInactive)

                    val dimmed = stageState.isDimmed()

                    // Scrim only when dimming is on, the shell is dimmed and this mode isn't in front.
                    val dimAlpha = ScreenDim.rememberScreenDim(
                        if (dim == ComposeFilterState.Dim && dimmed && !modeInFront && !isStageOverCompanion) 1.0f else 0.0f,
                        null,
                        composer,
                        0,
                        2,
                    )

                    val baseModifier = Modifier.fillMaxSize(1.0f)
                    // The drawer receives the remembered dim value and a maximum of 0.14.
                    val scrim = ScrimDrawer(0)
                    scrim.alpha = dimAlpha
                    scrim.maxAlpha = 0.14f
                    val rootModifier = baseModifier
                        .drawWithContent(scrim)
                        .semantics(properties = UiCallbacks(5))
                        .testTag(if (mode == stageMode) "jarn_stage" else "jarn_deck")

                    // This is a box measure policy aligned top-start, without propagating minimum
                    // constraints, so children overlap and the ones composed later sit on top.
                    val policy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val nodeModifier = composer.materializeModifier(rootModifier)
                    val constructor = ComposeUiNode.Constructor
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    // A node is created on insertion and reused otherwise. Everything emitted up
                    // to endNode becomes its children.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // The policy, locals, materialized modifier and key hash are written into the
                    // node.
                    LayoutNodeSetup.setPolicyAndLocals(ComposeUiNode.Companion, composer, policy, composer, localMap)
                    Updater<ComposeUiNode>(composer).set(
                        nodeModifier,
                        LayoutNodeSetup.keyHashSetter(ComposeUiNode.Companion, composer, keyHash, composer),
                    )

                    // The overlay needs a controller with a current step, unless offers are on and
                    // the screen is Settings. Example: step present, offers true, screen Settings
                    // gives false, so the main frame shows.
                    val firstRunOverlay = controller != null && run {
                        val screenNow = stageState.currentScreen()
                        controller.currentStep() != null && (!controller.offersCell.value || screenNow != ShellScreen.Settings)
                    }
                    if (firstRunOverlay) {
                        composer.startReplaceGroup(-1798276600)
                        // firstRunOverlay is true only when controller is non-null.
                        FirstRunUi.FirstRunHost(mode, stageState, controller!!, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1798274052)
                        val mainContent = ComposeLambda(27)
                        mainContent.shellMode = mode
                        mainContent.shellState = stageState
                        ShellFrame.MainFrame(
                            mode,
                            stageState,
                            rememberComposableLambda(1587655479, true, mainContent, composer, 54),
                            composer,
                            384,
                        )
                        composer.endReplaceGroup()
                    }

                    // These hosts are composed after the body in both modes, so they draw above
                    // it.
                    HomeUtils.EsdeRomsNoticeHost(mode, composer, 0)

                    JarnEsdeImportUi.JarnEsdeImportNoticeHost(mode, composer, 0)

                    AppHelpers.themeNoticeHost(mode, composer, 0)

                    // Each branch opens its own keyed group, and the single end call closes
                    // whichever was opened.
                    if (mode == stageMode) {
                        composer.startReplaceGroup(-1798261705)
                        DoneStep(composer, 0)
                    } else {
                        composer.startReplaceGroup(88486981)
                    }
                    composer.endReplaceGroup()

                    if (mode == stageMode) {
                        composer.startReplaceGroup(-1798259181)
                        JarnEsdeImportSteps(composer, 0)
                    } else {
                        composer.startReplaceGroup(88561381)
                    }
                    composer.endReplaceGroup()

                    JarnBackShortcutHostOrNothing(false, composer, 6)

                    // The overlay test is repeated, so the what's-new host and the theme check
                    // hold back while first run is showing.
                    val firstRunVisible = controller != null && run {
                        val screenNow = stageState.currentScreen()
                        controller.currentStep() != null && (!controller.offersCell.value || screenNow != ShellScreen.Settings)
                    }

                    if (mode == stageMode) {
                        composer.startReplaceGroup(-1798252637)
                        WhatsNewOnUpdateHost(firstRunVisible, composer, 0)
                    } else {
                        composer.startReplaceGroup(88779621)
                    }
                    composer.endReplaceGroup()

                    // The theme update check runs only on Deck, with no first run showing and the
                    // what's-new flag not dismissed.
                    if (mode == CompanionMode.Deck && !firstRunVisible && !whatsNewFlagHolder.dismissed.value) {
                        composer.startReplaceGroup(88881921)
                        JarnEsdeThemeUpdateCheck(composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(88947269)
                        composer.endReplaceGroup()
                    }
                    // This closes the box node opened by startReusableNode.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
