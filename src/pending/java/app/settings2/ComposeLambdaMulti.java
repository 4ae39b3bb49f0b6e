/*
 * Packs six different composable calls behind one Function2, chosen by the caseIndex fixed at
 * construction. The caller sets two booleans and two untyped Object slots, callback and modifier,
 * whose real types depend on the case. The generic invoke unboxes the Integer once and dispatches.
 * Each typed method casts the slots to what its target expects and forwards changedFlags with bit
 * 0 set. A slot holding the wrong type for its case fails with ClassCastException at invoke time,
 * not when it is stored.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.library5.JarnLibraryGame;
import app.library5.LibraryLanes;
import app.library5.LibraryShelf;
import app.library5.NowGameView;
import app.library5.ShelfViewState;
import app.ui.settings.FrontendSettingsRailKt;
import app.ui.settings.NavItem;
import app.ui.settings.SettingsEntryKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposeLambdaMulti implements Function2 {
    public final int caseIndex;
    public int changedFlags;

    public boolean isLoading;

    public boolean isFavorite;

    /**
     * Case-dependent argument: Function1 for cases 0 and 4, NavItem for 1, String for 2,
     * JarnLibraryGame for 3, and Function0 for any other index.
     */
    public Object callback;

    /**
     * Case-dependent argument: Function1 for case 0, Modifier for case 1 and the default, String
     * for cases 2 and 4, and ShelfViewState for case 3.
     */
    public Object modifier;

    public ComposeLambdaMulti(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int intValue = ((Integer) changed).intValue();
        switch (this.caseIndex) {
            case 0:
                invokeTogglePair((Composer) composer, intValue);
                return Unit.INSTANCE;
            case 1:
                invokeRailEntry((Composer) composer, intValue);
                return Unit.INSTANCE;
            case 2:
                invokeSettingsEntry((Composer) composer, intValue);
                return Unit.INSTANCE;
            case 3:
                invokeReportFocus((Composer) composer, intValue);
                return Unit.INSTANCE;
            case 4:
                invokeLaneRow((Composer) composer, intValue);
                return Unit.INSTANCE;
            // Any caseIndex other than 0 to 4 lands here and needs callback to be a Function0.
            default:
                invokeFavoriteButton((Composer) composer, intValue);
                return Unit.INSTANCE;
        }
    }

    public final void invokeTogglePair(Composer composer, int changed) {
        JarnThemeFocusBorderRowsKt.focusBorderRows(this.isFavorite, this.isLoading, (Function1) this.callback, (Function1) this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
    }

    public final void invokeRailEntry(Composer composer, int changed) {
        int flags = this.changedFlags;
        FrontendSettingsRailKt.RailEntry((NavItem) this.callback, this.isFavorite, this.isLoading, (Modifier) this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
    }

    public final void invokeSettingsEntry(Composer composer, int changed) {
        int flags = this.changedFlags;
        // The String slots go in callback-then-modifier order here, while LaneRow below takes
        // modifier as its String and callback as its Function1.
        SettingsEntryKt.SettingsEntry((String) this.callback, (String) this.modifier, this.isFavorite, this.isLoading, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
    }

    public final void invokeReportFocus(Composer composer, int changed) {
        int flags = this.changedFlags;
        LibraryShelf.reportFocus((JarnLibraryGame) this.callback, this.isFavorite, this.isLoading, (ShelfViewState) this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
    }

    public final void invokeLaneRow(Composer composer, int changed) {
        LibraryLanes.LaneRow((String) this.modifier, this.isFavorite, this.isLoading, (Function1) this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
    }

    public final void invokeFavoriteButton(Composer composer, int changed) {
        NowGameView.NowFavoriteButton(this.isFavorite, this.isLoading, (Function0) this.callback, (Modifier) this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
    }
}
