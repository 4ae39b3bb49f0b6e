package deck;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.actions.ReplayJarnScreen;
import app.game.flow.JarnCompanionPickerKt;
import app.game.flow.JarnStageController;
import firstrun.FirstRunScreenKt;
import firstrun.FirstRunState;
import wallpaper.TileGrid;
import wallpaper.WallpaperKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * One Function2 class serves many composables. caseIndex picks which one invoke calls, and content
 * and argument carry that call's two inputs. Each invoke passes the stored fields, so content,
 * argument and changedBits must be set before the first call.
 */
public final class SwitchedComposableLambda implements Function2 {
    /**
     * This is the second input of the selected call, and its required type depends on caseIndex. A
     * wrong type shows up only as a ClassCastException inside invoke.
     */
    public Object argument;

    /**
     * These are the change flags handed to the selected call. Bit 0 is forced on before each use,
     * so only the higher bits carry stored information.
     */
    public int changedBits;
    /**
     * This is the first input of the selected call. In case 7 it is the receiver of the call, and
     * a null there throws NullPointerException before anything is drawn.
     */
    public Object content;

    /** Fixed at construction; selects the composable. Any other value throws. */
    public final int caseIndex;

    public SwitchedComposableLambda(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    /**
     * The Composer is cast and forwarded to the selected call. The boxed Integer must be non-null
     * and an Integer or the cast throws, but its value does not reach the call; the flags come
     * from changedBits.
     */
    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        // Each branch casts its fields, derives the flags and makes exactly one call before
        // returning Unit. No branch falls through into the next.
        switch (caseIndex) {
            case 5: {
                Modifier modifier2 = (Modifier) this.content;
                TileGrid tileGrid = (TileGrid) this.argument;
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                Composer composer6 = (Composer) composerParam;
                ((Integer) changedParam).intValue();
                WallpaperKt.TidemarkWallpaper(modifier2, tileGrid, composer6, updateChangedFlags6);
                return Unit.INSTANCE;
            }
            case 7: {
                // content is the receiver here, and argument is the only parameter Replay takes
                // besides the composer and flags.
                ReplayJarnScreen replayJarnScreen = (ReplayJarnScreen) this.content;
                Function0 function0 = (Function0) this.argument;
                int updateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                Composer composer8 = (Composer) composerParam;
                ((Integer) changedParam).intValue();
                replayJarnScreen.Replay(function0, composer8, updateChangedFlags8);
                return Unit.INSTANCE;
            }
            case 20: {
                FirstRunState firstRunState = (FirstRunState) this.content;
                Modifier modifier4 = (Modifier) this.argument;
                int updateChangedFlags21 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                Composer composer21 = (Composer) composerParam;
                ((Integer) changedParam).intValue();
                FirstRunScreenKt.stageShowcase(firstRunState, modifier4, composer21, updateChangedFlags21);
                return Unit.INSTANCE;
            }
            case 27: {
                JarnStageController jarnStageController2 = (JarnStageController) this.content;
                Function2 function23 = (Function2) this.argument;
                int updateChangedFlags28 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                Composer composer28 = (Composer) composerParam;
                ((Integer) changedParam).intValue();
                JarnCompanionPickerKt.CompanionPickerLayer(jarnStageController2, function23, composer28, updateChangedFlags28);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("SwitchedComposableLambda has no kind " + this.caseIndex);
        }
    }
}
