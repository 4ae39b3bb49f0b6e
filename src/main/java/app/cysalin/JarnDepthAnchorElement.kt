/*
 * A modifier element that creates a BoundsReportingNode keyed by id and rewrites that key on every
 * update.
 */
package app.cysalin

import androidx.compose.ui.node.ModifierNodeElement

data class JarnDepthAnchorElement(val id: String) : ModifierNodeElement<BoundsReportingNode>() {
    override fun create(): BoundsReportingNode = BoundsReportingNode().also { it.key = id }
    override fun update(node: BoundsReportingNode): Unit { node.key = id }
}
