/*
 * Scans ES-DE's readable folders and reports the installed themes, provided the app has all-files
 * access. ES-DE's settings come from the first folder with a readable settings file. Each folder's
 * themes subfolder is then searched for directories that contain capabilities.xml, and each one is
 * named from that file. The results are deduplicated by folder name, the theme matching the
 * themeSet setting is marked, and the list is sorted.
 */
package app.theme4

import app.esde2.EsdeSettings
import app.esde2.EsdeSettings2
import app.esde2.RomFolderLocator
import app.esde2.SettingKey
import java.io.File

/**
 * Lists the themes installed in ES-DE's folders and reads which theme ES-DE has selected.
 */
class EsdeThemeScanner(romFolderLocator: RomFolderLocator) {
    /**
     * This is a bound reference, so each scan calls listReadableFolders again and sees the current
     * folders.
     */
    private val esdeFolders = romFolderLocator::listReadableFolders
    private val externalStorageCheck = ExternalStorageCheck
    private val smallTextReader = SmallTextReader

    /** Needs all-files access (see [ExternalStorageCheck]); without it returns [Color2]. */
    fun scan(): CompanionPayload {
        if (!externalStorageCheck()) return Color2
        // Folder order sets priority twice: the first folder with settings wins, and the first
        // theme with a given folder name wins.
        val folders = esdeFolders()
        // ES-DE's settings, from the first folder that has a settings file.
        val companion = folders.asSequence()
            .mapNotNull { folder ->
                val text = EsdeSettings2.settingsFilePaths
                    .asSequence()
                    .mapNotNull { smallTextReader(File(folder, it)) }
                    .firstOrNull()
                    ?: return@mapNotNull null
                // The text is from the first settings path that SmallTextReader could read, so a
                // later path is used only when earlier ones are missing, unreadable or over 512
                // KiB.
                EsdeSettings(
                    romDirectory = EsdeSettings2.findSetting(text, SettingKey.ROMDirectory),
                    themeSet = EsdeSettings2.findSetting(text, SettingKey.ThemeSet),
                    themeVariant = EsdeSettings2.findSetting(text, SettingKey.ThemeVariant),
                    themeColorScheme = EsdeSettings2.findSetting(text, SettingKey.ThemeColorScheme),
                    themeAspectRatio = EsdeSettings2.findSetting(text, SettingKey.ThemeAspectRatio),
                )
            }
            .firstOrNull()
        val discovered = mutableListOf<EsdeThemeFolder>()
        for (folder in folders) {
            val themesFolder = File(folder, "themes")
            // listFiles gives null for a missing or unreadable themes folder, and orEmpty turns
            // that into no children.
            val children = themesFolder.listFiles().orEmpty()
            for (child in children) {
                // Skips plain files and dot-prefixed entries.
                if (!child.isDirectory || child.name.startsWith(".")) continue
                // Only folders with a capabilities.xml are listed.
                if (!File(child, "capabilities.xml").isFile) continue
                // isCurrent starts false and is set only after deduplication, once the settings
                // are known.
                discovered += EsdeThemeFolder(
                    child,
                    themeName(File(child, "capabilities.xml"), fallback = child.name),
                    false,
                )
            }
        }
        // Keep the first theme of each folder name.
        val seen = HashSet<String>()
        // seen.add returns false for a repeated name, which drops later duplicates. In the sort,
        // false comes before true for !isCurrent, so the current theme leads, and then names
        // follow case-insensitively, e.g. "alpha" before "Beta".
        val themes = discovered
            .filter { seen.add(it.folder.name) }
            .map { theme -> EsdeThemeFolder(theme.folder, theme.name, theme.folder.name == companion?.themeSet) }
            .sortedWith(compareBy<EsdeThemeFolder> { !it.isCurrent }.thenBy(String.CASE_INSENSITIVE_ORDER) { it.name })

        return when {
            // The first folder's themes path is given even if that directory doesn't exist; it is
            // null only when there are no folders.
            themes.isEmpty() -> NoThemes(existingThemeFolder = folders.firstOrNull()?.let { File(it, "themes") })
            else -> Found(themes = themes, settings = companion)
        }
    }

    private fun themeName(capabilities: File, fallback: String): String {
        // An unreadable or oversized capabilities.xml falls back to the folder name.
        val text = smallTextReader(capabilities) ?: return fallback
        // Uses the first match's first group, unescaped and trimmed; no match or a blank name also
        // gives the fallback.
        val value = ComposeItemHolder.themeNameRegex.find(text)
            ?.let { it.groupValues[1] }
            ?.let { EsdeSettings2.unescapeXml(it) }
            ?.trim()
            .orEmpty()
        return value.ifEmpty { fallback }
    }
}
