/*
 * Runs one of several UI actions as a no-argument callback, chosen by the integer kind. Callers
 * must fill the three argument fields before invoking, and each branch casts them to the types it
 * expects, so a wrong type throws ClassCastException only when the action runs. The actions mark a
 * flag when a feed URL matches a query, save a seen preference and dismiss a handle, remove a
 * folder from a saved list, start a package install for a file, and open an update URL.
 */
package app.ui.screens

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.FileProvider
import app.home.tasks.UpdateInfo
import app.display.HandleState
import rss.model.RssFeed
import java.io.File

/**
 * Any kind other than 0, 2, 5 or 7 falls to the update branch.
 */
class ActionRunner(
    val kind: Int
) : Function0<Unit> {
    @JvmField var firstArg: Any? = null
    @JvmField var secondArg: Any? = null
    @JvmField var thirdArg: Any? = null

    // The kinds read the fields that their creators set as firstArg, secondArg and thirdArg under these names.
    private var holder: Any? by ::firstArg
    private var target: Any? by ::secondArg
    private var source: Any? by ::thirdArg

    override fun invoke() {
        when (kind) {
            0 -> {
                val rssFeed = target as RssFeed
                val query = source as State<String>
                val state = holder as MutableState<Boolean>
                // The flag is set only on an exact match; a mismatch leaves it as it was rather
                // than clearing it.
                if (rssFeed.url == query.value) {
                    ToggleHelper.setFlag(state, true)
                }
                return
            }

            2 -> {
                val context2 = target as Context
                val state2 = source as HandleState
                val state3 = holder as MutableState<Boolean>
                // Mode 0 is Context.MODE_PRIVATE.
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

            5 -> {
                val str5 = target as String?
                val sharedPreferences2 = source as SharedPreferences
                val state8 = holder as MutableState<List<String>>
                val listCurrentList = state8.value
                val arrayList = ArrayList<String>()
                // Every entry equal to str5 is dropped, so duplicates all go; if str5 is null or
                // absent, an unchanged copy is still assigned and saved.
                for (i in listCurrentList) {
                    if (i != str5) {
                        arrayList.add(i)
                    }
                }
                state8.value = arrayList
                val apply2 = sharedPreferences2.edit()
                // toSet collapses duplicates in the stored set, while the in-memory list keeps
                // them.
                apply2.putStringSet(
                    "jingle_local_folders",
                    arrayList.toSet()
                )
                apply2.apply()
                return
            }

            7 -> {
                val function0Invoke = target as () -> Unit
                val state9 = holder as State<File?>
                val context3 = source as Context
                // With a null file no install intent is sent, yet the callback on the later line
                // still runs.
                state9.value?.let { file ->
                    val uriForFile = FileProvider.getUriForFile(
                        context3,
                        context3.packageName + ".provider",
                        file
                    )
                    val intent = Intent("android.intent.action.VIEW").apply {
                        setDataAndType(uriForFile, "application/vnd.android.package-archive")
                        // The read grant lets the installer read the content URI, and the new
                        // task lets the activity start from a non-activity context.
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context3.startActivity(intent)
                }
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
                    // The callback runs only after startActivity returns; if no activity handles
                    // the URL, ActivityNotFoundException skips it.
                    it.invoke()
                }
            }
        }
    }
}
