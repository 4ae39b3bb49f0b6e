/*
 * Restarts one of four library composables with arguments saved in its public fields, choosing the
 * target by kind: 0 calls systemTile, 1 gameTile, 2 LibraryGameTile and any other value
 * librarySystemCard. The creator fills the fields, which hold differently typed values per kind,
 * then hands the object to a recompose scope. invoke later receives the Composer as p1 and casts
 * each field to the type its kind needs. It forwards the saved changed flags with bit 0 set and
 * the default flags unchanged, and every branch returns the unit result.
 */
package app.compose.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.functions.ContentLambda;
import app.functions.Lambda0;
import app.functions.Lambda2;
import app.library5.JarnLibraryGame;
import app.library5.LibraryGameTileKt;
import app.library5.LibrarySystem;
import app.library5.LibrarySystemCards;
import app.results.UnitResult;
import app.theme5.ArtFit;
import app.theme5.ArtKind;

public final class HeroCallback implements Lambda2 {
    /**
     * Fixed at construction; it alone decides which composable invoke calls, so it must match the
     * types stored in the other fields.
     */
    public final int kind;
    /**
     * Cast per kind: String for 0 and 1, JarnLibraryGame for 2, LibrarySystem otherwise; a value
     * of the wrong type fails with ClassCastException inside invoke.
     */
    public Object text;
    public Lambda0 content;
    public Modifier modifier;
    public float amount;
    /**
     * Cast to ContentLambda for kinds 0 and 1, to ArtFit for 2 and to ArtKind otherwise.
     */
    public Object action;
    public int changedFlags;
    public int defaultFlags;
    /**
     * Cast to String for kind 0, Float for 1, Lambda0 for 2 and ArtFit otherwise.
     */
    public Object extra;
    public boolean flag;

    public HeroCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0 -> {
                String str = (String) text;
                String textureUrl = (String) extra;
                Lambda0 content = this.content;
                Modifier modifier = this.modifier;
                boolean flag = this.flag;
                float amount = this.amount;
                ContentLambda launch = (ContentLambda) action;
                int size = this.changedFlags;
                int defaults = this.defaultFlags;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // OR-ing 1 sets the low bit of the changed word, which the restarted function
                // passes to shouldExecute so its body runs even when every argument compares as
                // the same.
                LibraryTilesKt.systemTile(str, textureUrl, content, modifier, flag, amount, launch, composer,
                        RecomposeScopeImplKt.updateChangedFlags(size | 1), defaults);
            }
            case 1 -> {
                String text = (String) this.text;
                Lambda0 content = this.content;
                Modifier modifier = this.modifier;
                float amount = this.amount;
                Float amount2 = (Float) extra;
                boolean flag = this.flag;
                ContentLambda launch = (ContentLambda) action;
                int size = this.changedFlags;
                int defaults = this.defaultFlags;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                LibraryTilesKt.gameTile(text, content, modifier, amount, amount2, flag, launch, composer,
                        RecomposeScopeImplKt.updateChangedFlags(size | 1), defaults);
            }
            case 2 -> {
                JarnLibraryGame callback = (JarnLibraryGame) text;
                Lambda0 callback2 = content;
                Modifier artFrame = modifier;
                float gamesCount = amount;
                Lambda0 onClick = (Lambda0) extra;
                ArtFit fit = (ArtFit) action;
                boolean isMemCached = flag;
                int i = changedFlags;
                int retryX = defaultFlags;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                LibraryGameTileKt.LibraryGameTile(callback, callback2, artFrame, gamesCount, onClick, fit, isMemCached,
                        composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), retryX);
            }
            default -> {
                LibrarySystem system = (LibrarySystem) text;
                Lambda0 content = this.content;
                Modifier modifier = this.modifier;
                float prefWidth = this.amount;
                ArtFit natural = (ArtFit) extra;
                ArtKind crop = (ArtKind) action;
                boolean body = flag;
                int i3 = changedFlags;
                int size2 = defaultFlags;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                LibrarySystemCards.librarySystemCard(system, content, modifier, prefWidth, natural, crop, body, composer,
                        RecomposeScopeImplKt.updateChangedFlags(i3 | 1), size2);
            }
        }
        return UnitResult.INSTANCE;
    }
}
