/*
 * Implements two-argument composable restart lambdas. Each variant calls one RSS sheet function
 * again with the captured state: menuSheet for 0, addFeedSheet for 1, and settingsSheet for any
 * other value. The saved changed flags get their low bit set and pass through updateChangedFlags
 * before the call. The Integer argument is unboxed but otherwise ignored.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class SectionRenderer implements Function2 {
    /**
     * The sheet state passed unchanged to whichever sheet function the variant picks.
     */
    public RssSheetState state;
    /**
     * The changed flags from the original call; they must be set before invoke, because every
     * branch reads them.
     */
    public int changed;
    public final int variant;

    public SectionRenderer(int i) {
        variant = i;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (variant) {
            case 0:
                {
                    RssSheetState state = this.state;
                    int changed = this.changed;
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    RssSheetsKt.menuSheet(state, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            case 1:
                {
                    RssSheetState state = this.state;
                    int changed = this.changed;
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    RssSheetsKt.addFeedSheet(state, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            default:
                {
                    RssSheetState state = this.state;
                    int changed = this.changed;
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    RssSheetsKt.settingsSheet(state, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
