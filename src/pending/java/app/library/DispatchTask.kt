/*
 * Runs one of many unrelated small actions chosen by an integer fixed at construction, acting on
 * whatever object has been placed in the mutable input field. Each invoke casts input to the type
 * its variant expects, so the field must be set to a matching object first; a null or mismatched
 * input fails at the cast with an exception. Branches that only cause side effects return Unit,
 * while others return a computed value such as a list, a descriptor, a preferences file or a
 * boolean. The class itself keeps no state besides variant and input, and invoke never resets
 * input.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.library

import android.app.job.JobScheduler
import android.content.Context
import android.os.Build
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.unit.lerp
import app.browse.BrowseRequest
import app.browse.BrowseStore
import app.canvas.CanvasNode
import app.common.ActionHandle
import app.common.CommonOps
import app.update.ScreenInfo
import app.settings2.ItemFocusHolder
import app.settings2.LookStateHolder
import app.input.ItemButton
import app.launcher4.InputSettingsStore
import app.launcher4.SliderHintStore
import app.navigation.Navigation
import app.navigation.Screen
import app.overlay.OverlayState
import app.shell.NoticePoster
import app.sizing.ProgressSource
import app.sizing.SizeBounds
import app.state.StoreState
import app.storage.HostState
import app.esde.LegacyMigrator
import app.ui.Dimens
import app.util.Prefs
import coil.decode.BitmapFactoryDecoder
import coil.decode.GifDecoder
import coil.decode.SvgDecoder
import java.util.concurrent.Callable
import brian.home.R
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.internal.hashCodeImpl
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.savedStateHandlesVM
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlin.jvm.internal.ClassReference
import androidx.activity.OnBackPressedDispatcher
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.SliderState
import routing.syncNavigation

class DispatchTask(val variant: Int) : () -> Any? {
    /**
     * Must be assigned before invoke, and its required type depends on variant; for example,
     * variant 0 needs a ListProvider and variant 27 a HostState.
     */
    var input: Any? = null

    override fun invoke(): Any? {
        when (variant) {
            0 -> {
                val holder = input as ListProvider
                // toList copies the items into a new list, so later changes to the provider's
                // collection do not reach the returned value.
                return holder.items.invoke().toList()
            }
            1 -> {
                val prefs = input as InputSettingsStore
                // The in-memory buttons are replaced first, labelled "1" to "6" with no button:
                // slot 0 gets label "1" and slot 5 gets "6", matching the keys written below.
                prefs.itemButtons.value = (0 until 6).map { ItemButton((it + 1).toString(), null) }
                val editor = prefs.prefs.edit()
                // Reset each slot's label to its number and remove its stored button.
                for (slot in 0 until 6) {
                    editor.putString("item_label_$slot", (slot + 1).toString())
                    editor.remove("item_button_$slot")
                }
                // All twelve key changes are collected in one editor and written by a single apply
                // call after the loop.
                editor.apply()
                return Unit
            }
            2 -> {
                val screen = input as ScreenInfo
                screen.density = 0f
                screen.timestamp = 0L
                return Unit
            }
            3 -> {
                return SnapshotStateObserver.a(input as SnapshotStateObserver)
            }
            4 -> {
                // savedStateHandlesVM is an extension property on ViewModelStoreOwner, and its
                // value is returned to the caller.
                return (input as ViewModelStoreOwner).savedStateHandlesVM
            }
            5 -> {
                (input as CanvasNode).invalidateDraw()
                return Unit
            }
            6 -> {
                val owner = input as OnBackPressedDispatcher
                // Builds a new object graph around the dispatcher: callback holds the dispatcher,
                // controller holds the callback and a freshly built state, and the returned
                // binding holds the controller.
                val binding = c.w_2()
                val callback = a2.e_2(11)
                callback.c = owner
                val controller = c3.c_2()
                controller.a = callback
                val state = c3.h_2()
                state.a = MutableStateFlow(c3.i_2.d)
                val entries = MutableStateFlow(c3.f_2())
                state.b = entries
                // c exposes the same entries flow read-only through asStateFlow, so a value set on
                // b is the value read from c.
                state.c = entries.asStateFlow()
                state.d = ArrayDeque()
                state.e = ArrayDeque()
                state.i = LinkedHashSet()
                state.j = LinkedHashSet()
                state.k = LinkedHashSet()
                controller.b = state
                LinkedHashSet<Any?>()
                controller.c = LinkedHashSet()
                controller.d = LinkedHashSet()
                // binding.c is assigned only after controller.b(binding) returns, so the back link
                // is not set by this branch during that call.
                controller.b(binding)
                binding.c = controller
                return binding
            }
            7 -> {
                (input as c1.p3_2).b.invoke()
                return Unit
            }
            8 -> {
                val progress = input as ProgressSource
                // Interpolates linearly: progress 0 gives SizeBounds.Min, 1 gives SizeBounds.Max,
                // and 0.5 gives the midpoint. Values outside 0..1 are not clamped and extrapolate
                // past the bounds.
                return lerp(SizeBounds.Min, SizeBounds.Max, progress.invoke())
            }
            9 -> {
                val sheet = input as SliderState
                // onValueChangeFinished is invoked only while the slider is not dragging, and skipped if it is null.
                if (!sheet.isDragging) {
                    sheet.onValueChangeFinished?.invoke()
                }
                return Unit
            }
            10 -> {
                val continuation = (input as c1.r7_2).b
                // Resumes with SnackbarResult.Dismissed only when w() is true; the branch returns
                // true either way.
                if (continuation.w()) {
                    continuation.resume(SnackbarResult.Dismissed)
                }
                return true
            }
            11 -> {
                (input as ActionHandle).owner.onAction?.invoke()
                return Unit
            }
            12 -> {
                // Variants 12 to 14 each pass the decoder to its class's static a and return that
                // result as is.
                return BitmapFactoryDecoder.a(input as BitmapFactoryDecoder)
            }
            13 -> {
                return GifDecoder.a(input as GifDecoder)
            }
            14 -> {
                return SvgDecoder.a(input as SvgDecoder)
            }
            15 -> {
                val continuation = input as WorkContinuationImpl
                m4.a_2.a
                val workManager = continuation.a
                val database = workManager.c
                val ids = HashSet<String>()
                ids.addAll(continuation.e)
                val prerequisites = WorkContinuationImpl.prerequisitesFor(continuation)
                // A continuation whose own ids appear among its prerequisites has a cycle.
                val iterator = ids.iterator()
                // hasCycles starts true and is cleared only when the iterator runs out with no
                // match; the first id found among the prerequisites breaks out with it still true.
                // For example, ids {A, B} with prerequisites {B} throws, and with prerequisites
                // {C} passes.
                var hasCycles = true
                while (true) {
                    if (!iterator.hasNext()) {
                        ids.removeAll(continuation.e)
                        hasCycles = false
                        break
                    }
                    if (prerequisites.contains(iterator.next())) {
                        break
                    }
                }
                if (hasCycles) {
                    throw IllegalStateException("WorkContinuation has cycles ($continuation)")
                }
                val configuration = workManager.b
                database.c()
                // h() sits in finally, so it runs whether processContinuation or the call after it
                // throws. v() is reached only when both succeed, and an exception skips scheduling
                // entirely.
                val needsScheduling = try {
                    CommonOps.processContinuation(database, configuration, continuation)
                    val result = m4.a_2.a(continuation)
                    database.v()
                    result
                } finally {
                    database.h()
                }
                // Scheduling runs only when the value computed inside the try block is true.
                if (needsScheduling) {
                    Schedulers.schedule(configuration, database, workManager.e)
                }
                return Unit
            }
            16 -> {
                val workManager = input as WorkManagerImpl
                val database = workManager.c
                val context = workManager.a
                g4.c_2.g
                // Cancel every pending job, reset the scheduled state of stored work, then reschedule.
                if (Build.VERSION.SDK_INT >= 34) {
                    g4.a_2.a(context).cancelAll()
                }
                // getSystemService can return null, hence the nullable cast; the result is passed
                // on as is.
                val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler?
                val jobs = g4.c_2.c(context, jobScheduler)
                // A null or empty job list skips the loop; otherwise each job's id is passed with
                // the scheduler to g4.c_2.a.
                if (jobs != null && !jobs.isEmpty()) {
                    for (job in jobs) {
                        g4.c_2.a(jobScheduler, job.id)
                    }
                }
                val workSpecDao = database.C()
                val roomDatabase = workSpecDao.a
                roomDatabase.b()
                val resetStatement = workSpecDao.m
                val statement = resetStatement.a()
                // With the nested finally blocks, h() runs even if d() throws, and the statement
                // goes back through resetStatement.c even if the inner block throws. v() is
                // reached only after d() succeeds.
                try {
                    roomDatabase.c()
                    try {
                        statement.d()
                        roomDatabase.v()
                    } finally {
                        roomDatabase.h()
                    }
                } finally {
                    resetStatement.c(statement)
                }
                // Rescheduling runs unconditionally once the reset block completes; an exception
                // there skips it.
                Schedulers.schedule(workManager.b, database, workManager.e)
                return Unit
            }
            17 -> {
                val repository = input as GameRepository
                NoticePoster.current
                // The enqueue result is mapped by ordinal: 0 posts the started notice and 1 the
                // missing-credentials notice. Any other ordinal throws
                // NoWhenBranchMatchedException before anything is posted.
                val notice = when (GameRepository.enqueueScrape(repository).ordinal) {
                    0 -> R.string.calvivio_art_scrape_started
                    1 -> R.string.calvivio_art_scrape_no_credentials
                    else -> throw NoWhenBranchMatchedException()
                }
                NoticePoster.postNotice(notice)
                return Unit
            }
            18 -> {
                val serializer = input as PolymorphicSerializer<*>
                val kind = PolymorphicKind.OPEN
                val typeParameters = arrayOf<SerialDescriptor>()
                val builder = DescriptorBuilder(24)
                builder.target = serializer
                // Built as an open polymorphic descriptor with no type parameters, and the
                // serializer is set as the builder's target before the build.
                val descriptor = CommonOps.buildDescriptor("kotlinx.serialization.Polymorphic", kind, typeParameters, builder)
                val baseClass = serializer.a
                val contextual = gd.b_2()
                contextual.a = descriptor
                contextual.b = baseClass
                // If descriptor.a is "P" and the base class's simple name is "Game", c becomes
                // "P<Game>". The cast throws if the base class is not a ClassReference.
                contextual.c = descriptor.a + "<" + (baseClass as ClassReference).simpleName + ">"
                return contextual
            }
            19 -> {
                val request = input as BrowseRequest
                Dimens.spacing
                val store = BrowseStore.current
                // dirty is set before the update. The publishes call state() again after update
                // rather than reusing browseState, so they read whatever update stored.
                store.dirty = true
                val browseState = store.state()
                store.update(browseState.withSelection(request.value))
                store.primaryChannel.publish(store.state().primary)
                store.secondaryChannel.publish(store.state().secondary)
                val router = Navigation.router
                router.dirty = true
                val routeState = router.state()
                router.update(routeState.withScreen(Screen.GameList))
                // The router is switched to GameList the same way, then synced with its snapshot
                // cast to StoreState; a snapshot of another type throws.
                syncNavigation(router, router.snapshot as StoreState)
                return Unit
            }
            20 -> {
                (input as OverlayState).drawNode?.invalidateDraw()
                return Unit
            }
            21 -> {
                val database = (input as g3.f_2).a
                // Returns false only when p() is true and s() is false; every other combination
                // returns true.
                return if (database.p() && !database.s()) false else true
            }
            22 -> {
                val work = input as Runnable
                work.run()
                return Unit
            }
            23 -> {
                val work = input as Callable<*>
                // Unlike variant 22, the callable's result is returned, and any exception it
                // throws propagates out of invoke.
                return work.call()
            }
            24 -> {
                val sharedStatement = input as g3.a0_2
                val sql = sharedStatement.b()
                val database = sharedStatement.a
                database.a()
                database.b()
                // a() and b() are called on the database before the SQL taken from the statement
                // is passed to l on the writable database, and l's result is returned.
                return database.k().writableDatabase.l(sql)
            }
            25 -> {
                val hints = input as SliderHintStore
                // The in-memory flag is set before the stored "slider_hint_seen" flag is written,
                // and both end up true.
                hints.hintSeen.value = true
                Prefs.writeFlag(hints.prefs, "slider_hint_seen", true)
                return Unit
            }
            26 -> {
                val descriptor = input as gd.f_2
                // Passes the descriptor's own k field to hashCodeImpl and returns the resulting
                // Int.
                return descriptor.hashCodeImpl(descriptor.k)
            }
            27 -> {
                val state = input as HostState
                // MODE_PRIVATE keeps the file readable only by the calling app, and Android
                // creates the named file on first use.
                return state.context.getSharedPreferences("esde_prefs", Context.MODE_PRIVATE)
            }
            28 -> {
                val m = input as LegacyMigrator
                return m.context.getSharedPreferences("library_migration_prefs", Context.MODE_PRIVATE)
            }
            else -> {
                // Any variant not matched above, including negative values and values above 28,
                // lands here and needs an ItemFocusHolder input.
                val self = input as ItemFocusHolder
                // Clear the shared focus only while it still points at this holder.
                if (LookStateHolder.focusedLook.value === self) {
                    LookStateHolder.focusedLook.value = null
                }
                return Unit
            }
        }
    }
}
