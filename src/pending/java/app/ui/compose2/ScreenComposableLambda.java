/*
 * Composable restart callback that redraws one of many stage screens for a stored
 * SearchStageState, chosen by kind. Each branch casts its first argument to Composer, unboxes the
 * second as an Integer without using it, and passes state along with flags after ORing in bit 0
 * and running the result through updateChangedFlags; in Compose's flag encoding that bit forces
 * the callee to run instead of skipping. Several kind values lead to the same call, so the
 * function used depends only on which group kind falls in. Every branch returns Unit.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.canvas.CanvasRouteKt;
import app.canvas.CanvasStageUi;
import app.seldeto.SeldeToStage;
import app.route.StageScreenKt;
import app.spotlight.SpotlightLayerKt;
import app.stage.SearchStageState;
import app.themeeditor.ThemeEditorScreensKt;
import deck.DeckScreenKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ScreenComposableLambda implements Function2 {

    /**
     * Fixed at construction; values 0 to 23 have their own case, and any other value, negative
     * ones included, reaches the default branch.
     */
    public final int kind;
    /**
     * Passed unchanged to whichever composable kind selects; no branch reads or changes it.
     */
    public SearchStageState state;
    /**
     * Changed flags recorded from the first call; only the copy passed on gets bit 0 set, and the
     * field itself is never modified.
     */
    public int flags;

    public ScreenComposableLambda(int kind) {
        this.kind = kind;
    }

    /**
     * Arguments are the same for every branch, so the only thing kind changes is which composable
     * is called.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            // Kinds 0 through 3 make identical RssStageHost calls.
            case 0: {
                // The cast on the next line throws ClassCastException if the second argument is
                // not an Integer, so a caller must pass an Integer even though its value is
                // unused.
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                RssReaderComposables.RssStageHost(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                RssReaderComposables.RssStageHost(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                RssReaderComposables.RssStageHost(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                RssReaderComposables.RssStageHost(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            // Kind 4 alone draws the spotlight layer.
            case 4: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                SpotlightLayerKt.SpotlightLayer(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            // Kinds 5 to 11 each call a different StageScreenKt function: route content, header
            // title, settings, library, screen, single-screen deck panel and header.
            case 5: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                StageScreenKt.StageRouteContent(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            // Header title here and the header at kind 11 are separate calls with the same
            // arguments.
            case 6: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                StageScreenKt.StageHeaderTitle(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            // Kinds 7 and 8 differ only in the StageScreenKt function called.
            case 7: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                StageScreenKt.StageSettings(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                StageScreenKt.StageLibrary(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            // Kind 9 draws the full StageScreen, while kind 10 draws only the single-screen deck
            // panel.
            case 9: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                StageScreenKt.StageScreen(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                StageScreenKt.SingleScreenDeckPanel(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                StageScreenKt.StageHeader(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            // Kinds 12 and 13 share canvasRoute.
            case 12: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                CanvasRouteKt.canvasRoute(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                CanvasRouteKt.canvasRoute(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            // Kinds 14 and 15 share CanvasStagePreview.
            case 14: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                CanvasStageUi.CanvasStagePreview(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                CanvasStageUi.CanvasStagePreview(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            // Kinds 16 and 17 share the SeldeToStage preview.
            case 16: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                SeldeToStage.StagePreview(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                SeldeToStage.StagePreview(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            // Kinds 18 to 22 all go to DeckScreenKt; 20 and 21 both draw DeckHeader.
            case 18: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                DeckScreenKt.DeckScreen(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            // Kind 19 draws a deck page and kind 22 the deck body, both from the same state.
            case 19: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                DeckScreenKt.DeckPage(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                DeckScreenKt.DeckHeader(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 21: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                DeckScreenKt.DeckHeader(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 22: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                DeckScreenKt.DeckBody(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            // Kind 23 and the default make the same ThemeEditorStage call, so any kind above 23 or
            // below 0 behaves like 23.
            case 23: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                ThemeEditorScreensKt.ThemeEditorStage(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                ThemeEditorScreensKt.ThemeEditorStage(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
