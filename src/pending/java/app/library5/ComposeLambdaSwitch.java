/*
 * One restart callback type serving nine composables. kind picks which one, and the untyped fields
 * first, second and third are cast to that composable's parameter types. Kind 0 calls
 * builtInHeader and kind 1 calls heroBanner. Kinds 2 to 4 call the systems and collections art and
 * tab panel, and kind 5 calls LibraryRevealHolder. Kinds 6 to 8 call NowGameView pieces, and every
 * other kind calls StacksBoxSwatchCell. Each field must hold the type its kind casts to, or invoke
 * throws ClassCastException.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.text.TextStyle;

import app.settings3.ContinuePlaying;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.BoxScope;
import kotlin.Unit;

/**
 * Recomposition callbacks for library composables, chosen by kind.
 */
public final class ComposeLambdaSwitch implements Function2 {
    /**
     * Meaning depends on kind. For example, it is a LibraryStage for kinds 0 and 1, a CardInfo for
     * 2 and 4, and a Modifier for the default branch.
     */
    public Object first;
    /**
     * Change flags of the call being restarted; every branch adds the force bit to them.
     */
    public int changed;
    public Object second;
    public Object third;
    /**
     * Fixed at construction. Values 0 to 8 select a specific call; any other value, negatives
     * included, falls to the default branch.
     */
    public final int kind;

    public ComposeLambdaSwitch(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        var first = this.first;
        var changed = this.changed;
        var second = this.second;
        var third = this.third;
        switch (kind) {
            case 0: {
                // For kind 0 the field order differs from the call order: second is the view state
                // and goes first, ahead of first's stage.
                var vs = (ShelfViewState) second;
                var st = (LibraryStage) first;
                var nh = (ContinuePlaying) third;
                var composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Each branch ORs bit 1, the force flag, into changed before updateChangedFlags,
                // so the restarted composable executes instead of skipping.
                LibraryStageKt.builtInHeader(vs, st, nh, composer, (RecomposeScopeImplKt.updateChangedFlags((changed | 1))));
                break;
            }
            case 1: {
                var st = (LibraryStage) first;
                var nh = (Function1) second;
                var lj = (Function1) third;
                var composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                LibraryStageKt.heroBanner(st, nh, lj, composer, (RecomposeScopeImplKt.updateChangedFlags((changed | 1))));
                break;
            }
            case 2: {
                var cs = (CardInfo) first;
                // The scope arrives in second, yet it is passed as the first argument below, ahead
                // of the CardInfo from first.
                var sc = (BoxScope) second;
                var ls = (LibraryRepository) third;
                var composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                LibrarySystemsCollectionsKt.LibrarySystemsEntryArt(sc, cs, ls, composer, (RecomposeScopeImplKt.updateChangedFlags((changed | 1))));
                break;
            }
            case 3: {
                var ph = (BoxScope) second;
                var ev = (JarnCollection) first;
                var ls = (LibraryRepository) third;
                var composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                LibrarySystemsCollectionsKt.LibrarySystemsCollectionArt(ph, ev, ls, composer, (RecomposeScopeImplKt.updateChangedFlags((changed | 1))));
                break;
            }
            case 4: {
                var cs = (CardInfo) first;
                // Here third must be a LibraryState, unlike kinds 2 and 3 where it is a
                // LibraryRepository.
                var ph = (ColumnScope) second;
                var ls = (LibraryState) third;
                var composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                LibrarySystemsCollectionsKt.LibrarySystemsTabPanel(ph, cs, ls, composer, (RecomposeScopeImplKt.updateChangedFlags((changed | 1))));
                break;
            }
            case 5: {
                var result = (PendingAction) second;
                // Kind 5 passes the pending action from second ahead of the FocusRequester from
                // first.
                var column = (FocusRequester) first;
                var row = (Function2) third;
                var composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                LibraryTabRevealKt.LibraryRevealHolder(result, column, row, composer, (RecomposeScopeImplKt.updateChangedFlags((changed | 1))));
                break;
            }
            case 6: {
                // Kinds 6 to 8 all keep the label in second and the Modifier in third, and all
                // pass the label first; only first's type changes.
                var state = (NowPosterSizes) first;
                var label = (String) second;
                var modifier = (Modifier) third;
                var composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                NowGameView.NowPhysicalMedia(label, state, modifier, composer, (RecomposeScopeImplKt.updateChangedFlags((changed | 1))));
                break;
            }
            case 7: {
                var tint = (NowGameArt) first;
                var label = (String) second;
                var modifier = (Modifier) third;
                var composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                NowGameView.NowCover(label, tint, modifier, composer, (RecomposeScopeImplKt.updateChangedFlags((changed | 1))));
                break;
            }
            case 8: {
                var style = (TextStyle) first;
                var label = (String) second;
                var modifier = (Modifier) third;
                var composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                NowGameView.NowTitlePlate(label, style, modifier, composer, (RecomposeScopeImplKt.updateChangedFlags((changed | 1))));
                break;
            }
            default: {
                // Default branch order: swatch from second, modifier from first, callback from
                // third.
                var callback = (Function0) third;
                var schedule = (Modifier) first;
                var result = (StacksBoxSwatch) second;
                var composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                StacksBoxColorRowsKt.StacksBoxSwatchCell(result, schedule, callback, composer, (RecomposeScopeImplKt.updateChangedFlags((changed | 1))));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
