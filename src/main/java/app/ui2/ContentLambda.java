package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.ui.compose2.SheetSlotHost;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of a composable, chosen by caseIndex: case 3 re-runs SheetSlotHost.render with the
 * captured target and the original changed flags; no other case is built with this class.
 */
public final class ContentLambda implements Function2<Composer, Integer, Unit> {
    public final int caseIndex;
    public Object target;
    public int changedFlags;

    public ContentLambda(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        switch (caseIndex) {
            case 3:
                // Bit 0 on the flags forces the re-run.
                ((SheetSlotHost) target).render(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("No content for case " + caseIndex);
        }
    }
}
