package app.theme4

import app.theme5.ArtSpec
import app.theme5.FilePath
import app.theme5.Picture2
import app.theme5.ThemeSource
import app.theme5.JarnThemeSpec as ThemeSpec
import app.theme5.ThemeSystemArt
import app.theme5.ThemeTextStyle
import app.theme5.ThemeTypeScale
import app.theme5.ThemeViews
import app.theme5.Video
import app.theme5.ViewSpec
import app.themeutil.withPaint
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.zip.ZipException
import java.util.zip.ZipFile

val zipMimeTypes = arrayOf("application/zip", "application/x-zip-compressed", "application/octet-stream")

/**
 * Drops every font and image reference of [spec] that is not a safe path
 * registered in [allow] with the expected [MediaKind]. Image slots fall back
 * to null, pictures without any remaining source are removed. The result
 * carries the number of dropped references.
 */
fun sanitizeTheme(spec: ThemeSpec, allow: Map<String, MediaKind>): CheckedTheme {
    val assets = spec.tokens
    val views = spec.views
    var removed = 0

    // Every rejected reference is counted.
    fun isAllowed(path: String, vararg kinds: MediaKind): Boolean {
        // An unregistered path looks up null, which is never among kinds.
        val allowed = isSafePath(path) && allow[path] in kinds
        // Each call counts separately, so a path referenced twice and rejected twice adds 2.
        if (!allowed) removed++
        return allowed
    }

    // Only FilePath values are checked. Any other ArtSpec passes unchanged.
    fun filterValue(ref: ArtSpec?): ArtSpec? =
        if (ref is FilePath && !isAllowed(ref.path, MediaKind.Image)) null
        else ref

    fun sanitizeElement(el: ThemeSource): ThemeSource? = when (el) {
        is Picture2 -> {
            // The source goes first so that the first surviving reference becomes the new source
            // and the order of the rest is kept.
            val all = listOf(el.source) + el.fallbacks
            val kept = all.mapNotNull { filterValue(it) }
            val perSys = el.perSystem.filterValues { isAllowed(it, MediaKind.Image) }
            val newSource = kept.firstOrNull()
            // Returning null removes the picture from its list.
            if (newSource != null) el.copy(
                source = newSource,
                fallbacks = kept.drop(1),
                perSystem = perSys,
            ) else null
        }
        is Video -> el.copy(
            fallback = filterValue(el.fallback),
            fallbacks = el.fallbacks.mapNotNull { filterValue(it) },
        )
        else -> el
    }

    fun sanitizeLayer(v: ViewSpec): ViewSpec {
        val fallback = withPaint(v.primary, filterValue(v.primary.art))
        val elements = v.layers.mapNotNull { sanitizeElement(it) }
        // Layers that were dropped are also added to the narrow view's removals.
        val narrow = v.narrow?.let { nv ->
            // The narrow view names its layers by id; a layer dropped above is recorded by its id.
            val prunedIds = v.layers.map { it.id } - elements.map { it.id }.toSet()
            nv.copy(
                layers = nv.layers.filter { it !in prunedIds },
                hide = (nv.hide + prunedIds).distinct(),
            )
        }
        return ViewSpec(fallback, elements, narrow)
    }

    fun sanitizeFont(style: ThemeTextStyle?): ThemeTextStyle? {
        if (style == null) return null
        val family = style.font
        return if (family != null && !isAllowed(family, MediaKind.Font)) {
            style.copy(font = null)
        } else style
    }

    val tt = assets.type
    val typo = ThemeTypeScale(
        display = sanitizeFont(tt.display),
        title = sanitizeFont(tt.title),
        heading = sanitizeFont(tt.heading),
        body = sanitizeFont(tt.body),
        label = sanitizeFont(tt.label),
        labelStrong = sanitizeFont(tt.labelStrong),
        caption = sanitizeFont(tt.caption),
        captionStrong = sanitizeFont(tt.captionStrong),
    )
    val systems = spec.systemArt.mapValues { (_, a) ->
        ThemeSystemArt(
            logo = a.logo?.takeIf { isAllowed(it, MediaKind.Image) },
            background = a.background?.takeIf { isAllowed(it, MediaKind.Image) },
        )
    }.filterValues { it.logo != null || it.background != null }
    return CheckedTheme().apply {
        this.spec = spec.copy(
            tokens = assets.copy(type = typo),
            views = ThemeViews(
                views.systems?.let { sanitizeLayer(it) },
                views.games?.let { sanitizeLayer(it) },
            ),
            systemArt = systems,
        )
        dropped = removed
    }
}

