/*
 * Renders a game's cover inside a box as a composable body, or, for id 2, the game's title drawn
 * as text filling the box. Every branch repeats one pattern: fold the box scope's change state
 * into the flags, ask the composer whether to execute, and on a skip jump to the group end so the
 * earlier output stays.
 */
package search;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import app.compose.lambda.CanvasTextKt;
import app.library5.LibraryArt;
import app.library5.JarnLibraryGame;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.BoxScope;
import kotlin.Unit;

/**
 * Fills a box scope for the JarnLibraryGame in game. The id picks the call site, and game must be set
 * before the first invoke.
 */
public final class CoverContentLambda implements Function3 {
    public final int id;
    public JarnLibraryGame game;

    public CoverContentLambda(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Each case casts the three untyped arguments to the box scope, the composer and the boxed
        // int flags; a null scope throws at getClass before anything is drawn.
        switch (this.id) {
            case 0:
                BoxScope boxScope = (BoxScope) p1;
                Composer composer = (Composer) p2;
                int flags = ((Integer) p3).intValue();
                boxScope.getClass();
                // When mask 6 is clear, the caller sent no change info for the scope, so 4 is
                // added if the composer sees a changed scope and 2 if not; flags 0 with an
                // unchanged scope becomes 2.
                int i = (flags & 6) == 0 ? flags | (composer.changed(boxScope) ? 4 : 2) : flags;
                // Execution may be skipped only when the masked flags equal 18, for example
                // incoming flags 16 plus 2 for an unchanged scope; the low flag bit is passed
                // separately to the composer.
                if (composer.shouldExecute((i & 19) != 18, i & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-814261696, i, -1, "jr.brian.calvivio.search.ComposableSingletons$JarnSearchStageKt.lambda$1116468893.<anonymous>.<anonymous> (JarnSearchStage.kt:106)");
                    }
                    // Only the scope's bits (mask 14) are forwarded as change info, and the two
                    // optional arguments are passed as null.
                    LibraryArt.LibraryCoverArt(boxScope, this.game, null, null, composer, i & 14, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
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
                        ComposerKt.traceEventStart(186050520, i2, -1, "jr.brian.calvivio.settings.PreviewGameRow.<anonymous>.<anonymous>.<anonymous> (JarnSettingsPreview.kt:301)");
                    }
                    LibraryArt.LibraryCoverArt(boxScope2, this.game, null, null, composer2, i2 & 14, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                BoxScope boxScope3 = (BoxScope) p1;
                Composer composer3 = (Composer) p2;
                int flags3 = ((Integer) p3).intValue();
                boxScope3.getClass();
                int i3 = (flags3 & 6) == 0 ? flags3 | (composer3.changed(boxScope3) ? 4 : 2) : flags3;
                if (composer3.shouldExecute((i3 & 19) != 18, i3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(768972606, i3, -1, "jr.brian.calvivio.deck.NowPlayingCover.<anonymous>.<anonymous> (NowPlayingParts.kt:131)");
                    }
                    // Id 2 shows no cover image: the title is drawn as text with matchParentSize,
                    // so it covers exactly the box's bounds.
                    String str = this.game.getTitle();
                    CanvasTextKt.drawText(0, composer3, boxScope3.matchParentSize(Modifier.Companion), str);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Any id above 2 behaves like ids 0 and 1, drawing the cover art, and differs only in
            // its trace key.
            default:
                BoxScope boxScope4 = (BoxScope) p1;
                Composer composer4 = (Composer) p2;
                int flags4 = ((Integer) p3).intValue();
                boxScope4.getClass();
                int i4 = (flags4 & 6) == 0 ? flags4 | (composer4.changed(boxScope4) ? 4 : 2) : flags4;
                if (composer4.shouldExecute((i4 & 19) != 18, i4 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1046782997, i4, -1, "jr.brian.calvivio.library.rememberGameCardFileContent.<anonymous>.<anonymous>.<anonymous> (LibraryCardFileItems.kt:51)");
                    }
                    LibraryArt.LibraryCoverArt(boxScope4, this.game, null, null, composer4, i4 & 14, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
