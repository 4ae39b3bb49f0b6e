/*
 * Shows or hides content with a vertical slide combined with a fade, by delegating to
 * AnimatedVisibility. It follows the Compose restart-group protocol: it derives dirty bits from
 * changed and the composer, and skips the body when nothing changed. Otherwise it builds enter and
 * exit transitions from remembered offset functions and wraps content in a remembered composable
 * lambda. Finally it registers a recompose block that carries the same arguments.
 */
package app.ui.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import app.talvivo.settings.SectionComposeWrapper;

import app.ui.compose3.TextActionDispatcher;

import esde.ui.components.CollapsibleItemLambda;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;

public abstract class SlideAnimations {
    public static final void SlideInVertically(final boolean visible, Modifier modifier, final Function2 content, Composer composer, final int changed) {
        Composer restartGroup = composer.startRestartGroup(-1220796658);
        // The modifier argument is always treated as unchanged (0x30); the default modifier is used instead.
        int dirty = ((changed & 6) == 0 ? (restartGroup.changed(visible) ? 4 : 2) | changed : changed) | 0x30;
        // Bits 0x180 track content: 256 means the composer saw a different instance and 128 means
        // the same one. The bits under 6 track visible in the same way, with 4 and 2.
        if ((changed & 0x180) == 0) {
            dirty |= restartGroup.changedInstance(content) ? 256 : 128;
        }
        // A value of 146 means visible and content are reported unchanged and no recomposition is
        // forced, so the body is skipped.
        if (restartGroup.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Modifier.Companion defaultModifier = Modifier.Companion;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1220796658, dirty, -1, "com.example.home.ui.animations.SlideInVertically (SlideInVertically.kt:15)");
            }
            // Each remembered slot is filled only on the first composition and read back
            // afterwards, so enter and exit each reuse one offset function instance. Slots are
            // positional, so the order of these reads must stay fixed.
            Object enterOffset = restartGroup.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (enterOffset == composerCompanion.getEmpty()) {
                enterOffset = new TextActionDispatcher(3);
                restartGroup.updateRememberedValue(enterOffset);
            }
            // The $default mask 1 keeps the default animation spec while passing the offset
            // function; fadeIn with mask 3 takes all of its defaults.
            EnterTransition enterTransition = EnterExitTransitionKt.slideInVertically$default(null, (Function1) enterOffset, 1, null).plus(EnterExitTransitionKt.fadeIn$default(null, 0.0f, 3, null));
            Object exitOffset = restartGroup.rememberedValue();
            if (exitOffset == composerCompanion.getEmpty()) {
                exitOffset = new TextActionDispatcher(3);
                restartGroup.updateRememberedValue(exitOffset);
            }
            ExitTransition exitTransition = EnterExitTransitionKt.slideOutVertically$default(null, (Function1) exitOffset, 1, null).plus(EnterExitTransitionKt.fadeOut$default(null, 0.0f, 3, null));
            CollapsibleItemLambda itemContent = new CollapsibleItemLambda(2);
            itemContent.content = content;
            // The dirty & 14 and dirty & 112 terms forward the change bits of visible and modifier
            // to AnimatedVisibility.
            AnimatedVisibilityKt.AnimatedVisibility(visible, defaultModifier, enterTransition, exitTransition, null, ComposableLambdaKt.rememberComposableLambda(1865915366, true, itemContent, restartGroup, 54), restartGroup, 200064 | dirty & 14 | dirty & 112, 16);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Because modifier is reassigned here, the restart block gets the default modifier
            // after a run, but the caller's value when the body was skipped.
            modifier = defaultModifier;
        } else {
            restartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = restartGroup.endRestartGroup();
        // A non-null scope means this call can be recomposed. The registered block receives the
        // original visible, content and changed values.
        if (endRestartGroup != null) {
            SectionComposeWrapper sectionComposeWrapper = new SectionComposeWrapper(8);
            sectionComposeWrapper.enabled = visible;
            sectionComposeWrapper.secondArg = modifier;
            sectionComposeWrapper.message = content;
            sectionComposeWrapper.changedBits = changed;
            endRestartGroup.updateScope(sectionComposeWrapper);
        }
    }
}
