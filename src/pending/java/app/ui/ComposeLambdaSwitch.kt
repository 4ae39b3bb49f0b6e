/*
 * Packs sixteen numbered composable or layout bodies and one fallback into a single Function3, and
 * invoke picks the body from caseIndex, so one class serves for many three-argument lambdas. There
 * are three kinds of body. Content slots take a scope, a Composer and a changed mask. Measure
 * blocks take a MeasureScope, a Measurable and Constraints. The fallback builds a composed
 * clickable modifier. Every body reads the shared content field once and uses it as a click or
 * callback action, except case 5, which calls it to get a Dp height cap. The composable bodies
 * emit layout nodes by hand: each node is started, given its measure policy, locals, key hash and
 * modifier, filled with children, and closed by endNode in reverse opening order.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui

import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.ConstraintsKt
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnitKt
import callbacks.CallbackLambda
import canvas.CanvasFabLambdas
import talvivo.TalviVoButtons
import talvivo.TalviVoLambdas
import dialogs.HelpSections
import dialogs.ThemeShareInfoLambdas
import dialogs.VolumeControlsHelpLambdas
import java.lang.invoke.VarHandle
import brian.home.R
import lists.ListContentLambda
import placement.PlacementLambda
import sections.SettingsExtraRow
import settings.SettingsActionRow
import settings.SettingsLinkRow
import app.feed.ThemeColors
import themes.ThemeSelectorEntries
import themes.ThemeTopBars
import widgets.WidgetHeaderLambdas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.internal.throwIllegalArgumentException
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Typography
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.RestartAlt
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.LayoutWeightElement

/** Composable content and layout lambdas; [caseIndex] selects which body [invoke] runs. */
class ComposeLambdaSwitch(@JvmField val caseIndex: Int) : Function3<Any?, Any?, Any?, Any?> {
  /**
   * Shared by every case and read once at the top of each body. Most cases pass it as a click or
   * callback action, case 5 calls it to get a Dp, and case 13 stores it in the placement object.
   * It starts as null, so it must be assigned before invoke runs; in case 5 a null value throws
   * through the !! operator.
   */
  @JvmField
  var content: (() -> Any?)? = null

