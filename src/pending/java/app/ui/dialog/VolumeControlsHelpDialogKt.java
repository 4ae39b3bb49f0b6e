/*
 * Builds a help sheet from two composables. VolumeControlsHelpDialog follows the sheet pattern:
 * ComposeLambdaSwitch variant 11, holding onDismiss, becomes remembered content for
 * AppBottomSheet. HelpSection emits one layout node from columnMeasurePolicy with start alignment and 8
 * dp spacing. That node contains a bold 18 sp title in the theme title color and a nested node
 * with 6 dp spacing holding one light-gray 14 sp text per list entry. Each function registers a
 * restart lambda carrying its original arguments.
 */
package app.ui.dialog;

import app.animation3.LayoutModifiers;
import app.feed.ThemeColors;
import app.nodes.ComposeHelpers;
import app.ui.ComposeLambdaSwitch;
import app.ui.search.ComposableLambdaDispatch;

import androidx.compose.foundation.layout.Arrangement;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.material3.TextKt;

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
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.jvm.functions.Function0;

import java.lang.invoke.VarHandle;
import java.util.Iterator;
import java.util.List;

public abstract class VolumeControlsHelpDialogKt {
    public static final void HelpSection(final String title, final List items, Composer composer, final int changed) {
        int dirty;
        Composer composerStartRestartGroup = composer.startRestartGroup(-273263317);
        if ((changed & 6) == 0) {
            // title is compared with changed, which uses equality, so an equal string built
            // elsewhere still counts as unchanged.
            dirty = (composerStartRestartGroup.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            // items is compared by identity. A new list with equal contents counts as changed,
            // while the same list mutated in place counts as unchanged, and the body may then be
            // skipped.
            dirty |= composerStartRestartGroup.changedInstance(items) ? 32 : 16;
        }
        // Mask 19 is bit 0 plus the low bits of both slots. A value of 18 means title (2) and
        // items (16) are both unchanged with no force bit, which skips the body.
        if (composerStartRestartGroup.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-273263317, dirty, -1, "com.example.home.ui.components.dialog.HelpSection (VolumeControlsHelpDialog.kt:149)");
            }

            Arrangement.Horizontal arrangement = Arrangement.INSTANCE.getStart();
            Arrangement.HorizontalOrVertical sectionSpacing = Arrangement.INSTANCE.spacedBy_0680j_4(Dp.constructor_impl(8));

            Modifier.Companion companion = Modifier.Companion;
            // columnMeasurePolicy turns the 8 dp spacing from Arrangement.spacedBy and the start alignment into the measure
            // policy for the outer node.
            MeasurePolicy sectionPolicy = ColumnKt.columnMeasurePolicy(sectionSpacing, Alignment.Companion.getStart(), composerStartRestartGroup, 6);

            int iCurrentCompositeKeyHashCode = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap = composerStartRestartGroup.getCurrentCompositionLocalMap();

            Modifier modifierMaterializeModifier = ComposedModifierKt.materializeModifier(composerStartRestartGroup, companion);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;

            Function0 constructor = companion2.getConstructor();
            if (composerStartRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Everything emitted after this call, until the node is ended, becomes its child: the
            // title text and then the inner node.
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer composerConstructor_impl = Updater.constructor_impl(composerStartRestartGroup);

            LayoutModifiers.setMeasurePolicyAndLocals(companion2, composerConstructor_impl, sectionPolicy, composerConstructor_impl, currentCompositionLocalMap);
            Updater.set_impl(composerConstructor_impl, modifierMaterializeModifier, ComposeHelpers.initNodeUpdater(companion2, composerConstructor_impl, iCurrentCompositeKeyHashCode, composerConstructor_impl));

            // title's own changed bits (dirty & 14) are forwarded to the text's first slot.
            TextKt.Text__4IGK_g(title, null, ThemeColors.titleColor(composerStartRestartGroup), TextUnitKt.getSp(18), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerStartRestartGroup, (dirty & 14) | 199680, 0, 131026);
            MeasurePolicy itemsPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy_0680j_4(Dp.constructor_impl(6)), Alignment.Companion.getStart(), composerStartRestartGroup, 6);

            // The hash and locals are read again because this position is one level deeper, inside
            // the outer node.
            int iCurrentCompositeKeyHashCode2 = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap2 = composerStartRestartGroup.getCurrentCompositionLocalMap();

            Modifier modifierMaterializeModifier2 = ComposedModifierKt.materializeModifier(composerStartRestartGroup, companion);
            Function0 constructor2 = companion2.getConstructor();
            if (composerStartRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor2);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer composerConstructor_impl2 = Updater.constructor_impl(composerStartRestartGroup);

            LayoutModifiers.setMeasurePolicyAndLocals(companion2, composerConstructor_impl2, itemsPolicy, composerConstructor_impl2, currentCompositionLocalMap2);
            Updater.set_impl(composerConstructor_impl2, modifierMaterializeModifier2, ComposeHelpers.initNodeUpdater(companion2, composerConstructor_impl2, iCurrentCompositeKeyHashCode2, composerConstructor_impl2));
            // The loop runs inside a replace group, so a different item count between compositions
            // replaces this group's content instead of misaligning slots.
            composerStartRestartGroup.startReplaceGroup(-1849808031);
            // An empty list leaves the inner node with no children, and a null list fails here on
            // iterator().
            Iterator it = items.iterator();
            while (it.hasNext()) {
                // Each entry is cast to String, so a non-String entry throws ClassCastException.
                // The texts use a fixed light gray rather than a theme color.
                TextKt.Text__4IGK_g((String) it.next(), null, Color.Companion.getLightGray_0d7_KjU(), TextUnitKt.getSp(14), null, null, null, 0L, null, null, TextUnitKt.getSp(20), 0, false, 0, 0, null, null, composerStartRestartGroup, 3456, 6, 130034);
            }
            // The boolean result decides whether the trace section begun above is closed.
            if (LayoutModifiers.endNodesAndCheckTrace(composerStartRestartGroup)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The restart lambda keeps title, items and the caller's changed mask so this section
            // can recompose on its own.
            app.settings2.ComposeLambdaSwitch restartLambda = new app.settings2.ComposeLambdaSwitch(25);
            restartLambda.first = title;
            restartLambda.second = items;
            restartLambda.changedFlags = changed;
            VarHandle.storeStoreFence();
            scopeUpdateScopeEndRestartGroup.updateScope(restartLambda);
        }
    }

