/*
 * A Function2 that re-enters the NowGameShortcutsContent composable with the captured art, system,
 * content and changed flags, the shape Compose uses to restart a composable whose scope was
 * invalidated. Both variants make the same call.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class ScopeUpdater implements kotlin.jvm.functions.Function2 {
    public NowSceneArtLocal art;
    public JarnSystemNow system;
    public kotlin.jvm.functions.Function2 content;
    public int changed;
    public final int variant;

    public ScopeUpdater(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                NowSceneArtLocal nowSceneArtLocal = this.art;
                JarnSystemNow systemNow = this.system;
                kotlin.jvm.functions.Function2 function2 = this.content;
                int i = this.changed;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // ORs 1 into the saved flags and lets updateChangedFlags adjust them for the
                // restarted call, instead of reusing the first call's flags as they were.
                NowGameShortcuts.NowGameShortcutsContent(nowSceneArtLocal, systemNow, function2, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                break;
            default:
                NowSceneArtLocal nowSceneArtLocal2 = this.art;
                JarnSystemNow systemNow2 = this.system;
                kotlin.jvm.functions.Function2 function22 = this.content;
                int i2 = this.changed;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                NowGameShortcuts.NowGameShortcutsContent(nowSceneArtLocal2, systemNow2, function22, composer2, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
