/*
 * Composable that passes its prompt, boolean flag, callbacks, modifier and text on to
 * JarnTextKeyboard, with a fixed 128, false and null for the remaining options. It builds a dirty
 * mask of which arguments changed and runs the body only when the composer allows. It then
 * registers a kind 0 KeyboardSettingsLambda holding the arguments, so a restart calls this
 * function again.
 */
package calvivio.scraper;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import java.lang.invoke.VarHandle;

import app.keyboard2.JarnTextKeyboardKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ControllerKeyboardKt {

    public final static void ControllerKeyboard(
            final String prefix,
            final boolean asXbox,
            Function1 finished,
            Function0 onBack,
            Modifier modifier,
            String str,
            int size,
            final Composer composer,
            final int changed,
            final int defaults) {
        Composer composerObj = composer.startRestartGroup(-1598078119);
        int dirty;
        // Each parameter owns its own slot in changed. When that slot is zero, the composer is
        // asked whether the value changed, and the higher bit is set if it did, the lower bit if
        // not. Example: a changed prefix adds 4 and an unchanged one adds 2.
        if ((changed & 6) == 0) {
            dirty = (composerObj.changed(prefix) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerObj.changed(asXbox) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerObj.changedInstance(finished) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerObj.changedInstance(onBack) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerObj.changed(modifier) ? 16384 : 8192;
        }
        // The text parameter falls back to "" when its default bit is set.
        int textDefault = defaults & 0x20;
        String text;
        if (textDefault != 0) {
            // When the default bit is set, the text slot is marked without asking the composer,
            // and the fallback text is applied only inside the body.
            dirty |= 0x30000;
            text = str;
        } else if ((0x30000 & changed) == 0) {
            text = str;
            dirty |= composerObj.changed(str) ? 131072 : 65536;
        } else {
            text = str;
        }
        int dirtyAll = dirty | 0x180000;
        if (composerObj.shouldExecute((0x92493 & dirtyAll) != 599186, dirtyAll & 1)) {
            text = textDefault != 0 ? "" : text;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1598078119, dirtyAll, -1, "com.example.calvivio.scraper.JarnControllerKeyboard (JarnControllerKeyboard.kt:17)");
            }
            // size is replaced by 128 before the restart lambda captures it, so a replay sees 128
            // whatever value was passed.
            size = 128;
            JarnTextKeyboardKt.JarnTextKeyboard(prefix, asXbox, finished, onBack, modifier, text, 128, false, null, composerObj, dirtyAll & 0x3ffffe, 384);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerObj.skipToGroupEnd();
        }
        final ScopeUpdateScope endRestartGroup = composerObj.endRestartGroup();
        if (endRestartGroup != null) {
            KeyboardSettingsLambda lambda = new KeyboardSettingsLambda(0);
            lambda.label = prefix;
            lambda.enabled = asXbox;
            lambda.onChange = finished;
            lambda.onClick = onBack;
            lambda.modifier = modifier;
            // The captured text is the fallback when the body ran with the default bit set, and
            // the caller's str otherwise.
            lambda.value = text;
            lambda.capturedInt = size;
            lambda.changedFlags = changed;
            lambda.defaultFlags = defaults;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(lambda);
        }
    }
}
