package app.update

import org.json.JSONArray
import org.json.JSONObject
import java.net.URL

/** The GitHub release lookups the update check uses. */
object ChooserViewModel {
    /**
     * Reads the release list at [url] (newest first) and returns the newest release that is no
     * draft, or null when there is none or it is not newer than [currentVersion].
     */
    @JvmStatic
    fun fetchJson(url: String, currentVersion: String): JSONObject? {
        val releases = JSONArray(String(URL(url).readBytes(), Charsets.UTF_8))
        for (index in 0 until releases.length()) {
            val release = releases.getJSONObject(index)
            if (release.optBoolean("draft", false)) continue
            val version = release.optString("tag_name").removePrefix("v").trim()
            return if (isNewerVersion(version, currentVersion)) release else null
        }
        return null
    }

    /**
     * The release's APK assets. A file whose name starts with "h" is the THOR build, as a
     * version name starting with "h" is.
     */
    @JvmStatic
    fun parseAssets(release: JSONObject): List<ApkVariant> {
        val assets = release.optJSONArray("assets") ?: return emptyList()
        val variants = ArrayList<ApkVariant>()
        for (index in 0 until assets.length()) {
            val asset = assets.getJSONObject(index)
            val name = asset.optString("name")
            if (!name.endsWith(".apk", ignoreCase = true)) continue
            variants.add(ApkVariant().apply {
                fileName = name
                downloadUrl = asset.optString("browser_download_url")
                size = asset.optLong("size", 0L)
                variantType = if (name.startsWith("h", ignoreCase = true)) VariantType.THOR else VariantType.STANDARD
            })
        }
        return variants
    }

    /**
     * Compares the dot-separated numbers of two version names (a leading "h" and any suffix such
     * as "-rc" are not part of them): true only when [latest] is higher than [current].
     */
    @JvmStatic
    fun isNewerVersion(latest: String, current: String): Boolean {
        val latestParts = versionNumbers(latest)
        val currentParts = versionNumbers(current)
        for (index in 0 until maxOf(latestParts.size, currentParts.size)) {
            val a = latestParts.getOrElse(index) { 0 }
            val b = currentParts.getOrElse(index) { 0 }
            if (a != b) return a > b
        }
        return false
    }

    private fun versionNumbers(version: String): List<Int> =
        version.trim().removePrefix("v").removePrefix("h").substringBefore('-')
            .split('.').map { part -> part.takeWhile { it.isDigit() }.toIntOrNull() ?: 0 }
}
