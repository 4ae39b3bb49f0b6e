/*
 * Bundles unrelated suspend actions behind one suspend function type, picking the action by caseId
 * and casting arg0 and arg1 to whatever that case expects. Case 0 hands an input target and
 * handler to awaitInput. Case 1 reads a store's state, folding failures into the result. Case 2
 * deserializes values from a file, and case 3 emits a value held in a ref. Case 4 shows a floating
 * toolbar until a channel event arrives. Case 5 publishes a menu session while awaiting its
 * events, and any other id runs a repository request on the IO dispatcher.
 */
package app.input

import actions.ActionLambda
import android.os.Looper
import android.view.ActionMode
import androidx.media3.common.util.g_2
import channels.createChannel
import app.contextmenu.BasicContextMenuProvider
import contextmenu.MenuRequest
import app.contextmenu.MenuSession
import data.RepositoryRequest
import files.parentDirectoryException
import flowsupport.NullMarker
import handlers.TargetHandlerLambda
import app.home.HomeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import serialization.StoredValues
import serialization.StreamSerializer
import storage.FileSource
import storage.ReadFailure
import storage.StateStore
import storage.StoreState
import toolbar.FloatingToolbarHost
import toolbar.ToolbarAction
import toolbar.ToolbarActionModeCallback
import toolbar.ToolbarEvents
import toolbar.ToolbarMenu
import java.io.FileInputStream
import java.io.FileNotFoundException
import kotlin.jvm.internal.Ref

class MultiCaseSuspendLambda(var arg0: Any?, val arg1: Any?, val caseId: Int) : suspend () -> Any? {

    /**
     * Leaves arg0 null; cases 1 and 2 are the only ones that never read arg0.
     */
    constructor(arg1: Any?, caseId: Int) : this(null, arg1, caseId)

    override suspend fun invoke(): Any? {
        return when (caseId) {
            0 -> {
                val target = arg0 as InputTarget
                val callback = InputLambda(3)
                callback.target = target
                val handler = TargetHandlerLambda(arg1 as Function3<*, *, *, *>, target, null, 8)
                awaitInput(callback, handler)
                Unit
            }
            1 -> {
                val store = arg1 as StateStore
                // Any Throwable from readState becomes a ReadFailure carrying the store's current
                // version; the pair's true flag is returned either way.
                val state: StoreState = try {
                    store.readState(true)
                } catch (throwable: Throwable) {
                    val version = store.versionSource().getVersion()
                    ReadFailure(throwable, version)
                }
                Pair(state, true)
            }
            2 -> {
                val source = arg1 as FileSource
                // The return inside use closes the stream and returns from invoke directly with
                // the deserialized values.
                try {
                    FileInputStream(source.file).use { stream ->
                        return StreamSerializer.readFrom(stream)
                    }
                } catch (notFound: FileNotFoundException) {
                    // The file may have appeared in the meantime; read it once more if it exists.
                    if (source.file.exists()) {
                        try {
                            FileInputStream(source.file).use { stream ->
                                return StreamSerializer.readFrom(stream)
                            }
                        } catch (ex: Exception) {
                            // A second FileNotFoundException is replaced by the exception built
                            // from the parent directory path; any other exception is rethrown
                            // unchanged.
                            throw if (ex is FileNotFoundException) parentDirectoryException(source.file.parent, ex) else ex
                        }
                    }
                    // Reached only when the file still doesn't exist, which yields
                    // StoredValues(true) instead of an error.
                    return StoredValues(true)
                }
            }
            3 -> {
                val collector = arg0 as FlowCollector<Any?>
                val ref = arg1 as Ref.ObjectRef<Any?>
                // A ref holding NullMarker.NULL emits null; the ref is cleared only after emit
                // returns, so a failed or cancelled emit leaves it set.
                val value = ref.element
                collector.emit(if (value === NullMarker.NULL) null else value)
                ref.element = null
                Unit
            }
            4 -> {
                val host = arg0 as FloatingToolbarHost
                val stateObserver = host.stateObserver
                val view = host.view
                val events = ToolbarEvents()
                // The same channel backs the menu's events and the wait below, so a toolbar action
                // reaching it ends this call.
                val channel = createChannel(0, 7, null)
                events.channel = channel
                val request = arg1 as MenuRequest
                val firstAction = ToolbarAction(0)
                firstAction.host = host
                firstAction.request = request
                val secondAction = ToolbarAction(1)
                secondAction.host = host
                secondAction.request = request
                var menu = ToolbarMenu()
                menu.events = events
                menu.firstAction = firstAction
                menu.secondAction = secondAction
                menu.view = view
                // The transform may replace the menu; a null result keeps the one built here.
                val menuTransform = host.menuTransform
                if (menuTransform != null) {
                    val transformed = menuTransform.invoke(menu)
                    if (transformed != null) {
                        menu = transformed
                    }
                }
                // Off the view's thread the toolbar is shown through a posted runnable.
                if (Looper.myLooper() != view.handler?.looper) {
                    // A show runnable holding this call's menu and events is created and stored
                    // on the host, and that instance is posted.
                    val showRunnable = g_2(8)
                    showRunnable.d = host
                    showRunnable.c = menu
                    showRunnable.e = events
                    host.showRunnable = showRunnable
                    view.post(showRunnable)
                } else {
                    // On the view's own thread the floating action mode starts directly; if
                    // startActionMode returns null, the call returns at once, skipping the wait
                    // and the cleanup.
                    val callback = ToolbarActionModeCallback()
                    callback.menu = menu
                    val mode = view.startActionMode(callback, ActionMode.TYPE_FLOATING) ?: return Unit
                    host.actionMode = mode
                }
                try {
                    // Suspends until an event arrives; the finally block runs after normal
                    // completion and after cancellation alike.
                    channel.awaitEvent()
                } finally {
                    stateObserver.clear()
                    // Hiding mirrors showing: off the view's thread a hide runnable is posted,
                    // created once and cached on the host for later calls; on it the action mode
                    // is finished.
                    if (Looper.myLooper() != view.handler?.looper) {
                        var hideRunnable = host.hideRunnable
                        if (hideRunnable == null) {
                            val hideLambda = ActionLambda(17)
                            hideRunnable = hideLambda
                            hideLambda.host = host
                            host.hideRunnable = hideRunnable
                        }
                        view.post(hideRunnable)
                    } else {
                        host.actionMode?.finish()
                    }
                    // Removing a still-pending show runnable keeps a late post from showing the
                    // toolbar after cleanup.
                    val showRunnable = host.showRunnable
                    if (showRunnable != null) {
                        view.removeCallbacks(showRunnable)
                    }
                    host.actionMode = null
                }
                Unit
            }
            5 -> {
                val session = arg1 as MenuSession
                val menuState = (arg0 as BasicContextMenuProvider).menuState
                try {
                    // The session is visible in menuState only while its events are awaited;
                    // finally resets it to null on any exit.
                    menuState.value = session
                    session.events.awaitEvent()
                } finally {
                    menuState.value = null
                }
                Unit
            }
            else -> {
                // Handles every caseId other than 0 to 5; the result is whatever the
                // RepositoryRequest block returns on the IO dispatcher.
                val homeViewModel = arg0 as HomeViewModel
                val str = arg1 as String
                val repository = homeViewModel.repository
                withContext(Dispatchers.IO, RepositoryRequest(str, repository, null))
            }
        }
    }
}
