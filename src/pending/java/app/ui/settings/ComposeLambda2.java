package app.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.library5.NowCoverShelf;

/**
 * A Function2 for Compose lambdas (Composer, int) -> Unit.
 *
 * <p>Compose captures arguments as fields and receives the composer and flags
 * at invoke time. The invoke body switches on {@link #variant} to call the
 * right {@code @Composable}.
 *
 * <p>Variants:
 * <ul>
 *   <li>0 — CompanionInfo.Content(enabled, visible, titleRes, payload, composer, $changed)</li>
 *   <li>other — NowCoverShelf.nowPill(payload, enabled, visible, composer, $changed, $default)</li>
 * </ul>
 */
public final class ComposeLambda2 implements Function2 {

    /**
     * Selects the branch in invoke. 0 calls CompanionInfo.Content and any other value calls
     * NowCoverShelf.nowPill, so a wrong value makes the payload cast throw ClassCastException.
     */
    public final int variant;

    public boolean enabled;
    public boolean visible;
    public int titleRes;

    /** Holds a Function1 for variant 0 or a String for the other variant. */
    public Object payload;

    /**
     * Variant 0 reads this as the captured $changed. The other variant reads it as the $default
     * mask and takes $changed from titleRes.
     */
    public int changedFlags;

    public ComposeLambda2(int variant) {
        this.variant = variant;
    }

    @Override
    public Object invoke(Object composerObj, Object changedObj) {
        // The changedObj argument is not read; the flags passed on come only from the captured
        // fields.
        Composer composer = (Composer) composerObj;
        switch (variant) {
            case 0:
                CompanionInfo.Content(enabled, visible, titleRes,
                        (Function1) payload,
                        composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            default:
                // titleRes holds the captured $changed here, changedFlags the $default mask
                NowCoverShelf.nowPill((String) payload, enabled, visible,
                        composer, RecomposeScopeImplKt.updateChangedFlags(titleRes | 1), changedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
