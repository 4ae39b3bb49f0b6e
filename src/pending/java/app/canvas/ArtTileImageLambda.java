/*
 * Composable body for a BoxWithConstraints: from the box scope and a label string it shows either
 * ArtTiles.ArtScrimPlaceholder or CanvasTextKt.artTileText filling the box. The useTileImage
 * field, set by whoever creates the lambda, picks between them. The lambda adds its own change
 * checks to the incoming flags and skips all work when they show nothing changed.
 */
package app.canvas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import app.compose.lambda.CanvasTextKt;
import kotlin.jvm.functions.Function4;
import androidx.compose.foundation.layout.BoxScope;
import kotlin.Unit;

public final class ArtTileImageLambda implements Function4 {
    public boolean useTileImage;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        boolean useTileImage = this.useTileImage;
        BoxScope $this$BoxWithConstraints = (BoxScope) obj;
        String label = (String) obj2;
        Composer composer = (Composer) obj3;
        int changed = (Integer) obj4;
        int $dirty$iv = changed;
        // When the caller gave no verdict for the box scope (check bits 6) or the label (check
        // bits 48), the composer is asked. 4 or 32 means changed, 2 or 16 means unchanged.
        if ((changed & 6) == 0) {
            $dirty$iv |= composer.changed($this$BoxWithConstraints) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            $dirty$iv |= composer.changed(label) ? 32 : 16;
        }
        if (composer.shouldExecute(($dirty$iv & 147) != 146, $dirty$iv & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(814277537, $dirty$iv, -1, "com.example.calvivio.canvas.ArtTileImage.<anonymous> (CanvasArtTile.kt:117)");
            }
            if (useTileImage) {
                // Each branch has its own replace-group key, so flipping useTileImage swaps the
                // whole group instead of mixing slots from both branches.
                composer.startReplaceGroup(166858439);
                ArtTiles.ArtScrimPlaceholder($this$BoxWithConstraints, label, composer, $dirty$iv & 126);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(166922764);
                // Shifting right by 3 moves the label's bits from positions 4–6 down to 1–3, so a
                // changed label's 32 becomes 4.
                CanvasTextKt.artTileText(($dirty$iv >> 3) & 14, composer, $this$BoxWithConstraints.matchParentSize(Modifier.Companion), label);
                composer.endReplaceGroup();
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
