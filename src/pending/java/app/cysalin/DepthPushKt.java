/*
 * Renders content inside AnimatedContent and attaches a positioning callback to the caller's
 * modifier. A remembered one-element Rect array is shared between that callback and the transition
 * spec object, which also holds the theme motion, resolveBounds and fallbackRect. The callback and
 * the spec are rebuilt only when their inputs change. The arguments and the caller's changed mask
 * are registered with the restart scope.
 */
package app.cysalin;

import app.ui.ForwardingComposable;
import app.canvas.DispatchLambda;
import app.ui.support.ActionDispatcher;
import app.ixtelor.theme.JarnMotion;
import app.ixtelor.theme.JarnTheme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;

import java.lang.invoke.VarHandle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.animation.AnimatedContentKt;

/**
 * **[DepthPushKt.java]**
 * <p>
 *     Depth-push transition: records the container's last bounds and builds its
 *     content transform from the theme motion, the resolved bounds and that record.
 * </p>
 */
public abstract class DepthPushKt {
    public static final void DepthPush(final Object targetState, final Function1 resolveBounds, final Function0 fallbackRect, final Modifier modifier, Alignment alignment, final Function3 content, Composer composer, final int changed) {
        int dirty;
        Alignment contentAlignment;
        Composer restartGroup = composer.startRestartGroup(-567371282);
        // Each parameter owns a three-bit slot: 4 means changed and 2 means same, and a nonzero
        // slot from the caller skips the comparison. Bit 8 selects instance comparison for
        // targetState.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? restartGroup.changed(targetState) : restartGroup.changedInstance(targetState)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartGroup.changedInstance(resolveBounds) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartGroup.changedInstance(fallbackRect) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= restartGroup.changed(modifier) ? 2048 : 1024;
        }
        // The alignment argument is not compared; it is always treated as unchanged
        dirty |= 24576;
        if ((changed & 196608) == 0) {
            dirty |= restartGroup.changedInstance(content) ? 131072 : 65536;
        }
        // 74898 is the 'same' bit of every slot (2+16+128+1024+8192+65536), so the first argument
        // is false only when all slots report same and bit 0 is clear.
        if (restartGroup.shouldExecute((74899 & dirty) != 74898, dirty & 1)) {
            // The alignment argument is replaced by center whenever the body runs; the caller's
            // value is kept only in the skip branch, for the restart scope.
            contentAlignment = Alignment.Companion.getCenter();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-567371282, dirty, -1, "com.example.calvivio.transition.JarnDepthPush (JarnDepthPush.kt:41)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-102479118, 0, -1, "com.example.core.ui.theme.JarnTheme.<get-motion> (JarnTheme.kt:62)");
            }
            final JarnMotion motion = (JarnMotion) restartGroup.consume(JarnTheme.LocalJarnMotion);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // This single-element array is remembered once and outlives recompositions; it is the
            // holder passed to both the callback and the spec.
            Object rememberedRects = restartGroup.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (rememberedRects == companion.getEmpty()) {
                rememberedRects = new Rect[1];
                restartGroup.updateRememberedValue(rememberedRects);
            }
            final Rect[] rects = (Rect[]) rememberedRects;
            boolean rectsChanged = restartGroup.changedInstance(rects);
            Object rememberedCallback = restartGroup.rememberedValue();
            // ActionDispatcher(16) is recreated only on first composition or when the array
            // instance differs; otherwise the same callback object is reused.
            if (rectsChanged || rememberedCallback == companion.getEmpty()) {
                rememberedCallback = new ActionDispatcher(16);
                ((ActionDispatcher) rememberedCallback).state = rects;
                // The fence orders the field write before the object is stored in the composer.
                VarHandle.storeStoreFence();
                restartGroup.updateRememberedValue(rememberedCallback);
            }
            Modifier boundsModifier = OnGloballyPositionedModifierKt.onGloballyPositioned(modifier, (Function1) rememberedCallback);
            // The spec is rebuilt when resolveBounds reports changed (slot value 32), the motion
            // differs, fallbackRect reports changed (256) or the array differs; a modifier change
            // alone keeps the old spec.
            boolean specInvalid = ((dirty & 112) == 32) | restartGroup.changed(motion) | ((dirty & 896) == 256) | restartGroup.changedInstance(rects);
            Object rememberedSpec = restartGroup.rememberedValue();
            if (specInvalid || rememberedSpec == companion.getEmpty()) {
                DispatchLambda dispatchLambda = new DispatchLambda(11);
                dispatchLambda.first = motion;
                dispatchLambda.second = resolveBounds;
                dispatchLambda.third = fallbackRect;
                dispatchLambda.fourth = rects;
                rememberedSpec = dispatchLambda;
                VarHandle.storeStoreFence();
                restartGroup.updateRememberedValue(rememberedSpec);
            }
            Function1 transitionSpec = (Function1) rememberedSpec;
            TransitionContentLambda transitionContentLambda = new TransitionContentLambda(0);
            transitionContentLambda.content = content;
            transitionContentLambda.changedFlags = dirty;
            VarHandle.storeStoreFence();
            // The flags pass targetState's bits through unchanged and shift this function's
            // alignment slot down by three bits into AnimatedContent's alignment slot. The
            // trailing 32 marks the sixth parameter, passed as null, as defaulted.
            AnimatedContentKt.AnimatedContent(targetState, boundsModifier, transitionSpec, contentAlignment, "JarnDepthPush", null, ComposableLambdaKt.rememberComposableLambda(-1021165889, true, transitionContentLambda, restartGroup, 54), restartGroup, 0x186000 | (dirty & 8) | (dirty & 14) | ((dirty >> 3) & 7168), 32);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartGroup.skipToGroupEnd();
            contentAlignment = alignment;
        }
        ScopeUpdateScope scope = restartGroup.endRestartGroup();
        // A non-null scope means this group can recompose; the block gets the original arguments
        // and the caller's changed mask, not dirty.
        if (scope != null) {
            ForwardingComposable composable = new ForwardingComposable(19);
            composable.third = targetState;
            composable.fifth = resolveBounds;
            composable.sixth = fallbackRect;
            composable.second = modifier;
            composable.fourth = contentAlignment;
            composable.first = content;
            composable.changedBits = changed;
            VarHandle.storeStoreFence();
            scope.updateScope(composable);
        }
    }
}
