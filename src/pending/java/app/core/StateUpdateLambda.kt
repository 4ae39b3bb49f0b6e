/*
 * Implements a one-argument callback whose caseIndex decides how the argument is cast and handled.
 * Most branches cast the value and write it into [state], returning Unit. The focus branches pass
 * a FocusState to syncFocusState together with [state]. Case 8 acts as a DisposableEffect body: it
 * posts an FPS frame callback that writes into [state] and returns the object that later holds it.
 * A value of the wrong type for its case throws ClassCastException at the cast.
 */
package app.core

import android.view.Choreographer
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize
import app.home.tasks.FpsFrameCallback
import app.launcher.syncFocusState
import app.model.IconPack
import jr.brian.home.MainActivity
import kotlin.jvm.internal.Ref

// Shared callback; caseIndex picks the branch, and almost every branch stores its argument in [state].
class StateUpdateLambda(val caseIndex: Int) : (Any?) -> Any? {

        /**
         * Every branch uses this field, so it must be assigned before the first invoke.
         */
        lateinit var state: MutableState<Any>

        /**
         * This constructor fixes caseIndex at 7, so the instance only records an IntSize.
         */
        constructor(state: MutableState<Any>): this(7) {
            this.state = state
        }

        override fun invoke(value: Any?): Any? {
            @Suppress("KotlinConstantConditions")
            return when (caseIndex) {
                0 -> {
                    val borderVisible = value as Boolean
                    MainActivity.VIDEO_EVENTS_FLOW
                    state.value = borderVisible
                    Unit
                }
                1 -> {
                    val progress = value as Float
                    MainActivity.VIDEO_EVENTS_FLOW
                    state.value = progress
                    Unit
                }
                2 -> {
                    val playing = value as Boolean
                    MainActivity.VIDEO_EVENTS_FLOW
                    state.value = playing
                    Unit
                }
                3 -> {
                    val videoWasOn = value as Boolean
                    MainActivity.VIDEO_EVENTS_FLOW
                    state.value = videoWasOn
                    Unit
                }
                4 -> {
                    val expanded = value as Boolean
                    state.value = expanded
                    Unit
                }
                // These indices, and the else branch below, handle the value the same way. Any
                // index not listed elsewhere, such as 30, is treated as a FocusState.
                5, 6, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26 -> {
                    val focusState = value as FocusState
                    focusState.syncFocusState(state)
                    Unit
                }
                7 -> {
                    state.value = value as IntSize
                    Unit
                }
                8 -> {
                    // Posts a frame callback that writes into [state]; the returned result keeps
                    // the choreographer and the callback.
                    val disposableEffectScope = value as DisposableEffectScope
                    // Choreographer.getInstance returns the instance for the calling thread and
                    // throws IllegalStateException on a thread without a Looper. An effect body
                    // runs on the composition thread.
                    val choreographer = Choreographer.getInstance()
                    // The counter starts at 0 and the timestamp at the current nanoTime. The
                    // callback gets these same Ref objects, so its updates persist between frames.
                    val frameCounter = Ref.IntRef()
                    val lastTimeHolder = Ref.LongRef().also { it.element = System.nanoTime() }

                    val frameCallback =
                        FpsFrameCallback().also {
                            it.frameCounter = frameCounter
                            it.lastTimeHolder = lastTimeHolder
                            it.fpsState = state
                            it.choreographer = choreographer
                        }

                    // The callback is registered only for the next frame.
                    choreographer.postFrameCallback(frameCallback)

                    EffectDisposer(2).also {
                        it.owner = choreographer
                        it.listener = frameCallback
                    }
                }
                9 -> {
                    state.value = value as LayoutCoordinates
                    Unit
                }
                // The icon pack value is stored as it is.
                27 -> {
                    val iconLoaderInfo = value as IconPack
                    state.value = iconLoaderInfo
                    Unit
                }
                // The String value is stored as it is.
                28 -> {
                    val type = value as String
                    state.value = type
                    Unit
                }
                else -> {
                    val focusState = value as FocusState
                    focusState.syncFocusState(state)
                    Unit
                }
            }
        }
    }
