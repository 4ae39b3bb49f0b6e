/*
 * Draws the art for one LibrarySystem inside a box as a composable body, with id choosing one of
 * three call sites. Each branch folds the box scope's change state into the incoming flags, runs
 * the art only when the composer says execution is needed, and otherwise skips the whole group.
 * Ids 0 and 1 use the art's default alignment, while any other id centers it.
 */
package search;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Alignment;

import app.library5.LibraryArt;
import app.library5.LibrarySystem;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.BoxScope;
import kotlin.Unit;

public final class ContentLambda implements Function3 {
    public final int id;
    public LibrarySystem system;

    public ContentLambda(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.id) {
            case 0:
                BoxScope boxScope = (BoxScope) p1;
                Composer composer = (Composer) p2;
                int flags = ((Integer) p3).intValue();
                boxScope.getClass();
                // When no bits of mask 6 are set, the caller gave no change info for boxScope, so
                // the composer is asked and 4 (changed) or 2 (same) is ORed in; for example, flags
                // 16 with an unchanged scope becomes 18.
                int i = (flags & 6) == 0 ? flags | (composer.changed(boxScope) ? 4 : 2) : flags;
                // The first argument is false only when the masked flags equal 18, as in the
                // example above, which lets an unchanged scope skip; flags 0 with an unchanged
                // scope gives 2, so true is passed.
                if (composer.shouldExecute((i & 19) != 18, i & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1679306729, i, -1, "jr.brian.calvivio.search.ComposableSingletons$JarnSearchStageKt.lambda$2095720995.<anonymous>.<anonymous> (JarnSearchStage.kt:130)");
                    }
                    // Only the scope's own bits (mask 14) are forwarded as the art's change flags.
                    LibraryArt.LibrarySystemArt(boxScope, this.system, null, null, null, null, composer, i & 14, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Reached when the composer allows skipping; the previously emitted art stays
                    // in place instead of being redrawn.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                BoxScope boxScope2 = (BoxScope) p1;
                Composer composer2 = (Composer) p2;
                int flags2 = ((Integer) p3).intValue();
                boxScope2.getClass();
                int i2 = (flags2 & 6) == 0 ? flags2 | (composer2.changed(boxScope2) ? 4 : 2) : flags2;
                if (composer2.shouldExecute((i2 & 19) != 18, i2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-815178147, i2, -1, "jr.brian.calvivio.settings.PreviewSystemRow.<anonymous>.<anonymous>.<anonymous> (JarnSettingsPreview.kt:245)");
                    }
                    LibraryArt.LibrarySystemArt(boxScope2, this.system, null, null, null, null, composer2, i2 & 14, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                BoxScope boxScope3 = (BoxScope) p1;
                Composer composer3 = (Composer) p2;
                int flags3 = ((Integer) p3).intValue();
                boxScope3.getClass();
                int i3 = (flags3 & 6) == 0 ? flags3 | (composer3.changed(boxScope3) ? 4 : 2) : flags3;
                if (composer3.shouldExecute((i3 & 19) != 18, i3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1605166347, i3, -1, "jr.brian.calvivio.library.rememberSystemCardFileContent.<anonymous>.<anonymous>.<anonymous> (LibraryCardFileItems.kt:72)");
                    }
                    // Unlike ids 0 and 1, this branch passes an explicit center alignment, ORs 384
                    // into the forwarded flags and uses 28 where they use 30.
                    LibraryArt.LibrarySystemArt(boxScope3, this.system, Alignment.Companion.getCenter(), null, null, null, composer3, (i3 & 14) | 384, 28);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
