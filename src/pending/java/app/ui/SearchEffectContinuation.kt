/*
 * Runs one of eight coroutine bodies, chosen by caseIndex: applying a game option for a matching
 * index, scrolling a rail and focusing its first item, scrolling a list and reporting the chosen
 * entry, running a ROM search off the main thread, running a database block with or without a
 * transaction, sampling device stats each second, requesting focus after two frames, and
 * completing a pending action after a motion delay. Each constructor fills the fields for its
 * cases. create copies those fields into a fresh instance bound to a new continuation, and invoke
 * calls create and then invokeSuspend. invokeSuspend is a resumable state machine in which
 * resumeLabel marks where to continue, and firstValue and scopeRef keep values that must outlive a
 * suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui

import android.content.Context
import androidx.compose.runtime.MonotonicFrameClockKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import app.ui.compose2.FocusController
import app.ui.compose2.RssItem
import app.ui.compose2.railKey
import focus.FocusTracker
import home.HomeOptions
import home.ListUtils
import mapping.getGameOptions
import app.prefs.GameInfo
import model.RomLibrary
import monitor.StatsSampler
import motion.MotionSettings
import roms.RomSearchTask
import search.SearchViewModel
import app.actions.DeviceStats
import tasks.SuspendLambdas
import app.library5.PendingAction
import app.library5.TextFlag
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import androidx.room.Transactor
import androidx.room.RoomDatabase
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import androidx.compose.foundation.lazy.LazyListState
import androidx.room.coroutines.RawConnectionAccessor

/**
 * Passes arity 2 to SuspendLambda to match Function2: the first invoke argument is the coroutine
 * receiver and the second is the continuation.
 */
