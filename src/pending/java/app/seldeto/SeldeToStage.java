/*
 * Composables for the SeldeTo tour stage, written in expanded Compose runtime form. StagePreview
 * shows the stage only when the search stage is ready in Canvas mode, fading a remembered
 * SeldeToState in and out as the store's controller appears or disappears. StageLesson lays out a
 * padded surface column of progress, a weighted crossfading lesson area and StageFooter. StageCopy
 * renders a step's title, body and optional keys. Each function opens a restart group, compares
 * its parameter to decide whether to run or skip, emits layout nodes between startReusableNode and
 * endNode, and registers a lambda so the runtime can recompose it alone with the same arguments.
 */
package app.seldeto;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;

import app.animation3.LayoutModifiers;
import app.ui.compose2.ScreenComposableLambda;
import app.editor.JarnBasics;
import app.ixtelor.theme.JarnLocals;
import app.ixtelor.theme.JarnMotion;
import app.ixtelor.theme.MotionToken;
import app.launcher.JarnHelpers;
import app.nodes.ComposeHelpers;
import app.options.ComposeSwitchLambda;
import app.search.SearchMode;
import app.search.SearchStageState;
import app.tour.TourStepText;
import app.ui.ComposeLambda8;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import java.lang.invoke.VarHandle;
import java.util.List;

import brian.home.R;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.CrossfadeKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;

public abstract class SeldeToStage {
    /**
     * Upper bound of 860 dp passed to widthIn for StageCopy's column. Only the maximum is set, so
     * narrower constraints pass through unchanged.
     */
    public static final float stageHeight = Dp.constructor_impl(860);

