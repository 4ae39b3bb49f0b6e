package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull

/** The semantics roots of the compose views under [view], each laid out first. */
internal fun semanticsRoots(view: View): List<SemanticsNode> = when (view) {
    is RootForTest -> view.measureAndLayoutForTest().let { listOf(view.semanticsOwner.unmergedRootSemanticsNode) }
    is ViewGroup -> (0 until view.childCount).flatMap { semanticsRoots(view.getChildAt(it)) }
    else -> emptyList()
}

/** The texts shown at [node] and under it. */
internal fun semanticsTexts(node: SemanticsNode): List<String> =
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { semanticsTexts(it) }

/** The innermost node at or under [node] that offers [action] and shows [label]. */
internal fun actionNode(
    node: SemanticsNode,
    label: String,
    action: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>> = SemanticsActions.OnClick,
): SemanticsNode? =
    node.children.firstNotNullOfOrNull { actionNode(it, label, action) }
        ?: node.takeIf { it.config.getOrNull(action) != null && label in semanticsTexts(it) }
