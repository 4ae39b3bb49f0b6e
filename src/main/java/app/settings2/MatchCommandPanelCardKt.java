/*
 * Draws a settings card for a match command panel: a toggle row whose status text comes from the
 * card's state, and a swatch box for the card's color scheme when it has one. Each composable
 * opens a restart group, builds dirty bits from its changed flags and from the composer's
 * comparison of its arguments, and skips its body when nothing changed. On the way out it ends the
 * group. When the composer returns a scope, it stores its arguments in a restart lambda so Compose
 * can rerun it. A Hidden state draws nothing but still registers that restart.
 */
package app.settings2;

import kotlin.NoWhenBranchMatchedException;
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
import androidx.compose.ui.res.StringResources_androidKt;

import java.lang.invoke.VarHandle;

import app.commandpanel.JarnMatchCard;
import app.commandpanel.MatchCommandStatus;
import app.editor.JarnCardsKt;
import app.editor.JarnRowsKt;
import brian.home.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import layout.BoxMeasurePolicies;
import layout.SizeModifiers;
import androidx.compose.foundation.BackgroundKt;
import app.nodes.ComposeHelpers;
import app.ixtelor.theme.ColorScheme;
import app.ixtelor.theme.JarnRadius;
import app.ixtelor.theme.JarnTheme;