/**
 * ZIP extractor that validates the central directory before writing
 * anything. Rejects symlinks, unsafe or duplicate paths, more than 2000
 * entries, entries over 16 MiB, archives and decoded totals over 64 MiB and
 * compression ratios above 100:1. Entries outside the single top-level
 * wrapper directory (if any) and entries rejected by [isKnown] are skipped;
 * the wrapper is stripped from the written paths.
 *
 * Throws [ImportError] on any policy violation.
 */
fun extractTheme(zipFile: File, destDir: File, caps: ThemeArchiveLimits, isKnown: (String) -> Boolean) {
    // Common wrapper directory of all entries ("name/"), or "" when there is none.
    val findSingleTopLevelDir: (List<ArchiveEntry>) -> String = { list ->
        var first: String? = null
        var single = true
        for (e in list) {
            // A directory entry "t/" splits into ["t", ""], so it still counts toward the wrapper.
            // With "t/a.png" and "t/fonts/x.ttf" the prefix is "t/". A root-level "a.png" or an
            // empty list gives "".
            val parts = e.name.split('/')
            if (parts.size < 2) {
                single = false
                break
            }
            if (first == null) first = parts[0]
            else if (first != parts[0]) {
                single = false
                break
            }
        }
        if (single && first != null) "$first/" else ""
    }

    // Rejects oversized archives before any byte is read.
    if (zipFile.length() > 64L * 1024 * 1024) throw ImportError(ImportErrorKind.TooLarge)

    // Walk the central directory: collect entry names + sizes before any
    // bytes are extracted.
    // EOCD sits in the last 22 bytes plus up to 65535 bytes of archive
    // comment, so a bounded tail read finds it.
    val entries = RandomAccessFile(zipFile, "r").use { raf ->
        val size = raf.length()
        if (size < 22L) throw ImportError(ImportErrorKind.NotATheme)
        // 65557 is 22 + 65535. Smaller files are read whole.
        val tailLen = minOf(size, 65557L).toInt()
        val tail = ByteArray(tailLen)
        raf.seek(size - tailLen)
        raf.readFully(tail)
        val tailBuf = ByteBuffer.wrap(tail).order(ByteOrder.LITTLE_ENDIAN)
        // 0x06054b50: end of central directory signature.
        val eocd = (tailLen - 22 downTo 0).firstOrNull {
            tailBuf.getInt(it) == 0x06054b50
        } ?: throw ImportError(ImportErrorKind.NotATheme)
        // u16 at eocd + 10: total entries across all disks.
        val total = tailBuf.getShort(eocd + 10).toInt() and 0xFFFF
        // u32 at eocd + 12: central directory size in bytes.
        val cenSize = tailBuf.getInt(eocd + 12).toLong() and 0xFFFFFFFFL
        // u32 at eocd + 16: central directory offset.
        val cenOffset = tailBuf.getInt(eocd + 16).toLong() and 0xFFFFFFFFL
        // These all-ones values mark fields held in a zip64 record.
        if (total == 0xFFFF || cenSize == 0xFFFFFFFFL || cenOffset == 0xFFFFFFFFL) {
            throw ImportError(ImportErrorKind.TooLarge) // zip64: unsupported
        }
        if (total > 2000) throw ImportError(ImportErrorKind.TooManyEntries)
        // The directory must lie wholly inside the file and fit in one array.
        if (cenOffset + cenSize > size || cenSize > Int.MAX_VALUE) {
            throw ImportError(ImportErrorKind.Damaged)
        }
        val cd = ByteArray(cenSize.toInt())
        raf.seek(cenOffset)
        raf.readFully(cd)
        val cdBuf = ByteBuffer.wrap(cd).order(ByteOrder.LITTLE_ENDIAN)
        readCentralDirectory(cdBuf, total)
    }

    if (entries.size > 2000) throw ImportError(ImportErrorKind.TooManyEntries)

    for (e in entries) {
        if (e.isSymlink) throw ImportError(ImportErrorKind.UnsafeEntry)
        if (!isSafePath(e.name)) throw ImportError(ImportErrorKind.UnsafeEntry)
    }

    // Names that only differ by a trailing slash would land on the same path.
    if (entries.map { it.name.removeSuffix("/") }.toSet().size != entries.size) {
        throw ImportError(ImportErrorKind.UnsafeEntry)
    }

    for (e in entries) {
        // Size caps are pre-checked against the central-directory sizes
        // before any bytes are written.
        if (e.uncompressedSize > 16L * 1024 * 1024) throw ImportError(ImportErrorKind.TooLarge)
    }

    val totalDecoded = entries.sumOf { it.uncompressedSize }
    if (totalDecoded > 64L * 1024 * 1024) throw ImportError(ImportErrorKind.TooLarge)

    for (e in entries) {
        // Entries up to 64 KiB skip the ratio test. For example, 1,048,576 decoded bytes from
        // 10,000 compressed is rejected, because the limit is 10,000 * 100 = 1,000,000. A zero
        // compressed size is treated as 1.
        if (e.uncompressedSize > 64 * 1024
            && e.uncompressedSize > maxOf(e.compressedSize, 1L) * 100
        ) {
            throw ImportError(ImportErrorKind.CompressionBomb)
        }
    }

    // The caps are enforced again by counting the decoded stream, so
    // forged central-directory sizes cannot get an oversized entry through.
    val rootPrefix = findSingleTopLevelDir(entries)
    // A corrupt archive makes ZipFile throw ZipException, reported as Damaged.
    val byName = entries.associateBy { it.name }
    // Canonical paths resolve "..", symlinks and relative parts, so the containment check compares
    // real locations.
    val root = destDir.canonicalFile
    try {
        ZipFile(zipFile).use { zf ->
            var written = 0L
            val ze = zf.entries()
            while (ze.hasMoreElements()) {
                val entry = ze.nextElement()
                // Every entry ZipFile lists must be one the central-directory walk validated; an
                // unknown name means the two readings disagree.
                val e = byName[entry.name] ?: throw ImportError(ImportErrorKind.Damaged)
                // Directory entries are not written.
                if (e.name.endsWith("/")) continue
                val name = entry.name
                if (!name.startsWith(rootPrefix)) continue
                val relativeName = name.removePrefix(rootPrefix)
                if (!isKnown(relativeName)) continue
                val dest = File(root, relativeName).canonicalFile
                // The separator is appended so a sibling such as "themeX" does not pass as inside
                // "theme", and a destination equal to the root itself is rejected.
                if (!dest.path.startsWith(root.path + File.separator)) {
                    throw ImportError(ImportErrorKind.UnsafeEntry)
                }
                dest.parentFile?.mkdirs()
                var fileBytes = 0L
                zf.getInputStream(entry).use { input ->
                    dest.outputStream().use { out ->
                        val limit = 64L * 1024 * 1024 - written
                        val buf = ByteArray(64 * 1024)
                        while (true) {
                            // read returns -1 at end of stream, which ends the loop.
                            val n = input.read(buf).takeIf { it >= 0 } ?: break
                            fileBytes += n
                            // The check runs before the chunk is written, so a file never holds
                            // bytes past either cap. limit is what remains of the 64 MiB budget
                            // after earlier files.
                            if (fileBytes > 16L * 1024 * 1024 || fileBytes > limit) {
                                throw ImportError(ImportErrorKind.TooLarge)
                            }
                            out.write(buf, 0, n)
                        }
                    }
                }
                // Only written files count toward the budget; skipped entries and directories add
                // nothing.
                written += fileBytes
                if (fileBytes > 64 * 1024
                    && fileBytes > maxOf(e.compressedSize, 1L) * 100) {
                    throw ImportError(ImportErrorKind.CompressionBomb)
                }
            }
        }
    } catch (e: ZipException) {
        throw ImportError(ImportErrorKind.Damaged)
    }
}

