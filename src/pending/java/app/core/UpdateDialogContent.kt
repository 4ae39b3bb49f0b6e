/*
 * Packs seven unrelated suspend tasks into one callable object: each public constructor stores its
 * arguments in the same untyped slots plus a fixed case number, and invoke runs the routine for
 * that number. The tasks are collecting a dialog's state flow, running a block under a
 * priority-aware mutation lock (in two variants), caching a custom icon from a URI, writing
 * settings as JSON to a URI, binding and placing an app widget, and building confetti systems
 * before looping frames forever. A slot's meaning depends on the case, so every routine casts the
 * slots back to the types its constructor stored. Instances fit anywhere a suspend
 * (CoroutineScope) -> Any? block is accepted, such as launch.
 */
package app.core

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.config.SettingsSyncer
import app.confetti.ConfettiFrameUpdate
import app.confetti.ConfettiUpdateCallback
import app.launcher.ConfettiListener
import app.launcher.ImageLoader2
import app.data.StatCard
import app.emitter.PositionSampler
import app.home.PlaceWidgetTask
import app.home.WidgetViewModel
import app.model3.BitmapCache
import app.model3.BitmapEntry
import app.party.Party
import app.party.Party2
import app.shape.BitmapItem
import app.shape.BitmapKey
import app.shape.Shape2
import app.util.CoreUtils
import app.viewmodel.ContentState
import app.widget.ApkContext
import app.widget.PlacedWidgetHolder
import java.io.OutputStream
import java.util.Random
import java.util.concurrent.CancellationException
import jr.brian.home.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.activity.compose.ManagedActivityResultLauncher

/**
 * caseIndex selects the routine, and label is the only Int slot, read only by case four as the
 * page. The remaining slots are untyped, so a routine run with slots stored by a different
 * constructor fails its casts.
 */
