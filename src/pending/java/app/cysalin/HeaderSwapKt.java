/*
 * Shows content in AnimatedContent aligned to center start, with a transition spec object
 * remembered from the theme's tile spec and resolveBounds. The caller's modifier is not applied
 * while the body runs: AnimatedContent gets the empty Modifier, and the restart scope receives
 * that too. The caller's changed mask is kept for the restart scope.
 */
package app.cysalin;

import app.audio.ComposeLambda;
import app.dranenor.TourAction;
import app.ixtelor.theme.JarnMotion;
import app.ixtelor.theme.JarnTheme;
import app.ixtelor.theme.RouteLeg;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import java.lang.invoke.VarHandle;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.animation.AnimatedContentKt;

/**
 * **[HeaderSwapKt.java]**
 * <p>
 *     Header swap transition: content aligned to the center start, with a
 *     content transform built from the theme's tile motion spec.
 * </p>
 */
public abstract class HeaderSwapKt {
    public static final void HeaderSwap(final Object targetState, final Function1 resolveBounds, final Modifier modifier, Function3 content, Composer composer, final int changed) {
        int dirty;
        Modifier scopeModifier;
        Composer restartGroup = composer.startRestartGroup(1827470323);
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? restartGroup.changed(targetState) : restartGroup.changedInstance(targetState)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartGroup.changedInstance(resolveBounds) ? 32 : 16;
        }
        // The modifier slot is set to 384, so the modifier is never compared and never invalidates
        // this call.
        int flags = dirty | 384;
        if ((changed & 3072) == 0) {
            flags |= restartGroup.changedInstance(content) ? 2048 : 1024;
        }
        // 1170 is the 'same' bit of the four slots (2+16+128+1024). Because the modifier is fixed
        // at 384, its 128 bit is always set, so skipping depends only on targetState,
        // resolveBounds, content and bit 0.
        if (restartGroup.shouldExecute((flags & 1171) != 1170, flags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1827470323, flags, -1, "com.example.calvivio.transition.JarnHeaderSwap (JarnHeaderSwap.kt:28)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-102479118, 0, -1, "com.example.core.ui.theme.JarnTheme.<get-motion> (JarnTheme.kt:62)");
            }
            final JarnMotion motion = (JarnMotion) restartGroup.consume(JarnTheme.LocalJarnMotion);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            RouteLeg spec = motion.getTileSpec();
            boolean invalid = false;
            // The spec is invalid when the tile spec differs from the remembered one or
            // resolveBounds reports changed (slot value 32); changes to content or targetState do
            // not rebuild it.
            if (restartGroup.changed(spec) | ((flags & 112) == 32)) {
                invalid = true;
            }
            Object rememberedSpec = restartGroup.rememberedValue();
            // TourAction(2) holds the spec and resolveBounds and is reused as AnimatedContent's
            // transition spec until it becomes invalid.
            if (invalid || rememberedSpec == Composer.Companion.getEmpty()) {
                rememberedSpec = new TourAction(2);
                ((TourAction) rememberedSpec).arg1 = spec;
                ((TourAction) rememberedSpec).arg2 = resolveBounds;
                VarHandle.storeStoreFence();
                restartGroup.updateRememberedValue(rememberedSpec);
            }
            Function1 transitionSpec = (Function1) rememberedSpec;
            Modifier.Companion companion = Modifier.Companion;
            Alignment centerStart = Alignment.Companion.getCenterStart();
            TransitionContentLambda transitionContentLambda = new TransitionContentLambda(1);
            transitionContentLambda.content = content;
            transitionContentLambda.changedFlags = flags;
            VarHandle.storeStoreFence();
            // (flags >> 3) & 112 shifts the fixed modifier bits 384 to 48 in AnimatedContent's
            // modifier slot, marking it static. The trailing 32 marks the null sixth parameter as
            // defaulted.
            AnimatedContentKt.AnimatedContent(targetState, companion, transitionSpec, centerStart, "JarnHeaderSwap", null, ComposableLambdaKt.rememberComposableLambda(1255924484, true, transitionContentLambda, restartGroup, 54), restartGroup, 0x186c00 | (flags & 8) | (flags & 14) | ((flags >> 3) & 112), 32);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // After the body runs, the restart scope gets the empty Modifier rather than the
            // caller's; the skip branch keeps the caller's.
            scopeModifier = companion;
        } else {
            restartGroup.skipToGroupEnd();
            scopeModifier = modifier;
        }
        ScopeUpdateScope scope = restartGroup.endRestartGroup();
        // Compose calls the registered block when this scope recomposes.
        if (scope != null) {
            ComposeLambda composeLambda = new ComposeLambda(19);
            composeLambda.arg0 = targetState;
            composeLambda.arg3 = resolveBounds;
            composeLambda.arg2 = scopeModifier;
            composeLambda.arg1 = content;
            composeLambda.flags = changed;
            VarHandle.storeStoreFence();
            scope.updateScope(composeLambda);
        }
    }
}