/**
 * `true` when [path] is a safe ZIP-relative path (a trailing `/` is
 * ignored): not empty, no leading `/`, no backslash, no colon, no control
 * characters or DEL, and no empty, `.` or `..` segment.
 */
fun isSafePath(path: String): Boolean {
    val p = path.removeSuffix("/")
    if (p.isEmpty()) return false
    if (p.startsWith("/")) return false
    if (p.contains('\\')) return false
    // Windows drive letters (`C:`) and any other colon.
    if (p.contains(':')) return false
    // Non-printable ASCII (control chars, DEL) in any segment is unsafe.
    for (c in p) {
        val code = c.code
        if (code < 0x20 || code == 0x7F) return false
    }
    val segments = p.split('/')
    for (s in segments) {
        // An empty segment comes from "//" in the path.
        if (s.isEmpty()) return false
        if (s == "." || s == "..") return false
    }
    return true
}

/** Byte-level central-directory walk; throws Damaged on a malformed record. */
fun readCentralDirectory(buf: ByteBuffer, total: Int): ArrayList<ArchiveEntry> {
    val entries = ArrayList<ArchiveEntry>(total)
    var offset = 0
    repeat(total) {
        // 46-byte fixed header, signature 0x02014b50.
        if (offset + 46 > buf.limit() ||
            buf.getInt(offset) != 0x02014b50
        ) throw ImportError(ImportErrorKind.Damaged)
        // version-made-by high byte: host OS (3 = Unix).
        val madeBy = (buf.getShort(offset + 4).toInt() and 0xFFFF) shr 8
        val compressed = buf.getInt(offset + 20).toLong() and 0xFFFFFFFFL
        val uncompressed = buf.getInt(offset + 24).toLong() and 0xFFFFFFFFL
        val nameLen = buf.getShort(offset + 28).toInt() and 0xFFFF
        val extraLen = buf.getShort(offset + 30).toInt() and 0xFFFF
        val commentLen = buf.getShort(offset + 32).toInt() and 0xFFFF
        // u32 at offset + 38: external attributes; mode in the high half.
        val mode = (buf.getInt(offset + 38).toUInt() shr 16).toInt() and 0xF000
        if (compressed == 0xFFFFFFFFL || uncompressed == 0xFFFFFFFFL) {
            throw ImportError(ImportErrorKind.TooLarge) // zip64: unsupported
        }
        val nameStart = offset + 46
        if (nameStart + nameLen > buf.limit()) throw ImportError(ImportErrorKind.Damaged)
        // Names are always decoded as UTF-8.
        val name = String(buf.array(), buf.arrayOffset() + nameStart, nameLen, Charsets.UTF_8)
        // Extra and comment lengths are not bounded here. An overrun makes the next record's bound
        // check throw Damaged.
        offset = nameStart + nameLen + extraLen + commentLen
        // 0xA000: symlink file type.
        entries.add(ArchiveEntry(name, compressed, uncompressed, madeBy == 3 && mode == 0xA000))
    }
    return entries
}

