package app.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;

import app.launcher4.AppDrawerSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The Scaffold content of TransitionAnimationScreen (kind 3, the only kind a file creates; in no
 * file): the screen's list of tab transitions (TransitionAnimationList) over the stored one and
 * the grid settings. All three fields are set before the first invoke.
 */
public final class ComposeLambda9 implements Function3 {
    public Function0 onBack;
    public String animationName;
    public AppDrawerSettings reserved;
    public final int kind;

    public ComposeLambda9(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object padding, Object composer, Object changed) {
        TransitionAnimationListKt.TransitionAnimationList((PaddingValues) padding, onBack, animationName, reserved, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
