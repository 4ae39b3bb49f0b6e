/*
 * Pairs static helpers with an instance whose kind number picks its layout and label behavior. The
 * helpers turn strings into path objects and test them, run a timeout queue that a watchdog thread
 * drains, check package signatures against known certificates, share insets holders per view, and
 * map stored keys to enum entries. The instance logs profile-install results and gathers the files
 * a theme references under a root directory. In that step it enforces per-file, entry-count and
 * total-size limits before returning the accepted files and a skipped count.
 */
package app.parcel

import android.content.pm.PackageInfo
import android.util.Log
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.filters.ProfileFilter
import app.gesture.GesturePaths
import app.gesture.GestureSeparators
import app.graphics.Insets
import app.io.AsyncTimeout
import app.io.ByteString
import app.io.GestureCallback
import app.io.SourceBuffer
import app.io.WatchdogThread
import app.layout.AndroidInsets
import app.layout.Arrangements
import app.layout.ColumnScope2
import app.layout.InsetsHolder
import app.layout.ValueInsets
import app.layout.valueInsetsOf
import app.library.LibraryCategory
import app.markers.ProfileMarker
import app.nodes.CanvasGridDefaults
import app.nodes.ProfileOp
import app.prefs.FrontendTransition
import app.prefs.OverlayMediaType
import app.prefs.WallpaperToggleTarget
import app.profiling.ProfileInstallCallback
import app.settings3.TabFocus as ComposeCellState
import app.settings3.CoverGlow as FilterState
import app.settings3.VideoFit as ScopeOption
import app.settings3.PlayingDim as SortOrder
import app.settings3.SystemView as ViewMode
import app.theme4.CheckContinuation
import app.theme4.EditorLabelCache
import app.theme4.ThemeFileValidator
import app.theme4.collectReferences
import app.theme4.isSafePath
import app.theme5.JarnThemeSpec
import java.io.File
import java.nio.file.Path
import java.util.concurrent.TimeUnit

