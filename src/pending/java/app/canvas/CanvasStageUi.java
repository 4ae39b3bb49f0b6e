/*
 * Shows a status card for the stage being arranged on the canvas. One composable starts a
 * LaunchedEffect keyed on the touch state and hands it the newest page, row span, tile name and
 * holding flag through State holders. The preview reads CanvasStateHolder.state, keeps the last
 * non-null status in a remembered slot, and animates the card in while a status exists and out
 * once it is null. The card draws a backdrop under a padded surface, and another composable writes
 * a status as four text lines. Each composable checks its changed flags, runs or skips its body,
 * then registers a restart lambda holding its arguments.
 */
package app.canvas;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;

import java.lang.invoke.VarHandle;

import animation.AnimatedItemBox;
import animation.AnimationSpecs;
import animation.EnterAnimation;
import animation.ExitAnimation;
import app.ui.compose2.PreviewUpdate;
import brian.home.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import layout.BoxMeasurePolicies;
import layout.PaddingModifiers;
import layout.ScopeUpdate;
import layout.SizeModifiers;
import app.nodes.ComposeHelpers;
import search.SearchStageState;
import app.ixtelor.theme.JarnTheme;
import app.ixtelor.theme.ColorScheme;
import app.ixtelor.theme.JarnMotion;
import app.ixtelor.theme.MotionToken;
import app.ixtelor.theme.Spacing;
import app.ixtelor.theme.ThemeLocals;
import ui.ComposeLambda;
import ui.SuspendTask;
import widgets.BackdropStyle;
import app.editor.JarnBasics;

public abstract class CanvasStageUi {

   /**
    * Fills the parent with a centered box that holds a full backdrop and, above it, a surface
    * inset by the theme's screen padding whose content is a ComposeLambda capturing status.
    */
   public static void CanvasStageCard(CanvasStageStatus status, Composer $composer, int $changed) {
      Composer $composer2 = $composer.startRestartGroup(-1045338110);
      int $dirty;
      // When the caller has not settled status in mask 6, it is compared now: 4 marks it changed
      // and 2 marks it unchanged.
      if (($changed & 6) == 0) {
         $dirty = ($composer2.changed(status) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }

      // With the flags at 2 under mask 3, status is unchanged and nothing forces a run, so
      // shouldExecute may skip the body.
      if ($composer2.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1045338110, $dirty, -1, "com.example.calvivio.canvas.CanvasStageCard (CanvasStageStatus.kt:128)");
         }

         Modifier.Companion companion = Modifier.Companion;
         Modifier modifier = SizeModifiers.fillMaxSize(companion, 1.0F);
         MeasurePolicy policy = BoxMeasurePolicies.boxPolicy(Alignment.Companion.getCenter(), false);
         int currentCompositeKeyHashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHash($composer2, 0));
         CompositionLocalMap localMap = $composer2.getCurrentCompositionLocalMap();
         Modifier materialize = ComposedModifierKt.materializeModifier($composer2, modifier);
         ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
         Function0 constructor = nodeCompanion.getConstructor();
         if ($composer2.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }
         $composer2.startReusableNode();
         if ($composer2.getInserting()) {
            $composer2.createNode(constructor);
         } else {
            $composer2.useNode();
         }

