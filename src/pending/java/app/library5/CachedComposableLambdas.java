package app.library5;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.ui.ComposeLambdaDispatcher;

/**
 * Holds two shared composable lambdas, each built once at class load around its own
 * ComposeLambdaDispatcher and registered untracked under a fixed key, so every caller reuses the
 * same instance.
 */
public abstract class CachedComposableLambdas {
    public static final ComposableLambda cardHeaderLambda =
            ComposableLambdaKt.composableLambdaInstance(187022873, /* tracked= */ false,
                    new ComposeLambdaDispatcher(16)
            );

    public static final ComposableLambda cardFooterLambda =
            ComposableLambdaKt.composableLambdaInstance(-2101959604, /* tracked= */ false,
                    new ComposeLambdaDispatcher(17)
            );
}
