/*
 * Composes the inner body of a clickable surface. It builds one modifier chain from size, shape,
 * tonal colour, border, shadow, a ripple click handler and a semantics block. It then emits one
 * reusable layout node with a top-start box policy and composes [content] inside it. The caller
 * must set the fields before invoke; a lateinit field that is read before it is set throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import app.input.BlockModifierElement
import androidx.compose.foundation.interaction.MutableInteractionSource
import layout.BoxPolicies
import app.state.BorderStroke
import app.state.Clickables

// Body of a clickable surface: a styled, clickable box node that hosts [content].
class SurfaceContent : (Composer, Int) -> Unit {
  lateinit var modifier: Modifier
  lateinit var shape: Shape
  @JvmField var containerColor: Long = 0L
  @JvmField var tonalElevation: Float = 0f
  @JvmField var border: BorderStroke? = null
  @JvmField var interactionSource: MutableInteractionSource? = null
  @JvmField var enabled: Boolean = false
  lateinit var onClick: () -> Unit
  @JvmField var shadowElevation: Float = 0f
  lateinit var content: (Composer, Int) -> Unit

  @OptIn(InternalComposeApi::class)
  override fun invoke(composer: Composer, changed: Int) {
    // For example, changed = 2 gives (2 and 3) == 2, so no parameter is marked as changed, and
    // with bit 0 clear the composer may skip the whole group.
    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
      if (isTraceInProgress()) {
        traceEventStart(
          849208527, changed, -1,
          "androidx.compose.material3.Surface.<anonymous> (Surface.kt:215)",
        )
      }
      val modifier = this.modifier
      val alignmentLine = AlignmentLines.horizontalLine
      val modifierMerged = modifier.then(InteractiveSize.modifier)
      val shape = this.shape
      // The colour is computed during composition from the raw container colour and the tonal
      // elevation.
      val containerColor = SurfaceBorders.color(this.containerColor, tonalElevation, composer)
      val border = this.border
      val density = composer.consume(LocalDensity)
      val shadowElevation = this.shadowElevation
      val surfaceMod = SurfaceBorders.surface(
        modifierMerged, shape, containerColor, border,
        with(density) { Dp(shadowElevation).toPx() },
      )
      val clickableMod = Clickables.clickable(
        surfaceMod, interactionSource, Ripples.ripple(0.0f, 7, false), enabled, null, onClick, 24,
      )
      val semantics = BlockModifierElement()
      semantics.block = androidx.compose.ui.text.g_2(26)
      val finalModifier = clickableMod.then(semantics)
      val content = this.content
      val measurePolicy = BoxPolicies.measurePolicy(Alignment.TopStart, true)
      val currentCompositeKeyHash = composer.compoundKeyHash
      val currentCompositionLocalMap = composer.currentCompositionLocalMap
      val materialized = composer.materializeModifier(finalModifier)
      val companion = ComposeUiNode.Companion
      val constructor = companion.Constructor
      if (composer.applier !is Applier<*>) {
        invalidApplier()
      }
      composer.startReusableNode()
      // On the first composition a new node is created; on recomposition the existing node is
      // reused.
      if (composer.inserting) {
        composer.createNode(constructor)
      } else {
        composer.useNode()
      }
      val setCompositeKeyHash = NodeUpdates.setPolicyAndLocals(
        companion, composer, measurePolicy, composer, currentCompositionLocalMap,
      )
      // The key hash is written only on insertion or when the remembered value differs from the
      // current hash.
      if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
        NodeUpdates.setCompositeKeyHash(
          setCompositeKeyHash, currentCompositeKeyHash, composer, currentCompositeKeyHash,
        )
      }
      // The value returned after applying the modifier becomes the content's changed flags, and
      // content composes as a child before endNode closes the node.
      content(composer, NodeUpdates.setModifier(companion, composer, materialized, 0))
      composer.endNode()
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      // Nothing changed, so the node and content emitted before are kept.
      composer.skipToGroupEnd()
    }
  }
}
