/*
 * Two predicates, chosen by variant, share a BooleanRef that must be assigned before invoke.
 * Variant 0 checks every file path in a JingleIndex against count, length, character, segment and
 * extension rules, and records a rejection in state. Any other variant folds the node's c flag
 * into state and returns its negation.
 */
package app.actions

import app.audio.RepoNames
import app.jingle.model.JingleIndex
import app.obsanix.d2_2

class PathValidator(
    val variant: Int,
) : Function1<Any?, Any?> {
    lateinit var state: kotlin.jvm.internal.Ref.BooleanRef

    override fun invoke(input: Any?): Any? {
        when (variant) {
            0 -> {
                val extensions: List<String> = (input as JingleIndex).entries.map { entry -> entry.file }
                val namePattern = RepoNames.NAME_PATTERN
                // Fails on more than 5000 entries or any unsafe path; exactly 5000 passes, all()
                // stops at the first bad path, and an empty index passes.
                val verdict = extensions.count() <= Limits.MAX_ENTRIES && extensions.all { isSafeRelativePath(it) }
                state.element = !verdict
                return verdict
            }
            else -> {
                val node = input as androidx.compose.ui.node.TraversableNode
                // Once state is true it stays true; otherwise the node's c flag decides. E.g. c
                // true stores true and returns false.
                val isDelegatable = if (!state.element) {
                    (node as d2_2).c
                } else {
                    true
                }
                state.element = isDelegatable
                return !isDelegatable
            }
        }
    }

    private fun isSafeRelativePath(path: String): Boolean {
        if (path.isEmpty() || path.length > Limits.MAX_PATH_LEN) return false
        // Rejects absolute paths, backslashes, colons and control characters before splitting.
        if (path.startsWith("/") ||
            path.contains('\\') ||
            path.contains(':') ||
            path.any { it.isISOControl() }
        ) {
            return false
        }
        val segments = path.split('/')
        // Empty, "." and ".." segments fail, so "a//b" and "x/../y" are rejected.
        val hasUnsafeSegment = segments.any { segment ->
            segment.isEmpty() || segment == "." || segment == ".."
        }
        if (hasUnsafeSegment) return false
        // The last segment's text after its final dot, lowercased, must be in AUDIO_EXTENSIONS; a
        // name with no dot yields an empty extension.
        return segments.last().substringAfterLast('.', "").lowercase() in Limits.AUDIO_EXTENSIONS
    }

    private object Limits {
        const val MAX_ENTRIES = 5000
        const val MAX_PATH_LEN = 512
        val AUDIO_EXTENSIONS = RepoNames.AUDIO_EXTENSIONS
    }
}
