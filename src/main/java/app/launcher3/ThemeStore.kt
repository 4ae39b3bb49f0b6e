/*
 * Bundles several unrelated roles into one class, keeping all state in the untyped fields holder
 * and source: a theme installer and font store rooted at a directory, an emoji span collector, a
 * payload sender, a retained-component builder, a font-result dispatcher and a name=value
 * formatter. A theme import runs from extractThemeSpec, which unpacks an archive into a hidden
 * ".incoming-" directory, to installTheme, which validates and rewrites it and then renames it
 * into place, keeping a ".outgoing-" backup while it swaps. Fonts are looked up by name in a
 * memory map, then on disk, then through a caller-supplied stream. retainFonts prunes both the
 * memory map and the disk copies.
 */
package app.launcher3

import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.util.SparseIntArray
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import app.theme4.ImportFailure
import app.theme4.ImportPolicy
import app.theme4.ImportRejected
import app.theme4.ImportResult
import app.theme4.ImportSucceeded
import app.theme4.ImportTooNew
import app.theme4.MediaKind
import app.theme4.extractTheme
import app.theme4.isSafePath
import app.theme4.sanitizeTheme
import app.theme4.ThemeArchiveLimits
import app.theme4.ThemeFileValidator
import app.theme4.ThemeImportException
import app.theme4.ThemeSlug
import app.theme5.DecodedSpecResult
import app.theme5.InvalidThemeResult
import app.theme5.ThemeParser
import app.theme5.TooNewThemeResult
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.nearby.connection.Payload
import com.google.android.gms.tasks.TaskCompletionSource
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import app.commandpanel.FileHasher
import emoji.EmojiCallback
import androidx.emoji2.text.TypefaceEmojiRasterizer as EmojiGlyph
import androidx.emoji2.text.TypefaceEmojiSpan as EmojiGlyphSpan
import emoji.EmojiSpannable
import fonts.FontResult
import dagger.internal.DoubleCheck
import brian.home.ActivityRetainedComponentImpl
import app.core.ActivityRetainedLifecycleProvider
import brian.home.ApplicationComponentImpl2
import dagger.internal.Preconditions
import androidx.core.provider.FontsContractCompat.FontRequestCallback as FontCallback
import services.NearbyClient
import services.SendResultListener
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