class LazyItemsFactory(val kind: Int): ProfileInstallCallback, ColumnScope2, ProfileFilter, ProfileMarker, CanvasGridDefaults
{
    companion object
    {
        private const val TAG = "ProfileInstaller"

        // Result codes understood by onResult; code 9 has no constant and logs an empty message.
        private const val RESULT_INSTALL_SUCCESS = 1

        private const val RESULT_ALREADY_INSTALLED = 2

        private const val RESULT_UNSUPPORTED_ART_VERSION = 3

        private const val RESULT_NOT_WRITABLE = 4

        private const val RESULT_DESIRED_FORMAT_UNSUPPORTED = 5

        private const val RESULT_BASELINE_PROFILE_NOT_FOUND = 6

        private const val RESULT_IO_EXCEPTION = 7

        private const val RESULT_PARSE_EXCEPTION = 8

        private const val RESULT_INSTALL_FILE_SKIPPED = 10

        private const val RESULT_DELETE_FILE_SKIPPED = 11

        // Size and count limits for buildArchive: 16 MiB per file, 2000 entries and 64 MiB in
        // total.
        private const val MAX_FILE_BYTES = 16777216L

        private const val MAX_ENTRIES = 2000

        private const val MAX_ARCHIVE_BYTES = 67108864L

        @JvmField
        var instance: LazyItemsFactory? = null

        @JvmStatic
        fun nioToPath(path: Path): GestureCallback = parsePath(path.toString())

        @JvmStatic
        fun fileToPath(file: File): GestureCallback = parsePath(file.toString())

        @JvmStatic
        fun parsePath(path: String): GestureCallback
        {
            val buffer = SourceBuffer()
            buffer.writeUtf8(path)
            return GestureSeparators.toPath(buffer, false)
        }

        // Strips the text of relativeOkioPath from the front of okioPath's text, turns backslashes
        // into slashes and resolves what remains against GesturePaths.root; for example "C:\a\b"
        // with prefix "C:" becomes "/a/b" under the root.
        @JvmStatic
        fun rebaseOnRoot(
            okioPath: GestureCallback,
            relativeOkioPath: GestureCallback,
        ): GestureCallback
        {
            val resolvedPath = relativeOkioPath.bytes.utf8()
            val resolved = okioPath.bytes.utf8().removePrefix(resolvedPath)
            val finished = resolved.replace('\\', '/')
            return GesturePaths.root.resolve(finished)
        }

        // Inserts the node into the watchdog queue, which is kept sorted by remaining time.
        @JvmStatic
        fun scheduleTimeout(
            node: AsyncTimeout,
            timeoutNanos: Long,
            hasDeadline: Boolean,
        )
        {
            // The first call creates the sentinel head and starts one daemon watchdog thread;
            // later calls reuse both.
            if (AsyncTimeout.head == null)
            {
                AsyncTimeout.head = AsyncTimeout()
                val thread = WatchdogThread("Okio Watchdog")
                thread.isDaemon = true
                thread.start()
            }
            val now = System.nanoTime()
            // With both a timeout and a deadline the sooner one wins: a 5 s timeout and a deadline
            // 2 s away give timeoutAt = now + 2 s. With neither, the node cannot be scheduled and
            // an AssertionError is thrown.
            if (timeoutNanos != 0L && hasDeadline)
                node.timeoutAt = minOf(timeoutNanos, node.deadlineNanoTime() - now) + now
            else if (timeoutNanos != 0L)
                node.timeoutAt = timeoutNanos + now
            else if (hasDeadline)
                node.timeoutAt = node.deadlineNanoTime()
            else
                throw AssertionError()

            val remainingNanos = node.timeoutAt - now
            var cursor: AsyncTimeout = AsyncTimeout.head!!
            var nextNode: AsyncTimeout?
            while (true)
            {
                nextNode = cursor.next
                // The strict comparison walks past nodes that expire at the same time, so equal
                // deadlines keep their insertion order.
                if (nextNode == null || remainingNanos < nextNode.timeoutAt - now)
                    break
                cursor = nextNode
            }
            node.next = nextNode
            cursor.next = node
            // Only an insert at the front changes the earliest expiry, so only then is the waiting
            // watchdog woken to recompute its wait.
            if (cursor === AsyncTimeout.head)
                AsyncTimeout.condition.signal()
        }

        // Returns the next expired node, the head when the queue stayed idle, or null after waiting.
        @JvmStatic
        @Throws(InterruptedException::class)
        fun awaitTimeout(): AsyncTimeout?
        {
            val node = AsyncTimeout.head!!.next
            // An empty queue waits up to idleTimeoutMillis; returning head only when it is still
            // empty and the full idle period has passed lets the caller tell a real idle period
            // from an early wakeup.
            if (node == null)
            {
                val startNanos = System.nanoTime()
                AsyncTimeout.condition.await(AsyncTimeout.idleTimeoutMillis, TimeUnit.MILLISECONDS)
                if (AsyncTimeout.head!!.next == null && System.nanoTime() - startNanos >= AsyncTimeout.idleTimeoutNanos)
                    return AsyncTimeout.head
                return null
            }
            val waitNanos = node.timeoutAt - System.nanoTime()
            // The earliest node has not expired yet, so the method waits up to its remaining time
            // and returns null; the caller is expected to call again and re-read the head.
            if (waitNanos > 0L)
            {
                AsyncTimeout.condition.await(waitNanos, TimeUnit.NANOSECONDS)
                return null
            }
            // Unlinks the expired node from the front and marks it with state 2 before handing it
            // back.
            AsyncTimeout.head!!.next = node.next
            node.next = null
            node.state = 2
            return node
        }

        // Takes the last path segment, after the last slash or else the last backslash, and
        // returns false only when it ends in ".class" in any case; "a/B.CLASS" gives false.
        @JvmStatic
        fun isNotClassFile(result: GestureCallback): Boolean
        {
            var name: ByteString = result.bytes
            var lastSlash = name.lastIndexOf(GestureSeparators.slash)
            if (lastSlash == -1)
                lastSlash = result.bytes.lastIndexOf(GestureSeparators.backslash)
            if (lastSlash != -1)
                name = name.substring(lastSlash + 1)
            else if (result.volumeLetter() != null && name.size == 2)
                name = ByteString.EMPTY
            return !name.utf8().endsWith(".class", ignoreCase = true)
        }

        // Any signature count other than exactly one returns null; otherwise a certificate is
        // built from the signature and the first known candidate equal to it is returned.
        @JvmStatic
        fun findMatchingCertificate(info: PackageInfo, vararg known: CertificateData): CertificateData?
        {
            val signatures = info.signatures
            if (signatures != null)
            {
                if (signatures.size != 1)
                {
                    Log.w("GoogleSignatureVerifier", "Package has more than one signature.")
                    return null
                }
                val signatureBytes = signatures[0].toByteArray()
                val certificate = PackageCertificate(signatureBytes.copyOfRange(0, 25))
                certificate.signatureBytes = signatureBytes
                // Candidates are checked in argument order, so an earlier match wins.
                for (candidate in known)
                {
                    if (candidate == certificate)
                        return candidate
                }
            }
            return null
        }

        @JvmStatic
        fun isGoogleSigned(info: PackageInfo?): Boolean
        {
            // The Play Store and Play services only accept every known certificate when installed as (updated) system apps.
            var allowAllCertificates = true
            if (info != null && ("com.android.vending" == info.packageName || "com.google.android.gms" == info.packageName))
            {
                val applicationInfo = info.applicationInfo
                // For the two package names above, every known certificate is allowed only when
                // application info is present and either bit of 0x81 is set in its flags;
                // otherwise only the first entry of KnownCertificates.all is accepted.
                allowAllCertificates = !(applicationInfo == null || (applicationInfo.flags and 0x81) == 0)
            }
            // Null info or missing signatures always give false, before any certificate is
            // compared.
            return info != null && info.signatures != null &&
                (if (allowAllCertificates) findMatchingCertificate(info, *KnownCertificates.all) else findMatchingCertificate(info, KnownCertificates.all[0])) != null
        }

        @JvmStatic
        fun createInsets(type: Int, name: String): AndroidInsets
        {
            // New insets start at Insets.NONE and visible, each in its own mutable Compose state
            // so readers recompose when they change.
            val insets = AndroidInsets()
            insets.type = type
            insets.name = name
            insets.insetsState = mutableStateOf(Insets.NONE)
            insets.visibleState = mutableStateOf(true)
            return insets
        }

        // The value insets start at Insets.NONE with the given name.
        @JvmStatic
        fun createValueInsets(type: Int, name: String): ValueInsets = valueInsetsOf(Insets.NONE, name)

        @Composable
        @JvmStatic
        fun currentInsetsHolder(): InsetsHolder
        {
            val view = LocalView.current
            val holder = holderFor(view)
            // Keyed on the holder, the effect attaches the view once when entering composition and
            // detaches it when leaving or when the holder changes.
            DisposableEffect(holder)
            {
                holder.attach(view)
                onDispose { holder.detach(view) }
            }
            return holder
        }

        @JvmStatic
        fun holderFor(view: View): InsetsHolder
        {
            val viewHolders = InsetsHolder.viewHolders
            // Locking the shared map makes concurrent lookups for the same view get one holder
            // instead of creating two.
            synchronized(viewHolders)
            {
                return viewHolders.getOrPut(view) { InsetsHolder(view) }
            }
        }

        // Unknown keys fall back to ViewMode.Grid, whereas the sortOrder, filterState, scopeOption
        // and cellState lookups below return null for them.
        @JvmStatic
        fun viewModeFromKey(key: String): ViewMode = ViewMode.entries.firstOrNull { it.key == key } ?: ViewMode.Grid

        @JvmStatic
        fun sortOrderFromKey(key: String): SortOrder? = SortOrder.entries.firstOrNull { it.key == key }

        @JvmStatic
        fun filterStateFromKey(key: String): FilterState? = FilterState.entries.firstOrNull { it.key == key }

        @JvmStatic
        fun scopeOptionFromKey(key: String): ScopeOption? = ScopeOption.entries.firstOrNull { it.key == key }

        @JvmStatic
        fun cellStateFromKey(key: String): ComposeCellState? = ComposeCellState.entries.firstOrNull { it.key == key }

        // The lookups from here on match enum names rather than keys; three of them fall back to a
        // default entry and libraryCategoryFromName returns null.
        @JvmStatic
        fun wallpaperTargetFromName(name: String): WallpaperToggleTarget =
            WallpaperToggleTarget.entries.firstOrNull { it.name == name } ?: WallpaperToggleTarget.SystemWallpaper

        @JvmStatic
        fun libraryCategoryFromName(name: String): LibraryCategory? = LibraryCategory.entries.firstOrNull { it.name == name }

        @JvmStatic
        fun transitionFromName(name: String): FrontendTransition =
            FrontendTransition.entries.firstOrNull { it.name == name } ?: FrontendTransition.Default

        @JvmStatic
        fun overlayMediaFromName(name: String): OverlayMediaType =
            OverlayMediaType.entries.firstOrNull { it.name == name } ?: OverlayMediaType.Marquees
    }