    /**
     * Renders one tour step as a centered column: a headline title, a caption body and, when the
     * step lists keys, SeldeToKeys. The step is compared by ordinal, so the same ordinal counts as
     * unchanged.
     */
    public static final void StageCopy(final TourStep step, Composer composer, final int i) {
        int i2;
        Composer startRestartGroup = composer.startRestartGroup(97278713);
        // Bits 1-2 of i carry what the caller already knows about step; when both are zero the
        // composer compares the ordinal itself. Example: i = 0 with the same ordinal as last time
        // gives i2 = 2, so (i2 & 3) == 2 and the body is skipped. A new ordinal gives i2 = 4, 4 &
        // 3 = 0, and the body runs.
        if ((i & 6) == 0) {
            i2 = (startRestartGroup.changed(step.ordinal()) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // Runs the body unless the parameter is known to be unchanged. The second argument, bit 0
        // of i2, is the force bit that restart lambdas set by OR-ing in 1.
        if (startRestartGroup.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(97278713, i2, -1, "com.example.calvivio.canvas.tour.SeldeToStageCopy (SeldeToStage.kt:67)");
            }
            // stepInfo maps the step to its title and body string resource ids and to its key
            // list.
            TourStepText stepInfo = SeldeToScreenKt.stepInfo(step);
            final List list = (List) stepInfo.keys;
            Modifier widthLimited = SizeKt.widthIn_VpY3zN4$default(Modifier.Companion, 0.0f, stageHeight, 1, null);
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy_0680j_4(JarnHelpers.getSpace(startRestartGroup, 0).tight), centerHorizontally, startRestartGroup, 48);
            int currentCompositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(startRestartGroup, widthLimited);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 constructor = companion2.getConstructor();
            // A composer without an applier cannot host UI nodes, so invalidApplier reports this
            // before any node is created.
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On the first composition, when the composer is inserting, a new node is built from
            // the constructor. On later passes the existing node at this slot is reused. The
            // updater calls that follow then write the measure policy, locals, modifier and key
            // hash onto it.
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer composer2 = Updater.constructor_impl(startRestartGroup);
            LayoutModifiers.setNodeMeasureAndLocals(companion2, composer2, measurePolicy, composer2, currentCompositionLocalMap);
            Updater.set_impl(composer2, materializeModifier, ComposeHelpers.updateCompositeKeyHash(companion2, composer2, currentCompositeKeyHash, composer2));
            JarnBasics.JarnText_W72HBGU(StringResources_androidKt.stringResource(stepInfo.title, startRestartGroup, 0), JarnHelpers.getType(startRestartGroup, 0).headline, JarnHelpers.getColors(startRestartGroup, 0).primary, null, 2, TextAlign.Companion.getCenter_e0LSkKk(), startRestartGroup, 24576, 8);
            JarnBasics.JarnText_W72HBGU(StringResources_androidKt.stringResource(stepInfo.body, startRestartGroup, 0), JarnHelpers.getType(startRestartGroup, 0).caption, JarnHelpers.getColors(startRestartGroup, 0).secondary, null, 0, TextAlign.Companion.getCenter_e0LSkKk(), startRestartGroup, 0, 24);
            // The two replace groups use different keys, so switching between an empty and a
            // non-empty key list replaces the group content rather than reusing slots from
            // SeldeToKeys. The empty branch emits nothing.
            if (list.isEmpty()) {
                startRestartGroup.startReplaceGroup(-1351983949);
            } else {
                startRestartGroup.startReplaceGroup(510576106);
                SeldeToScreenKt.SeldeToKeys(list, startRestartGroup, 0);
            }
            startRestartGroup.endReplaceGroup();
            // Closes the column node opened above. Each startReusableNode needs exactly one
            // matching endNode, or the slot table is left unbalanced.
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipped: the column emitted earlier stays as it is.
            startRestartGroup.skipToGroupEnd();
        }
        // endRestartGroup returns null when no state read in the body used this scope. Otherwise
        // the lambda stores step and the original flags i, so the runtime can call StageCopy again
        // with the same arguments.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            ComposeSwitchLambda composeSwitchLambda = new ComposeSwitchLambda(17);
            composeSwitchLambda.value = step;
            composeSwitchLambda.changedFlags = i;
            // The fence orders the field writes before the lambda is handed to the scope, so code
            // that later runs it sees value and changedFlags already set.
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(composeSwitchLambda);
        }
    }

    /**
     * Renders the footer line under the lesson: a Box that fills the width and centers its
     * children, which overlap one another.
     */
    public static final void StageFooter(final SeldeToState seldeToState, Composer composer, final int i) {
        int i2;
        Composer startRestartGroup = composer.startRestartGroup(646498196);
        // With bit 3 (value 8) of i set, the state is compared by identity through
        // changedInstance; otherwise changed compares it by equality.
        if ((i & 6) == 0) {
            i2 = (((i & 8) == 0 ? startRestartGroup.changed(seldeToState) : startRestartGroup.changedInstance(seldeToState)) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if (startRestartGroup.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(646498196, i2, -1, "com.example.calvivio.canvas.tour.SeldeToStageFooter (SeldeToStage.kt:93)");
            }
            TourMode tourMode = seldeToState.mode;
            final SeldeToPlace place = seldeToState.place;
            final boolean practiced = seldeToState.practiced;
            Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            Alignment center = Alignment.Companion.getCenter();
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int currentCompositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(startRestartGroup, fillWidth);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer composer2 = Updater.constructor_impl(startRestartGroup);
            ComposeHelpers.setNodeMeasureAndLocals(companion, composer2, measurePolicy, composer2, currentCompositionLocalMap);
            Updater.set_impl(composer2, materializeModifier, ComposeHelpers.updateCompositeKeyHash(companion, composer2, currentCompositeKeyHash, composer2));
            // i3 is 1 only in Holding mode. The size text below needs both Holding mode and an
            // unpracticed state.
            int i3 = tourMode == TourMode.Holding ? 1 : 0;
            // The success text is always composed and only its alpha changes, so it keeps its
            // measured space in the Box even while invisible. Example: Holding and not practiced
            // shows only the size text; practiced shows only this text; any other mode while
            // unpracticed shows nothing, yet the Box still keeps this text's height.
            JarnBasics.JarnText_W72HBGU(StringResources_androidKt.stringResource(R.string.calvivio_first_run_nice, startRestartGroup, 0), JarnHelpers.getType(startRestartGroup, 0).body, JarnHelpers.getColors(startRestartGroup, 0).hint, AlphaKt.alpha(Modifier.Companion, practiced ? 1.0f : 0.0f), 1, 0, startRestartGroup, 24576, 32);
            if (i3 == 0 || practiced) {
                startRestartGroup.startReplaceGroup(1928997812);
            } else {
                startRestartGroup.startReplaceGroup(1928713356);
                // Formats the stage-size resource with place.size width and then height as integer
                // arguments.
                JarnBasics.JarnText_W72HBGU(StringResources_androidKt.stringResource(R.string.calvivio_canvas_stage_size, new Object[]{Integer.valueOf(place.size.width), Integer.valueOf(place.size.height)}, startRestartGroup, 0), JarnHelpers.getType(startRestartGroup, 0).body, JarnHelpers.getColors(startRestartGroup, 0).primary, null, 1, 0, startRestartGroup, 24576, 40);
            }
            startRestartGroup.endReplaceGroup();
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            ComposableFlagLambda composableFlagLambda = new ComposableFlagLambda(3);
            composableFlagLambda.value = seldeToState;
            composableFlagLambda.changedFlags = i;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(composableFlagLambda);
        }
    }

    /**
     * Fills the screen with a padded surface column: progress at the top, a centered box that
     * takes the remaining height for the crossfading lesson, and StageFooter at the bottom.
     */
    public static final void StageLesson(final SeldeToState seldeToState, Composer composer, final int i) {
        int i2;
        Composer startRestartGroup = composer.startRestartGroup(-939049193);
        if ((i & 6) == 0) {
            i2 = (((i & 8) == 0 ? startRestartGroup.changed(seldeToState) : startRestartGroup.changedInstance(seldeToState)) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if (startRestartGroup.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-939049193, i2, -1, "com.example.calvivio.canvas.tour.SeldeToStageLesson (SeldeToStage.kt:48)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier paddedSurface = PaddingKt.padding_3ABfNKs(BackgroundKt.background_bw27NRU$default(SizeKt.fillMaxSize(companion, 1.0f), JarnHelpers.getColors(startRestartGroup, 0).surface, null, 2, null), JarnHelpers.getSpace(startRestartGroup, 0).padding);
            Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
            Arrangement.HorizontalOrVertical spaceBy = Arrangement.INSTANCE.spacedBy_0680j_4(JarnHelpers.getSpace(startRestartGroup, 0).regular);
            Alignment.Companion companion2 = Alignment.Companion;
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(spaceBy, companion2.getStart(), startRestartGroup, 0);
            int currentCompositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(startRestartGroup, paddedSurface);
            ComposeUiNode.Companion companion3 = ComposeUiNode.Companion;
            Function0 constructor = companion3.getConstructor();
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer composer2 = Updater.constructor_impl(startRestartGroup);
            LayoutModifiers.setNodeMeasureAndLocals(companion3, composer2, measurePolicy, composer2, currentCompositionLocalMap);
            Updater.set_impl(composer2, materializeModifier, ComposeHelpers.updateCompositeKeyHash(companion3, composer2, currentCompositeKeyHash, composer2));
            // i2 & 14 hands this function's bits for seldeToState (bits 1-3) to the child, so
            // SeldeToProgress can reuse the comparison already made here instead of repeating it.
            SeldeToScreenKt.SeldeToProgress(seldeToState, startRestartGroup, i2 & 14);
            // Weight validation carried over from the layout weight modifier
            if ((1.0f > 0.0d ? 1 : 0) == 0) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill set to true makes this box take all the height left after
            // progress and footer are measured, because a column measures its weighted children
            // last.
            Modifier weighted = SizeKt.fillMaxWidth(companion.then(new LayoutWeightElement(1.0f, true)), 1.0f);
            Alignment center = companion2.getCenter();
            MeasurePolicy measurePolicy2 = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int currentCompositeKeyHash2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap2 = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materializeModifier2 = ComposedModifierKt.materializeModifier(startRestartGroup, weighted);
            Function0 constructor2 = companion3.getConstructor();
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor2);
            } else {
                startRestartGroup.useNode();
            }
            Composer composer3 = Updater.constructor_impl(startRestartGroup);
            ComposeHelpers.setNodeMeasureAndLocals(companion3, composer3, measurePolicy2, composer3, currentCompositionLocalMap2);
            Updater.set_impl(composer3, materializeModifier2, ComposeHelpers.updateCompositeKeyHash(companion3, composer3, currentCompositeKeyHash2, composer3));
            // Crossfade keys its animation on step: when the step changes, the lesson for the old
            // step fades out while the new one fades in, using the theme's enterSpring spec. The
            // string is the label shown in tooling.
            CrossfadeKt.Crossfade(seldeToState.step, null, (JarnHelpers.getMotion(startRestartGroup, 0).enterSpring).toAnimationSpec(), "seldeToLesson", TourLessonLambdas.lessonLambda, startRestartGroup, 27648, 2);
            // Closes the weighted box. The footer must be emitted after this point so it becomes
            // the column's third child rather than a child of the box.
            startRestartGroup.endNode();
            StageFooter(seldeToState, startRestartGroup, i2 & 14);
            // Closes the outer column.
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            ComposableFlagLambda composableFlagLambda = new ComposableFlagLambda(2);
            composableFlagLambda.value = seldeToState;
            composableFlagLambda.changedFlags = i;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(composableFlagLambda);
        }
    }

    /**
     * Shows the stage preview only for a ready search stage in Canvas mode. It fades the stage in
     * when the store holds a controller and fades it out when the store does not.
     */
    public static final void StagePreview(final SearchStageState searchStageState, Composer composer, final int i) {
        int i2;
        Composer startRestartGroup = composer.startRestartGroup(-1431111590);
        // The state is compared only by identity, so a new SearchStageState with equal fields
        // still counts as changed.
        if ((i & 6) == 0) {
            i2 = (startRestartGroup.changedInstance(searchStageState) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if (startRestartGroup.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1431111590, i2, -1, "com.example.calvivio.canvas.tour.SeldeToStagePreview (SeldeToStage.kt:32)");
            }
            // Early exit. Because the function returns here, it must end tracing and the restart
            // group itself and register its own restart lambda, mirroring the tail of the
            // function. Nothing is emitted on this path.
            if (!searchStageState.ready || searchStageState.mode != SearchMode.Canvas) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
                if (endRestartGroup != null) {
                    ScreenComposableLambda screenComposableLambda = new ScreenComposableLambda(16);
                    screenComposableLambda.state = searchStageState;
                    screenComposableLambda.flags = i;
                    VarHandle.storeStoreFence();
                    endRestartGroup.updateScope(screenComposableLambda);
                }
                return;
            }
            // A missing controller gives a null state, which drives the visibility below.
            SeldeToController seldeToController = (SeldeToController) SeldeToStore.INSTANCE.getCachedState().getValue();
            SeldeToState state = seldeToController != null ? seldeToController.getState() : null;
            // A one-element array stored once in this slot serves as a mutable holder that
            // survives recompositions; writing into it does not by itself trigger recomposition.
            Object rememberedValue = startRestartGroup.rememberedValue();
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new SeldeToState[1];
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            SeldeToState[] seldeToStateArr = (SeldeToState[]) rememberedValue;
            // Keep the last shown state so the exit animation still has content
            if (state != null) {
                seldeToStateArr[0] = state;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-102479118, 0, -1, "com.example.core.ui.theme.JarnTheme.<get-motion> (JarnTheme.kt:62)");
            }
            // Reads the theme motion straight from the composition local. Both the fade-in and the
            // fade-out below use its enterSpring spec.
            JarnMotion motion = (JarnMotion) startRestartGroup.consume(JarnLocals.localMotion);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Visible exactly while the store yields a non-null state.
            boolean z = state != null;
            EnterTransition enterTransition = EnterExitTransitionKt.fadeIn$default(motion.getEnterSpring().toAnimationSpec(), 0.0f, 2, null);
            ExitTransition exitTransition = EnterExitTransitionKt.fadeOut$default(motion.getEnterSpring().toAnimationSpec(), 0.0f, 2, null);
            // The content lambda receives the holder array rather than the state, so it reads
            // whichever state was stored last at the time it composes.
            ComposeLambda8 content = new ComposeLambda8(23);
            content.value = seldeToStateArr;
            VarHandle.storeStoreFence();
            // rememberComposableLambda keeps one lambda instance for this slot and updates its
            // block, so AnimatedVisibility sees a stable content parameter across recompositions.
            AnimatedVisibilityKt.AnimatedVisibility(z, null, enterTransition, exitTransition, null, ComposableLambdaKt.rememberComposableLambda(-812789630, true, content, startRestartGroup, 54), startRestartGroup, 196608, 18);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // The same restart registration as on the early-exit path, but with variant 17. Both
        // variants store the state and the original flags i.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            ScreenComposableLambda screenComposableLambda = new ScreenComposableLambda(17);
            screenComposableLambda.state = searchStageState;
            screenComposableLambda.flags = i;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(screenComposableLambda);
        }
    }
}
