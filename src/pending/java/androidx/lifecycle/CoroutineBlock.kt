/*
 * Packs many suspending bodies into one function object: the integer kind picks which body runs on
 * each call, and the four untyped slots hold that body's captured values, which each branch casts
 * back to the types it expects. The secondary constructors fill the leading slots with null, so
 * callers pass only the slots their branch reads. The receiver means something different per
 * branch: a scope, a flow collector, a channel result, a sharing command or a text input session.
 * Kind 7 builds a kind 6 instance as the handler for sharing commands, so those two branches work
 * as a pair.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package androidx.lifecycle

import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl
import androidx.room.TransactionElement
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import android.util.Log
import android.view.textclassifier.TextClassifier
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.PlatformTextInputSession
import androidx.room.TriggerBasedInvalidationTracker
import customicon.CustomIcon
import app.ui.compose3.SuspendBlock
import java.io.File
import java.io.FileOutputStream
import java.io.Serializable
import jr.brian.home.data.database.AppDatabase
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import manager.CustomIconManager
import manager.ItemRepository
import manager.SettingStore
import app.ui.screens.s3_2
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.Transition
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.withInfiniteAnimationFrameNanos
import androidx.compose.animation.core.animate

/**
 * Several suspending blocks sharing one class; [kind] selects the block that runs.
 */
