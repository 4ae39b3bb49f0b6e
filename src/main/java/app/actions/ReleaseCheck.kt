package app.actions

import app.update.ChipResult
import app.update.ChooserViewModel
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
