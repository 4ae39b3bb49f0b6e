/*
 * Packs fifteen unrelated one-argument bodies into one function object. invoke switches on kind,
 * casts target to the type that branch expects and reads enabled as its flag, so both fields must
 * be set before the block is called. Some branches write semantics or graphics-layer properties on
 * the receiver and return Unit. Others start an effect and return an object holding the target,
 * reduce a state receiver into a changed copy or the same instance, or build an enter/exit
 * transition pair. An unmatched kind runs the InputState body, and a wrong target or receiver type
 * fails with ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui2

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.setProgress
import androidx.compose.ui.semantics.stateDescription
import blocks.LayerBlock
import callbacks.ToggleTarget
import cleanup.CleanupBlock
import app.input.CompanionMode
import core.InputState
import disposal.InputDisposer
import app.belneria.ActionHolder
import app.core.DisposeAction
import app.belneria.FocusTarget
import brian.home.R
import app.bridge.ActionModeBridge
import library.AlphaController
import app.library5.JarnLibraryGame as LibraryGame
import app.library5.LibraryState
import app.library5.MiscCallbacks
import app.ixtelor.theme.MotionToken
import model.SavedLook
import app.navigation.NavigationCallbackAdapter
import app.settings2.StoragePermissionModel
import app.editor.SelectionState
import results.EffectResult
import app.shell.ScreenActivity
import screens.showNotice
import app.settings3.SettingsStore
import stage.SearchStageState
import stage.StateLike
import theme.PaletteSettings
import app.theme5.ThemeColors
import theme.ThemeSpec
import app.theme5.ThemeTokens
import app.themeeditor.ThemeEditorState2
import transitions.SlideOffsets
import java.util.Collections
import kotlin.math.roundToInt
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.Slide
import androidx.compose.animation.TransitionData
import androidx.compose.animation.EnterTransitionImpl
import androidx.compose.animation.ExitTransitionImpl
import kotlin.jvm.internal.Ref
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.InfiniteTransition

/**
 * Shared single-argument block; [kind] selects which body [invoke] runs,
 * [target] and [enabled] are the values it captured.
 */
class WatchEffectBlock(val kind: Int) : Function1<Any?, Any?> {
    /**
     * Cast without checks in every branch; the type it must have depends on kind.
     */
    var target: Any? = null

    /**
     * Each branch gives this flag its own meaning, such as whether the slider is enabled or
     * whether the transition is a plain crossfade.
     */
    var enabled: Boolean = false