         Composer updater = Updater.constructor_impl($composer2);
         // Measure policy, composition locals, modifier and composite key hash are set on the node
         // before its children are emitted, and endNode below closes it.
         ComposeHelpers.setNodeMeasureAndLocals(nodeCompanion, updater, policy, updater, localMap);
         Updater.set_impl(updater, materialize, ComposeHelpers.initNodeUpdater(nodeCompanion, updater, currentCompositeKeyHashCode, updater));
         JarnBasics.backdrop(BackdropStyle.Full, SizeModifiers.fillMaxSize(companion, 1.0F), $composer2, 54);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1188060005, 0, -1, "com.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
         }

         // Spacing comes from the localSpace composition local, so the padding follows whatever
         // theme provides it.
         Spacing spacing = (Spacing) $composer2.consume(ThemeLocals.localSpace);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

         Modifier paddedModifier = PaddingModifiers.padding(companion, spacing.getScreenPadding_D9Ej5fM());
         ComposeLambda content = new ComposeLambda(22);
         content.captured = status;
         // The fence orders the capture of status before the lambda is handed to the composer.
         VarHandle.storeStoreFence();
         JarnBasics.JarnSurface_sW7UJKQ(paddedModifier, 0L, null, ComposableLambdaKt.rememberComposableLambda(-884648963, true, content, $composer2, 54), $composer2, 3072, 6);
         $composer2.endNode();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer2.skipToGroupEnd();
      }

      // A scope comes back only when this group can be restarted; the StageCardUpdate then holds
      // status and the caller's original flags so the card can be recomposed on its own.
      ScopeUpdateScope $this$endRestartGroup = $composer2.endRestartGroup();
      if ($this$endRestartGroup != null) {
         StageCardUpdate update = new StageCardUpdate(0);
         update.status = status;
         update.changed = $changed;
         VarHandle.storeStoreFence();
         $this$endRestartGroup.updateScope(update);
      }

   }

   /**
    * Writes four lines of text for a status: a title that depends on the holding flag, the tile
    * name, the size as column and row span, and the page number out of the page count.
    */
   public static void CanvasStageCardText(CanvasStageStatus status, Composer $composer, int $changed) {
      Composer $composer2 = $composer.startRestartGroup(1440762319);
      int $dirty;
      if (($changed & 6) == 0) {
         $dirty = ($composer2.changed(status) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }

      if ($composer2.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1440762319, $dirty, -1, "com.example.calvivio.canvas.CanvasStageCardText (CanvasStageStatus.kt:144)");
         }

         ColorScheme colors = JarnTheme.getColors($composer2, 0);
         // Holding selects the stage-holding string, otherwise the arrange title, drawn on one
         // line in the title style and primary text color.
         JarnBasics.JarnText_W72HBGU(StringResources_androidKt.stringResource(status.getHolding() ? R.string.calvivio_canvas_stage_holding : R.string.calvivio_canvas_arrange_title, $composer2, 0), JarnTheme.getType($composer2, 0).getTitleStyle(), colors.getPrimaryText_0d7_KjU(), null, 1, 0, $composer2, 24576, 40);
         String tileName = status.getTileName();
         // A null tile name falls back to the string resource from getTileNameRes; the two replace
         // groups give that extra stringResource call its own slot, so switching between the cases
         // keeps later slots aligned.
         if (tileName == null) {
            $composer2.startReplaceGroup(1593130321);
            tileName = StringResources_androidKt.stringResource(status.getTileNameRes(), $composer2, 0);
         } else {
            $composer2.startReplaceGroup(1593129732);
         }

         $composer2.endReplaceGroup();
         JarnBasics.JarnText_W72HBGU(tileName, JarnTheme.getType($composer2, 0).getBodyStyle(), colors.getBodyText_0d7_KjU(), null, 2, 0, $composer2, 24576, 40);
         // Example: a colSpan of 2 and a rowSpan of 3 are passed to the size format as 2 then 3,
         // in that order.
         JarnBasics.JarnText_W72HBGU(StringResources_androidKt.stringResource(R.string.calvivio_canvas_stage_size, new Object[]{Integer.valueOf(status.getColSpan()), Integer.valueOf(status.getRowSpan())}, $composer2, 0), JarnTheme.getType($composer2, 0).getCaptionStyle(), colors.getBodyText_0d7_KjU(), null, 1, 0, $composer2, 24576, 40);
         JarnBasics.JarnText_W72HBGU(StringResources_androidKt.stringResource(R.string.calvivio_canvas_page_of, new Object[]{Integer.valueOf(status.getPageNumber()), Integer.valueOf(status.getPageCount())}, $composer2, 0), JarnTheme.getType($composer2, 0).getCaptionStyle(), colors.getMutedText_0d7_KjU(), null, 1, 0, $composer2, 24576, 40);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

      } else {
         $composer2.skipToGroupEnd();
      }

      ScopeUpdateScope $this$endRestartGroup = $composer2.endRestartGroup();
      if ($this$endRestartGroup != null) {
         StageCardUpdate update = new StageCardUpdate(1);
         update.status = status;
         update.changed = $changed;
         VarHandle.storeStoreFence();
         $this$endRestartGroup.updateScope(update);
      }

   }

   /**
    * Shows the stage card only while search is hidden; the card animates in while
    * CanvasStateHolder.state holds a status and out when it turns null.
    */
   public static void CanvasStagePreview(SearchStageState searchState, Composer $composer, int $changed) {
      Composer $composer2 = $composer.startRestartGroup(-1427665136);
      int $dirty;
      if (($changed & 6) == 0) {
         $dirty = ($composer2.changedInstance(searchState) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }

      ScopeUpdateScope $this$endRestartGroup;
      PreviewUpdate update;
      // The labeled block lets the early return for visible search and the normal path share the
      // code after it, which fills and registers a PreviewUpdate; the two paths differ only in
      // variant 14 versus 15.
      restart: {
         if ($composer2.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-1427665136, $dirty, -1, "com.example.calvivio.canvas.CanvasStagePreview (CanvasStageStatus.kt:112)");
            }

            // While search is visible nothing is composed; the trace and restart group are closed
            // right here, so this path must leave before the endRestartGroup below runs a second
            // time.
            if (searchState.visible) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }

               $this$endRestartGroup = $composer2.endRestartGroup();
               if ($this$endRestartGroup != null) {
                  update = new PreviewUpdate(14);
                  break restart;
               }
               return;
            }

            CanvasStageStatus currentStatus = (CanvasStageStatus) CanvasStateHolder.state.getValue();
            Object it$iv = $composer2.rememberedValue();
            // A one-slot array is remembered so it survives recomposition and can be written
            // without itself triggering one.
            if (it$iv == Composer.Companion.getEmpty()) {
               it$iv = new CanvasStageStatus[1];
               $composer2.updateRememberedValue(it$iv);
            }

            // Keeps the last shown status so the card can still render while it animates out.
            CanvasStageStatus[] cachedStatus = (CanvasStageStatus[]) it$iv;
            // Only non-null values overwrite the slot: after status A and then null, the slot
            // still holds A.
            if (currentStatus != null) {
               cachedStatus[0] = currentStatus;
            }

            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-102479118, 0, -1, "com.example.core.ui.theme.JarnTheme.<get-motion> (JarnTheme.kt:62)");
            }

            JarnMotion motion = (JarnMotion) $composer2.consume(ThemeLocals.localMotion);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }

            // Enter and exit are both built from the motion's enter spring, so the card moves in
            // and out with the same spring.
            EnterAnimation enterTransition = AnimationSpecs.enterFor(MotionToken.toSpec(motion.getEnterSpring()), 2);
            ExitAnimation exitTransition = AnimationSpecs.exitFor(MotionToken.toSpec(motion.getEnterSpring()), 2);
            ComposeLambda content = new ComposeLambda(21);
            content.captured = cachedStatus;
            VarHandle.storeStoreFence();
            // Visibility follows the live status, while the content lambda receives the array
            // instead of the status itself.
            AnimatedItemBox.animatedBox(currentStatus != null, null, enterTransition, exitTransition, null, ComposableLambdaKt.rememberComposableLambda(-1536289816, true, content, $composer2, 54), $composer2, 196608, 18);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            $composer2.skipToGroupEnd();
         }

         $this$endRestartGroup = $composer2.endRestartGroup();
         if ($this$endRestartGroup == null) {
            return;
         }
         update = new PreviewUpdate(15);
      }

      update.searchState = searchState;
      update.changed = $changed;
      VarHandle.storeStoreFence();
      $this$endRestartGroup.updateScope(update);
   }

   /**
    * Starts a LaunchedEffect and a DisposableEffect, both keyed on touchState, and hands the
    * launched effect the page, row span, tile name and holding flag through State holders; it
    * emits no layout node.
    */
   public static void PublishCanvasStageStatus(CanvasTouchState touchState, JarnCanvasPage page, int rowSpan, String tileName, boolean holding, Composer $composer, int $changed) {
      Composer $composer2 = $composer.startRestartGroup(-935834608);
      int $dirty;
      // Each argument has a 3-bit slot in the flags: touchState at mask 6, page 48, rowSpan 384,
      // tileName 3072 and holding 24576. Each slot the caller left empty is filled now with its
      // changed or unchanged value.
      if (($changed & 6) == 0) {
         $dirty = ($composer2.changed(touchState) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }

      if (($changed & 48) == 0) {
         $dirty |= $composer2.changed(page) ? 32 : 16;
      }

      if (($changed & 384) == 0) {
         $dirty |= $composer2.changed(rowSpan) ? 256 : 128;
      }

      if (($changed & 3072) == 0) {
         $dirty |= $composer2.changed(tileName) ? 2048 : 1024;
      }

      if (($changed & 24576) == 0) {
         $dirty |= $composer2.changed(holding) ? 16384 : 8192;
      }

      // 9362 is the sum of each slot's unchanged value, 2 + 16 + 128 + 1024 + 8192, and 9363 adds
      // the force bit, so the body may be skipped only when all five arguments are unchanged and
      // nothing forces a run.
      if ($composer2.shouldExecute(($dirty & 9363) != 9362, $dirty & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-935834608, $dirty, -1, "com.example.calvivio.canvas.PublishCanvasStageStatus (CanvasStageStatus.kt:96)");
         }

         // rememberUpdatedState keeps one State per value and refreshes it on every recomposition,
         // so the running effect can see new values without restarting; the shifted flags move
         // each slot down to the lowest one.
         State currentPage$delegate = SnapshotStateKt.rememberUpdatedState(page, $composer2, $dirty >> 3 & 14);
         State currentRowSpan$delegate = SnapshotStateKt.rememberUpdatedState(rowSpan, $composer2, $dirty >> 6 & 14);
         State currentTileName$delegate = SnapshotStateKt.rememberUpdatedState(tileName, $composer2, $dirty >> 9 & 14);
         State currentHolding$delegate = SnapshotStateKt.rememberUpdatedState(holding, $composer2, $dirty >> 12 & 14);
         int touchStateFlags = $dirty & 14;
         // touchState counts as changed only when its slot holds 4, the changed value.
         boolean touchStateChanged = touchStateFlags == 4;
         boolean invalid$iv = $composer2.changed(currentPage$delegate) | touchStateChanged | $composer2.changed(currentRowSpan$delegate) | $composer2.changed(currentTileName$delegate) | $composer2.changed(currentHolding$delegate);
         Object effect = $composer2.rememberedValue();
         // The SuspendTask is rebuilt when any of these inputs reports a change or when nothing is
         // remembered yet.
         if (invalid$iv || effect == Composer.Companion.getEmpty()) {
            SuspendTask task = new SuspendTask(touchState, currentPage$delegate, currentRowSpan$delegate, currentTileName$delegate, currentHolding$delegate, null, 13);
            $composer2.updateRememberedValue(task);
            effect = task;
         }

         // Keyed only on touchState, the effect is not restarted by a new page, span, name or
         // holding flag; those values reach it through the State holders.
         EffectsKt.LaunchedEffect(touchState, (Function2) effect, $composer2, touchStateFlags);
         Object disposable = $composer2.rememberedValue();
         // The disposable callback is built once, with no arguments set, and reused on every later
         // pass.
         if (disposable == Composer.Companion.getEmpty()) {
            disposable = new LambdaAdapter(17);
            $composer2.updateRememberedValue(disposable);
         }

         EffectsKt.DisposableEffect(touchState, (Function1) disposable, $composer2, touchStateFlags | 48);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

      } else {
         $composer2.skipToGroupEnd();
      }

      ScopeUpdateScope $this$endRestartGroup = $composer2.endRestartGroup();
      if ($this$endRestartGroup != null) {
         // ScopeUpdate(3) stores all five arguments and the caller's original flags so this call
         // can be replayed on its own.
         ScopeUpdate update = new ScopeUpdate(3);
         update.touchState = touchState;
         update.page = page;
         update.rowSpan = rowSpan;
         update.tileName = tileName;
         update.holding = holding;
         update.changed = $changed;
         VarHandle.storeStoreFence();
         $this$endRestartGroup.updateScope(update);
      }
   }
}
