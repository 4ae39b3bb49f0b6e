/*
 * Shows content in AnimatedContent, centered and keyed by a string, using a transition spec object
 * remembered from the theme's route spec and a transition function. When bit 4 of defaults is set,
 * that function is the remembered CompanionItem.DEFAULT_TRANSITION instead of the passed one. The
 * restart scope receives the arguments together with both the changed and defaults masks.
 */
package app.cysalin;

import app.ui.ComposableDispatcher;
import app.dranenor.TourAction;
import app.ixtelor.theme.JarnMotion;
import app.ixtelor.theme.JarnTheme;
import app.ixtelor.theme.RouteStep;
import ui.lazy.SystemSlideContent;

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
 * **[SystemSlideKt.java]**
 * <p>
 *     System slide transition keyed by a string state, with a content transform
 *     built from the theme's route motion spec.
 * </p>
 */
public abstract class SystemSlideKt {
    public static final void SystemSlide(final String targetState, final Modifier modifier, Function1 fallbackRect, final Function3 content, Composer composer, int changed, final int defaults) {
        Modifier slideModifier;
        int dirty;
        Function1 transition;
        Composer restartGroup = composer.startRestartGroup(60439848);
        if ((changed & 6) == 0) {
            // targetState is compared only with changed(); unlike the other transitions, there is
            // no instance-comparison path.
            dirty = (restartGroup.changed(targetState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The modifier slot records whether modifier changed. The body passes modifier through.
        int flags = dirty;
        if ((changed & 48) == 0) {
            flags |= restartGroup.changed(modifier) ? 32 : 16;
        }
        // Bit 4 of defaults means the caller omitted the third parameter; its passed value is kept
        // here and replaced in the body.
        if ((defaults & 4) != 0) {
            // 384 marks the defaulted fallbackRect slot as static.
            flags |= 384;
            transition = fallbackRect;
        } else if ((changed & 384) == 0) {
            transition = fallbackRect;
            flags |= restartGroup.changedInstance(fallbackRect) ? 256 : 128;
        } else {
            transition = fallbackRect;
        }
        if ((changed & 3072) == 0) {
            flags |= restartGroup.changedInstance(content) ? 2048 : 1024;
        }
        // Skipping needs the targetState, modifier, fallbackRect and content slots all at 'same'
        // (2, 16, 128, 1024) and bit 0 clear; a defaulted fallbackRect's 384 always supplies the
        // 128.
        if (restartGroup.shouldExecute((flags & 1171) != 1170, flags & 1)) {
            Modifier.Companion companion = Modifier.Companion;
            if ((defaults & 4) != 0) {
                // The default is stored on first composition and read back afterwards, so it stays
                // the same instance across recompositions.
                Object rememberedDefault = restartGroup.rememberedValue();
                if (rememberedDefault == Composer.Companion.getEmpty()) {
                    rememberedDefault = CompanionItem.DEFAULT_TRANSITION;
                    restartGroup.updateRememberedValue(rememberedDefault);
                }
                transition = (Function1) rememberedDefault;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(60439848, flags, -1, "com.example.calvivio.transition.JarnSystemSlide (JarnSystemSlide.kt:35)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-102479118, 0, -1, "com.example.core.ui.theme.JarnTheme.<get-motion> (JarnTheme.kt:62)");
            }
            final JarnMotion motion = (JarnMotion) restartGroup.consume(JarnTheme.LocalJarnMotion);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            RouteStep routeStep = motion.getRouteSpecs();
            // The spec is rebuilt when the route spec differs or fallbackRect reports changed
            // (256). A defaulted slot holds 384, and 384 & 896 is 384, not 256, so a defaulted
            // slot never invalidates the spec.
            boolean specInvalid = restartGroup.changed(routeStep) | ((flags & 896) == 256);
            Object rememberedSpec = restartGroup.rememberedValue();
            if (specInvalid || rememberedSpec == Composer.Companion.getEmpty()) {
                // TourAction(3) holds the route spec and the resolved transition function.
                TourAction tourAction = new TourAction(3);
                rememberedSpec = tourAction;
                tourAction.arg1 = routeStep;
                tourAction.arg2 = transition;
                VarHandle.storeStoreFence();
                restartGroup.updateRememberedValue(rememberedSpec);
            }
            Function1 transitionSpec = (Function1) rememberedSpec;
            Alignment center = Alignment.Companion.getCenter();
            // Unlike the other transitions, the content wrapper gets no changed mask; only content
            // is set.
            SystemSlideContent slideContent = new SystemSlideContent(2);
            slideContent.content = content;
            VarHandle.storeStoreFence();
            slideModifier = modifier;
            // 0x186c00 marks alignment, label and the null argument static. flags & 112 is the
            // modifier slot.
            AnimatedContentKt.AnimatedContent(targetState, slideModifier, transitionSpec, center, "JarnSystemSlide", null, ComposableLambdaKt.rememberComposableLambda(-167183022, true, slideContent, restartGroup, 54), restartGroup, 0x186c00 | (flags & 14) | (flags & 112), 32);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When the body is skipped, transition still holds the passed fallbackRect, not the
            // default; the restart block gets that value along with the defaults mask.
            restartGroup.skipToGroupEnd();
            slideModifier = modifier;
        }
        ScopeUpdateScope scope = restartGroup.endRestartGroup();
        if (scope != null) {
            ComposableDispatcher composableDispatcher = new ComposableDispatcher(10);
            composableDispatcher.argumentA = targetState;
            composableDispatcher.argumentB = slideModifier;
            // When the body ran with bit 4 of defaults set, this is the remembered default rather
            // than the passed value.
            composableDispatcher.argumentC = transition;
            composableDispatcher.argumentD = content;
            composableDispatcher.changedFlags = changed;
            composableDispatcher.defaultFlags = defaults;
            VarHandle.storeStoreFence();
            scope.updateScope(composableDispatcher);
        }
    }
}
