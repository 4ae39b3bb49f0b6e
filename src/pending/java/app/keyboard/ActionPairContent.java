/*
 * Replays one of two composables that each take three callbacks. Kind 0 calls
 * nothingPlayingContent, and any other kind calls PermissionRequiredContent. onFirst, onSecond and
 * onThird are passed in that order, and the composer comes from the first argument.
 */
package app.keyboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.lambdas.UpdateDialogContentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionPairContent implements Function2 {
    public final int kind;
    public Function0 onFirst;
    public Function0 onSecond;
    public Function0 onThird;
    /**
     * Stored raw. Each invoke ORs in bit 0, the force bit, and then runs the result through
     * updateChangedFlags, so the replayed call always executes.
     */
    public int changedFlags;

    public ActionPairContent(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Function0 function0 = this.onFirst;
                Function0 function02 = this.onSecond;
                Function0 function03 = this.onThird;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ((Integer) obj2).intValue();
                ShadeNowPlayingPageKt.nothingPlayingContent(function0, function02, function03, (Composer) obj, updateChangedFlags);
                return Unit.INSTANCE;
            // Any kind other than 0, including negative values, selects PermissionRequiredContent.
            default:
                Function0 function04 = this.onFirst;
                Function0 function05 = this.onSecond;
                Function0 function06 = this.onThird;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ((Integer) obj2).intValue();
                UpdateDialogContentsKt.PermissionRequiredContent(function04, function05, function06, (Composer) obj, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
