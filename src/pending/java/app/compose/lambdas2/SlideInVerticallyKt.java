/*
 * Shows or hides content with a vertical slide combined with a fade, driven by the visible flag,
 * inside a restartable Compose group. The incoming changed bitmask is refined into dirty by asking
 * the composer whether visible and content differ. If neither differs and no force bit is set, the
 * body is skipped. Otherwise two remembered offset callbacks build the enter and exit transitions,
 * and AnimatedVisibility hosts the content through a remembered composable lambda. After the group
 * ends, a restart lambda capturing the same arguments is registered so Compose can rerun this
 * function by itself.
 */
package app.compose.lambdas2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import java.lang.invoke.VarHandle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;

import app.ui.ComposableLambdaWrapper;

import app.update.UiCallbacks;

public abstract class SlideInVerticallyKt {
    public static final void slideInVertically(final boolean visible, Modifier modifier, final Function2 content, Composer composer, final int changed) {
        int dirtyBase;
        int dirty;
        final Modifier resultModifier;
        composer = composer.startRestartGroup(-1220796658);
        // The bits of changed for visible are zero only when the caller's state is uncertain; in
        // that case the composer is asked, and 4 marks different while 2 marks same.
        if ((changed & 6) == 0) {
            dirtyBase = (composer.changed(visible) ? 4 : 2) | changed;
        } else {
            dirtyBase = changed;
        }
        // The modifier slot is marked static without asking the composer, so it never makes the
        // body run on its own.
        dirtyBase |= 48;
        if ((changed & 384) == 0) {
            dirty = (composer.changedInstance(content) ? 256 : 128) | dirtyBase;
        } else {
            dirty = dirtyBase;
        }
        // The body runs unless visible and content both report same and the force bit is clear.
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1220796658, dirty, -1, "jr.brian.home.ui.animations.SlideInVertically (SlideInVertically.kt:15)");
            }
            // The two remembered reads take consecutive slots in this group, so their order must
            // stay fixed or each would receive the other's stored callback on recomposition.
            Object enterOffset = composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (enterOffset == composerCompanion.getEmpty()) {
                enterOffset = new UiCallbacks(21);
                composer.updateRememberedValue(enterOffset);
            }
            // Default masks 1 and 3 leave the animation specs, and for the fade also the start
            // alpha, at their library defaults.
            EnterTransition enterTransition = EnterExitTransitionKt.slideInVertically$default(null, (Function1) enterOffset, 1, null).plus(EnterExitTransitionKt.fadeIn$default(null, 0.0f, 3, null));
            Object exitOffset = composer.rememberedValue();
            if (exitOffset == composerCompanion.getEmpty()) {
                exitOffset = new UiCallbacks(21);
                composer.updateRememberedValue(exitOffset);
            }
            ExitTransition exitTransition = EnterExitTransitionKt.slideOutVertically$default(null, (Function1) exitOffset, 1, null).plus(EnterExitTransitionKt.fadeOut$default(null, 0.0f, 3, null));
            resultModifier = companion;
            SectionContentLambda contentLambda = new SectionContentLambda(0);
            contentLambda.content = content;
            // The fence makes the captured content visible before the lambda object is handed to
            // the composer.
            VarHandle.storeStoreFence();
            // Only the visible and modifier bits of dirty are forwarded, and default mask 16
            // leaves the label parameter, passed as null, at its default.
            AnimatedVisibilityKt.AnimatedVisibility(visible, resultModifier, enterTransition, exitTransition, null, ComposableLambdaKt.rememberComposableLambda(1865915366, true, contentLambda, composer, 54), composer, (dirty & 14) | 200064 | (dirty & 112), 16);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
            resultModifier = modifier;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda receives resultModifier, which is Modifier.Companion when the
            // body ran and the caller's modifier when it was skipped.
            ComposableLambdaWrapper restart = new ComposableLambdaWrapper(3);
            restart.boolArg = visible;
            restart.firstArg = resultModifier;
            restart.secondArg = content;
            restart.intArg = changed;
            VarHandle.storeStoreFence();
            scope.updateScope(restart);
        }
    }
}
