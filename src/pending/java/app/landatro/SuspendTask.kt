/*
 * Runs one suspending job picked by kind, taking its inputs from the untyped iface and owner
 * values and casting them inside the chosen branch. A value of the wrong type for that kind makes
 * invoke throw ClassCastException. The jobs cover loading on the IO dispatcher, bulk inserts
 * through DAOs, reading a preferences file, a Room database action, item conversion, a floating
 * text toolbar session, context menu state, a canvas edit, a flow emission and record syncing.
 * Only kind 12 reads iterations, as a tab index. Most branches return Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.landatro

import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.PreferencesFileSerializer
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import app.library.n1
import android.os.Looper
import android.view.ActionMode
import canvas.CanvasEdit
import canvas.CanvasError
import canvas.ConvertedItem
import canvas.EditApplied
import canvas.EditRejected
import canvas.EditResult
import canvas.ItemConverter
import canvas.SourceItem
import app.ui.compose2.EntryDao
import app.ui.compose2.GroupDao
import app.ui.compose2.NoteDao
import app.ui.compose2.TagDao
import app.ui.compose2.TagWriter
import editing.applyEdit
import editor.CanvasEditor
import app.settings.d0_2
import app.settings.n0_2
import app.settings.s0_2
import java.io.FileInputStream
import java.io.FileNotFoundException
import keys.Key
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import loading.Loader
import modes.TabType
import app.filter.Resolver
import storage.ItemModel
import sync.RecordSync
import ui.ItemViewModel
import app.launcher4.s1
import kotlinx.coroutines.flow.FlowCollector
import androidx.room.RoomDatabase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.internal.NULL

/**
 * A suspending task whose work is chosen by [kind]; [iface], [owner] and [iterations]
 * are the values it was created with.
 */
