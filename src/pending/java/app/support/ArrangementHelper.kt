/*
 * Combines unrelated helpers in one class and its companion. An instance, whose kind is fixed at
 * construction, acts as a Compose horizontal arrangement and logs profile-install results and
 * diagnostics under the ProfileInstaller tag. The companion holds path and byte-string helpers, a
 * per-feature throttle over PingService's shared timestamp map, and factories for insets and
 * back-stack entries. It also keeps a lock-guarded insets holder cache per View and a routine that
 * deletes text around a collapsed cursor, widened to whole EmojiSpans. The file-level suppression
 * lets the code use members that visibility rules would otherwise reject.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.support

import actions.PingAction
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.view.View
import androidx.compose.foundation.layout.AndroidWindowInsets
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ValueInsets
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.graphics.Insets
import androidx.emoji2.text.EmojiSpan
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavViewModelStoreProvider
import diagnostics.DiagnosticListener
import effects.DisposableEffectCallback
import host.HostContext
import input.TextInputConnection
import io.HexDigits
import io.PathSeparators
import io.ResourcePaths
import java.util.UUID
import jr.brian.ping.PingService
import okio.ByteString
import okio.Path
import profile.ProfileListener

class ArrangementHelper : DiagnosticListener, Arrangement.Horizontal, ProfileListener {

    /**
     * Set only by the constructor; arrange and toString both branch on it, and kind 4 makes
     * arrange ignore layout direction.
     */
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Turns a result code into its name and logs it. Codes 6, 7 and 8 go to error level with e as
     * the throwable, all others to debug, and unlisted codes such as 9 log an empty message.
     */
    override fun onResult(cb: Int, e: Any?) {
        val msg: String = when (cb) {
            1  -> "RESULT_INSTALL_SUCCESS"
            2  -> "RESULT_ALREADY_INSTALLED"
            3  -> "RESULT_UNSUPPORTED_ART_VERSION"
            4  -> "RESULT_NOT_WRITABLE"
            5  -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6  -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7  -> "RESULT_IO_EXCEPTION"
            8  -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if (cb == 6 || cb == 7 || cb == 8) {
            android.util.Log.e("ProfileInstaller", msg, e as Throwable?)
        } else {
            android.util.Log.d("ProfileInstaller", msg)
        }
    }

    override fun onDiagnostic() {
        android.util.Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Kind 4 always packs children from the left. Any other kind packs from the left in Ltr and,
     * in Rtl, against the right edge given by sum, with the reverse flag set.
     */
    override fun Density.arrange(sum: Int, p: IntArray, d: LayoutDirection, p1: IntArray) {
        when (kind) {
            4 -> Arrangement.placeLeftOrTop(p, p1, false)
            else -> if (d == LayoutDirection.Ltr) {
                Arrangement.placeLeftOrTop(p, p1, false)
            } else {
                Arrangement.placeRightOrBottom(sum, p, p1, true)
            }
        }
    }

    override fun toString(): String {
        return when (kind) {
            4 -> "AbsoluteArrangement#Left"
            5 -> "Arrangement#Start"
            else -> super.toString()
        }
    }

    companion object {

        /**
         * Takes the last segment after a slash, or after a backslash when there is no slash, and
         * tests it for a case-insensitive .class ending, so a/B.CLASS gives false and a/b.txt
         * gives true.
         */
        fun isNotClassFile(path: Path): Boolean {
            val base = path.bytes
            var index = base.lastIndexOf(PathSeparators.SLASH)
            if (index == -1) {
                index = path.bytes.lastIndexOf(PathSeparators.BACKSLASH)
            }
            // Without a separator the whole path is the name, except a two-byte path with a volume
            // letter, which gives an empty name and so counts as not a class file.
            val relativePartBytes = if (index != -1) base.substring(index + 1) else if (path.volumeLetter == null || base.size != 2) base else ByteString.EMPTY
            val relativePartUtf8 = relativePartBytes.utf8()
            return !relativePartUtf8.endsWith(".class", true)
        }

        /**
         * Fires onPing at most once per interval per feature, storing the time even when onPing is
         * null. With an interval of 1000 and a last ping at 5000, a call at 6000 is dropped and
         * one at 6001 passes. An unseen feature counts as pinged at 0.
         */
        fun invokeThrottled(feature: String, block: PingAction) {
            val now = System.currentTimeMillis()
            val lastPingTimes = PingService.lastPingTimes
            val last = lastPingTimes[feature] ?: 0L
            if (now - last > PingService.pingIntervalMs) {
                lastPingTimes[feature] = now
                PingService.onPing?.invoke(feature, block)
            }
        }

        fun createState(type: Int, id: String): AndroidWindowInsets {
            return AndroidWindowInsets(type, id)
        }

        fun createValueInsets(type: Int, name: String): ValueInsets {
            return ValueInsets(Insets.NONE, name)
        }

        fun createBackStackEntry(destination: HostContext?, first: NavDestination, second: Bundle?, third: Lifecycle.State, hostLifecycle: NavViewModelStoreProvider?): NavBackStackEntry {
            // Each call makes a fresh random id, so equal arguments still give distinct entries.
            val id = UUID.randomUUID().toString()
            return NavBackStackEntry(destination, first, second, third, hostLifecycle, id, null)
        }

        /**
         * Strips src's text from the front of dir, turns backslashes into slashes and resolves the
         * rest under ResourcePaths.ROOT. For example, dir x\y\z with src x\ gives ROOT / y/z, and
         * a dir not starting with src is appended whole.
         */
        fun relativize(dir: Path, src: Path): Path {
            val srcStr = src.bytes.utf8()
            val jb = ResourcePaths.ROOT
            val dirStr = dir.bytes.utf8()
            val result = dirStr.removePrefix(srcStr)
            return jb / result.replace('\\', '/')
        }

        /**
         * Gets the shared holder for the current View. The callback is remembered keyed on holder
         * and View, and DisposableEffect is keyed on the holder, so a new holder disposes the old
         * effect and starts a new one.
         */
        @Composable
        fun rememberWindowInsetsHolder(): WindowInsetsHolder {
            val view = LocalView.current
            val start = holderFor(view)
            val dispose = remember(start, view) { DisposableEffectCallback(16).apply { first = start; second = view } }
            DisposableEffect(start, dispose)
            return start
        }

        /**
         * Returns one holder per View, created on first request. Locking the shared map keeps two
         * concurrent callers from each creating a holder for the same View.
         */
        fun holderFor(container: View): WindowInsetsHolder {
            val viewMap = WindowInsetsHolder.viewMap
            synchronized(viewMap) {
                return viewMap.getOrPut(container) {
                    WindowInsetsHolder(container)
                }
            }
        }

        /**
         * Deletes around a collapsed cursor only when the range touches at least one EmojiSpan,
         * and returns true only after a delete. Null text, a negative count, no selection or a
         * non-empty selection return false and change nothing, as does a range without an
         * EmojiSpan.
         */
        fun deleteSurroundingTextSafely(connection: TextInputConnection, editable: Editable?, before: Int, after: Int, shouldRemoveSpans: Boolean): Boolean {
            if (editable == null || before < 0 || after < 0) return false

            var selectionStart = Selection.getSelectionStart(editable)
            var selectionEnd = Selection.getSelectionEnd(editable)
            if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) return false

            // With the flag, counts are code points, so a surrogate pair is one step; without it
            // they are plain chars clamped to the text bounds.
            if (shouldRemoveSpans) {
                // Step back over `before` code points; -1 when a surrogate pair is broken
                var temp = Math.max(before, 0)
                if (selectionStart < 0 || editable.length < selectionStart || temp < 0) {
                    selectionStart = -1
                } else {
                    // Example: with a surrogate pair at indices 2 and 3, the cursor at 4 and
                    // before set to 1, index 3 sets the wait flag, index 2 completes the pair, and
                    // the start becomes 2.
                    var waitingForHighSurrogate = false
                    while (temp > 0) {
                        selectionStart--
                        if (selectionStart < 0) {
                            // Reaching the start of the text stops at 0, unless a low surrogate
                            // still awaits its high half, which fails the call.
                            selectionStart = if (waitingForHighSurrogate) -1 else 0
                            break
                        }
                        val c = editable[selectionStart]
                        if (waitingForHighSurrogate) {
                            if (!Character.isHighSurrogate(c)) {
                                selectionStart = -1
                                break
                            }
                            temp--
                            waitingForHighSurrogate = false
                        } else if (!Character.isSurrogate(c)) {
                            temp--
                        } else if (Character.isHighSurrogate(c)) {
                            selectionStart = -1
                            break
                        } else {
                            waitingForHighSurrogate = true
                        }
                    }
                }

                // Step forward over `after` code points; -1 when a surrogate pair is broken
                temp = Math.max(after, 0)
                val len = editable.length
                if (selectionEnd < 0 || len < selectionEnd || temp < 0) {
                    selectionEnd = -1
                } else {
                    var waitingForLowSurrogate = false
                    while (temp > 0) {
                        if (selectionEnd >= len) {
                            selectionEnd = if (waitingForLowSurrogate) -1 else len
                            break
                        }
                        val c = editable[selectionEnd]
                        if (waitingForLowSurrogate) {
                            if (!Character.isLowSurrogate(c)) {
                                selectionEnd = -1
                                break
                            }
                            temp--
                            selectionEnd++
                            waitingForLowSurrogate = false
                        } else if (!Character.isSurrogate(c)) {
                            temp--
                            selectionEnd++
                        } else if (Character.isLowSurrogate(c)) {
                            selectionEnd = -1
                            break
                        } else {
                            selectionEnd++
                            waitingForLowSurrogate = true
                        }
                    }
                }

                if (selectionStart == -1 || selectionEnd == -1) return false
            } else {
                selectionStart = Math.max(selectionStart - before, 0)
                selectionEnd = Math.min(selectionEnd + after, editable.length)
            }

            // Each overlapping EmojiSpan pulls start and end out to its own bounds, so a partly
            // covered emoji is removed whole. The range is then clamped to the text again.
            val spans = editable.getSpans(selectionStart, selectionEnd, EmojiSpan::class.java)
            if (spans?.isNotEmpty() == true) {
                for (span in spans) {
                    val spanStart = editable.getSpanStart(span)
                    val spanEnd = editable.getSpanEnd(span)
                    selectionStart = Math.min(spanStart, selectionStart)
                    selectionEnd = Math.max(spanEnd, selectionEnd)
                }
                selectionStart = Math.max(selectionStart, 0)
                selectionEnd = Math.min(selectionEnd, editable.length)

                connection.beginBatchEdit()
                editable.delete(selectionStart, selectionEnd)
                connection.endBatchEdit()
                return true
            }

            return false
        }

        // Decodes a hex string into a ByteString
        fun fromHex(hex: String): ByteString {
            // An odd length throws IllegalArgumentException. Each pair of digits makes one byte,
            // high digit first, so 1f gives 1 shl 4 plus 15, which is 31.
            require(hex.length % 2 == 0) { "Unexpected hex string: $hex" }
            val result = ByteArray(hex.length / 2) { i ->
                val d1 = HexDigits.decodeHexDigit(hex[i * 2])
                val d2 = HexDigits.decodeHexDigit(hex[i * 2 + 1])
                ((d1 shl 4) + d2).toByte()
            }
            return ByteString(result)
        }

        // Encodes a string as UTF-8 and keeps the string as the cached text
        fun fromUtf8(s: String): ByteString {
            val bytes = s.toByteArray(Charsets.UTF_8)
            return ByteString(bytes).also { it.utf8 = s }
        }
    }

}
