/*
 * Dispatches a Compose restart call to one of four library composables that each take a float
 * alongside three stored objects. The caller fills first, second, third, weight and changedBits
 * before invoke; each branch casts the objects to its own types and forwards a normalised mask
 * with bit 0 set, returning Unit.INSTANCE.
 */
package deck;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.library5.CardActions;
import app.library5.FocusController;
import app.library5.JarnLibraryGame;
import app.library5.NowCoverShelf;
import app.library5.NowGameArt;
import app.library5.NowSystemUi;
import app.library5.SizeScaler;
import app.library5.StacksPartsKt;
import app.library5.StacksTabMark;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SwitchedFloatComposableLambda implements Function2 {
    public Object first;

    public int changedBits;
    public Object third;
    public Object second;
    /**
     * The only primitive payload; it lands in a different parameter slot per branch: third in case
     * 0, fourth in case 1, and second in case 2 and the default.
     */
    public float weight;

    public final int caseIndex;

    /**
     * Only the index is fixed here; the object fields start as null and weight as 0.0f until the
     * caller assigns them.
     */
    public SwitchedFloatComposableLambda(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        switch (caseIndex) {
            case 0: {
                JarnLibraryGame libraryGame = (JarnLibraryGame) this.first;
                NowGameArt nowGameArt = (NowGameArt) this.second;
                float f = this.weight;
                // Here third must hold the Modifier; in case 1 the same field holds a SizeScaler
                // instead.
                Modifier modifier = (Modifier) this.third;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                Composer composer = (Composer) composerParam;
                ((Integer) changedParam).intValue();
                NowPlayingPartsKt.cover(libraryGame, nowGameArt, f, modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                StacksTabMark stacksTabMark = (StacksTabMark) this.first;
                Function0 function0 = (Function0) this.second;
                SizeScaler sizeScaler = (SizeScaler) this.third;
                float f2 = this.weight;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                Composer composer2 = (Composer) composerParam;
                ((Integer) changedParam).intValue();
                StacksPartsKt.tab(stacksTabMark, function0, sizeScaler, f2, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            }
            case 2: {
                JarnLibraryGame libraryGame2 = (JarnLibraryGame) this.first;
                float f3 = this.weight;
                // Field order does not follow parameter order: third supplies the Modifier and
                // second supplies the Function0 that nowSoloCard takes last.
                Modifier modifier2 = (Modifier) this.third;
                Function0 function02 = (Function0) this.second;
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                Composer composer3 = (Composer) composerParam;
                ((Integer) changedParam).intValue();
                NowCoverShelf.nowSoloCard(libraryGame2, f3, modifier2, function02, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            }
            default: {
                // Any index other than 0, 1 or 2 lands here, so first must hold a JarnLibraryGame
                // or the cast fails.
                JarnLibraryGame libraryGame3 = (JarnLibraryGame) this.first;
                float f4 = this.weight;
                FocusController focusController = (FocusController) this.second;
                CardActions cardActions = (CardActions) this.third;
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                Composer composer4 = (Composer) composerParam;
                ((Integer) changedParam).intValue();
                NowSystemUi.soloShelf(libraryGame3, f4, focusController, cardActions, composer4, updateChangedFlags4);
                return Unit.INSTANCE;
            }
        }
    }
}
