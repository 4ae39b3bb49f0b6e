/*
 * A single suspend function object stores up to two captured values, state and holder, plus an
 * integer kind. Its invoke dispatches on kind to one of many unrelated coroutine bodies, such as
 * forwarding flows into collectors, delayed UI updates, hover emissions, cursor blinking, merging
 * settings, database transactions, navigation and dismissing dialogs. Only some branches use the
 * argument p1, as a producer scope, flow collector, coroutine scope or emitted value. Which fields
 * a constructor fills must match what the chosen branch casts, or invoke fails with a cast error.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.ui.compose3

import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.MouseWheelScrollingLogic
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.gestures.PressGestureScopeImpl
import android.net.Uri
import android.view.textclassifier.TextClassifier
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.establishTextInputSession
import androidx.compose.ui.relocation.bringIntoView
import app.data.ScopeTask
import app.data.UriTask
import app.dialogs.DialogController
import app.jobs.BackgroundJob
import app.lambdas.BoundsLambda
import app.lambdas.ForwardingCollector
import app.lambdas.PendingTask
import app.loaders.ListLoader
import app.screen.ScreenViewModel
import app.viewmodel.ContentState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.lazy.LazyListState
import androidx.navigation.NavController
import androidx.room.withTransaction
import androidx.compose.material3.SheetState

/** Suspend block shared by several call sites; [kind] selects which body runs. */
class SuspendBlock : suspend (Any?) -> Any? {
    /**
     * Kind is fixed per instance. Three constructors hard-code it (23, 12, 11), and the others
     * take it from the caller; any value outside 0–27 falls to the else branch.
     */
    private val kind: Int
    /**
     * Stays null under the (holder, kind) constructor, so kinds that read state must use another
     * constructor.
     */
    private var state: Any? = null
    private val holder: Any?
    private var label: Int = 0

    /**
     * For kind 23 the classifier goes into state and the block into holder; invoke runs the block
     * only for a non-null classifier.
     */
    constructor(classifier: TextClassifier?, block: suspend (TextClassifier) -> Any?) {
        kind = 23
        state = classifier
        holder = block
    }

    /**
     * The first argument goes to holder and the second to state. Branch 12 sets holder to false
     * and state to null, so swapping the arguments would write the wrong types.
     */
    constructor(state: MutableState<*>, state1: MutableState<*>) {
        kind = 12
        holder = state
        this.state = state1
    }

    constructor(holder: Any?, kind: Int) {
        this.kind = kind
        this.holder = holder
    }

    constructor(state: Any?, holder: Any?, kind: Int) {
        this.kind = kind
        this.state = state
        this.holder = holder
    }

    /**
     * The label becomes the route suffix; for example, label 3 navigates to "widget_picker/3".
     */
    constructor(navController: NavController?, label: Int, dialog: DialogController) {
        kind = 11
        state = navController
        this.label = label
        holder = dialog
    }

