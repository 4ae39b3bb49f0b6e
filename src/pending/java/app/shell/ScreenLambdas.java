/*
 * Holds one shared, untracked composable lambda instance with key -1544260117 whose body is
 * ComposeLambdaDispatcher case 9.
 */
package app.shell;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.ComposeLambdaDispatcher;

public abstract class ScreenLambdas {
    public static final ComposableLambda screenLambda = ComposableLambdaKt.composableLambdaInstance(-1544260117, false,
            new ComposeLambdaDispatcher(9));
}
