package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.canvas.CanvasStageUi;
import app.seldeto.SeldeToStage;
import app.stage.SearchStageState;
import deck.DeckScreenKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * One class serves many screen composables, picked by kind. Each one receives the same state and
 * flag word. Any other kind throws.
 */
public final class ScreenComposableLambda implements Function2 {

    public final int kind;
    public SearchStageState state;
    public int flags;

    public ScreenComposableLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Every case only unboxes p2, so a non-Integer throws, and its value is ignored. The low
        // bit is set on flags before updateChangedFlags, marking the restart as forced.
        switch (this.kind) {
            // Kinds 14 and 15 both render CanvasStagePreview.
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
            // Kinds 16 and 17 both render the canvas-tour StagePreview.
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
            // Kinds 18, 19 and 22 each render their own deck composable.
            case 18: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                DeckScreenKt.DeckScreen(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                DeckScreenKt.DeckPage(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            // Kinds 20 and 21 both render DeckHeader.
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
            default:
                throw new IllegalArgumentException("ScreenComposableLambda has no kind " + this.kind);
        }
    }
}
