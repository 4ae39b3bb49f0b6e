/*
 * Lays out a screen as a full-size column painted with `backgroundColor`. The column first runs
 * `columnContent` in its ColumnScope. It then adds a centered box that takes the remaining height
 * via weight 1 and full width, and `content` runs inside that box. When HomeUtils.current reports
 * `enabled`, JarnInput follows in the column and gets the caller's modifier. On skip or
 * recomposition, the restart scope is given a TripleModeLambda holding the same arguments so
 * Compose can call it again.
 */
package app.shell;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import app.input.JarnInputComposeKt;
import app.ui2.TripleModeLambda;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;

import java.lang.invoke.VarHandle;

import brirevan.helpers.HomeUtils;
import settings.ui.DeckBackground;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.BackgroundKt;

public abstract class ScreenFrame {
    public static final void screenFrame(Function3 columnContent, long backgroundColor, Modifier modifier, Function2 content,
            Composer composer, int changed, int defaults) {
        // These calls throw NullPointerException if either lambda is null, before any group is
        // opened.
        columnContent.getClass();
        content.getClass();
        Composer composer1 = composer.startRestartGroup(375586915);
        int dirty;
        // Each parameter has a 3-bit slot in `dirty`: 0xE, 0x70, 0x380 and 0x1C00 for the four
        // arguments. Within a slot, the low "changed" value is 2 for same and 4 for different.
        if ((changed & 6) == 0) {
            dirty = (composer1.changedInstance(columnContent) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer1.changed(backgroundColor) ? 32 : 16;
        }
        int modifierDefaulted = defaults & 4;
        Modifier modifier1;
        if (modifierDefaulted != 0) {
            // Both modifier bits are set. The skip mask at 275 only reads 0x80 from this slot, so
            // a defaulted modifier counts as unchanged.
            dirty |= 0x180;
            modifier1 = modifier;
        } else if ((changed & 0x180) == 0) {
            modifier1 = modifier;
            dirty |= composer1.changed(modifier) ? 256 : 128;
        } else {
            modifier1 = modifier;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer1.changedInstance(content) ? 2048 : 1024;
        }
        // The body runs unless every parameter is known-same and bit 0 is clear. For example,
        // 2|16|128|1024 = 1170 masks to 0x492, so the call is skipped.
        if (composer1.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            composer1.startDefaults();
            // On a recomposition with valid defaults, the defaults group is skipped and the passed
            // modifier stands.
            if ((changed & 1) != 0 && !composer1.getDefaultsInvalid()) {
                composer1.skipToGroupEnd();
            } else if (modifierDefaulted != 0) {
                modifier1 = Modifier.Companion;
            }
            composer1.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(375586915, dirty, -1,
                        "dev.sample.calvivio.shell.JarnScreenFrame (JarnScreenFrame.kt:23)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // Background and full size go on the column itself. The caller's modifier is not
            // applied here and is used only for JarnInput below.
            Modifier modifier2 = BackgroundKt.background_bw27NRU$default(SizeKt.fillMaxSize(companion, 1.0F), backgroundColor, null, 2, null);
            Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
            Alignment.Companion companion1 = Alignment.Companion;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, companion1.getStart(), composer1, 0);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer1, 0));
            CompositionLocalMap currentCompositionLocalMap = composer1.getCurrentCompositionLocalMap();
            Modifier modifier3 = ComposedModifierKt.materializeModifier(composer1, modifier2);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 constructor = companion2.getConstructor();
            // Composition must have an applier to build UI nodes, otherwise invalidApplier reports
            // the error.
            if (composer1.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // This opens the column node, which stays open until the endNode after the input
            // branch.
            composer1.startReusableNode();
            if (composer1.getInserting()) {
                composer1.createNode(constructor);
            } else {
                composer1.useNode();
            }
            Composer composer2 = Updater.constructor_impl(composer1);
            Updater.set_impl(composer2, columnPolicy, companion2.getSetMeasurePolicy());
            Updater.set_impl(composer2, currentCompositionLocalMap, companion2.getSetResolvedCompositionLocals());
            Updater.set_impl(composer2, hashCode, companion2.getSetCompositeKeyHash());
            Updater.set_impl(composer2, modifier3, companion2.getSetModifier());
            // Shifts columnContent's bits from 0xE up to the 0x70 slot and marks the scope slot
            // with 6. For example, 4 becomes 0x20 | 6 = 0x26.
            Integer columnChanged = dirty << 3 & 0x70 | 6;
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            columnContent.invoke(columnScope, composer1, columnChanged);
            // Weight 1 with fill true gives the box all the height left after columnContent.
            Modifier modifier4 = DeckBackground.apply(SizeKt.fillMaxWidth(columnScope.weight(companion, 1.0F, true), 1.0F));
            MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(companion1.getCenter(), false);
            int hashCode1 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer1, 0));
            CompositionLocalMap currentCompositionLocalMap1 = composer1.getCurrentCompositionLocalMap();
            Modifier modifier5 = ComposedModifierKt.materializeModifier(composer1, modifier4);
            Function0 constructor1 = companion2.getConstructor();
            if (composer1.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer1.startReusableNode();
            if (composer1.getInserting()) {
                composer1.createNode(constructor1);
            } else {
                composer1.useNode();
            }
            Composer composer3 = Updater.constructor_impl(composer1);
            Updater.set_impl(composer3, policy, companion2.getSetMeasurePolicy());
            Updater.set_impl(composer3, currentCompositionLocalMap1, companion2.getSetResolvedCompositionLocals());
            Updater.set_impl(composer3, hashCode1, companion2.getSetCompositeKeyHash());
            Updater.set_impl(composer3, modifier5, companion2.getSetModifier());
            // Moves content's bits from 0xC00 down to the first slot. For example, 2048 >> 9 & 0xE
            // = 4.
            content.invoke(composer1, dirty >> 9 & 0xe);
            // This closes the box only, so JarnInput below becomes a child of the column.
            composer1.endNode();
            // Each branch opens its own replace group key, so Compose can tell the two layouts
            // apart. Both branches close at the shared endReplaceGroup.
            if (HomeUtils.current(composer1).enabled) {
                composer1.startReplaceGroup(146795724);
                JarnInputComposeKt.JarnInput(DeckBackground.apply(modifier1), composer1, 0, 0);
            } else {
                composer1.startReplaceGroup(255749161);
            }
            composer1.endReplaceGroup();
            composer1.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer1.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer1.endRestartGroup();
        if (scope != null) {
            // The lambda keeps the original `changed` and `defaults`, not `dirty`, so a restart
            // recomputes the change bits itself. The fence publishes these fields before the scope
            // can run the lambda.
            TripleModeLambda tripleModeLambda = new TripleModeLambda(1);
            tripleModeLambda.columnContent = columnContent;
            tripleModeLambda.backgroundColor = backgroundColor;
            tripleModeLambda.modifier = modifier1;
            tripleModeLambda.content = content;
            tripleModeLambda.changed = changed;
            tripleModeLambda.defaults = defaults;
            VarHandle.storeStoreFence();
            scope.updateScope(tripleModeLambda);
        }
    }
}
