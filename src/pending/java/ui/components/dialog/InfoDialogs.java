/*
 * Two composables that follow one pattern: compare the arguments into a change mask, skip when
 * nothing changed, otherwise emit UI, then register a restart object holding the arguments.
 * InfoBox draws a full-size Box with the card colour, a border and padding, and runs the supplied
 * content inside it. LandatroInfoDialog reads the URI handler and haptic feedback from composition
 * locals, packs them with onDismiss into a content object, and shows that through DimmedDialog.
 */
package ui.components.dialog;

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
import androidx.compose.ui.window.DialogProperties;

import java.lang.invoke.VarHandle;

import app.talvivo.settings.ComposableContent2;
import app.input.InfoBoxBlock;
import app.launcher.ComposeUtils;
import app.theme.ThemeColors;
import app.ui.ScreenRecomposer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import helpers.ComposeNodeHelpers;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

public abstract class InfoDialogs {
    public static final void InfoBox(final long borderColor, final Function2 content, Composer $composer, final int $changed) {
        int $dirty;
        Composer $composer2 = $composer.startRestartGroup(-1977996300);
        // borderColor occupies slot 0 (bits 1–3) and content occupies slot 1 (bits 4–6). A slot
        // the caller already filled is kept as is.
        if (($changed & 6) == 0) {
            $dirty = ($composer2.changed(borderColor) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changedInstance(content) ? 32 : 16;
        }
        // Skips only when both slots read unchanged (2 and 16, summing to 18) and the force bit 0
        // is clear; 19 masks exactly those three bits.
        if ($composer2.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1977996300, $dirty, -1, "dev.sample.home.ui.components.dialog.InfoBox (LandatroInfoDialog.kt:265)");
            }
            Modifier fillModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            // ThemeColors receives the composer, so the colour is looked up during each
            // composition rather than fixed once.
            long cardColor = ThemeColors.getOledCardColor($composer2);
            float cornerRadius = 12;
            // Rounded card background, 1dp border and 14dp inner padding.
            Modifier boxModifier = PaddingKt.padding(ComposeUtils.withBorderColor(cornerRadius, ComposeUtils.withBackgroundColor(cornerRadius, fillModifier, cardColor), Dp.constructor_impl(1), borderColor), Dp.constructor_impl(14));
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compoundKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap localMap = $composer2.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier($composer2, boxModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(constructor);
            } else {
                $composer2.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl($composer2);
            ComposeNodeHelpers.setMeasurePolicyAndLocals(companion, nodeComposer, measurePolicy, nodeComposer, localMap);
            Updater.set_impl(nodeComposer, materialized, ComposeNodeHelpers.updateCompositeKeyHash(companion, nodeComposer, compoundKeyHash, nodeComposer));
            // content receives its own change bits moved from slot 1 to slot 0. For example,
            // content reported as changed (32) becomes 4 after >>3 and &14.
            content.invoke($composer2, $dirty >> 3 & 14);
            $composer2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart object keeps the caller's original $changed rather than the merged mask,
            // so a restart re-checks each argument the caller left unset.
            InfoBoxBlock block = new InfoBoxBlock(1);
            block.borderColor = borderColor;
            block.content = content;
            block.changed = $changed;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(block);
        }
    }

    public static final void LandatroInfoDialog(final Function0 onDismiss, Composer $composer, final int $changed) {
        Composer $composer2 = $composer.startRestartGroup(1962437189);
        int $dirty;
        if (($changed & 6) == 0) {
            // onDismiss is compared by instance, so a new lambda object counts as changed even if
            // its behaviour is the same.
            $dirty = ($composer2.changedInstance(onDismiss) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // Runs unless onDismiss reads unchanged (2) and the force bit is clear.
        if ($composer2.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1962437189, $dirty, -1, "dev.sample.home.ui.components.dialog.LandatroInfoDialog (LandatroInfoDialog.kt:47)");
            }
            // Both locals are consumed here, during composition, so the dialog content gets the
            // handler and feedback of this call site.
            UriHandler uriHandler = $composer2.consume(CompositionLocalsKt.getLocalUriHandler());
            HapticFeedback hapticFeedback = $composer2.consume(CompositionLocalsKt.getLocalHapticFeedback());
            // Back press and outside taps both dismiss the dialog; the platform default width is
            // turned off.
            DialogProperties properties = new DialogProperties(true, true, false);
            ComposableContent2 dialogContent = new ComposableContent2(3);
            dialogContent.onDismiss = onDismiss;
            dialogContent.hapticFeedback = hapticFeedback;
            dialogContent.uriHandler = uriHandler;
            // The fence publishes the three content fields before the object is wrapped and handed
            // to the dialog.
            VarHandle.storeStoreFence();
            // onDismiss's change bits pass straight through in slot 0. The same callback goes both
            // to the dialog itself and, through dialogContent, to its content.
            DimmedDialogKt.DimmedDialog(onDismiss, properties, ComposableLambdaKt.rememberComposableLambda(-1316939328, true, dialogContent, $composer2, 54), $composer2, $dirty & 14 | 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // Runs LandatroInfoDialog again with the same onDismiss when invalidated.
            ScreenRecomposer recomposer = new ScreenRecomposer(3);
            recomposer.onDismiss = onDismiss;
            recomposer.changed = $changed;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(recomposer);
        }
    }
}
