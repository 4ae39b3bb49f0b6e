/*
 * Calls one of three composables with the stored value, color and changed mask, taking the
 * Composer from invoke's first argument and ignoring the second. Mode 0 shows
 * NotificationShadeKt.ShadePagerIndicator, modes 1 and 2 both call DispatchPanel.show, and any
 * other mode calls nowCollectionStats.
 */
package app.keyboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import dispatch.DispatchPanel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.library5.NowCollectionViewKt;

public final class ComponentLambda implements Function2 {
    public int value;
    public long color;
    /**
     * Passed on with bit 0 set through updateChangedFlags in every branch.
     */
    public int changedFlags;
    public final int mode;

    public ComponentLambda(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                int i = this.value;
                long j = this.color;
                int i2 = this.changedFlags;
                Composer composer = (Composer) obj;
                NotificationShadeKt.ShadePagerIndicator(i, j, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                break;
            case 1:
                int i3 = this.value;
                long j2 = this.color;
                int i4 = this.changedFlags;
                Composer composer2 = (Composer) obj;
                DispatchPanel.show(i3, j2, composer2, RecomposeScopeImplKt.updateChangedFlags(i4 | 1));
                break;
            // Identical to mode 1.
            case 2:
                int i5 = this.value;
                long j3 = this.color;
                int i6 = this.changedFlags;
                Composer composer3 = (Composer) obj;
                DispatchPanel.show(i5, j3, composer3, RecomposeScopeImplKt.updateChangedFlags(i6 | 1));
                break;
            // Covers every mode above 2, and negative modes too.
            default:
                int i7 = this.value;
                long j4 = this.color;
                int i8 = this.changedFlags;
                Composer composer4 = (Composer) obj;
                NowCollectionViewKt.nowCollectionStats(i7, j4, composer4, RecomposeScopeImplKt.updateChangedFlags(i8 | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
