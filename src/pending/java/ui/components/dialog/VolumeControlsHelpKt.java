/*
 * Two composables for a help dialog. VolumeControlsHelpDialog wraps a ComposableContent of kind 3,
 * holding the dismiss callback, in a remembered composable lambda and shows it through
 * DimmedDialog. HelpSection draws one titled block: a column with a bold title and a nested column
 * holding one text line per list item. Both compare their arguments with the last composition and
 * skip when nothing changed. On exit each gives the restart scope an object holding the arguments
 * and the caller's original changed flags, so the runtime can rerun the call.
 */
package ui.components.dialog;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.window.DialogProperties;

import app.talvivo.settings.ComposableContent;
import app.core.ComposeCallAction;
import app.layout.Arrangements;
import layout.ColumnLayout;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.Arrangement;
import helpers.ComposeNodeHelpers;
import app.support.ArrangementHelper;
import app.theme.ThemeColors;
import app.ui.ScreenRecomposer;
import app.ui.compose2.Text;

import kotlin.jvm.functions.Function0;

import java.lang.invoke.VarHandle;
import java.util.Iterator;
import java.util.List;

public abstract class VolumeControlsHelpKt {
    /**
     * title is compared by equality through changed, while items is compared by instance. A new
     * list with equal contents therefore still counts as changed and recomposes the section.
     */
    public static final void HelpSection(String title, List items, Composer composer, int changed) {
        int dirty;
        Composer composerStartRestartGroup = composer.startRestartGroup(-273263317);
        if ((changed & 6) == 0) {
            dirty = changed | (composerStartRestartGroup.changed(title) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(items) ? 32 : 16;
        }
        // 19 = 1|2|16 and 18 = 2|16, so the body is skipped only when both arguments are unchanged
        // and bit 0 does not force a rerun.
        if (composerStartRestartGroup.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-273263317, dirty, -1, "com.example.home.ui.components.dialog.HelpSection (VolumeControlsHelpDialog.kt:169)");
            }
            ArrangementHelper arrangementHelper = Arrangements.helper;
            // Outer column: children are spaced 8 dp apart and aligned to the start edge. The
            // modifier is the plain Modifier companion, so it adds no size or padding.
            Arrangement.HorizontalOrVertical spacingArrangement = Arrangements.spacedBy(Dp.constructor_impl((float) 8));
            Modifier.Companion companion = Modifier.Companion;
            Alignment.Companion companion2 = Alignment.Companion;
            MeasurePolicy rowMeasurePolicyMeasurePolicy = ColumnLayout.measurePolicy(spacingArrangement, companion2.getStart(), composerStartRestartGroup, 6);
            int currentCompositeKeyHashCode = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeModifier = ComposedModifierKt.materializeModifier(composerStartRestartGroup, companion);
            ComposeUiNode.Companion companion3 = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = companion3.getConstructor();
            // A layout node can be emitted only when an applier is present; invalidApplier throws
            // otherwise.
            if (composerStartRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            // On first composition a new node is created; on later ones the existing node at this
            // position is reused.
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer composerConstructor_impl = Updater.constructor_impl(composerStartRestartGroup);
            // The measure policy, composition locals, materialized modifier and composite key hash
            // are written into the node before any child is emitted.
            ComposeNodeHelpers.setMeasurePolicyAndLocals(companion3, composerConstructor_impl, rowMeasurePolicyMeasurePolicy, composerConstructor_impl, currentCompositionLocalMap);
            Updater.set_impl(composerConstructor_impl, modifierMaterializeModifier, ComposeNodeHelpers.setCompositeKeyHash(companion3, composerConstructor_impl, currentCompositeKeyHashCode, composerConstructor_impl));
            // Title line: bold, 18 sp, in the theme's secondary color. dirty & 14 forwards the
            // title's change bits to Text.
            Text.Text(title, null, ThemeColors.getThemeSecondaryColor(composerStartRestartGroup), TextUnitKt.getSp(18), null, FontWeight.Companion.getBold(), null, 0L, null, 0L, 0, false, 0, 0, null, composerStartRestartGroup, (dirty & 14) | 0x186000, 0, 262058);
            // Inner column with 6 dp spacing, placed inside the outer column after the title.
            MeasurePolicy rowMeasurePolicyMeasurePolicy2 = ColumnLayout.measurePolicy(Arrangements.spacedBy(Dp.constructor_impl((float) 6)), companion2.getStart(), composerStartRestartGroup, 6);
            int currentCompositeKeyHashCode2 = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap2 = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeModifier2 = ComposedModifierKt.materializeModifier(composerStartRestartGroup, companion);
            Function0<ComposeUiNode> constructor2 = companion3.getConstructor();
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
            ComposeNodeHelpers.setMeasurePolicyAndLocals(companion3, composerConstructor_impl2, rowMeasurePolicyMeasurePolicy2, composerConstructor_impl2, currentCompositionLocalMap2);
            Updater.set_impl(composerConstructor_impl2, modifierMaterializeModifier2, ComposeNodeHelpers.setCompositeKeyHash(companion3, composerConstructor_impl2, currentCompositeKeyHashCode2, composerConstructor_impl2));
            // The loop emits a varying number of Text calls, so it sits in a replace group. With
            // an empty items list the inner column is still created but has no children.
            composerStartRestartGroup.startReplaceGroup(-1849808031);
            Iterator it = items.iterator();
            while (it.hasNext()) {
                // Each item is cast to String, so a list holding other types throws
                // ClassCastException. Lines are light gray, 14 sp, with a 20 sp line height.
                Text.Text((String) it.next(), null, Color.Companion.getLightGray_0d7_KjU(), TextUnitKt.getSp(14), null, null, null, 0L, null, TextUnitKt.getSp(20), 0, false, 0, 0, null, composerStartRestartGroup, 24960, 48, 260074);
            }
            composerStartRestartGroup.endReplaceGroup();
            // The first endNode closes the inner column and the second the outer one, matching the
            // two startReusableNode calls in reverse order.
            composerStartRestartGroup.endNode();
            composerStartRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The restart object receives title, items and the original changed value, not dirty.
            ComposeCallAction action = new ComposeCallAction(17);
            action.firstArg = title;
            action.secondArg = items;
            action.changedFlags = changed;
            VarHandle.storeStoreFence();
            scopeUpdateScopeEndRestartGroup.updateScope(action);
        }
    }

