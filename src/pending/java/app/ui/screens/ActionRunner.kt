package app.ui.screens

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.IntOffset
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import app.home.AddJingleViewModel
import app.home.HomeViewModel
import app.home.tasks.UpdateInfo
import ping.PingServiceConfig
import app.jingle.model.JingleEntryUiState
import app.locals.SettingsViewModel
import app.display.HandleState
import app.nearby.internal.AppUtils
import gestures.DeltaSpec
import input.pointer.PointerDeltaConsumer
import gestures.PointerInputNode
import landatro.FieldKey
import rss.model.RssFeed
import java.io.File
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Each kind reads holder, target and source as different types, so all three must be set to match
 * the kind before invoke or a cast fails. Any kind outside 0–7 opens the update URL.
 */
class ActionRunner(
    val kind: Int
) : Function0<Unit> {
    var holder: Any? = null
    var target: Any? = null
    var source: Any? = null

    override fun invoke() {
        when (kind) {
            0 -> {
                val rssFeed = target as RssFeed
                val query = source as State<String>
                val state = holder as MutableState<Boolean>
                // The flag is only ever set here, and only on an exact URL match. It is never
                // cleared.
                if (rssFeed.url == query.value) {
                    ToggleHelper.setFlag(state, true)
                }
                return
            }

            1 -> {
                val context = target as Context
                val settingsViewModel = source as SettingsViewModel
                val state = holder as MutableState<Boolean>
                // Only toggle once every required permission is granted
                var i = 0
                // Only the first three entries of requiredPermissions are checked, so the array
                // needs at least three. A result of 0 counts as granted, and any other result
                // returns without calling the view model or flipping the state.
                while (i < 3) {
                    if (AppUtils.checkSelfPermission(context, PingServiceConfig.requiredPermissions[i]) == 0) {
                        i++
                    } else {
                        return
                    }
                }
                if (state.value) {
                    settingsViewModel.disable()
                } else {
                    settingsViewModel.enable()
                }
                state.value = !state.value
                return
            }

            2 -> {
                val context2 = target as Context
                val state2 = source as HandleState
                val state3 = holder as MutableState<Boolean>
                // Mode 0 is private to the app. apply writes asynchronously, so the dismiss does
                // not wait for the write.
                val edit = context2.getSharedPreferences(
                    "gaming_launcher_prefs",
                    0
                ).edit()
                edit.putBoolean("theme_share_info_seen", true)
                edit.apply()
                state2.dismiss()
                state3.value = true
                return
            }

            3 -> {
                val addJingleViewModel = target as AddJingleViewModel
                val uiState = addJingleViewModel.uiState
                val state4 = holder as MutableState<FieldKey?>
                val state5 = source as State<*>
                // Each update retries until it is applied atomically
                when (state4.value) {
                    null -> {}

                    FieldKey.PACK_NAME -> {
                        // Setting the pack name by hand always resets packId to null.
                        val value = state5.value as String
                        do {
                            val currentValue = uiState.value
                        } while (!uiState.compareAndSet(
                                currentValue,
                                (currentValue as JingleEntryUiState).copy(packName = value, packId = null)
                            )
                        )
                    }

                    FieldKey.GAME_NAME -> {
                        val value2 = state5.value as String
                        do {
                            val currentValue2 = uiState.value
                        } while (!uiState.compareAndSet(
                                currentValue2,
                                (currentValue2 as JingleEntryUiState).copy(gameName = value2)
                            )
                        )
                    }

                    FieldKey.FILE_NAME -> {
                        val value3 = state5.value as String
                        do {
                            val currentValue3 = uiState.value
                        } while (!uiState.compareAndSet(
                                currentValue3,
                                (currentValue3 as JingleEntryUiState).copy(fileName = value3)
                            )
                        )
                    }

                    FieldKey.PLATFORM -> {
                        val value4 = state5.value as String
                        do {
                            val currentValue4 = uiState.value
                        } while (!uiState.compareAndSet(
                                currentValue4,
                                (currentValue4 as JingleEntryUiState).copy(platform = value4)
                            )
                        )
                    }
                }
                // The field key is cleared after every branch, including when it was already null.
                state4.value = null
                return
            }

            4 -> {
                val state6 = target as HandleState
                val homeViewModel = source as HomeViewModel
                val state7 = holder as State<String>
                // A blank query returns early and leaves any existing error in place.
                if (!state7.value.isBlank()) {
                    state6.setError(null)
                    val trimmed = state7.value.trim()
                    if (!trimmed.isBlank()) {
                        // Locale.ROOT keeps lowercasing independent of the device locale. For
                        // example, "  Mario " becomes "mario".
                        val lowercase = trimmed.trim().lowercase(
                            Locale.ROOT
                        )
                        // The search runs in viewModelScope, so invoke returns before it finishes,
                        // and it is cancelled when the view model is cleared.
                        homeViewModel.viewModelScope.launch {
                            homeViewModel.search(lowercase)
                        }
                        return
                    }
                    return
                } else {
                    return
                }
            }

            5 -> {
                val str5 = target as String?
                val sharedPreferences2 = source as SharedPreferences
                val state8 = holder as MutableState<List<String>>
                val listCurrentList = state8.value
                val arrayList = ArrayList<String>()
                for (i in listCurrentList) {
                    // Drops every entry equal to str5, not just the first. A null str5 removes
                    // nothing.
                    if (i != str5) {
                        arrayList.add(i)
                    }
                }
                state8.value = arrayList
                val apply2 = sharedPreferences2.edit()
                // The list is stored as a set, so its order and any duplicates are not kept in
                // preferences.
                apply2.putStringSet(
                    "jingle_local_folders",
                    arrayList.toSet()
                )
                apply2.apply()
                return
            }

            6 -> {
                val nestedPointerInputNode = target as PointerInputNode
                val pointerDeltaConsumer = source as PointerDeltaConsumer
                val deltaSpec = holder as DeltaSpec
                val priorityMutableVector = nestedPointerInputNode.pendingRequests
                // Resume pending requests from the end while their bounds are fully visible
                while (true) {
                    val mutableVector = priorityMutableVector.items
                    if (mutableVector.size == 0) {
                        break
                    }
                    // Null bounds count as visible, so that request is resumed.
                    val computeBounds = mutableVector.last().bounds.invoke()
                    if (computeBounds != null && !nestedPointerInputNode.isFullyVisible(computeBounds)) {
                        break
                    }
                    mutableVector.removeAt(mutableVector.size - 1).continuation
                        .resumeWith(Result.success(Unit))
                }
                if (nestedPointerInputNode.tracking) {
                    val computeBounds2 = nestedPointerInputNode.focusedBounds.invoke()
                    // Tracking stays on while the focused bounds are null or only partly visible.
                    if (computeBounds2 != null && nestedPointerInputNode.isFullyVisible(computeBounds2)) {
                        nestedPointerInputNode.tracking = false
                    }
                }
                pointerDeltaConsumer.value =
                    nestedPointerInputNode.calculateDelta(deltaSpec, IntOffset.Zero)
                return
            }

            7 -> {
                val function0Invoke = target as () -> Unit
                val state9 = holder as State<File?>
                val context3 = source as Context
                state9.value?.let { file ->
                    val uriForFile = FileProvider.getUriForFile(
                        context3,
                        context3.packageName + ".provider",
                        file
                    )
                    val intent = Intent("android.intent.action.VIEW").apply {
                        setDataAndType(uriForFile, "application/vnd.android.package-archive")
                        // Flag 1 lets the installer read the content URI, and 268435456
                        // (0x10000000) starts the activity in a new task so it can be launched
                        // from a non-activity context.
                        addFlags(1)
                        addFlags(268435456)
                    }
                    context3.startActivity(intent)
                }
                // The callback runs even when no file is set.
                function0Invoke.invoke()
                return
            }

            else -> {
                val updateInfo = target as UpdateInfo
                val context4 = source as Context
                (holder as () -> Unit).let {
                    context4.startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse(updateInfo.url)
                        )
                    )
                    // Runs only after startActivity returns, so it is skipped if the launch
                    // throws.
                    it.invoke()
                }
            }
        }
    }
}
