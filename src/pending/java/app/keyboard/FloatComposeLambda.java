/*
 * Serves as a restart callback that calls CalviVioPreviewKt.TryJarnHero with the stored item and
 * size, a Composer and a flags int; both variants make the identical call, so variant does not
 * change behaviour.
 */
package app.keyboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.zenlatro.ZenlaTroContent;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class FloatComposeLambda implements Function2 {

    public final int variant;

    public ZenlaTroContent item;
    /**
     * Passed unchanged as the second argument; it is 0.0f until assigned.
     */
    public float size;
    public int changedFlags;

    public FloatComposeLambda(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object a, Object changed) {
        switch (this.variant) {
            case 0: {

                ZenlaTroContent item = this.item;
                float size = this.size;
                int flags = this.changedFlags;
                Composer composer = (Composer) a;
                ((Integer)changed).intValue();
                // The int passed to invoke is ignored; only changedFlags with bit 0 ORed in
                // reaches updateChangedFlags, so stored 2 becomes 3.
                int updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                CalviVioPreviewKt.TryJarnHero(item, size, composer, updated);

                break;
            }
            default: {

                ZenlaTroContent item = this.item;
                float size = this.size;
                int flags = this.changedFlags;
                Composer composer = (Composer) a;
                ((Integer)changed).intValue();
                int updated = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                CalviVioPreviewKt.TryJarnHero(item, size, composer, updated);

                break;
            }
        }
        return Unit.INSTANCE;
    }

}
