/*
 * Turns one raw collection line into an entry. A %ROMPATH% line splits into a platform folder and
 * the path below it. A line starting with a slash becomes an absolute path with /sdcard rewritten.
 * Anything else stays unknown.
 */
package app.esde

internal fun entryFor(raw: String): EsdeCollectionEntry = when {
    raw.startsWith("%ROMPATH%", ignoreCase = true) -> {
        // drop(9) removes the nine-character prefix. An empty platform segment, or no path after
        // it, yields UnknownGamelistLine.
        val relative = raw.drop(9).substringMappedAbsolute().trim('/')
        val platform = relative.substringBefore('/', missingDelimiterValue = "")
        val relativePath = relative.substringAfter('/', missingDelimiterValue = "")
        if (platform.isEmpty() || relativePath.isEmpty()) {
            UnknownGamelistLine(raw)
        } else {
            RomPath(platform, relativePath)
        }
    }

    raw.startsWith("/") -> {
        // Resolve the /sdcard alias to the primary external storage path
        val mapped = raw.substringMappedAbsolute().let { absolute ->
            when {
                absolute == "/sdcard" -> "/storage/emulated/0"
                absolute.startsWith("/sdcard/") -> "/storage/emulated/0" + absolute.removePrefix("/sdcard")
                else -> absolute
            }
        }
        AbsolutePath(mapped)
    }

    else -> UnknownGamelistLine(raw)
}
