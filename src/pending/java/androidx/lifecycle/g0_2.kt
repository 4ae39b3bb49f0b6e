/*
 * Runs one of eight suspending bodies in a single coroutine class, chosen by kind: repeating a
 * block while a Lifecycle is started, a Bluetooth GATT request and reply exchange, loading a
 * mapping for the current selection, saving a custom icon, a manual update check, draining a
 * channel and launching work for the newest element, a mutex-guarded mutation that cancels the
 * previous one, and a pointer-gesture setup. Callers go through invoke, which calls create to
 * build a fresh instance with the same captures and then starts invokeSuspend on it. The untyped
 * slots first to sixth hold captured inputs and any locals that must survive a suspension. Each
 * suspension point stores what it needs and sets label, and the matching resume branch reads those
 * slots back.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "ClassName")

package androidx.lifecycle

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.Toast
import androidx.compose.foundation.MutatePriority
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import blocks.RepeatBlock
import java.util.concurrent.CancellationException
import jr.brian.home.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import loaders.LoadTask
import model.Selection
import ping.GattEvents
import ping.PingManager
import ping.PingMessage
import repository.CustomIconRepository
import repository.MappingRepository
import tasks.CoroutineTask
import tasks.UpdateCheckResult
import updates.UpdateController
import input.pointer.g3_2
import input.pointer.k3_2
import input.pointer.x1_2
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelIterator

/**
 * Several coroutine bodies sharing one class: [kind] selects the body and [label] is its resume point.
 */
