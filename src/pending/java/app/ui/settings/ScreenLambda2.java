package app.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/**
 * Function2 for Compose lambdas whose invoke delegates to
 * {@code PageBlockViews.validationText(ComposePageBlock, Composer, int)}.
 *
 * <p>The captured {@code model} and {@code $changed} are fields; the invoke
 * arguments are only the Composer and the changed int.
 */
public final class ScreenLambda2 implements Function2 {
    public final int variant;
    /**
     * Must be set before invoke. It is handed to validationText as is.
     */
    public ComposePageBlock model;
    public int changed;       // captured $changed; invoke passes updateChangedFlags(changed | 1)

    public ScreenLambda2(int variant) { this.variant = variant; }

    /**
     * The changedFlags argument is ignored; only the captured changed field is forwarded.
     */
    @Override public Object invoke(Object composer, Object changedFlags) {
        // Both branches make the same call, so every variant behaves alike.
        switch (variant) {
            case 0:
                PageBlockViews.validationText(model, (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            default:
                PageBlockViews.validationText(model, (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