  /**
   * Body for case 11. It builds a scrolling, padded column holding a header row (title plus close
   * icon button), a help section of eight strings, a bordered note box, a spacer and a full-width
   * confirm button. Both buttons run content. Four nodes are opened here (outer column, header
   * row, note box, note column), and each is closed by its own endNode, innermost first.
   */
  private fun volumeControlsHelpContent(p1: Any?, p2: Any?, p3: Any?): Any? {
    val content = content
    val columnScope = p1 as ColumnScope
    val composer = p2 as Composer
    val changed = p3 as Int
    // Skip check: (changed and 0x11) equals 16 only when bit 4 is set and bit 0 is clear. For
    // example, changed = 16 lets the composer skip to the group end, while 0, 1 or 17 all run the
    // body. The low bit goes in as the second argument.
    if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
      // Tracing is guarded so it costs nothing outside a trace. On the executing path, each
      // traceEventStart is paired with the traceEventEnd before the return.
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(248525710, changed, -1,
            "com.example.home.ui.components.dialog.VolumeControlsHelpDialog.<anonymous> (VolumeControlsHelpDialog.kt:40)")
      }
      val companion = Modifier.Companion
      // verticalScroll uses a remembered scroll state, so the content can run past the dialog
      // height and the scroll position survives recomposition.
      val modifier = companion.fillMaxWidth(1.0f).verticalScroll(rememberScrollState())
      val outerPadding = 24f
      // Padding comes after verticalScroll in the chain, so the 24 dp horizontal and bottom insets
      // sit inside the scroll container and scroll with the content.
      val modifier1 = modifier.padding(horizontal = Dp.constructor_impl(outerPadding)).padding(
          bottom = Dp.constructor_impl(outerPadding))
      val alignment = Alignment.Companion
      val centerHorizontally = alignment.getCenterHorizontally()
      val arrangement = Arrangement.Start
      val sectionSpacing = 16f
      // Children are centered horizontally. spacedBy adds 16 dp only between children, not before
      // the first or after the last.
      val columnPolicy = columnMeasurePolicy(Arrangement.spacedBy(Dp(sectionSpacing)), centerHorizontally)
      // The key hash, current composition locals and materialized modifier are captured before the
      // node starts. They are written into the node right after it is created or reused.
      val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
      val localMap = composer.getCurrentCompositionLocalMap()
      val modifier2 = ComposedModifierKt.materializeModifier(composer, modifier1)
      val node = ComposeUiNode.Companion
      val constructor = node.getConstructor()
      // Node emission needs an applier. invalidApplier throws when none is attached, so this body
      // must run inside a composition that builds UI nodes.
      if (composer.getApplier() == null) {
        ComposablesKt.invalidApplier()
      }
      // Opens the outer column node. On first insertion a new node is created; on later passes the
      // node already at this position is reused. It stays open until the last endNode of the
      // method.
      composer.startReusableNode()
      if (composer.getInserting()) {
        composer.createNode(constructor)
      } else {
        composer.useNode()
      }
      // Each property is written through the Updater. set applies a value when the node is being
      // inserted or when the value differs from the stored one, so recomposing with equal values
      // leaves the node alone.
      val nodeComposer = Updater.constructor_impl(composer)
      Updater<ComposeUiNode>(nodeComposer).set(columnPolicy, node.SetMeasurePolicy)
      Updater<ComposeUiNode>(nodeComposer).set(localMap, node.SetResolvedCompositionLocals)
      Updater<ComposeUiNode>(nodeComposer).set(hashCode, node.SetCompositeKeyHash)
      Updater.set_impl_2(nodeComposer, modifier2, node.SetModifier)
      val modifier3 = companion.fillMaxWidth(1.0f)
      val smallSpacing = 8f
      val modifier4 = modifier3.padding(bottom = Dp.constructor_impl(smallSpacing))
      // SpaceBetween pushes the title to the start and the close button to the end, both centered
      // vertically. The row is full width with an 8 dp bottom gap.
      val rowPolicy = rowMeasurePolicy(Arrangement.SpaceBetween, alignment.getCenterVertically())
      val hashCode1 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
      val localMap1 = composer.getCurrentCompositionLocalMap()
      val modifier5 = ComposedModifierKt.materializeModifier(composer, modifier4)
      val constructor1 = node.getConstructor()
      if (composer.getApplier() == null) {
        ComposablesKt.invalidApplier()
      }
      // Opens the header row as a child of the outer column. It is closed right after the close
      // button.
      composer.startReusableNode()
      if (composer.getInserting()) {
        composer.createNode(constructor1)
      } else {
        composer.useNode()
      }
      val nodeComposer1 = Updater.constructor_impl(composer)
      Updater<ComposeUiNode>(nodeComposer1).set(rowPolicy, node.SetMeasurePolicy)
      Updater<ComposeUiNode>(nodeComposer1).set(localMap1, node.SetResolvedCompositionLocals)
      Updater<ComposeUiNode>(nodeComposer1).set(hashCode1, node.SetCompositeKeyHash)
      Updater.set_impl_2(nodeComposer1, modifier5, node.SetModifier)
      // stringResource reads from the current configuration, so the title follows locale changes
      // on recomposition.
      val title = StringResources_androidKt.stringResource(R.string.volume_controls_help_title, composer, 0)
      val colors = Color.Companion
      val white = colors.getWhite_0d7_KjU()
      val titleSize = TextUnitKt.getSp(24)
      val fontWeights = FontWeight.Companion
      val bold = fontWeights.getBold()
      // The eight slots are filled below (six steps, a note and a finish line) and then handed to
      // helpSection as a list. If the array size exceeded the number of assignments, null entries
      // would be passed on.
      val steps = arrayOfNulls<String>(8)
      Text(title, color = white, fontSize = titleSize, fontWeight = bold)
      val buttonHeight = 48f
      // 48 dp icon button whose click runs content. Its icon comes from a shared lambda object.
      IconButton(onClick = content, modifier = companion.size(Dp.constructor_impl(buttonHeight)), content = VolumeControlsHelpLambdas.iconButtonContent)
      // Closes the header row. The outer column stays open for the remaining children.
      composer.endNode()
      val sectionTitle = StringResources_androidKt.stringResource(R.string.volume_controls_help_section_permission,
          composer, 0)
      steps[0] = StringResources_androidKt.stringResource(R.string.control_pad_help_termux_1, composer, 0)
      steps[1] = StringResources_androidKt.stringResource(R.string.control_pad_help_termux_2, composer, 0)
      steps[2] = StringResources_androidKt.stringResource(R.string.control_pad_help_termux_3, composer, 0)
      steps[3] = StringResources_androidKt.stringResource(R.string.control_pad_help_termux_4, composer, 0)
      steps[4] = StringResources_androidKt.stringResource(R.string.control_pad_help_termux_5, composer, 0)
      steps[5] = StringResources_androidKt.stringResource(R.string.control_pad_help_termux_6, composer, 0)
      steps[6] = StringResources_androidKt.stringResource(R.string.volume_controls_help_termux_note, composer, 0)
      steps[7] = StringResources_androidKt.stringResource(R.string.volume_controls_help_finish, composer, 0)
      // helpSection gets the section title and the eight strings in assignment order, so
      // reordering the assignments above changes the displayed order.
      HelpSections.helpSection(sectionTitle, steps.asList(), composer, 0)
      val modifier6 = companion.fillMaxWidth(1.0f)
      // The note box background is a fixed packed ARGB color.
      val noteBackground = ColorKt.Color(4280953386L)
      val cornerRadius = 12f
      // Modifier order matters here. Background and the 1 dp border share the 12 dp rounded shape
      // and cover the full width. The border color is the theme primary color copied with alpha
      // 0.3, other channels kept. The 16 dp padding comes last, so it insets only the content
      // inside the box.
      val modifier7 = modifier6.background(noteBackground, RoundedCornerShape(Dp(cornerRadius))).border(
          Dp.constructor_impl(1f),
          Color.`copy_wmQWz5c$default`(ThemeColors.primaryColor(composer), 0.3f, 0.0f, 0.0f, 0.0f, 14, null), RoundedCornerShape(Dp(cornerRadius))).padding(
          Dp.constructor_impl(sectionSpacing))
      // Box policy with top-start alignment that does not pass minimum constraints down to its
      // single child column.
      val boxPolicy = maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false)
      val hashCode2 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
      val localMap2 = composer.getCurrentCompositionLocalMap()
      val modifier8 = ComposedModifierKt.materializeModifier(composer, modifier7)
      val constructor2 = node.getConstructor()
      if (composer.getApplier() == null) {
        ComposablesKt.invalidApplier()
      }
      // Opens the note box node. It stays open until after the note column inside it is closed.
      composer.startReusableNode()
      if (composer.getInserting()) {
        composer.createNode(constructor2)
      } else {
        composer.useNode()
      }
      val nodeComposer2 = Updater.constructor_impl(composer)
      Updater<ComposeUiNode>(nodeComposer2).set(boxPolicy, node.SetMeasurePolicy)
      Updater<ComposeUiNode>(nodeComposer2).set(localMap2, node.SetResolvedCompositionLocals)
      Updater<ComposeUiNode>(nodeComposer2).set(hashCode2, node.SetCompositeKeyHash)
      Updater.set_impl_2(nodeComposer2, modifier8, node.SetModifier)
      // The inner column lays out the note title and text 8 dp apart, aligned to the start edge.
      val noteColumnPolicy = columnMeasurePolicy(Arrangement.spacedBy(Dp.constructor_impl(smallSpacing)), alignment.getStart())
      val hashCode3 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
      val localMap3 = composer.getCurrentCompositionLocalMap()
      // A plain Modifier is materialized, so this column adds no sizing of its own and just wraps
      // its two texts.
      val modifier9 = ComposedModifierKt.materializeModifier(composer, companion)
      val constructor3 = node.getConstructor()
      if (composer.getApplier() == null) {
        ComposablesKt.invalidApplier()
      }
      composer.startReusableNode()
      if (composer.getInserting()) {
        composer.createNode(constructor3)
      } else {
        composer.useNode()
      }
      val nodeComposer3 = Updater.constructor_impl(composer)
      Updater<ComposeUiNode>(nodeComposer3).set(noteColumnPolicy, node.SetMeasurePolicy)
      Updater<ComposeUiNode>(nodeComposer3).set(localMap3, node.SetResolvedCompositionLocals)
      Updater<ComposeUiNode>(nodeComposer3).set(hashCode3, node.SetCompositeKeyHash)
      Updater.set_impl_2(nodeComposer3, modifier9, node.SetModifier)
      // The note title reads the theme primary color during composition, so it updates when the
      // theme changes.
      Text(StringResources_androidKt.stringResource(R.string.volume_controls_help_note_title, composer, 0), color = ThemeColors.primaryColor(composer), fontSize = TextUnitKt.getSp(16), fontWeight = fontWeights.getBold())
      // The note body is gray at 14 sp with a 20 sp line height, so wrapped lines keep a steady
      // spacing.
      Text(StringResources_androidKt.stringResource(R.string.volume_controls_help_note, composer, 0), color = colors.getGray_0d7_KjU(), fontSize = TextUnitKt.getSp(14), lineHeight = TextUnitKt.getSp(20))
      // The first endNode closes the note column and the second closes the box; the order must
      // mirror the opening order.
      composer.endNode()
      composer.endNode()
      // The spacer is itself a child of the outer column, so the gap between the note box and the
      // button is 16 + 8 + 16 = 40 dp.
      Spacer(companion.height(Dp.constructor_impl(smallSpacing)))
      val buttonDefaults = ButtonDefaults.ContentPadding
      // The button container uses the theme primary color with black content. The close icon and
      // this button both call content, so they have the same effect.
      val buttonColors = ButtonDefaults.buttonColors(containerColor = ThemeColors.primaryColor(composer), contentColor = colors.getBlack_0d7_KjU())
      val shape = RoundedCornerShape(Dp.constructor_impl(cornerRadius))
      // Full-width 48 dp button with a 12 dp rounded shape. Its label comes from a shared lambda
      // object.
      Button(onClick = content, modifier = companion.fillMaxWidth(1.0f).height(Dp.constructor_impl(buttonHeight)), shape = shape, colors = buttonColors, content = VolumeControlsHelpLambdas.buttonContent)
      // Closes the outer column opened at the start, balancing the four node starts in this
      // method.
      composer.endNode()
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd()
      }
    } else {
      // Skipping path: the composer jumps over the whole group and leaves the previously emitted
      // nodes unchanged. No trace event is opened on this path.
      composer.skipToGroupEnd()
    }
    // Returns Unit like every composable body in this class; only the fallback branch of invoke
    // returns a Modifier.
    return Unit
  }

  /**
   * Dispatches on caseIndex. Each case casts p1, p2 and p3 to the types it expects, so a wrong
   * argument type for the chosen case throws ClassCastException. Any caseIndex outside 0 to 15,
   * negatives included, goes to the fallback branch.
   */
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    return when (caseIndex) {
      0 -> {
        // Reading the field into a local once means the whole body uses one value, even if content
        // is reassigned while the body runs.
        val content = content
        // Case 0: a round 40 dp close control inside animated visibility. It has no skip check, so
        // the full body runs every time it is invoked.
        val visibilityScope = p1 as AnimatedVisibilityScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventStart(2131860033, changed, -1,
              "com.example.home.ui.screens.RssVideoPlayerDialog.<anonymous>.<anonymous>.<anonymous> (RssVideoPlayerDialog.kt:144)")
        }
        val companion = Modifier.Companion
        val modifier = companion.size(Dp.constructor_impl(40f))
        val colors = Color.Companion
        // The background is black at alpha 0.55 in a circle. clickable comes after size and
        // background, so the whole 40 dp circle is the touch target and runs content.
        val modifier1 = modifier.background(Color.`copy_wmQWz5c$default`(colors.getBlack_0d7_KjU(), 0.55f, 0.0f, 0.0f, 0.0f, 14, null), CircleShape).clickable(onClick = content)
        // The centered box policy places the icon in the middle of the circle.
        val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false)
        val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
        val localMap = composer.getCurrentCompositionLocalMap()
        val modifier2 = ComposedModifierKt.materializeModifier(composer, modifier1)
        val node = ComposeUiNode.Companion
        val constructor = node.getConstructor()
        if (composer.getApplier() == null) {
          ComposablesKt.invalidApplier()
        }
        // Opens the box node that holds the icon; the endNode after the icon closes it.
        composer.startReusableNode()
        if (composer.getInserting()) {
          composer.createNode(constructor)
        } else {
          composer.useNode()
        }
        val nodeComposer = Updater.constructor_impl(composer)
        Updater<ComposeUiNode>(nodeComposer).set(boxPolicy, node.SetMeasurePolicy)
        Updater<ComposeUiNode>(nodeComposer).set(localMap, node.SetResolvedCompositionLocals)
        Updater<ComposeUiNode>(nodeComposer).set(hashCode, node.SetCompositeKeyHash)
        Updater.set_impl_2(nodeComposer, modifier2, node.SetModifier)
        val vector = Icons.Filled.Close
        val white = colors.getWhite_0d7_KjU()
        // 20 dp white close icon. Its content description is a fixed literal, not a string
        // resource.
        Icon(vector, "Close", modifier = companion.size(Dp.constructor_impl(20f)), tint = white)
        composer.endNode()
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventEnd()
        }
        Unit
      }

      // Case 1, a lazy list item. Cases 1 to 3 differ only in the row composable they call.
      1 -> {
        val content = content
        val itemScope = p1 as LazyItemScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-372258106, changed, -1,
                "com.example.home.ui.screens.SettingsContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:536)")
          }
          // rememberedValue returns the Empty marker the first time this slot is visited. Only
          // then is the first argument built and stored, and with no key it is reused on every
          // later pass.
          var remembered = composer.rememberedValue()
          if (remembered === Composer.Companion.getEmpty()) {
            remembered = c1.o5_2(8)
            composer.updateRememberedValue(remembered)
          }
          // content is passed straight through as the row's second argument; the remembered value
          // is cast to a no-argument function.
          SettingsLinkRow.row(remembered as () -> Any?, content, composer, 54)
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }

      // Case 2: same one-time caching as case 1, feeding the action row.
      2 -> {
        val content = content
        val itemScope = p1 as LazyItemScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1189447817, changed, -1,
                "com.example.home.ui.screens.SettingsContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:556)")
          }
          var remembered = composer.rememberedValue()
          if (remembered === Composer.Companion.getEmpty()) {
            remembered = c1.o5_2(8)
            composer.updateRememberedValue(remembered)
          }
          SettingsActionRow.row(remembered as () -> Any?, content, composer, 54)
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }

      // Case 3: same one-time caching as case 1, feeding the extra settings row.
      3 -> {
        val content = content
        val itemScope = p1 as LazyItemScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1710016458, changed, -1,
                "com.example.home.ui.screens.SettingsContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:563)")
          }
          var remembered = composer.rememberedValue()
          if (remembered === Composer.Companion.getEmpty()) {
            remembered = c1.o5_2(8)
            composer.updateRememberedValue(remembered)
          }
          SettingsExtraRow.row(remembered as () -> Any?, content, composer, 54)
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }

      // Case 4: a lazy item that shows the theme top bar, passing false, no second value, and
      // content as the callback.
      4 -> {
        val content = content
        val itemScope = p1 as LazyItemScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1821774554, changed, -1,
                "com.example.home.ui.screens.ThemeShareScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ThemeShareScreen.kt:137)")
          }
          ThemeTopBars.topBar(false, null, content, composer, 0, 3)
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }

      // Case 5 is a measure block, not a composable. It caps a height using a Dp taken from
      // content. content must be non-null and must return a Dp, or the !! operator or the cast
      // throws.
      5 -> {
        val content = content
        val scope = p1 as MeasureScope
        val measurable = p2 as Measurable
        val constraints = p3 as Constraints
        // The Dp is unboxed to its float value for the comparison and pixel conversion below.
        val maxHeight = (content!!.invoke() as Dp).unbox_impl()
        // An unspecified Dp maps to 0 px, and constrainHeight then clamps the value into the
        // incoming height range. Example: content gives 100 dp at density 2, which is 200 px. With
        // an incoming range of 0 to 150 px, the result is 150.
        val constrainedHeight = ConstraintsKt.constrainHeight_K40F9xA(constraints.unbox_impl(),
            if (!Dp.equals_impl0(maxHeight, Dp.Companion.getUnspecified_D9Ej5fM()))
              scope.roundToPx_0680j_4(maxHeight) else 0)
        // Only the computed height is substituted into the copy; the remaining bounds come from
        // the incoming constraints. The child is measured once with the result.
        val placeable = measurable.measure_BRTryo0(Constraints.`copy_Zbe2FdA$default`(constraints.unbox_impl(),
            0, 0, constrainedHeight, 0, 11, null))
        val width = placeable.getWidth()
        val height = placeable.getHeight()
        // The placement object gets the placeable through a field. The store fence orders that
        // write before the object is handed to layout, so any reader that sees the object also
        // sees the placeable.
        val placeBlock = c0.p_2(6)
        placeBlock.c = placeable
        VarHandle.storeStoreFence()
        // Reports the measured child's width and height as this layout's size, with no alignment
        // lines. The resulting measure result is this branch's value.
        MeasureScope.`layout$default`(scope, width, height, null, placeBlock, 4, null)
      }

      // Case 6: widget swap header card. A padded row holds a weighted text column that takes the
      // leftover width, plus a trailing text button that runs content.
      6 -> {
        val content = content
        val columnScope = p1 as ColumnScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(230535151, changed, -1,
                "com.example.home.ui.components.appsandwidgets.WidgetSwapModeHeaderCard.<anonymous> (AppsAndWidgetsCards.kt:61)")
          }
          val companion = Modifier.Companion
          val modifier = companion.fillMaxWidth(1.0f).padding(Dp.constructor_impl(16f))
          val spaceBetween = Arrangement.SpaceBetween
          val alignment = Alignment.Companion
          // Row children are pushed to opposite ends and centered vertically.
          val rowPolicy = rowMeasurePolicy(spaceBetween, alignment.getCenterVertically())
          val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
          val localMap = composer.getCurrentCompositionLocalMap()
          val modifier1 = ComposedModifierKt.materializeModifier(composer, modifier)
          val node = ComposeUiNode.Companion
          val constructor = node.getConstructor()
          if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier()
          }
          // Opens the row node, which is closed after the text button.
          composer.startReusableNode()
          if (composer.getInserting()) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          val nodeComposer = Updater.constructor_impl(composer)
          Updater<ComposeUiNode>(nodeComposer).set(rowPolicy, node.SetMeasurePolicy)
          Updater<ComposeUiNode>(nodeComposer).set(localMap, node.SetResolvedCompositionLocals)
          Updater<ComposeUiNode>(nodeComposer).set(hashCode, node.SetCompositeKeyHash)
          Updater.set_impl_2(nodeComposer, modifier1, node.SetModifier)
          // A weight must be greater than zero. The constant 1.0 always passes, so this guard does
          // not throw here.
          if (!(1.0f > 0.0)) {
            throwIllegalArgumentException("invalid weight; must be greater than zero")
          }
          // Weight 1 with fill set to true makes the column take all the row width the button does
          // not use, so long text wraps instead of pushing the button out.
          val modifier2 = companion.then(LayoutWeightElement(1.0f, true))
          val columnPolicy = columnMeasurePolicy(Arrangement.Top, alignment.getStart())
          val hashCode1 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
          val localMap1 = composer.getCurrentCompositionLocalMap()
          val modifier3 = ComposedModifierKt.materializeModifier(composer, modifier2)
          val constructor1 = node.getConstructor()
          if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier()
          }
          // Opens the text column inside the row; it is closed before the button is emitted.
          composer.startReusableNode()
          if (composer.getInserting()) {
            composer.createNode(constructor1)
          } else {
            composer.useNode()
          }
          val nodeComposer1 = Updater.constructor_impl(composer)
          Updater<ComposeUiNode>(nodeComposer1).set(columnPolicy, node.SetMeasurePolicy)
          Updater<ComposeUiNode>(nodeComposer1).set(localMap1, node.SetResolvedCompositionLocals)
          Updater<ComposeUiNode>(nodeComposer1).set(hashCode1, node.SetCompositeKeyHash)
          Updater.set_impl_2(nodeComposer1, modifier3, node.SetModifier)
          val title = StringResources_androidKt.stringResource(R.string.widget_swap_mode_title, composer, 0)
          if (ComposerKt.isTraceInProgress()) {
            // MaterialTheme typography is read from LocalTypography in its own trace section.
            // consume records this scope as a reader, so a typography change recomposes it.
            ComposerKt.traceEventStart(-942794935, 0, -1,
                "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)")
          }
          val typographyLocal = LocalTypography
          val typography = composer.consume(typographyLocal) as Typography
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
          }
          val titleStyle = typography.titleMedium
          val colors = Color.Companion
          // The title is white in the theme's titleMedium style.
          Text(title, color = colors.getWhite_0d7_KjU(), style = titleStyle)
          val instructions = StringResources_androidKt.stringResource(R.string.widget_swap_mode_instructions,
              composer, 0)
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-942794935, 0, -1,
                "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)")
          }
          // Typography is consumed again for the second text, under a separate trace pair. The
          // result comes from the same local.
          val typography1 = composer.consume(typographyLocal) as Typography
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
          }
          val instructionsStyle = typography1.bodySmall
          // The instructions are white at alpha 0.9, with other channels kept, in bodySmall style.
          Text(instructions, color = Color.`copy_wmQWz5c$default`(colors.getWhite_0d7_KjU(), 0.9f, 0.0f, 0.0f, 0.0f, 14, null), style = instructionsStyle)
          // Closes the weighted column, so the button that follows becomes a row child.
          composer.endNode()
          val buttonDefaults = ButtonDefaults.ContentPadding
          // The text button has white content and a label from a shared lambda object; clicking it
          // runs content.
          TextButton(onClick = content, colors = ButtonDefaults.textButtonColors(contentColor = colors.getWhite_0d7_KjU()), content = WidgetHeaderLambdas.textButtonContent)
          // Closes the row, matching the first node start in this case.
          composer.endNode()
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }

      // Case 7: widget edit mode header. A padded column holds a title row with a 40 dp icon
      // button that runs content, then an instruction line.
      7 -> {
        val content = content
        val columnScope = p1 as ColumnScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-78130842, changed, -1,
                "com.example.home.ui.components.appsandwidgets.WidgetEditModeHeaderCard.<anonymous> (AppsAndWidgetsCards.kt:103)")
          }
          val companion = Modifier.Companion
          val modifier = companion.fillMaxWidth(1.0f).padding(Dp.constructor_impl(16f))
          val top = Arrangement.Top
          val alignment = Alignment.Companion
          // The outer column stacks from the top, aligned to the start edge.
          val columnPolicy = columnMeasurePolicy(top, alignment.getStart())
          val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
          val localMap = composer.getCurrentCompositionLocalMap()
          val modifier1 = ComposedModifierKt.materializeModifier(composer, modifier)
          val node = ComposeUiNode.Companion
          val constructor = node.getConstructor()
          if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier()
          }
          composer.startReusableNode()
          if (composer.getInserting()) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          val nodeComposer = Updater.constructor_impl(composer)
          Updater<ComposeUiNode>(nodeComposer).set(columnPolicy, node.SetMeasurePolicy)
          Updater<ComposeUiNode>(nodeComposer).set(localMap, node.SetResolvedCompositionLocals)
          Updater<ComposeUiNode>(nodeComposer).set(hashCode, node.SetCompositeKeyHash)
          Updater.set_impl_2(nodeComposer, modifier1, node.SetModifier)
          val modifier2 = companion.fillMaxWidth(1.0f)
          // The title row puts the title at the start and the icon button at the end, centered
          // vertically.
          val rowPolicy = rowMeasurePolicy(Arrangement.SpaceBetween, alignment.getCenterVertically())
          val hashCode1 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
          val localMap1 = composer.getCurrentCompositionLocalMap()
          val modifier3 = ComposedModifierKt.materializeModifier(composer, modifier2)
          val constructor1 = node.getConstructor()
          if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier()
          }
          // Opens the title row inside the outer column.
          composer.startReusableNode()
          if (composer.getInserting()) {
            composer.createNode(constructor1)
          } else {
            composer.useNode()
          }
          val nodeComposer1 = Updater.constructor_impl(composer)
          Updater<ComposeUiNode>(nodeComposer1).set(rowPolicy, node.SetMeasurePolicy)
          Updater<ComposeUiNode>(nodeComposer1).set(localMap1, node.SetResolvedCompositionLocals)
          Updater<ComposeUiNode>(nodeComposer1).set(hashCode1, node.SetCompositeKeyHash)
          Updater.set_impl_2(nodeComposer1, modifier3, node.SetModifier)
          val title = StringResources_androidKt.stringResource(R.string.widget_page_edit_mode_active,
              composer, 0)
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-942794935, 0, -1,
                "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)")
          }
          val typographyLocal = LocalTypography
          val typography = composer.consume(typographyLocal) as Typography
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
          }
          val titleStyle = typography.titleMedium
          val colors = Color.Companion
          Text(title, color = colors.getWhite_0d7_KjU(), style = titleStyle)
          // 40 dp icon button whose icon comes from a shared lambda object; clicking it runs
          // content.
          IconButton(onClick = content, modifier = companion.size(Dp.constructor_impl(40f)), content = WidgetHeaderLambdas.iconButtonContent)
          // Closes the title row so the instruction text lands in the outer column below it.
          composer.endNode()
          val instruction = StringResources_androidKt.stringResource(R.string.widget_edit_tap_instruction,
              composer, 0)
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-942794935, 0, -1,
                "androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:129)")
          }
          val typography1 = composer.consume(typographyLocal) as Typography
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
          }
          val instructionStyle = typography1.bodySmall
          val instructionColor = Color.`copy_wmQWz5c$default`(colors.getWhite_0d7_KjU(), 0.9f, 0.0f, 0.0f, 0.0f, 14,
              null)
          // A 4 dp top padding separates the instruction from the title row, since the outer
          // column adds no spacing of its own.
          Text(instruction, modifier = companion.padding(top = Dp.constructor_impl(4f)), color = instructionColor, style = instructionStyle)
          // Closes the outer column, balancing the two node starts in this case.
          composer.endNode()
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }

      // Case 8: a reset action button with the RestartAlt icon, shown inside animated visibility
      // and run without a skip check.
      8 -> {
        val content = content
        val visibilityScope = p1 as AnimatedVisibilityScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventStart(-1667646106, changed, -1,
              "com.example.home.ui.components.talvivo.BottomActionButtons.<anonymous>.<anonymous> (TalviVoComponents.kt:391)")
        }
        val label = StringResources_androidKt.stringResource(R.string.control_pad_reset, composer, 0)
        // The same string resource is looked up twice and passed as both text arguments. content
        // is the click action, the last argument is false, and the leading integer is passed on
        // unchanged.
        TalviVoButtons.actionButton(3072, composer, Icons.Filled.RestartAlt, label,
            StringResources_androidKt.stringResource(R.string.control_pad_reset, composer, 0), content, false)
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventEnd()
        }
        Unit
      }

      // Case 9: help dialog body. A padded column holds a title row with a 48 dp close button that
      // runs content, a 12 dp spacer, and a lazy list of help entries.
      9 -> {
        val content = content
        val columnScope = p1 as ColumnScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(129416731, changed, -1,
                "com.example.home.ui.components.talvivo.GamePadHelpDialog.<anonymous> (TalviVoDialogs.kt:161)")
          }
          val companion = Modifier.Companion
          val modifier = companion.fillMaxWidth(1.0f)
          val outerPadding = 24f
          // This column has no verticalScroll, unlike cases 10 and 11; scrolling is left to the
          // lazy list below.
          val modifier1 = modifier.padding(horizontal = Dp.constructor_impl(outerPadding)).padding(bottom = Dp.constructor_impl(outerPadding))
          val alignment = Alignment.Companion
          val centerHorizontally = alignment.getCenterHorizontally()
          // Top arrangement with no spacing, so the spacer alone sets the 12 dp gap under the
          // title row.
          val columnPolicy = columnMeasurePolicy(Arrangement.Top, centerHorizontally)
          val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
          val localMap = composer.getCurrentCompositionLocalMap()
          val modifier2 = ComposedModifierKt.materializeModifier(composer, modifier1)
          val node = ComposeUiNode.Companion
          val constructor = node.getConstructor()
          if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier()
          }
          composer.startReusableNode()
          if (composer.getInserting()) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          val nodeComposer = Updater.constructor_impl(composer)
          Updater<ComposeUiNode>(nodeComposer).set(columnPolicy, node.SetMeasurePolicy)
          Updater<ComposeUiNode>(nodeComposer).set(localMap, node.SetResolvedCompositionLocals)
          Updater<ComposeUiNode>(nodeComposer).set(hashCode, node.SetCompositeKeyHash)
          Updater.set_impl_2(nodeComposer, modifier2, node.SetModifier)
          val modifier3 = companion.fillMaxWidth(1.0f).padding(vertical = Dp.constructor_impl(4f))
          val rowPolicy = rowMeasurePolicy(Arrangement.SpaceBetween, alignment.getCenterVertically())
          val hashCode1 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
          val localMap1 = composer.getCurrentCompositionLocalMap()
          val modifier4 = ComposedModifierKt.materializeModifier(composer, modifier3)
          val constructor1 = node.getConstructor()
          if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier()
          }
          composer.startReusableNode()
          if (composer.getInserting()) {
            composer.createNode(constructor1)
          } else {
            composer.useNode()
          }
          val nodeComposer1 = Updater.constructor_impl(composer)
          Updater<ComposeUiNode>(nodeComposer1).set(rowPolicy, node.SetMeasurePolicy)
          Updater<ComposeUiNode>(nodeComposer1).set(localMap1, node.SetResolvedCompositionLocals)
          Updater<ComposeUiNode>(nodeComposer1).set(hashCode1, node.SetCompositeKeyHash)
          Updater.set_impl_2(nodeComposer1, modifier4, node.SetModifier)
          Text(StringResources_androidKt.stringResource(R.string.control_pad_help_title, composer, 0), color = Color.Companion.getWhite_0d7_KjU(), fontSize = TextUnitKt.getSp(24), fontWeight = FontWeight.Companion.getBold())
          // Close button whose icon comes from a shared lambda object; clicking it runs content.
          IconButton(onClick = content, modifier = companion.size(Dp.constructor_impl(48f)), content = TalviVoLambdas.iconButtonContent)
          // Closes the title row; the outer column stays open for the spacer and the list.
          composer.endNode()
          Spacer(companion.height(Dp(12f)))
          // heightIn caps the list at 520 dp, so the dialog stops growing at that height and
          // longer content scrolls inside the list.
          val modifier5 = companion.fillMaxWidth(1.0f).heightIn(max = Dp.constructor_impl(520f))
          val spacing = Arrangement.spacedBy(Dp.constructor_impl(8f))
          // The list content lambda is created once and remembered. It has no key, so it never
          // changes with content or any other input.
          var listContent = composer.rememberedValue()
          if (listContent === Composer.Companion.getEmpty()) {
            listContent = ListContentLambda(10)
            composer.updateRememberedValue(listContent)
          }
          // LazyColumn puts 8 dp between items and gets its items from the remembered lambda.
          LazyColumn(modifier = modifier5, verticalArrangement = spacing, content = listContent as (Any?) -> Any?)
          // Closes the outer column, the only node still open in this case.
          composer.endNode()
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }

      // Case 10: theme share info dialog. A scrolling, padded column holds a title row, a bullet
      // column, a spacer, a hint and a confirm button, 16 dp apart. The close icon and the button
      // both run content.
      10 -> {
        val content = content
        val columnScope = p1 as ColumnScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-168977752, changed, -1,
                "com.example.home.ui.components.dialog.ThemeShareInfoDialog.<anonymous> (ThemeShareInfoDialog.kt:42)")
          }
          val companion = Modifier.Companion
          val modifier = companion.fillMaxWidth(1.0f).verticalScroll(rememberScrollState())
          val outerPadding = 24f
          val modifier1 = modifier.padding(horizontal = Dp.constructor_impl(outerPadding)).padding(bottom = Dp.constructor_impl(outerPadding))
          val arrangement = Arrangement.Start
          val sectionSpacing = Arrangement.spacedBy(Dp.constructor_impl(16f))
          val alignment = Alignment.Companion
          // Children align to the start edge, unlike case 11, which centers them.
          val columnPolicy = columnMeasurePolicy(sectionSpacing, alignment.getStart())
          val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
          val localMap = composer.getCurrentCompositionLocalMap()
          val modifier2 = ComposedModifierKt.materializeModifier(composer, modifier1)
          val node = ComposeUiNode.Companion
          val constructor = node.getConstructor()
          if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier()
          }
          composer.startReusableNode()
          if (composer.getInserting()) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          val nodeComposer = Updater.constructor_impl(composer)
          Updater<ComposeUiNode>(nodeComposer).set(columnPolicy, node.SetMeasurePolicy)
          Updater<ComposeUiNode>(nodeComposer).set(localMap, node.SetResolvedCompositionLocals)
          Updater<ComposeUiNode>(nodeComposer).set(hashCode, node.SetCompositeKeyHash)
          Updater.set_impl_2(nodeComposer, modifier2, node.SetModifier)
          // The title row is full width with an 8 dp bottom gap, on top of the column's 16 dp
          // spacing.
          val modifier3 = companion.fillMaxWidth(1.0f).padding(
              bottom = Dp.constructor_impl(8f))
          val rowPolicy = rowMeasurePolicy(Arrangement.SpaceBetween, alignment.getCenterVertically())
          val hashCode1 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
          val localMap1 = composer.getCurrentCompositionLocalMap()
          val modifier4 = ComposedModifierKt.materializeModifier(composer, modifier3)
          val constructor1 = node.getConstructor()
          if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier()
          }
          composer.startReusableNode()
          if (composer.getInserting()) {
            composer.createNode(constructor1)
          } else {
            composer.useNode()
          }
          val nodeComposer1 = Updater.constructor_impl(composer)
          Updater<ComposeUiNode>(nodeComposer1).set(rowPolicy, node.SetMeasurePolicy)
          Updater<ComposeUiNode>(nodeComposer1).set(localMap1, node.SetResolvedCompositionLocals)
          Updater<ComposeUiNode>(nodeComposer1).set(hashCode1, node.SetCompositeKeyHash)
          Updater.set_impl_2(nodeComposer1, modifier4, node.SetModifier)
          Text(StringResources_androidKt.stringResource(R.string.theme_share_info_dialog_title,
              composer, 0), color = Color.Companion.getWhite_0d7_KjU(), fontSize = TextUnitKt.getSp(24), fontWeight = FontWeight.Companion.getBold())
          val buttonHeight = 48f
          // Close icon button at the shared 48 dp size; clicking it runs content.
          IconButton(onClick = content, modifier = companion.size(Dp.constructor_impl(buttonHeight)), content = ThemeShareInfoLambdas.iconButtonContent)
          // Closes the title row before the bullet column opens.
          composer.endNode()
          // The bullet column stacks its texts 10 dp apart, aligned to the start edge.
          val bulletColumnPolicy = columnMeasurePolicy(Arrangement.spacedBy(Dp.constructor_impl(10f)), alignment.getStart())
          val hashCode2 = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
          val localMap2 = composer.getCurrentCompositionLocalMap()
          val modifier5 = ComposedModifierKt.materializeModifier(composer, companion)
          val constructor2 = node.getConstructor()
          if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier()
          }
          composer.startReusableNode()
          if (composer.getInserting()) {
            composer.createNode(constructor2)
          } else {
            composer.useNode()
          }
          val nodeComposer2 = Updater.constructor_impl(composer)
          Updater<ComposeUiNode>(nodeComposer2).set(bulletColumnPolicy, node.SetMeasurePolicy)
          Updater<ComposeUiNode>(nodeComposer2).set(localMap2, node.SetResolvedCompositionLocals)
          Updater<ComposeUiNode>(nodeComposer2).set(hashCode2, node.SetCompositeKeyHash)
          Updater.set_impl_2(nodeComposer2, modifier5, node.SetModifier)
          // The replace group wraps the loop so all bullet texts form one group. startReplaceGroup
          // and endReplaceGroup must pair, and the key keeps this group distinct from its
          // neighbours.
          composer.startReplaceGroup(-1267372548)
          // Five bullet resources in display order; adding one here adds another light gray text
          // to the bullet column.
          val iterator = listOf(R.string.theme_share_info_dialog_bullet_1,
              R.string.theme_share_info_dialog_bullet_2,
              R.string.theme_share_info_dialog_bullet_3,
              R.string.theme_share_info_dialog_bullet_4,
              R.string.theme_share_info_dialog_bullet_5).iterator()
          while (iterator.hasNext()) {
            val bulletRes = iterator.next()
            // Each bullet is light gray at 14 sp with a 20 sp line height.
            Text(StringResources_androidKt.stringResource(bulletRes, composer, 0), color = Color.Companion.getLightGray_0d7_KjU(), fontSize = TextUnitKt.getSp(14), lineHeight = TextUnitKt.getSp(20))
          }
          composer.endReplaceGroup()
          // Closes the bullet column, so the spacer, hint and button go into the outer column.
          composer.endNode()
          val companion1 = Modifier.Companion
          Spacer(companion1.height(Dp(4f)))
          // The hint uses the theme secondary color at alpha 0.7, at 12 sp.
          Text(StringResources_androidKt.stringResource(R.string.theme_share_info_dialog_faq_hint,
              composer, 0), color = Color.`copy_wmQWz5c$default`(ThemeColors.secondaryColor(composer), 0.7f, 0.0f, 0.0f, 0.0f, 14, null), fontSize = TextUnitKt.getSp(12))
          val buttonDefaults = ButtonDefaults.ContentPadding
          // The button container uses the theme primary color with black content, as in case 11.
          val buttonColors = ButtonDefaults.buttonColors(containerColor = ThemeColors.primaryColor(composer), contentColor = Color.Companion.getBlack_0d7_KjU())
          val shape = RoundedCornerShape(Dp.constructor_impl(12f))
          // Full-width button with the same 48 dp height as the close icon and a 12 dp rounded
          // shape.
          Button(onClick = content, modifier = companion1.fillMaxWidth(1.0f).height(Dp.constructor_impl(buttonHeight)), shape = shape, colors = buttonColors, content = ThemeShareInfoLambdas.buttonContent)
          // Closes the outer column, balancing the three node starts in this case.
          composer.endNode()
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }

      // Case 11 delegates to the separate method above, which does its own skip check and returns
      // Unit.
      11 -> volumeControlsHelpContent(p1, p2, p3)

      // Case 12: theme selector item. content is wrapped in a callback object that is rebuilt
      // whenever content changes.
      12 -> {
        val content = content
        val itemScope = p1 as LazyItemScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1160426440, changed, -1,
                "com.example.home.ui.components.settings.ThemeSelectorItem.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ThemeSelectorItem.kt:167)")
          }
          // composer.changed runs every pass, before the Empty check, so this group reads the same
          // slots each time. A new content value makes it true and forces a rebuild.
          val contentChanged = composer.changed(content)
          var action = composer.rememberedValue()
          if (contentChanged || action === Composer.Companion.getEmpty()) {
            // A fresh callback object gets the current content, so the entry never keeps calling a
            // replaced one.
            val callbackLambda = CallbackLambda(10)
            action = callbackLambda
            callbackLambda.callback = content
            // Orders the callback field write before the object is stored in the slot table and
            // shared.
            VarHandle.storeStoreFence()
            composer.updateRememberedValue(action)
          }
          // The entry receives only the remembered callback, cast to a no-argument function.
          ThemeSelectorEntries.entry(action as () -> Any?, composer, 0)
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }

      // Case 13: measure block that measures the child with the incoming constraints unchanged and
      // reports the child's size as its own.
      13 -> {
        val content = content
        val scope = p1 as MeasureScope
        val measurable = p2 as Measurable
        val constraints = p3 as Constraints
        val placeable = measurable.measure_BRTryo0(constraints.unbox_impl())
        val width = placeable.getWidth()
        val height = placeable.getHeight()
        // The placement object gets both the placeable and content before the fence publishes it
        // to layout.
        val placementLambda = PlacementLambda(11)
        placementLambda.placeable = placeable
        placementLambda.callback = content
        // Same store ordering as case 5: the two field writes come before the object is handed to
        // layout.
        VarHandle.storeStoreFence()
        MeasureScope.`layout$default`(scope, width, height, null, placementLambda, 4, null)
      }

      // Case 14: floating action button inside animated visibility, run without a skip check.
      // content is its click action and its icon comes from a shared lambda object.
      14 -> {
        val content = content
        val visibilityScope = p1 as AnimatedVisibilityScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventStart(2002944145, changed, -1,
              "com.example.home.canvas.ui.CanvasEditModeDoneFab.<anonymous> (UnifiedCanvasTab.kt:831)")
        }
        FloatingActionButton(onClick = content, content = CanvasFabLambdas.doneFabContent)
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventEnd()
        }
        Unit
      }

      // Case 15: a second floating action button, identical in structure to case 14 but with a
      // different content lambda.
      15 -> {
        val content = content
        val visibilityScope = p1 as AnimatedVisibilityScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventStart(-906029351, changed, -1,
              "com.example.home.canvas.ui.CanvasEditModeTidyFab.<anonymous> (UnifiedCanvasTab.kt:852)")
        }
        FloatingActionButton(onClick = content, content = CanvasFabLambdas.tidyFabContent)
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventEnd()
        }
        Unit
      }

      else -> {
        // Fallback for any other caseIndex: the body of a composed clickable modifier. It returns
        // a Modifier instead of Unit.
        val content = content
        val composedModifier = p1 as Modifier
        val composer = p2 as Composer
        val changed = p3 as Int
        // The whole body sits in a replace group; the endReplaceGroup just before the return must
        // close it.
        composer.startReplaceGroup(-756081143)
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventStart(-756081143, changed, -1,
              "androidx.compose.foundation.clickable.<anonymous> (Clickable.kt:141)")
        }
        // The indication is read from composition locals and may be null when none is provided.
        val indication = composer.consume(LocalIndication) as Indication?
        val interactionSource: MutableInteractionSource?
        if (indication != null) {
          // An empty group keeps the group structure parallel to the other branch.
          composer.startReplaceGroup(-1604682242)
          composer.endReplaceGroup()
          interactionSource = null
        } else {
          composer.startReplaceGroup(-1604549624)
          // The source is created only on the first visit, when the slot still holds the Empty
          // marker.
          var remembered = composer.rememberedValue()
          if (remembered === Composer.Companion.getEmpty()) {
            remembered = MutableInteractionSource()
            composer.updateRememberedValue(remembered)
          }
          interactionSource = remembered as MutableInteractionSource
          composer.endReplaceGroup()
        }
        // The modifier is enabled, with no label or role, and content as the click handler.
        val clickableModifier = Modifier.Companion.clickable(interactionSource, indication, true, null, onClick = content)
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventEnd()
        }
        composer.endReplaceGroup()
        // The built modifier is the value this branch returns.
        clickableModifier
      }
    }
  }
}
