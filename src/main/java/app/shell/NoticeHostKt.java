/*
 * Composes the posted notice, if any, as a surface pinned to the bottom center of the enclosing
 * box, padded by the theme's extra-large spacing. The notice read from NoticePoster drives
 * everything: with none posted, nothing is emitted. Otherwise a NoticeDismissTask built for that
 * notice is remembered and launched as an effect keyed on the notice, and a NoticeText lambda
 * carrying the same notice becomes the surface's content. Both exit paths end the restart group
 * and hand the caller's $changed to a NoticeHostRestart for recomposition.
 */
package app.shell;


import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;



import app.editor.JarnBasics;
import app.ixtelor.theme.JarnTheme;
import app.ixtelor.theme.Spacing;

import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.PaddingKt;

public abstract class NoticeHostKt {
    public static final void NoticeHost(Composer composer, int $changed) {
        Composer $composer = composer.startRestartGroup(-1228052878);
        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
        int $dirty;
        // Bits 1-2 of $changed describe the box receiver; when the caller left them empty the
        // composer compares it itself, giving 4 if it changed and 2 if not.
        if (($changed & 6) == 0) {
            $dirty = ($composer.changed(boxScope) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        ScopeUpdateScope scope;
        NoticeHostRestart restartLambda;
        // The low two bits equal 2 only when the receiver is unchanged and the force bit 0 is
        // clear; only then may the composer skip the body.
        if ($composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1228052878, $dirty, -1,
                        "com.example.calvivio.shell.JarnNoticeHost (JarnNotices.kt:65)");
            }
            JarnNotice value = NoticePoster.INSTANCE.getCurrent().getValue();
            // With no notice there is nothing to draw, but the restart group must still be closed
            // and a restart registered so a later composition can show the next notice.
            if (value == null) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                scope = $composer.endRestartGroup();
                if (scope != null) {
                    restartLambda = new NoticeHostRestart();
                    restartLambda.changed = $changed;
                    scope.updateScope(restartLambda);
                    return;
                }
                return;
            }
            // The dismiss task is rebuilt only on first composition or when the notice differs
            // from the last one; otherwise the cached instance is reused.
            boolean changed = $composer.changed(value);
            Object rememberedValue = $composer.rememberedValue();
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new NoticeDismissTask(value);
                $composer.updateRememberedValue(rememberedValue);
            }
            // Keyed on the notice, so a new notice cancels the running task and starts a fresh
            // one, while recompositions with the same notice leave it running.
            EffectsKt.LaunchedEffect(value, (Function2) rememberedValue, $composer, 0);
            // Places the surface at the bottom center of the box whose receiver this function was
            // composed in.
            Modifier modifier = boxScope.align(Modifier.Companion, Alignment.Companion.getBottomCenter());
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1188060005, 0, -1,
                        "com.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
            }
            Spacing spacing = $composer.consume(JarnTheme.LocalSpacing);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            Modifier modifier1 = PaddingKt.padding_3ABfNKs(modifier, spacing.getExtraLarge_D9Ej5fM());
            // NoticeText gets the notice through a field, so the content lambda draws the same
            // notice the dismiss task was built for.
            NoticeText content = new NoticeText();
            content.captured = value;
            JarnBasics.JarnSurface_sW7UJKQ(modifier1, 0L, null,
                    ComposableLambdaKt.rememberComposableLambda(1452691623, true, content, $composer, 54), $composer, 3072, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        scope = $composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        // The restart lambda keeps the caller's original $changed, not the computed $dirty.
        restartLambda = new NoticeHostRestart();
        restartLambda.changed = $changed;
        scope.updateScope(restartLambda);
    }
}
