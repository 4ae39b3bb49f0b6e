/*
 * Draws the corner toast overlay in Compose. CornerToastHost decides whether to show anything,
 * reads the current ShownToast from ToastManager, starts a per-toast LaunchedEffect and animates
 * between toasts in the top-end corner through AnimatedContent. CornerToast turns one toast's
 * icon, title and optional subtitle resource ids into a themed card. Each function registers a
 * restart callback that carries its arguments, so Compose can rerun that call by itself.
 */
package app.shell;

import app.ui2.IdleFeedState;
import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import app.library.CommonKt;
import app.editor.ToastComponents;
import app.editor.ToastTone;
import app.input.JarnInputComposeKt;
import app.ixtelor.theme.MotionToken;
import app.launcher.JarnHelpers;
import app.keys.ContentKeyLambda;
import tasks.SuspendTask;
import app.nodes.TransitionLambda;
import app.ui.compose.ComposableRestartLambda2;

import java.lang.invoke.VarHandle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.PaddingKt;

public abstract class CornerToastKt {
    /**
     * Used as the host's top padding, so the toast sits 72 dp below the top edge.
     */
    public static final float toastSize = Dp.constructor_impl(72);

    public static final void CornerToast(final CornerToast toast, Composer composer, final int i) {
        int i2;
        Composer startRestartGroup = composer.startRestartGroup(418234814);
        // Bits 1 and 2 of i carry what the caller knows about toast. When they are zero, toast is
        // compared with its remembered value and 4 (changed) or 2 (same) is folded in.
        if ((i & 6) == 0) {
            i2 = (startRestartGroup.changed(toast) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // The body is skipped only when the flags report toast as unchanged and no forced run is
        // asked for. Otherwise the card is rebuilt.
        if (startRestartGroup.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(418234814, i2, -1, "com.example.calvivio.shell.CornerToast (JarnCornerToast.kt:149)");
            }
            final ResId icon = toast.icon;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(593284378, 0, -1, "com.example.calvivio.shell.painter (JarnCornerToast.kt:160)");
            }
            // An icon is required here: a null icon throws from CommonKt.unexpectedBranch instead
            // of drawing a card.
            if (icon == null) {
                throw CommonKt.unexpectedBranch(startRestartGroup, -1084362027);
            }
            startRestartGroup.startReplaceGroup(-1084360787);
            Painter painter = PainterResources_androidKt.painterResource(icon.resId, startRestartGroup, 0);
            startRestartGroup.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            final String stringResource = StringResources_androidKt.stringResource(toast.title, startRestartGroup, 0);
            // subtitle is a nullable resource id. Null gives the card a null subtitle; otherwise
            // its int value is resolved to text. Each branch has its own replace group, so the
            // slot table stays aligned when the subtitle appears or disappears.
            final Number subtitle = toast.subtitle;
            String stringResource2;
            if (subtitle == null) {
                startRestartGroup.startReplaceGroup(-66598487);
                startRestartGroup.endReplaceGroup();
                stringResource2 = null;
            } else {
                startRestartGroup.startReplaceGroup(-66598486);
                stringResource2 = StringResources_androidKt.stringResource(subtitle.intValue(), startRestartGroup, 0);
                startRestartGroup.endReplaceGroup();
            }
            ToastTone tone = toast.tone;
            // The card gets the test tag "jarn_corner_toast", so UI tests can find it by that tag.
            ToastComponents.JarnCornerToastCard(painter, stringResource, TestTagKt.testTag(Modifier.Companion, "jarn_corner_toast"), stringResource2, tone, startRestartGroup, Painter.$stable | 384);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // A non-null scope gets an IdleFeedState that holds the same toast and flags and is handed
        // to updateScope, so Compose can recompose this call alone.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            IdleFeedState restartCallback = new IdleFeedState(21);
            restartCallback.target = toast;
            restartCallback.key = i;
            // The fence keeps the callback's field writes ordered before the object is published
            // to the scope.
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restartCallback);
        }
    }

    public static final void CornerToastHost(boolean z, Composer composer, final int i) {
        composer = composer.startRestartGroup(1875356073);
        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
        int i3 = (i & 6) == 0 ? (composer.changed(boxScope) ? 4 : 2) | i : i;
        if ((i & 48) == 0) {
            i3 |= 16;
        }
        ScopeUpdateScope endRestartGroup;
        ComposableRestartLambda2 restartLambda;
        restart: {
            // The host runs unless the flags say both the box scope and z are unchanged and no
            // forced run is asked for.
            if (composer.shouldExecute((i3 & 19) != 18, i3 & 1)) {
                composer.startDefaults();
                int i4;
                // z is taken from JarnInputComposeKt.isOnTopScreen on every call except when bit 0
                // of i is set and defaults are still valid; in that case the passed z is kept.
                // Both paths clear bits 112, because the caller's flags for z may no longer
                // describe the value in use.
                if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                    composer.skipToGroupEnd();
                    i4 = i3 & ~112;
                } else {
                    z = JarnInputComposeKt.isOnTopScreen(composer);
                    i4 = i3 & ~112;
                }
                composer.endDefaults();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1875356073, i4, -1, "com.example.calvivio.shell.JarnCornerToastHost (JarnCornerToast.kt:124)");
                }
                // Off the top screen, nothing is drawn and no effect is launched. The early exit
                // still registers a restart callback, of kind 6 instead of 7.
                if (!z) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    endRestartGroup = composer.endRestartGroup();
                    if (endRestartGroup != null) {
                        restartLambda = new ComposableRestartLambda2(6);
                        break restart;
                    }
                    return;
                }
                // The effect task is rebuilt and the LaunchedEffect restarted whenever shownToast
                // changes. Because ShownToast equality includes sequence, the same toast shown
                // again with sequence 4 after 3 also restarts it.
                final ShownToast shownToast = (ShownToast) ToastManager.INSTANCE.getCurrent().getValue();
                boolean toastChanged = composer.changed(shownToast);
                Object task = composer.rememberedValue();
                if (toastChanged || task == Composer.Companion.getEmpty()) {
                    task = new SuspendTask(14, shownToast, null);
                    composer.updateRememberedValue(task);
                }
                EffectsKt.LaunchedEffect(shownToast, (Function2) task, composer, 0);
                MotionToken motion = JarnHelpers.motion(composer, 0).motion;
                boolean enabled = JarnHelpers.motion(composer, 0).enabled;
                Alignment.Companion alignments = Alignment.Companion;
                Alignment topEnd = alignments.getTopEnd();
                Modifier aligned = boxScope.align(Modifier.Companion, alignments.getTopEnd());
                float md = JarnHelpers.spacing(composer, 0).md;
                // Mask 9 marks start and bottom as defaulted. The toast therefore gets toastSize
                // (72 dp) of top padding and the theme's md spacing as end padding, placing it
                // just below the top-end corner.
                Modifier padded = PaddingKt.padding_qDBjuR0$default(aligned, 0.0F, toastSize, md, 0.0F, 9, null);
                // The transition spec is cached and rebuilt only when motion or enabled changes.
                // Otherwise AnimatedContent keeps one spec object across recompositions.
                boolean transitionChanged = composer.changed(motion) | composer.changed(enabled);
                Object transitionValue = composer.rememberedValue();
                if (transitionChanged || transitionValue == Composer.Companion.getEmpty()) {
                    TransitionLambda transition = new TransitionLambda(5);
                    transitionValue = transition;
                    transition.motion = motion;
                    transition.enabled = enabled;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(transitionValue);
                }
                Function1 transitionSpec = (Function1) transitionValue;
                // The content key lambda has no inputs, so it is created once and reused for as
                // long as this slot lives.
                Object keyValue = composer.rememberedValue();
                if (keyValue == Composer.Companion.getEmpty()) {
                    keyValue = new ContentKeyLambda(1);
                    composer.updateRememberedValue(keyValue);
                }
                // AnimatedContent targets shownToast itself, aligned top-end and labelled
                // "JarnCornerToast". The cached transition spec and key lambda decide how a new
                // toast replaces the old one.
                AnimatedContentKt.AnimatedContent(shownToast, padded, transitionSpec, topEnd, "JarnCornerToast", (Function1) keyValue,
                        CornerToastSingletons.content, composer, 1797120, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer.skipToGroupEnd();
            }
            endRestartGroup = composer.endRestartGroup();
            if (endRestartGroup == null) {
                return;
            }
            restartLambda = new ComposableRestartLambda2(7);
        }
        // Both exits meet here. The callback stores the z actually used, possibly the defaulted
        // one, together with the original flags i.
        restartLambda.flag = z;
        restartLambda.changedBits = i;
        VarHandle.storeStoreFence();
        endRestartGroup.updateScope(restartLambda);
    }
}