    public static final void VolumeControlsHelpDialog(Function0 onDismissRequest, Composer composer, int changed) {
        int dirty;
        // Throws NullPointerException at once when onDismissRequest is null, before any group is
        // started.
        onDismissRequest.getClass();
        Composer composerStartRestartGroup = composer.startRestartGroup(70830939);
        if ((changed & 6) == 0) {
            dirty = changed | (composerStartRestartGroup.changedInstance(onDismissRequest) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // (dirty & 3) != 2 runs the body when the callback changed or bit 0 forces a rerun.
        if (composerStartRestartGroup.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(70830939, dirty, -1, "com.example.home.ui.components.dialog.VolumeControlsHelpDialog (VolumeControlsHelpDialog.kt:41)");
            }
            DialogProperties dialogProperties = new DialogProperties(true, true, false);
            ComposableContent content = new ComposableContent(3);
            content.onDismiss = onDismissRequest;
            VarHandle.storeStoreFence();
            // rememberComposableLambda keeps one lambda instance at this key across
            // recompositions, so DimmedDialog receives a stable content argument.
            ComposableLambda composableLambdaRememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(-590395498, true, content, composerStartRestartGroup, 54);
            int dismissFlags = dirty & 14;
            // dirty & 14 forwards the callback's change bits, and 432 = 48|384 marks the
            // properties and content arguments as static.
            int flags = dismissFlags | 432;
            DimmedDialogKt.DimmedDialog(onDismissRequest, dialogProperties, composableLambdaRememberComposableLambda, composerStartRestartGroup, flags, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // Receives the callback and the original changed flags for the rerun.
            ScreenRecomposer recomposer = new ScreenRecomposer(7);
            recomposer.content = onDismissRequest;
            recomposer.flags = changed;
            VarHandle.storeStoreFence();
            scopeUpdateScopeEndRestartGroup.updateScope(recomposer);
        }
    }
}