/** All file paths and font families the [theme] references. */
fun collectReferences(theme: ThemeSpec): LinkedHashSet<String> {
    // Insertion order is kept and duplicate references collapse to one.
    val out = LinkedHashSet<String>()
    fun collectElementRefs(el: ThemeSource) {
        when (el) {
            is Picture2 -> {
                // perSystem holds raw paths. Wrapping them as FilePath lets them be collected the
                // same way.
                val all = listOf(el.source) + el.fallbacks + el.perSystem.values.map { FilePath(it) }
                all.forEach { if (it is FilePath) out.add(it.path) }
            }
            is Video -> {
                (listOf(el.fallback) + el.fallbacks).forEach { if (it is FilePath) out.add(it.path) }
            }
            else -> {}
        }
    }
    fun collectLayerRefs(layer: ViewSpec?) {
        if (layer == null) return
        val fallback = layer.primary.art
        if (fallback is FilePath) out.add(fallback.path)
        layer.layers.forEach(::collectElementRefs)
        // The narrow view only names layers by id, so it holds no references of its own.
    }
    collectLayerRefs(theme.views.systems)
    collectLayerRefs(theme.views.games)
    listOf(
        theme.tokens.type.display, theme.tokens.type.title,
        theme.tokens.type.heading, theme.tokens.type.body,
        theme.tokens.type.label, theme.tokens.type.labelStrong,
        theme.tokens.type.caption, theme.tokens.type.captionStrong,
    ).filterNotNull().forEach { s -> s.font?.let { out.add(it) } }
    theme.systemArt.values.forEach {
        listOfNotNull(it.logo, it.background).forEach(out::add)
    }
    return out
}
