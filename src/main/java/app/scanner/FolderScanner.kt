package app.scanner

import app.filter.ScannedRom
import app.systems.SystemCatalog
import app.systems.SystemDef
import java.io.File
import java.util.Locale

/** The ROM scanner: finds the games of a system in its ROM folder, by the system's catalog entry. */
class FolderScanner(val catalog: SystemCatalog) {
    companion object {
        /**
         * Adds to [found] each game of [system] under [dir], down [depth] folder levels: a file with one of the
         * system's extensions, or a folder holding one of its game markers (one game). Paths are relative to [root].
         * Names starting with a dot, and names that match one of the system's skip patterns, are passed over. A
         * folder that can't be listed puts the system's id in [unreadable].
         */
        @JvmStatic
        fun scan(dir: File, root: File, system: SystemDef, found: MutableList<in ScannedRom>, unreadable: MutableSet<String>, depth: Int) {
            val children = dir.listFiles()
            if (children == null) {
                unreadable.add(system.id)
                return
            }
            val skip = system.skipNamePatterns.map { Regex(it, RegexOption.IGNORE_CASE) }
            for (child in children.sortedBy { it.name.lowercase(Locale.ROOT) }) {
                val name = child.name
                if (name.startsWith(".") || skip.any { it.matches(name) }) continue
                val extension = name.substringAfterLast('.', "").lowercase(Locale.ROOT)
                val asFile = child.isDirectory && system.folderGameMarkers.any { File(child, it).exists() }
                when {
                    asFile || (child.isFile && extension.isNotEmpty() && extension in system.extensions) ->
                        found.add(ScannedRom(system.id, child.relativeTo(root).path, child.absolutePath, null, asFile,
                            if (asFile) 0 else child.length(), child.lastModified()))
                    child.isDirectory && depth > 0 -> scan(child, root, system, found, unreadable, depth - 1)
                }
            }
        }
    }
}
