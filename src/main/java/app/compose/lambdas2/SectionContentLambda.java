/*
 * Composable content blocks called with (scope, Composer, changed flags) and selected by variant,
 * each running the captured $content lambda inside its own trace section. Variants 0, 5 and the
 * default only wrap $content. Variants 2 and 3 first ask the composer whether to run and otherwise
 * skip their group. Variants 1 and 4 emit a full-width, padded column layout node and then pass
 * $content on. $content must be set before invoke, since every path hands it to a helper, and a
 * trace section opens only while ComposerKt.isTraceInProgress is true.
 */
package app.compose.lambdas2;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;

import app.animation3.LayoutModifiers;
import app.library.ComposeHelpers;
import helpers.ComposeNodeHelpers;
import app.ui2.FocusRequesterFactory;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SectionContentLambda implements Function3 {
   /**
    * Mutable and assigned after construction; each instance holds one content lambda for the
    * variant it was built with.
    */
   public Function2 $content;
   public final int variant;

   public SectionContentLambda(int variant) {
      this.variant = variant;
   }

   public final Object invoke(Object scope, Object composerArg, Object changedArg) {
      switch(this.variant) {
      case 0: {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1865915366, changed, -1, "jr.brian.home.ui.animations.SlideInVertically.<anonymous> (SlideInVertically.kt:26)");
         }

         // The trace end depends on the helper's return value, not on whether a trace section was
         // opened here.
         if (FocusRequesterFactory.runContent(composer, 0, this.$content)) {
            ComposerKt.traceEventEnd();
         }

         return Unit.INSTANCE;
      }
      case 1: {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1648679656, changed, -1, "jr.brian.home.esde.ui.components.CollapsibleSection.<anonymous>.<anonymous> (ESDESettingsComponents.kt:174)");
         }

         // Full width comes first and padding second, so the padding lies inside the full-width
         // bounds.
         Modifier fillModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
         float topPadding = Dp.constructor_impl(12);
         float spacing = 16;
         // Start and end padding are 16 dp and top padding is 12 dp; mask 8 marks the fourth
         // argument, bottom, as defaulted, so the 0.0F passed for it is not used.
         Modifier paddedModifier = PaddingKt.padding_qDBjuR0$default(fillModifier, Dp.constructor_impl(spacing), topPadding, Dp.constructor_impl(spacing), 0.0F, 8, null);
         Arrangement.Horizontal top = Arrangement.INSTANCE.getStart();
         // Children are stacked vertically with 16 dp between them and aligned to the start edge.
         MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy_0680j_4(Dp.constructor_impl(spacing)), Alignment.Companion.getStart(), composer, 6);
         // Folds the 64-bit composite key into an int as (int)(key ^ (key >>> 32)) for the node
         // update below.
         int keyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
         CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
         ComposeUiNode.Companion companion = ComposeUiNode.Companion;
         Function0 constructor = companion.getConstructor();
         // Without an applier no node can be emitted, so this is reported before
         // startReusableNode.
         if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         composer.startReusableNode();
         // On first composition a new layout node is built from the constructor; on recomposition
         // the existing node is reused.
         if (composer.getInserting()) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         // The measure policy and locals are written before the modifier, and every write goes
         // through the updater wrapper of the same composer.
         Composer nodeComposer = Updater.constructor_impl(composer);
         ComposeNodeHelpers.setMeasurePolicyAndLocals(companion, nodeComposer, measurePolicy, nodeComposer, localMap);
         Updater.set_impl(nodeComposer, materialized, LayoutModifiers.applyNodeUpdate(companion, nodeComposer, keyHash, nodeComposer));
         // $content goes to ComposeHelpers.invokeAndEnd only after the node is fully set up.
         if (ComposeHelpers.invokeAndEnd(composer, 0, this.$content)) {
            ComposerKt.traceEventEnd();
         }

         return Unit.INSTANCE;
      }
      case 2: {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         // Runs unless the flags allow skipping: with changed 16, (16 & 17) == 16, so
         // shouldExecute gets false and may skip, while 0 or 17 give true; the low bit is passed
         // on separately.
         if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(2070049967, changed, -1, "jr.brian.home.esde.ui.frontend.GridLayout.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FocusableTileLayout.kt:271)");
            }

            if (FocusRequesterFactory.runContent(composer, 0, this.$content)) {
               ComposerKt.traceEventEnd();
            }
         } else {
            // Nothing is emitted, and the composer keeps the group's earlier output.
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 3: {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         // Same skip test as variant 2: changed 16 may skip and 17 runs.
         if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-439358616, changed, -1, "jr.brian.home.esde.ui.frontend.RowLayout.<anonymous>.<anonymous>.<anonymous>.<anonymous> (FocusableTileLayout.kt:439)");
            }

            if (FocusRequesterFactory.runContent(composer, 0, this.$content)) {
               ComposerKt.traceEventEnd();
            }
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      case 4: {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2080130833, changed, -1, "jr.brian.home.ui.components.settings.CollapsibleSettingsSection.<anonymous>.<anonymous> (CollapsibleSettingsSection.kt:145)");
         }

         Modifier fillModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
         // Differs from variant 1 only in spacing: 12 dp is used both for top padding and between
         // children, and the sides stay 16 dp.
         float spacing = 12;
         float topPadding = Dp.constructor_impl(spacing);
         float sidePadding = 16;
         Modifier paddedModifier = PaddingKt.padding_qDBjuR0$default(fillModifier, Dp.constructor_impl(sidePadding), topPadding, Dp.constructor_impl(sidePadding), 0.0F, 8, null);
         Arrangement.Horizontal top = Arrangement.INSTANCE.getStart();
         MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy_0680j_4(Dp.constructor_impl(spacing)), Alignment.Companion.getStart(), composer, 6);
         int keyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
         CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
         ComposeUiNode.Companion companion = ComposeUiNode.Companion;
         Function0 constructor = companion.getConstructor();
         // Same node sequence as variant 1: applier check, create or reuse, policy and locals,
         // modifier, then $content.
         if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         Composer nodeComposer = Updater.constructor_impl(composer);
         ComposeNodeHelpers.setMeasurePolicyAndLocals(companion, nodeComposer, measurePolicy, nodeComposer, localMap);
         Updater.set_impl(nodeComposer, materialized, LayoutModifiers.applyNodeUpdate(companion, nodeComposer, keyHash, nodeComposer));
         if (ComposeHelpers.invokeAndEnd(composer, 0, this.$content)) {
            ComposerKt.traceEventEnd();
         }

         return Unit.INSTANCE;
      }
      case 5: {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1316167462, changed, -1, "jr.brian.home.ui.zenlatro.ZenlaTroFadingDialog.<anonymous>.<anonymous> (ZenlaTroHost.kt:157)");
         }

         // A plain wrapper like variant 0; only the trace key and label differ.
         if (FocusRequesterFactory.runContent(composer, 0, this.$content)) {
            ComposerKt.traceEventEnd();
         }

         return Unit.INSTANCE;
      }
      default: {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1035891499, changed, -1, "jr.brian.calvivio.library.LibraryRevealMotion.<anonymous> (LibraryTabReveal.kt:162)");
         }

         // Any variant other than 0 to 5 lands here.
         if (FocusRequesterFactory.runContent(composer, 0, this.$content)) {
            ComposerKt.traceEventEnd();
         }

         return Unit.INSTANCE;
      }
      }
   }
}