    override fun onStateChanged(op: ProfileOp, flag: Boolean)
    {
    }

    // Kind 5 always places from the start whatever the layout direction; every other kind mirrors
    // right-to-left layouts by placing from the end of totalSize.
    override fun arrange(density: Density, totalSize: Int, sizes: IntArray, direction: LayoutDirection, outPositions: IntArray)
    {
        when (kind)
        {
            5 -> Arrangements.placeFromStart(sizes, outPositions, false)
            else ->
            {
                if (direction == LayoutDirection.Ltr)
                    Arrangements.placeFromStart(sizes, outPositions, false)
                else
                    Arrangements.placeFromEnd(totalSize, sizes, outPositions, true)
            }
        }
    }

    override fun onDiagnosticCompressed()
    {
        Log.d(TAG, "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    // Codes 10 and 11 are logged under the names RESULT_INSTALL_SKIP_FILE_SUCCESS and
    // RESULT_DELETE_SKIP_FILE_SUCCESS, and unknown codes log an empty message.
    override fun onResult(resultCode: Int, diagnostic: Any?)
    {
        val resultMsg: String = when (resultCode)
        {
            RESULT_INSTALL_SUCCESS -> "RESULT_INSTALL_SUCCESS"

            RESULT_ALREADY_INSTALLED -> "RESULT_ALREADY_INSTALLED"

            RESULT_UNSUPPORTED_ART_VERSION -> "RESULT_UNSUPPORTED_ART_VERSION"

            RESULT_NOT_WRITABLE -> "RESULT_NOT_WRITABLE"

            RESULT_DESIRED_FORMAT_UNSUPPORTED -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"

            RESULT_BASELINE_PROFILE_NOT_FOUND -> "RESULT_BASELINE_PROFILE_NOT_FOUND"

            RESULT_IO_EXCEPTION -> "RESULT_IO_EXCEPTION"

            RESULT_PARSE_EXCEPTION -> "RESULT_PARSE_EXCEPTION"

            RESULT_INSTALL_FILE_SKIPPED -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"

            RESULT_DELETE_FILE_SKIPPED -> "RESULT_DELETE_SKIP_FILE_SUCCESS"

            else -> ""
        }
        // Only the three failure codes log at error level and pass the diagnostic along, so for
        // them it must be a Throwable or null or the cast throws.
        if (resultCode == RESULT_BASELINE_PROFILE_NOT_FOUND || resultCode == RESULT_IO_EXCEPTION || resultCode == RESULT_PARSE_EXCEPTION)
            Log.e(TAG, resultMsg, diagnostic as Throwable?)
        else
            Log.d(TAG, resultMsg)
    }

    override fun shouldHandle(op: ProfileOp): Boolean = false

    override fun toString(): String
    {
        return when (kind)
        {
            5 -> "AbsoluteArrangement#Left"
            6 -> "Arrangement#Start"
            else -> super.toString()
        }
    }

    // Returns the accepted files keyed by relative path in sorted order, together with the number
    // of references that were not accepted.
    fun buildArchive(root: File?, spec: JarnThemeSpec): Pair<Map<String, File>, Int>
    {
        val referenced = collectReferences(spec)
        val canonicalRoot = root?.canonicalFile
        // Without a root, no file can be resolved, so every reference counts as skipped.
        if (canonicalRoot == null)
        {
            return Pair(emptyMap(), referenced.size)
        }

        val files = sortedMapOf<String, File>()
        referenced.forEach()
        {
            rel ->
            if (isSafePath(rel) && ThemeFileValidator.kindForExtension(rel) != null)
            {
                val absFile = File(canonicalRoot, rel).canonicalFile
                // Appending the separator means only paths strictly inside the root pass: the root
                // itself and siblings such as "rootX" fail even when reached through "..".
                val startsInRoot = absFile.path.startsWith(canonicalRoot.path + File.separator)
                if (startsInRoot && absFile.isFile && absFile.length() <= MAX_FILE_BYTES)
                {
                    files[rel] = absFile
                }
            }
        }
        // One slot beyond the accepted files is counted, so 1999 files pass and 2000 throw
        // TooManyEntries.
        if (files.size + 1 > MAX_ENTRIES)
        {
            val error = EditorLabelCache("TooManyEntries")
            error.reason = CheckContinuation.TooManyEntries
            throw error
        }
        var totalBytes = 0L
        files.values.forEach { f -> totalBytes += f.length() }
        // Each file is already at most 16 MiB, yet their sum can still exceed 64 MiB and throw
        // TooLarge.
        if (totalBytes > MAX_ARCHIVE_BYTES)
        {
            val error = EditorLabelCache("TooLarge")
            error.reason = CheckContinuation.TooLarge
            throw error
        }
        // Each reference not kept, whether unsafe, of an unknown kind, outside the root, not a
        // regular file or too large, adds one to the skipped count.
        val skippedOther = referenced.size - files.size
        return Pair(files, skippedOther)
    }
}
