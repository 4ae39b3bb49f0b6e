package app.actions

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.home.tasks.ReleaseAsset
import app.home.tasks.UpdateInfo
import app.launcher4.UpdatePrefs
import app.scroll.HapticSelectionState
import app.update.ChipResult
import app.update.ChooserViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.net.URL

/**
 * Looks up the GitHub release of [owner]/[repo] and compares its tag with [currentVersion], as
 * FetchReleaseJob's mode 0 does. With [notificationsEnabled] the release list goes through
 * ChooserViewModel.fetchJson, and a null answer means no update; otherwise the latest release is
 * read directly. Any failure gives "no update" with the installed version. Blocking: the caller
 * runs it on the IO dispatcher.
 */
fun fetchInfo(owner: String, repo: String, currentVersion: String, notificationsEnabled: Boolean): ChipResult {
    return try {
        val json = if (notificationsEnabled) {
            ChooserViewModel.fetchJson("${System.getProperty("api.github.com", "https://api.github.com")}/repos/$owner/$repo/releases", currentVersion)
                ?: return ChipResult(false, currentVersion, "", "", emptyList(), false)
        } else {
            JSONObject(String(URL("${System.getProperty("api.github.com", "https://api.github.com")}/repos/$owner/$repo/releases/latest").readBytes(), Charsets.UTF_8))
        }
        // A tag of "v1.2.3" becomes "1.2.3" before comparison.
        val version = json.optString("tag_name").removePrefix("v").trim()
        ChipResult(
            ChooserViewModel.isNewerVersion(version, currentVersion),
            version,
            json.optString("body").trim(),
            json.optString("html_url"),
            ChooserViewModel.parseAssets(json),
            json.optBoolean("prerelease", false),
        )
    } catch (e: Exception) {
        ChipResult(false, currentVersion, "", "", emptyList(), false)
    }
}

/**
 * The release newer than [currentVersion], looked up as the update checker looks it up, as the update dialog offers it
 * (an UpdateInfo: its version, notes, page and files); null when there is none or none can be read.
 */
suspend fun findUpdate(prefs: UpdatePrefs, currentVersion: String): UpdateInfo? {
    val info = withContext(Dispatchers.IO) { fetchInfo("example-owner", "Brirevan", currentVersion, prefs.isNotificationsEnabled) }
    if (!info.available) return null
    return UpdateInfo(info.version, info.notes, info.releasePageUrl, info.variants.map { ReleaseAsset(it.fileName, it.downloadUrl, it.size) })
}

/**
 * UpdatePrefs.checkForUpdate's work, the settings' "Check updates": while it runs [checking] holds true; a release
 * newer than [currentVersion] ([findUpdate]) opens [dialog] with it, else [noUpdateMessage] shows. A check already
 * running is not started again.
 */
fun offerUpdate(
    prefs: UpdatePrefs,
    scope: CoroutineScope,
    context: Context,
    noUpdateMessage: String,
    currentVersion: String,
    dialog: HapticSelectionState,
    checking: MutableState<Boolean>,
) {
    if (checking.value) return
    checking.value = true
    scope.launch {
        val update = findUpdate(prefs, currentVersion)
        checking.value = false
        if (update != null) {
            dialog.open(update)
        } else {
            Toast.makeText(context, noUpdateMessage, Toast.LENGTH_SHORT).show()
        }
    }
}
