package app.filecache

import app.theme4.EsdeThemeFolder
import java.io.File

/**
 * The theme folders directly under [folder], by name; hidden folders are left out, and a missing
 * or unreadable folder gives none. None of them is marked current.
 */
internal fun readThemeFolders(folder: File): List<EsdeThemeFolder> =
    folder.listFiles().orEmpty()
        .filter { it.isDirectory && !it.name.startsWith(".") }
        .sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.name })
        .map { EsdeThemeFolder(it, it.name, false) }
