/*
 * Composable body that fills its available size and places a constraints-aware box whose content
 * is a column object. That object is built from the same eight captured values: the RSS item, the
 * lock flag, the playback state and the artwork and control callbacks. The fields must be set
 * before invoke runs; each invocation copies them to locals and passes them on unchanged.
 */
package canvas.rss.music;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import app.rss.RssItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import layout.BoxConstraintsLayout;
import layout.SizeModifiers;

import java.lang.invoke.VarHandle;

public final class CanvasRssMusicTileBodyLambda implements Function2 {
    public RssItem item;
    public boolean locked;
    public Function0 onArtworkClick;
    public boolean isPlaying;
    public boolean isAvailable;
    public Function0 onPrevious;
    public Function0 onPlayPause;
    public Function0 onNext;

    @Override
    public final Object invoke(Object o, Object o1) {
        RssItem item = this.item;
        boolean locked = this.locked;
        Function0 onArtworkClick = this.onArtworkClick;
        boolean isPlaying = this.isPlaying;
        boolean isAvailable = this.isAvailable;
        Function0 onPrevious = this.onPrevious;
        Function0 onPlayPause = this.onPlayPause;
        Function0 onNext = this.onNext;
        Composer composer = (Composer) o;
        int intValue = (Integer) o1;
        // The body runs when the force bit is set or the change bits differ from the unchanged
        // value 2. Otherwise skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1781067051, intValue, -1,
                        "com.example.home.canvas.ui.rss.CanvasRssMusicTileContent.<anonymous> (CanvasRssMusicTileContent.kt:177)");
            }
            Modifier modifier = SizeModifiers.fillSizeFraction(Modifier.Companion, 1.0F);
            // A new column object is built on each run, so the box content always receives the
            // current field values. The fence orders these writes before the object is handed
            // over, and rememberComposableLambda keeps one wrapper at this site and swaps this
            // object in.
            CanvasRssMusicTileColumnLambda column = new CanvasRssMusicTileColumnLambda();
            column.item = item;
            column.locked = locked;
            column.onArtworkClick = onArtworkClick;
            column.isPlaying = isPlaying;
            column.isAvailable = isAvailable;
            column.onPrevious = onPrevious;
            column.onPlayPause = onPlayPause;
            column.onNext = onNext;
            VarHandle.storeStoreFence();
            BoxConstraintsLayout.boxWithConstraints(modifier, null, false,
                    ComposableLambdaKt.rememberComposableLambda(1544831381, true, column, composer, 54), composer, 3078, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
