/*
 * Calls a composable again with a Marker4 item, a content lambda and stored flags. Kind 0 calls
 * LibraryNowPanels.keepFocus, and any other kind calls NowShelfNavKt.NowShelfReturnLayer. Both
 * branches OR bit 0 into the flags before updateChangedFlags.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemContentLambda implements Function2 {
    public Marker4 item;
    public Function2 content;
    public int flags;
    /**
     * Set once by the constructor; any value other than 0 selects NowShelfReturnLayer.
     */
    public final int kind;

    public ItemContentLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        switch (this.kind) {
            case 0:
                Marker4 s = this.item;
                Function2 contentForSlot = this.content;
                int flags = this.flags;
                ((Integer) i).intValue();
                LibraryNowPanels.keepFocus(s, contentForSlot, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            default:
                Marker4 layerHolder = this.item;
                Function2 layerContent = this.content;
                int i2 = this.flags;
                ((Integer) i).getClass();
                // Same item and content fields as kind 0, sent to a different composable.
                NowShelfNavKt.NowShelfReturnLayer(layerHolder, layerContent, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
        }
    }
}