class CoroutineBlock private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?
) : suspend (Any?) -> Any? {

    /**
     * Takes kind as the last argument and forwards it first to the primary constructor; every slot
     * is stored as given.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) :
        this(kind, first, second, third, fourth)

    /**
     * Leaves first null, which suits branches such as 1, 4, 5 and 10 that never read it.
     */
    constructor(second: Any?, third: Any?, fourth: Any?, kind: Int) :
        this(kind, null, second, third, fourth)

    /**
     * Leaves first and second null; kind 5 reads only third and fourth, plus its receiver.
     */
    constructor(third: Any?, fourth: Any?, kind: Int) :
        this(kind, null, null, third, fourth)

    /**
     * Fixes kind 2 and places the database, block and continuation in the second, third and fourth
     * slots that branch 2 casts.
     */
    constructor(database: AppDatabase, continuation: CancellableContinuation<Any?>, block: Function2<Any?, Any?, Any?>) :
        this(2, null, database, block, continuation)

    /**
     * Fixes kind 0 with the mutex in second and the block in fourth, where branch 0 reads them.
     */
    constructor(mutex: Mutex, block: Function2<Any?, Any?, Any?>) :
        this(0, null, mutex, null, block)

    /**
     * Fixes kind 14 with the holder in third and the block in fourth.
     */
    constructor(textHolder: PlatformSelectionBehaviorsImpl, block: Function2<Any?, Any?, Any?>) :
        this(14, null, null, textHolder, block)

    /**
     * Each branch casts its slots unchecked, so building an instance with the wrong kind for its
     * slot contents fails with ClassCastException on the first cast.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        return when (kind) {
            0 -> {
                // Runs the block in its own scope while holding the mutex
                val mutex = second as Mutex
                val block = fourth as Function2<Any?, Any?, Any?>
                // The lock is taken before the try, so unlock runs only after the lock is held,
                // and the finally releases it even when the scoped block throws or is cancelled.
                mutex.lock()
                try {
                    coroutineScope(a1.j_2(block, null, 5))
                } finally {
                    mutex.unlock(null)
                }
                Unit
            }
            1 -> {
                // Saves a drawable as the custom PNG icon of a package
                val drawable = second as Drawable
                val packageName = third as String
                val iconManager = fourth as CustomIconManager
                try {
                    // Drawables with no intrinsic size report -1, and zero or negative sizes are
                    // replaced. A ColorDrawable therefore becomes a 192 by 192 bitmap.
                    val width = drawable.intrinsicWidth.takeIf { it > 0 } ?: 192
                    val height = drawable.intrinsicHeight.takeIf { it > 0 } ?: 192
                    val bitmap = drawable.toBitmap(width, height)
                    // Dots become underscores, so "com.example.app" is stored as
                    // "com_example_app.png" in the manager's icon directory.
                    val fileName = packageName.replace(".", "_") + ".png"
                    val iconFile = File(iconManager.iconDirectory.value, fileName)
                    // use closes the stream even when compress throws, and the exception then
                    // reaches the catch below.
                    FileOutputStream(iconFile).use { stream ->
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    }
                    // A bitmap created here is recycled only after it has been written and must not
                    // be used afterwards; the drawable's own bitmap is left intact.
                    if (!(drawable is BitmapDrawable && drawable.bitmap === bitmap)) {
                        bitmap.recycle()
                    }
                    // The database row is inserted only after the file has been written, so a
                    // failed write leaves no row pointing at a missing file.
                    iconManager.iconDao.insert(CustomIcon(packageName, iconFile.absolutePath))
                    Log.d(
                        "CustomIconManager",
                        "Custom icon from drawable saved for $packageName at ${iconFile.absolutePath}"
                    )
                    // Errors are returned as Result.failure instead of being thrown, so callers
                    // must inspect the Result to learn whether the icon was saved.
                    Result.success(iconFile.absolutePath)
                } catch (e: Exception) {
                    Log.e("CustomIconManager", "Error setting custom icon from drawable", e)
                    Result.failure<String>(e)
                }
            }
            2 -> {
                // Runs the block in a transaction context and resumes the waiting continuation with its result
                val dispatcher =
                    (receiver as CoroutineScope).coroutineContext[ContinuationInterceptor]!! as CoroutineDispatcher
                val database = second as AppDatabase
                val dispatcherContext = dispatcher + TransactionElement(dispatcher)
                val threadLocal = database.h
                val transactionContext = dispatcherContext + j9.v_2().also { element ->
                    element.b = dispatcherContext
                    element.c = threadLocal
                    element.d = j9.w_2().also { it.b = threadLocal }
                }
                val continuation = fourth as CancellableContinuation<Any?>
                // The block runs on the receiver's dispatcher with the transaction elements added.
                // If it throws, the exception leaves invoke before resumeWith is reached.
                val result = withContext(transactionContext, third as Function2<Any?, Any?, Any?>)
                continuation.resumeWith(Result.success(result))
                Unit
            }
            3 -> {
                val collector = receiver as FlowCollector<Any?>
                val tracker = second as TriggerBasedInvalidationTracker
                val tableIds = third as IntArray
                val observedTables = tracker.g
                // Each table id holds a reference count of observers. A count that rises from 0
                // marks the observed set as changed, so ids [3, 5] with counts 0 and 2 become 1
                // and 3, and the rise at id 3 sets needsSync.
                observedTables.a.lock()
                val needsSync = try {
                    var added = false
                    for (tableId in tableIds) {
                        if (observedTables.b[tableId]++ == 0L) {
                            observedTables.d = true
                            added = true
                        }
                    }
                    added || observedTables.d || observedTables.f
                } finally {
                    observedTables.a.unlock()
                }
                // The sync step runs only when a table was newly observed or one of the tracker's
                // flags d or f is already set.
                if (needsSync) {
                    val context = v8.a_2.o(tracker.a, false) as CoroutineContext
                    withContext(context, a6.w0_2(tracker, null, 10))
                }
                try {
                    val tableNames = fourth as Array<String>
                    // The registration call is treated as never returning normally, and the throw
                    // after it only satisfies its Nothing result. The collector therefore stays
                    // registered until cancellation runs the finally.
                    tracker.h.a(e3.e0_2().also {
                        it.b = Ref.ObjectRef<Any?>()
                        it.c = true
                        it.d = collector
                        it.e = tableNames
                        it.f = tableIds
                    })
                    throw KotlinNothingValueException()
                } finally {
                    // Releases the observed tables again
                    observedTables.a.lock()
                    try {
                        for (tableId in tableIds) {
                            if (observedTables.b[tableId]-- == 1L) {
                                observedTables.d = true
                            }
                        }
                    } finally {
                        observedTables.a.unlock()
                    }
                }
            }
            4 -> {
                val iconManager = second as CustomIconManager
                val packageName = third as String
                val state = fourth as MutableState<Boolean>
                // The state is overwritten with whatever hasCustomIcon reports for this package,
                // each time the block runs.
                state.value = iconManager.hasCustomIcon(packageName)
                Unit
            }
            5 -> {
                // Handles a received channel result: remembers the latest value, flushes it when the channel closes
                val holder = (receiver as g9.n_2).a
                val lastValue = third as Ref.ObjectRef<Any?>
                val downstream = fourth as FlowCollector<Any?>
                val failed = holder is g9.m_2
                // Each non-failed value replaces the stored one, so only the latest value survives
                // until the failure case flushes it.
                if (!failed) {
                    lastValue.element = holder
                }
                if (failed) {
                    // A carried cause is rethrown before anything is emitted. Otherwise the
                    // pending value is emitted, with the i9.c_2.b marker turned into null, and the
                    // slot is then set to i9.c_2.d.
                    val cause = (holder as? g9.l_2)?.a
                    if (cause != null) {
                        throw cause
                    }
                    val pending = lastValue.element
                    if (pending != null) {
                        downstream.emit(if (pending !== i9.c_2.b) pending else null)
                    }
                    lastValue.element = i9.c_2.d
                }
                Unit
            }
            6 -> {
                val upstream = second as Flow<Any?>
                val shared = third as MutableStateFlow<Any?>
                // When run under collectLatest from kind 7, a new command cancels the previous
                // handler. Ordinal 0 collects upstream into the shared flow until that
                // cancellation, 1 does nothing, and 2 resets the value to the initial one.
                when ((receiver as SharingCommand).ordinal) {
                    0 -> upstream.collect(shared)
                    1 -> {}
                    2 -> {
                        val initialValue = fourth as Serializable?
                        if (initialValue === h9.j0_2.a) {
                            throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                        }
                        shared.value = initialValue
                    }
                    else -> {
                        throw NoWhenBranchMatchedException()
                        return null
                    }
                }
                Unit
            }
            7 -> {
                val started = first as SharingStarted
                val upstream = second as Flow<Any?>
                val shared = third as MutableStateFlow<Any?>
                // With SharingStarted.Eagerly, collection starts at once. With SharingStarted.Lazily, the replay cache is
                // handled first and collection follows. Any other value is driven by commands.
                if (started === SharingStarted.Eagerly) {
                    upstream.collect(shared)
                    return Unit
                }
                if (started !== SharingStarted.Lazily) {
                    // The command flow is built from the started policy and shared.f().
                    val commands = i9.k(
                        h9.o0_2(started, null),
                        shared.f(),
                        EmptyCoroutineContext,
                        -2,
                        BufferOverflow.SUSPEND
                    )
                    val startCommands = h9.o_2(0).also {
                        it.c = commands
                        it.d = e2.m_2(2, 1, null)
                    }
                    // distinctUntilChanged keeps a repeated command from cancelling and restarting
                    // the current handler. collectLatest cancels the running kind 6 handler
                    // whenever a different command arrives.
                    startCommands.distinctUntilChanged().distinctUntilChanged().collectLatest(CoroutineBlock(upstream, shared, fourth as Serializable?, 6))
                    return Unit
                }
                // Upstream collection waits until shared.f() yields an element accepted by h9.y_2.
                shared.f().first(h9.y_2(2, null))
                upstream.collect(shared)
                Unit
            }
            8 -> {
                (first as SettingStore).set(null)
                (fourth as MutableState<Any?>).value = null
                (second as () -> Unit).invoke()
                (third as (Boolean) -> Unit).invoke(false)
                Unit
            }
            9 -> {
                val pagerState = first as androidx.compose.foundation.pager.PagerState
                // snapshotFlow emits again whenever the snapshot state read by its block changes.
                // Each emission goes to a collector holding the haptics, callback and int state,
                // and collect returns only when the flow ends or is cancelled.
                val flow = snapshotFlow(h0.d_2(3).also { it.c = pagerState })
                val haptics = second as HapticFeedback
                val callback = third as Function1<Any?, Any?>
                val intState = fourth as MutableIntState
                flow.collect(s3_2().also {
                    it.b = haptics
                    it.c = callback
                    it.d = intState
                })
                Unit
            }
            10 -> {
                val loading = third as MutableState<Boolean>
                loading.value = true
                val items = fourth as MutableState<List<*>>
                val repository = second as ItemRepository
                // The repository read runs on Dispatchers.IO, and its list replaces items back on
                // the calling context. The loading flag is cleared only after that assignment.
                items.value = withContext(Dispatchers.IO, a6.w0_2(repository, null, 6)) as List<*>
                loading.value = false
                Unit
            }
            11 -> {
                // Animates to the new target and reports the finished value
                val animatable = second as Animatable<Any?, *>
                // When the target already equals the animatable's target value, no animation runs
                // and the listener is not called.
                if (first == animatable.targetValue) {
                    return Unit
                }
                // Both the spec and the listener are read from State when needed, so the latest
                // values are used and not those captured at creation.
                val spec = (third as State<*>).value as AnimationSpec<Any?>
                animatable.animateTo(first, spec)
                // If animateTo is cancelled, it throws, and the listener is not invoked.
                val listener = (fourth as State<*>).value as Function1<Any?, Any?>?
                listener?.invoke(animatable.value)
                Unit
            }
            12 -> {
                val scope = receiver as CoroutineScope
                val scale = Ref.FloatRef()
                scale.element = 1.0f
                val state = third as MutableState<*>
                val target = fourth as InfiniteTransition
                // Loops until the scope is cancelled, handing state, target, scale and scope to
                // each frame callback. When scale reaches 0 it stops requesting frames and
                // suspends until the snapshotFlow yields an element accepted by u.f0_2.
                while (true) {
                    withInfiniteAnimationFrameNanos(a6.o0_2(11).also {
                        it.c = state
                        it.d = target
                        it.e = scale
                        it.f = scope
                    })
                    if (scale.element == 0.0f) {
                        val flow = snapshotFlow(l0.m_2(15).also { it.c = scope })
                        flow.first(u.f0_2(2, null))
                    }
                }
            }
            13 -> {
                val session = receiver as PlatformTextInputSession
                coroutineScope(
                    b6.w_2(
                        session,
                        second as Function1<Any?, Any?>,
                        third as u0.b_2,
                        fourth as u0.r_2,
                        null,
                        11
                    )
                )
                // da.q_2.c() runs only after the scoped block completes normally, and the branch
                // returns null, not Unit.
                da.q_2.c()
                null
            }
            14 -> {
                // Reuses a live text classifier or fetches a new one, then runs the block with it
                val textHolder = third as PlatformSelectionBehaviorsImpl
                // The holder's mutex makes concurrent callers share one fetch instead of each
                // starting its own, and unlock in the finally runs even on timeout or
                // cancellation.
                val mutex = textHolder.e
                mutex.lock()
                val classifier = try {
                    val current: TextClassifier? = textHolder.f
                    if (current != null && !current.isDestroyed) {
                        current
                    } else {
                        // A fetch still running after 300 ms is cancelled and yields null, so
                        // classifier may be null when passed on.
                        withTimeoutOrNull(300L, a6.k1(textHolder, null, 7)) as TextClassifier?
                    }
                } finally {
                    mutex.unlock(null)
                }
                // The caller's block gets at most 200 ms with the classifier, and this branch
                // yields null if it runs longer.
                withTimeoutOrNull(200L, SuspendBlock(classifier, fourth as suspend (TextClassifier) -> Any?) as suspend CoroutineScope.() -> Any?)
            }
            else -> {
                // Every kind outside 0 to 14, negatives included, reaches this branch.
                val scope = receiver as CoroutineScope
                val transitionState = second as SeekableTransitionState<*>
                val target = third as NavBackStackEntry
                val fraction = transitionState.h
                // Compares with equals. A different current target starts the u.u0_2 job on
                // transitionState.k_2, and only when a transition exists.
                if (transitionState.c.value != target) {
                    val transition = transitionState.e
                    if (transition != null) {
                        u.o0_2.a(transitionState.k_2, u.u0_2(transition, transitionState, target, null))
                    }
                } else {
                    // Animates the remaining fraction back to zero over the matching share of the duration
                    val durationMillis = ((fourth as Transition<*>).l.value as Number).toLong() / 1000000
                    val startFraction = fraction.floatValue
                    // With fraction 0.4 and 300 ms, the tween lasts 120 ms, so the remaining share
                    // of the transition is animated back to zero in proportion to its duration.
                    val spec = tween((fraction.floatValue * durationMillis).toInt())
                    animate(
                        startFraction,
                        0.0f,
                        animationSpec = spec,
                        block = c7.i_2(18).also {
                            it.c = scope
                            it.d = transitionState
                            it.e = target
                        },
                    )
                }
                Unit
            }
        }
    }
}