// One object serves several roles; [kind] tells which one an instance plays.
class ThemeStore(@JvmField val kind: Int) : ActivityRetainedComponentBuilder,
    RemoteCall<Any, Any>, EmojiCallback {

    /**
     * What this holds depends on how the instance was built. Each method casts it to the type it
     * needs, so calling a method meant for another role throws ClassCastException.
     */
    @JvmField
    var source: Any? = null

    /**
     * Same role-dependent contract as source; for the directory-based constructor it is the theme
     * or font root directory.
     */
    @JvmField
    var holder: Any? = null

    /**
     * Theme-store role: holder becomes the root directory and source a fresh set of archive
     * limits, which extractThemeSpec passes to extractTheme.
     */
    constructor(root: File) : this(10) {
        val limits = ThemeArchiveLimits()
        holder = root
        source = limits
    }

    /** Kind 6, the retained-component builder: holder is the singleton component it builds under. */
    constructor(kind: Int, holder: Any?) : this(kind) {
        this.holder = holder
    }

    /**
     * Stores the tag in holder and the ContentScale in source; no method shown here reads them
     * back for kind 13.
     */
    constructor(tag: String, font: ContentScale) : this(13) {
        holder = tag
        source = font
    }

    override fun onEmoji(text: CharSequence, start: Int, end: Int, glyph: EmojiGlyph): Boolean {
        // Emoji the system renders itself get no span, but returning true keeps the scan going
        // over the rest of the text.
        if (glyph.isPreferredSystemRender) {
            return true
        }
        // The wrapper is created lazily on the first emoji and reused for all later ones, so every
        // span lands on the same object. Text that is already Spannable is wrapped directly rather
        // than copied.
        if (holder as EmojiSpannable? == null) {
            holder = EmojiSpannable(if (text is Spannable) text else SpannableString(text))
        }
        val span = EmojiGlyphSpan(glyph)
        (holder as EmojiSpannable).setSpan(span, start, end, 33)
        return true
    }

    /**
     * Returns null when no emoji needed a span, since the wrapper is only created on the first
     * spanned emoji.
     */
    override fun result(): Any? {
        return holder as EmojiSpannable?
    }

    /**
     * Sends the Payload held in source to every string in holder; the TaskCompletionSource is
     * wrapped in a SendResultListener, which receives the outcome.
     */
    override fun accept(client: Any, completion: Any) {
        @Suppress("UNCHECKED_CAST")
        (client as NearbyClient).sendPayload(
            SendResultListener(completion as TaskCompletionSource<Void>),
            (holder as List<String>).toTypedArray(),
            source as Payload
        )
    }

    /**
     * Builds entries of the form "name=value", e.g. add(3, "size") appends "size=3"; toString for
     * kind 3 joins these entries.
     */
    fun add(value: Any?, name: String) {
        @Suppress("UNCHECKED_CAST")
        (holder as ArrayList<String>).add("$name=$value")
    }

    /**
     * savedStateHandleHolder must be called first so that source holds the handle holder;
     * otherwise the cast or the Dagger requirement check fails.
     */
    override fun build(): ActivityRetainedComponent {
        Preconditions.checkBuilderRequirement(source as SavedStateHandleHolder, SavedStateHandleHolder::class.java)
        val application = holder as ApplicationComponentImpl2
        val component = ActivityRetainedComponentImpl()
        component.self = component
        component.applicationComponent = application
        val provider = ActivityRetainedLifecycleProvider()
        // DoubleCheck.provider wraps the provider so the lifecycle object is created once per
        // component and then reused.
        component.lifecycleProvider = DoubleCheck.provider(provider)
        return component
    }

    /**
     * Expects dir to be a staging directory under the root, because the final step renames it into
     * place. A non-null slug is used as-is with no collision check; otherwise the name is derived
     * from the theme's meta name.
     */
    fun installTheme(
        dir: File,
        policy: ImportPolicy,
        slug: String?,
        onRewritten: (File) -> Unit
    ): ImportResult {
        val root = holder as File
        val manifest = File(dir, "theme.json")
        if (!manifest.isFile) {
            return ImportRejected(ImportFailure.NotATheme)
        }
        // Manifests over 1,048,576 bytes are rejected before they are read into memory.
        if (manifest.length() > 1048576L) {
            return ImportRejected(ImportFailure.TooLarge)
        }
        return when (val decoded = ThemeParser.parseTheme(manifest.readText())) {
            is DecodedSpecResult -> {
                val spec = decoded.spec
                // Keep only recognised, valid assets; everything else is removed from the staging copy
                val assets = LinkedHashMap<String, MediaKind>()
                // Unrecognised or invalid files are deleted during this walk. sanitizeTheme then
                // receives only the surviving paths, in walk order.
                for (file in dir.walk(FileWalkDirection.TOP_DOWN).filter { it.isFile }) {
                    // The manifest itself is neither validated nor deleted here. Every other file
                    // needs both a known extension and a passing content check to survive.
                    val relative = file.relativeTo(dir).invariantSeparatorsPath
                    if (relative != "theme.json") {
                        val kind = ThemeFileValidator.kindForExtension(relative)
                            ?.takeIf { ThemeFileValidator.isSupportedFile(file, it) }
                        if (kind != null) {
                            assets[relative] = kind
                        } else {
                            file.delete()
                        }
                    }
                }
                val resolved = sanitizeTheme(spec, assets)
                val rewritten = resolved.spec
                // The manifest is overwritten with the sanitized spec before the name is chosen,
                // so onRewritten sees the final on-disk content.
                manifest.writeText(ThemeParser.toJson(rewritten))
                onRewritten(dir)

                val name: String
                if (slug != null) {
                    name = slug
                } else {
                    val base: String = ThemeSlug.slugify(spec.meta.name)
                    // Under Replace, an existing folder with the base name is reused and swapped
                    // out below. Otherwise, if "ocean" is taken, "ocean-2" is tried, then
                    // "ocean-3", and so on.
                    name = if (policy != ImportPolicy.Replace && File(root, base).exists()) {
                        // Pick the first free "<slug>-N" starting at 2
                        generateSequence(2) { it + 1 }
                            .map { "$base-$it" }
                            .first { !File(root, it).exists() }
                    } else {
                        base
                    }
                }

                val target = File(root, name)
                val outgoing = File(root, ".outgoing-" + UUID.randomUUID())
                // Only an existing target needs a backup; a fresh name goes straight to the
                // rename.
                val backup = if (target.exists()) outgoing else null
                if (backup != null && !target.renameTo(backup)) {
                    throw ThemeImportException(ImportFailure.Damaged)
                }
                // If moving the staged directory fails, the backup is renamed back so the previous
                // install stays in place. The backup is deleted only after the new directory is in
                // position.
                if (!dir.renameTo(target)) {
                    backup?.renameTo(target)
                    throw ThemeImportException(ImportFailure.Damaged)
                }
                backup?.deleteRecursively()
                // dropped carries whatever sanitizeTheme removed from the spec, so callers can
                // report it.
                ImportSucceeded(name, target, rewritten, resolved.dropped)
            }
            is TooNewThemeResult -> ImportTooNew(decoded.schema)
            is InvalidThemeResult -> ImportRejected(ImportFailure.NotATheme)
            else -> ImportRejected(ImportFailure.NotATheme)
        }
    }

    /**
     * Deletes every ".incoming-" and ".outgoing-" entry directly under the root, including
     * leftovers from an interrupted import. Entries are collected before any deletion starts.
     */
    fun cleanTemporaryFiles() {
        val files = (holder as File).listFiles() ?: arrayOf()
        val stale = ArrayList<File>()
        for (file in files) {
            if (file.name.startsWith(".incoming-") || file.name.startsWith(".outgoing-")) {
                stale.add(file)
            }
        }
        for (file in stale) {
            file.deleteRecursively()
        }
    }

    fun copyAssets(sourceDir: File, paths: Collection<String>, targetDir: File) {
        // Duplicate paths count once toward the 2000-entry limit.
        val unique = paths.distinct()
        if (unique.size > 2000) {
            throw ThemeImportException(ImportFailure.TooManyEntries)
        }
        // The root is canonicalized so the prefix test below compares resolved paths. A path that
        // resolves outside the root, for example through a symbolic link, fails that test and is
        // skipped.
        val root = sourceDir.canonicalFile
        val accepted = ArrayList<String>()
        for (path in unique) {
            if (isSafePath(path) && ThemeFileValidator.kindForExtension(path) != null) {
                accepted.add(path)
            }
        }
        var total = 0L
        for (path in accepted) {
            val file = File(root, path).canonicalFile
            // Only regular files that stay inside the source directory are copied
            if (file.path.startsWith(root.path + File.separator) && file.isFile && file.length() <= 16777216L) {
                total += file.length()
                if (total > 67108864L) {
                    throw ThemeImportException(ImportFailure.TooLarge)
                }
                // copyTo creates missing parent directories and throws if the destination already
                // exists, since overwrite is off.
                file.copyTo(File(targetDir, path))
            }
        }
    }

    /**
     * The name doubles as the expected content hash: a cached or downloaded file is kept only if
     * its computed hash equals name. Returns null when no valid file can be found or fetched.
     */
    fun loadFont(name: String, opener: (() -> InputStream?)?): FontFamily? {
        val dir = holder as File
        // Check memory cache first
        @Suppress("UNCHECKED_CAST")
        (source as ConcurrentHashMap<String, FontFamily>)[name]?.let { return it }

        val file = File(dir, "$name.ttf")
        if (file.isFile) {
            // A stored font is used only if its size, hash and content still check out
            val valid = runCatching {
                val length = file.length()
                // Accepted stored files are 1 to 5,242,880 bytes long. Any exception during these
                // checks counts as invalid, and the file is then deleted so the opener path can
                // refetch it.
                1L <= length && length < 5242881L && FileHasher.computeFileSha256(file) == name &&
                        ThemeFileValidator.isValidFont(file.readBytes())
            }.getOrDefault(false)
            if (valid) {
                return createFontFamily(file, name)
            }
            file.delete()
        }

        if (opener != null) {
            val target: File? = if (dir.isDirectory || dir.mkdirs()) {
                // Bytes go to a ".part" file first, so a partial or rejected download never
                // appears under the ".ttf" name.
                val part = File(dir, "$name.part")
                val finalFile = File(dir, "$name.ttf")
                val stored = runCatching {
                    val input = opener()
                    if (input == null) {
                        false
                    } else {
                        val complete = input.use { stream ->
                            FileOutputStream(part).use { output ->
                                val buffer = ByteArray(16384)
                                var totalBytes = 0L
                                var finished = false
                                while (true) {
                                    val read = stream.read(buffer)
                                    if (read < 0) {
                                        // An empty stream counts as a failure, not as a complete
                                        // font.
                                        finished = totalBytes > 0L
                                        break
                                    }
                                    totalBytes += read.toLong()
                                    // Once the total passes 5,242,880 bytes the chunk that crossed
                                    // the limit is not written, and finished stays false.
                                    if (totalBytes > 5242880L) {
                                        break
                                    }
                                    output.write(buffer, 0, read)
                                }
                                finished
                            }
                        }
                        complete && FileHasher.computeFileSha256(part) == name &&
                                ThemeFileValidator.isValidFont(part.readBytes()) && part.renameTo(finalFile)
                    }
                }.getOrDefault(false)
                // Runs on every outcome; after a successful rename the ".part" file no longer
                // exists, so this only removes failed downloads.
                part.delete()
                if (stored) finalFile else null
            } else {
                null
            }
            if (target != null) {
                return createFontFamily(target, name)
            }
        }
        return null
    }

    fun value(): InputMethodManager? {
        return (source as Lazy<*>).value as InputMethodManager?
    }

    /**
     * Synchronized so that one import's cleanTemporaryFiles call cannot delete another import's
     * staging directory on the same instance.
     */
    @Synchronized
    fun extractThemeSpec(archive: File, policy: ImportPolicy): ImportResult {
        (holder as File).mkdirs()
        cleanTemporaryFiles()
        // Stage into a unique directory so a failed import leaves installed themes alone
        val stagedDir = File(holder as File, ".incoming-${UUID.randomUUID()}")
        return try {
            stagedDir.mkdirs()
            val limits = source as ThemeArchiveLimits
            // The filter accepts every archive entry; pruning happens later in installTheme.
            extractTheme(archive, stagedDir, limits) { true }
            installTheme(stagedDir, policy, null) { }
        } catch (e: ThemeImportException) {
            ImportRejected(e.reason)
        } catch (e: IOException) {
            ImportRejected(ImportFailure.Damaged)
        } catch (e: RuntimeException) {
            ImportRejected(ImportFailure.Damaged)
        } finally {
            // On success installTheme has already renamed the staging directory away, so this only
            // removes it after a failure.
            stagedDir.deleteRecursively()
        }
    }

    fun empty() {
        (holder as SparseIntArray).clear()  // Clear the SparseIntArray
    }

    /**
     * A result code of 0 delivers the typeface; any other code is passed to the failure callback.
     * Either way the callback runs on the executor held in source, not on the calling thread.
     */
    fun deliver(result: FontResult) {
        val executor = source as java.util.concurrent.Executor
        val callback = holder as FontCallback
        val code = result.code
        if (code == 0) {
            val typeface = result.typeface
            val task = Runnable { callback.onTypefaceRetrieved(typeface) }
            executor.execute(task)
            return
        }
        val task = Runnable { callback.onTypefaceRequestFailed(code) }
        executor.execute(task)
    }

    /**
     * Only fonts that load without throwing are cached, so a failed load is retried on the next
     * lookup.
     */
    fun createFontFamily(file: File, name: String): FontFamily? {
        val family = runCatching { FontFamily(Font(file)) }.getOrNull()
        if (family != null) {
            @Suppress("UNCHECKED_CAST")
            (source as ConcurrentHashMap<String, FontFamily>)[name] = family
        }
        return family
    }

    /**
     * Keeps only files named "<name>.ttf" for a listed name. For names {"abc"}, "abc.ttf" stays
     * while "abc.part" and "xyz.ttf" are deleted.
     */
    fun retainFonts(names: Set<String>) {
        @Suppress("UNCHECKED_CAST")
        (source as ConcurrentHashMap<String, FontFamily>).keys.retainAll(names)
        val files = (holder as File).listFiles() ?: arrayOf()
        for (file in files) {
            if (names.contains(file.name.removeSuffix(".ttf")) && file.name.endsWith(".ttf")) {
                continue
            }
            file.delete()
        }
    }

    override fun savedStateHandleHolder(handleHolder: SavedStateHandleHolder): ActivityRetainedComponentBuilder {
        source = handleHolder
        return this
    }

    override fun toString(): String {
        when (kind) {
            // Renders entries added through add, e.g. "Holder{size=3, mode=dark}", using the
            // simple class name of whatever source holds.
            3 -> {
                val builder = StringBuilder(100)
                builder.append(source!!.javaClass.simpleName)
                builder.append('{')
                val entries = holder as ArrayList<*>
                val size = entries.size
                for (i in 0 until size) {
                    builder.append(entries[i] as String)
                    if (i < size - 1) {
                        builder.append(", ")
                    }
                }
                return builder.append('}').toString()
            }
            else -> return super.toString()
        }
    }

    companion object {
        @JvmStatic
        fun count(lineWidth: Int, availWidth: Int): Int {
            var lines = 0
            var currentWidth = 0

            repeat(lineWidth) {
                currentWidth++

                if (currentWidth == availWidth) {
                    lines++  // 完美换行
                    currentWidth = 0
                } else if (currentWidth > availWidth) {
                    lines++  // 换行
                    currentWidth = 1
                }
            }

            // currentWidth + 1 是考虑边界情况
            return if (currentWidth + 1 > availWidth) lines + 1 else lines
        }
    }
}