class SearchEffectContinuation : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Selects the body that create and invokeSuspend run. Values 0 to 6 each have their own
     * branch, and any other value reaches the else branch, which create rebuilds with 7.
     */
    val caseIndex: Int
    /**
     * In cases 1 and 3 to 7 this is the state machine position and starts at 0. In cases 0 and 2
     * it carries the option or list index instead and is never changed.
     */
    var resumeLabel: Int = 0
    /**
     * Holds an argument in cases 0, 2, 3 and 7. In case 1 it keeps the RssItem across suspensions,
     * in case 4 the transaction type, in case 5 the target state, and in case 6 the receiver
     * scope.
     */
    var firstValue: Any? = null
    /**
     * Holds the receiver in cases 1, 4 and 5 and an argument in the other cases. Case 4 also
     * reuses it to park the transaction result across its last suspension.
     */
    var scopeRef: Any? = null
    /**
     * Gate flag whose effect differs by case. When false, cases 1, 5, 6 and 7 return at once, case
     * 3 clears its results, and case 4 skips the transaction. In case 0 a false value disables
     * bottom fling, and in case 2 a true value fires the callback.
     */
    val enabled: Boolean
    /**
     * This and stateRef are never reassigned after construction, so invokeSuspend reads both once,
     * into value and value2.
     */
    val secondValue: Any?
    val stateRef: Any?

    constructor(resumeLabel: Int, firstValue: Any?, scopeRef: Any?, enabled: Boolean, secondValue: Any?, stateRef: Any?, continuation: Continuation<Any?>?, caseIndex: Int) : super(2, continuation) {
        // Copies every argument unchanged, resumeLabel included; create uses this constructor for
        // cases 0 and 2, where that label is the index.
        this.caseIndex = caseIndex
        this.resumeLabel = resumeLabel
        this.firstValue = firstValue
        this.scopeRef = scopeRef
        this.enabled = enabled
        this.secondValue = secondValue
        this.stateRef = stateRef
    }

    /**
     * Case 1 constructor. resumeLabel starts at 0, and create fills scopeRef with the receiver
     * afterwards.
     */
    constructor(scopeController: FocusController?, enabled: Boolean, isOverflowing: State<*>?, continuation: Continuation<Any?>?) : super(2, continuation) {
        caseIndex = 1
        this.secondValue = scopeController
        this.enabled = enabled
        this.stateRef = isOverflowing
    }

    /**
     * Case 4 constructor: the database goes in secondValue and the block in stateRef, and create
     * later stores the receiver, expected to be a Transactor, in scopeRef.
     */
    constructor(enabled: Boolean, normalizedGameId: RoomDatabase?, continuation: Continuation<Any?>?, function1: ConnectionBlock?) : super(2, continuation) {
        caseIndex = 4
        this.enabled = enabled
        this.secondValue = normalizedGameId
        stateRef = function1
    }

    /**
     * Used by create for case 3 and the else case. resumeLabel keeps its default of 0, so the body
     * starts from its first step.
     */
    constructor(enabled: Boolean, firstValue: Any?, scopeRef: Any?, secondValue: Any?, stateRef: Any?, continuation: Continuation<Any?>?, caseIndex: Int) : super(2, continuation) {
        this.caseIndex = caseIndex
        this.enabled = enabled
        this.firstValue = firstValue
        this.scopeRef = scopeRef
        this.secondValue = secondValue
        this.stateRef = stateRef
    }

    /**
     * Case 5 constructor: the stats source goes in secondValue and the target state in stateRef.
     */
    constructor(enabled: Boolean, deviceStats: DeviceStats?, mutableState: MutableState<*>?, continuation: Continuation<Any?>?) : super(2, continuation) {
        caseIndex = 5
        this.enabled = enabled
        this.secondValue = deviceStats
        stateRef = mutableState
    }

    /**
     * Case 6 constructor. The TextFlag takes scopeRef, so create puts the receiver in firstValue
     * instead.
     */
    constructor(enabled: Boolean, textFlag: TextFlag?, label: String?, requester: FocusRequester?, continuation: Continuation<Any?>?) : super(2, continuation) {
        caseIndex = 6
        this.enabled = enabled
        this.scopeRef = textFlag
        this.secondValue = label
        stateRef = requester
    }

    /**
     * Returns a new instance bound to continuation instead of reusing this one. Only cases 1, 4, 5
     * and 6 keep obj. Case 2 with resumeLabel 3, for example, gives a copy whose index is still 3,
     * while cases built by the shorter constructors start again from label 0.
     */
    override fun create(obj: Any?, continuation: Continuation<Any?>?): Continuation<Any?> {
        when (caseIndex) {
            0 -> {
                val i = resumeLabel
                val searchViewModel = firstValue as SearchViewModel?
                val normalizedFilter = scopeRef as ListUtils?
                val normalizedSystem = secondValue as HomeOptions?
                val normalizedSystemFilter = stateRef as State<*>?
                return SearchEffectContinuation(i, searchViewModel, normalizedFilter, enabled, normalizedSystem, normalizedSystemFilter, continuation, 0)
            }
            1 -> {
                val scopeController = secondValue as FocusController?
                val isOverflowing = stateRef as State<*>?
                val focusOnStartRequest2 = SearchEffectContinuation(scopeController, enabled, isOverflowing, continuation)
                // The receiver is read later as the CoroutineScope held across the scroll and
                // frame waits.
                focusOnStartRequest2.scopeRef = obj
                return focusOnStartRequest2
            }
            2 -> {
                val i = resumeLabel
                val s = firstValue as List<*>?
                val g = scopeRef as CoroutineScope?
                val onTabChanged = secondValue as Function1<Any?, Any?>?
                val normalizedSystemFilter = stateRef as LazyListState?
                return SearchEffectContinuation(i, s, g, enabled, onTabChanged, normalizedSystemFilter, continuation, 2)
            }
            3 -> {
                val localRomQuery = firstValue as String?
                val pageKey = scopeRef as MutableState<*>?
                val context = secondValue as Context?
                val jalvoTec = stateRef as RomLibrary?
                return SearchEffectContinuation(enabled, localRomQuery, pageKey, context, jalvoTec, continuation, 3)
            }
            4 -> {
                val normalizedGameId = this.secondValue as RoomDatabase?
                val connectionBlock = stateRef as ConnectionBlock?
                val function1 = SearchEffectContinuation(enabled, normalizedGameId, continuation, connectionBlock)
                // At label 0, invokeSuspend casts this receiver to Transactor.
                function1.scopeRef = obj
                return function1
            }
            5 -> {
                val g = secondValue as DeviceStats?
                val g2 = stateRef as MutableState<*>?
                val function1 = SearchEffectContinuation(enabled, g, g2, continuation)
                // The sampling loop polls this receiver's isActive to decide when to stop.
                function1.scopeRef = obj
                return function1
            }
            6 -> {
                val textFlag = scopeRef as TextFlag?
                val normalizedSystemFilter = secondValue as String?
                val requester = stateRef as FocusRequester?
                val function1 = SearchEffectContinuation(enabled, textFlag, normalizedSystemFilter, requester, continuation)
                // Stored in firstValue because scopeRef already holds the TextFlag.
                function1.firstValue = obj
                return function1
            }
            else -> {
                // Every caseIndex above 6 lands here and is rebuilt with 7, so these values all
                // behave as case 7.
                val focusTracker = firstValue as FocusTracker?
                val normalizedSystemFilter = scopeRef as FocusRequester?
                val motionSettings = secondValue as MotionSettings?
                val pendingLaunch = stateRef as PendingAction?
                return SearchEffectContinuation(enabled, focusTracker, normalizedSystemFilter, motionSettings, pendingLaunch, continuation, 7)
            }
        }
    }

    /**
     * Each call builds a fresh instance through create and runs its first step. Cases 0 and 2
     * return Unit whatever invokeSuspend returns. The other cases pass on its result, which can be
     * COROUTINE_SUSPENDED or, in case 4, the block's own result.
     */
    override fun invoke(coroutineScope: Any?, continuation: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val invoke = create(coroutineScope, continuation as Continuation<Any?>?) as SearchEffectContinuation
                val unit = Unit
                invoke.invokeSuspend(unit)
                unit
            }
            1 -> {
                (create(coroutineScope, continuation as Continuation<Any?>?) as SearchEffectContinuation).invokeSuspend(Unit)
            }
            2 -> {
                val invoke = create(coroutineScope, continuation as Continuation<Any?>?) as SearchEffectContinuation
                val unit = Unit
                invoke.invokeSuspend(unit)
                unit
            }
            3 -> {
                (create(coroutineScope, continuation as Continuation<Any?>?) as SearchEffectContinuation).invokeSuspend(Unit)
            }
            4 -> {
                (create(coroutineScope, continuation as Continuation<Any?>?) as SearchEffectContinuation).invokeSuspend(Unit)
            }
            5 -> {
                (create(coroutineScope, continuation as Continuation<Any?>?) as SearchEffectContinuation).invokeSuspend(Unit)
            }
            6 -> {
                (create(coroutineScope, continuation as Continuation<Any?>?) as SearchEffectContinuation).invokeSuspend(Unit)
            }
            else -> (create(coroutineScope, continuation as Continuation<Any?>?) as SearchEffectContinuation).invokeSuspend(Unit)
        }
    }

    /**
     * Each resumable branch saves resumeLabel and any live values before a call that may return
     * COROUTINE_SUSPENDED. On resume it goes to the matching label and reads $result as that
     * call's value. An unknown label throws IllegalStateException.
     */
    override fun invokeSuspend(`$result`: Any?): Any? {
        val unit = Unit
        val suspended = COROUTINE_SUSPENDED
        val value = secondValue
        val value2 = stateRef
        when (caseIndex) {
            0 -> {
                val i = resumeLabel
                // Proceeds only when the State holds a Pair whose first number equals the index.
                // With index 2, the pair (2, info) proceeds, while (3, info) or null leaves
                // everything unchanged.
                val pair = (value2 as State<*>).value as Pair<*, *>?
                if (pair != null && (pair.first as Number).toInt() == i) {
                    (firstValue as SearchViewModel).state.currentProgress.setValue(null)
                    val normalizedFilter = scopeRef as ListUtils
                    // Derives the option from the pair's GameInfo and stores it under the same
                    // index with the "apps" key.
                    val option = getGameOptions(pair.second as GameInfo)
                    normalizedFilter.setValue(i, option, "apps")
                    // Bottom fling is disabled for that index only on the disabled path.
                    if (!enabled) {
                        (value as HomeOptions).setBottomFlingDisabled(i, true)
                    }
                }
                return unit
            }
            1 -> {
                val scopeController = value as FocusController
                val scope = scopeRef as CoroutineScope?
                val label = resumeLabel
                val item: RssItem
                if (label == 0) {
                    // Proceeds only when primaryFocusStates is true and enabled is set. The flag
                    // is cleared before any suspension, so a later run does nothing until
                    // something sets it true again.
                    if (!(scopeController.primaryFocusStates.value as Boolean) || !enabled) return unit
                    scopeController.primaryFocusStates.value = false
                    // An empty list returns here after the flag has already been cleared.
                    val first = ((value2 as State<*>).value as List<*>).firstOrNull() as RssItem? ?: return unit
                    item = first
                    // The scope and item are saved before scrolling so that a resume at label 1
                    // can read the item back from firstValue.
                    scopeRef = scope
                    firstValue = item
                    resumeLabel = 1
                    if (scopeController.requesters.scrollToItem(0, 0, this) === suspended) {
                        return suspended
                    }
                } else if (label == 1 || label == 2) {
                    // Resuming from either wait reaches this branch, and the item comes back from
                    // the saved field.
                    item = firstValue as RssItem
                } else {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // wait one more frame before moving focus, unless already resumed from it
                if (label != 2) {
                    // Label 2 is set before the frame wait, so a resume there skips directly to
                    // the focus request.
                    val frame = u.y1_2(25)
                    scopeRef = scope
                    firstValue = item
                    resumeLabel = 2
                    if (MonotonicFrameClockKt.withFrameNanos(frame, this) === suspended) {
                        return suspended
                    }
                }
                // Any exception from looking up the requester or requesting focus is discarded,
                // and the body still returns Unit.
                runCatching {
                    scopeController.requesterFor(railKey(item)).requestFocus()
                }
                return unit
            }
            2 -> {
                val s = firstValue as List<*>
                val i2 = resumeLabel
                // Index bounds check: with 5 entries, an index of 5 or -1 does nothing, and an
                // index of 4 proceeds.
                if (i2 >= 0 && i2 < s.size) {
                    (scopeRef as CoroutineScope).launch(block = ListScrollLambda(value2 as LazyListState, i2, null, 1))
                    if (enabled) {
                        (value as Function1<Any?, Any?>).invoke(s.get(i2))
                    }
                }
                return unit
            }
            3 -> {
                val results = scopeRef as MutableState<Any?>
                val label2 = resumeLabel
                val found: Any?
                if (label2 == 0) {
                    val localRomQuery = firstValue as String?
                    if (!enabled || localRomQuery == null) {
                        results.value = emptyMap<Any?, Any?>()
                        return unit
                    }
                    // The search runs on Dispatchers.IO. Label 1 is set first, so a resume treats
                    // $result as the found map.
                    val searchTask = RomSearchTask(localRomQuery, value as Context, value2 as RomLibrary, null, 7)
                    resumeLabel = 1
                    found = withContext(Dispatchers.IO, searchTask, this)
                    if (found === suspended) {
                        return suspended
                    }
                } else {
                    if (label2 != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    found = `$result`
                }
                // The search result must be a Map, and it replaces the state value whole.
                val map = found as Map<*, *>
                results.value = map
                return unit
            }
            4 -> {
                // runs the block on the connection, inside an immediate transaction when enabled
                val block = value2 as ConnectionBlock
                val database = value as RoomDatabase
                val label3 = resumeLabel
                lateinit var transactor: Transactor
                lateinit var transactionType: Transactor.SQLiteTransactionType
                var inTransactionBefore: Any? = null
                var transactionResult: Any? = null
                var inTransactionAfter: Any? = null
                // Steps run in order from label 0 to label 4. A resume at label N re-enters below
                // through the guards using label3 <= N, which skip the steps already done.
                when (label3) {
                    0 -> {
                        transactor = scopeRef as Transactor
                        if (!enabled) {
                            // When not enabled, the block runs directly on transactor.rawConnection with no
                            // transaction, and its result is returned unchanged.
                            return block.invoke((transactor as RawConnectionAccessor).rawConnection)
                        }
                        // The type and transactor are saved before the first suspension because
                        // labels 1 and 2 read them back.
                        transactionType = Transactor.SQLiteTransactionType.IMMEDIATE
                        scopeRef = transactor
                        firstValue = transactionType
                        resumeLabel = 1
                        // This Boolean result is carried to the check below; if it suspends, it
                        // arrives as $result at label 1.
                        inTransactionBefore = transactor.c(this)
                        if (inTransactionBefore === suspended) return suspended
                    }
                    1 -> {
                        transactionType = firstValue as Transactor.SQLiteTransactionType
                        transactor = scopeRef as Transactor
                        inTransactionBefore = `$result`
                    }
                    2 -> {
                        transactionType = firstValue as Transactor.SQLiteTransactionType
                        transactor = scopeRef as Transactor
                    }
                    3 -> {
                        transactor = scopeRef as Transactor
                        transactionResult = `$result`
                    }
                    4 -> {
                        transactionResult = scopeRef
                        inTransactionAfter = `$result`
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // When the earlier Boolean was false, the object returned by database.j() has
                // a(this) awaited before the transaction starts. Label 2 resumes past this step.
                if (label3 <= 1 && !(inTransactionBefore as Boolean)) {
                    val tracker = database.j()
                    scopeRef = transactor
                    firstValue = transactionType
                    resumeLabel = 2
                    if (tracker.a(this) === suspended) return suspended
                }
                if (label3 <= 2) {
                    // The block is wrapped and passed to transactor.b with the saved type.
                    // firstValue is cleared because later steps do not read it.
                    val transactionBlock = TransactionBlock(23, block, null)
                    scopeRef = transactor
                    firstValue = null
                    resumeLabel = 3
                    transactionResult = transactor.b(transactionType, transactionBlock, this)
                    if (transactionResult === suspended) return suspended
                }
                if (label3 <= 3) {
                    // The transaction result is parked in scopeRef across the second c call, and
                    // label 4 reads it back.
                    scopeRef = transactionResult
                    resumeLabel = 4
                    inTransactionAfter = transactor.c(this)
                    if (inTransactionAfter === suspended) return suspended
                }
                // A false second result triggers a non-suspending call on the object returned by
                // database.j(), using its own e and f fields.
                if (!(inTransactionAfter as Boolean)) {
                    val tracker = database.j()
                    tracker.b.e(tracker.e, tracker.f)
                }
                // Returns the block's result, not Unit, so the result also reaches the caller of
                // invoke.
                return transactionResult
            }
            5 -> {
                // refreshes the device stats once a second while the scope is active
                val guideInsets = scopeRef as CoroutineScope
                val label4 = resumeLabel
                if (label4 == 0) {
                    // A disabled run returns before taking any sample.
                    if (!enabled) return unit
                } else if (label4 == 1) {
                    // A resume at label 1 delivers a finished sample, which is written to the
                    // saved state before the one-second delay.
                    val state2 = firstValue as MutableState<Any?>
                    state2.value = `$result`
                    scopeRef = guideInsets
                    firstValue = null
                    resumeLabel = 2
                    if (delay(1000L, this) === suspended) {
                        return suspended
                    }
                } else {
                    if (label4 != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The first sample is taken at once, and later ones follow about 1000 ms plus
                // sampling time apart. The loop ends when isActive reports false.
                while (guideInsets.isActive) {
                    // The target state is saved in firstValue so that a resume at label 1 can
                    // write the sample into it.
                    val g = value2 as MutableState<Any?>
                    scopeRef = guideInsets
                    firstValue = g
                    resumeLabel = 1
                    // Each sample comes from StatsSampler on Dispatchers.IO, built from the stats
                    // source.
                    val sample = withContext(Dispatchers.IO, StatsSampler(value as DeviceStats, null, 0), this)
                    if (sample === suspended) {
                        return suspended
                    }
                    g.value = sample
                    scopeRef = guideInsets
                    firstValue = null
                    resumeLabel = 2
                    if (delay(1000L, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            6 -> {
                val normalizedGameId2 = firstValue as CoroutineScope?
                val label5 = resumeLabel
                if (label5 == 0) {
                    if (!enabled) return unit
                    val textFlag = scopeRef as TextFlag
                    // Proceeds only when enabled, the flag is enabled, and its label equals the
                    // given string; any mismatch returns without waiting.
                    if (!textFlag.enabled || textFlag.label != value as String?) return unit
                    val frame = u.y1_2(25)
                    // The receiver is kept in firstValue across each frame wait.
                    firstValue = normalizedGameId2
                    resumeLabel = 1
                    if (MonotonicFrameClockKt.withFrameNanos(frame, this) === suspended) {
                        return suspended
                    }
                } else if (label5 != 1 && label5 != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // a second frame passes before the focus request
                if (label5 != 2) {
                    val frame = u.y1_2(25)
                    firstValue = normalizedGameId2
                    resumeLabel = 2
                    if (MonotonicFrameClockKt.withFrameNanos(frame, this) === suspended) {
                        return suspended
                    }
                }
                val requester = value2 as FocusRequester
                // Any exception from requestFocus is discarded.
                runCatching {
                    requester.requestFocus()
                }
                return unit
            }
            else -> {
                val state3 = value2 as PendingAction
                val label6 = resumeLabel
                // Labels 1 and 2, set by the motion waits, fall through to the action wait. Label
                // 3 means the action wait has finished, so the action completes at once.
                if (label6 != 0) {
                    if (label6 != 1 && label6 != 2) {
                        if (label6 == 3) {
                            state3.complete()
                            return unit
                        }
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    if (!enabled) return unit
                    // Focus is requested only when the tracker reports none.
                    if (!(firstValue as FocusTracker).hasFocus()) {
                        (scopeRef as FocusRequester).requestFocus()
                    }
                    val motionPreference = value as MotionSettings
                    // Reduced motion waits one frame. Otherwise the wait is the bounce duration
                    // plus the stagger, for example 300 + 50 = 350 ms.
                    if (motionPreference.reduced) {
                        val frame = u.y1_2(25)
                        resumeLabel = 1
                        if (MonotonicFrameClockKt.withFrameNanos(frame, this) === suspended) {
                            return suspended
                        }
                    } else {
                        // This sum is the delay in milliseconds used on the non-reduced path.
                        val delayMillis = motionPreference.bounceSpring.durationMillis + motionPreference.staggerMillis
                        resumeLabel = 2
                        if (delay(delayMillis, this) === suspended) {
                            return suspended
                        }
                    }
                }
                // Label 3 is set before the possible suspension, so a resume goes directly to
                // complete.
                resumeLabel = 3
                // without an action yet, waits up to 1500 ms for one before completing
                val hasAction = (state3.action.value as Function0<Any?>?) != null
                // The wait runs only when waitForAction is set and no action exists yet.
                // withTimeoutOrNull stops after 1500 ms, and complete runs either way.
                if (state3.waitForAction && !hasAction &&
                    withTimeoutOrNull(1500L, SuspendLambdas(22, state3, null), this) === suspended
                ) {
                    return suspended
                }
                // Reached when no wait was needed or the wait finished without suspending; in both
                // cases complete runs once on this path.
                state3.complete()
                return unit
            }
        }
    }
}
