@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.ui.screens

import android.content.Context
import android.content.SharedPreferences
import android.media.AudioManager
import android.util.Log
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.LifecycleOwner
import app.talvivo.settings.LazyItemContent
import app.core.EffectDisposer
import app.home.WidgetViewModel
import app.launcher.AppsSettings
import app.ui.animation.AnimationPresets
import app.ui.compose.ListItemFunction
import app.ui.menu.ResourceHandle
import app.util.putBoolean
import app.widgets.PlacedWidget
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.lazy.LazyListScope
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.compose.ComposeNavigator
import androidx.compose.animation.core.Transition
import androidx.compose.material3.SliderState
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.AnimationScope

// Single Function1 carrier: `caseIndex` selects the lambda body, `captured` and `extra`
// hold the values that body captured.
class LambdaDispatcher(@JvmField val caseIndex: Int) : Function1<Any?, Any?> {
    @JvmField var captured: Any? = null
    @JvmField var extra: Any? = null

    /**
     * Every case from 25 upward falls through to else. An arg or captured value of the wrong type
     * fails with ClassCastException.
     */
    override fun invoke(arg: Any?): Any? = when (caseIndex) {
        // Lazy list content over the preset list, one item per preset.
        0 -> {
            val text = captured as String
            val settings = extra as AppsSettings
            val scope = arg as LazyListScope
            val presets = AnimationPresets.presets
            val contentType = ListItemFunction(25).also { it.items = presets }
            val itemContent = LazyItemContent(9).also {
                it.items = presets
                it.text = text
                it.settings = settings
            }
            // The item count is presets.size. The content-type and item lambdas read the same
            // list, so their indices line up.
            scope.items(presets.size, null, contentType, composableLambdaInstance(802480018, true, itemContent))
            Unit
        }
        // Widget view factory: the host's view, or a fresh ComposeView fallback.
        1 -> {
            val vm = captured as WidgetViewModel
            val placed = extra as PlacedWidget
            val context = arg as Context
            // A null widgetHost still yields a View, an empty ComposeView, so the factory never
            // returns null.
            vm.widgetHost?.createView(context, placed.appWidgetId, placed.providerInfo) ?: ComposeView(context)
        }
        // Descriptor builder with "key" and "value" elements.
        2 -> {
            val keySer = captured as KSerializer<*>
            val valueSer = extra as KSerializer<*>
            val builder = arg as ClassSerialDescriptorBuilder
            // Elements are added in this order: "key" first, then "value".
            builder.element("key", keySer.e())
            builder.element("value", valueSer.e())
            Unit
        }
        // Landatro switch: update the state holder and persist the flag.
        3 -> {
            val prefs = captured as SharedPreferences
            val enabledState = extra as MutableState<Boolean>
            val checked = arg as Boolean
            // The state is set before the write, so the switch reflects the change even before it
            // is persisted.
            enabledState.value = checked
            prefs.putBoolean("landatro_enabled", checked)
            Unit
        }
        // DisposableEffect body: register the animation and mark the transition running.
        4 -> {
            val transition = captured as InfiniteTransition
            val animation = extra as InfiniteTransition.TransitionAnimationState
            val disposable = arg as DisposableEffectScope
            // The animation is registered before the running flag is set, so observers of the flag
            // already find it in the list.
            transition.a.add(animation)
            transition.b.value = true
            EffectDisposer(14).also {
                it.owner = transition
                it.target = animation
            }
        }
        // Forward the current value and the mapped input to the two-argument callback.
        5 -> {
            val sink = captured as Function2<Any?, Any?, Any?>
            val mapper = extra as u.y1
            val collector = arg as AnimationScope<Any?, *>
            sink(collector.value, mapper.b.invoke(collector.f))
            Unit
        }
        // DisposableEffect body: launch a coroutine in the captured scope.
        6 -> {
            val owner = captured as CoroutineScope
            val transition = extra as Transition<*>
            val disposable = arg as DisposableEffectScope
            e9.c0_2.y(owner, null, a1.l_2(transition, null), 1)
            InputServiceDisposable(2)
        }
        // DisposableEffect body: add the child to the transition's first list.
        7 -> {
            val transition = captured as Transition<*>
            val child = extra as Transition<*>.TransitionAnimationState<*, *>
            val disposable = arg as DisposableEffectScope
            transition.i.add(child)
            EffectDisposer(17).also {
                it.owner = transition
                it.target = child
            }
        }
        // DisposableEffect body: add the child transition to the parent's second list.
        8 -> {
            val parent = captured as Transition<*>
            val child = extra as Transition<*>
            val disposable = arg as DisposableEffectScope
            parent.j.add(child)
            EffectDisposer(15).also {
                it.owner = parent
                it.target = child
            }
        }
        // DisposableEffect body: only returns the disposer for the pair.
        9 -> {
            val transition = captured as Transition<*>
            val child = extra as Transition<*>.DeferredAnimation<*, *>
            val disposable = arg as DisposableEffectScope
            EffectDisposer(16).also {
                it.owner = transition
                it.target = child
            }
        }
        // Insert text at the cursor: through the input session if one is open, else by
        // replacing the selection directly. Returns whether the field accepted it.
        10 -> {
            val field = captured as u0.f_2
            val label = arg as AnnotatedString
            if (field.e) {
                val ime = field.d.e
                if (ime != null) {
                    // Finishing the composition first means a pending IME composing region is
                    // committed as it stands, not replaced. A newCursorPosition of 1 puts the
                    // cursor just after the inserted label.
                    val commands = listOf<EditCommand>(FinishComposingTextCommand(), CommitTextCommand(label, 1))
                    val brush = field.d
                    val processor = brush.d
                    val onValueChange = brush.v
                    val edited = processor.apply(commands)
                    // The IME is told the new state before onValueChange runs, so the keyboard and
                    // the field see the same text.
                    ime.updateState(oldValue = null, newValue = edited)
                    onValueChange.invoke(edited)
                } else {
                    // Without an input session, the current selection is overwritten. An empty
                    // selection is a plain insert at the cursor.
                    val merged = field.c.text.replaceRange(field.c.selection.start, field.c.selection.end, label).toString()
                    val start = field.c.selection.start
                    // Caret goes right after the label. Example: selection 2..5 and label "ab"
                    // give text with "ab" at 2 and a caret at 4.
                    val caret = TextRange(label.length + start)
                    field.d.v.invoke(TextFieldValue(merged, caret))
                }
                true
            } else false
        }
        // Completion handler: hand the interaction back to the source.
        11 -> {
            val tracker = captured as MutableInteractionSource
            val key = extra as PressInteraction.Cancel
            // The cause is not read. The same cleanup runs whether the job completed normally or
            // failed.
            val cause = arg as Throwable?
            tracker.tryEmit(key)
            Unit
        }
        // Draw the content, then fill the path with the brush.
        12 -> {
            val path = captured as Path
            val brush = extra as Brush
            val scope = arg as ContentDrawScope
            // Content is drawn first so the path fill lands on top of it.
            scope.drawContent()
            scope.drawPath(path, brush)
        }
        // Draw the content, then fill the outline's path with the brush.
        13 -> {
            val outline = captured as Outline.Generic
            val brush = extra as Brush
            val scope = arg as ContentDrawScope
            scope.drawContent()
            scope.drawPath(outline.path, brush)
        }
        // Completion handler: hand the interaction back to the source.
        14 -> {
            val tracker = captured as MutableInteractionSource
            val key = extra as Interaction
            val cause = arg as Throwable?
            tracker.tryEmit(key)
            Unit
        }
        // Run the action, then close the handle unless the predicate says otherwise
        // (no predicate means always close).
        15 -> {
            val block = captured as Function0<Any?>
            val keepOpen = extra as Function0<Boolean>?
            val handle = arg as ResourceHandle
            block()
            // A null predicate closes the handle. Otherwise it closes only when the predicate
            // returns true. The block has already run either way.
            if (if (keepOpen != null) keepOpen() else true) handle.close()
            Unit
        }
        // Navigation options: no animations; unless the current destination's parent is in
        // the target's hierarchy, pop up to the graph's start destination.
        16 -> {
            val destination = captured as NavDestination
            val navigator = (extra as NavController).b
            val builder = arg as w2.a0_2
            val anim = builder.a
            anim.a = 0
            anim.b = 0
            if (destination is NavGraph) {
                val any = destination.hierarchy.any { it == navigator.f()?.d }
                if (!any) {
                    // Throws IllegalStateException with this message if no graph has been set.
                    val recordGraph = checkNotNull(navigator.c) { "You must call setGraph() before calling getGraph()" }
                    // The sequence is walked to its last element. Its id becomes the pop-up
                    // target.
                    val endId = generateSequence<Any>(recordGraph, w.y1(8)).last() as NavDestination
                    builder.b = endId.c.a
                    builder.c = true
                }
            }
            Unit
        }
        // DisposableEffect body: move the navigator's lifecycle observer to the current owner.
        17 -> {
            val nav = captured as NavController
            val ownerNow = extra as LifecycleOwner
            val disposable = arg as DisposableEffectScope
            val navigator = nav.b
            val handler = navigator.r
            // Re-registering only on an owner change avoids adding the same observer twice.
            // Removing it from the old owner first keeps the handler on exactly one lifecycle.
            if (ownerNow != navigator.n) {
                navigator.n?.lifecycle?.removeObserver(handler)
                navigator.n = ownerNow
                ownerNow.lifecycle.addObserver(handler)
            }
            disposable.onDispose { }
        }
        // DisposableEffect body: only returns the disposer for the pair.
        18 -> {
            val state = captured as State<*>
            val entry = extra as ComposeNavigator
            val disposable = arg as DisposableEffectScope
            EffectDisposer(19).also {
                it.owner = state
                it.target = entry
            }
        }
        // Completion handler: drop the request from the queue.
        19 -> {
            val queue = captured as y.b_2
            val request = extra as y.h_2
            val cause = arg as Throwable?
            queue.a.remove(request)
            Unit
        }
        // Drag delta: apply direction, take the axis component and hand it to the target.
        20 -> {
            val sink = captured as b1.k7_2
            val group = extra as y.w0_2
            val offset = (arg as y.v_2).a
            // A reversed group negates both components before the axis is chosen.
            val scaledOffset = if (group.y_3) offset * -1.0f else offset * 1.0f
            // Vertical takes y. Any other orientation takes x.
            val single = if (group.u == Orientation.Vertical) scaledOffset.y else scaledOffset.x
            when (sink.a) {
                0 -> (sink.b as SliderState).dispatchRawDelta(single)
                else -> {
                    val handler = sink.b as c1.p_2
                    val anchors = handler.o
                    val value = handler.e(single)
                    val target = anchors.a
                    // The drag result overwrites the anchor's value, and the second float is
                    // zeroed in the same step.
                    target.j.floatValue = value
                    target.l.floatValue = 0.0f
                }
            }
            Unit
        }
        // Dispatch the axis-masked, sign-adjusted delta as user input.
        21 -> {
            val handler = captured as y.y2
            val settings = extra as y.a3_2
            val delta = arg as y.v_2
            val offset = delta.a
            // delta.b flips the whole masked offset, so (3, 0) becomes (-3, 0).
            val sign = if (delta.b) -1.0f else 1.0f
            // Only one axis survives. With horizontal settings, (3, 4) becomes (3, 0). Otherwise
            // it becomes (0, 4).
            val horizontal = if (settings.d == Orientation.Horizontal) offset.copy(y = 0.0f) else offset.copy(x = 0.0f)
            val scaled = horizontal * sign
            handler.a(NestedScrollSource.UserInput, scaled)
            Unit
        }
        // Frame callback: take the pending delta, reset it and deliver it.
        22 -> {
            val counter = captured as y.n3_2
            val callback = extra as Function1<Any?, Any?>
            arg as Long
            // The pending delta is read and zeroed before the callback runs. Anything the callback
            // adds to counter.e is kept for the next frame instead of being wiped.
            val delta = counter.e
            counter.e = 0.0f
            callback.invoke(delta)
            Unit
        }
        // DualVolumeControls primary slider: store the level and set the music stream volume,
        // logging a failure instead of rethrowing it.
        23 -> {
            val audioManager = captured as AudioManager
            val stateHolder = extra as MutableFloatState
            val newValue = arg as Float
            stateHolder.floatValue = newValue
            try {
                // Stream 3 is AudioManager.STREAM_MUSIC and flag 1 is FLAG_SHOW_UI, so the system
                // volume panel appears. toInt() truncates, so 7.9 sets level 7.
                audioManager.setStreamVolume(3, newValue.toInt(), 1)
            } catch (e: Exception) {
                Log.e("DualVolumeControls", "Failed to set primary volume", e)
            }
            Unit
        }
        // DualVolumeControls secondary slider: store the level, then forward it to the callback.
        24 -> {
            val callback = captured as Function1<Any?, Any?>
            val stateHolder = extra as MutableFloatState
            val newValue = arg as Float
            // The state is updated before the callback, so the slider keeps the value even if the
            // callback throws.
            stateHolder.floatValue = newValue
            callback.invoke(newValue)
            Unit
        }
        // Mark the value as user-changed and store it.
        else -> {
            val userToggled = captured as MutableState<Boolean>
            val stateOf = extra as MutableFloatState
            val value = arg as Float
            // The user flag is set before the value, so anything reacting to the value already
            // sees it as user-changed.
            userToggled.value = true
            stateOf.floatValue = value
            Unit
        }
    }
}
