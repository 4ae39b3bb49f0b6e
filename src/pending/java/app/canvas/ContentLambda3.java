/*
 * Replays the AppTile composable from captured arguments when Compose calls it with a Composer and
 * an Integer; both kind values make the same call, and since the constructor sets only kind, the
 * public fields must be filled in before invoke.
 */
package app.canvas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.foundation.layout.BoxScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda3 implements Function2 {
    public BoxScope content;
    public CanvasApp item;
    public int flags;
    public final int kind;

    public ContentLambda3(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                BoxScope content = this.content;
                CanvasApp item = this.item;
                int flags = this.flags;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The Integer argument is unboxed but unused; the captured flags get bit 0 set
                // before updateChangedFlags adjusts them for this call.
                CanvasTilesKt.AppTile(content, item, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            default:
                BoxScope content2 = this.content;
                CanvasApp item2 = this.item;
                int flags2 = this.flags;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                CanvasTilesKt.AppTile(content2, item2, composer2, RecomposeScopeImplKt.updateChangedFlags(flags2 | 1));
                return Unit.INSTANCE;
        }
    }
}
