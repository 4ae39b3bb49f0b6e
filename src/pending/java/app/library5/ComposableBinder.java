/*
 * Restart thunk for two composables. It keeps one call's arguments in loosely typed fields and,
 * when Compose invokes it with a Composer, casts them back and replays the call. Modes 0 and 1
 * redraw the now-playing details inside a BoxScope. Any other mode redraws the canvas grid with a
 * focus requester, its state, two callbacks and content. The creator must fill every field the
 * chosen mode reads before handing the thunk to Compose, because invoke only reads them.
 */
package app.library5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

import app.canvas.CanvasGridState;
import app.canvas.CanvasGridView;
import artwork.ArtworkState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.BoxScope;

public final class ComposableBinder implements Function2 {
    /**
     * BoxScope in modes 0 and 1 and FocusRequester in other modes; each slot below likewise
     * changes meaning with mode.
     */
    public Object receiver;
    /**
     * Primary string in modes 0 and 1, CanvasGridState otherwise.
     */
    public Object primary;
    /**
     * Secondary string in modes 0 and 1, first callback otherwise.
     */
    public Object secondary;
    public boolean firstFlag;
    /**
     * ArtworkState in modes 0 and 1, second callback otherwise.
     */
    public Object tertiary;
    public boolean secondFlag;
    public boolean thirdFlag;
    /**
     * BackdropHandle in modes 0 and 1, the grid's content lambda otherwise.
     */
    public Object extra;
    public boolean fourthFlag;
    /**
     * Changed flags from the original call. Each replay ORs in the low bit before normalising them
     * with updateChangedFlags, so the restarted call is forced to run instead of skipping.
     */
    public int changed;
    public final int mode;

    public ComposableBinder(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (mode) {
            case 0:
                {
                    BoxScope scope = (BoxScope) this.receiver;
                    String primary = (String) this.primary;
                    String secondary = (String) this.secondary;
                    boolean firstFlag = this.firstFlag;
                    ArtworkState artwork = (ArtworkState) this.tertiary;
                    boolean secondFlag = this.secondFlag;
                    boolean thirdFlag = this.thirdFlag;
                    BackdropHandle handle = (BackdropHandle) this.extra;
                    boolean fourthFlag = this.fourthFlag;
                    int changed = this.changed;
                    Composer composer = (Composer) o;
                    NowDetailsKt.NowDetails(scope, primary, secondary, firstFlag, artwork, secondFlag, thirdFlag, handle, fourthFlag, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            case 1:
                {
                    BoxScope scope = (BoxScope) this.receiver;
                    String primary = (String) this.primary;
                    String secondary = (String) this.secondary;
                    boolean firstFlag = this.firstFlag;
                    ArtworkState artwork = (ArtworkState) this.tertiary;
                    boolean secondFlag = this.secondFlag;
                    boolean thirdFlag = this.thirdFlag;
                    BackdropHandle handle = (BackdropHandle) this.extra;
                    boolean fourthFlag = this.fourthFlag;
                    int changed = this.changed;
                    Composer composer = (Composer) o;
                    NowDetailsKt.NowDetails(scope, primary, secondary, firstFlag, artwork, secondFlag, thirdFlag, handle, fourthFlag, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
            default:
                {
                    FocusRequester requester = (FocusRequester) this.receiver;
                    boolean firstFlag = this.firstFlag;
                    boolean secondFlag = this.secondFlag;
                    boolean thirdFlag = this.thirdFlag;
                    CanvasGridState state = (CanvasGridState) this.primary;
                    boolean fourthFlag = this.fourthFlag;
                    Function0 firstAction = (Function0) this.secondary;
                    Function0 secondAction = (Function0) this.tertiary;
                    Function3 content = (Function3) this.extra;
                    int changed = this.changed;
                    Composer composer = (Composer) o;
                    // The flag order differs from modes 0 and 1: the requester comes first, then
                    // the first three flags, then the grid state, then the fourth flag.
                    CanvasGridView.CanvasGrid(requester, firstFlag, secondFlag, thirdFlag, state, fourthFlag, firstAction, secondAction, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
