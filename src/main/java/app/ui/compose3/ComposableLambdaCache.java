/*
 * Holds thirteen composable lambda instances as static final fields, each created once when the
 * class is first initialized and then shared by every reader. Each field calls
 * ComposableLambdaKt.composableLambdaInstance with a fixed integer key, tracking set to false, and
 * a new block object built from an integer argument. The blocks come from two classes with the
 * same simple name: the imported app.compose.lambdas.ComposableLambdas and the fully qualified
 * ui.components.dialog.ComposableLambdas.
 */
package app.ui.compose3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.compose.lambdas.ComposableLambdas;

/**
 * Cached composable lambda singletons.
 */
public abstract class ComposableLambdaCache {
    /**
     * The field index does not match the constructor argument: lambda0 takes 2 from the imported
     * class, while lambda1 takes 12 from the dialog class.
     */
    public static final ComposableLambda lambda0 = ComposableLambdaKt.composableLambdaInstance(
            28071421, false,
            new ComposableLambdas(2)
    );
    /**
     * Written with the full package name because the simple name ComposableLambdas already refers
     * to the imported class.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(
            -1157052770, false,
            new ui.components.dialog.ComposableLambdas(12)
    );
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(
            -1141471879, false,
            new ComposableLambdas(7)
    );
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(
            -238803963, false,
            new ui.components.dialog.ComposableLambdas(13)
    );
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(
            288982266, false,
            new ComposableLambdas(8)
    );
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(
            -2114243749, false,
            new ui.components.dialog.ComposableLambdas(14)
    );
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(
            -2212490, false,
            new ComposableLambdas(9)
    );
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(
            -1368532179, false,
            new ComposableLambdas(3)
    );
    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(
            -1105869746, false,
            new ui.components.dialog.ComposableLambdas(10)
    );
    public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(
            525543593, false,
            new ComposableLambdas(4)
    );
    public static final ComposableLambda lambda10 = ComposableLambdaKt.composableLambdaInstance(
            -1782628683, false,
            new ComposableLambdas(5)
    );
    public static final ComposableLambda lambda11 = ComposableLambdaKt.composableLambdaInstance(
            649156596, false,
            new ui.components.dialog.ComposableLambdas(11)
    );
    public static final ComposableLambda lambda12 = ComposableLambdaKt.composableLambdaInstance(
            -929519687, false,
            new ComposableLambdas(6)
    );
}
