/*
 * Holds five composable lambdas that are built once, when the class is initialized, and shared by
 * every caller. Each one wraps a helper object built with a distinct int argument, and each is
 * passed false as its second argument.
 */
package landatro;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.screens.ComposableLambda3;
import app.ui.ScreenLambdas;

public abstract class ComposableLambdas {
    /**
     * Each numeric key identifies its lambda to the runtime, so no two entries may share a key.
     */
    public static final ComposableLambda topBarLambda = ComposableLambdaKt.composableLambdaInstance(-1466804762, false, new ComposableLambda3(21));
    public static final ComposableLambda bottomBarLambda = ComposableLambdaKt.composableLambdaInstance(-791644636, false, new ComposableLambda3(22));

    public static final ComposableLambda emptyStateLambda = ComposableLambdaKt.composableLambdaInstance(1296689727, false, new ScreenLambdas(11));
    public static final ComposableLambda listLambda = ComposableLambdaKt.composableLambdaInstance(-513213858, false, new ScreenLambdas(12));

    public static final ComposableLambda dialogLambda = ComposableLambdaKt.composableLambdaInstance(-582980202, false, new ScreenLambdas(13));

}
