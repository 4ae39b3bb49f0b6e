/*
 * Compose content lambda that draws FocusBackgroundImage for a non-null background URL, using the
 * stored size as its width, and draws nothing for null; it follows the changed-flag protocol to
 * skip work when the URL is unchanged.
 */
package ui.frontend;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class FocusBackgroundLambda implements Function3 {
    public float size;
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {

        float widthPx2 = this.size;

        String dynamicBgUrl = (String) obj;
        Composer composer = (Composer) obj2;
        int i = (Integer) obj3;
        // With no stability info in bits 1–2, asks the composer whether the URL changed and
        // records 4 (changed) or 2 (unchanged).
        if ((i & 6) == 0) {
            i |= composer.changed(dynamicBgUrl) ? 4 : 2;
        }
        if (composer.shouldExecute((i & 19) != 18, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {

                ComposerKt.traceEventStart(-1283221935, i, -1, "jr.brian.home.esde.ui.frontend.FrontendFocusBackground.<anonymous>.<anonymous> (FrontendFocusBackground.kt:62)");
            }

            Composer composer2 = composer;
            if (dynamicBgUrl != null) {
                // Each branch has its own group key, so a flip between null and non-null replaces
                // the group rather than misaligning slots.
                composer2.startReplaceGroup(1039290518);
                FocusBackgroundKt.FocusBackgroundImage(dynamicBgUrl, widthPx2, composer2, i & 14);
                composer2.endReplaceGroup();
            } else {
                composer2.startReplaceGroup(1039377969);
                composer2.endReplaceGroup();
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {

            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
