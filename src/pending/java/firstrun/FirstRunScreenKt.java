/*
 * Renders a first-run onboarding flow with Jetpack Compose. screen reads the holder's current
 * state, builds or reuses a FirstRunController, starts stageEffects only in Stage mode, and hosts
 * content inside a modal input layer. body picks one of three layouts: the guide for Deck mode,
 * stageShowcase when the flag is set, and singleScreen otherwise. stageShowcase stacks artWall, a
 * scrim and per-step content that crossfades on step changes; stageCaption, practiceTabs and keys
 * build columns and rows of text, chips and key caps. Each function opens a restart group, may
 * skip its body, and registers a lambda that replays the call when the group closes.
 */
package firstrun;

import android.content.Context;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;

import app.actions.LambdaAction;
import app.dialog.ScraperSetupEffect;
import app.editor.DrawerState;
import app.editor.JarnBasics;
import app.editor.JarnNavigationKt;
import app.editor.WallpaperScale;
import app.faq.ComposeContentLambda;
import app.handlers.InputLayerHandler;
import app.input.CompanionMode;
import app.input.DialogType;
import app.input.JarnInputComposeKt;
import app.ixtelor.theme.JarnMotion;
import app.ixtelor.theme.JarnRadius;
import app.ixtelor.theme.JarnThemeLocals;
import app.ixtelor.theme.MotionToken;
import app.ixtelor.theme.Spacing;
import app.launcher3.DispatchingSuspendLambda;
import app.library.SuspendTask2;
import app.library5.ItemSource;
import app.library5.LibraryArt;
import app.library5.LibrarySystem;
import app.library5.LibraryThemeListDefaults;
import app.route.SuspendTaskLambda;
import app.settings2.JarnEsdeImportUi;
import app.settings2.StoragePermissionModel;
import app.settings3.SettingsStore;
import app.stage.FeatureFlags;
import app.stage.SearchStageState;
import app.stage.SettingsEditor;
import app.tasks.ActionTask;
import app.ui.ComposableLambda3;
import app.ui.ComposeLambda8;
import app.ui.settings2.ComposeLambda;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;

import canvas.ui.ComposableInvoker;
import canvas.ui.ScreenInvoker;

import deck.SwitchedComposableLambda;

import app.ixtelor.theme.JarnTheme;
import brirevan.helpers.HomeUtils;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import brian.home.R;
import brian.home.StateChangeHandler;

import search.ComposableRecomposeAction;
import search.ListComposeLambda;

import androidx.compose.animation.CrossfadeKt;

import androidx.compose.animation.core.TweenSpec;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;

/**
 * The class is abstract and has only static members, so all layout state lives in the Composer
 * passed to each call rather than in fields.
 */
public abstract class FirstRunScreenKt {
    /**
     * A width of 600 dp, assigned once in the static initializer; being a Dp stored as a raw
     * float, it is in density-independent units, not pixels.
     */
    public static final float maxContentWidth;

