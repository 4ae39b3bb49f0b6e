/*
 * Restart lambda shared by five composables that each take two ints. It keeps first, second and
 * the flags, and on restart calls the composable chosen by variant with the captured values.
 * Variant 0 calls IntPairContent, 1 calls PagerContent, 2 calls PanelContent, 3 calls PanelHeader
 * and any other value calls ScreenContent.
 */
package app.canvas;

import android.support.v4.media.session.IntPairComposables;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import pager.PagerComposables;
import panels.PanelComposables;
import panels.PanelHeaders;
import screens.ScreenComposables;

public final class IntPairRecomposeLambda implements Function2 {
    public int first;
    public int second;
    public int flags;
    /**
     * Fixed at construction, while first, second and flags are assigned afterward.
     */
    public final int variant;

    public IntPairRecomposeLambda(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // obj is the Composer and obj2 is not read. Every branch adds bit 1 to flags
                // before updateChangedFlags, so the restarted call runs as forced.
                IntPairComposables.IntPairContent(this.first, this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            case 1:
                PagerComposables.PagerContent(this.first, this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            case 2:
                PanelComposables.PanelContent(this.first, this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            case 3:
                PanelHeaders.PanelHeader(this.first, this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            default:
                ScreenComposables.ScreenContent(this.first, this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
