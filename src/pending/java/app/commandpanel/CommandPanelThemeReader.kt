/*
 * Exposes the command-panel palette as Compose State. When live, it builds or reuses the
 * process-wide CommandPanelPaletteStore in PaletteStoreHolder and seeds it once from an AtomicFile
 * in the no-backup directory. An observer built from the store and the lifecycle owner runs as a
 * DisposableEffect. The result is collected from the store's loaderScope, or from paletteFlow when
 * there is no store.
 */
@file:JvmName("CommandPanelThemeReader")

package app.commandpanel

import android.util.AtomicFile
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.codec.PaletteCodec
import app.launcher2.CommandPanelPalette
import app.palette.PaletteStoreHolder
import app.ui.FileManagerViewModel3
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Starts null, and it is the flow read when live is false.
 */
val paletteFlow = MutableStateFlow<CommandPanelPalette?>(null)

// Reactive read of the command-panel palette; `live=false` imposes none.
@Composable
fun rememberCommandPanelPalette(live: Boolean): State<CommandPanelPalette?> {
    val context = LocalContext.current
    // Recomputed only when live or the context changes, and the false case yields no store.
    val store = remember(live, context) {
        if (live) {
            val applicationContext = context.applicationContext
            // Shared palette store, created once under the no-backup directory.
            var paletteStore = PaletteStoreHolder.instance
            if (paletteStore == null) {
                val provider = PaletteProvider(applicationContext)
                val noBackupFilesDir = applicationContext.noBackupFilesDir
                val paletteFile = PaletteFile()
                paletteFile.atomicFile = AtomicFile(File(noBackupFilesDir, "command_panel_palette"))
                // Limited to one thread, so the store's IO work runs one task at a time.
                val dispatcher = Dispatchers.IO.limitedParallelism(1)
                paletteStore = CommandPanelPaletteStore()
                paletteStore.provider = provider
                paletteStore.paletteFile = paletteFile
                val paletteState = MutableStateFlow<CommandPanelPalette?>(null)
                paletteStore.paletteState = paletteState
                // Exposes the same state read-only, which is the flow that composables collect.
                paletteStore.loaderScope = paletteState.asStateFlow()
                // With SupervisorJob, one failing child does not cancel the scope's other
                // coroutines.
                paletteStore.scope = CoroutineScope(SupervisorJob() + dispatcher)
                // Being conflated, pending refresh requests merge into the latest one, and senders
                // never wait.
                paletteStore.refreshRequests = Channel(Channel.CONFLATED)
                PaletteStoreHolder.instance = paletteStore
            }
            // First use: seed the state from the saved palette, ignoring unreadable files.
            if (!paletteStore.loaded) {
                // The flag is set before the read, so a failed or missing file is not read again.
                paletteStore.loaded = true
                val paletteFile = paletteStore.paletteFile
                // runCatching turns any read or decode error, such as a missing file, into a null
                // palette.
                paletteStore.cachedPalette = runCatching {
                    PaletteCodec.decode(paletteFile.atomicFile.readFully().decodeToString())
                }.getOrNull()
                // The seed applies only while the state is still null, so a value already there is
                // not overwritten.
                if (paletteStore.paletteState.value == null) {
                    paletteStore.paletteState.value = paletteStore.cachedPalette
                }
            }
            paletteStore
        } else {
            null
        }
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // A new observer is built whenever the store or the lifecycle owner changes.
    val observer = remember(store, lifecycleOwner) {
        FileManagerViewModel3(store, lifecycleOwner)
    }
    // The observer is the effect body, and its disposal runs when a key changes or the call leaves
    // composition.
    DisposableEffect(store, lifecycleOwner, observer)
    // key(store) restarts collection when the source switches between the store flow and
    // paletteFlow.
    return key(store) { (store?.loaderScope ?: paletteFlow).collectAsState() }
}
