package app.theme4

import java.io.File

/** Reads a file's text, or null if it is larger than 512 KiB or can't be read. */
object SmallTextReader : (File) -> String? {
    override fun invoke(file: File): String? = runCatching {
        // A missing file reports length 0 and then fails in readText, so the result is null.
        if (file.length() > 524_288L) null else file.readText()
    }.getOrNull()
}
