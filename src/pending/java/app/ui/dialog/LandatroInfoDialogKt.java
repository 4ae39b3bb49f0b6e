/*
 * Defines two composables. InfoBox emits one layout node whose modifier chain draws a rounded
 * background and a 1 dp rounded border in the caller's color around caller-supplied content.
 * LandatroInfoDialog reads the URI handler and haptic feedback from composition locals and hands
 * them, with onDismiss, to remembered content shown through AppBottomSheet. Both compute
 * dirty flags from the caller's changed mask, then either run the body or skip to the group end.
 * Each then registers a restart lambda holding its original arguments so the runtime can recompose
 * that function alone.
 */
package app.ui.dialog;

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
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.UriHandler;
import androidx.compose.ui.unit.Dp;

import app.animation3.LayoutModifiers;
import app.compose.lambdas.InfoBoxRestartLambda;
import app.feed.ThemeColors;
import app.layout.NodeContentHelpers;
import app.nodes.ComposeHelpers;
import app.ui.ComposeLambda9;
import app.ui.search.ComposableLambdaDispatch;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.lang.invoke.VarHandle;

public abstract class LandatroInfoDialogKt {
    public static final void InfoBox(long color, Function2 content, Composer composer, int changed) {
        int dirty;
        Composer composerStartRestartGroup = composer.startRestartGroup(-1977996300);
        // When the caller has not already settled color's state (the bits masked by 6 are zero),
        // it is compared here with changed, an equality check: 4 marks changed, 2 marks unchanged.
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.changed(color) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            // content is compared with changedInstance, by identity, so a new lambda instance
            // counts as changed even if it would draw the same thing.
            dirty |= composerStartRestartGroup.changedInstance(content) ? 32 : 16;
        }
        // Mask 19 is bit 0 plus both slots' low bits, and 18 means both are unchanged. For
        // example, color 2 and content 16 give 18, so the body is skipped unless bit 0 is set,
        // which makes the masked value 19.
        if (composerStartRestartGroup.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1977996300, dirty, -1, "com.example.home.ui.components.dialog.InfoBox (LandatroInfoDialog.kt:252)");
            }

            Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            long backgroundColor = ThemeColors.INSTANCE.backgroundColor_WaAFU9c(composerStartRestartGroup, 0);

            float cornerRadius = 12;

            // The modifiers are applied in this order: first the fillWidth modifier, then the
            // background, then the border wrapping it with the same 12 corner radius, and finally
            // the 14 dp value passed to padding as the outermost modifier.
            Modifier boxModifier = PaddingKt.padding_3ABfNKs(LayoutModifiers.roundedBorder_EnRY0Kc(cornerRadius, LayoutModifiers.roundedBackground_mxwnekA(cornerRadius, fillWidth, backgroundColor), Dp.constructor_impl(1), color), Dp.constructor_impl(14));

            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int iCurrentCompositeKeyHashCode = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap = composerStartRestartGroup.getCurrentCompositionLocalMap();

            Modifier modifierMaterializeModifier = ComposedModifierKt.materializeModifier(composerStartRestartGroup, boxModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;

            Function0 constructor = companion.getConstructor();
            // Emitting a layout node requires an applier; without one, invalidApplier reports the
            // error before any node is started.
            if (composerStartRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            // On first composition a new node is created from the constructor; on recomposition
            // the node already at this position is reused.
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer composerConstructor_impl = Updater.constructor_impl(composerStartRestartGroup);

            ComposeHelpers.setNodeMeasureAndLocals(companion, composerConstructor_impl, measurePolicy, composerConstructor_impl, currentCompositionLocalMap);
            Updater.set_impl(composerConstructor_impl, modifierMaterializeModifier, ComposeHelpers.initNodeUpdater(companion, composerConstructor_impl, iCurrentCompositeKeyHashCode, composerConstructor_impl));
            // content's bits sit one slot up (mask 48). Shifting right by 3 and masking with 14
            // moves them into the first slot, so 32 becomes 4. The boolean result decides whether
            // the trace section begun above is closed.
            if (NodeContentHelpers.invokeAndEnd(composerStartRestartGroup, (dirty >> 3) & 14, content)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing in this group can invalidate it. Otherwise the
        // restart lambda stores the caller's original changed mask, not dirty, so the flags are
        // recomputed on restart.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            InfoBoxRestartLambda restartLambda = new InfoBoxRestartLambda(1);
            restartLambda.color = color;
            restartLambda.content = content;
            restartLambda.changed = changed;
            // The fence orders the field stores before the lambda is handed to the runtime, so a
            // reader on another thread sees the fields filled.
            VarHandle.storeStoreFence();
            scopeUpdateScopeEndRestartGroup.updateScope(restartLambda);
        }
    }

    public static final void LandatroInfoDialog(final Function0 onDismiss, Composer composer, final int changed) {
        int dirty;
        Composer composerStartRestartGroup = composer.startRestartGroup(1962437189);
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.changedInstance(onDismiss) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composerStartRestartGroup.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1962437189, dirty, -1, "com.example.home.ui.components.dialog.LandatroInfoDialog (LandatroInfoDialog.kt:47)");
            }
            UriHandler uriHandler = composerStartRestartGroup.consume(CompositionLocalsKt.getLocalUriHandler());
            HapticFeedback hapticFeedback = composerStartRestartGroup.consume(CompositionLocalsKt.getLocalHapticFeedback());
            ComposeLambda9 dialogContent = new ComposeLambda9(19);
            dialogContent.onDismiss = onDismiss;
            dialogContent.hapticFeedback = hapticFeedback;
            dialogContent.uriHandler = uriHandler;
            VarHandle.storeStoreFence();
            // rememberComposableLambda keeps one lambda instance across recompositions, so the
            // sheet receives a stable content argument. onDismiss's own bits (dirty & 14) are
            // forwarded in the sheet's first slot.
            AppBottomSheetKt.AppBottomSheet(onDismiss, null, false, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-645802056, true, dialogContent, composerStartRestartGroup, 54), composerStartRestartGroup, (dirty & 14) | 3072, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            ComposableLambdaDispatch restartLambda = new ComposableLambdaDispatch(5);
            restartLambda.onDismiss = onDismiss;
            restartLambda.changed = changed;
            VarHandle.storeStoreFence();
            scopeUpdateScopeEndRestartGroup.updateScope(restartLambda);
        }
    }
}
