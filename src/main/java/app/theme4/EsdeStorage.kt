package app.theme4

import kotlinx.serialization.json.Json
import java.io.File
import java.security.MessageDigest

object EsdeStorage {
    /**
     * 524,288 bytes is 512 KiB. It caps both metadata reads and hashing.
     */
    private const val MAX_METADATA_BYTES = 524_288L

    private val json = Json { ignoreUnknownKeys = true }

    /** Reads a regular file's text, or null if it is larger than 512 KiB or can't be read. */
    private fun File.readTextCapped(): String? = runCatching {
        // A missing path also fails isFile, so it gives null without a read.
        if (!isFile || length() > MAX_METADATA_BYTES) null else readText()
    }.getOrNull()

    /**
     * Unknown JSON keys are ignored, so extra fields don't make a record unreadable.
     */
    fun readImportRecord(themeDirectory: File): EsdeImportRecord? = try {
        val text = File(themeDirectory, "esde-import.json").readTextCapped()
        text?.let { json.decodeFromString(EsdeImportRecord.serializer(), it) }
    } catch (e: IllegalArgumentException) {
        // An unparseable record counts as absent.
        null
    }

    /** Writes [record] through a temporary file that is then renamed into place. */
    fun writeImportRecord(themeDirectory: File, record: EsdeImportRecord) {
        val target = File(themeDirectory, "esde-import.json")
        val temp = File(themeDirectory, "esde-import.json.tmp")
        temp.writeText(json.encodeToString(EsdeImportRecord.serializer(), record))
        // If the rename fails, the temp file is removed and any existing record is left as it was.
        if (!temp.renameTo(target)) {
            temp.delete()
            ErrorReporter.report("Couldn't save esde-import.json")
        }
    }

    fun readEsdeThemeStamp(themeDirectory: File): EsdeThemeStamp? {
        if (!themeDirectory.isDirectory) return null
        // Only XML paths that are regular files get stamped.
        val capabilities = File(themeDirectory, "capabilities.xml").takeIf { it.isFile }
        // The folder's own timestamp changes when entries are added or removed, so that shows up
        // in the stamp.
        val directoryModifiedMs = themeDirectory.lastModified()
        val capabilitiesXmlModifiedMs = capabilities?.lastModified()
        val themeXml = File(themeDirectory, "theme.xml").takeIf { it.isFile }
        val themeXmlModifiedMs = themeXml?.lastModified()
        val gitCommit = resolveGitCommit(File(themeDirectory, ".git"))
        // Content hash of capabilities.xml, only when it's present and bounded in size.
        val capabilitiesXmlSha256 = capabilities?.takeIf { it.length() <= MAX_METADATA_BYTES }?.let {
            runCatching {
                MessageDigest.getInstance("SHA-256")
                    .digest(it.readBytes())
                    .joinToString("") { byte -> "%02x".format(byte) }
            }.getOrNull()
        }
        return EsdeThemeStamp(
            directoryModifiedMs = directoryModifiedMs,
            capabilitiesXmlModifiedMs = capabilitiesXmlModifiedMs,
            themeXmlModifiedMs = themeXmlModifiedMs,
            gitCommit = gitCommit,
            capabilitiesXmlSha256 = capabilitiesXmlSha256,
        )
    }

    private fun resolveGitCommit(gitDirectory: File): String? {
        // Follows HEAD through up to four levels of loose or packed refs; a ref
        // that can't be found or that contains ".." gives null.
        if (!gitDirectory.isDirectory) return null
        // HEAD holds either a commit id or a line like "ref: refs/heads/main".
        var value = File(gitDirectory, "HEAD").readTextCapped()?.trim() ?: return null
        for (depth in 0..3) {
            if (!value.startsWith("ref:")) return value.takeIf { it.isNotEmpty() }
            val ref = value.substringAfter("ref:").trim()
            if (".." in ref) return null
            val loose = File(gitDirectory, ref).readTextCapped()?.trim()
            if (loose != null) {
                value = loose
                continue
            }
            // Lines in packed-refs look like "<commit> <ref>". Comment lines and "^" peel lines
            // don't split into exactly two fields, so they are skipped.
            value = File(gitDirectory, "packed-refs")
                .readTextCapped()
                ?.lineSequence()
                ?.map { it.split(" ") }
                ?.firstOrNull { it.size == 2 && it[1] == ref }
                ?.get(0)
                ?: return null
        }
        return value
    }
}
