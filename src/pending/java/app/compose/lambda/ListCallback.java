/*
 * Restarts metadataPlate with the stored items, modifier and changed flags, setting bit 0 of the
 * flags so the restarted body runs. Both switch branches make the same call, so every kind value
 * gives the same result.
 */
package app.compose.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.functions.Lambda2;
import app.results.UnitResult;

import java.util.ArrayList;

public final class ListCallback implements Lambda2 {
    public final int kind;
    public int changedFlags;
    /**
     * Handed to metadataPlate as the same list object on each restart, so any change made to the
     * list after construction is what the restart sees.
     */
    public ArrayList items;
    public Modifier modifier;

    public ListCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) p1;
                    ((Integer) p2).intValue();
                    JarnMetadataPlateKt.metadataPlate(this.items, this.modifier, composer,
                            RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                    break;
                }
            default:
                {
                    Composer composer = (Composer) p1;
                    ((Integer) p2).intValue();
                    JarnMetadataPlateKt.metadataPlate(this.items, this.modifier, composer,
                            RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                    break;
                }
        }
        return UnitResult.INSTANCE;
    }
}