    public static final void artWall(Composer composer, int i) {
        // The restart group key ties this call's slots to this function, and the endRestartGroup
        // below must run on every path, including the early return.
        Composer startRestartGroup = composer.startRestartGroup(688245387);
        ScopeUpdateScope endRestartGroup;
        ScreenInvoker screenInvoker;
        // artWall has no parameters, so the body is skipped only when the caller passes 0 and the
        // composer allows skipping; any nonzero flag, such as the force bit, runs it.
        if (startRestartGroup.shouldExecute(i != 0, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(688245387, i, -1, "dev.sample.calvivio.firstrun.FirstRunArtWall (JarnFirstRunScreen.kt:191)");
            }
            // Reads the current library snapshot each time the body runs; the filtered list is not
            // remembered, so it is rebuilt on every execution.
            Iterable systems = LibraryThemeListDefaults.defaults.snapshot().library.systems;
            ArrayList arrayList = new ArrayList();
            for (Object obj : systems) {
                String artPath = ((LibrarySystem) obj).getArtPath();
                // Systems whose art path is null, empty or whitespace only are dropped, so no tile
                // is laid out without an image.
                if (artPath != null && !StringsKt.isBlank(artPath)) {
                    arrayList.add(obj);
                }
            }
            // Keeps the first six survivors in library order: with ten systems that have art, the
            // last four are ignored; with three, each of the three tiles takes a third of the row.
            List take = CollectionsKt.take(arrayList, 6);
            // With no art at all the function emits no nodes, but it still closes the trace and
            // the restart group before returning, because every started group must end; the
            // recompose lambda is registered on this path too so the scope can run again later.
            if (take.isEmpty()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                endRestartGroup = startRestartGroup.endRestartGroup();
                if (endRestartGroup != null) {
                    screenInvoker = new ScreenInvoker(12);
                    screenInvoker.changedFlags = i;
                    // The store-store fence orders the write of the flags field before the lambda
                    // is handed to the scope, so a reader of the scope sees the field already set.
                    VarHandle.storeStoreFence();
                    endRestartGroup.updateScope(screenInvoker);
                }
                return;
            }
            // The row fills its parent in both directions; tiles share the width through weights
            // and stretch to full height further down.
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1188060005, 0, -1, "dev.sample.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
            }
            // Spacing is read from a composition local, so the gap between tiles follows whichever
            // theme is provided above this call.
            Spacing space = (Spacing) startRestartGroup.consume(JarnThemeLocals.LocalSpace);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Tiles start at the left, are separated by the theme's small spacing and are aligned
            // to the top of the row.
            MeasurePolicy rowMeasure = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.spacedBy_0680j_4(space.getSmall_D9Ej5fM()), Alignment.Companion.getTop(), startRestartGroup, 0);
            // The following block emits one layout node; the composite key hash identifies this
            // position in the tree and is written into the node together with the current locals
            // and the materialized modifier.
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(startRestartGroup, fillMaxSize);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            // invalidApplier is called when the composer has no applier, since a node cannot be
            // placed without one.
            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Opens a reusable node: on first composition the node is created from the
            // constructor, on later passes the existing node is reused and only its properties are
            // updated.
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            // Updater writes each property only when it differs from what the node holds: measure
            // policy and locals first, then the key hash, then the modifier.
            Composer updater = Updater.constructor_impl(startRestartGroup);
            Updater.set_impl(updater, rowMeasure, companion.getSetMeasurePolicy());
            Updater.set_impl(updater, currentCompositionLocalMap, companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
            // The key hash is remembered in the slot table and reapplied only on insertion or when
            // its value changed, which avoids touching the node on every recomposition.
            if (updater.getInserting() || !Integer.valueOf(hashCode).equals(updater.rememberedValue())) {
                updater.updateRememberedValue(Integer.valueOf(hashCode));
                updater.apply(Integer.valueOf(hashCode), setCompositeKeyHash);
            }
            Updater.set_impl(updater, materialized, companion.getSetModifier());
            // A replace group with a fixed key wraps the loop, so the tile count can vary between
            // passes without disturbing the groups around it.
            startRestartGroup.startReplaceGroup(1791916583);
            for (LibrarySystem librarySystem : (List<LibrarySystem>) take) {
                Modifier modifier2 = Modifier.Companion;
                // Guard from the weight modifier requiring a positive weight; with the constant
                // 1.0 it never throws.
                if (!(1.0f > 0.0)) {
                    InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                }
                // Weight 1 with fill true gives each tile an equal share of the width left after
                // spacing; fillMaxHeight stretches it to the row's height.
                Modifier weighted = SizeKt.fillMaxHeight(modifier2.then(new LayoutWeightElement(1.0f, true)), 1.0f);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1631097110, 0, -1, "dev.sample.core.ui.theme.JarnTheme.<get-radius> (JarnTheme.kt:61)");
                }
                JarnRadius radius = (JarnRadius) startRestartGroup.consume(JarnThemeLocals.LocalRadius);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // Each tile is clipped to the theme's small rounded shape, cutting the art to
                // rounded corners.
                Modifier clip = ClipKt.clip(weighted, radius.getSmShape());
                // Each tile is a Box aligned top-start with propagateMinConstraints false, hosting
                // the art image.
                MeasurePolicy boxMeasure = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                int hashCode2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
                CompositionLocalMap currentCompositionLocalMap2 = startRestartGroup.getCurrentCompositionLocalMap();
                Modifier materialized2 = ComposedModifierKt.materializeModifier(startRestartGroup, clip);
                ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
                Function0 constructor2 = companion2.getConstructor();
                if (startRestartGroup.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                startRestartGroup.startReusableNode();
                if (startRestartGroup.getInserting()) {
                    startRestartGroup.createNode(constructor2);
                } else {
                    startRestartGroup.useNode();
                }
                Composer updater2 = Updater.constructor_impl(startRestartGroup);
                Updater.set_impl(updater2, boxMeasure, companion2.getSetMeasurePolicy());
                Updater.set_impl(updater2, currentCompositionLocalMap2, companion2.getSetResolvedCompositionLocals());
                Function2 setCompositeKeyHash2 = companion2.getSetCompositeKeyHash();
                if (updater2.getInserting() || !Integer.valueOf(hashCode2).equals(updater2.rememberedValue())) {
                    updater2.updateRememberedValue(Integer.valueOf(hashCode2));
                    updater2.apply(Integer.valueOf(hashCode2), setCompositeKeyHash2);
                }
                Updater.set_impl(updater2, materialized2, companion2.getSetModifier());
                // LibraryArt gets the system's art path, which the filter above guarantees is
                // non-blank, plus an empty string and default optional arguments.
                LibraryArt.LibraryArt(BoxScopeInstance.INSTANCE, librarySystem.getArtPath(), "", null, null, null, null, startRestartGroup, 390, 60);
                // Closes the tile's Box node; every startReusableNode must be matched by one
                // endNode in the same nesting order.
                startRestartGroup.endNode();
            }
            // Closes the loop's replace group first, then the row node, mirroring the order in
            // which they were opened.
            startRestartGroup.endReplaceGroup();
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On a skipped pass the composer keeps the previously emitted row as it was.
            startRestartGroup.skipToGroupEnd();
        }
        // Registers the recompose lambda so that invalidating this scope calls the function again
        // with the caller's original flags.
        endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        screenInvoker = new ScreenInvoker(13);
        screenInvoker.changedFlags = i;
        VarHandle.storeStoreFence();
        endRestartGroup.updateScope(screenInvoker);
    }

    /**
     * Parameters map to three-bit flag slots in order: mode at bits 1-3, state 4-6, flag 7-9,
     * controller 10-12, modifier 13-15; bit 0 forces execution. Within a slot 2 means same, 4
     * different, 6 static and 0 uncertain.
     */
    public static final void body(final CompanionMode compositionMode, final FirstRunState firstRunState, final boolean z, final FirstRunController controller, final Modifier modifier, Composer composer, final int i) {
        Composer startRestartGroup = composer.startRestartGroup(1899586046);
        int i2;
        // Only an uncertain slot is compared against the previous composition; the enum is
        // compared by ordinal, and the result is written as 4 (different) or 2 (same) shifted into
        // that parameter's slot.
        if ((i & 6) == 0) {
            i2 = (startRestartGroup.changed(compositionMode.ordinal()) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= startRestartGroup.changed(firstRunState) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= startRestartGroup.changed(z) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            // The controller is compared by identity, so a new but equal controller still counts
            // as changed; state and modifier are compared with equals.
            i2 |= startRestartGroup.changedInstance(controller) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= startRestartGroup.changed(modifier) ? 16384 : 8192;
        }
        // 9362 is the sum of the five 'same' bits (2+16+128+1024+8192). The body is skipped only
        // when all five are the same and bit 0 is clear; if only the modifier changed, its slot
        // holds 16384, the masked value is 1170 and the body runs.
        if (startRestartGroup.shouldExecute((i2 & 9363) != 9362, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1899586046, i2, -1, "dev.sample.calvivio.firstrun.FirstRunBody (JarnFirstRunScreen.kt:154)");
            }
            // Deck mode always shows the guide whatever the flag; the flag only chooses between
            // the showcase and the single screen in the other modes.
            if (compositionMode == CompanionMode.Deck) {
                startRestartGroup.startReplaceGroup(141096022);
                // Shifting by 3 moves state, controller and modifier down one slot to match the
                // guide's first, third and fourth parameters: state goes from bits 4-6 to 1-3
                // (mask 14); 48 marks the constant true in slot 2 as static.
                int i3 = i2 >> 3;
                FirstRunGuideKt.FirstRunGuide(firstRunState, true, controller, modifier, startRestartGroup, (i3 & 14) | 48 | (i3 & 896) | (i3 & 7168));
                startRestartGroup.endReplaceGroup();
            } else if (z) {
                startRestartGroup.startReplaceGroup(141098530);
                // The showcase takes only state and modifier: state moves from slot 2 to slot 1
                // (>> 3, mask 14) and the modifier from slot 5 to slot 2 (>> 9, mask 112).
                stageShowcase(firstRunState, modifier, startRestartGroup, ((i2 >> 3) & 14) | ((i2 >> 9) & 112));
                startRestartGroup.endReplaceGroup();
            } else {
                startRestartGroup.startReplaceGroup(141100234);
                int i3 = i2 >> 6;
                // The single screen takes state, controller and modifier: shifting by 6 moves the
                // controller from bits 10-12 to 4-6 (mask 112) and the modifier from 13-15 to 7-9
                // (mask 896).
                singleScreen(firstRunState, controller, modifier, startRestartGroup, ((i2 >> 3) & 14) | (i3 & 112) | (i3 & 896));
                startRestartGroup.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // The recompose lambda keeps all five arguments, so the branch choice is re-evaluated with
        // the same inputs when the scope is invalidated.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            ComposableLambda3 composableLambda3 = new ComposableLambda3(16);
            composableLambda3.mode = compositionMode;
            composableLambda3.state = firstRunState;
            composableLambda3.flag = z;
            composableLambda3.controller = controller;
            composableLambda3.modifier = modifier;
            composableLambda3.changedFlags = i;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(composableLambda3);
        }
    }

    /**
     * Draws one key cap per DrawerState in a spaced, vertically centred row. The list is compared
     * by identity, so changing the same list object in place does not by itself mark the argument
     * changed.
     */
    public static final void keys(final List list, Composer composer, final int i) {
        Composer startRestartGroup = composer.startRestartGroup(1165249062);
        int i2;
        if ((i & 6) == 0) {
            i2 = (startRestartGroup.changedInstance(list) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if (startRestartGroup.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1165249062, i2, -1, "dev.sample.calvivio.firstrun.FirstRunKeys (JarnFirstRunScreen.kt:264)");
            }
            Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1188060005, 0, -1, "dev.sample.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
            }
            Spacing space = (Spacing) startRestartGroup.consume(JarnThemeLocals.LocalSpace);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            Arrangement.HorizontalOrVertical spacedBy = Arrangement.INSTANCE.spacedBy_0680j_4(space.getMedium_D9Ej5fM());
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The flag 48 marks the second argument, the constant vertical alignment, as static;
            // the theme-derived spacing is left for comparison.
            MeasurePolicy rowMeasure = RowKt.rowMeasurePolicy(spacedBy, centerVertically, startRestartGroup, 48);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(startRestartGroup, modifierCompanion);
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
            Composer updater = Updater.constructor_impl(startRestartGroup);
            Updater.set_impl(updater, rowMeasure, companion.getSetMeasurePolicy());
            Updater.set_impl(updater, currentCompositionLocalMap, companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
            if (updater.getInserting() || !Integer.valueOf(hashCode).equals(updater.rememberedValue())) {
                updater.updateRememberedValue(Integer.valueOf(hashCode));
                updater.apply(Integer.valueOf(hashCode), setCompositeKeyHash);
            }
            Updater.set_impl(updater, materialized, companion.getSetModifier());
            startRestartGroup.startReplaceGroup(-811752516);
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                // Every key cap uses the same default options; an empty list still emits the empty
                // row node.
                JarnNavigationKt.JarnKeyCap((DrawerState) iterator.next(), null, false, startRestartGroup, 0, 6);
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
            ListComposeLambda listComposeLambda = new ListComposeLambda(9);
            listComposeLambda.items = list;
            listComposeLambda.changed = i;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(listComposeLambda);
        }
    }

    /**
     * Shows three chips and marks the one whose index equals i as selected. Indices run 0 to 2 in
     * the order systems, favorites, recent; any other i, such as -1 or 3, leaves all three
     * unselected.
     */
    public static final void practiceTabs(final int i, Composer composer, final int i2) {
        Composer startRestartGroup = composer.startRestartGroup(-1890896090);
        int i3;
        if ((i2 & 6) == 0) {
            i3 = (startRestartGroup.changed(i) ? 4 : 2) | i2;
        } else {
            i3 = i2;
        }
        if (startRestartGroup.shouldExecute((i3 & 3) != 2, i3 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1890896090, i3, -1, "dev.sample.calvivio.firstrun.FirstRunPracticeTabs (JarnFirstRunScreen.kt:250)");
            }
            // The labels are string resource ids, resolved into text per chip during composition.
            Iterable listOfArray = CollectionsKt.listOf(new Integer[]{Integer.valueOf(R.string.calvivio_section_systems), Integer.valueOf(R.string.calvivio_section_favorites), Integer.valueOf(R.string.calvivio_section_recent)});
            Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1188060005, 0, -1, "dev.sample.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
            }
            Spacing space = (Spacing) startRestartGroup.consume(JarnThemeLocals.LocalSpace);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            Arrangement.HorizontalOrVertical spacedBy = Arrangement.INSTANCE.spacedBy_0680j_4(space.getMedium_D9Ej5fM());
            Modifier.Companion modifierCompanion = Modifier.Companion;
            MeasurePolicy rowMeasure = RowKt.rowMeasurePolicy(spacedBy, Alignment.Companion.getTop(), startRestartGroup, 0);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(startRestartGroup, modifierCompanion);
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
            Composer updater = Updater.constructor_impl(startRestartGroup);
            Updater.set_impl(updater, rowMeasure, companion.getSetMeasurePolicy());
            Updater.set_impl(updater, currentCompositionLocalMap, companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
            if (updater.getInserting() || !Integer.valueOf(hashCode).equals(updater.rememberedValue())) {
                updater.updateRememberedValue(Integer.valueOf(hashCode));
                updater.apply(Integer.valueOf(hashCode), setCompositeKeyHash);
            }
            Updater.set_impl(updater, materialized, companion.getSetModifier());
            startRestartGroup.startReplaceGroup(-95189090);
            // Running chip index, advanced only after the chip at the current index has been
            // drawn.
            int i4 = 0;
            for (Object obj : listOfArray) {
                int i5 = i4 + 1;
                // The negative branch is reached only if the counter wraps past the largest int,
                // which three items cannot do; it throws instead of continuing with a bad index.
                if (i4 >= 0) {
                    // Selection is the last argument: with i = 1 the favorites chip is selected
                    // and the systems and recent chips are not.
                    JarnNavigationKt.JarnChip(0, 10, startRestartGroup, null, StringResources_androidKt.stringResource(((Number) obj).intValue(), startRestartGroup, 0), null, i4 == i);
                    i4 = i5;
                } else {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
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
            ComposableRecomposeAction recomposeAction = new ComposableRecomposeAction(10);
            recomposeAction.argument = i;
            recomposeAction.changed = i2;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(recomposeAction);
        }
    }

    /**
     * Hosts the first-run content in a BoxWithConstraints so the content lambda can read the
     * available size; state and controller travel in the lambda and the modifier applies to the
     * outer box.
     */
    public static final void singleScreen(final FirstRunState firstRunState, final FirstRunController controller, final Modifier modifier, Composer composer, final int i) {
        Composer startRestartGroup = composer.startRestartGroup(96904391);
        int i2;
        if ((i & 6) == 0) {
            i2 = (startRestartGroup.changed(firstRunState) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= startRestartGroup.changedInstance(controller) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= startRestartGroup.changed(modifier) ? 256 : 128;
        }
        // 147 is the force bit plus the three 'same' bits (2+16+128); the body runs unless all
        // three arguments are unchanged and nothing forces it.
        if (startRestartGroup.shouldExecute((i2 & 147) != 146, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(96904391, i2, -1, "dev.sample.calvivio.firstrun.FirstRunSingleScreen (JarnFirstRunScreen.kt:163)");
            }
            // A new lambda object is built on each pass with the current state and controller;
            // rememberComposableLambda keeps one stable composable wrapper under its key and
            // updates it to this block.
            ComposeLambda content = new ComposeLambda(7);
            content.state = firstRunState;
            content.controller = controller;
            VarHandle.storeStoreFence();
            // The modifier's flags move from slot 3 (bits 7-9) to slot 1 ((i2 >> 6) & 14); 3072
            // marks the content, the fourth parameter, as static.
            BoxWithConstraintsKt.BoxWithConstraints(modifier, null, false, ComposableLambdaKt.rememberComposableLambda(-199468111, true, content, startRestartGroup, 54), startRestartGroup, ((i2 >> 6) & 14) | 3072, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Here the field first holds the controller and second the state; stageCaption fills
            // the same class with a step in first, so a change to one use does not carry over to
            // the other.
            ScreenComposeLambda screenComposeLambda = new ScreenComposeLambda(4);
            screenComposeLambda.second = firstRunState;
            screenComposeLambda.first = controller;
            screenComposeLambda.third = modifier;
            screenComposeLambda.changedFlags = i;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(screenComposeLambda);
        }
    }

    /**
     * Draws a centred column for one step: a title, a fixed cue caption, then optional practice
     * tabs and a cue sample. The third step may be null; when it equals the shown step, the title
     * becomes the other-tabs string and the practice tabs appear.
     */
    public static final void stageCaption(final FirstRunStep firstRunStepKind, final FirstRunState firstRunState, final FirstRunStep firstRunStepKind2, Composer composer, final int i) {
        Composer startRestartGroup = composer.startRestartGroup(870272497);
        int i2;
        if ((i & 6) == 0) {
            i2 = (startRestartGroup.changed(firstRunStepKind.ordinal()) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= startRestartGroup.changed(firstRunState) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            // A null third step is compared as ordinal -1, so a null argument still yields a
            // stable int to compare across passes.
            i2 |= startRestartGroup.changed(firstRunStepKind2 == null ? -1 : firstRunStepKind2.ordinal()) ? 256 : 128;
        }
        if (startRestartGroup.shouldExecute((i2 & 147) != 146, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(870272497, i2, -1, "dev.sample.calvivio.firstrun.FirstRunStageCaption (JarnFirstRunScreen.kt:209)");
            }
            // Index from the switch map, looked up by ordinal; the title chosen below depends on
            // this index rather than on the ordinal itself.
            int i3 = FirstRunSwitchMaps.$SwitchMap$firstrun$FirstRunStep[firstRunStepKind.ordinal()];
            // The column fills the width with inset padding on all sides; children are centred
            // horizontally and separated by the theme's large spacing.
            Modifier padding = PaddingKt.padding_3ABfNKs(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), JarnTheme.INSTANCE.getSpace(startRestartGroup, 0).getInset_D9Ej5fM());
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
            MeasurePolicy columnMeasure = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy_0680j_4(JarnTheme.INSTANCE.getSpace(startRestartGroup, 0).getLarge_D9Ej5fM()), centerHorizontally, startRestartGroup, 48);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(startRestartGroup, padding);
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
            Composer updater = Updater.constructor_impl(startRestartGroup);
            Updater.set_impl(updater, columnMeasure, companion.getSetMeasurePolicy());
            Updater.set_impl(updater, currentCompositionLocalMap, companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
            if (updater.getInserting() || !Integer.valueOf(hashCode).equals(updater.rememberedValue())) {
                updater.updateRememberedValue(Integer.valueOf(hashCode));
                updater.apply(Integer.valueOf(hashCode), setCompositeKeyHash);
            }
            Updater.set_impl(updater, materialized, companion.getSetModifier());
            // Equality with the third step wins first; otherwise switch-map index 1 gives the
            // welcome title, 2 ready, 3 library, 4 import, 5 media, 6 look, 7 cue, 8 stage switch,
            // 9 done, and any other index falls back to the practice title.
            String stringResource = StringResources_androidKt.stringResource(firstRunStepKind == firstRunStepKind2 ? R.string.calvivio_first_run_stage_other_tabs : i3 != 1 ? i3 != 2 ? i3 != 3 ? i3 != 4 ? i3 != 5 ? i3 != 6 ? i3 != 7 ? i3 != 8 ? i3 != 9 ? R.string.calvivio_first_run_stage_practice : R.string.calvivio_first_run_done_title : R.string.calvivio_first_run_stage_switch : R.string.calvivio_first_run_cue_title : R.string.calvivio_first_run_look_title : R.string.calvivio_first_run_media_title : R.string.calvivio_esde_import_title : R.string.calvivio_first_run_library_title : R.string.calvivio_ready_title : R.string.calvivio_first_run_stage_welcome, startRestartGroup, 0);
            TextStyle title = JarnTheme.INSTANCE.getType(startRestartGroup, 0).getTitle();
            long primary = JarnTheme.INSTANCE.getColors(startRestartGroup, 0).getPrimary_0d7_KjU();
            TextAlign.Companion textAlignCompanion = TextAlign.Companion;
            // The title is centred in the theme's title style and primary colour; the caption
            // after it uses the caption style and secondary colour with the same centring.
            JarnBasics.JarnText_W72HBGU(stringResource, title, primary, null, 2, textAlignCompanion.getCenter_e0LSkKk(), startRestartGroup, 24576, 8);
            JarnBasics.JarnText_W72HBGU(StringResources_androidKt.stringResource(R.string.calvivio_first_run_stage_cue, startRestartGroup, 0), JarnTheme.INSTANCE.getType(startRestartGroup, 0).getCaption(), JarnTheme.INSTANCE.getColors(startRestartGroup, 0).getSecondary_0d7_KjU(), null, 2, textAlignCompanion.getCenter_e0LSkKk(), startRestartGroup, 24576, 8);
            // Each optional child sits in a replace group with distinct keys for the present and
            // absent cases, keeping the slot table aligned for the children that follow.
            if (firstRunStepKind == firstRunStepKind2) {
                startRestartGroup.startReplaceGroup(-1610819060);
                // The state's practiceTab is passed as the selected index, so only values 0 to 2
                // highlight a chip.
                practiceTabs(firstRunState.practiceTab, startRestartGroup, 0);
            } else {
                startRestartGroup.startReplaceGroup(1604252251);
            }
            startRestartGroup.endReplaceGroup();
            // The cue sample depends only on the shown step being SwitchCue, independent of the
            // tabs condition, so both can appear together.
            if (firstRunStepKind == FirstRunStep.SwitchCue) {
                startRestartGroup.startReplaceGroup(-1610816326);
                FirstRunCueStepKt.FirstRunCueSample(0, 1, startRestartGroup, false);
            } else {
                startRestartGroup.startReplaceGroup(1604319707);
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
            ScreenComposeLambda screenComposeLambda = new ScreenComposeLambda(3);
            screenComposeLambda.first = firstRunStepKind;
            screenComposeLambda.second = firstRunState;
            screenComposeLambda.third = firstRunStepKind2;
            screenComposeLambda.changedFlags = i;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(screenComposeLambda);
        }
    }

    /**
     * Starts the side effects of the Stage-mode flow. Each LaunchedEffect cancels and restarts its
     * coroutine only when its keys change; the blocks are remembered so they stay the same object
     * between passes unless their own conditions rebuild them.
     */
    public static final void stageEffects(final FirstRunState firstRunState, final boolean z, final FirstRunStateHolder firstRunStateHolder, final FirstRunController controller, Composer composer, final int i) {
        // The step is read before the group opens and later serves as a key for two of the
        // effects.
        FirstRunStep firstRunStepKind = firstRunState.step;
        Composer startRestartGroup = composer.startRestartGroup(-1642026246);
        int i2;
        if ((i & 6) == 0) {
            i2 = (startRestartGroup.changed(firstRunState) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= startRestartGroup.changed(z) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= startRestartGroup.changedInstance(firstRunStateHolder) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= startRestartGroup.changedInstance(controller) ? 2048 : 1024;
        }
        // 1171 is the force bit plus all four 'same' bits (1+2+16+128+1024).
        if (startRestartGroup.shouldExecute((i2 & 1171) != 1170, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1642026246, i2, -1, "dev.sample.calvivio.firstrun.FirstRunStageEffects (JarnFirstRunScreen.kt:83)");
            }
            // Remembered without keys, so the block is created once; keyed on Unit, its coroutine
            // starts once when this call enters composition. The remember calls here must stay in
            // this order and run unconditionally, since slots are matched by position.
            Object rememberedValue = startRestartGroup.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (rememberedValue == companion.getEmpty()) {
                rememberedValue = new ScraperSetupEffect(2, 10, null);
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            Function2 function2 = (Function2) rememberedValue;
            EffectsKt.LaunchedEffect(Unit.INSTANCE, function2, startRestartGroup, 6);
            int i3 = i2 & 112;
            // The holder's flags move from bits 7-9 to 1-3 and the flag's bits stay at 4-6,
            // matching esdeOfferEffect's holder-then-flag parameter order.
            FirstRunEsdeStepKt.esdeOfferEffect(firstRunStateHolder, z, startRestartGroup, ((i2 >> 6) & 14) | i3);
            // The library's item source is the effect key: when a source not equal to the previous
            // one is returned, the task is cancelled and started again.
            ItemSource value = LibraryThemeListDefaults.defaults.itemSource();
            Object rememberedValue2 = startRestartGroup.rememberedValue();
            if (rememberedValue2 == companion.getEmpty()) {
                rememberedValue2 = new SuspendTaskLambda(2, 4, null);
                startRestartGroup.updateRememberedValue(rememberedValue2);
            }
            EffectsKt.LaunchedEffect(value, (Function2) rememberedValue2, startRestartGroup, 0);
            Boolean valueOf = Boolean.valueOf(z);
            // The block capturing the flag and holder is rebuilt when the flag's slot reads 32
            // (different) or the holder instance changed. Its effect is keyed on the flag only, so
            // a new holder alone rebuilds the block without restarting the running coroutine.
            boolean z3 = (i3 == 32) | startRestartGroup.changedInstance(firstRunStateHolder);
            Object rememberedValue3 = startRestartGroup.rememberedValue();
            if (z3 || rememberedValue3 == companion.getEmpty()) {
                rememberedValue3 = new SuspendTask2(z, firstRunStateHolder, null, 8);
                startRestartGroup.updateRememberedValue(rememberedValue3);
            }
            // (i2 >> 3) & 14 moves the flag's bits into slot 1, the position of LaunchedEffect's
            // key.
            EffectsKt.LaunchedEffect(valueOf, (Function2) rememberedValue3, startRestartGroup, (i2 >> 3) & 14);
            Boolean valueOf2 = Boolean.valueOf(z);
            // The handler captures only the flag, so only a changed flag rebuilds it; its effect
            // restarts whenever the step or the flag changes.
            boolean z2 = i3 == 32;
            Object rememberedValue4 = startRestartGroup.rememberedValue();
            if (z2 || rememberedValue4 == companion.getEmpty()) {
                rememberedValue4 = new StateChangeHandler(z, null);
                startRestartGroup.updateRememberedValue(rememberedValue4);
            }
            EffectsKt.LaunchedEffect(firstRunStepKind, valueOf2, (Function2) rememberedValue4, startRestartGroup, i3);
            Boolean bool = firstRunState.practiced;
            // (i2 & 14) == 4 means the state argument was flagged different; together with a new
            // controller instance it forces a block holding both.
            boolean z4 = (i2 & 14) == 4;
            boolean z5 = startRestartGroup.changedInstance(controller) | z4;
            Object rememberedValue5 = startRestartGroup.rememberedValue();
            if (z5 || rememberedValue5 == companion.getEmpty()) {
                rememberedValue5 = new DispatchingSuspendLambda(firstRunState, controller, null, 5);
                startRestartGroup.updateRememberedValue(rememberedValue5);
            }
            // Keyed on step and practiced: moving to another step or changing practiced relaunches
            // the block with the state and controller captured at that moment, while a new state
            // with the same step and practiced leaves the running coroutine on its earlier
            // capture.
            EffectsKt.LaunchedEffect(firstRunStepKind, bool, (Function2) rememberedValue5, startRestartGroup, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            ComposableInvoker composableInvoker = new ComposableInvoker(1);
            composableInvoker.state = firstRunState;
            composableInvoker.enabled = z;
            composableInvoker.holder = firstRunStateHolder;
            composableInvoker.controller = controller;
            composableInvoker.changedFlags = i;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(composableInvoker);
        }
    }

    /**
     * Stacks three layers in a centred Box: the art wall, a full-size scrim, and per-step content
     * that crossfades when the step changes. Box draws later children on top, so the content sits
     * above the scrim and the scrim above the art.
     */
    public static final void stageShowcase(final FirstRunState firstRunState, final Modifier modifier, Composer composer, final int i) {
        Composer startRestartGroup = composer.startRestartGroup(-1686363063);
        int i2;
        if ((i & 6) == 0) {
            i2 = (startRestartGroup.changed(firstRunState) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= startRestartGroup.changed(modifier) ? 32 : 16;
        }
        // 19 is the force bit plus both 'same' bits (1+2+16).
        if (startRestartGroup.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1686363063, i2, -1, "dev.sample.calvivio.firstrun.FirstRunStageShowcase (JarnFirstRunScreen.kt:177)");
            }
            MeasurePolicy boxMeasure = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(startRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(startRestartGroup, modifier);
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
            Composer updater = Updater.constructor_impl(startRestartGroup);
            Updater.set_impl(updater, boxMeasure, companion.getSetMeasurePolicy());
            Updater.set_impl(updater, currentCompositionLocalMap, companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
            if (updater.getInserting() || !Integer.valueOf(hashCode).equals(updater.rememberedValue())) {
                updater.updateRememberedValue(Integer.valueOf(hashCode));
                updater.apply(Integer.valueOf(hashCode), setCompositeKeyHash);
            }
            Updater.set_impl(updater, materialized, companion.getSetModifier());
            // artWall emits nothing when no system has art, leaving the scrim over an empty
            // background.
            artWall(startRestartGroup, 0);
            JarnBasics.JarnScrim(WallpaperScale.SQUARE, SizeKt.fillMaxSize(Modifier.Companion, 1.0f), startRestartGroup, 54);
            FirstRunStep firstRunStepKind = firstRunState.step;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-102479118, 0, -1, "dev.sample.core.ui.theme.JarnTheme.<get-motion> (JarnTheme.kt:62)");
            }
            JarnMotion motion = (JarnMotion) startRestartGroup.consume(JarnThemeLocals.LocalMotion);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The crossfade timing comes from the theme's enter-spring motion token, converted
            // into a tween spec.
            TweenSpec animationSpec = motion.getEnterSpring().toAnimationSpec();
            ComposeLambda8 content = new ComposeLambda8(27);
            content.state = firstRunState;
            VarHandle.storeStoreFence();
            // Crossfade is keyed on the step, so changes to other state fields redraw the content
            // in place without a fade; 27648 marks the label and content, the fourth and fifth
            // parameters, as static.
            CrossfadeKt.Crossfade(firstRunStepKind, null, animationSpec, "firstRunStage", ComposableLambdaKt.rememberComposableLambda(-681230474, true, content, startRestartGroup, 54), startRestartGroup, 27648, 2);
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            SwitchedComposableLambda switchedLambda = new SwitchedComposableLambda(20);
            switchedLambda.content = firstRunState;
            switchedLambda.argument = modifier;
            switchedLambda.changedBits = i;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(switchedLambda);
        }
    }

    /**
     * Entry point of the flow. It draws nothing until the holder has a state, then builds or
     * reuses the controller, starts Stage-mode effects and hosts the content in a modal input
     * layer. The mode is compared by ordinal, the stage state and holder by identity.
     */
    public static final void screen(final CompanionMode compositionMode, final SearchStageState searchStageState, final FirstRunStateHolder firstRunStateHolder, Composer composer, final int i) {
        Composer startRestartGroup = composer.startRestartGroup(-1608633772);
        int i2;
        if ((i & 6) == 0) {
            i2 = (startRestartGroup.changed(compositionMode.ordinal()) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= startRestartGroup.changedInstance(searchStageState) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= startRestartGroup.changedInstance(firstRunStateHolder) ? 256 : 128;
        }
        if (startRestartGroup.shouldExecute((i2 & 147) != 146, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1608633772, i2, -1, "dev.sample.calvivio.firstrun.JarnFirstRunScreen (JarnFirstRunScreen.kt:57)");
            }
            // The holder's current state is read on every execution; a null result ends this call
            // early.
            FirstRunState value = firstRunStateHolder.currentState();
            if (value == null) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // The trace and group are closed before the early return, and a recompose lambda
                // is registered so that invalidating this scope runs the function again and can
                // find a state.
                ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
                if (endRestartGroup != null) {
                    FirstRunScreenLambda screenLambda = new FirstRunScreenLambda(0);
                    screenLambda.host = compositionMode;
                    screenLambda.state = searchStageState;
                    screenLambda.config = firstRunStateHolder;
                    screenLambda.changedFlags = i;
                    VarHandle.storeStoreFence();
                    endRestartGroup.updateScope(screenLambda);
                }
                return;
            }
            // Whether the search stage has a host feeds both the effects' flag and the finished
            // flag computed below.
            final boolean hasHost = searchStageState.hasHost();
            // The holder's flags moved to bits 1-3, used only to tag the trace section that builds
            // the controller.
            int i3 = (i2 >> 6) & 14;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1718691178, i3, -1, "dev.sample.calvivio.firstrun.rememberJarnFirstRunActions (FirstRunEsdeStep.kt:36)");
            }
            // The importer and look store come from the current Android context; the look store is
            // remembered and fetched again only when the context changes.
            Context context = startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            StoragePermissionModel jarnEsdeImporter = JarnEsdeImportUi.rememberJarnEsdeImporter(startRestartGroup);
            boolean changed = startRestartGroup.changed(context);
            Object rememberedValue = startRestartGroup.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = HomeUtils.getJarnLookStore(context);
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            SettingsStore jarnLookStore = (SettingsStore) rememberedValue;
            // The controller is rebuilt only when the holder, importer or look store changes by
            // equals. All its fields are set before the fence and before it is stored, so the
            // remembered object is complete when published.
            boolean controllerChanged = startRestartGroup.changed(firstRunStateHolder) | startRestartGroup.changed(jarnEsdeImporter) | startRestartGroup.changed(jarnLookStore);
            Object rememberedValue2 = startRestartGroup.rememberedValue();
            if (controllerChanged || rememberedValue2 == Composer.Companion.getEmpty()) {
                // The editor is read from a static field only while building, so a later change to
                // that field reaches the controller only after one of the keys above changes.
                SettingsEditor settingsEditor = FeatureFlags.settingsEditor;
                LambdaAction importAction = new LambdaAction(13);
                importAction.importer = jarnEsdeImporter;
                importAction.lookStore = jarnLookStore;
                VarHandle.storeStoreFence();
                ActionTask importTask = new ActionTask(23);
                importTask.importer = jarnEsdeImporter;
                VarHandle.storeStoreFence();
                FirstRunController newController = new FirstRunController();
                rememberedValue2 = newController;
                newController.store = firstRunStateHolder;
                newController.editor = settingsEditor;
                newController.importAction = importAction;
                newController.importTask = importTask;
                VarHandle.storeStoreFence();
                startRestartGroup.updateRememberedValue(rememberedValue2);
            }
            final FirstRunController firstRunController = (FirstRunController) rememberedValue2;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // True in Deck mode or when there is no host: Stage with a host gives false, Stage
            // without one gives true. It goes to the input handler only.
            final boolean finished = compositionMode == CompanionMode.Deck || !hasHost;
            // Effects run only in Stage mode; the empty replace group for other modes keeps the
            // slot layout stable when the mode switches.
            if (compositionMode == CompanionMode.Stage) {
                startRestartGroup.startReplaceGroup(291183310);
                // i2 & 896 passes the holder's flags unchanged, as the holder is the third
                // parameter in both functions; the other arguments go in as uncertain and are
                // compared inside.
                stageEffects(value, hasHost, firstRunStateHolder, firstRunController, startRestartGroup, i2 & 896);
            } else {
                startRestartGroup.startReplaceGroup(436803758);
            }
            startRestartGroup.endReplaceGroup();
            DialogType dialogType = DialogType.Modal;
            // The input handler is rebuilt when the state (by equals), the controller instance or
            // the finished flag changes, so it always holds the current values.
            boolean changedInstance = startRestartGroup.changed(value) | startRestartGroup.changedInstance(firstRunController) | startRestartGroup.changed(finished);
            Object rememberedValue3 = startRestartGroup.rememberedValue();
            if (changedInstance || rememberedValue3 == Composer.Companion.getEmpty()) {
                InputLayerHandler inputLayerHandler = new InputLayerHandler(6);
                rememberedValue3 = inputLayerHandler;
                inputLayerHandler.state = value;
                inputLayerHandler.controller = firstRunController;
                inputLayerHandler.flag = finished;
                VarHandle.storeStoreFence();
                startRestartGroup.updateRememberedValue(rememberedValue3);
            }
            Function1 onInput = (Function1) rememberedValue3;
            ComposeContentLambda composableLambda3 = new ComposeContentLambda(2);
            composableLambda3.second = compositionMode;
            composableLambda3.first = value;
            composableLambda3.flag = hasHost;
            composableLambda3.controller = firstRunController;
            VarHandle.storeStoreFence();
            // The remembered handler is the fourth argument and the content lambda carries mode,
            // state, hasHost and controller; 24582 marks the dialog type and the content lambda as
            // static.
            JarnInputComposeKt.JarnInputLayer(dialogType, false, null, onInput, ComposableLambdaKt.rememberComposableLambda(-151749207, true, composableLambda3, startRestartGroup, 54), startRestartGroup, 24582, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // Normal-path recompose lambda; the early-return path registers its own instance with the
        // same three arguments.
        ScopeUpdateScope endRestartGroup2 = startRestartGroup.endRestartGroup();
        if (endRestartGroup2 != null) {
            FirstRunScreenLambda screenLambda2 = new FirstRunScreenLambda(1);
            screenLambda2.host = compositionMode;
            screenLambda2.state = searchStageState;
            screenLambda2.config = firstRunStateHolder;
            screenLambda2.changedFlags = i;
            VarHandle.storeStoreFence();
            endRestartGroup2.updateScope(screenLambda2);
        }
    }

    static {
        // 600 dp, converted once when the class is initialized.
        maxContentWidth = Dp.constructor_impl(600);
    }
}
