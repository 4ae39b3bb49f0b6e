package app.esde2

import app.esde.GamelistFolder
import java.io.File

/** A ROMs directory found by [RomFolderLocator]. */
data class EsdeRomsFolder(
    val path: String,
    /** True when the path was read from the ROMDirectory setting; false when it is the default location. */
    val fromSettings: Boolean,
)

/**
 * Finds ES-DE folders and the ROMs directory recorded in their settings.
 *
 * Candidates are the parent of the media root when it is named `downloaded_media`, then
 * `<volume>/ES-DE` on each storage volume.
 *
 * Holds no IO of its own: the storage snapshot ([storageVolumes]) and the file readers are
 * injected, so this class stays a pure function of its inputs.
 */
class RomFolderLocator(
    private val mediaRoot: () -> File?,
    private val storageVolumes: () -> List<File> = StorageVolumesRef,
    private val readSetting: (File) -> String? = { f -> if (f.isFile) runCatching { f.readText() }.getOrNull() else null },
    private val isDirectory: (File) -> Boolean = { it.isDirectory },
    private val listDirectory: (File) -> List<File> = { it.listFiles()?.toList().orEmpty() },
    private val isFile: (File) -> Boolean = { it.isFile },
) {

    /** Every candidate folder that is a directory. */
    fun listReadableFolders(): List<File> = listCandidateFolders().filter(isDirectory)

    /**
     * The ROMs directory recorded in the settings of the first candidate whose recorded path is a
     * directory; else `/storage/emulated/0/ROMs` if that is a directory; else null.
     */
    fun findRomDirectory(): EsdeRomsFolder? {
        val candidates = listCandidateFolders()
        // The first candidate whose setting names an existing directory wins. A candidate with no
        // settings file, no ROMDirectory or an unresolvable value is skipped, not fatal.
        candidates.firstNotNullOfOrNull { parent -> settingPathFor(parent)?.takeIf { isDirectory(File(it)) } }
            ?.let { path -> return EsdeRomsFolder(path, fromSettings = true) }
        // Only consulted when no candidate's setting resolves to an existing directory.
        val defaultRoms = File("/storage/emulated/0", "ROMs").takeIf(isDirectory)
        if (defaultRoms != null) return EsdeRomsFolder(defaultRoms.path, fromSettings = false)
        return null
    }

    /**
     * The system folders of the ROMs directory ([findRomDirectory]) that hold a `gamelist.xml`, by
     * folder name; none when there is no ROMs directory.
     */
    fun findRomFolders(): List<GamelistFolder> {
        val roms = findRomDirectory() ?: return emptyList()
        return listDirectory(File(roms.path)).filter(isDirectory).sortedBy { it.name }
            .map { dir -> GamelistFolder().apply { folderName = dir.name; file = File(dir, "gamelist.xml") } }
            .filter { isFile(it.file) }
    }

    /** Every candidate folder — the media root's parent first, then each storage volume's `ES-DE`, without duplicate paths. */
    private fun listCandidateFolders(): List<File> {
        // Only a media root literally named downloaded_media contributes its parent.
        val libraryParent =
            mediaRoot()?.takeIf { it.name == "downloaded_media" }?.parentFile
        // distinctBy keeps the first occurrence, so the media root's parent keeps priority when it
        // is also a volume's ES-DE.
        return (listOfNotNull(libraryParent) + storageVolumes().map { File(it, "ES-DE") })
            .distinctBy { it.path }
    }

    /** The ROM directory recorded in [parent]'s settings file, or null when absent/unresolvable. */
    private fun settingPathFor(parent: File): String? {
        // The first settings file that can be read is used even if it lacks ROMDirectory; later
        // paths are not tried.
        val content = EsdeSettings2.settingsFilePaths.asSequence()
            .map { File(parent, it) }
            .firstNotNullOfOrNull(readSetting)
            ?: return null
        return EsdeSettings2
            .findSetting(content, SettingKey.ROMDirectory)
            ?.let { resolveSettingPath(parent, it) }
    }

    /**
     * Normalizes a raw ROMDirectory setting value to an absolute path, or null when it can't
     * be resolved (e.g. "~/Games", "%ESPATH%/roms").
     */
    private fun resolveSettingPath(parent: File, raw: String): String? {
        val home = "/storage/emulated/0"
        // Converted first so Windows-style "~\Games" still matches the "~/" prefix below.
        var p = raw.replace('\\', '/')
        p = when {
            p == "~" -> home
            // For example, "~/ROMs" becomes "/storage/emulated/0/ROMs".
            p.startsWith("~/") -> home + p.removePrefix("~")
            p.startsWith("%ESPATH%") -> parent.path + p.removePrefix("%ESPATH%")
            else -> p
        }
        // For example, "//storage//x/" becomes "/storage/x". A bare "/" becomes empty and is
        // rejected below.
        p = p.replace(Regex("/+"), "/").trimEnd('/')
        // Relative paths and any leftover %VAR% placeholder yield null.
        if (!p.startsWith("/") || p.contains("%")) return null
        return p
    }

    /** Whether any candidate folder is a directory. */
    fun hasAnyFolder(): Boolean = listCandidateFolders().any(isDirectory)
}
