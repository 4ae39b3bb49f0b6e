/*
 * Re-runs EsdeThemeRowBadges with a captured BannerKind, CardStyle and change mask when Compose
 * calls it as a two-argument function. The creator fills the public fields first. The generic
 * invoke unboxes the Integer and hands off to the typed invoke, which passes the fields in state,
 * navigator order.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.filecache.CardStyle;
import app.settings2.BannerKind;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposeLambda3 implements Function2 {

    public final int caseIndex;

    public CardStyle navigator;

    public BannerKind state;

    /**
     * Mask from the original call. It is ORed with 1 before updateChangedFlags, so a stored 6 is
     * forwarded as 7 and a stored 0 as 1.
     */
    public int changedFlags;

    public ComposeLambda3(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.caseIndex) {
            case 0:
                invoke((Composer) composer, ((Integer) changed).intValue());
                return Unit.INSTANCE;
            default:
                invoke((Composer) composer, ((Integer) changed).intValue());
                return Unit.INSTANCE;
        }
    }

    public final void invoke(Composer composer, int changed) {
        switch (this.caseIndex) {
            case 0:
                int flags1 = this.changedFlags;
                CardStyle navigator = this.navigator;
                BannerKind state = this.state;
                EsdeImportedBadgeKt.EsdeThemeRowBadges(state, navigator, composer, RecomposeScopeImplKt.updateChangedFlags(flags1 | 1));
                return;
            default:
                int flags2 = this.changedFlags;
                CardStyle navigator2 = this.navigator;
                BannerKind state2 = this.state;
                EsdeImportedBadgeKt.EsdeThemeRowBadges(state2, navigator2, composer, RecomposeScopeImplKt.updateChangedFlags(flags2 | 1));
                return;
        }
    }
}
