/*
 * Packs many unrelated small actions behind one no-argument function: the state code picks a
 * branch, and that branch casts the two captured slots to the types it expects. Callers either use
 * the secondary constructor or set the public fields before invoking. Some branches return a
 * value, such as a provider, a regex match, a file, true or a runtime call's result; the others
 * fall through to return Unit. A state code with no branch of its own lands in the last branch,
 * which treats first as a list callback.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.compose

import androidx.collection.MutableScatterSet
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NextFrameEndCallbackQueue
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.runtime.retain.RetainKt
import androidx.compose.runtime.retain.RetainedValueHolder
import androidx.compose.runtime.retain.RetainedValuesStore
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.tooling.CompositionErrorContextImpl
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import coil.decode.ImageDecoderDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import jr.brian.home.R
import app.locals.BackgroundMediaPicker
import app.layout.ScrollState
import app.locals.WallpaperType
import app.launcher.AudioPlayer
import app.launcher.OnboardingManager
import app.setup.GameEntry
import app.setup.GameListItem
import app.prefs.PrefsState
import app.model.CrashLog
import app.model2.Folder
import app.jalvotec.PinnedRomInfo
import androidx.activity.compose.ManagedActivityResultLauncher
import app.compose.lambdas.AppsFilter
import app.ui2.KeyTarget
import app.ui.compose2.ProgressLambda
import app.nearby.internal.AppUtils
import app.tasks.BackgroundTaskLambda
import app.nearby.internal.EsdeMediaSelector
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.TooltipState

// Runs one of several small actions picked by [state], using the captured [first] and [second] values.
class LambdaAction(val state: Int) : () -> Any? {
    /**
     * Both slots start null; most branches cast them to non-null types and would throw on null, so
     * fill them before invoking.
     */
    var first: Any? = null
    var second: Any? = null

    constructor(state: Int, first: Any?, second: Any?) : this(state) {
        this.first = first
        this.second = second
    }

    override fun invoke(): Any? {
        when (state) {
            0 -> {
                val romInfo = first as PinnedRomInfo
                (second as MutableState<PinnedRomInfo?>).value = romInfo
            }
            25 -> {
                // Reads the current items and an IntRange from the pager state, combines them
                // through g0.o1_2, and returns a new provider holding the pager state, the items
                // and that result.
                val itemsState = first as State<*>
                val itemProvider = second as androidx.compose.foundation.pager.PagerState
                val value = itemsState.value as h0.s_2
                val keyIndexMap = g0.o1_2((itemProvider.d.f as g0.u0_2).value as IntRange, value)
                val provider = h0.t_2()
                provider.a = itemProvider
                provider.b = value
                provider.c = keyIndexMap
                return provider
            }
            26 -> {
                val romInfo = first as Context
                val rmi = second as ManagedActivityResultLauncher<Any?, Any?>
                try {
                    // Targets the per-app all-files-access settings screen, addressed by a
                    // package: URI built from the context's package name.
                    val intent = Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                    (intent as Intent).setData(Uri.parse("package:" + romInfo.getPackageName()));
                    rmi.launch(intent);
                } catch (e: Exception) {
                    // If building or launching the per-app intent throws, the general
                    // all-files-access settings screen is launched instead.
                    rmi.launch(Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION"))
                }
            }
            1 -> {
                val folder = second as Folder
                (first as HandleState).show(folder)
            }
            2 -> {
                // This and states 3 to 6 only pass both slots to an internal Compose runtime call
                // and return its result unchanged.
                val romInfo = second as MovableContentStateReference
                return ComposerImpl.f(first as ComposerImpl, romInfo)
            }
            3 -> {
                val romInfo = second as () -> Unit
                return NextFrameEndCallbackQueue.a(first as NextFrameEndCallbackQueue, romInfo)
            }
            4 -> {
                val romInfo = second as ControlledComposition
                return Recomposer.e(first as MutableScatterSet<*>, romInfo)
            }
            5 -> {
                val romInfo = second as RetainedValuesStore
                return RetainKt.a(first as RetainedValueHolder, romInfo)
            }
            6 -> {
                val romInfo = second
                return CompositionErrorContextImpl.a(first as CompositionErrorContextImpl, romInfo)
            }
            7 -> {
                val elem = first as SheetState
                val rmi = second as CoroutineScope
                // partialExpand is launched only when the check on SheetValue.PartiallyExpanded
                // returns true; true is returned whether or not anything was launched.
                if ((elem.d.d.invoke(SheetValue.PartiallyExpanded)) as Boolean) rmi.launch { elem.partialExpand() }
                return true
            }
            8 -> {
                val sheetValue = first as b1.r7_2
                val holder = second as b1.f2
                // Nothing happens when the value equals holder.a; otherwise entries accepted by a
                // kind-6 MatchPredicate targeting the value are removed from holder.b, and
                // holder.c is invalidated if present.
                if (sheetValue != holder.a) {
                    val predicate = MatchPredicate(6)
                    predicate.target = sheetValue
                    holder.b.removeAll(predicate)
                    holder.c?.invalidate()
                }
            }
            9 -> {
                // Forwards the ProgressLambda's current value to the callback held in first.
                val fileInfo = second as ProgressLambda
                (first as (Any?) -> Unit).invoke(fileInfo.value)
            }
            10 -> {
                val regex = first as Regex
                val input = second as String
                // Searches from the start of the input; the result is null when the pattern
                // matches nowhere.
                return regex.find(input, 0)
            }
            13 -> {
                val romInfo = first as ImageDecoderDecoder
                val res = second as kotlin.jvm.internal.Ref.BooleanRef
                return ImageDecoderDecoder.a(romInfo, res)
            }
            14 -> {
                // States 14 and 15 only assign a callback field; nothing is called here.
                val romInfo = first as AppsFilter
                val res = second as () -> Unit
                (romInfo)._onClose = res
            }
            15 -> {
                val romInfo = first as KeyTarget
                val res = second as (Any?, Any?) -> Any?
                (romInfo)._onValueChange = res
            }
            16 -> {
                val fileInfo = first as Context
                val romInfo = second as CrashLog
                val str = romInfo.content
                // The clip's label is the crash-logs title string and its text is the log content;
                // the toast is shown after the clip is set.
                val cm = fileInfo.getSystemService("clipboard") as ClipboardManager
                cm.setPrimaryClip(ClipData.newPlainText(fileInfo.getString(R.string.crash_logs_title), str))
                Toast.makeText(fileInfo, fileInfo.getString(R.string.crash_logs_copied_toast), Toast.LENGTH_SHORT).show()
            }
            18 -> {
                val romInfo = first as AudioPlayer
                val res = second as MutableState<Boolean>
                romInfo.stop()
                res.setValue(false)
            }
            19 -> {
                val romInfo = first as FocusManager
                // Passing false requests a non-forced clear; the keyboard is hidden only when a
                // controller was supplied.
                val res = second as SoftwareKeyboardController?
                romInfo.clearFocus(false)
                if (res != null) res.hide()
            }
            11 -> {
                val fileInfo = first as CoroutineScope
                val rmi = second as TooltipState
                // The tooltip job is launched, not awaited, so true is returned before it runs.
                fileInfo.launch(block = c1.u_2(rmi, null, 0))
                return true
            }
            20 -> {
                val itemsState = first as State<*>
                val itemProvider = second as LazyGridState
                val value = itemsState.value as LazyGridScope
                // Same steps as the pager branch, but the range is read from the grid state and a
                // grid provider is returned.
                val keyIndexMap = g0.o1_2(itemProvider.d.f.value as IntRange, value)
                val provider = f0.m_2()
                provider.a = itemProvider
                provider.b = value
                provider.c = keyIndexMap
                return provider
            }
            17 -> {
                val fileInfo = first as ScrollState?
                val rmi = second as () -> Unit
                // A null scroll state skips the counter bump, but the callback still runs; a
                // counter at 4 becomes 5 before the callback is invoked.
                if (fileInfo != null) {
                    val scrollToItem = fileInfo.counter
                    scrollToItem.setIntValue(scrollToItem.getIntValue() + 1)
                }
                rmi.invoke()
            }
            21 -> {
                val registry = first as SaveableStateRegistry
                val holder = second as SaveableStateHolder
                // Passes an empty map together with the registry and holder to g0.n1_2 and returns
                // its result.
                return g0.n1_2(registry, emptyMap<Any?, Any?>(), holder)
            }
            22 -> {
                val romInfo = first as Context
                val res = second as g2.a_2
                val name = StringBuilder().apply {
                    append(res.a)
                    append(".preferences_pb")
                }.toString()
                val path = StringBuilder().apply {
                    append("datastore/")
                    append(name)
                }.toString()
                // The file lies under the application context's files directory; for example,
                // res.a of "main" gives filesDir/datastore/main.preferences_pb.
                return File(romInfo.getApplicationContext().getFilesDir(), path)
            }
            23 -> {
                val romInfo = first as BackgroundMediaPicker
                val fileInfo = second as State<PrefsState>
                val wallpaperType = romInfo.state().wallpaperType
                val esdeConfig = fileInfo.getValue().esdeConfig
                // This is an identity comparison: for ESDE, selection goes to EsdeMediaSelector
                // with the current ESDE settings, and any other type opens the picker.
                if (wallpaperType === WallpaperType.ESDE) {
                    EsdeMediaSelector.select(esdeConfig, romInfo)
                } else {
                    romInfo.launchPicker()
                }
            }
            24 -> {
                val romInfo = first as OnboardingManager
                val rmi = second as MutableState<Boolean>
                // The dialog flag is cleared first, then completion is marked in memory and
                // written under the onboarding_completed key.
                rmi.setValue(false)
                romInfo.completed.value = true
                AppUtils.putBoolean(romInfo.prefs, "onboarding_completed", true)
            }
            // States 27 and 28 both pass the item in second to the callback in first.
            27 -> {
                val romInfo = first as (GameEntry) -> Unit
                val res = second as GameEntry
                romInfo.invoke(res)
            }
            12 -> {
                val fileInfo = first as CoroutineScope
                val rmi = second as kotlin.jvm.internal.Ref.IntRef
                // The task runs on the IO dispatcher. element is reset at once, without waiting for the
                // task.
                fileInfo.launch(Dispatchers.IO, block = BackgroundTaskLambda(2, 2, null))
                rmi.element = 0
            }
            28 -> {
                val romInfo = first as (GameListItem) -> Unit
                val res = second as GameListItem
                romInfo.invoke(res)
            }
            else -> {
                // Every state without its own branch ends here and calls first with the list in
                // second; a state whose slots hold other types fails on these casts.
                val romInfo = first as (List<*>) -> Unit
                val res = second as List<*>
                romInfo.invoke(res)
            }
        }
        // Branches that do not return their own value produce Unit here.
        return Unit
    }
}
