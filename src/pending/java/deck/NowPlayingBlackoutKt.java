/*
 * Composes a Capture input layer whose callback is tied to onDismiss, following Compose's
 * restart-group protocol. It skips the body when nothing changed and rebuilds the remembered
 * callback only when onDismiss changes.
 */
package deck;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.input.DialogType;
import app.input.JarnInputComposeKt;
import app.ui.ComposeLambda11;
import app.ui.search.ComposableLambdaDispatch;
import app.ui.settings.ClickCallback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class NowPlayingBlackoutKt {

    public static final void NowPlayingBlackout(Function0 onDismiss, Composer composer, int changed) {
        int i;
        Composer restartComposer = composer.startRestartGroup(2089335695);
        if ((changed & 6) == 0) {
            // When the caller passes no stability information for onDismiss, the composer compares
            // it by instance. A new instance sets 4 and the same instance sets 2.
            i = (restartComposer.changedInstance(onDismiss) ? 4 : 2) | changed;
        } else {
            i = changed;
        }
        // The body executes unless the low two bits equal 2, the value set above for an unchanged
        // onDismiss. shouldExecute makes the final decision.
        if (restartComposer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2089335695, i, -1, "com.example.calvivio.deck.NowPlayingBlackout (NowPlayingBlackout.kt:90)");
            }
            DialogType surface = DialogType.Capture;
            // True when onDismiss changed, in which case a new ClickCallback is built around it
            // instead of reusing the cached one.
            boolean invalid = (i & 14) == 4;
            Object remembered = restartComposer.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                ClickCallback callback = new ClickCallback(17);
                remembered = callback;
                callback.onClick = onDismiss;
                restartComposer.updateRememberedValue(remembered);
            }
            ComposeLambda11 content = new ComposeLambda11(14);
            content.block = onDismiss;
            JarnInputComposeKt.JarnInputLayer(surface, false, null, (Function1) remembered, ComposableLambdaKt.rememberComposableLambda(-1856596454, true, content, restartComposer, 54), restartComposer, 24582, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        // Hands the restart scope a ComposableLambdaDispatch that holds onDismiss and the original
        // changed flags, so the scope can be recomposed later.
        ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            ComposableLambdaDispatch recompose = new ComposableLambdaDispatch(25);
            recompose.content = onDismiss;
            recompose.changedFlags = changed;
            scopeUpdateScope.updateScope(recompose);
        }
    }
}
