// The view-model part reaches lifecycle's internal default factory.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import android.text.Editable
import android.text.Selection
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import android.view.inputmethod.InputConnection
import app.listeners.ListenerHelper
import app.prefs.LaunchTrigger
import app.prefs.MusicVideoBehavior
import app.library3.ArtKind as PrefAction
import app.settings3.TapControl as ComposeCellData
import app.settings3.ContinuePlaying as ComposeHeaderState
import app.settings3.SpotlightPreview as SpotlightPreviewKind
import app.systems2.SystemColor
import androidx.emoji2.text.EmojiSpan
import androidx.lifecycle.viewmodel.internal.DefaultViewModelProviderFactory
import java.nio.charset.StandardCharsets

/**
 * [arrangement] is the kind this instance was made as.
 */
open class AppHelpers(arrangement: Int) : ListenerHelper {
    val arrangement: Int

    override fun reset() {
    }

    override fun onChanged(key: Int, newValue: Any) {
    }

    init {
        this.arrangement = arrangement
    }

    companion object {
        @JvmField
        var instance: AppHelpers? = null

        // Binary search over newline-separated sorted lines for the rules joined by dots.
        fun findNameInSortedBytes(
            bytes: ByteArray,
            rules: Array<ByteArray>,
            rulesIndex: Int
        ): String? {
            // lo and hi bound byte offsets, not line numbers: each probe lands mid-line and is
            // widened to its enclosing line. This relies on bytes ending with a newline and on the
            // lines being sorted by unsigned byte value.
            var lo = 0
            var hi = bytes.size
            while (lo < hi) {
                val mid = (lo + hi) / 2
                // Scan backwards to the start of the line.
                var start = mid
                // start stops on the newline before mid, or at -1 when mid is on the first line.
                while (start > -1 && bytes[start] != '\n'.code.toByte()) {
                    start--
                }
                val line1 = start + 1
                // Scan forwards to the end of the line.
                var end = line1 + 1
                // Begins one past the line start, so each line is taken to hold at least one byte
                // before its newline.
                while (bytes[end] != '\n'.code.toByte()) {
                    end++
                }
                val lineLength = end - line1
                // Compare the bytes, with a dot between consecutive rules.
                var lineIndex = line1
                var result: Int
                var ruleIndex = rulesIndex
                var ruleByteIndex = 0
                var isException = false
                // result is the rule byte minus the line byte, both unsigned, so a negative value
                // means the query sorts before this line. When isException is set, the expected
                // byte is 46, the dot between two rules.
                while (true) {
                    if (isException) {
                        isException = false
                        result = 46
                    } else {
                        result = rules[ruleIndex][ruleByteIndex].toInt() and 0xff
                    }
                    val b = bytes[lineIndex]
                    result -= b.toInt() and 0xff
                    if (result != 0) {
                        break
                    }
                    lineIndex++
                    ruleByteIndex++
                    if (lineIndex == end) {
                        break
                    }
                    if (rules[ruleIndex].size != ruleByteIndex) {
                        continue
                    }
                    if (ruleIndex == rules.size - 1) {
                        break
                    }
                    // Moving to the next rule: ruleByteIndex -1 and isException make the next pass
                    // compare a dot, and the increment after it lands on byte 0 of the new rule.
                    ruleIndex++
                    ruleByteIndex = -1
                    isException = true
                }
                when {
                    result < 0 -> {
                        // The query sorts before this line, so this line and everything after it
                        // are dropped.
                        hi = start
                    }
                    result > 0 -> {
                        // The query sorts after this line, so the search resumes just past its
                        // newline.
                        lo = end + 1
                    }
                    else -> {
                        // Equal prefix, so the shorter side sorts first. peekLine counts the line
                        // bytes left and res sums the rule bytes left. Example: for line foo.bar,
                        // rules [foo, bar] leave 0 and 0 and the line is returned; rules [foo]
                        // alone leave peekLine 4 and res 0, so the search moves to earlier lines.
                        val peekLine = end - lineIndex
                        val peekRule = ruleIndex
                        var peekRuleByteIndex = ruleByteIndex
                        val peekRuleIndex = rules[peekRule].size - peekRuleByteIndex
                        var res = peekRuleIndex
                        // Add the bytes of the remaining rules.
                        ruleIndex += 1
                        while (ruleIndex < rules.size) {
                            res += rules[ruleIndex].size
                            ruleIndex++
                        }
                        when {
                            res < peekLine -> {
                                hi = start
                            }
                            res > peekLine -> {
                                lo = end + 1
                            }
                            else -> {
                                return String(bytes, line1, lineLength, StandardCharsets.UTF_8)
                            }
                        }
                    }
                }
            }
            return null
        }

        /**
         * Converts packed ARGB to hue in [0, 360) and saturation, value and alpha in [0, 1]. Null
         * and 0L skip conversion and return the fixed SystemColor(15) and SystemColor(7).
         */
        fun argbToHsvColor(argb: Long?): SystemColor {
            if (argb == null) return SystemColor(15)
            if (argb == 0L) return SystemColor(7)
            val r = (argb shr 16 and 0xFFL).toFloat() / 255f
            val g = (argb shr 8 and 0xFFL).toFloat() / 255f
            val b = (argb shr 0 and 0xFFL).toFloat() / 255f
            val cMax = maxOf(r, g, b)
            val cMin = minOf(r, g, b)
            val delta = cMax - cMin
            // When channels tie for the maximum, red wins, then green. Example: r=1, g=0, b=0.5
            // gives 60 * (-0.5 % 6) = -30, which is lifted to 330; opaque red 0xFFFF0000 gives hue
            // 0, saturation 1, value 1.
            val hue: Float = when {
                delta == 0f -> 0f
                cMax == r -> 60f * (((g - b) / delta) % 6f)
                cMax == g -> 60f * (((b - r) / delta) + 2f)
                else -> 60f * (((r - g) / delta) + 4f)
            }.let { if (it < 0) it + 360f else it }
            // Black has cMax 0, so it gets saturation 0 instead of a division by zero.
            val saturation = if (cMax == 0f) 0f else delta / cMax
            val value = cMax
            val alpha = (argb shr 24 and 0xFFL).toFloat() / 255f
            return SystemColor(hue, saturation, value, alpha)
        }

        /**
         * Uses the owner's own default factory and creation extras when it offers them; otherwise
         * it uses lifecycle's default factory with empty extras.
         */
        fun createViewModelProvider(
            owner: ViewModelStoreOwner,
            factory: ViewModelProvider.Factory = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else DefaultViewModelProviderFactory,
        ): ViewModelProvider {
            val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
            return ViewModelProvider(owner.viewModelStore, factory, extras)
        }

        /**
         * Each lookup below returns the first entry whose key equals the argument exactly; 196 and
         * 198 match the enum name instead. The first four return null when nothing matches, and
         * the last two return a fixed default.
         */
        fun findTypeByName(name: String): ComposeHeaderState? = ComposeHeaderState.entries.find { it.key == name }

        fun findModeByName(name: String): SpotlightPreviewKind? = SpotlightPreviewKind.entries.find { it.key == name }

        fun findKindByName(name: String): ComposeCellData? = ComposeCellData.entries.find { it.key == name }

        fun findActionByName(name: String): PrefAction? = PrefAction.entries.find { it.name == name }

        fun findActionOrNoAction(name: String): LaunchTrigger = LaunchTrigger.entries.find { it.name == name } ?: LaunchTrigger.NoAction

        fun findStatusOrContinue(name: String): MusicVideoBehavior = MusicVideoBehavior.entries.find { it.key == name } ?: MusicVideoBehavior.Continue

        /**
         * This acts only on a collapsed cursor that touches an EmojiSpan. It deletes every
         * touched span whole and returns true only when something was deleted.
         */
        fun deleteSpansAtCursor(
            connection: InputConnection,
            editable: Editable?,
            offsetBefore: Int,
            offsetAfter: Int,
            asCodePoints: Boolean,
        ): Boolean {
            if (editable == null || offsetBefore < 0 || offsetAfter < 0) return false
            var selectionStart = Selection.getSelectionStart(editable)
            var selectionEnd = Selection.getSelectionEnd(editable)

            if (selectionStart == -1 || selectionEnd == -1) return false
            if (selectionStart != selectionEnd) return false

            val start: Int
            val end: Int
            // Code-point mode walks the text so that a surrogate pair counts as one. A -1 from
            // either walk abandons the whole call. Char mode just clamps the range to [0, length].
            if (asCodePoints) {
                start = getOffsetBefore(editable, selectionStart, maxOf(offsetBefore, 0))
                end = getOffsetAfter(editable, selectionEnd, maxOf(offsetAfter, 0))
                if (start == -1 || end == -1) return false
            } else {
                start = maxOf(selectionStart - offsetBefore, 0)
                end = minOf(selectionEnd + offsetAfter, editable.length)
            }

            // The cursor variables are reused to hold the range the caller asked to delete.
            selectionStart = start
            selectionEnd = end

            val spans = editable.getSpans(selectionStart, selectionEnd, EmojiSpan::class.java)
            if (spans.isNullOrEmpty()) return false

            var deleteFrom = selectionStart
            var deleteTo = selectionEnd

            // Widens the range to cover every intersecting EmojiSpan whole. Example: in a😀b the
            // emoji spans chars 1..3; with the cursor at 3 and offsetBefore 1 in char mode, range
            // 2..3 grows to 1..3.
            for (span in spans) {
                val spanStart = editable.getSpanStart(span)
                val spanEnd = editable.getSpanEnd(span)
                deleteFrom = minOf(spanStart, deleteFrom)
                deleteTo = maxOf(spanEnd, deleteTo)
            }

            deleteFrom = maxOf(deleteFrom, 0)
            deleteTo = minOf(deleteTo, editable.length)

            // The batch edit brackets the Editable deletion, so the input connection reports it as
            // one update.
            connection.beginBatchEdit()
            editable.delete(deleteFrom, deleteTo)
            connection.endBatchEdit()

            return true
        }

        // Moves back by n code points; -1 on invalid input or a broken surrogate pair.
        private fun getOffsetBefore(editable: Editable, offset: Int, n: Int): Int {
            if (offset < 0 || editable.length < offset || n < 0) return -1
            var result = offset
            var nToGo = n
            var waitingHighSurrogate = false
            // Example: in a😀 (length 3), from offset 3 with n 1, index 2 is a low surrogate, index
            // 1 is its high half, and 1 is returned. Running out of text returns 0 unless a pair
            // is half read.
            while (true) {
                if (nToGo == 0) return result
                result -= 1
                if (result < 0) {
                    return if (waitingHighSurrogate) -1 else 0
                }
                val c = editable[result]
                if (waitingHighSurrogate) {
                    if (!Character.isHighSurrogate(c)) return -1
                    nToGo -= 1
                    waitingHighSurrogate = false
                } else if (!Character.isSurrogate(c)) {
                    nToGo -= 1
                } else if (Character.isHighSurrogate(c)) {
                    // A high surrogate reached without its low half, for example when offset sits
                    // inside a pair, gives -1.
                    return -1
                } else {
                    waitingHighSurrogate = true
                }
            }
        }

        // Moves forward by n code points; -1 on invalid input or a broken surrogate pair.
        private fun getOffsetAfter(editable: Editable, offset: Int, n: Int): Int {
            val length = editable.length
            if (offset < 0 || length < offset || n < 0) return -1
            var result = offset
            var nToGo = n
            var waitingLowSurrogate = false
            // Mirrors getOffsetBefore: each high surrogate must be followed by a low one, and
            // reaching the end returns length unless a pair is half read.
            while (true) {
                if (nToGo == 0) return result
                if (result >= length) {
                    return if (waitingLowSurrogate) -1 else length
                }
                val c = editable[result]
                if (waitingLowSurrogate) {
                    if (!Character.isLowSurrogate(c)) return -1
                    nToGo -= 1
                    result += 1
                    waitingLowSurrogate = false
                } else if (!Character.isSurrogate(c)) {
                    nToGo -= 1
                    result += 1
                } else if (Character.isLowSurrogate(c)) {
                    // A low surrogate with no high half before it, for example when offset sits
                    // inside a pair, gives -1.
                    return -1
                } else {
                    result += 1
                    waitingLowSurrogate = true
                }
            }
        }
    }
}
/**
 * Clamps to [0, 1], scales to 0..255 and rounds half up by truncation. Example: 0.5 gives 127.5 +
 * 0.5 = 128; 1.2 clamps to 255.
 */
fun Float.toColorByte(): Long = (this.coerceIn(0f, 1f) * 255f + 0.5f).toLong()
