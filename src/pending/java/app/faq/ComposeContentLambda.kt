/*
 * Supplies one composable body per numeric kind, chosen in invoke: a monitor panel, a first-run
 * guide, the first-run screen layout, a companion sheet, and a library tab reveal for any other
 * kind. The creator must fill the untyped fields first, second, state and flag before the object
 * is invoked. Each branch casts those fields to the types it expects, so a mismatch fails with a
 * ClassCastException. Each branch either emits its content or, when Compose reports nothing
 * changed, skips to the group end. Several branches build further content lambdas, set their
 * fields, fence the writes and pass them through rememberComposableLambda.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.faq

import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.TestTagKt
import androidx.compose.ui.res.StringResources_androidKt
import app.editor.JarnSheet
import firstrun.FirstRunController
import firstrun.FirstRunState
import app.firstrun.body
import app.game.flow.JarnStageController
import app.input.CompanionMode
import app.input.JarnScreenHintBar
import app.ixtelor.theme.LocalJarnColors
import app.ixtelor.theme.LocalJarnMotion
import app.ixtelor.theme.LocalJarnSpace
import app.ixtelor.theme.MotionToken
import app.library5.LibraryRevealMotion
import app.library5.PendingAction
import app.reveal.RevealContentLambda
import app.shell.NoticeHost
import app.slots.SlotContentLambda
import java.lang.invoke.VarHandle
import brian.home.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.ScrollState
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
   * Holds a scroll state for kinds 0 and 1, the first-run state for kind 2, and a focus requester
   * for kind 3 and any other kind.
   */
  var first: Any? = null
  /**
   * Holds the panel modifier for kind 0, the first-run state for kind 1, the companion mode for
   * kind 2, the stage controller for kind 3 and the pending action otherwise.
   */
  var second: Any? = null
  /**
   * Holds the mutable monitor sample for kind 0, the first-run controller for kinds 1 and 2, the
   * previous companion mode for kind 3 and the wrapped tab content otherwise.
   */
  var state: Any? = null
  /**
   * Means monitoring is running for kind 0, return-to-mode for kinds 1 and 2, and the selected
   * state for kind 3 and any other kind.
   */
  var flag: Boolean = false

  @Suppress("UNCHECKED_CAST")
  override fun invoke(composer: Composer?, changed: Int?) {
    // Both arguments are forced non-null, so a null composer or null change bits throws before any
    // composition work starts.
    val c = composer!!
    val flags = changed!!
    when (kind) {

      // ── kind 0: JarnMonitorPanel ───────────────────────────────────────
      0 -> {
        val modifier = second as Modifier
        val scrollState = first as ScrollState
        val running = flag
        val sample = state as MutableState<MonitorSample?>
        // The call counts as changed unless the low two bits of the flags equal 2. With no change
        // reported, shouldExecute may let the composer skip, which leads to the skipToGroupEnd at
        // the end of this branch and keeps the previously emitted content.
        if (c.shouldExecute((flags and 0x3) != 0x2, flags and 0x1)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
              -1796537104, flags, -1,
              "jr.brian.calvivio.utilities.JarnMonitorPanel.<anonymous> (JarnMonitorPanel.kt:76)",
            )
          }
          // The padding is applied after verticalScroll, so it sits inside the scrolled area
          // rather than around the scroll container.
          val tonal = modifier.fillMaxSize(1.0f).verticalScroll(scrollState)
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
              -1188060005, 0, -1,
              "jr.brian.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)",
            )
          }
          // Spacing is read from LocalJarnSpace twice: once here for the outer padding and again
          // below for the gap between column children.
          val spacing = c.consume(LocalJarnSpace)
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
          }
          val contentPadding = tonal.padding(spacing.padding)
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
              -1188060005, 0, -1,
              "jr.brian.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)",
            )
          }
          val gapSpacing = c.consume(LocalJarnSpace)
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
          }
          // The column places its children from the top at the leading edge, with the theme gap
          // between each pair of neighbours.
          val columnLayout = columnMeasurePolicy(
            Arrangement.spacedBy(gapSpacing.gap),
            Alignment.Companion.Start,
          )
          // The composite key, the current locals and the materialized modifier are captured
          // before the node starts, because they describe the position and context at which this
          // layout node is emitted.
          val outerCompositeKey = ComposablesKt.getCurrentCompositeKeyHashCode(c, 0).hashCode()
          val outerLocals = c.currentCompositionLocalMap
          val outerModifier = ComposedModifierKt.materializeModifier(c, contentPadding)
          val outerConstructor = ComposeUiNode.Companion.Constructor
          if (c.applier == null) ComposablesKt.invalidApplier()
          // Opens a reusable layout node. On first composition a node is created from the
          // constructor, and on recomposition the existing node is reused. It must be closed by
          // the endNode call after the children.
          c.startReusableNode()
          if (c.inserting) {
            c.createNode(outerConstructor)
          } else {
            c.useNode()
          }
          // Sets the measure policy, locals, key hash and modifier on the node; set_impl applies a
          // value only while inserting or when it differs from the value already stored.
          val outerColumnComposer = Updater.constructor_impl(c)
          Updater.set_impl(
            outerColumnComposer,
            columnLayout,
            ComposeUiNode.Companion.SetMeasurePolicy,
          )
          Updater.set_impl(
            outerColumnComposer,
            outerLocals,
            ComposeUiNode.Companion.SetResolvedCompositionLocals,
          )
          Updater.set_impl(
            outerColumnComposer,
            outerCompositeKey,
            ComposeUiNode.Companion.SetCompositeKeyHash,
          )
          Updater.set_impl(
            outerColumnComposer,
            outerModifier,
            ComposeUiNode.Companion.SetModifier,
          )
          val headingText =
            StringResources_androidKt.stringResource(R.string.calvivio_utilities_monitor, c, 0)
          UtilityComponents.UtilityTitle(0, 2, c, null, headingText)
          // The paused note appears only when monitoring is stopped. The other branch opens an
          // empty group under a different key, so both paths keep a matching structure for the
          // shared endReplaceGroup.
          if (!running) {
            c.startReplaceGroup(1179031883)
            val pausedText =
              StringResources_androidKt.stringResource(R.string.calvivio_utilities_monitor_paused, c, 0)
            UtilityComponents.UtilityNote(0, 2, c, null, pausedText)
          } else {
            c.startReplaceGroup(-2104650980)
          }
          c.endReplaceGroup()
          // Without a sample, only the title and the optional paused note render. With a sample,
          // four meter rows are built.
          val snapshot = sample.value
          if (snapshot == null) {
            c.startReplaceGroup(-2104628940)
          } else {
            c.startReplaceGroup(-2104628939)
            if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventStart(
                452951234, 0, -1,
                "jr.brian.calvivio.utilities.monitorItems (JarnMonitorPanel.kt:88)",
              )
            }
            val ramLabel =
              StringResources_androidKt.stringResource(R.string.calvivio_utilities_ram, c, 0)
            val ram = snapshot.ram
            val battery = snapshot.battery
            // RAM and, further down, storage are both built by the same ramItem helper, each with
            // its own label.
            val ramItem = ramItem(ramLabel, ram, c)
            val cpuState = snapshot.cpu
            if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventStart(
                -1575307949, 0, -1,
                "jr.brian.calvivio.utilities.cpuItem (JarnMonitorPanel.kt:114)",
              )
            }
            val cpuLabel =
              StringResources_androidKt.stringResource(R.string.calvivio_utilities_cpu, c, 0)
            // Each CPU state opens its own replace group, so switching states replaces the emitted
            // text. A percent gives a filled meter: for a value of 37 the fraction is 37 / 100f =
            // 0.37f. Loading shows a measuring label with no fraction, and unavailable adds a
            // supporting blocked message.
            val cpuItem =
              when (cpuState) {
                is Percent -> {
                  c.startReplaceGroup(-2042444975)
                  val cpuPercent =
                    StringResources_androidKt.stringResource(
                      R.string.calvivio_utilities_percent,
                      arrayOf<Any?>(
                        lc.a_2.N(cpuState.value),
                      ),
                      c,
                      0,
                    )
                  val item =
                    MonitorMeterItem(
                      label = cpuLabel,
                      value = cpuPercent,
                      fraction = cpuState.value / 100f,
                    )
                  c.endReplaceGroup()
                  item
                }
                PercentLoading -> {
                  c.startReplaceGroup(-2042437825)
                  val measuring =
                    StringResources_androidKt.stringResource(
                      R.string.calvivio_utilities_measuring,
                      c,
                      0,
                    )
                  val item = MonitorMeterItem(label = cpuLabel, value = measuring)
                  c.endReplaceGroup()
                  item
                }
                PercentUnavailable -> {
                  c.startReplaceGroup(-2042434010)
                  val unavailable =
                    StringResources_androidKt.stringResource(
                      R.string.calvivio_utilities_not_available,
                      c,
                      0,
                    )
                  val blocked =
                    StringResources_androidKt.stringResource(
                      R.string.calvivio_utilities_cpu_blocked,
                      c,
                      0,
                    )
                  val item =
                    MonitorMeterItem(label = cpuLabel, value = unavailable, supporting = blocked)
                  c.endReplaceGroup()
                  item
                }
              }
            if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventEnd()
            }
            val batteryLabel =
              StringResources_androidKt.stringResource(R.string.calvivio_utilities_battery, c, 0)
            // A null percent skips formatting. The check that follows swaps in the not-available
            // text, so batteryPercentValue is non-null by the time the item is built.
            val batteryPercent = battery.percent
            var batteryPercentValue: String?
            if (batteryPercent == null) {
              c.startReplaceGroup(-916726494)
              c.endReplaceGroup()
              batteryPercentValue = null
            } else {
              c.startReplaceGroup(-916726493)
              batteryPercentValue =
                StringResources_androidKt.stringResource(
                  R.string.calvivio_utilities_percent,
                  arrayOf<Any?>(batteryPercent),
                  c,
                  0,
                )
              c.endReplaceGroup()
            }
            if (batteryPercentValue == null) {
              c.startReplaceGroup(1494451289)
              batteryPercentValue =
                StringResources_androidKt.stringResource(
                  R.string.calvivio_utilities_not_available,
                  c,
                  0,
                )
              c.endReplaceGroup()
            } else {
              c.startReplaceGroup(1494448158)
              c.endReplaceGroup()
            }
            if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventStart(
                846819989, 0, -1,
                "jr.brian.calvivio.utilities.batteryStatus (JarnMonitorPanel.kt:132)",
              )
            }
            val remainingMs = battery.remainingMs
            val duration: String?
            if (remainingMs == null) {
              c.startReplaceGroup(-1023509482)
              c.endReplaceGroup()
              duration = null
            } else {
              c.startReplaceGroup(-1023509481)
              // Split the remaining time into whole hours and leftover minutes.
              val hours = remainingMs / 3600000L
              // The modulo keeps only the part below one hour before dividing into minutes. For
              // example, 5,400,000 ms gives 1 hour with 1,800,000 ms left over, which is 30
              // minutes; 59,999 ms gives 0 hours and 0 minutes.
              val minutes = remainingMs % 3600000L / 60000L
              duration =
                StringResources_androidKt.stringResource(
                  R.string.calvivio_utilities_duration,
                  arrayOf<Any?>(hours, minutes),
                  c,
                  0,
                )
              c.endReplaceGroup()
            }
            val charging = battery.charging
            // The first matching case wins. Charging with a known time shows the time until full,
            // and charging without a time shows a plain charging text. A known time while not
            // charging shows the time remaining, and anything else shows the on-battery text.
            val batteryStatus =
              when {
                charging && duration != null -> {
                  c.startReplaceGroup(2045200436)
                  val fullIn =
                    StringResources_androidKt.stringResource(
                      R.string.calvivio_utilities_until_full,
                      arrayOf<Any?>(duration),
                      c,
                      0,
                    )
                  c.endReplaceGroup()
                  fullIn
                }
                charging -> {
                  c.startReplaceGroup(2045203367)
                  val chargingText =
                    StringResources_androidKt.stringResource(
                      R.string.calvivio_utilities_charging,
                      c,
                      0,
                    )
                  c.endReplaceGroup()
                  chargingText
                }
                duration != null -> {
                  c.startReplaceGroup(2045205939)
                  val remaining =
                    StringResources_androidKt.stringResource(
                      R.string.calvivio_utilities_remaining,
                      arrayOf<Any?>(duration),
                      c,
                      0,
                    )
                  c.endReplaceGroup()
                  remaining
                }
                else -> {
                  c.startReplaceGroup(2045208457)
                  val onBattery =
                    StringResources_androidKt.stringResource(
                      R.string.calvivio_utilities_on_battery,
                      c,
                      0,
                    )
                  c.endReplaceGroup()
                  onBattery
                }
              }
            if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventEnd()
            }
            // The meter fraction follows the raw percent, so 80 becomes 0.8f. It stays null when
            // the percent is unknown, while the value text falls back to not-available.
            val batteryItem =
              MonitorMeterItem(
                label = batteryLabel,
                value = batteryPercentValue,
                supporting = batteryStatus,
                fraction = battery.percent?.let { it / 100f },
              )
            val storageLabel =
              StringResources_androidKt.stringResource(R.string.calvivio_utilities_storage, c, 0)
            val storageItem = ramItem(storageLabel, snapshot.storage, c)
            // This list order (RAM, CPU, battery, storage) is the order handed to MonitorMeters.
            val items = listOf(ramItem, cpuItem, batteryItem, storageItem)
            if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventEnd()
            }
            MonitorMeters(items, c, 0)
          }
          // Closes the group opened for the null or present sample, then the column node. This
          // order must mirror the order in which they were started.
          c.endReplaceGroup()
          c.endNode()
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
          }
        } else {
          // Keeps the previously emitted panel when nothing changed.
          c.skipToGroupEnd()
        }
      }

      // ── kind 1: FirstRunGuideContent ──────────────────────────────────
      1 -> {
        val content = second as FirstRunState
        val scrollState = first as ScrollState
        val returnToMode = flag
        val launched = state as FirstRunController
        if (c.shouldExecute((flags and 0x3) != 0x2, flags and 0x1)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
              -58151013, flags, -1,
              "jr.brian.calvivio.firstrun.FirstRunGuideContent.<anonymous>.<anonymous> " +
                "(JarnFirstRunGuide.kt:93)",
            )
          }
          // The crossfade target is a Pair, which compares both components, so toggling the skip
          // confirmation fades just like moving to another step.
          val currentStep = content.step
          val confirmingSkip = content.confirmingSkip
          val animationState = Pair(currentStep, confirmingSkip)
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
              -102479118, 0, -1,
              "jr.brian.core.ui.theme.JarnTheme.<get-motion> (JarnTheme.kt:62)",
            )
          }
          val motion = c.consume(LocalJarnMotion)
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
          }
          // The enter spring from the theme motion tokens sets the crossfade timing.
          val enterSpec = MotionToken.toAnimationSpec(motion.enterSpring)
          // Each crossfade state is drawn by SlotContentLambda kind 3, which receives the same
          // scroll state, first-run state, return flag and controller that this lambda holds.
          val animatedLambda = SlotContentLambda(3)
          animatedLambda.second = scrollState
          animatedLambda.first = content
          animatedLambda.flag = returnToMode
          animatedLambda.third = launched
          // The fence keeps the field writes above ordered before the later stores that hand the
          // lambda object on, so whoever receives it sees the fields already set.
          VarHandle.storeStoreFence()
          Crossfade(
            targetState = animationState, animationSpec = enterSpec,
            label = "firstRunGuide",
            content = ComposableLambdaKt.rememberComposableLambda(912039348, true, animatedLambda, c, 54),
          )
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
          }
        } else {
          c.skipToGroupEnd()
        }
      }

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
          val modifier: Modifier = Modifier.Companion
          // The outer box fills the screen and paints the theme background color behind everything
          // in it.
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
          // The box aligns its children at the top-start, and the false argument means minimum
          // constraints are not passed down to them.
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
          // Inside the box, a full-size column stacks the body above the hint bar, starting at the
          // top.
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
          // A weight of 1 with fill set to true gives the body all the height left after the
          // unweighted hint bar is measured, which pushes the hint bar to the bottom.
          val contentModifier =
            modifier.then(LayoutWeightElement(1.0f, true)).fillMaxWidth(
              1.0f,
            )
          body(mode, content, returnToMode, launched, contentModifier, c, 0)
          JarnScreenHintBar(null, c, 0, 1)
          // This endNode closes the column. The notice host below is a later child of the box, so
          // it is drawn over the column.
          c.endNode()
          // Only Stage mode hosts notices. Other modes open an empty group under another key, so
          // the shared endReplaceGroup stays balanced.
          if (mode == CompanionMode.Stage) {
            c.startReplaceGroup(-11507789)
            NoticeHost(c, 6)
          } else {
            c.startReplaceGroup(-356726081)
          }
          c.endReplaceGroup()
          // Closes the outer box node opened at the start of this branch.
          c.endNode()
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
          }
        } else {
          c.skipToGroupEnd()
        }
      }

      // ── kind 3: JarnCompanionSheetHost ────────────────────────────────
      3 -> {
        val stageController = second as JarnStageController
        val focusRequester = first as FocusRequester
        val selected = flag
        val previousSelection = state as CompanionMode
        if (c.shouldExecute((flags and 0x3) != 0x2, flags and 0x1)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
              -1297581270, flags, -1,
              "jr.brian.calvivio.launch.JarnCompanionSheetHost.<anonymous> (JarnCompanionPicker.kt:50)",
            )
          }
          // The dismiss callback is stored in the slot table. It is rebuilt only when a different
          // controller instance arrives or nothing has been remembered yet, which Composer.Empty
          // marks. Otherwise the stored function reference is reused, so the callback keeps the
          // same identity across recompositions.
          val stageChanged = c.changedInstance(stageController)
          var dismissAction = c.rememberedValue()
          if (stageChanged || dismissAction === Composer.Companion.Empty) {
            val dismissReference = stageController::dismissCompanions
            c.updateRememberedValue(dismissReference)
            dismissAction = dismissReference
          }
          val onDismiss = dismissAction as Function0<Unit>
          // The test tag lets UI tests find the sheet by a fixed string.
          val sheetTagModifier =
            TestTagKt.testTag(Modifier.Companion, "jarn_companion_picker")
          val companionCd =
            StringResources_androidKt.stringResource(R.string.calvivio_game_open_companion, c, 0)
          // The sheet body is SlotContentLambda kind 4. It carries the selection flag, the
          // previous mode, the controller, and the same focus requester that JarnSheet also
          // receives.
          val sheetContentLambda = SlotContentLambda(4)
          sheetContentLambda.flag = selected
          sheetContentLambda.second = previousSelection
          sheetContentLambda.first = stageController
          sheetContentLambda.third = focusRequester
          VarHandle.storeStoreFence()
          // The first argument is the constant true, and onDismiss routes to dismissCompanions on
          // the current stage controller.
          JarnSheet(
            true, onDismiss, sheetTagModifier, companionCd, focusRequester,
            ComposableLambdaKt.rememberComposableLambda(2088579093, true, sheetContentLambda, c, 54),
            c, 1769862, 16,
          )
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
          }
        } else {
          c.skipToGroupEnd()
        }
      }

      // ── other kinds: LibraryTabReveal ─────────────────────────────────
      else -> {
        // Any kind other than 0 to 3 lands here, so an unexpected kind renders the library reveal
        // instead of failing.
        val selected = flag
        val mgr = second as PendingAction
        val registry = first as FocusRequester
        // The wrapped tab content arrives as a raw composable function and is passed on unchanged,
        // together with the pending action and focus requester, to RevealContentLambda kind 7.
        val content = state as Function2<Composer?, Int?, Unit>
        if (c.shouldExecute(((flags and 0x3) != 2), flags and 0x1)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
              -720346960, flags, -1,
              "jr.brian.calvivio.library.LibraryTabReveal.<anonymous>.<anonymous> (LibraryTabReveal.kt:122)",
            )
          }
          val revealContent = RevealContentLambda(7)
          revealContent.first = mgr
          revealContent.second = registry
          revealContent.third = content
          VarHandle.storeStoreFence()
          // LibraryRevealMotion gets the selected flag along with the remembered reveal content
          // built just above.
          LibraryRevealMotion(
            selected,
            ComposableLambdaKt.rememberComposableLambda(-440746014, true, revealContent, c, 54),
            c,
            54,
          )
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
          }
        } else {
          // Keeps the previous reveal output when nothing changed.
          c.skipToGroupEnd()
        }
      }
    }
  }
}