    public static final void VolumeControlsHelpDialog(final Function0 onDismiss, Composer composer, final int changed) {
        int dirty;
        Composer composerStartRestartGroup = composer.startRestartGroup(70830939);
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.changedInstance(onDismiss) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Only onDismiss is tracked. When dirty & 3 equals 2, it is unchanged with no force bit,
        // so the body is skipped.
        if (composerStartRestartGroup.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(70830939, dirty, -1, "com.example.home.ui.components.dialog.VolumeControlsHelpDialog (VolumeControlsHelpDialog.kt:38)");
            }
            ComposeLambdaSwitch dialogContent = new ComposeLambdaSwitch(11);
            dialogContent.onDismiss = onDismiss;
            VarHandle.storeStoreFence();
            // The same onDismiss goes to the sheet and into the content lambda, and its changed
            // bits are forwarded in the sheet's first slot.
            AppBottomSheetKt.AppBottomSheet(onDismiss, null, false, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(248525710, true, dialogContent, composerStartRestartGroup, 54), composerStartRestartGroup, (dirty & 14) | 3072, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            ComposableLambdaDispatch restartLambda = new ComposableLambdaDispatch(10);
            restartLambda.onDismiss = onDismiss;
            restartLambda.changed = changed;
            VarHandle.storeStoreFence();
            scopeUpdateScopeEndRestartGroup.updateScope(restartLambda);
        }
    }
}
