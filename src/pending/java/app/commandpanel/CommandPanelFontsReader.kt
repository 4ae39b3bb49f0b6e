/*
 * Gives composables a font offer held in Compose state. A LaunchedEffect builds a FontsProvider
 * and reuses the shared FontStore, creating it on first use. It then hands the state, provider,
 * context and store to SuspendTask2, which runs each time the lifecycle reaches RESUMED.
 */
@file:JvmName("CommandPanelFontsReader")

package app.commandpanel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.ixtelor.theme.TypeScale
import app.storage.FontStore
import app.ui.SuspendTask2
import app.utils.AppUtils
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Starts out null, and no code here assigns it.
 */
val fontOfferFlow = MutableStateFlow<CommandPanelFontOffer?>(null)

// Holds the command-panel font offer, refreshed while the lifecycle is resumed.
@Composable
fun rememberCommandPanelFontOffer(): MutableState<CommandPanelFontOffer> {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Remember keeps this one state across recompositions, and it shows the default offer until
    // the task writes another.
    val offer = remember { mutableStateOf(CommandPanelFontOffer(EditorStateSource, null as TypeScale?)) }
    // The effect is cancelled and restarted when the context or the lifecycle owner changes.
    LaunchedEffect(context, lifecycleOwner) {
        val app = context.applicationContext
        val reader = FontsProvider(app)
        // Shared font store, created once under the no-backup directory.
        var store = AppUtils.fontStore
        if (store == null) {
            val noBackupFilesDir = app.applicationContext.noBackupFilesDir
            store = FontStore()
            store.directory = File(noBackupFilesDir, "cp_fonts")
            // It uses a concurrent map, so the store's entries can be touched from more than one
            // thread.
            store.entries = ConcurrentHashMap()
            AppUtils.fontStore = store
        }
        // This suspends until the lifecycle is destroyed. It starts the task on each resume and
        // cancels it when the lifecycle drops below RESUMED.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED, SuspendTask2(offer, reader, app, store))
    }
    return offer
}
