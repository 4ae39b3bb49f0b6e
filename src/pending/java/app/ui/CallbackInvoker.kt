/*
 * Packs a bound receiver and a numeric call site into one function reference object that can be
 * passed as a () -> Any? callback. The primary constructor is private. The public constructors
 * either bind call site 0 to a HapticSelectionState or take the full reference metadata plus a
 * call site, and they pass owner, name, signature, arity and flags to FunctionReferenceImpl.
 * invoke() switches on callSite, casts the stored receiver to the type that site expects and does
 * one action. The callSite and the receiver type must therefore match, or the cast throws
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui

import android.content.SharedPreferences
import android.os.Environment
import app.actions.HistoryStore
import app.actions.PlayerState2
import app.commandpanel.FontThemeController
import app.commandpanel.FontWatcher
import app.launcher4.PlayerController
import app.library.ChainedSuspendTask
import app.library.GameRepository
import calvivio.scraper.DialogState
import app.scroll.HapticSelectionState
import app.settings2.Browse
import app.settings2.PermissionRequest
import app.settings2.ScreenState
import app.settings2.StoragePermissionModel
import app.ui.compose2.FeedsSource
import app.ui.compose2.ReorderableListState
import app.ui.compose2.RssSheetMarker
import favorites.backup.PendingStore
import kotlinx.serialization.json.Json
import androidx.room.RoomDatabase
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import androidx.sqlite.db.SupportSQLiteOpenHelper
import kotlin.jvm.internal.FunctionReferenceImpl
import androidx.room.coroutines.ConnectionPool
import androidx.work.WorkManager

/**
 * Bound function reference shared by several call sites; [callSite] selects the target that
 * [invoke] runs on the bound receiver.
 */