class g0_2 : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point within the selected body. It is set just before each suspending call so the
     * next invokeSuspend enters the right branch. It starts at 0, and a value no branch expects
     * throws IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Values 0 to 6 select their own bodies in create and invokeSuspend. Any other value, which
     * only the pointer constructor sets (as 7), takes the pointer-gesture body.
     */
    @JvmField
    val kind: Int

    /**
     * Slot meaning depends on kind. Kind 7 keeps the PointerInputScope here, kind 5 receives
     * create's value here, and kinds 1, 2, 3, 4 and 6 reuse it to carry state across suspensions.
     */
    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    @JvmField
    var fourth: Any? = null

    /**
     * Captured once at construction and never reassigned. For example, kind 0 keeps its Lifecycle
     * here and kind 6 keeps its u.o0_2.
     */
    @JvmField
    val fifth: Any?

    @JvmField
    val sixth: Any?

    @JvmField
    var first: Any? = null

    /**
     * Copies all six slots and is used for kinds 3 and 4, whose bodies read first and second as
     * inputs.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        completion: Continuation<Any?>?,
        kind: Int
    ) : super(2, completion) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
    }

    /**
     * Kind 0 layout: lifecycle in fifth, scope in fourth and block in sixth. First to third stay
     * null until invokeSuspend stores the refs and the scope there.
     */
    constructor(
        lifecycle: Lifecycle,
        scope: CoroutineScope,
        block: RepeatBlock,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        kind = 0
        fifth = lifecycle
        fourth = scope
        sixth = block
    }

    /**
     * Used for kinds 1, 2 and 5. First and second start null and are filled only with resume
     * state, or for kind 5 with create's value.
     */
    constructor(
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        completion: Continuation<Any?>?,
        kind: Int
    ) : super(2, completion) {
        this.kind = kind
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
    }

    /**
     * The slot order differs from the parameter order: onPress goes to third, onDoubleTap to
     * fourth, onLongPress to fifth and onTap to sixth. Create must pass them back by slot to
     * rebuild the same mapping.
     */
    constructor(
        scope: PointerInputScope,
        completion: Continuation<Any?>?,
        onDoubleTap: Function1<*, *>,
        onLongPress: Function1<*, *>,
        onTap: Function1<*, *>,
        onPress: Function3<*, *, *, *>
    ) : super(2, completion) {
        kind = 7
        second = scope
        third = onPress
        fourth = onDoubleTap
        fifth = onLongPress
        sixth = onTap
    }

    /**
     * Kind 6 keeps only the mutex holder and the block. Create later puts its value into fourth,
     * which the body reads as the CoroutineScope.
     */
    constructor(
        mutatorMutex: u.o0_2,
        block: Function1<*, *>,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        kind = 6
        fifth = mutatorMutex
        sixth = block
    }

    /**
     * Builds a new instance for every start, so each run has its own label and slots. The value
     * argument is kept in second for kind 5, in fourth for kind 6 and in first for kind 7. Kinds 0
     * to 4 ignore it.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (kind) {
            0 -> g0_2(fifth as Lifecycle, fourth as CoroutineScope, sixth as RepeatBlock, continuation)
            1 -> g0_2(third, fourth, fifth, sixth, continuation, 1)
            2 -> g0_2(third, fourth, fifth, sixth, continuation, 2)
            3 -> g0_2(first, second, third, fourth, fifth, sixth, continuation, 3)
            4 -> g0_2(first, second, third, fourth, fifth, sixth, continuation, 4)
            5 -> {
                val lambda = g0_2(third, fourth, fifth, sixth, continuation, 5)
                lambda.second = value
                lambda
            }
            6 -> {
                val lambda = g0_2(fifth as u.o0_2, sixth as Function1<*, *>, continuation)
                lambda.fourth = value
                lambda
            }
            else -> {
                val lambda = g0_2(
                    second as PointerInputScope,
                    continuation,
                    fourth as Function1<*, *>,
                    fifth as Function1<*, *>,
                    sixth as Function1<*, *>,
                    third as Function3<*, *, *, *>
                )
                lambda.first = value
                lambda
            }
        } as Continuation<Unit>
    }

    /**
     * p2 is the completion. The result is either COROUTINE_SUSPENDED or the selected body's
     * finished value.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as g0_2).invokeSuspend(Result.success(Unit))

    /**
     * Dispatches on kind first and then on label. Each body either returns COROUTINE_SUSPENDED
     * after saving state or finishes and returns its result.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                // Runs the block while the lifecycle is at least started, until it is destroyed
                val lifecycle = fifth as Lifecycle
                // These refs are given to the observer as c and kept in first and second. Every
                // exit path can then cancel whatever Job jobRef holds and unregister the observer.
                val jobRef: Ref.ObjectRef<Any?>
                val observerRef: Ref.ObjectRef<Any?>
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // An already destroyed lifecycle returns at once, so no observer is ever
                        // registered.
                        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                            return Unit
                        }
                        jobRef = Ref.ObjectRef()
                        observerRef = Ref.ObjectRef()
                        var outcome: Any? = null
                        try {
                            val scope = fourth as CoroutineScope
                            val block = sixth as RepeatBlock
                            // The refs and scope are saved before suspending so that branch 1 can
                            // recover them on resume.
                            first = jobRef
                            second = observerRef
                            third = scope
                            label = 1
                            // This coroutine suspends on this continuation, and the observer
                            // receives it as f. getResult returns COROUTINE_SUSPENDED unless it
                            // has already been resumed.
                            val continuation = CancellableContinuationImpl<Unit>(intercepted(), 1)
                            continuation.initCancellability()
                            val startEvent = Lifecycle.Event.ON_START
                            val stopEvent = Lifecycle.Event.ON_STOP
                            // A fresh Mutex per run, shared only with this run's observer.
                            val mutex = Mutex()
                            val observer = f0_2()
                            observer.b = startEvent
                            observer.c = jobRef
                            observer.d = scope
                            observer.e = stopEvent
                            observer.f = continuation
                            observer.g = mutex
                            observer.h = block
                            observerRef.element = observer
                            lifecycle.addObserver(observer)
                            outcome = continuation.getResult()
                        } catch (e: Throwable) {
                            // If setup or registration throws, any job created so far is cancelled
                            // and the observer is removed before rethrowing, so none stays
                            // attached to the lifecycle.
                            val job = jobRef.element as Job?
                            if (job != null) {
                                job.cancel(null)
                            }
                            val observer = observerRef.element as LifecycleObserver?
                            if (observer != null) {
                                lifecycle.removeObserver(observer)
                            }
                            throw e
                        }
                        if (outcome === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // Resume after the continuation completes. A failure result, such as
                    // cancellation, gets the same cleanup before it propagates.
                    1 -> {
                        observerRef = second as Ref.ObjectRef<Any?>
                        jobRef = first as Ref.ObjectRef<Any?>
                        try {
                            result.throwOnFailure()
                        } catch (e: Throwable) {
                            val job = jobRef.element as Job?
                            if (job != null) {
                                job.cancel(null)
                            }
                            val observer = observerRef.element as LifecycleObserver?
                            if (observer != null) {
                                lifecycle.removeObserver(observer)
                            }
                            throw e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Normal completion path. It releases the job and the observer just as the failure
                // paths do, so every exit after registration cleans up.
                val job = jobRef.element as Job?
                if (job != null) {
                    job.cancel(null)
                }
                val observer = observerRef.element as LifecycleObserver?
                if (observer != null) {
                    lifecycle.removeObserver(observer)
                }
                return Unit
            }
            1 -> {
                // Bluetooth exchange: each step waits for the matching GATT callback before the next one
                val resumedAt = label
                var characteristic: BluetoothGattCharacteristic? = null
                var messageCompanion: PingMessage.Companion? = null
                var received: Any? = null
                when (resumedAt) {
                    0 -> {
                        result.throwOnFailure()
                        val events = third as GattEvents
                        label = 1
                        if (events.connected.r(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // These resume points have no saved locals, so they only rethrow a failure.
                    1, 2, 3, 5, 7 -> result.throwOnFailure()
                    4 -> {
                        // Step 5 needs the characteristic that step 4 saved in first.
                        characteristic = first as BluetoothGattCharacteristic
                        result.throwOnFailure()
                    }
                    6 -> {
                        messageCompanion = second as PingMessage.Companion
                        result.throwOnFailure()
                        // The value delivered by characteristicChanged, which step 7 parses as
                        // bytes.
                        received = result.value
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (resumedAt <= 1) {
                    (fourth as BluetoothGatt).requestMtu(512)
                    val events = third as GattEvents
                    label = 2
                    if (events.mtuChanged.r(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                if (resumedAt <= 2) {
                    (fourth as BluetoothGatt).discoverServices()
                    val events = third as GattEvents
                    label = 3
                    if (events.servicesDiscovered.r(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                if (resumedAt <= 3) {
                    val gatt = fourth as BluetoothGatt
                    val service = gatt.getService(PingManager.SERVICE_UUID)
                    val found = service?.getCharacteristic(PingManager.CHARACTERISTIC_UUID)
                    // A missing service or characteristic aborts the exchange with an exception
                    // naming the device address.
                    if (found == null) {
                        throw Exception("Characteristic not found on " + (fifth as BluetoothDevice).address)
                    }
                    characteristic = found
                    // Turns on notifications locally and writes the client configuration
                    // descriptor. The next step waits for descriptorWritten before any data is
                    // written.
                    gatt.setCharacteristicNotification(found, true)
                    val descriptor = found.getDescriptor(PingManager.CLIENT_CONFIG_UUID)
                    gatt.writeDescriptor(descriptor, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
                    val events = third as GattEvents
                    // Kept in first across the suspension so that the label 4 branch can restore
                    // it.
                    first = found
                    label = 4
                    if (events.descriptorWritten.r(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                if (resumedAt <= 4) {
                    (fourth as BluetoothGatt).writeCharacteristic(
                        characteristic!!,
                        (sixth as PingManager).request.toBytes(),
                        2
                    )
                    val events = third as GattEvents
                    // The characteristic is not needed after the write, so the slot is cleared.
                    first = null
                    label = 5
                    if (events.characteristicWritten.r(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                if (resumedAt <= 5) {
                    messageCompanion = PingMessage.Companion
                    val events = third as GattEvents
                    first = null
                    // The companion is saved in second because the label 6 branch has no other way
                    // to get it back for parsing.
                    second = messageCompanion
                    label = 6
                    received = events.characteristicChanged.r(this)
                    if (received === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                if (resumedAt <= 6) {
                    // Parses the reply. A delivered value that is not a ByteArray fails here with
                    // ClassCastException.
                    val message = messageCompanion!!.fromBytes(received as ByteArray)
                    val mainDispatcher = Dispatchers.Main
                    val manager = sixth as PingManager
                    val device = fifth as BluetoothDevice
                    // The parsed message is handed with the manager and device to a CoroutineTask
                    // that runs on the Main dispatcher, and the exchange waits for it to finish.
                    val task = CoroutineTask(manager, device, message, null, 5)
                    first = null
                    second = null
                    label = 7
                    if (withContext(mainDispatcher, task, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Returns Log.d's Int as the body's result, after the Main-dispatcher step has
                // completed.
                return Log.d("PingManager", "Exchange complete with " + (fifth as BluetoothDevice).address)
            }
            2 -> {
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // With no current selection the body returns Unit without touching the
                        // loading flag or the map.
                        val selection = (third as MutableState<Any?>).value as Selection?
                        if (selection != null) {
                            val repository = fourth as MappingRepository
                            val loadingState = fifth as MutableState<Any?>
                            val mapState = sixth as MutableState<Any?>
                            // The loading flag is set before the IO load and cleared after the
                            // result is stored, on both the direct and the resumed path.
                            loadingState.value = true
                            val id = selection.id
                            // Both states are saved so that branch 1 can store the result after
                            // resuming.
                            first = loadingState
                            second = mapState
                            label = 1
                            // Loads by the selection's id on Dispatchers.IO, and the result goes
                            // to mapState.
                            val loaded = withContext(Dispatchers.IO, LoadTask(repository, id, null, 3), this)
                            if (loaded === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            // Reached only when the load finished without suspending. It mirrors
                            // branch 1.
                            mapState.value = loaded
                            loadingState.value = false
                        }
                    }
                    1 -> {
                        val mapState = second as MutableState<Any?>
                        val loadingState = first as MutableState<Any?>
                        result.throwOnFailure()
                        mapState.value = result.value
                        loadingState.value = false
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            3 -> {
                val outcome: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val repository = first as CustomIconRepository
                        val packageName = second as String
                        val icon = third as Drawable
                        label = 1
                        // saveCustomIcon returns a kotlin Result. Both paths unwrap its inner
                        // value so that a failure shows up as Result.Failure.
                        val saved = repository.saveCustomIcon(packageName, icon, this)
                        if (saved === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        outcome = (saved as Result<*>).value
                    }
                    1 -> {
                        result.throwOnFailure()
                        outcome = (result.value as Result<*>).value
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // On success it shows the success toast and then calls fifth and sixth in that
                // order. On failure it shows only the error toast, and neither callback runs.
                val failed = outcome is Result.Failure
                val context = fourth as Context
                if (!failed) {
                    Toast.makeText(
                        context,
                        context.getString(R.string.app_options_custom_icon_success),
                        Toast.LENGTH_SHORT
                    ).show()
                    (fifth as Function0<*>).invoke()
                    (sixth as Function0<*>).invoke()
                } else {
                    Toast.makeText(
                        context,
                        context.getString(R.string.app_options_custom_icon_error),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                return Unit
            }
            4 -> {
                val context = second as Context
                val found: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // Removes skipped_version and then downloaded_version from update_prefs
                        // before checking. Each removal uses its own editor and an asynchronous
                        // apply.
                        val skippedEditor = context.getSharedPreferences("update_prefs", Context.MODE_PRIVATE).edit()
                        skippedEditor.remove("skipped_version")
                        skippedEditor.apply()
                        val downloadedEditor =
                            context.getSharedPreferences("update_prefs", Context.MODE_PRIVATE).edit()
                        downloadedEditor.remove("downloaded_version")
                        downloadedEditor.apply()
                        val version = third as String
                        label = 1
                        // Runs the check on Dispatchers.IO with the version from third, and the
                        // result is read as an UpdateCheckResult.
                        found = withContext(
                            Dispatchers.IO,
                            CoroutineTask("example-owner", "Brirevan", version, null, 0),
                            this
                        )
                        if (found === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        result.throwOnFailure()
                        found = result.value
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val checkResult = found as UpdateCheckResult
                (sixth as MutableState<Any?>).value = false
                if (checkResult.updateAvailable) {
                    (fourth as UpdateController).showUpdate(checkResult)
                } else {
                    Toast.makeText(context, fifth as String, Toast.LENGTH_SHORT).show()
                }
                return Unit
            }
            5 -> {
                val channel = third as Channel<Any?>
                val iterator: ChannelIterator<Any?>
                val scope: CoroutineScope
                var hasNext: Any?
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // The scope comes from create's value. The scope and iterator are saved in
                        // second and first so the label 1 branch can continue the loop.
                        scope = second as CoroutineScope
                        iterator = channel.iterator()
                        second = scope
                        first = iterator
                        label = 1
                        // The result is either COROUTINE_SUSPENDED or a Boolean that says whether
                        // another element exists.
                        hasNext = iterator.a(this)
                        if (hasNext === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        iterator = first as ChannelIterator<Any?>
                        scope = second as CoroutineScope
                        result.throwOnFailure()
                        hasNext = result.value
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Keeps consuming while hasNext resolves at once, and returns COROUTINE_SUSPENDED
                // when it has to wait. The label 1 branch re-enters with the delivered Boolean,
                // and false ends the body with Unit.
                do {
                    if (!(hasNext as Boolean)) {
                        return Unit
                    }
                    val next = iterator.next()
                    // Prefer the newest queued element over the one just received
                    val latest = channel.tryReceive().getOrNull()
                    // Example: with A, B and C queued, next gives A and tryReceive gives B, so B
                    // is launched and A is dropped. The next pass takes C, tryReceive gives null,
                    // and C is launched.
                    val value = latest ?: next
                    // Each chosen value starts a separate launch in scope, and this loop does not
                    // wait for it to finish.
                    scope.launch(block = e0_2(value, fourth, fifth, sixth, null, 11))
                    second = scope
                    first = iterator
                    label = 1
                    hasNext = iterator.a(this)
                } while (hasNext !== COROUTINE_SUSPENDED)
                return COROUTINE_SUSPENDED
            }
            6 -> {
                // In this body, field a of the holder is an atomic slot for the current mutator
                // and field b is the Mutex that serialises blocks.
                var mutatorMutex = fifth as u.o0_2
                val mutex: Mutex
                val mutator: u.n0_2
                var pendingBlock: Any? = null
                var outcome: Any? = null
                val resumedAt = label
                when (resumedAt) {
                    0 -> {
                        result.throwOnFailure()
                        val scope = fourth as CoroutineScope
                        // The scope's context must contain a Job, because the !! throws if it does
                        // not.
                        val job = scope.coroutineContext[Job]!!
                        mutator = u.n0_2()
                        mutator.a = job
                        val currentMutator = mutatorMutex.a
                        var previous: u.n0_2?
                        do {
                            previous = currentMutator.get() as u.n0_2?
                            if (previous != null) {
                                val priority = MutatePriority.Default
                                if (priority.compareTo(priority) < 0) {
                                    throw CancellationException("Current mutation had a higher priority")
                                }
                            }
                        } while (!currentMutator.compareAndSet(previous, mutator))
                        // The displaced mutator's job is cancelled, and only then does this caller
                        // wait for the lock.
                        if (previous != null) {
                            previous.a.cancel(u.m0_2("Mutation interrupted", 0))
                        }
                        mutex = mutatorMutex.b
                        pendingBlock = sixth
                        // fourth now holds the mutator instead of the scope, which is no longer
                        // needed. All four values are saved for the label 1 resume.
                        fourth = mutator
                        first = mutex
                        second = pendingBlock
                        third = mutatorMutex
                        label = 1
                        if (mutex.lock(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        mutatorMutex = third as u.o0_2
                        pendingBlock = second
                        mutex = first as Mutex
                        mutator = fourth as u.n0_2
                        result.throwOnFailure()
                    }
                    // Reached when the block suspended. The delivered result is the block's own
                    // outcome.
                    2 -> {
                        mutatorMutex = second as u.o0_2
                        mutex = first as Mutex
                        mutator = fourth as u.n0_2
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The block runs with this coroutine as its continuation, so a suspended block
                // finishes through the label 2 branch.
                try {
                    if (resumedAt == 2) {
                        result.throwOnFailure()
                        outcome = result.value
                    } else {
                        fourth = mutator
                        first = mutex
                        second = mutatorMutex
                        third = null
                        label = 2
                        outcome = (pendingBlock as Function1<Any?, Any?>).invoke(this)
                    }
                } catch (e: Throwable) {
                    // On any failure the mutator slot is cleared only if it still holds this
                    // mutator, then the lock is released and the error propagates.
                    try {
                        mutatorMutex.a.compareAndSet(mutator, null)
                        throw e
                    } catch (t: Throwable) {
                        mutex.unlock(null)
                        throw t
                    }
                }
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                // On success the slot is cleared only if it is still this mutator, so a newer
                // mutator is left in place. The lock is held for the whole block and released
                // before the outcome is returned.
                try {
                    mutatorMutex.a.compareAndSet(mutator, null)
                } catch (e: Throwable) {
                    mutex.unlock(null)
                    throw e
                }
                mutex.unlock(null)
                return outcome
            }
            else -> {
                // Kind 7 reads its PointerInputScope from second and its outer CoroutineScope from
                // first, which create filled.
                val pointerScope = second as PointerInputScope
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        val scope = first as CoroutineScope
                        val pressScope = x1_2(pointerScope)
                        // The four callbacks are passed from their slots in the order third,
                        // fourth, fifth, sixth, followed by the press scope built from
                        // pointerScope.
                        val gestures = g3_2(
                            scope,
                            third as Function3<*, *, *, *>,
                            fourth as Function1<*, *>,
                            fifth as Function1<*, *>,
                            sixth as Function1<*, *>,
                            pressScope,
                            null
                        )
                        label = 1
                        if (k3_2.c(pointerScope, gestures, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.throwOnFailure()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Returns Unit once k3_2.c completes, whether directly or after a resume at label
                // 1.
                return Unit
            }
        }
    }
}