class UpdateDialogContent private constructor(
    private var caseIndex: Int,
    private var label: Int = 0,
    private var receiver: Any? = null,
    private var value: Any? = null,
    private var context: Any? = null,
    private var extra: Any? = null,
    private var stateOne: Any? = null,
    private var stateTwo: Any? = null,
    private var stateThree: Any? = null
) : suspend (CoroutineScope) -> Any? {

    /**
     * Case zero keeps the parameter order: dialogState goes to receiver, repo to value, activity
     * to context, resultsState to extra, and the three mutable states to stateOne through
     * stateThree.
     */
    constructor(
        dialogState: ContentState,
        repo: ConfettiListener,
        activity: Context,
        resultsState: State<*>,
        selectedResult: MutableState<*>,
        showDialog: MutableState<*>,
        selectedIndex: MutableIntState
    ) : this(0, 0, dialogState, repo, activity, resultsState, selectedResult, showDialog, selectedIndex)

    constructor(
        priority: MutatePriority,
        mutatorMutex: c1.o0_2,
        block: suspend () -> Any?
    ) : this(1, stateOne = priority, stateTwo = mutatorMutex, stateThree = block)

    /**
     * Case two stores arguments out of parameter order: packageName goes to value, activity to
     * context, uri to extra, customIconSet to stateOne, onSuccess to stateTwo and onDismiss to
     * stateThree.
     */
    constructor(
        iconLoader: ImageLoader2,
        packageName: String,
        uri: Uri,
        activity: Context,
        onSuccess: () -> Unit,
        onDismiss: () -> Unit,
        customIconSet: MutableState<Boolean>
    ) : this(2, 0, iconLoader, packageName, activity, uri, customIconSet, onSuccess, onDismiss)

    /**
     * Case three leaves receiver and value null; only context, extra and the three state slots are
     * read.
     */
    constructor(
        activity: Context,
        uri: Uri,
        settings: SettingsSyncer,
        success: String,
        errTxt: String
    ) : this(3, 0, null, null, activity, uri, settings, success, errTxt)

    /**
     * Case four stores the page number in label, and the remaining arguments go to receiver
     * through stateThree.
     */
    constructor(
        wv: WidgetViewModel,
        activity: Context,
        entry: ApkContext,
        sizeCalculator: StatCard,
        page: Int,
        onAdded: () -> Unit,
        onDismiss: () -> Unit,
        bindLauncher: ManagedActivityResultLauncher<*, *>
    ) : this(4, page, wv, entry, activity, sizeCalculator, onAdded, onDismiss, bindLauncher)

    constructor(
        priority: MutatePriority,
        mutatorMutex: MutatorMutex,
        block: suspend () -> Any?
    ) : this(5, stateOne = priority, stateTwo = mutatorMutex, stateThree = block)

    /**
     * Case six reorders its arguments: callback goes to extra, latch to stateOne, refresh to
     * stateTwo and kick to stateThree, which is the order ConfettiFrameUpdate reads them in.
     */
    constructor(
        outSlot: Ref.ObjectRef<List<Party2>>,
        partyList: List<Party>,
        cache: BitmapCache,
        latch: MutableState<*>,
        refresh: MutableState<*>,
        callback: ConfettiUpdateCallback,
        kick: MutableState<*>
    ) : this(6, 0, outSlot, partyList, cache, callback, latch, refresh, kick)

    /**
     * Only the constructors set caseIndex, to a value from zero to six; any value outside zero to
     * five falls through to case six.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = when (caseIndex) {
        0 -> runZero()
        1 -> runOne(scope)
        2 -> runTwo()
        3 -> runThree()
        4 -> runFour()
        5 -> runFive(scope)
        else -> runSix()
    }

    /**
     * The return type Nothing means the collect call never completes normally, so this routine
     * ends only through cancellation or an exception.
     */
    private suspend fun runZero(): Nothing {
        val dialogState = receiver as ContentState
        val repo = value as ConfettiListener
        val activity = context as Context
        val resultsState = extra as State<*>
        val selectedResult = stateOne as MutableState<*>
        val showDialog = stateTwo as MutableState<*>
        val selectedIndex = stateThree as MutableIntState
        val flowCollector = SearchResultCollector(
            repo,
            activity,
            resultsState,
            selectedResult,
            showDialog,
            selectedIndex
        )
        dialogState.stateFlow.collect(flowCollector)
    }

    // Cancels the running mutation unless it has a higher priority, then runs the block under the lock.
    private suspend fun runOne(scope: CoroutineScope): Any? {
        val priority = stateOne as MutatePriority
        val mutatorMutex = stateTwo as c1.o0_2
        val block = stateThree as suspend () -> Any?
        val job = scope.coroutineContext[Job]!!
        // The new record holds this mutation's priority and the Job of the calling coroutine, so a
        // later, stronger mutation can cancel it.
        val mutator = c1.n0_2()
        mutator.a = priority
        mutator.b = job
        var previous: c1.n0_2?
        do {
            // The compare-and-set retries if another mutation replaced the slot between the read
            // and the swap. Priorities compare by declaration order; for example, a Default
            // request while a UserInput mutation is current is refused, and an equal priority
            // replaces the current one.
            previous = mutatorMutex.a.get() as c1.n0_2?
            if (previous != null && mutator.a < previous.a) {
                throw CancellationException("Current mutation had a higher priority")
            }
        } while (!mutatorMutex.a.compareAndSet(previous, mutator))
        // The previous job is cancelled only after this mutation is installed, so the previous
        // job's finally block fails its compare-and-set and cannot clear the new entry.
        previous?.b?.cancel()
        // The lock serialises the blocks, so this waits until the cancelled predecessor has left
        // its block.
        return mutatorMutex.b.withLock {
            try {
                block()
            } finally {
                // The slot is cleared only if it still holds this mutation; a newer mutation that
                // has already replaced it stays in place.
                mutatorMutex.a.compareAndSet(mutator, null)
            }
        }
    }

    private suspend fun runTwo(): Any {
        val iconLoader = receiver as ImageLoader2
        val uri = extra as Uri
        // cacheUri returns a result whose failure flag decides which toast is shown.
        val value2 = iconLoader.cacheUri(value as String, uri)
        val isFailure = value2.isFailure
        val result = context as Context
        if (isFailure) {
            Toast.makeText(result, result.getString(R.string.app_options_custom_icon_error), Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(result, result.getString(R.string.app_options_custom_icon_success), Toast.LENGTH_SHORT).show()
            (stateOne as MutableState<Boolean>).value = true
            // The flag is set before the callbacks run, and onSuccess runs before onDismiss. On
            // failure only the error toast appears, and the flag and callbacks are left untouched.
            caseIndexFn(stateTwo).invoke()
            caseIndexFn(stateThree).invoke()
        }
        return Unit
    }

    /**
     * This is an unchecked cast; a slot holding a non-function fails only when it is invoked.
     */
    private fun caseIndexFn(fn: Any?): Function0<Unit> = fn as Function0<Unit>

    private suspend fun runThree(): Any {
        val ctx = context as Context
        val resolver = ctx.contentResolver
        val uri = extra as Uri
        val settings = stateOne as SettingsSyncer
        val success = stateTwo as String
        val errTxt = stateThree as String
        // A missing stream counts as success; any thrown error counts as failure.
        val res = runCatching {
            // use closes the stream even when writeJson throws, and that exception then becomes
            // the failure result.
            resolver.openOutputStream(uri)?.use { s: OutputStream -> settings.writeJson(s) }
        }
        if (res.isFailure) {
            Toast.makeText(ctx, errTxt, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(ctx, success, Toast.LENGTH_SHORT).show()
        }
        return Unit
    }

    private fun runFour(): Any {
        val entry = value as ApkContext
        val wv = receiver as WidgetViewModel
        val host = wv.host
        // With no host, or with -1 from allocation, the routine returns without a toast and
        // without calling either callback.
        val id = host?.allocateAppWidgetId() ?: -1
        if (id == -1) return Unit
        val manager = AppWidgetManager.getInstance(context as Context)
        val info = entry.info
        // This returns true only when the app may bind the provider without asking the user;
        // otherwise the system bind screen is launched below.
        val canBind = manager.bindAppWidgetIdIfAllowed(id, info.provider)
        if (canBind) {
            val size = (extra as StatCard).calculateSize(info)
            val page = label
            // The widget is placed at cell 0,0 on the stored page, using the size computed for its
            // provider info.
            val placed = PlacedWidgetHolder(id, info, 0, 0, size.width, size.height, page, 0)
            // Placement runs asynchronously in the view model's scope, so onAdded and onDismiss
            // run before the placement has finished.
            wv.viewModelScope.launch(block = PlaceWidgetTask(wv, page, placed))
            (stateOne as Function0<Unit>).invoke()
            (stateTwo as Function0<Unit>).invoke()
        } else {
            // The bind request carries the allocated id and the provider, and its outcome arrives
            // through the launcher's registered callback.
            val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_BIND)
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER, info.provider)

            (stateThree as ManagedActivityResultLauncher<Any?, *>).launch(intent)
        }
        return Unit
    }

    // Cancels the running mutation unless it has a higher priority, then runs the block under the lock.
    private suspend fun runFive(scope: CoroutineScope): Any? {
        val priority = stateOne as MutatePriority
        val mutatorMutex = stateTwo as MutatorMutex
        val block = stateThree as suspend () -> Any?
        val mutator = w.q1_2(priority, scope.coroutineContext[Job]!!)
        MutatorMutex.a(mutatorMutex, mutator)
        return mutatorMutex.b.withLock {
            try {
                block()
            } finally {
                // This uses the same release rule as case one: the slot is cleared only while it
                // still holds this mutation.
                mutatorMutex.a.compareAndSet(mutator, null)
            }
        }
    }

    // Moves drawable shapes into the cache, builds a system per party, then runs the frame loop forever.
    private suspend fun runSix(): Nothing {
        val partyList = value as List<Party>
        val cache = context as BitmapCache
        val outSlot = receiver as Ref.ObjectRef<List<Party2>>
        val derived = ArrayList<Party2>(partyList.size)
        for (party in partyList) {
            val oldShapes = party.shapes
            val newShapes = ArrayList<Shape2>(oldShapes.size)
            for (shape in oldShapes) {
                // Each bitmap shape's drawable moves into the shared cache under its hashCode, and
                // the shape keeps only that key and its size; shapes of other kinds pass through
                // unchanged.
                val newShape = if (shape is BitmapItem) {
                    val e = shape.item as BitmapEntry
                    val drawable = e.drawable
                    val hash = drawable.hashCode()
                    cache.drawables.put(hash, drawable)
                    BitmapItem(BitmapKey(hash, e.width, e.height), shape.visible, shape.rect)
                } else shape
                newShapes.add(newShape)
            }
            val p = party.copy(shapes = newShapes)
            // Screen density and the creation time are read again for every party, and each party
            // gets its own Random for position sampling.
            val density = Resources.getSystem().displayMetrics.density
            val time = System.currentTimeMillis()
            val emitter = p.emitter
            val rng = Random()
            derived.add(Party2(p, time, PositionSampler(emitter, density, rng), ArrayList()))
        }
        // The derived systems are published into the shared reference before the loop starts, so
        // every frame update reads the complete list.
        outSlot.element = derived
        // A new ConfettiFrameUpdate is built on every pass, and the loop has no exit, so the
        // routine ends only through cancellation or an exception.
        while (true) {
            val update = ConfettiFrameUpdate(
                stateOne as MutableState<*>,
                stateTwo as MutableState<*>,
                outSlot,
                extra as ConfettiUpdateCallback,
                stateThree as MutableState<*>
            )
            CoreUtils.loop(update)
        }
    }
}