class CallbackInvoker private constructor(
    val callSite: Int,
    arity: Int,
    flags: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    /**
     * Binds call site 0, so invoke() closes the given HapticSelectionState.
     */
    constructor(receiver: HapticSelectionState) : this(0, 0, 0, HapticSelectionState::class.java, receiver, "close", "close()V")

    /**
     * This takes the same values in FunctionReferenceImpl's argument order, with callSite last,
     * and reorders them for the private constructor.
     */
    constructor(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, callSite: Int)
            : this(callSite, arity, flags, owner, receiver, name, signature)

    /**
     * Each branch reads the receiver stored by FunctionReferenceImpl, so it has the same type on
     * every call.
     */
    override fun invoke(): Any? {
        when (callSite) {
            // Sites 0 through 10 all close the bound HapticSelectionState.
            0 -> (this.receiver as HapticSelectionState).close()
            1 -> (this.receiver as HapticSelectionState).close()
            2 -> (this.receiver as HapticSelectionState).close()
            3 -> (this.receiver as HapticSelectionState).close()
            4 -> (this.receiver as HapticSelectionState).close()
            5 -> (this.receiver as HapticSelectionState).close()
            6 -> (this.receiver as HapticSelectionState).close()
            7 -> (this.receiver as HapticSelectionState).close()
            8 -> (this.receiver as HapticSelectionState).close()
            9 -> (this.receiver as HapticSelectionState).close()
            10 -> (this.receiver as HapticSelectionState).close()
            11 -> (this.receiver as FontThemeController).resume()
            12 -> (this.receiver as FontWatcher).resume()
            // The receiver must be both a FeedsSource and a HistoryStore. The player is fetched
            // from the provider on every call, and its play or pause state is toggled.
            13 -> (((this.receiver as FeedsSource) as HistoryStore).playerProvider.get() as PlayerController).togglePlayPause()
            14 -> {
                val player = ((this.receiver as RssSheetMarker) as PlayerState2).player
                // This flips playWhenReady, so two calls in a row leave it as it was.
                player.playWhenReady = !player.playWhenReady
            }
            15 -> {
                val receiver = this.receiver as ReorderableListState
                // beforeChange runs at once and before the coroutine is launched. Its effect is
                // therefore in place before ChainedSuspendTask starts in the receiver's scope.
                receiver.beforeChange.invoke()
                receiver.scope.launch(block = ChainedSuspendTask(20, receiver, null))
            }
            16 -> {
                val context = (this.receiver as GameRepository).appContext.context
                // This cancels only the unique work named "frontend_scrape_all". Other WorkManager
                // work is not touched.
                WorkManager.getInstance(context).cancelUniqueWork("frontend_scrape_all")
            }
            17 -> DialogState.setVisible(false)
            18 -> {
                val receiver = this.receiver as PendingStore
                // If the "pending" key is missing, an empty list is returned right away.
                val string = (receiver.preferences.value as SharedPreferences).getString("pending", null)
                    ?: return emptyList<Any?>()
                // Any failure while decoding or casting also gives an empty list. This branch
                // returns the list, while the other sites end with Unit.
                return runCatching {
                    Json.decodeFromString(receiver.serializer, string) as List<*>
                }.getOrDefault(emptyList<Any?>())
            }
            19 -> {
                val receiver = this.receiver as RoomDatabase
                // If a is null, this throws UninitializedPropertyAccessException before anything
                // is cancelled or closed.
                val coroutineScope = receiver.a
                    ?: throw UninitializedPropertyAccessException("lateinit property coroutineScope has not been initialized")
                // The order is fixed: the value from a is cancelled, then j() is called, then e is
                // checked. The ConnectionPool is closed next, and the SupportSQLiteOpenHelper is
                // closed only if it is non-null.
                coroutineScope.cancel(null)
                receiver.j()
                val connectionManager = receiver.e
                    ?: throw UninitializedPropertyAccessException("lateinit property connectionManager has not been initialized")
                (connectionManager.f as ConnectionPool).close()
                (connectionManager.g as SupportSQLiteOpenHelper?)?.close()
            }
            // Sites 20 through 23 also close the bound HapticSelectionState.
            20 -> (this.receiver as HapticSelectionState).close()
            21 -> (this.receiver as HapticSelectionState).close()
            22 -> (this.receiver as HapticSelectionState).close()
            23 -> (this.receiver as HapticSelectionState).close()
            24 -> {
                val receiver = this.receiver as StoragePermissionModel
                val step = receiver.step
                // Nothing happens unless granted is true. Clearing it first means a repeated call
                // does nothing until granted is set again.
                if (receiver.granted) {
                    receiver.granted = false
                    // step goes up by one each time the block runs, and only then is
                    // Environment.isExternalStorageManager() checked. If it returns true,
                    // beginCheck runs; otherwise the state moves to PermissionRequest.
                    step.intValue++
                    val externalStorageManager = Environment.isExternalStorageManager()
                    if (externalStorageManager) {
                        receiver.beginCheck()
                    } else {
                        receiver.setState(PermissionRequest)
                    }
                }
            }
            // Sites 25 and 26 both clear pendingRequest to null.
            25 -> (this.receiver as StoragePermissionModel).pendingRequest.value = null
            26 -> (this.receiver as StoragePermissionModel).pendingRequest.value = null
            27 -> {
                val receiver = this.receiver as ScreenState
                val errorState = receiver.errorState
                // The controller runs only while errorState is true, and the flag is then reset to
                // false. Later calls do nothing until something sets it true again.
                if (errorState.value as Boolean) {
                    receiver.controller.invoke()
                    errorState.value = false
                }
            }
            28 -> {
                val receiver = this.receiver as ScreenState
                val errorState = receiver.errorState
                if (errorState.value as Boolean) {
                    receiver.controller.invoke()
                    errorState.value = false
                }
            }
            else -> {
                // Any callSite not matched above lands here, for example 29, and needs a
                // ScreenState receiver. Browse is selected only when repository returns true.
                val receiver = this.receiver as ScreenState
                if (receiver.repository.invoke() as Boolean) {
                    receiver.setSelectedItem(Browse.INSTANCE)
                }
            }
        }
        // Every branch except site 18 ends here, so invoke() returns Unit.
        return Unit
    }
}
