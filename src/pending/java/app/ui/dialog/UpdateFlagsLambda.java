/*
 * Re-renders an ActionClosure with a stored flag value, ignoring the incoming changed argument
 * apart from a null check; every kind does the same.
 */
package app.ui.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UpdateFlagsLambda implements Function2 {
    public ActionClosure $content;
    public int $count;
    public final int kind;

    public UpdateFlagsLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    ActionClosure content = this.$content;
                    int count = this.$count;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // ORing 1 sets the low bit, so a count of 18 becomes 19, and a check of the
                    // form dirty & 19 != 18, as in AppDrawerOptionsDialog, then runs the body
                    // instead of skipping it.
                    content.render(composer, RecomposeScopeImplKt.updateChangedFlags(count | 1));
                    break;
                }
            default:
                {
                    ActionClosure content = this.$content;
                    int count = this.$count;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    content.render(composer, RecomposeScopeImplKt.updateChangedFlags(count | 1));
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