public abstract class MatchCommandPanelCardKt {
    public static final void MatchCommandPanelCard(JarnMatchCard card, Function1 onToggle, Composer composer, int changed) {
        MatchCommandStatus status = card.state;
        Composer restartComposer = composer.startRestartGroup(-865206330);
        int dirty;
        // Bits 2 and 4 (mask 6) carry what the caller knows about the card. When both are clear
        // the caller did not know, so the composer compares the card and records 4 for changed or
        // 2 for unchanged, keeping the caller's other bits.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(card) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // onToggle uses the next three-bit slot: 32 means a different function instance than last
        // time, and 16 means the same one.
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changedInstance(onToggle) ? 32 : 16;
        }
        ScopeUpdateScope scope;
        ShareRowComposeLambda restart;
        // Both the hidden and the shown path end here to schedule the restart lambda.
        schedule: {
            // dirty & 0x13 equals 18 only when the card reported unchanged (2), onToggle reported
            // unchanged (16) and force bit 1 is clear. For example, with changed 0 and both
            // arguments unchanged, 2 | 16 = 18 and the body may be skipped. A changed card gives 4
            // | 16 = 20, and 20 & 0x13 = 16, so the body runs.
            if (restartComposer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-865206330, dirty, -1,
                            "com.example.calvivio.settings.JarnMatchCommandPanelCard (JarnMatchCommandPanelCard.kt:42)");
                }
                // Hidden ends the trace and the group early and registers restart variant 0, so a
                // later state change can bring the card back.
                if (status == MatchCommandStatus.Hidden) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    scope = restartComposer.endRestartGroup();
                    if (scope != null) {
                        restart = new ShareRowComposeLambda(0);
                        break schedule;
                    }
                    return;
                }
                String title = StringResources_androidKt.stringResource(R.string.calvivio_look_match_cp, restartComposer, 0);
                boolean enabled = card.enabled;
                Modifier modifier = SizeModifiers.fillFraction(Modifier.Companion, 1.0F);
                int statusText;
                // Ordinals 0 and 1 share the checking text, and 3 and 6 share the accent-only
                // text. An ordinal outside 0 to 9 throws NoWhenBranchMatchedException, so a new
                // status constant needs its own case here.
                switch (status.ordinal()) {
                    case 0:
                    case 1:
                        statusText = R.string.calvivio_look_match_cp_checking;
                        break;
                    case 2:
                        statusText = R.string.calvivio_look_match_cp_available;
                        break;
                    case 3:
                    case 6:
                        statusText = R.string.calvivio_look_match_cp_accent_only;
                        break;
                    case 4:
                        statusText = R.string.calvivio_look_match_cp_waiting;
                        break;
                    case 5:
                        statusText = R.string.calvivio_look_match_cp_full;
                        break;
                    case 7:
                        statusText = R.string.calvivio_look_match_cp_unavailable;
                        break;
                    case 8:
                        statusText = R.string.calvivio_look_match_cp_unverified;
                        break;
                    case 9:
                        statusText = R.string.calvivio_look_match_cp_unreadable;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // The sixth argument is true when the card is enabled or its status allows accent.
                // onToggle is the row's third argument, so its bits move up three places from mask
                // 0x70 to 0x380. 0x180c00 presets the bits for the modifier and the literal true,
                // and default mask 128 leaves the eighth argument, passed as null, at its default.
                JarnRowsKt.toggleRow(title, enabled, onToggle, modifier,
                        StringResources_androidKt.stringResource(statusText, restartComposer, 0),
                        card.enabled || status.accentAllowed, true, null, restartComposer,
                        dirty << 3 & 0x380 | 0x180c00, 128);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                restartComposer.skipToGroupEnd();
            }
            scope = restartComposer.endRestartGroup();
            // A null scope means nothing read here can trigger a rerun, so no restart lambda is
            // built.
            if (scope == null) {
                return;
            }
            restart = new ShareRowComposeLambda(1);
        }
        // The lambda keeps the caller's changed flags, not dirty, so a rerun makes its comparisons
        // afresh.
        restart.modifier = card;
        restart.content = onToggle;
        restart.changedFlags = changed;
        // The fence orders the field writes before the lambda is handed to the scope.
        VarHandle.storeStoreFence();
        scope.updateScope(restart);
    }

    public static final void MatchCommandPanelSwatches(JarnMatchCard card, Composer composer, int changed) {
        Composer restartComposer = composer.startRestartGroup(-1344356269);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(card) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        ScopeUpdateScope scope;
        ComposeActionLambda restart;
        schedule: {
            // With one parameter the mask is 3: the body is skipped only when the card reported
            // unchanged (2) and the force bit is clear.
            if (restartComposer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1344356269, dirty, -1,
                            "com.example.calvivio.settings.JarnMatchCommandPanelSwatches (JarnMatchCommandPanelCard.kt:57)");
                }
                if (card.state == MatchCommandStatus.Hidden) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    scope = restartComposer.endRestartGroup();
                    if (scope != null) {
                        restart = new ComposeActionLambda(0);
                        break schedule;
                    }
                    return;
                }
                ColorScheme preview = card.preview;
                // The two branches have distinct group keys, so switching between no preview and a
                // preview replaces the group's content. The null branch still opens a group so
                // that the endReplaceGroup below stays paired.
                if (preview == null) {
                    restartComposer.startReplaceGroup(852556242);
                } else {
                    restartComposer.startReplaceGroup(852556243);
                    MatchPreview(preview, restartComposer, 0);
                }
                restartComposer.endReplaceGroup();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                restartComposer.skipToGroupEnd();
            }
            scope = restartComposer.endRestartGroup();
            if (scope == null) {
                return;
            }
            restart = new ComposeActionLambda(1);
        }
        restart.content = card;
        restart.changedFlags = changed;
        VarHandle.storeStoreFence();
        scope.updateScope(restart);
    }

    public static final void MatchPreview(ColorScheme scheme, Composer composer, int changed) {
        Composer restartComposer = composer.startRestartGroup(-1352002599);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changed(scheme) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (restartComposer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1352002599, dirty, -1,
                        "com.example.calvivio.settings.JarnMatchPreview (JarnMatchCommandPanelCard.kt:63)");
            }
            Modifier fillModifier = SizeModifiers.fillFraction(Modifier.Companion, 1.0F);
            long background = scheme.getBackground_0d7_KjU();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1631097110, 0, -1,
                        "com.example.core.ui.theme.JarnTheme.<get-radius> (JarnTheme.kt:61)");
            }
            // Whatever is provided for JarnTheme.LocalVariant must be a JarnRadius, or the implicit cast
            // fails.
            JarnRadius radius = restartComposer.consume(JarnTheme.LocalVariant);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The box is filled with the scheme's background in the small shape of the current
            // theme radius.
            Modifier backgroundModifier = BackgroundKt.background_bw27NRU(fillModifier, background, radius.getSmShape());
            MeasurePolicy policy = BoxMeasurePolicies.box(Alignment.Companion.getTopStart(), false);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
            CompositionLocalMap currentCompositionLocalMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(restartComposer, backgroundModifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            if (restartComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            // On first composition a new layout node is built from the constructor; later passes
            // reuse the existing node and only update it.
            if (restartComposer.getInserting()) {
                restartComposer.createNode(constructor);
            } else {
                restartComposer.useNode();
            }
            Composer updater = Updater.constructor_impl(restartComposer);
            // The updater writes the measure policy, the composition locals, the key hash and the
            // modifier into the node before its children are composed.
            ComposeHelpers.setNodeMeasureAndLocals(companion, updater, policy, updater, currentCompositionLocalMap);
            Updater.set_impl(updater, materialized,
                    ComposeHelpers.applyCompositeKeyHash(companion, updater, hashCode, updater));
            // dirty & 0xe forwards the scheme's change bits as the swatches' first parameter.
            // Default mask 2 lets the second parameter, passed as null, take its default.
            JarnCardsKt.JarnLookSwatches(scheme, null, restartComposer, dirty & 0xe, 2);
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            MatchPreviewRestart restart = new MatchPreviewRestart(0);
            restart.scheme = scheme;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }
}
