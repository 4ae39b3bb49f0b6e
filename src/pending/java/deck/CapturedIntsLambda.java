/*
 * Restart lambda that calls statusIcon again with two captured ints and a long, passing Compose a
 * changed mask built from the captured bits.
 */
package deck;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class CapturedIntsLambda implements Function2 {
    public int firstInt;
    public int secondInt;
    public long longArg;
    public int changedBits;

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        int i = this.firstInt;
        int i2 = this.secondInt;
        long j = this.longArg;
        // ORing in 1 sets bit 0 of the mask, which Compose reads as a forced call, before
        // updateChangedFlags normalises it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        Composer composer = (Composer) composerParam;
        ((Integer) changedParam).intValue();
        NowPlayingPartsKt.statusIcon(i, i2, j, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
