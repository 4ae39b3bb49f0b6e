@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.faq

import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import firstrun.FirstRunController
import firstrun.FirstRunState
import app.firstrun.body
import app.input.CompanionMode
import app.input.JarnScreenHintBar
import app.ixtelor.theme.LocalJarnColors
import app.shell.NoticeHost
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.internal.throwIllegalArgumentException

/**
 * Lambdas:
 *
 * kind 0 – JarnMonitorPanel (monitor meters section)
 * kind 1 – FirstRunGuideContent (animated step content)
 * kind 2 – JarnFirstRunScreen (top-level layout)
 * kind 3 – JarnCompanionSheetHost (JarnSheet content)
 * other  – LibraryTabReveal (LibraryRevealMotion content)
 */
internal class ComposeContentLambda(val kind: Int) : Function2<Composer?, Int?, Unit> {

  /**
   * Meaning of these four fields depends on kind; they must be set before the first invoke, and
   * the casts in each branch throw if the types do not match.
   */
  var first: Any? = null
  var second: Any? = null
  var state: Any? = null
  var flag: Boolean = false

  /**
   * Renders the content for this kind. The low bits of changed decide whether the body runs or the
   * group is skipped.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(composer: Composer?, changed: Int?) {
    // Both arguments must be non-null; a null composer or changed throws at once.
    val c = composer!!
    val flags = changed!!
    when (kind) {

      // ── kind 2: JarnFirstRunScreen ────────────────────────────────────
      2 -> {
        val mode = second as CompanionMode
        val content = first as FirstRunState
        val returnToMode = flag
        val launched = state as FirstRunController
        if (c.shouldExecute((flags and 0x3) != 0x2, flags and 0x1)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
              -151749207, flags, -1,
              "jr.brian.calvivio.firstrun.JarnFirstRunScreen.<anonymous> (JarnFirstRunScreen.kt:67)",
            )
          }
          // The outer node is built first, and a second node is nested inside it for the body and
          // the hint bar.
          val modifier: Modifier = Modifier.Companion
          val fillWidth = modifier.fillMaxSize(1.0f)
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
              151045560, 0, -1,
              "jr.brian.core.ui.theme.JarnTheme.<get-colors> (JarnTheme.kt:55)",
            )
          }
          val colors = c.consume(LocalJarnColors)
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
          }
          val backgroundModifier = fillWidth.background(colors.background)
          val alignment = Alignment.Companion
          val boxLayout = maybeCachedBoxMeasurePolicy(alignment.TopStart, false)
          val compositeKey = ComposablesKt.getCurrentCompositeKeyHashCode(c, 0).hashCode()
          val compositionLocals = c.currentCompositionLocalMap
          val finalModifier =
            ComposedModifierKt.materializeModifier(c, backgroundModifier)
          val nodeFactory = ComposeUiNode.Companion.Constructor
          if (c.applier == null) ComposablesKt.invalidApplier()
          c.startReusableNode()
          if (c.inserting) {
            c.createNode(nodeFactory)
          } else {
            c.useNode()
          }
          val boxComposer = Updater.constructor_impl(c)
          Updater.set_impl(
            boxComposer,
            boxLayout,
            ComposeUiNode.Companion.SetMeasurePolicy,
          )
          Updater.set_impl(
            boxComposer,
            compositionLocals,
            ComposeUiNode.Companion.SetResolvedCompositionLocals,
          )
          Updater.set_impl(
            boxComposer,
            compositeKey,
            ComposeUiNode.Companion.SetCompositeKeyHash,
          )
          Updater.set_impl(
            boxComposer,
            finalModifier,
            ComposeUiNode.Companion.SetModifier,
          )
          val layoutModifier = modifier.fillMaxSize(1.0f)
          val bodyLayout =
            columnMeasurePolicy(Arrangement.Top, alignment.Start)
          val bodyKey = ComposablesKt.getCurrentCompositeKeyHashCode(c, 0).hashCode()
          val bodyLocals = c.currentCompositionLocalMap
          val bodyModifier =
            ComposedModifierKt.materializeModifier(c, layoutModifier)
          val bodyNodeFactory = ComposeUiNode.Companion.Constructor
          if (c.applier == null) ComposablesKt.invalidApplier()
          c.startReusableNode()
          if (c.inserting) {
            c.createNode(bodyNodeFactory)
          } else {
            c.useNode()
          }
          val bodyComposer = Updater.constructor_impl(c)
          Updater.set_impl(
            bodyComposer,
            bodyLayout,
            ComposeUiNode.Companion.SetMeasurePolicy,
          )
          Updater.set_impl(
            bodyComposer,
            bodyLocals,
            ComposeUiNode.Companion.SetResolvedCompositionLocals,
          )
          Updater.set_impl(
            bodyComposer,
            bodyKey,
            ComposeUiNode.Companion.SetCompositeKeyHash,
          )
          Updater.set_impl(
            bodyComposer,
            bodyModifier,
            ComposeUiNode.Companion.SetModifier,
          )
          if (!(1.0f > 0.0)) {
            throwIllegalArgumentException("invalid weight; must be greater than zero")
          }
          val contentModifier =
            modifier.then(LayoutWeightElement(1.0f, true)).fillMaxWidth(
              1.0f,
            )
          // The body receives the weighted modifier, and the hint bar follows it in the same inner
          // node.
          body(mode, content, returnToMode, launched, contentModifier, c, 0)
          JarnScreenHintBar(null, c, 0, 1)
          // This closes the inner node. The notice host below is added to the outer node only in
          // Stage mode.
          c.endNode()
          if (mode == CompanionMode.Stage) {
            c.startReplaceGroup(-11507789)
            NoticeHost(c, 6)
          } else {
            c.startReplaceGroup(-356726081)
          }
          // This closes whichever replace group was opened for the mode, and the next endNode
          // closes the outer node.
          c.endReplaceGroup()
          c.endNode()
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
          }
        } else {
          c.skipToGroupEnd()
        }
      }

      else -> throw IllegalArgumentException("ComposeContentLambda has no kind $kind")
    }
  }
}