class SuspendTask private constructor(
    val kind: Int,
    val iface: Any?,
    val owner: Any?,
    val iterations: Int
) : suspend () -> Any? {

    /**
     * Builds kind 12, with the editor as iface, the edit as owner and iterations as the tab index
     * to edit.
     */
    constructor(editor: CanvasEditor, iterations: Int, edit: CanvasEdit) : this(12, editor, edit, iterations)

    /**
     * The kind comes last here, and iterations is 0, so this form suits every kind except 12.
     */
    constructor(iface: Any?, owner: Any?, kind: Int) : this(kind, iface, owner, 0)

    /**
     * Leaves iface null, so it fits only kinds that read just owner, which are 6, 7 and 16.
     */
    constructor(kind: Int, owner: Any?) : this(kind, null, owner, 0)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Any? {

        when (kind) {

            // Kind 0 returns whatever the s1 block returns, after running it on Dispatchers.IO
            // with the text and the loader's backend.
            0 -> {
                val loader = iface as Loader
                val text = owner as String
                val backend = loader.backend
                return withContext(Dispatchers.IO, s1(text, backend, null) as suspend CoroutineScope.() -> Any?)
            }

            // The node is set on provider.c before the provider is handed on, and the branch
            // returns Unit.
            1 -> {
                val node = iface as d1.o_2
                val provider = d1.j_2(3)
                provider.c = node
                d1.i_2.b(provider, n1(owner as Function3<Any?, Any?, Any?, Any?>, node, null, 13))
                return Unit
            }

            // Kinds 2, 3 and 5 cast owner to ArrayList, so any other List type fails, while kind 4
            // accepts any List.
            2 -> {
                val dao = iface as EntryDao
                val entries = owner as ArrayList<*>
                EntryDao.insertEntries(dao, entries)
                return Unit
            }

            3 -> {
                val dao = iface as TagDao
                val tags = owner as ArrayList<*>
                TagWriter.insertAll(dao, tags)
                return Unit
            }

            4 -> {
                val dao = iface as GroupDao
                val groups = owner as List<*>
                GroupDao.insertGroups(dao, groups)
                return Unit
            }

            5 -> {
                val dao = iface as NoteDao
                val notes = owner as ArrayList<*>
                NoteDao.insertNotes(dao, notes)
                return Unit
            }

            6 -> {
                // Kind 6 always returns true as the second value of the Pair, on failure as well
                // as success.
                val store = owner as f2.a0_2
                val state: s0_2 = try {
                    f2.a0_2.g(store, true) as s0_2
                } catch (e: Throwable) {
                    // When the read throws, the state is built from the caught exception and the
                    // integer read from store.h().a().
                    n0_2(e, (store.h().a() as Number).toInt())
                }
                return Pair(state, true)
            }

            7 -> {
                val scope = owner as d0_2
                // Only FileNotFoundException is caught, so any other failure of the first read
                // reaches the caller unchanged.
                return try {
                    // If the file is missing, it is opened once more when it exists by then. A
                    // second FileNotFoundException is rethrown with the parent directory, and a
                    // file that still does not exist gives emptyPreferences().
                    FileInputStream(scope.a).use { PreferencesFileSerializer.readFrom(it) }
                } catch (e: FileNotFoundException) {
                    // The file may have appeared meanwhile; read it once more if it exists.
                    if (scope.a.exists()) {
                        try {
                            FileInputStream(scope.a).use { PreferencesFileSerializer.readFrom(it) }
                        } catch (ex: Exception) {
                            throw if (ex is FileNotFoundException) a.a_2.L(scope.a.parent, ex) else ex
                        }
                    } else {
                        emptyPreferences()
                    }
                }
            }

            8 -> {
                val database = iface as RoomDatabase
                val block = owner as Function1<Any?, Any?>
                // The Room database's own result from w is returned as the task result.
                val action = l3.b_2(database, null, block, 0)
                return database.w(false, action)
            }

            9 -> {
                val items = owner as List<*>
                val converter = iface as ItemConverter?
                if (converter != null) {
                    val converted = converter.convert(items) as List<*>?
                    if (converted != null) {
                        return converted
                    }
                }
                return items.map { ConvertedItem((it as SourceItem).source.id) }
            }

            10 -> {
                val toolbar = iface as q0.f_2
                val observer = toolbar.e
                val view = toolbar.a
                val session = q0.e_2()
                // The session holds this channel, and the try below waits in channel.a() until it
                // returns or throws.
                val channel: Channel<Any?> = Channel()
                session.a = channel
                val provider = owner as TextContextMenuDataProvider
                val primary = q0.b_2(0)
                primary.c = toolbar
                primary.d = provider
                val secondary = q0.b_2(1)
                secondary.c = toolbar
                secondary.d = provider
                var callback = q0.d_2()
                callback.a = session
                callback.b = primary
                callback.c = secondary
                callback.d = view
                val transform = toolbar.b
                // A non-null result from toolbar.b replaces the callback built here, and a null
                // result keeps it.
                if (transform != null) {
                    val replaced = transform.invoke(callback) as q0.d_2?
                    if (replaced != null) {
                        callback = replaced
                    }
                }
                // Off the view's thread the action mode is started through a posted runnable.
                if (Looper.myLooper() !== view.handler?.looper) {
                    // Each show builds its runnable with this call's callback and session, and
                    // keeps it so that the finally block can remove it.
                    val show = androidx.media3.common.util.g_2(12)
                    show.d = toolbar
                    show.c = callback
                    show.e = session
                    toolbar.i = show
                    view.post(show)
                } else {
                    val modeCallback = q0.k()
                    modeCallback.a = callback
                    // If no action mode starts, the task returns before the try, so the finally
                    // cleanup does not run.
                    val mode = view.startActionMode(modeCallback, ActionMode.TYPE_FLOATING) ?: return Unit
                    toolbar.h = mode
                }
                try {
                    channel.a()
                } finally {
                    // The finally block runs whether channel.a() returns normally or throws, so
                    // the toolbar is hidden in both cases.
                    observer.clear()
                    if (Looper.myLooper() !== view.handler?.looper) {
                        // The hide runnable is created once and cached in toolbar.j, so later
                        // sessions post the same instance.
                        var hide = toolbar.j
                        if (hide == null) {
                            val runnable = a2.f_2(21)
                            runnable.c_3 = toolbar
                            hide = runnable
                            toolbar.j = hide
                        }
                        view.post(hide)
                    } else {
                        toolbar.h?.finish()
                    }
                    // Removing the stored show runnable stops a show that is still waiting in the
                    // queue. toolbar.h is then cleared so that a later session starts without an
                    // old mode.
                    toolbar.i?.let { view.removeCallbacks(it) }
                    toolbar.h = null
                }
                return Unit
            }

            11 -> {
                val menu = owner as s0.b_2
                val state = (iface as BasicTextContextMenuProvider).c
                try {
                    // The menu stays published in the provider's state only while menu.b.a() runs,
                    // and the state is set back to null even if that call throws.
                    state.value = menu
                    menu.b.a()
                } finally {
                    state.value = null
                }
                return Unit
          }

            12 -> {
                val editor = iface as CanvasEditor
                val state = editor.state
                val layouts = editor.layouts
                val tabTypes = state.tabs.types.value as List<*>
                val index = iterations
                // A tab index outside the list gives null from getOrNull, so it is rejected with
                // NotCanvas just like a tab that is not a canvas. For example, index 2 with two
                // tab types is rejected.
                val result: EditResult = if (tabTypes.getOrNull(index) != TabType.UNIFIED_CANVAS)
                {
                    EditRejected().also { it.reason = CanvasError.NotCanvas }
                }
                else
                {
                    val layout = layouts.layoutAt(index)
                    // The edit is applied to a copy whose selected flag is false. When it
                    // succeeds, the stored layout gets back the original flag, so a layout
                    // selected before the edit stays selected.
                    val applied = applyEdit(layout.copy(selected = false), owner as CanvasEdit)
                    // A rejected edit leaves the layouts unchanged, and both kinds of result are
                    // returned to the caller.
                    if (applied is EditApplied)
                        layouts.setLayout(index, applied.layout.copy(selected = layout.selected))
                    applied
                }

                return result
            }

            13 -> {
                val viewModel = iface as ItemViewModel
                val repository = viewModel.repository
                val item = (owner as l4.s_2).c as ItemModel
                // Kind 13 returns true only after the block on Dispatchers.Main has finished, and
                // an exception thrown there reaches the caller.
                withContext(Dispatchers.Main, y.n_2(repository, item, null, 6) as suspend CoroutineScope.() -> Any?)
                return true
            }

            14 -> {
                val resolver = iface as Resolver
                val value = (owner as Key).value
                return resolver.resolve(value)
            }

            15 -> {
                val ref = owner as Ref.ObjectRef<Any?>
                val collector = iface as FlowCollector<Any?>
                val value = ref.element
                // The NULL sentinel is emitted as a real null. The ref is cleared only after emit
                // returns, so if emit throws, the value is kept.
                collector.emit(if (value === NULL) null else value)
                ref.element = null
                return Unit
            }

            16 -> {
                val sync = owner as RecordSync
                val records = sync.records.loadAll() as List<*>
                // Every record loaded from storage is passed to merge, with null as the third
                // argument.
                RecordSync.merge(sync, records, null)
                return Unit
            }

            else -> {
                // Any kind outside 0 to 16 ends here, including negative values, and stores the
                // owner list through iface.
                val sync = iface as RecordSync
                val records = owner as List<*>
                RecordSync.store(sync, records)
                return Unit
            }
            }
    }
}