    /**
     * Most branches return Unit. Branches 0, 16, 17, 19, 23 and 24 return the value of their final
     * call instead.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: Any?): Any? = when (kind) {
        // Each stateEvents value is passed to a FlowValueCollector whose target is holder.
        0 -> (state as ContentState).stateEvents.collect(FlowValueCollector(0).also { it.target = holder })
        1 -> {
            (holder as e2.p_2).collect(ForwardingCollector(6).also { it.target = p1 })
            Unit
        }
        2 -> {
            (state as i0.g_2).bringIntoView(holder as BoundsLambda)
            Unit
        }
        3 -> {
            (holder as i9.e_2).c(p1 as ProducerScope<*>)
            Unit
        }
        4 -> {
            (holder as i9.f_2).g(p1 as FlowCollector<*>)
            Unit
        }
        5 -> {
            (holder as FlowCollector<Any?>).emit(p1)
            Unit
        }
        6 -> {
            (state as PointerInputScope).detectTapGestures(onTap = l0.x_2(1).also { it.c = holder })
            Unit
        }
        7 -> {
            val repository = (state as ContentState).repository
            val uri = (holder as Uri).toString()
            // UriTask receives the uri as a string and runs inside a Room transaction on the
            // repository's database.
            repository.database.withTransaction(UriTask(uri, null, 0))
            Unit
        }
        8 -> {
            val viewModel = state as ContentState
            val settings = viewModel.settingsStore
            // Loading the holder list through ListLoader happens on the IO dispatcher, and the
            // result is treated as a list of key strings.
            val keys = withContext(Dispatchers.IO, ListLoader(holder as List<*>, null, 1)) as List<String>
            // Keep the existing entries and add every missing key without a value.
            val map = LinkedHashMap<String, Any?>(settings.state.value.systemAppMap)
            // Example: an existing map {a=1} with keys [a, b] becomes {a=1, b=null}, and
            // LinkedHashMap keeps the old order first.
            for (key in keys) {
                if (!map.containsKey(key)) {
                    map[key] = null
                }
            }
            // Stores the map before emitting the refresh, so listeners reacting to refreshEvents
            // read the new map.
            settings.setSystemAppMap(map)
            viewModel.refreshEvents.emit(Unit)
            Unit
        }
        9 -> {
            val listState = holder as LazyListState
            val count = state as MutableIntState
            // A zero count skips collection entirely. Otherwise half uses integer division, so a
            // count of 7 gives 3.
            if (count.intValue != 0) {
                val half = count.intValue / 2
                snapshotFlow(e0.e_2(1).also { it.c = listState })
                    .collect(i9.n_2(1).also { it.c = half; it.d = listState })
            }
            Unit
        }
        10 -> {
            // The flag is set true only after the 300 ms wait and the scroll to item 0 have both
            // finished.
            delay(300L)
            (state as LazyListState).scrollToItem(0)
            (holder as MutableState<Boolean>).value = true
            Unit
        }
        11 -> {
            val navController = state as NavController?
            if (navController != null) {
                // Navigation is skipped without a controller, but the dialog is dismissed either
                // way.
                navController.navigate("widget_picker/$label")
            }
            (holder as DialogController).dismiss()
            Unit
        }
        12 -> {
            // After 300 ms the boolean in holder becomes false and the value in state is cleared.
            delay(300L)
            (holder as MutableState<Boolean>).value = false
            (state as MutableState<Any?>).value = null
            Unit
        }
        13 -> {
            // The list is emptied and the dialog dismissed only after the IO job returns; if it
            // throws, neither step runs.
            withContext(Dispatchers.IO, BackgroundJob(2, 0, null))
            (holder as MutableState<Any?>).value = emptyList<Any?>()
            (state as DialogController).dismiss()
            Unit
        }
        14 -> {
            val flow = snapshotFlow(h0.d_2(2).also { it.c = state })
            flow.collect(h4.i_2(1).also { it.c = holder })
            Unit
        }
        15 -> {
            val sheetState = holder as SheetState
            // Any exception thrown by c() is caught and discarded, so this branch always returns
            // Unit.
            runCatching { sheetState.c() }
            Unit
        }
        16 -> (state as ScreenViewModel).events.collect(ForwardingCollector(8).also { it.target = holder })
        17 -> {
            withFrameMillis(s7.l6_2(28))
            // Waits for one frame first; if a() returns null, the branch returns Unit without
            // collecting.
            val flow = (state as u0.b_2).a() ?: return Unit
            flow.collect(ForwardingCollector(9).also { it.target = holder })
        }
        18 -> {
            val blink = holder as u0.g_2
            // The previous blink job is cancelled and awaited, so its loop stops writing c before
            // this one starts.
            val job = state as Job?
            if (job != null) {
                job.cancelAndJoin()
            }
            // Toggles the value between 1 and 0 every 500 ms until cancelled; it ends at 0.
            try {
                blink.c.floatValue = 1.0F
                // When a is false the value holds at 1 until cancellation, and then the finally
                // block sets it to 0.
                if (!blink.a) {
                    awaitCancellation()
                }
                while (true) {
                    delay(500L)
                    blink.c.floatValue = 0.0F
                    delay(500L)
                    blink.c.floatValue = 1.0F
                }
            } finally {
                blink.c.floatValue = 0.0F
            }
        }
        19 -> (state as u0.o_2).establishTextInputSession(holder as androidx.lifecycle.e0_2)
        // Kinds 20 and 21 emit the interaction stored in holder into the source stored in state;
        // holder must be Enter for 20 and Exit for 21.
        20 -> {
            (state as MutableInteractionSource).emit(holder as HoverInteraction.Enter)
            Unit
        }
        21 -> {
            (state as MutableInteractionSource).emit(holder as HoverInteraction.Exit)
            Unit
        }
        22 -> {
            val job = state as Job?
            if (job != null) {
                job.join()
            }
            val pending = holder as w.n1_2
            // PendingTask runs on w.m0_2.b only after the job in state has finished and only while
            // b is positive.
            if (pending.b > 0) {
                withContext(w.m0_2.b, PendingTask(pending, null, 25))
            }
            Unit
        }
        23 -> {
            val classifier = state as TextClassifier?
            if (classifier != null) {
                (holder as suspend (TextClassifier) -> Any?).invoke(classifier)
            } else {
                null
            }
        }
        24 -> {
            // The ScopeTask job lives only while waiting for the channel; finally cancels it
            // whether receive returns or throws.
            val job = (p1 as CoroutineScope).launch(block = ScopeTask(2, null))
            try {
                (holder as ReceiveChannel<*>).receive() as y.n1_2
            } finally {
                job.cancel()
            }
        }
        25 -> {
            val logic = holder as MouseWheelScrollingLogic
            val scope = p1 as CoroutineScope
            try {
                // Each pass suspends on receive. The loop ends once the scope becomes inactive,
                // and finally clears g on every exit, including cancellation.
                while (scope.coroutineContext.isActive) {
                    val request = logic.e.receive() as y.n1_2
                    // Both values are converted to pixels within logic.d's scope before being
                    // passed, with the request, to y.s1_2.a.
                    val firstPx = with(logic.d) { y.m1.a.toPx() }
                    val secondPx = with(logic.d) { y.m1.b.toPx() }
                    y.s1_2.a(logic, logic.a, request, firstPx, secondPx)
                }
            } finally {
                logic.g = null
            }
            Unit
        }
        26 -> {
            (state as ScrollingLogic).f(MutatePriority.UserInput, holder as Function2<Any?, Any?, Any?>)
            Unit
        }
        27 -> {
            val fling = state as DragEvent.DragStopped
            // When b is true the amount is negated; for example, a = 120 with b true passes -120
            // to b.
            val sign = if (fling.b) -1.0F else 1.0F
            val logic = (holder as y.s2_2).y_3
            logic.b(fling.a * sign, false)
            Unit
        }
        else -> {
            (state as Job).join()
            (holder as PressGestureScopeImpl).d()
            // This is reached only after the job in state has completed and d() has returned.
            Unit
        }
    }
}