    override fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> {
                val enabled = this.enabled
                val state = this.target as SliderValueModel
                val semantics = receiver as SemanticsPropertyReceiver
                // The node is marked disabled only when the flag is clear; an enabled slider adds
                // nothing here.
                if (!enabled) {
                    semantics.disabled()
                }
                // Progress rounded to two decimals.
                semantics.stateDescription = ((state.valueState.floatValue * 100).roundToInt() / 100f).toString()
                // For a value of 0.456 the description reads "0.46". The progress action is a
                // fresh SliderCallback(1) bound to the same state model.
                semantics.setProgress(action = SliderCallback(1).also {
                    it.owner = state
                })
                return Unit
            }
            1 -> {
                // The toggle and the navigation adapter both get the same flag, and the casts fail
                // unless they are exactly ToggleTarget and NavigationCallbackAdapter.
                val actions = this.target as ActionHolder
                val minimized = this.enabled
                (actions.toggle as ToggleTarget).setActive(minimized)
                (actions.adapter as NavigationCallbackAdapter).setActive(minimized)
                return DisposeAction(0).also { it.target = actions }
            }
            2 -> {
                val focusTarget = this.target as FocusTarget
                val active = this.enabled
                // Same pattern as kind 1 with a single target, which is handed back inside
                // DisposeAction(1).
                focusTarget.setActive(active)
                return DisposeAction(1).also { it.target = focusTarget }
            }
            3 -> {
                val permissionModel = this.target as StoragePermissionModel
                val connectLoop = this.enabled
                // attempts grows on every run, and count grows only when the flag is set.
                permissionModel.attempts = permissionModel.attempts + 1
                if (connectLoop) {
                    permissionModel.count = permissionModel.count + 1
                }
                // A fresh BooleanRef, false at the start, is made on each run and given only to
                // that run's CleanupBlock, so runs never share it.
                val kModule = Ref.BooleanRef()
                val store = CleanupBlock(2).also {
                    it.ref = kModule
                    it.model = permissionModel
                    it.enabled = connectLoop
                }
                return EffectResult(11).also { it.target = store }
            }
            4 -> {
                val self = this.target as SettingsStore
                val vm = this.enabled
                val job = receiver as SavedLook
                // The saved look is applied before any notice, and the notice is shown only when
                // the flag is set.
                self.applyLook(job.data)
                if (vm) {
                    showNotice(R.string.calvivio_look_saved_for_later)
                }
                val recNode = Unit
                return recNode
            }
            5 -> {
                val it = this.target as MotionToken
                val io = this.enabled
                val couponResult = it.durationMillis
                val stateFlow = it.easing
                // One tween built from the token's duration and easing drives both fades.
                val color = tween(couponResult, easing = stateFlow)
                // With the flag set the result is a plain crossfade with no slide.
                if (io) {
                    val nativeFont = fadeIn(animationSpec = color)
                    val sample = fadeOut(animationSpec = color)
                    val runResult = nativeFont.togetherWith(sample)
                    return runResult
                }
                // Fade combined with a horizontal slide on both sides.
                val variant = tween(it.durationMillis, easing = stateFlow)
                val desired = fadeIn(animationSpec = color)
                val ack = SlideOffsets(21)
                // The enter and exit slides both start from SlideOffsets(21) but wrap it in
                // LayerBlock with 1 and 3 respectively.
                val target = LayerBlock(ack, 1)
                val previous = Slide(target, variant)
                val set = TransitionData(slide = previous)
                val enterFlow = desired.plus(EnterTransitionImpl(set))
                val enter = enterFlow
                val key = fadeOut(animationSpec = color)
                val kHlsSegment = SlideOffsets(21)
                val transition = LayerBlock(kHlsSegment, 3)
                val store = variant
                val recTimeFetched = Slide(transition, store)
                val access = TransitionData(slide = recTimeFetched)
                val exitFlow = key.plus(ExitTransitionImpl(access))
                val exit = exitFlow
                val combined = enter.togetherWith(exit)
                return combined
            }
            6 -> {
                val screen = this.target as ScreenActivity
                val state2 = this.enabled
                val s = receiver as SearchStageState
                // candidate is the mode the stage resolves for the current screen kind. The checks
                // below run in order, and the first that matches decides the copy.
                val kind = screen.getScreenKind()
                val candidate = s.resolveMode(kind)
                val lastPersisted = s.savedMode
                // With the flag clear, null is passed when the candidate already equals the saved
                // mode; otherwise the saved mode is passed.
                if (!state2) {
                    return SearchStageState.copyOf(s, null, null, null, null, false, false, if (candidate == lastPersisted) null else lastPersisted, false, false, false, null, null, null, false, 16319)
                }
                // A pinned stage takes the candidate and passes true for the next argument unless
                // the screen kind is Deck.
                if (s.pinned) {
                    return SearchStageState.copyOf(s, null, null, null, null, false, false, candidate, kind != CompanionMode.Deck, false, false, null, null, null, false, 16191)
                }
                if (!s.tracking) {
                    return SearchStageState.copyOf(s, null, null, null, null, false, false, candidate, false, false, false, null, null, null, false, 16319)
                }
                // When a pending switch already sits on the current mode and the candidate
                // differs, the result is the same copy as the non-tracking case.
                val floor = s.pendingSwitch
                val recipe = floor?.mode
                val item = s.mode
                if (recipe == item && candidate != item) {
                    return SearchStageState.copyOf(s, null, null, null, null, false, false, candidate, false, false, false, null, null, null, false, 16319)
                }
                // Otherwise the candidate also fills the first slot. The pending switch is passed
                // on only if it aims at the candidate and has a previous mode.
                return SearchStageState.copyOf(s, candidate, null, null, null, false, false, candidate, false, false, false, null, null, if (floor != null && floor.mode == candidate && floor.previous != null) floor else null, false, 12222)
            }
            7 -> {
                val mode = this.target as CompanionMode
                val on = this.enabled
                var editor = receiver as SearchStageState
                // duration holds the current mode despite its name. With no pending switch, the
                // state comes back unchanged.
                val duration = editor.mode
                val set = editor.pendingSwitch
                if (set != null) {
                    val easing = set.mode
                    if (on) {
                        val currentFrequency = set.pending
                        if (currentFrequency) {
                            val srk = set.requested
                            // With the flag on and a request pending, the request is applied only
                            // when it names mode, the switch already sits on the current mode and
                            // mode differs from that mode. The new StateLike records mode, the
                            // request, the old mode and the pending flag.
                            if (srk == mode && easing == duration && mode != duration) {
                                return SearchStageState.copyOf(editor, mode, null, null, null, false, false, null, false, false, false, null, null, StateLike(mode, srk, duration, currentFrequency), false, 12286)
                            }
                        }
                    }
                    if (!on) {
                        val moduleKey = set.previous
                        // With the flag off, a return to previous happens only when both the
                        // switch and the current mode equal mode. previous fills the first slot
                        // and seeds a new StateLike together with mode.
                        if (moduleKey != null && easing == mode && duration == mode) {
                            return SearchStageState.copyOf(editor, moduleKey, null, null, null, false, false, null, false, false, false, null, null, StateLike(moduleKey, mode, null, 12), false, 12286)
                        }
                    }
                }
                // Every other combination returns the same instance, not a copy.
                return editor
            }
            8 -> {
                val enabled = this.enabled
                val baseLocation = this.target as InfiniteTransition.TransitionAnimationState
                val dq = receiver as GraphicsLayerScope
                if (enabled) {
                    // The value is read through Number, so any numeric animated type works.
                    // Nothing is written while the flag is clear.
                    dq.rotationZ = (baseLocation.value as Number).toFloat()
                }
                return Unit
            }
            9 -> {
                val enabled = this.enabled
                val bridge = this.target as ActionModeBridge
                val coordinates = receiver as LayoutCoordinates
                if (enabled) {
                    // The rectangle is in window coordinates. While the flag is clear, the bridge
                    // keeps its earlier bounds.
                    bridge.bounds = coordinates.boundsInWindow()
                }
                return Unit
            }
            10 -> {
                val self = this.enabled
                val positionB = this.target as SelectionState
                val statemodel = receiver as GraphicsLayerScope
                // Unlike kinds 8 and 9, this branch always writes, and it sets the offset to 0
                // when the flag is clear.
                statemodel.translationX = if (self) positionB.currentOffset() else 0f
                return Unit
            }
            11 -> {
                val enabled = this.enabled
                val values = this.target as ThemeColors
                val editState = receiver as ThemeEditorState2
                val before = editState.spec
                // The palette copy carries the flag. The tokens are swapped for values only when
                // the flag is clear; otherwise the old tokens stay.
                val paletteKey = PaletteSettings.copyOf(before.palette, null, enabled, 31)
                val surface = before.tokens
                val selection = if (!enabled) ThemeTokens.copyOf(surface, values, null, 6) else surface
                return ThemeEditorState2.copyOf(editState, ThemeSpec.copyOf(before, 0, paletteKey, selection, null, null, 25), null, null, null, false, null, null, false, false, 1021)
            }
            12 -> {
                val minimized = this.enabled
                val pinned = this.target as State<*>
                val state = receiver as LibraryState
                val game = pinned.value as LibraryGame
                if (minimized) {
                    // When minimized, this records the game's id and the game and leaves the
                    // per-system map alone.
                    return LibraryState.copyOf(state, null, null, null, null, null, null, null, null, game.id, null, null, null, null, null, null, null, null, game, false, false, 917247)
                }
                val moduleKey = game.systemId
                val moduleName = state.selectedBySystem
                val defaultName = game.id
                // Records game.id under its systemId. An empty map becomes an immutable
                // single-entry map; otherwise a LinkedHashMap copy is changed. The old map is
                // never mutated, and a key already present keeps its position with the new id.
                val packageName = if (moduleName.isEmpty()) {
                    Collections.singletonMap(moduleKey, defaultName)
                } else {
                    val swizzling = LinkedHashMap(moduleName)
                    swizzling.put(moduleKey, defaultName)
                    swizzling
                }
                val portal = moduleKey
                return LibraryState.copyOf(state, null, null, null, null, null, null, portal, null, null, null, packageName, null, null, null, null, null, null, game, false, false, 392127)
            }
            13 -> {
                val store = this.target as AlphaController
                val minimized = this.enabled
                // The state is written before the controller is returned inside EffectResult(28).
                store.activeState.value = minimized
                return EffectResult(28).also { it.target = store }
            }
            else -> {
                val enabled = this.enabled
                val input = this.target as InputState
                // A new MiscCallbacks(1) is installed only when the flag is set, but the returned
                // InputDisposer(1) always gets both the flag and the input.
                if (enabled) {
                    input.callback = MiscCallbacks(1)
                }
                return InputDisposer(1).also {
                    it.enabled = enabled
                    it.target = input
                }
            }
        }
    }
}
