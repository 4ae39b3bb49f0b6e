/*
 * Restart lambda for WallpaperSection. invoke takes the Composer from p0 and ignores the value of
 * p1 after unboxing it. It then calls WallpaperSection with the stored focus requester, the
 * changed mask with bit 0 set, and the defaults mask. All kinds make the same call.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FocusRequesterContent implements Function2 {
    public final int kind;
    public FocusRequester focusRequester;
    public int flags;
    /**
     * The defaults mask is passed straight through. Unlike flags, it is not ORed with 1 or run
     * through updateChangedFlags.
     */
    public int defaults;

    public FocusRequesterContent(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                FocusRequester focusRequester = this.focusRequester;
                int x = this.flags;
                int i = this.defaults;
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                WallpaperSectionKt.WallpaperSection(focusRequester, composer, RecomposeScopeImplKt.updateChangedFlags(x | 1), i);
                break;
            }
            default: {
                FocusRequester focusRequester = this.focusRequester;
                int x = this.flags;
                int i = this.defaults;
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                WallpaperSectionKt.WallpaperSection(focusRequester, composer, RecomposeScopeImplKt.updateChangedFlags(x | 1), i);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
