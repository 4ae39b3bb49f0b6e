/*
 * Singleton composable lambda that draws a LibraryCollectionMark in the given colour, and skips
 * that work when the colour is unchanged.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class LibrarySystemsCollectionsLambda implements Function3 {
    public static final LibrarySystemsCollectionsLambda INSTANCE = new LibrarySystemsCollectionsLambda();

    @Override
    public final Object invoke(Object color, Object composerArg, Object changedArg) {
        long colorValue = ((Color) color).unbox_impl();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The caller gave no information about the colour, so the composer compares it: 4 is added
        // if it differs and 2 if it matches.
        if ((changed & 6) == 0) {
            changed |= composer.changed(colorValue) ? 4 : 2;
        }
        // The body is skipped only when (changed & 0x13) equals 18; a differing colour contributes
        // 4 instead of 2, which leaves bit 1 clear, so the body runs.
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1303563404, changed, -1,
                        "dev.example.calvivio.library.ComposableSingletons$LibrarySystemsCollectionsKt.lambda$-1303563404.<anonymous> (LibrarySystemsCollections.kt:159)");
            }
            // Only the colour's state bits (changed & 0xe) are forwarded; the trailing 2 leaves
            // the second parameter, passed as null, at its default.
            LibrarySystemsCollectionsKt.LibraryCollectionMark(colorValue, null, composer, changed & 0xe, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
